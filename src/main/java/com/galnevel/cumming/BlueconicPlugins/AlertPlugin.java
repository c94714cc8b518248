/*
 * BlueConic plugin that shows an alert dialog built from the interaction's "title" and "content"
 * parameters. init stores the client and interaction context, and onLoad uses both: it reads the
 * parameters, then shows the dialog on the UI thread, but only when content is non-empty and the
 * current activity's window is visible.
 */
package com.galnevel.cumming.BlueconicPlugins;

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
        final String title = getParameterValue("title");
        final String content = getParameterValue("content");

        // Missing or empty content only logs an error; a null title is passed through to the
        // dialog unchanged.
        if(content != null && ! "".equals(content)){

        Activity currentActivity = myBlueConicClient.getActivity();
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(currentActivity);
        alertDialog.setMessage(content).setTitle(title);
           // only show the alert while the activity's window is visible
           if(currentActivity.getWindow().getDecorView().getRootView().isShown()) {
               // runOnUiThread creates and shows the dialog on the main thread, whatever thread
               // onLoad is called on.
               currentActivity.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       alertDialog.create().show();
                   }
               });
           }
         }
        else {
           Log.e("AlertPlugin"," null");
        }
    }


    @Override
    public void onDestroy() {

    }

    /**
     * Parameters are multi-valued; this takes the first value and returns null for an absent key
     * or an empty list.
     */
    private String getParameterValue(String parameterName) {
        List<String> list = myContext.getParameters().get(parameterName);
        return (list != null && !list.isEmpty()) ? list.get(0) : null;
    }
}
