/*
 * A BlueConic plugin that turns the interaction's view into a click tracker. onLoad casts the
 * context view to a Button; each click then sends a "CLICK" event whose parameters carry the
 * interaction id. init must run first, because onLoad and the click handler read the stored client
 * and context.
 */
package com.galnevel.shoreview.BlueconicPlugins;

import android.view.View;
import android.widget.Button;

import com.blueconic.BlueConicClient;

import java.util.HashMap;
import java.util.Map;

public class ExamplePlugin implements BlueConicClient.Plugin {
    private BlueConicClient myBlueConicClient;
    private BlueConicClient.InteractionContext myContext;

    @Override
    public void init(final BlueConicClient blueConicClient, final BlueConicClient.InteractionContext context) {
        myBlueConicClient = blueConicClient;
        myContext = context;
    }

    @Override
    public void onLoad() {
        // Throws ClassCastException if the interaction's view is not a Button.
        final Button button = (Button) myContext.getView();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A fresh map is built on each click, with the single key "btn_address_cancel"
                // mapped to the interaction id.
                final Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("btn_address_cancel", myContext.getInteractionId());
                myBlueConicClient.createEvent("CLICK", parameters);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
