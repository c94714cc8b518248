/*
 * Static logging switches: log writes to Android's info log only while enabled, which starts false
 * until setEnabled(true).
 */
package unnamed;

import android.util.Log;

public abstract class ErrorReporter {
	private static boolean enabled;
	private static int level;
	
	public static void logError() {
	}
	
	public static void logWarning() {
	}
	
	public static void logDebug() {
	}
	
	public static void logVerbose() {
	}
	
	public static void logTrace() {
	}
	
	public static synchronized void setLevel(int l) {
		// Levels outside 0 to 5 are ignored and the previous level is kept.
		if (l > 5 || l < 0) {
			return;
		}
		level = l;
	}
	
	public static synchronized void setEnabled(boolean isEnabled) {
		enabled = isEnabled;
	}
	
	public static void log(String tag, String message) {
		if (enabled) {
			// Tags are cut to 19 characters before the "Ftr-" prefix, so the final tag is at most
			// 23 characters.
			Log.i(tag.length() > 19 ? "Ftr-" + tag.substring(0, 19) : "Ftr-" + tag, message);
		}
	}
	
	public static void flush() {
	}
	
	public static void onError() {
	}
	
	public static void onJsonError() {
	}
	
	public static void onAddIdError() {
	}
	
	public static void logException() {
	}
	
	public static void report() {
	}
	
	public static void warn() {
	}
	
	public static void debug() {
	}
	
	public static void info() {
	}
	
	public static void error() {
	}
}
