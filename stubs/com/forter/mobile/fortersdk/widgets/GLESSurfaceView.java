// Stand-in for com.forter.mobile.fortersdk.widgets.GLESSurfaceView (Forter SDK, not served): the GL
// view unnamed's BaClosure2 attaches to a window; once its surface exists it reads the GL vendor,
// renderer and version strings.
package com.forter.mobile.fortersdk.widgets;

import android.app.Activity;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLESSurfaceView extends GLSurfaceView {
    public static volatile String glVendor;
    public static volatile String glRenderer;
    public static volatile String glVersion;

    public GLESSurfaceView(Activity activity) {
        super(activity);
        setEGLContextClientVersion(2);
        setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                glVendor = GLES20.glGetString(GLES20.GL_VENDOR);
                glRenderer = GLES20.glGetString(GLES20.GL_RENDERER);
                glVersion = GLES20.glGetString(GLES20.GL_VERSION);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
            }

            @Override
            public void onDrawFrame(GL10 gl) {
            }
        });
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }
}
