package co.evvalio.android_sdk.core.analytics.domain

/**
 * Interface for error tracking and crash reporting services.
 */
interface ErrorAnalytics {
    
    /**
     * Captures an exception and reports it to the error tracking service.
     * 
     * @param throwable The exception to capture and report
     */
    fun captureException(throwable: Throwable)
    
    /**
     * Logs an error message to the error tracking service.
     * 
     * @param message The error message
     * @param data Optional additional data to include with the error log (key-value pairs)
     */
    fun logError(message: String, data: Map<String, Any>? = null)
    
    /**
     * Adds a breadcrumb to the error tracking service.
     * 
     * @param message The breadcrumb message
     * @param category The category of the breadcrumb
     * @param level The severity level of the breadcrumb
     * @param data Optional additional data to include with the breadcrumb
     */
    fun addBreadcrumb(
        message: String,
        category: String,
        level: BreadcrumbLevel = BreadcrumbLevel.INFO,
        data: Map<String, Any>? = null
    )
    
    /**
     * Closes any open connections or resources associated with the error tracking service.
     */
    fun close()
    
    /**
     * Initializes the error tracking service with the provided configuration.
     * 
     * @param sessionId The payment session the errors belong to
     * @param apiEnvironment The environment name
     */
    fun init(sessionId: String, apiEnvironment: String)
    
    /**
     * Sets the merchant ID context for error tracking.
     * 
     * @param merchantId The unique identifier for the merchant
     */
    fun setMerchantId(merchantId: String) {
        // Default implementation does nothing
    }
}
