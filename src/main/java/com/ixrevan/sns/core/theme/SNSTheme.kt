package com.ixrevan.sns.core.theme

/** Colour slots of the SDK theme, by their key in a JSON customization. */
enum class SNSColorElement(val value: String) {
    BOTTOM_SHEET_BACKGROUND("bottomSheetBackground"),
    CONTENT_WEAK("contentWeak"),
    ALERT_TINT("alertTint"),
    PRIMARY_BUTTON_BACKGROUND("primaryButtonBackground"),
}

/** Size slots of the SDK theme. */
enum class SNSMetricElement(val value: String) {
    BOTTOM_SHEET_CORNER_RADIUS("bottomSheetCornerRadius"),
    BUTTON_CORNER_RADIUS("buttonCornerRadius"),
}

/** A theme supplied by the host app. */
interface SNSCustomizationTheme

/** A host app's customization given as JSON: its theme. */
class SNSJsonCustomization(val theme: SNSCustomizationTheme?)
