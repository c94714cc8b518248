package unnamed;

import java.lang.reflect.Method;

/**
 * Reads Android system properties by calling the hidden android.os.SystemProperties class through
 * reflection. Each lookup resolves the class and method anew and swallows any failure, returning
 * the caller's default, or null for getProperty, so callers never see an exception.
 */
public final class SystemPropertiesReader {
	
	public static Integer getIntProperty(String key, int defVal) {
		try {
			Class<?> clazz = Class.forName("android.os.SystemProperties");
			Method method = clazz.getMethod("getInt", String.class, int.class);
			// The methods are static, so the receiver passed to invoke is ignored.
			Object value = method.invoke(clazz, key, defVal);
			// Anything other than an Integer result also falls through to the default.
			if (value instanceof Integer) {
				return (Integer) value;
			}
		} catch (final Throwable ignore) {
		}
		return defVal;
	}
	
	public static String getProperty(String key) {
		try {
			Class<?> clazz = Class.forName("android.os.SystemProperties");
			Method method = clazz.getMethod("get", String.class);
			Object value = method.invoke(clazz, key);
			if (value instanceof String) {
				return (String) value;
			}
		} catch (final Throwable ignore) {
		}
		return null;
	}
	
	public static String getPropertyOrDefault(String key, String defVal) {
		try {
			Class<?> clazz = Class.forName("android.os.SystemProperties");
			Method method = clazz.getMethod("get", String.class, String.class);
			Object value = method.invoke(clazz, key, defVal);
			if (value instanceof String) {
				return (String) value;
			}
		} catch (final Throwable ignore) {
		}
		return defVal;
	}
}
