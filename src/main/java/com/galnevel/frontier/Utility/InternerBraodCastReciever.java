/*
 * Shows a no-connection toast for every broadcast it receives, without checking the intent's
 * action or the real network state.
 */
package com.galnevel.frontier.Utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that shows a no-connection toast.
 */

public class InternerBraodCastReciever extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Utility.showToast("No Connetion",context);
    }

}
