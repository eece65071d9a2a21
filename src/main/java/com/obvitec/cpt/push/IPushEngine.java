/*
 * Declares the operations a push provider must offer: reporting its name, registering tags and an
 * alias, requesting a token, reading the registration id, decoding launch intents, clearing
 * notifications and switching delivery on or off.
 */
package com.obvitec.cpt.push;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPushEngine {

    @NotNull
    String getEngineName();

    void queryAlias(@NotNull Context context);

    /**
     * Callbacks here and in setAlias and requestToken are nullable, so callers may fire and
     * forget.
     */
    void setTags(@NotNull Context context, @NotNull Set<String> tags,
                 @Nullable PushCallback callback);

    void setAlias(@NotNull Context context, @NotNull String alias,
                  @Nullable PushCallback callback);

    void requestToken(@NotNull Context context, @Nullable PushCallback callback);

    @NotNull
    String getRegistrationId(@NotNull Context context);

    /**
     * Fills {@code out} from a launch intent; returns whether it was handled.
     */
    boolean handleLaunchIntent(@Nullable Intent intent, @NotNull PushLaunchData out);

    void clearNotifications(@NotNull Context context);

    void setEnabled(@NotNull Context context, boolean enabled);
}
