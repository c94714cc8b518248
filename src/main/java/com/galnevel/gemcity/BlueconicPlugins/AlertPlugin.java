/*
 * Shows a BlueConic interaction as a simple alert dialog. init stores the client and interaction
 * context, which onLoad then needs. onLoad reads the title and content parameters and shows a
 * dialog on the UI thread when there is content and the activity's window is visible.
 */
package com.galnevel.gemcity.BlueconicPlugins;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.blueconic.BlueConicClient;

import java.util.List;

public class AlertPlugin implements BlueConicClient.Plugin {
    private BlueConicClient myBlueConicClient;
    private BlueConicClient.InteractionContext myContext;

    @Override
    public void init(BlueConicClient psBlueConicClient,
                     BlueConicClient.InteractionContext psContext) {
        myBlueConicClient = psBlueConicClient;
        myContext = psContext;
    }

    @Override
    public void onLoad() {
        String title = getParameterValue("title");
        String content = getParameterValue("content");
        // Missing or empty content skips the dialog and only logs; a missing title does not block
        // it.
        if (content != null && !"".equals(content)) {

            final Activity activity = myBlueConicClient.getActivity();

            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(content).setTitle(title);

            // If the activity's root view is not shown, nothing is displayed and nothing is
            // logged.
            if (activity.getWindow().getDecorView().getRootView().isShown()) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Create the AlertDialog
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });
            }
        } else {
            Log.e("AlertPlugin", " null");
        }

    }

    private String getParameterValue(final String psParameterName) {
        // Each parameter maps to a list; only its first value is used, and a missing or empty list
        // gives null.
        List<String> loParameter = myContext.getParameters().get(psParameterName);
        if (loParameter != null && !loParameter.isEmpty()) {
            return loParameter.get(0);
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy() {

    }
}
