/*
 * Activity that, when created, starts ConnectionService with an interval of 1, an HTTPS ping URL
 * and its own class name as extras. Its two connection callbacks only write a debug log line under
 * the tag Conn.
 */
package com.galnevel.crownliquor.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class CheckInternet  extends AppCompatActivity implements ConnectionService.ConnectionServiceCallback
{
    @Override
    protected void  onCreate( Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );

        int interval = 1;
        String httpsUrl = "https://www.google.com/";
        Intent intent = new Intent(this, ConnectionService.class);
        // The extras are keyed by the service's TAG_ constants, so the service must read them back
        // under those same keys.
        intent.putExtra(ConnectionService.TAG_INTERVAL, interval);
        intent.putExtra(ConnectionService.TAG_URL_PING, httpsUrl);
        intent.putExtra(ConnectionService.TAG_ACTIVITY_NAME, getClass().getName());
        startService(intent);
    }

    @Override
    public void hasInternetConnection() {

        Log.d("Conn", "hasInternetConnection");
    }

    @Override
    public void hasNoInternetConnection() {
        Log.d("Conn", "hasNoInternetConnection");
    }
}
