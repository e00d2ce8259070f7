/*
 * Rounds image corners by a pixel radius, returning a new RoundedCorners each call for
 * GlideImageHandler to apply after scaling.
 */
package com.midelia.imageloader.effects;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class RoundEffects implements IEffects<RoundedCorners> {
    private int mRadiusPx;

    public RoundEffects(int radiusPx) {
        mRadiusPx = radiusPx;
    }

    @Override
    public RoundedCorners getEffects() {
        return new RoundedCorners(mRadiusPx);
    }
}
