package com.ixrevan.sns.internal.core.presentation.common;

import android.os.BaseBundle;

public final class BooleanArgument {
    public final String key;
    public final boolean defaultValue;

    public BooleanArgument(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * The key goes through withUniqueId before lookup, so whoever writes the argument must use the
     * same prefixed key. A missing bundle or key gives defaultValue.
     */
    public final boolean readArgument(BasePresenter basePresenter) {
        String key = this.key;
        BaseBundle arguments = basePresenter.fragment.getArguments();
        boolean defaultValue = this.defaultValue;
        return arguments != null ? arguments.getBoolean(basePresenter.withUniqueId(key), defaultValue) : defaultValue;
    }
}
