package com.ixrevan.sns.internal.features.domain

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.IdentityType
import com.ixrevan.sns.internal.features.data.model.common.PhoneInputType
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantResourceUploadResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantWithIdDocsStatus
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository2
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import java.io.File
import java.util.Locale

/** The documents a country offers for a document set. */
class DocumentUseCase(private val serviceLocator: ServiceLocator) {
    suspend operator fun invoke(request: DocumentRequest): DocumentResult? {
        val applicant = runCatching { serviceLocator.commonRepository.value.getApplicant() }.getOrNull() ?: return null
        val required = applicant.requiredIdDocs.firstOrNull { request.documentType.startsWith(it.type) }
        val countries = required?.countries
        if (countries != null && countries.isNotEmpty() && request.countryCode !in countries) return null
        val types = required?.docTypes ?: IdentityType.entries.map { it.value }
        return DocumentResult(request.countryCode, request.documentType, request.documentType, types)
    }
}

/** The capture settings of documents: which need a back side. */
class DocumentSettingsProvider(private val serviceLocator: ServiceLocator) {
    fun isTwoSided(docType: String?): Boolean = docType == IdentityType.ID_CARD.value || docType == IdentityType.DRIVERS.value ||
        docType == IdentityType.RESIDENCE_PERMIT.value
}

/** The applicant's review and document status, fresh from the server. */
class DocumentStatusProvider(private val commonRepository: CommonRepository) {
    suspend fun status(): ApplicantWithIdDocsStatus = commonRepository.getApplicantStatus()
}

/** Uploads the files of one document (one per side), reporting progress. */
class DocumentSubmitter(
    private val document: Document,
    private val applicantRepository: ApplicantRepository,
    private val dynamicRepository: DynamicRepository,
) {
    suspend fun submit(files: List<Pair<Document, File>>, listener: UploadListener?): List<ApplicantResourceUploadResponse> {
        val session = UploadSession(listener)
        return files.map { (doc, file) -> applicantRepository.uploadDocument(doc, file, session.reporter(doc)) }
    }

    fun document(): Document = document
}

/** Where a phone step starts: the country and its dial code. */
data class CountryState(
    @JvmField val countryCode: String,
    @JvmField val dialCode: String,
    @JvmField val countries: List<CountryItem> = emptyList(),
)

/** The phone a step starts with, and whether it may be edited. */
class PhoneResolution(@JvmField val phone: String?, @JvmField val locked: Boolean)

/** Decides the starting phone of a phone step. */
open class PhoneInteractor {
    companion object {
        /** A locked phone of the applicant is kept as it is; otherwise it is only a suggestion. */
        @JvmStatic
        fun resolve(input: PhoneInputType?, country: CountryState?): PhoneResolution =
            PhoneResolution(input?.phone?.removePrefix("+"), input?.phoneLocked == true)
    }
}

/** The phone settings of the default phone step. */
class PhoneConfig : PhoneInteractor()

/** The countries (with dial codes) for phone entry, the applicant's country first. */
class PhoneRequestUseCase(
    private val commonRepository: CommonRepository,
    private val dynamicRepository: DynamicRepository,
) {
    suspend fun fetchCountries(isPhoneRequired: Boolean): Result<CountryState> = runCatching {
        val applicant = commonRepository.getApplicant()
        val countries = Locale.getISOCountries().map { CountryItem(it, Locale("", it).displayCountry) }
        val code = applicant.country?.let { iso3 -> countries.firstOrNull { Locale("", it.code).isO3Country == iso3 || it.code == iso3 } }?.code
            ?: Locale.getDefault().country.ifEmpty { "DE" }
        CountryState(code, DialCodes.of(code), countries)
    }
}

/** Dial codes of the countries phone entry offers. */
internal object DialCodes {
    private val codes = mapOf(
        "DE" to "49", "AT" to "43", "CH" to "41", "FR" to "33", "IT" to "39", "ES" to "34", "GB" to "44", "US" to "1",
        "CN" to "86", "HK" to "852", "TW" to "886", "SG" to "65", "JP" to "81", "KR" to "82", "IN" to "91", "RU" to "7",
        "AE" to "971", "AU" to "61", "CA" to "1", "NL" to "31", "BE" to "32", "PL" to "48", "BR" to "55", "MX" to "52",
    )

    fun of(country: String): String = codes[country.uppercase()]
        ?: PhoneNumberUtil.getInstance().getCountryCodeForRegion(country.uppercase()).takeIf { it != 0 }?.toString() ?: "1"
}

/** Saves the applicant's phone. */
class PhoneVerificationUseCase(
    private val commonRepository: CommonRepository,
    private val applicantRepository: ApplicantRepository2,
) {
    suspend fun execute(phone: String): Result<Unit> = runCatching { applicantRepository.updatePhone(phone) }
}

/** What the selfie step asks for: a photo, or a video when the step says so. */
class SelfieRequirementsUseCase(private val serviceLocator: ServiceLocator) {
    fun videoRequired(videoRequired: String?): Boolean = videoRequired == "enabled" || videoRequired == "true"
}
