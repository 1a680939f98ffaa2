/*
 * Returns the given text unchanged; no resource lookup happens here.
 */
package unnamed;

public class ResourceStrings {
    public static String getString(String value) {
        return value;
    }
}
