/*
 * BlueConic plugin that shows an alert dialog built from the interaction's parameters. init stores
 * the client and the interaction context. onLoad then reads the "title" and "content" parameters
 * through getParameterValue. A dialog appears only when content is non-empty and the activity's
 * root view is currently shown. An empty or missing content is logged and produces no dialog.
 */
package com.galnevel.diamonds.BlueconicPlugins;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blueconic.BlueConicClient;

import java.util.List;

public class AlertPlugin implements BlueConicClient.Plugin {

    private BlueConicClient myBlueConicClient;
    private BlueConicClient.InteractionContext myContext;

    @Override
    public void init(BlueConicClient blueConicClient, BlueConicClient.InteractionContext interactionContext) {
        this.myBlueConicClient = blueConicClient;
        this.myContext = interactionContext;
    }

    @Override
    public void onLoad() {

        String title = getParameterValue("title");
        String content = getParameterValue("content");


        if(content !=null && !"".equals(content)){
           final Activity activity = myBlueConicClient.getActivity();
           final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(content).setTitle(title);
            View layout = activity.getWindow().getDecorView().getRootView();
            // Skips the dialog when the window is not visible, for example while the activity is
            // in the background.
            if(layout.isShown()){
                // Showing the dialog is posted to the UI thread because onLoad's calling thread is
                // not guaranteed.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        builder.create().show();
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

    private String getParameterValue(String parameterName) {
        // Only the first value is used when a parameter has several. A missing parameter or an
        // empty list yields null.
        List<String> parameterValues = this.myContext.getParameters().get(parameterName);

        if (parameterValues != null && !parameterValues.isEmpty()) {
            return parameterValues.get(0);
        }

        return null;
    }
}
