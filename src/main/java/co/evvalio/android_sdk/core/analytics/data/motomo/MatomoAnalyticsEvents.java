/*
 * Fixed event-name strings for the SDK's Matomo tracking, each prefixed msdk_ and grouped by
 * action as view, click, select or remove; callers read the static constants directly, and the
 * private constructor leaves INSTANCE as the only object of this class.
 */
package co.evvalio.android_sdk.core.analytics.data.motomo;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * Constants for Matomo analytics event names.
 */
@StabilityInferred(parameters = 1)
public final class MatomoAnalyticsEvents {
    public static final int $stable = 0;

    /**
     * Bare view event; the other view names add a screen name after msdk_view_, so every value
     * stays distinct.
     */
    @NotNull public static final String MSDK_VIEW = "msdk_view";
    @NotNull public static final String MSDK_VIEW_PAYMENT_PAGE = "msdk_view_payment_page";
    @NotNull public static final String MSDK_VIEW_PAYMENT_TOKEN = "msdk_view_payment_token";
    @NotNull public static final String MSDK_VIEW_RESULT_PAGE = "msdk_view_result_page";
    @NotNull public static final String MSDK_CLICK_BUTTON_PAY = "msdk_click_button_pay";
    @NotNull public static final String MSDK_CLICK_BUTTON_CANCEL = "msdk_click_button_cancel";
    /**
     * The three card actions use select or remove in place of a view or click prefix.
     */
    @NotNull public static final String MSDK_SELECT_SAVED_CARD = "msdk_select_saved_card";
    @NotNull public static final String MSDK_SELECT_NEW_CARD = "msdk_select_new_card";
    @NotNull public static final String MSDK_REMOVE_SAVED_CARD = "msdk_remove_saved_card";
    @NotNull public static final String MSDK_VIEW_AUTHORIZE = "msdk_view_authorize";
    @NotNull public static final String MSDK_VIEW_STATUS = "msdk_view_status";
    @NotNull public static final MatomoAnalyticsEvents INSTANCE = new MatomoAnalyticsEvents();

    private MatomoAnalyticsEvents() {
    }
}
