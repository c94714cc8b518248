/*
 * Looks up a Google Places place id through the Places Details web service and pulls the address,
 * coordinates or address parts out of the JSON answer. Three paths do the same blocking HTTP read
 * and parse. The AsyncTask returns the formatted address, placeDetail returns longitude and
 * latitude, and placeDetailString returns the address; each gives null when the connection or
 * parsing fails. getAddressFromPlaceId instead queues a Volley request on a shared queue and
 * publishes city, zip, state and coordinates through GoogleAddressObserver. The two blocking
 * methods must not be called on the main thread, where Android rejects network access.
 */
package com.galnevel.frontier.Utility;

import android.content.Context;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galnevel.frontier.Observers.GoogleAddressObserver;
import com.galnevel.frontier.Pojo.Response.Profile.GoogleAddress;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlacesDetails {

    private static final String OUT_JSON = "/json";
    /**
     * Base of the Details endpoint; base + TYPE_DETAIL + OUT_JSON forms the path the blocking
     * lookups call, with the query string appended after it.
     */
    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String TYPE_DETAIL = "/details";
    /**
     * Shared by all instances and created lazily by getRequestQueue; it is built from the
     * application context, so it does not keep a caller's activity alive.
     */
    private static RequestQueue requestQueue;
    String result;

    /**
     * synchronized so two threads that find no queue yet cannot each build one.
     */
    private static synchronized RequestQueue getRequestQueue(Context ctx) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ctx.getApplicationContext());
        }
        return requestQueue;
    }


    public PlacesDetails() {
    }

    /**
     * params[0] is the place id and params[1] the API key. The lookup runs in doInBackground, off
     * the main thread. It returns the formatted address, or null on any network or JSON failure.
     */
    public static class placeDetailStringTask extends AsyncTask<String, Void, String> {
        private Exception exception;

        @Override
        protected String doInBackground(String... params) {


            String places = params[0];
            Log.e("PlacesDetails", "placesName:" + places);


            StringBuilder jsondata = new StringBuilder();
            HttpURLConnection urlConnection = null;

            try {
                String placeid;
                String key;
                // The place id is URL-encoded; the key is appended as given.
                placeid = "?placeid=" + URLEncoder.encode(params[0], "utf8");
                key = "&key=" + params[1];
                URL url = new URL(PLACES_API_BASE + TYPE_DETAIL + OUT_JSON + placeid + key);
                // the API key is left out of the log
                System.out.println("URL: " + PLACES_API_BASE + TYPE_DETAIL + OUT_JSON + placeid);
                System.out.println("******************************* connexion au serveur *****************************************");
                urlConnection = (HttpURLConnection) url.openConnection();

                InputStreamReader in = new InputStreamReader(urlConnection.getInputStream());

                int read;
                char[] buff = new char[1024];
                // Reads the whole body in 1024-char chunks until read returns -1; the reader
                // decodes with the platform default charset.
                while ((read = in.read(buff)) != -1) {
                    jsondata.append(buff, 0, read);
                }
                System.out.println("le json result" + jsondata.toString());

            } catch (MalformedURLException e) {
                return null;
            } catch (IOException e) {
                return null;
            } finally {
                // The finally block runs on success and on the early null returns alike, so the
                // connection is disconnected in every case.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                System.out.println("******************************* fin de la connexion*************************************************");
            }
            try {
                System.out.println("fabrication du Json Objet");
                // Parsing needs result.geometry.location and result.formatted_address; if any is
                // missing the JSONException is swallowed and null is returned. lat and lng are
                // read only for the log.
                JSONObject jsonObj = new JSONObject(jsondata.toString());

                // Get latitude and longitude
                JSONObject locationjson
                        = jsonObj.getJSONObject("result")
                        .getJSONObject("geometry")
                        .getJSONObject("location");

                String address = jsonObj.getJSONObject("result").getString("formatted_address");
                Log.e("PlacesDetails", "address:" + address);
                System.out.println("la chaine Json " + locationjson);
                Double lon = locationjson.getDouble("lng");
                Double lat = locationjson.getDouble("lat");

                System.out.println("longitude et latitude " + lon + lat);
                return address;
            } catch (JSONException e) {
            }
            return null;
        }
    }

    /**
     * Same request and parsing as the task, but on the calling thread. It returns a two-element
     * list ordered longitude then latitude, or null on failure; for example lng 2.35 and lat 48.85
     * give [2.35, 48.85].
     */
    public ArrayList<Double> placeDetail(String places, String key) {

        StringBuilder jsondata = new StringBuilder();
        HttpURLConnection urlConnection = null;

        try {
            String placeid;

            placeid = "?placeid=" + URLEncoder.encode(places, "utf8");
            String ke = "&key=" + key;
            URL url = new URL(PLACES_API_BASE + TYPE_DETAIL + OUT_JSON + placeid + ke);
            // the API key is left out of the log
            System.out.println("URL: " + PLACES_API_BASE + TYPE_DETAIL + OUT_JSON + placeid);
            System.out.println("******************************* connexion au serveur *****************************************");
            urlConnection = (HttpURLConnection) url.openConnection();

            InputStreamReader in = new InputStreamReader(urlConnection.getInputStream());

            int read;
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsondata.append(buff, 0, read);
            }
            System.out.println("le json result" + jsondata.toString());

        } catch (MalformedURLException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            System.out.println("******************************* fin de la connexion*************************************************");
        }
        try {
            System.out.println("fabrication du Json Objet");
            JSONObject jsonObj = new JSONObject(jsondata.toString());

            // Get latitude and longitude
            JSONObject locationjson
                    = jsonObj.getJSONObject("result")
                    .getJSONObject("geometry")
                    .getJSONObject("location");

            String address = jsonObj.getJSONObject("result").getString("formatted_address");
            Log.e("PlacesDetails", "address:" + address);
            System.out.println("la chaine Json " + locationjson);
            Double lon = locationjson.getDouble("lng");
            Double lat = locationjson.getDouble("lat");

            System.out.println("longitude et latitude " + lon + lat);


            // The initial capacity is the number of keys in the location object; the list still
            // holds only the two values added below.
            ArrayList<Double> tabloc = new ArrayList<Double>(locationjson.length());
            try {
                tabloc.add(locationjson.getDouble("lng"));
                tabloc.add(locationjson.getDouble("lat"));
                System.out.println("les latitude dans le table" + tabloc);
            } catch (JSONException e) {
                return tabloc;
            }
            return tabloc;

        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Blocking counterpart of placeDetailStringTask: the same request and parsing on the calling
     * thread, returning the formatted address or null.
     */
    public String placeDetailString(String places, String key) {

        StringBuilder jsondata = new StringBuilder();
        HttpURLConnection urlConnection = null;

        try {
            String placeid;

            placeid = "?placeid=" + URLEncoder.encode(places, "utf8");
            String ke = "&key=" + key;
            URL url = new URL(PLACES_API_BASE + TYPE_DETAIL + OUT_JSON + placeid + ke);
            // the API key is left out of the log
            System.out.println("URL: " + PLACES_API_BASE + TYPE_DETAIL + OUT_JSON + placeid);
            System.out.println("******************************* connexion au serveur *****************************************");
            urlConnection = (HttpURLConnection) url.openConnection();

            InputStreamReader in = new InputStreamReader(urlConnection.getInputStream());

            int read;
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsondata.append(buff, 0, read);
            }
            System.out.println("le json result" + jsondata.toString());

        } catch (MalformedURLException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            System.out.println("******************************* fin de la connexion*************************************************");
        }
        try {
            System.out.println("fabrication du Json Objet");
            JSONObject jsonObj = new JSONObject(jsondata.toString());

            // Get latitude and longitude
            JSONObject locationjson
                    = jsonObj.getJSONObject("result")
                    .getJSONObject("geometry")
                    .getJSONObject("location");

            String address = jsonObj.getJSONObject("result").getString("formatted_address");
            Log.e("PlacesDetails", "address:" + address);
            System.out.println("la chaine Json " + locationjson);
            Double lon = locationjson.getDouble("lng");
            Double lat = locationjson.getDouble("lat");

            System.out.println("longitude et latitude " + lon + lat);


            return address;
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Non-blocking lookup whose result is raised on GoogleAddressObserver instead of returned. On
     * a network or JSON error nothing is raised, so observers get no notice of the failure.
     */
    public void getAddressFromPlaceId(String placeID, final Context ctx, String key) {
        final GoogleAddress googleAddressModel = new GoogleAddress();
        Geocoder gcd = new Geocoder(ctx, Locale.getDefault());
        // One request queue is shared by all calls.
        RequestQueue queue = getRequestQueue(ctx);
        String url = "https://maps.googleapis.com/maps/api/place/details/json?placeid=" + placeID + "&key=" + key;
        // the API key is left out of the log
        Log.e("url ", "https://maps.googleapis.com/maps/api/place/details/json?placeid=" + placeID);
        StringRequest getRequest = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {

                    // Volley delivers this callback on the main thread, so GoogleAddressObserver's
                    // observers are notified there.
                    public void onResponse(String response) {
                        try {
                            Log.e("response ", response);
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject resultJsobject = jsonObject.getJSONObject("result");
                            String city = "";
                            JSONArray addressJsonArray = resultJsobject.getJSONArray("address_components");
                            // Each address component is classified only by the first entry of its
                            // types array: locality gives the city, postal_code the zip and
                            // administrative_area_level_1 the state, each taken from short_name.
                            // If several components match, the last one wins; unmatched fields
                            // keep the model's defaults.
                            for (int m = 0; m < addressJsonArray.length(); m++) {
                                JSONArray jsonTypeArray = addressJsonArray.getJSONObject(m).getJSONArray("types");
                                if (jsonTypeArray.getString(0).equals("locality")) {
                                    city = addressJsonArray.getJSONObject(m).getString("short_name");
                                    googleAddressModel.setCity(city);
                                }

                                Log.e("PlacesDetails", "google city" + city);
                                if (jsonTypeArray.getString(0).equals("postal_code")) {
                                    String zip = addressJsonArray.getJSONObject(m).getString("short_name");
                                    Log.e("PlacesDetails", "google zip" + zip);
                                    googleAddressModel.setZipCode(zip);
                                }
                                if (jsonTypeArray.getString(0).equals("administrative_area_level_1")) {
                                    String stateStr = addressJsonArray.getJSONObject(m).getString("short_name");
                                    googleAddressModel.setState(stateStr);
                                }
                            }

                            // Coordinates are read after the loop; a missing geometry or location
                            // throws before the notification, so no partly filled model is
                            // published.
                            JSONObject geometryJSObject = resultJsobject.getJSONObject("geometry");

                            JSONObject locationJsonObject = geometryJSObject.getJSONObject("location");

                            googleAddressModel.setLatitude(locationJsonObject.getDouble("lat"));
                            googleAddressModel.setLongitude(locationJsonObject.getDouble("lng"));

                            GoogleAddressObserver.getSharedInstance().raiseNotification(googleAddressModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        // Caching is off so each lookup hits the network; the "Volley" tag lets pending requests
        // be cancelled together through the queue.
        getRequest.setShouldCache(false);
        getRequest.setTag("Volley");
        queue.add(getRequest);
    }

}
