/*
 * BlueConic plugin that attaches a click tracker to its interaction's view. init keeps the client
 * and context, and onLoad installs a listener that sends one CLICK event for each tap.
 */
package com.galnevel.frontier.BlueconicPlugins;

import android.view.View;
import android.widget.Button;

import com.blueconic.BlueConicClient;

import java.util.HashMap;
import java.util.Map;

public class ExamplePlugin implements BlueConicClient.Plugin {

   private BlueConicClient myBlueConicClient;
   private BlueConicClient.InteractionContext myContext;

    @Override
    public void init(BlueConicClient blueConicClient, BlueConicClient.InteractionContext interactionContext) {
        myBlueConicClient = blueConicClient;
        myContext = interactionContext;
    }

    @Override
    public void onLoad() {
        // The interaction's view must be a Button; any other view type makes this cast throw.
        Button myButton = (Button)myContext.getView();
        myButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View currentView) {
                // user has clicked on the button, we want to track this
                Map<String,String> eventProperties = new HashMap<String, String>();
                // The property key is fixed, and its value is the id of the interaction the click
                // came from.
                eventProperties.put("btn_address_cancel", myContext.getInteractionId());
                myBlueConicClient.createEvent("CLICK", eventProperties);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
