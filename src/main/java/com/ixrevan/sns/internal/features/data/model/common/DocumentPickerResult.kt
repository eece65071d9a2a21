package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * A picked or captured file: the file to upload, the original it came from, a display name and
 * the rotation the user chose in the preview.
 */
open class DocumentPickerResult(
    @JvmField val file: File?,
    @JvmField val original: File?,
    @JvmField val displayName: String?,
    @JvmField val rotation: Int? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(file?.path)
        dest.writeString(original?.path)
        dest.writeString(displayName)
        dest.writeValue(rotation)
    }

    override fun toString() = "DocumentPickerResult(file=$file, displayName=$displayName, rotation=$rotation)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentPickerResult> {
            override fun createFromParcel(parcel: Parcel) = DocumentPickerResult(
                parcel.readString()?.let(::File),
                parcel.readString()?.let(::File),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
            )

            override fun newArray(size: Int): Array<DocumentPickerResult?> = arrayOfNulls(size)
        }
    }
}

/**
 * What a capture screen returns for one document side: the document, the image file and, for a
 * video selfie, the video file.
 */
class DocumentResult(
    @JvmField val document: Document?,
    file: File?,
    @JvmField val videoFile: File? = null,
    rotation: Int = 0,
) : DocumentPickerResult(file, file, null, rotation) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(document, flags)
        dest.writeString(file?.path)
        dest.writeString(videoFile?.path)
        dest.writeInt(rotation ?: 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentResult> {
            override fun createFromParcel(parcel: Parcel) = DocumentResult(
                parcel.readParcelable(Document::class.java.classLoader),
                parcel.readString()?.let(::File),
                parcel.readString()?.let(::File),
                parcel.readInt(),
            )

            override fun newArray(size: Int): Array<DocumentResult?> = arrayOfNulls(size)
        }
    }
}

/** The results of a multi-side capture, in capture order. */
class DocumentResults(@JvmField val results: List<DocumentResult>?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeTypedList(results)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentResults> {
            override fun createFromParcel(parcel: Parcel) = DocumentResults(parcel.createTypedArrayList(DocumentResult.CREATOR))
            override fun newArray(size: Int): Array<DocumentResults?> = arrayOfNulls(size)
        }
    }
}
