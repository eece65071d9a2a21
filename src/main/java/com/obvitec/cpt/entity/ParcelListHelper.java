package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reads parcelled list items one at a time.
 */
public final class ParcelListHelper {

    /**
     * Reads one item from parcel with creator, adds it to list and returns index + step.
     */
    public static <T> int addFromParcel(Parcelable.Creator<T> creator, Parcel parcel, List<T> list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }
}
