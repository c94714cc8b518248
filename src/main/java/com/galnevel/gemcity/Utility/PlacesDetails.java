/*
 * Looks up a place by its place ID through the Google Places details web service. Three blocking
 * paths, placeDetail, placeDetailString and the AsyncTask placeDetailStringTask, build the same
 * details URL and read the whole HTTP body over HttpURLConnection. Each parses
 * result.geometry.location and result.formatted_address from the body and returns null when the
 * fetch fails. getAddressFromPlaceId instead sends a Volley request on a queue shared through a
 * static field. On success it publishes a GoogleAddress with city, state, zip code and coordinates
 * through GoogleAddressObserver rather than returning it. The blocking methods do network work on
 * the caller's thread, so they must not run on the Android main thread.
 */
package com.galnevel.gemcity.Utility;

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
import com.galnevel.gemcity.Observers.GoogleAddressObserver;
import com.galnevel.gemcity.Pojo.Response.Profile.GoogleAddress;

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

public class PlacesDetails
{
    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String TYPE_DETAIL= "/details";
    private static final String OUT_JSON = "/json";

    /**
     * Created on first use and kept for the life of the process. It holds the application context,
     * so it retains no activity.
     */
    private static RequestQueue requestQueue;
    String result ;

    public PlacesDetails(){
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a queue.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }


    /**
     * Blocking lookup that returns a two-element list in longitude, latitude order: a location of
     * lat 12.5 and lng 77.6 yields [77.6, 12.5]. It returns null when the connection or read
     * fails. It also returns null when the JSON lacks result, geometry, location, either
     * coordinate or formatted_address, because the list is created only after all those reads
     * succeed.
     */
    public ArrayList<Double> placeDetail(String placesName,String GOOGLE_PLACES_API_KEY_FOR_WEB)
    {

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            String google_places_api = "https://maps.googleapis.com/maps/api/place/details/json";
            StringBuilder sb = new StringBuilder(google_places_api);
            // Only the place ID is URL-encoded; the key is appended as given.
            sb.append("?placeid=" + URLEncoder.encode(placesName, "utf8"));
            sb.append("&key=" + GOOGLE_PLACES_API_KEY_FOR_WEB);
            URL url = new URL(sb.toString());
            System.out.println("URL: " + url);
            System.out.println("******************************* connexion au serveur *****************************************");
            conn = (HttpURLConnection) url.openConnection();
            // getInputStream throws IOException for HTTP error statuses of 400 and above, so those
            // also end in the null return.
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            int read;
            char[] buff = new char[1024];
            // Reads up to 1024 chars per pass and appends only the count actually read, until read
            // returns -1 at end of stream.
            while ((read = in.read(buff)) != -1)
            {
                jsonResults.append(buff, 0, read);
            }
            System.out.println("le json result"+jsonResults.toString());
        }
        catch (MalformedURLException e)
        {
            return null;
        }
        catch (IOException e)
        {
            return null;
        } finally
        {
            // The finally block also runs on the null returns. conn is still null when the URL
            // could not be built, hence the check.
            if (conn != null)
            {
                conn.disconnect();
            }

            System.out.println("******************************* fin de la connexion*************************************************");
        }


        JSONObject jsonObj = null;
        JSONObject geometry,location;
        Double lat, lng;
        ArrayList<Double> latlng = null;
        try
        {
            System.out.println("fabrication du Json Objet");
            jsonObj = new JSONObject(jsonResults.toString());
            geometry = jsonObj.getJSONObject("result").getJSONObject("geometry");

            location = geometry.getJSONObject("location");

            String add = jsonObj.getJSONObject("result").getString("formatted_address");
            Log.e("PlacesDetails","address:"+add);
            System.out.println("la chaine Json "+ location);
            lng = location.getDouble("lng");
            lat = location.getDouble("lat");
            System.out.println("longitude et latitude "+lng+ lat);
            // location.length() sets only the initial capacity; the list receives exactly two
            // entries.
            latlng = new ArrayList<Double>(location.length());
            latlng.add(location.getDouble("lng"));
            latlng.add(location.getDouble("lat"));
            System.out.println("les latitude dans le table" +latlng);

        } catch (JSONException e)
        {

        }

        return latlng;
    }


    /**
     * Background form of placeDetailString. Execute it with the place ID as the first argument and
     * the API key as the second. The formatted address, or null, is the task result that AsyncTask
     * delivers to onPostExecute on the main thread.
     */
    public static class placeDetailStringTask extends AsyncTask<String,Void,String>{

        private Exception exception;


        /**
         * Runs on a worker thread, so the blocking connection is allowed here.
         */
        @Override
        protected String doInBackground(String... placename){

            HttpURLConnection conn = null;

            Log.e("PlacesDetails","placesName:"+placename[0]);
            StringBuilder jsonResults = new StringBuilder();

            JSONObject jsonObj = null;
            JSONObject geometry,location;
            Double lat, lng;
            String address = null;


            try {
                String google_places_api = "https://maps.googleapis.com/maps/api/place/details/json";
                StringBuilder sb = new StringBuilder(google_places_api);
                sb.append("?placeid=" + URLEncoder.encode(placename[0], "utf8"));
                sb.append("&key=" + placename[1]);
                URL url = new URL(sb.toString());
                System.out.println("URL: " + url);
                System.out.println("******************************* connexion au serveur *****************************************");
                conn = (HttpURLConnection) url.openConnection();
                InputStreamReader in = new InputStreamReader(conn.getInputStream());
                int read;
                char[] buff = new char[1024];
                while ((read = in.read(buff)) != -1)
                {
                    jsonResults.append(buff, 0, read);
                }
                System.out.println("le json result"+jsonResults.toString());
            }
            catch (MalformedURLException e)
            {
                return null;
            }
            catch (IOException e)
            {
                return null;
            } finally
            {
                if (conn != null)
                {
                    conn.disconnect();
                }

                System.out.println("******************************* fin de la connexion*************************************************");
            }


            try
            {
                System.out.println("fabrication du Json Objet");
                jsonObj = new JSONObject(jsonResults.toString());
                geometry = jsonObj.getJSONObject("result").getJSONObject("geometry");

                location = geometry.getJSONObject("location");

                // address is assigned only after geometry and location are read. A response with a
                // formatted_address but no geometry therefore still yields null.
                address = jsonObj.getJSONObject("result").getString("formatted_address");
                Log.e("PlacesDetails","address:"+address);
                System.out.println("la chaine Json "+ location);
                lng = location.getDouble("lng");
                lat = location.getDouble("lat");
                System.out.println("longitude et latitude "+lng+ lat);

            } catch (JSONException e)
            {

            }

            return address;
        }




    }

    /**
     * Same fetch and parse as the task, run on the caller's thread. It returns the formatted
     * address, or null on any fetch or parse failure.
     */
    public String placeDetailString(String placesName,String GOOGLE_PLACES_API_KEY_FOR_WEB)
    {

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            String google_places_api = "https://maps.googleapis.com/maps/api/place/details/json";
            StringBuilder sb = new StringBuilder(google_places_api);
            sb.append("?placeid=" + URLEncoder.encode(placesName, "utf8"));
            sb.append("&key=" + GOOGLE_PLACES_API_KEY_FOR_WEB);
            URL url = new URL(sb.toString());
            System.out.println("URL: " + url);
            System.out.println("******************************* connexion au serveur *****************************************");
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            int read;
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1)
            {
                jsonResults.append(buff, 0, read);
            }
            System.out.println("le json result"+jsonResults.toString());
        }
        catch (MalformedURLException e)
        {
            return null;
        }
        catch (IOException e)
        {
            return null;
        } finally
        {
            if (conn != null)
            {
                conn.disconnect();
            }

            System.out.println("******************************* fin de la connexion*************************************************");
        }


        JSONObject jsonObj = null;
        JSONObject geometry,location;
        Double lat, lng;
        String address = null;
        try
        {
            System.out.println("fabrication du Json Objet");
            jsonObj = new JSONObject(jsonResults.toString());
            geometry = jsonObj.getJSONObject("result").getJSONObject("geometry");

            location = geometry.getJSONObject("location");

            address = jsonObj.getJSONObject("result").getString("formatted_address");
            Log.e("PlacesDetails","address:"+address);
            System.out.println("la chaine Json "+ location);
            lng = location.getDouble("lng");
            lat = location.getDouble("lat");
            System.out.println("longitude et latitude "+lng+ lat);

        } catch (JSONException e)
        {

        }

        return address;
    }


    /**
     * Returns at once; the result is published through GoogleAddressObserver when the response
     * arrives, which Volley delivers on the main thread. On a network error or a parse failure
     * only a stack trace is printed and no notification is sent, so observers must not depend on
     * receiving one.
     */
    public void getAddressFromPlaceId(String placeId, Context context, final String Googlekey) {

        final GoogleAddress googleAddress=new GoogleAddress();
        new Geocoder(context, Locale.getDefault());

        // One request queue is shared by all calls.
        RequestQueue queue = getRequestQueue(context);
        String url = "https://maps.googleapis.com/maps/api/place/details/json?placeid=" + placeId + "&key=" + Googlekey;
        Log.e("url ",url);
        StringRequest rquest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.e("response ",response);
                            JSONObject newObject = new JSONObject(response);
                            newObject = newObject.getJSONObject("result");
                            String locality = "";
                            JSONArray addressType = newObject.getJSONArray("address_components");

                            // Only the first entry of each component's types array is compared.
                            // Types ["locality", "political"] set the city, while a component that
                            // lists locality second is skipped. short_name is used, and a later
                            // match overwrites an earlier one. Fields with no match stay unset.
                            for (int i = 0; i < addressType.length(); i++) {

                                JSONArray types = addressType.getJSONObject(i).getJSONArray("types");
                                if (types.getString(0).equals("locality")) {
                                    locality = addressType.getJSONObject(i).getString("short_name");
                                    googleAddress.setCity(locality);
                                }

                                Log.e("PlacesDetails","google city"+ locality);
                                if (types.getString(0).equals("postal_code")) {
                                    String postalcode = addressType.getJSONObject(i).getString("short_name");
                                    Log.e("PlacesDetails","google zip"+ postalcode);
                                    googleAddress.setZipCode( postalcode);
                                }

                                if (types.getString(0).equals("administrative_area_level_1")) {
                                    String state = addressType.getJSONObject(i).getString("short_name");
                                    googleAddress.setState( state);
                                }
                            }

                            // Coordinates are read after the components. If geometry is missing,
                            // the JSONException skips the notification even though city, state and
                            // zip were already set.
                            JSONObject geometry = newObject.getJSONObject("geometry");
                            JSONObject location = geometry.getJSONObject("location");
                            googleAddress.setLatitude(location.getDouble("lat"));
                            googleAddress.setLongitude(location.getDouble("lng"));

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
        // Caching is off, so every call goes to the network. The "Volley" tag lets pending
        // requests be cancelled with queue.cancelAll("Volley").
        rquest.setShouldCache(false);
        rquest.setTag("Volley");
        queue.add(rquest);
    }


}
