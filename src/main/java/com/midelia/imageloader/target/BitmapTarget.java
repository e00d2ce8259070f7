/*
 * Glide target that requests a bitmap at a fixed width and height and hands the decoded bitmap to
 * an IImageHandlerCallback, ignoring the transition.
 */
package com.midelia.imageloader.target;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.midelia.imageloader.base.IImageHandlerCallback;

public class BitmapTarget extends SimpleTarget<Bitmap> {
    private IImageHandlerCallback<Bitmap> mCallback;

    /**
     * Package-private, so instances come from BitmapTargetCallback.
     */
    BitmapTarget(int width, int height, IImageHandlerCallback<Bitmap> callback) {
        super(width, height);
        mCallback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // A null callback leaves the loaded bitmap unused.
        if (mCallback != null) {
            mCallback.onResourceReady(resource);
        }
    }
}
