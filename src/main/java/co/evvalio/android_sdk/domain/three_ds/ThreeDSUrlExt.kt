package co.evvalio.android_sdk.domain.three_ds

fun String.extractBaseThreeDSUrl(
    session: String? = null
): String {
    // Each marker that is absent leaves the string unchanged, so "h/x/app/lookup" becomes "h/x".
    val base = this
        .substringBefore("/app/lookup")
        .substringBefore("/app/process")
        .substringBefore("/redirect")

    // Only append the segment when it is not purely numeric
    return if (session == null || session.all { it.isDigit() }) {
        base
    } else {
        // This skips the segment if it is already there, so it is never doubled.
        if (!base.endsWith(session)) "$base/$session" else base
    }
}
