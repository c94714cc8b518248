/*
 * Shows a short "No Connetion" toast through Utility.showToast for every broadcast received,
 * whatever the intent's action.
 */
package com.galnevel.eastside.Utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InternerBraodCastReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Utility.showToast("No Connetion", context);
    }
}
