/*
 * Holds one labelled bucket count of a distribution, tagged with the tone it is drawn in.
 */
package com.obvitec.cpt.ui.quote.model

data class BucketItem(
    val label: String,
    val count: Int,
    val tone: DistributionTone
)
