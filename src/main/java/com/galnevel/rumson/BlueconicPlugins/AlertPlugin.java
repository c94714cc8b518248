package com.galnevel.rumson.BlueconicPlugins;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.blueconic.BlueConicClient;

import java.util.List;

public class AlertPlugin implements BlueConicClient.Plugin {

    private BlueConicClient myBlueConicClient;
    private BlueConicClient.InteractionContext myContext;

    /**
     * Keeps references to the BlueConic client and interaction context.
     *
     * @param blueConicClient   Our client
     * @param interactionContext Our interaction context
     */
    @Override
    public void init(BlueConicClient blueConicClient, BlueConicClient.InteractionContext interactionContext) {
        this.myBlueConicClient = blueConicClient;
        this.myContext = interactionContext;
    }

    /**
     * The onload method for the custom client handles the display a native alert dialog containing
     * information parsed from the interaction parameters for this plugin.
     */
    @Override
    public void onLoad() {
        // Parameters are read from the interaction context's parameter map.
        String title = getParameterValue("title");
        String message = getParameterValue("content");

        // An empty or absent "content" parameter shows nothing and only logs; a missing title is
        // passed on as null.
        if(message != null && !"".equals(message)){
            final Activity myActivity = this.myBlueConicClient.getActivity();
            final AlertDialog.Builder builder = new AlertDialog.Builder(myActivity);
            builder.setMessage(message).setTitle(title);

            // .. in order to create and display our dialog,
            // our dialog creation/display logic must run on the UI thread
            if(myActivity.getWindow().getDecorView().getRootView().isShown()) {
                myActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });
            }
        }else{
            Log.e("AlertPlugin"," null");
        }
    }


    @Override
    public void onDestroy() {

    }

    /**
     * Convenience method called to access a plugin's interaction parameters.
     *
     * @param param    parameter key
     * @return         paremeter value
     */
    private String getParameterValue(String param) {
        // Only the first value of a multi-valued parameter is used; a missing key or an empty list
        // both give null.
        List<String> parameterValues = myContext.getParameters().get(param);
        if (parameterValues != null && !parameterValues.isEmpty()) {
            return parameterValues.get(0);
        }
        return null;
    }

}
