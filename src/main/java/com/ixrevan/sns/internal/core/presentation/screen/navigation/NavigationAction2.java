package com.ixrevan.sns.internal.core.presentation.screen.navigation;

import android.os.Parcelable;

/**
 * A screen of a verification host's screen stack (phone input, email input, status).
 */
public interface NavigationAction2 extends Parcelable {
}
