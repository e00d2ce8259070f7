/*
 * Renderer that records the GPU's renderer, vendor, version and extension strings when its surface
 * is created, and draws nothing afterwards. The getters return null until onSurfaceCreated has run
 * on the GL thread, so callers must wait for that callback, as BuriedPointImpl does, before
 * reading them.
 */
package com.midelia.zhwy.modules.buried;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GpuRendererUtil implements GLSurfaceView.Renderer {
    private String mGlRenderer;
    private String mGlVendor;
    private String mGlVersion;
    private String mGlExtensions;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // glGetString needs a current GL context, which this callback provides.
        mGlRenderer = gl.glGetString(GL10.GL_RENDERER);
        mGlVendor = gl.glGetString(GL10.GL_VENDOR);
        mGlVersion = gl.glGetString(GL10.GL_VERSION);
        mGlExtensions = gl.glGetString(GL10.GL_EXTENSIONS);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

    }

    @Override
    public void onDrawFrame(GL10 gl) {

    }

    public String getGlRenderer() {
        return mGlRenderer;
    }

    public String getGlVendor() {
        return mGlVendor;
    }

    public String getGlVersion() {
        return mGlVersion;
    }

    public String getGlExtensions() {
        return mGlExtensions;
    }
}
