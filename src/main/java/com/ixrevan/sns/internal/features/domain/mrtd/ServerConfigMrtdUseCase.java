/*
 * Reads an MRTD over IsoDep using a ServerConfig. The repositories come from the ServiceLocator's
 * lazy holders. readMrtd switches to the IO dispatcher and runs a ServerConfigMrtdReadTask.
 * parseConfig turns a config string into an NfcReadingConfig: the parsed list when one is found,
 * otherwise a fallback.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import android.nfc.tech.IsoDep;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.core.presentation.nfc.NfcReadContinuation;
import com.ixrevan.sns.internal.features.data.model.common.ServerConfig;
import com.ixrevan.sns.internal.log.AppLogs;
import com.ixrevan.sns.internal.nfc.NfcConfigParser;
import com.ixrevan.sns.internal.nfc.NfcReadingConfig;
import com.ixrevan.sns.internal.nfc.NfcRegistry;

import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ServerConfigMrtdUseCase extends MrtdUseCaseBase {
    public final ServerConfig config;

    public ServerConfigMrtdUseCase(ServiceLocator serviceLocator, ServerConfig serverConfig) {
        // getValue resolves both repositories at construction time, so they exist before any read
        // starts.
        super(serviceLocator.applicantRepository.getValue(), serviceLocator.commonRepository.getValue());
        this.config = serverConfig;
    }

    @Override
    public final Object readMrtd(IsoDep isoDep, Function1 callback, NfcReadContinuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ServerConfigMrtdReadTask(this, isoDep, callback), continuation);
    }

    // Falls back to the default config when the value is missing, empty or cannot be parsed.
    public static final NfcReadingConfig parseConfig(ServerConfigMrtdUseCase useCase, String value) {
        NfcReadingConfig result;
        try {
            List list;
            // A null value skips parsing and becomes an empty list, which then takes the fallback
            // branch below.
            if (value != null) {
                Map registry = NfcRegistry.entries;
                list = NfcConfigParser.parse(value);
            } else {
                list = CollectionsKt.emptyList();
            }
            // A non-empty list gives NfcReadingConfig(list, 1). An empty list gives
            // NfcReadingConfig(null, 3). For example, a null value leads to an empty list and then
            // to (null, 3).
            result = !list.isEmpty() ? new NfcReadingConfig(list, 1) : new NfcReadingConfig(null, 3);
        } catch (Throwable error) {
            AppLogs.instance.logger.d("ReadMRTDUseCase", "Failed to parse server config", error);
            result = new NfcReadingConfig(null, 3);
        }
        return result;
    }
}
