/*
 * Appends a DataStoreKey's key to the caller's StringBuilder, then returns the builder's whole
 * text.
 */
package app.core;

import com.braze.enums.DataStoreKey;

public abstract class DataStoreKeys {

    public static String appendKey(DataStoreKey append, StringBuilder sb)
    {
        sb.append(append.getKey());
        return sb.toString();
    }
}
