/*
 * Receives the loaded resource once a handler has finished loading it.
 */
package com.midelia.imageloader.base;

public interface IImageHandlerCallback<T> {
    void onResourceReady(T resource);
}
