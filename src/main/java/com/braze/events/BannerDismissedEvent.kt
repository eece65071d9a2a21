/*
 * Holds one placement ID string, compared and hashed by value as a data class.
 */
package com.braze.events

data class BannerDismissedEvent(val placementId: String)
