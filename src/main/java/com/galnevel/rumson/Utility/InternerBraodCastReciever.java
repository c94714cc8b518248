/*
 * Broadcast receiver that shows a no-connection toast on every broadcast it receives, without
 * inspecting the intent.
 */
package com.galnevel.rumson.Utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InternerBraodCastReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {


        Utility.showToast("No Connetion", context);
    }
}
