/*
 * Wraps an Analytics instance for one screen and document set. Its instance methods forward to
 * click, screenOpened or popup with the screen and document set passed by the caller, and the
 * static helpers do the same for Java callers, some of them adding a "source" entry to the
 * payload. AnalyticsEventBuilder collects a screen and a list of actions and then reports each
 * action through the process-wide Analytics.current.
 */
package com.ixrevan.sns.internal.core.analytics

/**
 * A screen's view of analytics: the screen it reports as, its document set, and extra
 * parameters sent with each event.
 */
class AnalyticsDelegate(
    @JvmField val analytics: Analytics,
    @JvmField val screen: Screen,
    @JvmField val idDocSetType: String,
) {
    /**
     * An alias for analytics; both fields refer to the same instance, just as source does for
     * screen, and extras is always empty.
     */
    @JvmField
    val dispatcher: Analytics = analytics

    /** The screen events come from. */
    @JvmField
    val source: Screen = screen

    @JvmField
    val extras: Map<String, Any?> = emptyMap()

    /**
     * The instance methods report the screen and document set given as arguments, not the
     * delegate's own fields; only trackControl and the companion helpers read those fields.
     */
    fun logClick(screen: Screen, idDocSetType: String, control: Control, payload: Map<String, Any?>) =
        analytics.click(screen, idDocSetType, control, null, payload)

    fun logScreenOpen(screen: Screen, idDocSetType: String, payload: Map<String, Any?>) =
        analytics.screenOpened(screen, idDocSetType, payload)

    fun trackPopupShown(screen: Screen, flowType: String, popup: Popup, params: Map<String, Any?>) =
        analytics.popup(screen, flowType, popup, NavigationAction.Opened, params)

    fun trackPopupDismissed(screen: Screen, flowType: String, popup: Popup, params: Map<String, Any?>) =
        analytics.popup(screen, flowType, popup, NavigationAction.Closed, params)

    fun trackControlClick(screen: Screen, flowType: String, control: Control, params: Map<String, Any?>, popup: Popup?) =
        analytics.click(screen, flowType, control, popup, params)

    companion object {
        // The "source" pair is added last, so it replaces any "source" already in params. For
        // example, params {"source": "x"} from the status screen becomes {"source":
        // "StatusScreen"}.
        @JvmStatic
        fun trackScreenEvent(delegate: AnalyticsDelegate, screen: Screen, source: Screen, control: Control, params: Map<String, Any?>?) =
            delegate.analytics.click(screen, delegate.idDocSetType, control, null, params.orEmpty() + ("source" to source.name))

        @JvmStatic
        fun trackScreenEvent(delegate: AnalyticsDelegate, screen: Screen, source: Screen, params: Map<String, Any?>?) =
            delegate.analytics.screenOpened(screen, delegate.idDocSetType, params.orEmpty() + ("source" to source.name))

        // Sends no document set, and the source screen is reported as the event's screen.
        @JvmStatic
        fun trackPopupEvent(dispatcher: Analytics, source: Screen, control: Control, params: Map<String, Any?>?, popup: Popup) =
            dispatcher.click(source, null, control, popup, params)

        // Popup helpers send no document set; a null extras map becomes an empty payload when the
        // event is built.
        @JvmStatic
        fun trackPopupShown(analytics: Analytics, screen: Screen, extras: Map<String, Any?>?, popup: Popup) =
            analytics.popup(screen, null, popup, NavigationAction.Opened, extras)

        @JvmStatic
        fun trackPopupClosed(analytics: Analytics, screen: Screen, extras: Map<String, Any?>?, popup: Popup) =
            analytics.popup(screen, null, popup, NavigationAction.Closed, extras)

        @JvmStatic
        fun trackClick(delegate: AnalyticsDelegate, screen: Screen, idDocSetType: String, control: Control, params: Map<String, Any?>?) =
            delegate.analytics.click(screen, idDocSetType, control, null, params)
    }
}

/** Tracks a click on a control of the delegate's screen. */
fun AnalyticsDelegate.trackControl(control: Control) = analytics.click(screen, idDocSetType, control, null, null)

/** Builds one navigation event (screen, document set, actions, payload) and sends it. */
class AnalyticsEventBuilder {
    private var screen: Screen? = null
    private var idDocSetType: String? = null
    val actions: MutableList<NavigationAction> = ArrayList()
    var payload: Map<String, Any?> = emptyMap()

    // The document set may be any object and is stored as its string form, so null stays null.
    fun screen(screen: Screen, idDocSetType: Any?, source: Screen?): AnalyticsEventBuilder {
        this.screen = screen
        this.idDocSetType = idDocSetType?.toString()
        return this
    }

    /** Sends the event through the running SDK's analytics; nothing happens without one. */
    fun send(immediately: Boolean) {
        // Returns silently when no Analytics instance is registered or no screen has been set, so
        // events built too early are lost.
        val analytics = Analytics.current ?: return
        val screen = screen ?: return
        // Each action yields one event: Closed reports screenClosed and every other action,
        // including Clicked, reports screenOpened. For example, [Opened, Closed] sends two events
        // with the same payload.
        actions.forEach { action ->
            if (action == NavigationAction.Closed) analytics.screenClosed(screen, idDocSetType, payload)
            else analytics.screenOpened(screen, idDocSetType, payload)
        }
    }
}
