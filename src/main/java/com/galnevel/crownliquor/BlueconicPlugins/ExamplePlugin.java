package com.galnevel.crownliquor.BlueconicPlugins;

import android.view.View;
import android.widget.Button;

import com.blueconic.BlueConicClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns clicks on the interaction's view into "CLICK" events that carry the interaction id.
 */
public class ExamplePlugin implements BlueConicClient.Plugin {
    private BlueConicClient myBlueConicClient;
    private BlueConicClient.InteractionContext myContext;

    /**
     * Initializes the plugin.
     */
    @Override
    public void init(BlueConicClient blueConicClient, BlueConicClient.InteractionContext interactionContext) {
        myBlueConicClient = blueConicClient;
        myContext = interactionContext;
    }

    /**
     * Called by the SDK when the view is loaded. Can determine the view by
     * using : myContext.getView().
     */
    @Override
    public void onLoad() {
        // The view is cast to Button, so this throws a ClassCastException if the interaction is
        // attached to any other view type.
        Button btnclose = (Button) myContext.getView();
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> btnProperties = new HashMap<>();
                // The event's property key is fixed, so every click is reported under this key
                // whatever button it comes from.
                btnProperties.put("btn_address_cancel", myContext.getInteractionId());
                myBlueConicClient.createEvent("CLICK", btnProperties);
            }
        });

    }

    /**
     * Called by the SDK when the plugin needs to be destroyed.
     */
    @Override
    public void onDestroy() {
        // Nothing to do
    }
}
