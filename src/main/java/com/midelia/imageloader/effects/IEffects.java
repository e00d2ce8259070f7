package com.midelia.imageloader.effects;

/**
 * An effect added to an ImageLoader request; GlideImageHandler applies the value when it is a
 * Glide BitmapTransformation.
 */
public interface IEffects<T> {
    T getEffects();
}
