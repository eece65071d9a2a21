/*
 * Reads an MRTD over an IsoDep NFC connection with a Kinegram document reader. The reader is built
 * from the URL, access key and client id in MrtdReaderConfig. Reader errors go through
 * MrtdErrorLogger to the debug log under the tag "ReadMRTDUseCase". readMrtd moves the work onto
 * the IO dispatcher and runs a KinegramMrtdReadTask, which gets this use case, the tag and the
 * caller's callback.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import android.nfc.tech.IsoDep;

import com.ixrevan.sns.internal.core.presentation.nfc.NfcReadContinuation;
import com.ixrevan.sns.internal.features.data.model.common.MrtdReaderConfig;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.log.AppLogs;
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader;
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReaderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class KinegramMrtdUseCase extends MrtdUseCaseBase {
    public static final int STABLE = 0;
    public final MrtdReaderConfig config;
    public final Lazy reader;

    public KinegramMrtdUseCase(ApplicantRepository applicantRepository, CommonRepository commonRepository, MrtdReaderConfig mrtdReaderConfig) {
        super(applicantRepository, commonRepository);
        this.config = mrtdReaderConfig;
        // The reader is built on the first getValue call, not here. Config is assigned on the line
        // above, so createReader always sees it.
        this.reader = LazyKt.lazy(() -> createReader(this));
    }

    public static final SNSKinegramNfcDocumentReader createReader(KinegramMrtdUseCase mrtdUseCase) {
        SNSKinegramNfcDocumentReaderFactory factory = SNSKinegramNfcDocumentReaderFactory.INSTANCE;
        MrtdReaderConfig config = mrtdUseCase.config;
        // The MrtdErrorLogger int constructor ignores its argument, so 0 carries no meaning.
        return factory.create(config.kinegramUrl, config.kinegramAccessKey, config.kinegramClientId, new MrtdErrorLogger(0));
    }

    /**
     * Returns Unit so that MrtdErrorLogger.invoke can return it as the Function2 result.
     */
    public static final Unit logReaderError(String message, Throwable error) {
        AppLogs.instance.logger.d("ReadMRTDUseCase", message, error);
        return Unit.INSTANCE;
    }

    @Override
    public final Object readMrtd(IsoDep isoDep, Function1 callback, NfcReadContinuation continuation) {
        // withContext returns either the task's result or the coroutine suspension marker, and
        // resumes the continuation when it is done.
        return BuildersKt.withContext(Dispatchers.getIO(), new KinegramMrtdReadTask(this, isoDep, callback), continuation);
    }
}
