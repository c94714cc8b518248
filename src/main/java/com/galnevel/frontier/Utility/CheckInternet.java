/*
 * Starts ConnectionService as soon as the activity is created. It passes an interval of 1, a URL
 * to ping and this activity's class name as intent extras, then receives the service's
 * connectivity callbacks, which here only write debug log lines.
 */
package com.galnevel.frontier.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class CheckInternet extends AppCompatActivity implements ConnectionService.ConnectionServiceCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, ConnectionService.class);
        intent.putExtra(ConnectionService.TAG_INTERVAL, 1);
        intent.putExtra(ConnectionService.TAG_URL_PING, "https://www.google.com/");
        // The class name goes as a string because intent extras cannot carry the activity object
        // itself.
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
