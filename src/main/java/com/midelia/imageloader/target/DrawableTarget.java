/*
 * Glide target that hands each loaded drawable to an IImageHandlerCallback instead of showing it
 * in a view.
 */
package com.midelia.imageloader.target;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.midelia.imageloader.base.IImageHandlerCallback;

/**
 * Target that passes the loaded drawable to the callback. Only DrawableTargetCallback in this
 * package creates it.
 */
public class DrawableTarget extends SimpleTarget<Drawable> {
    private IImageHandlerCallback<Drawable> mCallback;

    /**
     * With a null callback the target accepts loads but drops every result.
     */
    DrawableTarget(IImageHandlerCallback<Drawable> callback) {
        mCallback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // No size is passed to SimpleTarget, so Glide loads at the image's original size.
        if (mCallback != null) {
            mCallback.onResourceReady(resource);
        }
    }
}
