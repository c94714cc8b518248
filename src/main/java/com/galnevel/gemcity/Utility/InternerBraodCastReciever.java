/*
 * Shows a No Connetion toast for every broadcast it receives, without checking the intent's action
 * or the connectivity state.
 */
package com.galnevel.gemcity.Utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InternerBraodCastReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Utility.showToast("No Connetion", context);
    }
}
