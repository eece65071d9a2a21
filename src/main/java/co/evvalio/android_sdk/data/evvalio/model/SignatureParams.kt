package co.evvalio.android_sdk.data.evvalio.model

import co.evvalio.android_sdk.data.common.encoder.Algorithm

/**
 * Gateway requests are signed with SHA-256 over their top-level values in key order.
 */
fun getDefaultParams(): SignatureParam = SignatureParam(algorithm = Algorithm.SHA_256, sortParams = true)
