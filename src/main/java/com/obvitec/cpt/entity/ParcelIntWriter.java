/*
 * Writes int1 then int2 to the Parcel, in that order; a null int2 throws on unboxing.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;

public final class ParcelIntWriter {
    public static void writeInts(Parcel dest, int int1, Integer int2) {
        dest.writeInt(int1);
        dest.writeInt(int2);
    }
}
