/*
 * Starts ConnectionService when created, passing a ping interval, an address to ping and this
 * activity's class name as extras. Connection status comes back through the two
 * ConnectionServiceCallback methods, which only write a debug log line. Nothing here stops the
 * service.
 */
package com.galnevel.eastside.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class CheckInternet extends AppCompatActivity implements ConnectionService.ConnectionServiceCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String urlToPing = "https://www.google.com/";

        // Passed as is; its unit depends on how ConnectionService reads TAG_INTERVAL.
        int interval = 1;

        Intent connectionService = new Intent(this, ConnectionService.class);
        connectionService.putExtra(ConnectionService.TAG_INTERVAL, interval);
        connectionService.putExtra(ConnectionService.TAG_URL_PING, urlToPing);
        connectionService.putExtra(ConnectionService.TAG_ACTIVITY_NAME, getClass().getName());
        // Runs on every onCreate, so recreating the activity sends another start request to the
        // service.
        startService(connectionService);

    }

    @Override
    public void hasInternetConnection() {
        Log.d("Conn","hasInternetConnection");
    }

    @Override
    public void hasNoInternetConnection() {
        Log.d("Conn","hasNoInternetConnection");

    }
}
