package com.ixrevan.sns.internal.features.domain.documents

import android.os.Parcel
import android.os.Parcelable
import com.ixrevan.sns.core.presentation.base.BaseEvent
import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.IdDocSetConfig

/** How far one document's upload is. */
abstract class UploadStatus

/** The document is uploaded. */
object UploadCompleted : UploadStatus() {
    override fun toString() = "UploadCompleted"
}

/** Why an upload failed. */
abstract class UploadError : Parcelable

/** Which side of a document. */
enum class DocumentSideness(val value: String?) {
    FRONT_SIDE("FRONT_SIDE"),
    BACK_SIDE("BACK_SIDE"),
    SINGLE(null),
}

/** Rebuilds UploadFailed from a parcel (the side, by name). */
class UploadFailedCreator : Parcelable.Creator<UploadFailed> {
    override fun createFromParcel(parcel: Parcel): UploadFailed = UploadFailed(DocumentSideness.valueOf(parcel.readString()!!))
    override fun newArray(size: Int): Array<UploadFailed?> = arrayOfNulls(size)
}

/** Rebuilds DocumentProperties from a parcel (the rotation). */
class DocumentPropertiesCreator : Parcelable.Creator<DocumentProperties> {
    override fun createFromParcel(parcel: Parcel) = DocumentProperties(parcel.readInt())
    override fun newArray(size: Int): Array<DocumentProperties?> = arrayOfNulls(size)
}

/** The documents being uploaded together, and the error of the last attempt if any. */
class DocumentsUploadData(
    @JvmField val documents: List<Document>,
    @JvmField val error: UploadError?,
) : DocumentUploadState() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(documents.size)
        documents.forEach { it.writeToParcel(dest, flags) }
        dest.writeParcelable(error, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentsUploadData> = CompositeStateCreator()
    }
}

/** A document type chosen for a set: the set, the country and the accepted document types. */
class DataTypeSelection(
    @JvmField val type: DataTypeModel,
    @JvmField val country: String?,
    @JvmField val docTypes: Array<String>?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        dest.writeString(country)
        dest.writeStringArray(docTypes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataTypeSelection> = ItemDataCreator()
    }
}

/** The texts of a dialog: title, message and button. */
class DialogContent(
    @JvmField val title: String?,
    @JvmField val message: String?,
    @JvmField val action: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(action)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DialogContent> {
            override fun createFromParcel(parcel: Parcel) = DialogContent(parcel.readString(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<DialogContent?> = arrayOfNulls(size)
        }
    }
}

/** A dialog the document step shows. */
class EkycDialogState(@JvmField val content: DialogContent) : Parcelable, BaseEvent {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = content.writeToParcel(dest, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EkycDialogState> = SingleItemCreator()
    }
}

/** The document set a step falls back to (e.g. after a failed chip read). */
class LocationInfo(@JvmField val fallback: IdDocSetConfig?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(fallback, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationInfo> = WrapperStateCreator()
    }
}
