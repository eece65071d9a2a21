/*
 * Starts and stops the video chat service through one shared instance. launch sends an explicit
 * intent to SNSVideoChatService with the start action, the session and an optional token, and
 * starts it as a foreground service. stop sends a broadcast with the close action, limited to this
 * app's package.
 */
package com.ixrevan.sns.internal.features.presentation.videoident.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.ixrevan.sns.internal.core.common.SNSSession;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SNSVideoChatServiceLauncher {

    @NotNull
    public static final SNSVideoChatServiceLauncher INSTANCE = new SNSVideoChatServiceLauncher();

    private SNSVideoChatServiceLauncher() {
    }

    public final void launch(@NotNull Context context, @NotNull SNSSession session, @Nullable String token) {
        Intent intent = new Intent(context, (Class<?>) SNSVideoChatService.class);
        intent.setAction("com.ixrevan.sns.internal.features.presentation.videoident.ACTION_START_FOREGROUND");
        intent.putExtra("sns_extra_session", session);
        // A null token is stored as a null extra rather than being left out.
        intent.putExtra("sns_extra_token", token);
        // ContextCompat calls startForegroundService on API 26 and later and startService on older
        // versions. On 26 and later, the service must then call startForeground promptly or the
        // system raises an error.
        ContextCompat.startForegroundService(context, intent);
    }

    public final void stop(@NotNull Context context) {
        Intent intent = new Intent("com.ixrevan.sns.internal.features.presentation.videoident.ACTION_INTERNAL_CLOSE");
        // setPackage limits delivery to receivers in this app that are registered for the close
        // action.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
