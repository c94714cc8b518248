/*
 * Text-reading helpers: openReader decodes a byte stream as buffered UTF-8, and readAll joins
 * every line it reads.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class StreamUtils {


    public static BufferedReader openReader(InputStream is) {
        return new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
    }

    public static String readAll(BufferedReader bis) throws IOException {
        final StringBuilder s = new StringBuilder();
        String line;
        // readLine strips line terminators, so lines are joined with no separator.
        while ((line = bis.readLine()) != null) {
            s.append(line);
        }
        return s.toString();
    }
}
