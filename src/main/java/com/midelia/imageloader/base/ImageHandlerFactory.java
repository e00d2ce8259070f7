/*
 * Lazily created singleton that hands out image handlers; volatile plus the second check under the
 * class lock keeps one instance across threads, and readResolve returns that instance after
 * deserialization.
 */
package com.midelia.imageloader.base;

import java.io.ObjectStreamException;
import java.io.Serializable;

public class ImageHandlerFactory implements IImageHandlerFactory, Serializable {
    private static volatile ImageHandlerFactory mInstance;

    public static ImageHandlerFactory getInstance() {
        if (mInstance == null) {
            synchronized (ImageHandlerFactory.class) {
                if (mInstance == null) {
                    mInstance = new ImageHandlerFactory();
                }
            }
        }
        return mInstance;
    }

    private ImageHandlerFactory() {
        getImageHandler(0);
    }

    // Only type 0 (Glide) is supported; other types yield null
    @Override
    public IImageHandler getImageHandler(int type) {
        if (type != 0) {
            return null;
        }
        // A new handler is built on every call; none is cached.
        return new GlideImageHandler();
    }

    private Object readResolve() throws ObjectStreamException {
        return getInstance();
    }
}
