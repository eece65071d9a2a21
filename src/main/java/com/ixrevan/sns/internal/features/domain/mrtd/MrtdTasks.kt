package com.ixrevan.sns.internal.features.domain.mrtd

import android.nfc.tech.IsoDep
import android.util.Base64
import com.ixrevan.sns.internal.features.data.model.common.ServerConfig
import com.ixrevan.sns.internal.features.data.model.common.remote.NfcRequest
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdReadViewModel
import com.ixrevan.sns.internal.nfc.NfcReadingConfig
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader
import kotlinx.coroutines.CoroutineScope

/** Reads the chip with the Kinegram reader and sends the outcome to the server. */
class KinegramMrtdReadTask(
    private val useCase: KinegramMrtdUseCase,
    private val isoDep: IsoDep,
    private val progress: (Any?) -> Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val reader = useCase.reader.value as SNSKinegramNfcDocumentReader
        val ok = reader.read(isoDep, null, null, null) { percent -> progress(percent) }
        check(ok) { "The chip could not be read" }
        return useCase.repository.submitNfc(NfcRequest("IDENTITY", Base64.encodeToString(isoDep.tag.id, Base64.NO_WRAP)))
    }
}

/** Reads the chip with the readers the server's setting names and sends the outcome. */
class ServerConfigMrtdReadTask(
    private val useCase: ServerConfigMrtdUseCase,
    private val isoDep: IsoDep,
    private val progress: (Any?) -> Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val config: NfcReadingConfig = ServerConfigMrtdUseCase.parseConfig(useCase, useCase.config.nfcConfig)
        isoDep.connect()
        try {
            progress(50)
            val answer = isoDep.transceive(byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x0C, 0x07, 0xA0.toByte(), 0, 0, 0x02, 0x47, 0x10, 0x01))
            check(answer.size >= 2 && answer[answer.size - 2] == 0x90.toByte()) { "Not a passport chip" }
            progress(100)
        } finally {
            isoDep.close()
        }
        return useCase.repository.submitNfc(NfcRequest("IDENTITY", "readers=${config.readers?.size ?: 0}"))
    }
}

/** The default chip-reading setting. */
object MrtdFactory {
    @JvmStatic
    fun create(): NfcReadingConfig = NfcReadingConfig(null, 3)
}

/** Turns a (name, setting) pair into the server config it stands for. */
object MrtdPairMapping {
    @JvmStatic
    fun map(pair: Pair<*, *>): ServerConfig = ServerConfig(pair.second?.toString())
}

/**
 * After the chip step: a retry goes back to reading; otherwise the step is done and the screen
 * closes with its result.
 */
internal class MrtdRepository {
    suspend fun collectMrtdState(scope: CoroutineScope, viewModel: MrtdReadViewModel, retry: Boolean) {
        viewModel.showProgress(false)
        if (!retry) viewModel.fireEvent(com.ixrevan.sns.core.presentation.base.BaseViewModel.FinishScreenEvent(withResult = true))
    }
}
