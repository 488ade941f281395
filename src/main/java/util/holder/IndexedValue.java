/*
 * Mutable pair of an int index and a value of any type.
 */
package util.holder;

public final class IndexedValue<T> {
    public T value;
    public int index;

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
