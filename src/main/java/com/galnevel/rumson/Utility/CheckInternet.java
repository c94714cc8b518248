/*
 * Activity that starts ConnectionService when it is created and receives the service's
 * connectivity callbacks, which here only write debug log lines.
 */
package com.galnevel.rumson.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class CheckInternet extends AppCompatActivity implements ConnectionService.ConnectionServiceCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, ConnectionService.class);
        // The extras give the service the check interval, the address to ping and this activity's
        // class name.
        intent.putExtra(ConnectionService.TAG_INTERVAL, 1);
        intent.putExtra(ConnectionService.TAG_URL_PING, "https://www.google.com/");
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
