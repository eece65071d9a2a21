package com.sp.shuftipro_sdk.models

/** A document type shown with its icon and translated name. */
data class IconTextModel(
    var icon: Int = 0,
    var text: String = "",
    var value: String = ""
)
