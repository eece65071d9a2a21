package co.evvalio.android_sdk.core.deeplink

import android.net.Uri
import co.evvalio.android_sdk.logger.Logger
import java.lang.ref.WeakReference

/**
 * Deep link coordinator that routes payment callback
 * deep links to the active payment session.
 */
object EvvalioSDKDeepLinkCoordinator {
    private const val TAG = "DeepLinkCoordinator"
    
    // Weak reference to avoid memory leaks
    private var activeSessionCallback: WeakReference<DeepLinkCallback>? = null
    /**
     * Stays null until initialize, and every log call is skipped before then.
     */
    private var logger: Logger? = null
    
    /**
     * Initialize the coordinator with necessary dependencies.
     */
    fun initialize(logger: Logger) {
        this.logger = logger
        this.logger?.debug(TAG, "Deep link coordinator initialized")
    }
    
    /**
     * Register a payment session to receive deep link callbacks.
     */
    fun registerSession(callback: DeepLinkCallback) {
        logger?.debug(TAG, "Registering payment session for deep link callbacks")
        // Replaces any earlier registration, so only the most recent session receives deep links.
        activeSessionCallback = WeakReference(callback)
    }
    
    /**
     * Unregister the active payment session.
     */
    fun unregisterSession() {
        logger?.debug(TAG, "Unregistering payment session")
        // Clears whichever session is registered, even one that replaced the caller's.
        activeSessionCallback = null
    }
    
    /**
     * Handle an incoming deep link and route it to the active payment session.
     * 
     * @return true if the deep link was handled, false otherwise
     */
    fun handleDeepLink(uri: Uri): Boolean {
        logger?.debug(TAG, "Deep link received: $uri")
        
        // The referent may already be collected without unregisterSession; that case is treated as
        // no session.
        val callback = activeSessionCallback?.get()
        if (callback != null) {
            logger?.debug(TAG, "Forwarding deep link to active payment session")
            // Runs synchronously on the calling thread before true is returned.
            callback.onDeepLinkReceived(uri)
            return true
        }
        
        logger?.warning(TAG, "No active payment session to handle deep link")
        return false
    }
    
    /**
     * Check if there's an active payment session.
     */
    fun hasActiveSession(): Boolean {
        // The answer can change before a later handleDeepLink if the session is collected
        // meanwhile.
        return activeSessionCallback?.get() != null
    }
}
