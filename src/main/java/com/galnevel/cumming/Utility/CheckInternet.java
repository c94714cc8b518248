/*
 * Activity that, on creation, starts ConnectionService with an interval of 1, a ping address and
 * its own class name. It receives the service's connectivity results through the
 * ConnectionServiceCallback methods, which only log them under the tag Conn.
 */
package com.galnevel.cumming.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class CheckInternet extends AppCompatActivity implements ConnectionService.ConnectionServiceCallback  {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent ic = new Intent(CheckInternet.this, ConnectionService.class);
        ic.putExtra(ConnectionService.TAG_INTERVAL, 1 );
        ic.putExtra(ConnectionService.TAG_URL_PING, "https://www.google.com/" );
        ic.putExtra(ConnectionService.TAG_ACTIVITY_NAME, getClass().getName());
        startService(ic);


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
