/*
 * Looks up a place id through the Google Places details endpoint in four ways. placeDetail and
 * placeDetailString fetch synchronously over HttpURLConnection and return the coordinates or the
 * formatted address. placeDetailStringTask does the address lookup on an AsyncTask thread.
 * getAddressFromPlaceId sends a Volley request and publishes a filled GoogleAddress through
 * GoogleAddressObserver. The synchronous paths share one shape: build the URL, read the whole
 * body, disconnect, then parse, returning null on a network failure.
 */
package com.galnevel.eastside.Utility;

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
import com.galnevel.eastside.Observers.GoogleAddressObserver;
import com.galnevel.eastside.Pojo.Response.Profile.GoogleAddress;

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

    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String TYPE_DETAIL = "/details";
    private static final String OUT_JSON = "/json";


    public PlacesDetails() {
    }

    /**
     * Blocks on network I/O, so it must run off the main thread, where Android throws
     * NetworkOnMainThreadException, a runtime exception the catches here do not handle. Returns
     * [longitude, latitude], or null on any failure.
     */
    public ArrayList<Double> placeDetail(String placesName, String api_key) {
        StringBuilder jsonResults = new StringBuilder();
        HttpURLConnection conn = null;
        ArrayList<Double> lnlt=null;
        try {
            StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_DETAIL + OUT_JSON);
            // The place id is URL-encoded as UTF-8; the key is appended as given.
            sb.append("?placeid=" + URLEncoder.encode(placesName, "utf8"));
            sb.append("&key=" + api_key);
            URL url = new URL(sb.toString());
            // the API key is left out of the printed URL
            System.out.println("URL: " + sb.substring(0, sb.indexOf("&key=")));

            System.out.println("******************************* connexion au serveur *****************************************");

            // getInputStream throws IOException for HTTP error statuses, which this method turns
            // into a null return.
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            int read;
            char[] buff = new char[1024];
            // Reads in 1024-char chunks until end of stream, appending only the chars actually
            // read each time.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
            System.out.println("le json result" + jsonResults.toString());
        } catch (MalformedURLException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            // finally runs on the early returns too, so the connection is released whenever it was
            // opened.
            if (conn != null) {
                conn.disconnect();
            }
            System.out.println("******************************* fin de la connexion*************************************************");
        }

        try {
            System.out.println("fabrication du Json Objet");
            JSONObject jsonobj = new JSONObject(jsonResults.toString());
            // A missing key on the way to result.geometry.location, or a missing
            // formatted_address, jumps to the outer catch, and null is returned because lnlt is
            // still unset.
            JSONObject predsJsonArray = jsonobj.getJSONObject("result").getJSONObject("geometry").getJSONObject("location");

            String address = jsonobj.getJSONObject("result").getString("formatted_address");
            Log.e("devtag","address:"+address);
            System.out.println("la chaine Json " + predsJsonArray);

            Double lnd = predsJsonArray.getDouble("lng");
            Double latd = predsJsonArray.getDouble("lat");
            System.out.println("longitude et latitude "+lnd+""+latd);

            // The size argument is only a starting capacity; the list gets exactly two entries,
            // longitude first. For location {"lat":44.98,"lng":-93.27} it becomes [-93.27, 44.98].
            lnlt =new ArrayList<Double>(predsJsonArray.length());

            try {
                lnlt.add(predsJsonArray.getDouble("lng"));
                lnlt.add(predsJsonArray.getDouble("lat"));
                System.out.println("les latitude dans le table"+lnlt);
            } catch (JSONException e) {

            }
        } catch (JSONException e) {
        }
        return lnlt;
    }
    /**
     * Same blocking fetch as placeDetail, but returns formatted_address instead of coordinates.
     */
    public String placeDetailString(String placesName, String api_key) {
        StringBuilder jsonResults = new StringBuilder();
        HttpURLConnection conn = null;
        try {
            StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_DETAIL + OUT_JSON);
            sb.append("?placeid=" + URLEncoder.encode(placesName, "utf8"));
            sb.append("&key=" + api_key);
            URL url = new URL(sb.toString());
            // the API key is left out of the printed URL
            System.out.println("URL: " + sb.substring(0, sb.indexOf("&key=")));

            System.out.println("******************************* connexion au serveur *****************************************");

            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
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
            if (conn != null) {
                conn.disconnect();
            }
            System.out.println("******************************* fin de la connexion*************************************************");
        }

        // Stays null unless all parsing below succeeds.
        String address = null;
        try {
            System.out.println("fabrication du Json Objet");
            JSONObject jsonobj = new JSONObject(jsonResults.toString());
            // location, lat and lng are still looked up before address is set, so a result without
            // coordinates returns null even if it has an address.
            JSONObject predsJsonArray = jsonobj.getJSONObject("result").getJSONObject("geometry").getJSONObject("location");

            String formattedAddress = jsonobj.getJSONObject("result").getString("formatted_address");
            Log.e("devtag","address:"+formattedAddress);
            System.out.println("la chaine Json " + predsJsonArray);

            Double lnd = predsJsonArray.getDouble("lng");
            Double latd = predsJsonArray.getDouble("lat");
            System.out.println("longitude et latitude "+lnd+""+latd);

            address = formattedAddress;
        } catch (JSONException e) {
        }


        return address;
    }
    /**
     * Background form of placeDetailString: execute it with the place id first and the API key
     * second, and the address or null becomes the task's result for onPostExecute.
     */
    public static class placeDetailStringTask extends AsyncTask <String, Void, String> {

        private Exception exception;

        protected String doInBackground(String... placesName) {
            // placesName[1] is read below, so at least two arguments are required.
            Log.e("devtag", "placesName:" + placesName[0]);

            StringBuilder jsonResults = new StringBuilder();
            HttpURLConnection conn = null;
            try {
                StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_DETAIL + OUT_JSON);
                sb.append("?placeid=" + URLEncoder.encode(placesName[0], "utf8"));
                sb.append("&key=" + placesName[1]);
                URL url = new URL(sb.toString());
                // the API key is left out of the printed URL
                System.out.println("URL: " + sb.substring(0, sb.indexOf("&key=")));

                System.out.println("******************************* connexion au serveur *****************************************");

                conn = (HttpURLConnection) url.openConnection();
                InputStreamReader in = new InputStreamReader(conn.getInputStream());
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
                if (conn != null) {
                    conn.disconnect();
                }
                System.out.println("******************************* fin de la connexion*************************************************");
            }

            String address = null;
            try {
                System.out.println("fabrication du Json Objet");
                JSONObject jsonobj = new JSONObject(jsonResults.toString());
                JSONObject predsJsonArray = jsonobj.getJSONObject("result").getJSONObject("geometry").getJSONObject("location");

                String formattedAddress = jsonobj.getJSONObject("result").getString("formatted_address");
                Log.e("devtag","address:"+formattedAddress);
                System.out.println("la chaine Json " + predsJsonArray);

                Double lnd = predsJsonArray.getDouble("lng");
                Double latd = predsJsonArray.getDouble("lat");
                System.out.println("longitude et latitude "+lnd+""+latd);

                address = formattedAddress;
            } catch (JSONException e) {
            }


            return address;
        }
    }
    /**
     * Returns at once. The result arrives only as a GoogleAddressObserver notification from
     * Volley's response callback, and parse failures and request errors are printed without any
     * notification.
     */
    public void getAddressFromPlaceId(String placesName, Context ctx, String api_key) {
        GoogleAddress googleAddress = new GoogleAddress();
        new Geocoder(ctx, Locale.getDefault());
        RequestQueue queue = Volley.newRequestQueue(ctx);
        StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_DETAIL + OUT_JSON);
        // Unlike the other lookups, the place id is appended without URL encoding.
        sb.append("?placeid=" + placesName);
        sb.append("&key=" + api_key);
        // the API key is left out of the logged URL
        Log.e("url ", sb.substring(0, sb.indexOf("&key=")));


        StringRequest strReq = new StringRequest(Request.Method.GET, sb.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Log.e("response ", response);

                    JSONObject object = new JSONObject(response).getJSONObject("result");
                    String city = "";
                    JSONArray array = object.getJSONArray("address_components");
                    // Each component is matched only on the first entry of its types array. Its
                    // short_name becomes the city for "locality", the zip code for "postal_code"
                    // and the state for "administrative_area_level_1". Fields with no match stay
                    // unset, and a later component of the same type overwrites an earlier one.
                    for (int i = 0; i < array.length(); i++) {
                        JSONArray typeobject = array.getJSONObject(i).getJSONArray("types");
                        if (typeobject.getString(0).equals("locality")) {
                            city = array.getJSONObject(i).getString("short_name");
                            googleAddress.setCity(city);
                        }
                        Log.e("devtag", "google city" + city);
                        if (typeobject.getString(0).equals("postal_code")) {
                            String zipcode = array.getJSONObject(i).getString("short_name");
                            Log.e("devtag", "google zip" + zipcode);
                            googleAddress.setZipCode(zipcode);

                        }
                        if (typeobject.getString(0).equals("administrative_area_level_1")) {
                            String state = array.getJSONObject(i).getString("short_name");
                            googleAddress.setState(state);

                        }

                    }
                    // Coordinates are required: if geometry.location, lat or lng is missing, the
                    // JSONException skips the notification.
                    JSONObject geoMetry = object.getJSONObject("geometry").getJSONObject("location");

                    googleAddress.setLatitude(geoMetry.getDouble("lat"));
                    googleAddress.setLongitude(geoMetry.getDouble("lng"));

                    GoogleAddressObserver.getSharedInstance().raiseNotification(googleAddress);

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
        // Caching is off, so each call goes to the network.
        strReq.setShouldCache(false);
        strReq.setTag("Volley");
        queue.add(strReq);



    }
}
