/*
 * Returns its argument as given, with no transformation.
 */
package unnamed;

public class StringDecoder {
    public static String decode(String value) {
        return value;
    }
}
