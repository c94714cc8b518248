/*
 * A BlueConic plugin that shows an alert dialog built from the interaction's "title" and "content"
 * parameters. init stores the client and context, and onLoad needs both. onLoad gives up when
 * content is null or empty, and shows the dialog on the UI thread only while the activity's root
 * view is shown. onDestroy has nothing to release.
 */
package com.galnevel.shoreview.BlueconicPlugins;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.blueconic.BlueConicClient;

import java.util.List;

public class AlertPlugin implements BlueConicClient.Plugin {
    private BlueConicClient myBlueConicClient;
    private BlueConicClient.InteractionContext myContext;

    @Override
    public void init(BlueConicClient blueConicClient, BlueConicClient.InteractionContext context) {
        myBlueConicClient = blueConicClient;
        myContext = context;
    }

    @Override
    public void onLoad() {
        String title = getParameterValue("title");
        String content = getParameterValue("content");
        // A missing or blank content parameter logs an error and stops, so no empty dialog
        // appears. The title may still be null.
        if(content==null || "".equals(content)) {
            Log.e("AlertPlugin", " null");
            return;
        }
        final Activity activity = myBlueConicClient.getActivity();


        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(content)
                .setTitle(title);

        // When the activity's root view is not shown, for example while the activity is in the
        // background, no dialog is created at all.
        if(activity.getWindow().getDecorView().getRootView().isShown()) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    builder.create().show();
                }
            });
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Returns the first value of the named parameter. It returns null when the key is absent or
     * its list is empty, and ignores any further values.
     */
    private String getParameterValue(final String parameterName) {
        List<String> list = myContext.getParameters().get(parameterName);
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            return list.get(0);
        }
    }
}
