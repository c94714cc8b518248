/*
 * BlueConic plugin that shows the interaction's "content" parameter, with its "title", in an
 * AlertDialog over the client's current activity. init stores the client and context, and onLoad,
 * called later, reads the parameters through getParameterValue and decides whether to show the
 * dialog.
 */
package com.galnevel.frontier.BlueconicPlugins;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.blueconic.BlueConicClient;

import java.util.List;

public class AlertPlugin implements BlueConicClient.Plugin {

    private BlueConicClient myBlueConicClient;
    private BlueConicClient.InteractionContext myContext;

    @Override
    public void init(BlueConicClient blueConicClient, BlueConicClient.InteractionContext interactionContext) {
        myBlueConicClient = blueConicClient;
        myContext = interactionContext;
    }

    @Override
    public void onLoad() {
        String title = getParameterValue("title");
        String content = getParameterValue("content");

        // Empty or missing content logs an error and shows nothing; a missing title just gives a
        // dialog without one.
        if (content!=null && !content.equals("")) {

            Activity activity = myBlueConicClient.getActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            final AlertDialog.Builder messages = builder.setMessage(content).setTitle(title);

            // The dialog appears only when the activity's root view is on screen, and it is
            // created and shown on the UI thread.
            if (activity.getWindow().getDecorView().getRootView().isShown()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        messages.create().show();
                    }
                });
            }

        }else {
            Log.e("AlertPlugin"," null");
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Returns the first value in a parameter's list, or null when the key is absent or its list is
     * empty.
     */
    private String getParameterValue(String parameter) {
        List<String> valueList =myContext.getParameters().get(parameter);

        if(valueList != null && !valueList.isEmpty()) {
            return valueList.get(0);
        }
        return null;
    }
}
