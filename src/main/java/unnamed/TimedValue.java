/*
 * Immutable pair of a label and a boxed timestamp, which may be null.
 */
package unnamed;

public final class TimedValue {
    public final String label;
    public final Long timestamp;

    public TimedValue(Long timestamp, String label) {
        this.timestamp = timestamp;
        this.label = label;
    }
}
