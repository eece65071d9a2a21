package com.ixrevan.sns.internal.features.domain

import android.os.Parcel
import android.os.Parcelable
import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteStatus
import java.util.concurrent.ConcurrentHashMap

/** A document set's review status, by set type (the status list of the applicant). */
class EkycViewModel(@JvmField val type: String?, @JvmField val status: RemoteStatus?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            status.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EkycViewModel> = SubmitDataCreator()
    }
}

/** Uploads of several documents at once: each one's progress, and who is told. */
class UploadSession(@JvmField val listener: UploadListener?) {
    @JvmField
    val progressByDocument: MutableMap<Document, Int> = ConcurrentHashMap()

    /** The mean progress of the documents, 0 to 100. */
    fun overallProgress(): Int = if (progressByDocument.isEmpty()) 0 else progressByDocument.values.sum() / progressByDocument.size

    fun reporter(document: Document): UploadProgressReporter = UploadProgressReporter(document, this).also {
        progressByDocument[document] = 0
    }
}

/** The results of applicant actions, by action id. */
object ActionResults {
    @JvmStatic
    fun create(): MutableMap<String, Any?> = LinkedHashMap()
}

/** Turns a document-set type into the name the server's strings use for it. */
object DataTypeConverter {
    @JvmStatic
    fun convert(type: DataTypeModel): String = type.value.lowercase()
}

/** Which document the user wants for a country. */
data class DocumentRequest(val countryCode: String, val documentType: String)

/** The documents available for a request: resultId names the list to load, when there is one. */
data class DocumentResult(val countryCode: String, val documentType: String, val resultId: String?, val docTypes: List<String>)
