/*
 * Converts SDK Warning objects into domain warnings, and domain warnings into DTOs.
 */
package co.evvalio.android_sdk.data.three_ds.mapper

import androidx.compose.runtime.internal.StabilityInferred
import co.evvalio.android_sdk.data.three_ds.model.ThreeDSSecurityWarningDto
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSecurityWarningDO
import com.alrovan.ipworks3ds.sdk.Warning
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class ThreeDSWarningDataMapper @Inject constructor() {
    fun mapFrom(warning: Warning): ThreeDSSecurityWarningDO {
        // getID becomes code and getMessage becomes message.
        return ThreeDSSecurityWarningDO(
            code = warning.getID(),
            message = warning.getMessage(),
        )
    }

    fun mapTo(warningDO: ThreeDSSecurityWarningDO): ThreeDSSecurityWarningDto {
        // For the DTO, code is renamed to id and message to description.
        return ThreeDSSecurityWarningDto(
            id = warningDO.code,
            description = warningDO.message,
        )
    }
}
