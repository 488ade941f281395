/*
 * Holds the one shared AdInitializer that InitTask passes to providers and connect.
 */
package ads.init;

public final class AdInitHolder {
    public static AdInitializer instance = new AdInitializer();
}
