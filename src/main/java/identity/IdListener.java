/*
 * Receives the outcome of an MSA lookup: onSupplied with a non-empty id, otherwise onFailed.
 */
package identity;

public interface IdListener {

    void onSupplied(String id);

    void onFailed();
}
