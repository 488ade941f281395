/*
 * Process-wide Configuration slot, filled with a fresh instance at class load and reassignable, as
 * the tests do.
 */
package deviceid;

public final class ConfigurationHolder {
    public static Configuration configuration = new Configuration();
}
