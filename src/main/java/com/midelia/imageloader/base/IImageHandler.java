/*
 * Image back end that runs ImageLoader requests and clears or trims cached memory.
 */
package com.midelia.imageloader.base;

import android.content.Context;

public interface IImageHandler {
    void clearMemory(Context context);

    void trimMemory(Context context, int level);

    void loadUrl(ImageLoader loader);
}
