/*
 * Effect that supplies a new Glide CircleCrop transformation, so loaded images are cropped into a
 * circle.
 */
package com.midelia.imageloader.effects;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class CircleEffects implements IEffects<CircleCrop> {

    @Override
    public CircleCrop getEffects() {
        return new CircleCrop();
    }
}
