/*
 * Mutable holder pairing a fixed index with a name and value that are set later.
 */
package unnamed;

public final class IndexedEntry {
    public int index;
    public String name;
    public String value;

    public IndexedEntry(int index) {
        this.index = index;
    }
}
