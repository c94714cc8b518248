/*
 * Turns the view of a BlueConic interaction into a tracked button: after init stores the client
 * and context, onLoad attaches a click listener that reports a CLICK event.
 */
package com.galnevel.gemcity.BlueconicPlugins;

import android.view.View;
import android.widget.Button;

import com.blueconic.BlueConicClient;

import java.util.HashMap;
import java.util.Map;

public class ExamplePlugin implements BlueConicClient.Plugin {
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
        // Take the view provided to the plugin and add a click listener
        Button curButton = (Button) myContext.getView();

        curButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Create a click event using myBlueConicClient
                Map<String, String> loEventProperties = new HashMap<String, String>();
                // Each click sends one property, keyed btn_address_cancel, holding this
                // interaction's id.
                loEventProperties.put("btn_address_cancel",
                        myContext.getInteractionId());
                myBlueConicClient.createEvent("CLICK", loEventProperties);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Do any clean-up that is necessary.
    }
}
