/*
 * Uses StringBuilder, so a null first string throws NullPointerException and a null second string
 * appends "null".
 */
package text;

public final class StringConcatenator {
    /**
     * Concatenates two strings.
     */
    public static String concat(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }
}
