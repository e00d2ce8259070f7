/*
 * Wraps a drawable callback and builds a new DrawableTarget around it on every getTarget call,
 * giving each load its own target.
 */
package com.midelia.imageloader.target;

import android.graphics.drawable.Drawable;

import com.midelia.imageloader.base.IImageHandlerCallback;

public class DrawableTargetCallback implements ITarget<DrawableTarget> {
    private IImageHandlerCallback<Drawable> mCallback;

    public DrawableTargetCallback(IImageHandlerCallback<Drawable> callback) {
        this.mCallback = callback;
    }

    @Override
    public DrawableTarget getTarget() {
        return new DrawableTarget(mCallback);
    }
}
