/*
 * Base for the MRTD use cases. It keeps the applicant and common repositories that subclasses pass
 * in. It declares readMrtd, a suspending read of an IsoDep tag that reports through the callback.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import android.nfc.tech.IsoDep;

import com.ixrevan.sns.internal.core.presentation.nfc.NfcReadContinuation;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;

import kotlin.jvm.functions.Function1;

public abstract class MrtdUseCaseBase {
    public final CommonRepository commonRepository;
    public final ApplicantRepository repository;

    public MrtdUseCaseBase(ApplicantRepository applicantRepository, CommonRepository commonRepository) {
        this.repository = applicantRepository;
        this.commonRepository = commonRepository;
    }

    /**
     * Follows the coroutine convention: it returns either a result or the suspension marker. Both
     * shown subclasses produce this through withContext on the IO dispatcher.
     */
    public abstract Object readMrtd(IsoDep isoDep, Function1 callback, NfcReadContinuation continuation);
}
