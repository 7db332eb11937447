/*
 * Holds one global static switch, radioEnabled, which starts as true.
 */
package app.ads.config;

public class AdsConfig {
    public static boolean radioEnabled = true;
}
