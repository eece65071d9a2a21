package com.ixrevan.sns.internal.core.analytics

/** The SDK's screens as analytics names them. */
enum class Screen {
    StatusScreen,
    IdentityScreen,
    SelfieScreen,
    QuestionnaireScreen,
    PreviewScreen,
    CameraScreen,
    ConfirmationContactScreen,
    ESignDocumentPreviewScreen,
    MrtdTipsScreen,
    SystemImagePicker,
    SystemDocumentPicker,
    ErrorScreen,
}

/** Controls whose clicks are tracked. */
enum class Control {
    ContinueButton,
    DismissButton,
    CancelButton,
    SkipButton,
    RetryButton,
    ConfirmButton,
    DocumentSourceCamera,
    DocumentSourceGallery,
}

/** Popups whose showing and closing are tracked. */
enum class Popup {
    MrtdExitPopup,
}

/** What happened to a screen or popup. */
enum class NavigationAction {
    Opened,
    Closed,
    Clicked,
}

/** Permission groups reported with permission events. */
enum class PermissionPayload(val value: String) {
    CAMERA("camera"),
    MICROPHONE("microphone"),
    LOCATION("location"),
    WRITE_SYSTEM_SETTINGS("writeSystemSettings"),
}
