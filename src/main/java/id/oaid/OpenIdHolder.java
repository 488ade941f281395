/*
 * Keeps the single session shared by every supplier running in mode 0.
 */
package id.oaid;

public final class OpenIdHolder {
    public static OpenIdSession instance = new OpenIdSession();
}
