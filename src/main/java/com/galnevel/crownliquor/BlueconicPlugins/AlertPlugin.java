/*
 * BlueConic plugin that shows an alert dialog whose title and text come from the interaction's
 * parameters. init stores the client and the interaction context, and onLoad later reads "title"
 * and "content" through getParameterValue and shows the dialog on the activity's UI thread.
 */
package com.galnevel.crownliquor.BlueconicPlugins;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blueconic.BlueConicClient;

import java.util.List;

public class AlertPlugin implements BlueConicClient.Plugin {
    private BlueConicClient myBlueConicClient;
    private BlueConicClient.InteractionContext myContext;

    /**
     * Initializes the plugin.
     */
    @Override
    public void init(BlueConicClient blueConicClient,
                     BlueConicClient.InteractionContext interactionContext) {

        myBlueConicClient = blueConicClient;
        myContext = interactionContext;
    }

    @Override
    public void onLoad() {
        String title = getParameterValue("title");
        String message = getParameterValue("content");

        // No dialog is built when the content is missing or empty, and only that case is logged. A
        // missing title still lets the dialog show.
        if (message != null && !"".equals(message)) {

            final Activity activity = myBlueConicClient.getActivity();
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message).setTitle(title);
            View rootView = activity.getWindow().getDecorView().getRootView();
            // The dialog is shown only while the activity's window is visible; otherwise the
            // message is dropped without a log.
            if (rootView.isShown()) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });
            }


        } else {
            Log.e("AlertPlugin", " null");
        }
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Returns the first value listed for the key, or null when the key is absent or its list is
     * empty.
     */
    private String getParameterValue(String parameter) {
        List<String> parameterValues = myContext.getParameters().get(parameter);
        if (parameterValues != null && !parameterValues.isEmpty()) {
            return parameterValues.get(0);
        } else {
            return null;
        }
    }

}
