package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.ConfigUtil;

/**
 * The platform of the default trade environment (used without an account), as text. Read again on
 * every call.
 */
public final class GuestPlatformText {
    public static String get() {
        return String.valueOf(ConfigUtil.getInstance().getDefaultTradeEnv().getPlatform());
    }
}
