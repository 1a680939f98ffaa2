/*
 * Namespace under which MainActivity registers the ad bridge with the web view.
 */
package unnamed;

public class Constants {
    public static final String BRIDGE_NAME = "adBridge";
}
