package com.ixrevan.sns.internal.core.common

import androidx.fragment.app.Fragment
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.domain.ServiceLocator

/**
 * What the SDK activity does for its screens: dependencies, navigation, progress and errors.
 */
interface AppListener {
    val serviceLocator: ServiceLocator

    /** Opens a screen on top of the current one. */
    fun navigateTo(fragment: Fragment, tag: String)

    /** Closes the given screen (and the SDK when it was the last one). */
    fun closeScreen(fragment: Fragment)

    fun showProgress(show: Boolean)

    /** Shows an error that happened in the given document set. */
    fun showError(error: Any, idDocSetType: String)
}

/**
 * Opens a screen for a document set. requestCode is kept with the screen's arguments; screen and
 * payload describe it for analytics.
 */
fun AppListener.showFragment(
    fragment: Fragment?,
    requestCode: Int,
    idDocSetType: String,
    screen: Screen,
    payload: Map<String, Any?>,
) {
    fragment ?: return
    val args = fragment.arguments ?: android.os.Bundle()
    args.putInt("sns_request_code", requestCode)
    args.putString("sns_id_doc_set_type", idDocSetType)
    fragment.arguments = args
    serviceLocator.analytics.screenOpened(screen, idDocSetType, payload)
    navigateTo(fragment, screen.name)
}
