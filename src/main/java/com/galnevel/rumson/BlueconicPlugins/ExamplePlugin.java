package com.galnevel.rumson.BlueconicPlugins;

import android.view.View;
import android.widget.Button;

import com.blueconic.BlueConicClient;

import java.util.HashMap;
import java.util.Map;

public class ExamplePlugin implements BlueConicClient.Plugin {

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
     * Attaches a click listener to the interaction's button. On click, a CLICK event
     * carrying the interaction id is sent to BlueConic.
     */
    @Override
    public void onLoad() {
        // The interaction's view must be a Button, otherwise this cast throws.
        Button button = (Button) this.myContext.getView();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<String, String>();
                // The interaction id is sent under the key "btn_address_cancel".
                params.put("btn_address_cancel", myContext.getInteractionId());
                myBlueConicClient.createEvent("CLICK", params);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
