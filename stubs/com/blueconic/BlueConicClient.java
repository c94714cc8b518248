// Stand-in for com.blueconic.BlueConicClient (BlueConic SDK, not served): the client the app's
// Utility and its BlueconicPlugins talk to. It keeps the visitor's profile values and the events
// created, in memory (there is no BlueConic server here), and hosts plugins: loadPlugin creates a
// plugin by class name, as BlueConic does for an interaction, gives it this client and the
// interaction's context and loads it; destroyPlugins ends the loaded ones.
package com.blueconic;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlueConicClient {

    /** A plugin BlueConic loads for an interaction. */
    public interface Plugin {
        void init(BlueConicClient client, InteractionContext context);

        void onLoad();

        void onDestroy();
    }

    /** What a plugin gets to know about its interaction. */
    public interface InteractionContext {
        Map<String, List<String>> getParameters();

        View getView();

        String getInteractionId();
    }

    /** An event created through createEvent. */
    public static final class Event {
        public final String eventType;
        public final Map<String, String> properties;

        Event(String eventType, Map<String, String> properties) {
            this.eventType = eventType;
            this.properties = properties;
        }
    }

    private Activity activity;
    /**
     * Unlike the SDK's client, which offers getProfileValue and getProfileValues, this stub has no
     * method for reading profile values back, so what is stored here can only be written.
     */
    private final Map<String, List<String>> profile = new HashMap<>();
    private final List<Event> events = new ArrayList<>();
    private final List<Plugin> plugins = new ArrayList<>();

    BlueConicClient() {
    }

    synchronized void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** The activity of the screen the client was last used from. */
    public synchronized Activity getActivity() {
        return activity;
    }

    public synchronized void createEvent(String eventType, Map<String, String> properties) {
        Map<String, String> copy = properties == null ? new HashMap<String, String>() : new HashMap<>(properties);
        events.add(new Event(eventType, Collections.unmodifiableMap(copy)));
    }

    /** The events created so far, oldest first. */
    public synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized void setProfileValue(String property, String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        profile.put(property, values);
    }

    public synchronized void addProfileValue(String property, String value) {
        List<String> values = profile.get(property);
        if (values == null) {
            values = new ArrayList<>();
            profile.put(property, values);
        }
        values.add(value);
    }

    /**
     * Creates the plugin of the given class for an interaction, initialises it with this client
     * and the interaction's id, view and parameters, and loads it.
     */
    public Plugin loadPlugin(String pluginClassName, final String interactionId, final View view,
                             Map<String, List<String>> parameters) throws ReflectiveOperationException {
        Plugin plugin = (Plugin) Class.forName(pluginClassName).getDeclaredConstructor().newInstance();
        final Map<String, List<String>> params = parameters == null
                ? new HashMap<String, List<String>>() : new HashMap<>(parameters);
        plugin.init(this, new InteractionContext() {
            @Override
            public Map<String, List<String>> getParameters() {
                return params;
            }

            @Override
            public View getView() {
                return view;
            }

            @Override
            public String getInteractionId() {
                return interactionId;
            }
        });
        synchronized (this) {
            plugins.add(plugin);
        }
        plugin.onLoad();
        return plugin;
    }

    public void destroyPlugins() {
        List<Plugin> loaded;
        synchronized (this) {
            loaded = new ArrayList<>(plugins);
            plugins.clear();
        }
        for (Plugin plugin : loaded) {
            plugin.onDestroy();
        }
    }
}
