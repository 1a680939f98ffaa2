/*
 * Fixed product id and debug flag; AppStartTest expects the product id as the SDK config's appId.
 */
package unnamed;

public class AppConfig {
    public static final String PRODUCT_ID = "204";
    public static final boolean DEBUG = false;

    public static String getProductId() {
        return PRODUCT_ID;
    }

    public static boolean isDebug() {
        return DEBUG;
    }
}
