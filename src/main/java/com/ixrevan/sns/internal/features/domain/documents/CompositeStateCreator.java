/*
 * Rebuilds DocumentsUploadData from a Parcel: a count-prefixed list of Documents followed by an
 * UploadError that may be null.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvitec.cpt.entity.ParcelListHelper;
import com.ixrevan.sns.internal.features.data.model.common.Document;

import java.util.ArrayList;

public final class CompositeStateCreator implements Parcelable.Creator<DocumentsUploadData> {
    @Override
    public final DocumentsUploadData createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        // The count read first sizes the list and bounds the loop below.
        ArrayList arrayList = new ArrayList(readInt);
        // The body is empty because all work happens in the update step:
        // ParcelListHelper.addFromParcel is called with the creator, parcel, list and current
        // index, and its result becomes the next index; the loop ends when that equals the count.
        for (int i = 0; i != readInt; i = ParcelListHelper.addFromParcel(Document.CREATOR, parcel, arrayList, i, 1)) {
        }
        // The error is read with this class's loader and is null when a null was written.
        return new DocumentsUploadData(arrayList, (UploadError) parcel.readParcelable(DocumentsUploadData.class.getClassLoader()));
    }

    @Override
    public final DocumentsUploadData[] newArray(int i) {
        return new DocumentsUploadData[i];
    }
}
