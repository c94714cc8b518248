// Stand-in for com.forter.mobile.fortersdk.widgets.GLESSurfaceView (Forter SDK, not served): the GL
// view unnamed's GLESSurfaceViewAttacher attaches to a window.
package com.forter.mobile.fortersdk.widgets;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Requests a GLES 2 context and sets a renderer whose callbacks are all empty; it redraws only on
 * request.
 */
public class GLESSurfaceView extends GLSurfaceView {
    public GLESSurfaceView(Activity activity) {
        super(activity);
        setEGLContextClientVersion(2);
        setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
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
