/*
 * BlueConic plugin that turns clicks on the interaction's button into a "CLICK" event. onLoad
 * attaches a click listener to the interaction view. Each click sends a map with a single entry
 * holding the interaction id.
 */
package com.galnevel.diamonds.BlueconicPlugins;

import android.view.View;
import android.widget.Button;

import com.blueconic.BlueConicClient;

import java.util.HashMap;
import java.util.Map;

public class ExamplePlugin  implements BlueConicClient.Plugin {

    private BlueConicClient myBlueConicClient;
    private BlueConicClient.InteractionContext myContext;

    @Override
    public void init(BlueConicClient blueConicClient, BlueConicClient.InteractionContext interactionContext) {
        this.myBlueConicClient = blueConicClient;
        this.myContext = interactionContext;
    }

    /**
     * The interaction view must be a Button, because the cast throws ClassCastException otherwise.
     */
    @Override
    public void onLoad() {
        ((Button) this.myContext.getView()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> data = new HashMap<String, String>();

                // The key under which the interaction id is sent with the event.
                data.put("btn_address_cancel", myContext.getInteractionId());

                myBlueConicClient.createEvent("CLICK", data);
            }
        });
    }

    @Override
    public void onDestroy() {
    }

}
