/*
 * Builds a JSON object that maps each requested /proc/net table name to the sorted local ports in
 * LISTEN state found in that file. collect walks the table names, and listeningPorts opens and
 * parses one file at a time.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listening ports of the device, read from the kernel's socket tables in /proc/net. The "lps"
 * rule names the tables to read in its "tables" array (e.g. ["tcp", "tcp6"]); without it, tcp and
 * tcp6 are read.
 */
public final class NetstatUtils {
    /** The socket state LISTEN as the tables write it. */
    private static final String STATE_LISTEN = "0A";

    private NetstatUtils() {
    }

    /** One entry per table: the sorted local ports in state LISTEN. Unreadable tables are left out. */
    public static JSONObject collect(Context context, JSONObject params) throws JSONException {
        // Only a missing "tables" array triggers the default; an empty array reads no tables and
        // returns an empty object.
        JSONArray tables = params.optJSONArray("tables");
        if (tables == null) {
            tables = new JSONArray().put("tcp").put("tcp6");
        }
        JSONObject result = new JSONObject();
        for (int i = 0; i < tables.length(); i++) {
            String table = tables.optString(i);
            // optString gives an empty string for a missing or null slot, so such slots are
            // skipped rather than opening "/proc/net/" alone.
            if (table.isEmpty()) {
                continue;
            }
            try {
                result.put(table, new JSONArray(listeningPorts("/proc/net/" + table)));
            } catch (IOException e) {
                // The failed table is reported and left out of the result; the remaining tables
                // are still read.
                ErrorReporter.report();
            }
        }
        return result;
    }

    /**
     * Each line after the header reads "sl local_address rem_address st ...", with the local
     * address as HEXADDR:HEXPORT.
     */
    private static TreeSet<Integer> listeningPorts(String path) throws IOException {
        // A TreeSet drops ports that appear on several sockets and keeps the rest in ascending
        // order.
        TreeSet<Integer> ports = new TreeSet<>();
        BufferedReader reader = StreamUtils.openReader(new FileInputStream(path));
        try {
            // This first read consumes the column header line, which is never parsed.
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length < 4 || !STATE_LISTEN.equals(fields[3])) {
                    continue;
                }
                int colon = fields[1].lastIndexOf(':');
                if (colon >= 0) {
                    // The port is hex after the last colon: "0100007F:1F90" yields 0x1F90 = 8080.
                    // Using lastIndexOf finds the port after the address part in both the tcp and
                    // tcp6 layouts.
                    ports.add(Integer.parseInt(fields[1].substring(colon + 1), 16));
                }
            }
        } finally {
            // Closing in finally releases the file even when a line fails to parse.
            reader.close();
        }
        return ports;
    }
}
