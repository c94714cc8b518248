/*
 * Looks up Places Details for a place id. placeDetail, placeDetailString and the placeDetailString
 * AsyncTask fetch the JSON with HttpURLConnection and return coordinates or the formatted address,
 * or null on any network or parse failure. getAddressFromPlaceId instead queues a Volley request
 * and publishes city, state, zip and coordinates through GoogleAddressObserver. The blocking
 * methods must run off the main thread, because Android rejects network calls on it.
 */
package com.galnevel.shoreview.Utility;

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
import com.galnevel.shoreview.Observers.GoogleAddressObserver;
import com.galnevel.shoreview.Pojo.Response.Profile.GoogleAddress;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlacesDetails {
    String result;

    public PlacesDetails() {
    }

    /**
     * One Volley queue is shared by all instances. It is built lazily from the application context
     * so that no activity is kept alive.
     */
    private static RequestQueue sharedQueue;

    /**
     * Synchronized so that concurrent first calls still create only one queue.
     */
    private static synchronized RequestQueue getQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }

    /**
     * Runs the lookup on a background thread: params[0] is the place id and params[1] the API key.
     * The result is the formatted address, or null when the fetch or parsing fails.
     */
    public static class placeDetailStringTask extends AsyncTask<String, Void, String> {

        private Exception exception;

        @Override
        protected String doInBackground(String... params) {

            Log.e("PlaceLookup", "placesName:" + params[0]);

            HttpURLConnection con = null;
            StringBuilder jsonResults = new StringBuilder();
            String address = null;
            String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
            String OUT_JSON = "/json";
            String TYPE_DETAIL = "/details";
            try {
                // The place id is URL-encoded, while the key is appended exactly as given.
                String placeId = "?placeid=" + URLEncoder.encode(params[0], "utf8");
                String key = "&key=" + (params[1]);

                URL url = new URL(PLACES_API_BASE + TYPE_DETAIL + OUT_JSON + placeId + key);
                // The logged URL leaves out the key parameter.
                System.out.println("URL: " + PLACES_API_BASE + TYPE_DETAIL + OUT_JSON + placeId);
                System.out.println("******************************* connexion au serveur *****************************************");
                con = (HttpURLConnection) url.openConnection();
                InputStreamReader in = new InputStreamReader(con.getInputStream());

                // Load the results into a StringBuilder
                int read;
                char[] buff = new char[1024];
                // Reads 1024-character chunks until read returns -1 at end of stream, appending
                // only the chars actually read.
                while ((read = in.read(buff)) != -1) {
                    jsonResults.append(buff, 0, read);
                }
                System.out.println("le json result" + jsonResults.toString());
            } catch (MalformedURLException e) {
                return null;
            } catch (IOException e) {
                return null;
            } finally {
                // Disconnects whether or not reading succeeded; the finally block also runs before
                // the early null returns above.
                if (con != null) {
                    con.disconnect();
                }
                System.out.println("******************************* fin de la connexion*************************************************");
            }
            try {
                System.out.println("fabrication du Json Objet");
                // Create a JSON object hierarchy from the results
                JSONObject jsonObj = new JSONObject(jsonResults.toString());
                // getJSONObject throws when "result", "geometry" or "location" is missing, for
                // example on an error reply, so the method returns null even if an address could
                // have been read.
                JSONObject result = jsonObj.getJSONObject("result").getJSONObject("geometry").getJSONObject("location");
                address = jsonObj.getJSONObject("result").getString("formatted_address");
                Log.e("PlaceLookup", "address:" + address);
                System.out.println("la chaine Json " + result);
                Double lng = result.getDouble("lng");
                Double lat = result.getDouble("lat");
                System.out.println("longitude et latitude " + lng + lat);
            } catch (JSONException e) {
                return null;
            }
            return address;
        }
    }

    /**
     * Returns a two-element list ordered longitude first. For example, a location of lat 1.5 and
     * lng 2.5 gives [2.5, 1.5]. It returns null on a network or JSON failure.
     */
    public ArrayList<Double> placeDetail(String placesName, String Gapikey) {

        HttpURLConnection con = null;
        StringBuilder jsonResults = new StringBuilder();
        String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
        String OUT_JSON = "/json";
        String TYPE_DETAIL = "/details";
        try {
            String placeId = "?placeid=" + URLEncoder.encode(placesName, "utf8");
            String key = "&key=" + Gapikey;

            URL url = new URL(PLACES_API_BASE + TYPE_DETAIL + OUT_JSON + placeId + key);
            System.out.println("URL: " + PLACES_API_BASE + TYPE_DETAIL + OUT_JSON + placeId);
            System.out.println("******************************* connexion au serveur *****************************************");
            con = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(con.getInputStream());

            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
            System.out.println("le json result" + jsonResults.toString());
        } catch (MalformedURLException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (con != null) {
                con.disconnect();
            }
            System.out.println("******************************* fin de la connexion*************************************************");
        }
        try {
            System.out.println("fabrication du Json Objet");
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONObject result = jsonObj.getJSONObject("result").getJSONObject("geometry").getJSONObject("location");

            String address = jsonObj.getJSONObject("result").getString("formatted_address");
            Log.e("PlaceLookup", "address:" + address);
            System.out.println("la chaine Json " + result);
            Double lng = result.getDouble("lng");
            Double lat = result.getDouble("lat");
            System.out.println("longitude et latitude " + lng + lat);
            ArrayList<Double> resultList = null;

            try {
                // result.length() only sets the list's initial capacity; exactly two values are
                // added.
                resultList = new ArrayList<Double>(result.length());

                resultList.add(result.getDouble("lng"));
                resultList.add(result.getDouble("lat"));

                System.out.println("les latitude dans le table" + resultList);
            } catch (JSONException e) {
            }
            return resultList;


        } catch (JSONException e) {
            return null;
        }


    }

    /**
     * Synchronous twin of the AsyncTask: it returns the formatted address or null, and the caller
     * must already be on a background thread.
     */
    public String placeDetailString(String placesName, String Gapikey) {

        HttpURLConnection con = null;
        StringBuilder jsonResults = new StringBuilder();
        String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
        String OUT_JSON = "/json";
        String TYPE_DETAIL = "/details";
        String address = null;

        try {
            String placeId = "?placeid=" + URLEncoder.encode(placesName, "utf8");
            String key = "&key=" + Gapikey;

            URL url = new URL(PLACES_API_BASE + TYPE_DETAIL + OUT_JSON + placeId + key);
            System.out.println("URL: " + PLACES_API_BASE + TYPE_DETAIL + OUT_JSON + placeId);
            System.out.println("******************************* connexion au serveur *****************************************");
            con = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(con.getInputStream());

            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
            System.out.println("le json result" + jsonResults.toString());
        } catch (MalformedURLException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (con != null) {
                con.disconnect();
            }
            System.out.println("******************************* fin de la connexion*************************************************");
        }
        try {
            System.out.println("fabrication du Json Objet");
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONObject result = jsonObj.getJSONObject("result").getJSONObject("geometry").getJSONObject("location");

            // lng and lat below are parsed only for logging, yet a missing coordinate still makes
            // the method return null.
            address = jsonObj.getJSONObject("result").getString("formatted_address");
            Log.e("PlaceLookup", "address:" + address);
            System.out.println("la chaine Json " + result);
            Double lng = result.getDouble("lng");
            Double lat = result.getDouble("lat");
            System.out.println("longitude et latitude " + lng + lat);


        } catch (JSONException e) {
            return null;
        }
        return address;
    }

    /**
     * Asynchronous: it returns at once, and the parsed address is published through
     * GoogleAddressObserver. On an HTTP error or a JSON parse error only a stack trace is printed
     * and no notification is sent.
     */
    public void getAddressFromPlaceId(String placeId, Context context, String googleAPIKey) {
        GoogleAddress address = new GoogleAddress();
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        RequestQueue queue = getQueue(context);
        String url = "https://maps.googleapis.com/maps/api/place/details/json?placeid=" + placeId + "&key=" + googleAPIKey;
        Log.e("url ", "https://maps.googleapis.com/maps/api/place/details/json?placeid=" + placeId);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.e("response ", response);
                            JSONObject json = new JSONObject(response);
                            JSONObject json_location = json.getJSONObject("result");
                            String city = "";
                            JSONArray jsonArray = json_location.getJSONArray("address_components");
                            String state, zip;

                            // Only each component's first type is checked, and a later match
                            // overwrites an earlier one. Fields with no matching component are
                            // never set on the GoogleAddress.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONArray addressTypes = jsonArray.getJSONObject(i).getJSONArray("types");

                                // For example, a component with types ["locality","political"]
                                // sets the city from its short_name.
                                if (addressTypes.getString(0).equals("locality")) {
                                    city = jsonArray.getJSONObject(i).getString("short_name");
                                    address.setCity(city);
                                }
                                Log.e("PlaceLookup", "google city" + city);
                                if (addressTypes.getString(0).equals("postal_code")) {
                                    zip = jsonArray.getJSONObject(i).getString("short_name");
                                    Log.e("PlaceLookup", "google zip" + zip);
                                    address.setZipCode(zip);
                                }
                                if (addressTypes.getString(0).equals("administrative_area_level_1")) {
                                    state = jsonArray.getJSONObject(i).getString("short_name");
                                    address.setState(state);

                                }
                            }

                            // Coordinates are read after the loop, so a reply without geometry
                            // throws here and nothing is published, even if city or zip were
                            // found.
                            JSONObject locationJson = json_location.getJSONObject("geometry").getJSONObject("location");
                            address.setLatitude(locationJson.getDouble("lat"));
                            address.setLongitude(locationJson.getDouble("lng"));
                            GoogleAddressObserver.getSharedInstance().raiseNotification(address);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        // Caching is off, so every call reaches the network. The "Volley" tag lets pending
        // requests be cancelled by tag.
        stringRequest.setShouldCache(false);
        stringRequest.setTag("Volley");
        queue.add(stringRequest);
    }


}
