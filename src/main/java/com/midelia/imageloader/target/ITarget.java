package com.midelia.imageloader.target;

/**
 * Gives ImageLoader.into(ITarget) the Glide target a request loads into.
 */
public interface ITarget<T> {
    T getTarget();
}
