/*
 * Starts ConnectionService in onCreate, passing an interval of 1, a URL to ping and this
 * activity's class name. Results come back through the two callback methods, which only write
 * debug logs under the tag Conn.
 */
package com.galnevel.gemcity.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class CheckInternet extends AppCompatActivity implements ConnectionService.ConnectionServiceCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs on every onCreate, so a recreated activity, for example after rotation, sends
        // the service another start request with the same extras. getClass().getName() reports a
        // subclass's own name.
        Intent service = new Intent(CheckInternet.this, ConnectionService.class);

        //set interval between connection checks
        service.putExtra(ConnectionService.TAG_INTERVAL, 1);

        //set url to ping
        service.putExtra(ConnectionService.TAG_URL_PING, "https://www.google.com/");

        //name of the activity that should receive updates
        service.putExtra(ConnectionService.TAG_ACTIVITY_NAME, this.getClass().getName());

        //Start Service
        startService(service);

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
