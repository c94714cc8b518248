/*
 * Key and string value pair read from a feature's override map.
 */
package unnamed;

public final class KeyOverride {
    public String key = null;
    public String value = null;

    public KeyOverride(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
