package com.ixrevan.sns.internal.core.presentation.screen.navigation;

import android.os.Parcelable;

/**
 * A screen of a verification host's screen stack (phone input, email input, status).
 */
public interface HostScreen extends Parcelable {
}
