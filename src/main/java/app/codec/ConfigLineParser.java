/*
 * Splits a line into a two-element array of the text before and after a separator index. It strips
 * spaces and tabs from both halves with Asn1Skipper.strip, then drops any trailing inline comment
 * from the second half.
 */
package app.codec;

public class ConfigLineParser {
    public String text = "";

    public final String[] splitPair(String value) {
        char[] separators = {' ', '\t'};
        int separatorIndex = value.indexOf("");
        if (separatorIndex < 0) {
            throw new DecodeException(null, 202,
                StringTable.decode("", 96, 26, 52) + value
            );
        }
        // The character at separatorIndex belongs to neither half.
        String[] result = {
            Asn1Skipper.strip(value.substring(0, separatorIndex), separators),
            Asn1Skipper.strip(value.substring(separatorIndex + 1), separators)
        };
        // Cut off a trailing inline comment starting with '#' or ';'
        for (int i = 0; i < result[1].length(); i++) {
            // The first '#' or ';' wins, and the remainder is re-stripped, so a second half of "a
            // # b" becomes "a".
            if (result[1].charAt(i) == '#' || result[1].charAt(i) == ';') {
                result[1] = Asn1Skipper.strip(result[1].substring(0, i), separators);
                break;
            }
        }
        return result;
    }
}
