/*
 * Holds one ApplicantApi, set once by the constructor and exposed as a public final field.
 */
package com.ixrevan.sns.internal.features.data.repository.esign;

import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantApi;

public final class EsignRepositoryHolder {

    public final ApplicantApi applicantRepository;

    public EsignRepositoryHolder(ApplicantApi applicantApi) {
        this.applicantRepository = applicantApi;
    }
}
