/*
 * Captures an activity, its window and layout params at construction, so the attach can be posted
 * and run later. run builds the view from the activity and adds it to the window.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.widgets.GLESSurfaceView;

/**
 * Runnable that adds a GLESSurfaceView to the given window. Building a view means it is meant to
 * run on the UI thread.
 */
public final class GLESSurfaceViewAttacher implements Runnable {

	/**
	 * Held until run is called, so a pending runnable keeps the activity reachable.
	 */
	final Activity activity;
	final Window window;
	final WindowManager.LayoutParams params;

	public GLESSurfaceViewAttacher(Activity activity, Window window, WindowManager.LayoutParams params) {

		this.activity = activity;
		this.window = window;
		this.params = params;
	}

	@Override
	public final void run() {

		// Failures are reported instead of thrown, so the posting thread is unaffected.
		try {
			GLESSurfaceView view = new GLESSurfaceView(this.activity);
			// addContentView keeps the window's existing content and adds the new view alongside
			// it with these params.
			this.window.addContentView(view, this.params);
		} catch (Throwable t) {
			// Only the exception's text is reported; the Throwable itself is dropped after this
			// call.
			ForterClientProxy.getInstance().sendError("Failed attaching GLESSurfaceView", t.toString());
		}
	}

}
