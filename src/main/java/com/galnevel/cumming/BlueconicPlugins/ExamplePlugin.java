/*
 * BlueConic plugin that treats the interaction's view as a Button and makes each click send a
 * "CLICK" event carrying the interaction id. init must run before onLoad, because the click
 * handler uses both stored references.
 */
package com.galnevel.cumming.BlueconicPlugins;

import android.view.View;
import android.widget.Button;

import com.blueconic.BlueConicClient;

import java.util.HashMap;
import java.util.Map;

public class ExamplePlugin implements BlueConicClient.Plugin  {

    private BlueConicClient myBlueConicClient;
    private BlueConicClient.InteractionContext myContext;

    @Override
    public void init(BlueConicClient blueConicClient, BlueConicClient.InteractionContext interactionContext) {
        myBlueConicClient = blueConicClient;
        myContext = interactionContext;
    }

    @Override
    public void onLoad() {
        ((Button) myContext.getView()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> properties = new HashMap<>();
                // The property key is fixed; only the interaction id varies from one plugin
                // instance to another.
                properties.put("btn_address_cancel", myContext.getInteractionId() );
                myBlueConicClient.createEvent("CLICK", properties); // Here createEvent method is in BlueConicClient Class
            }
        });

    }

    @Override
    public void onDestroy() {

    }
}
