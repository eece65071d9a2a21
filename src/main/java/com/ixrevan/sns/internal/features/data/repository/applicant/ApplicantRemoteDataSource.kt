package com.ixrevan.sns.internal.features.data.repository.applicant

/** Where applicant data comes from. */
interface ApplicantDataSource

/** The applicant's server APIs. */
class ApplicantRemoteDataSource(
    val applicantApi: ApplicantApi,
    val resourceApi: ApplicantResourceApi,
    val api: EkycApi,
) : ApplicantDataSource
