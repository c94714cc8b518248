/*
 * Two counters; construction sets exactly one of them to 1 depending on the flag and leaves the
 * other at 0.
 */
package unnamed;

public final class ToggleState {
    public int activeCount;
    public int inactiveCount;

    public ToggleState(boolean active) {
        this.inactiveCount = 0;
        this.activeCount = 0;
        if (active) {
            this.activeCount = 1;
        } else {
            this.inactiveCount = 1;
        }
    }
}
