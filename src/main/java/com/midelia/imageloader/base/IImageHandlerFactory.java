/*
 * Returns the image handler that matches an integer type chosen by the caller.
 */
package com.midelia.imageloader.base;

public interface IImageHandlerFactory {
    IImageHandler getImageHandler(int type);
}
