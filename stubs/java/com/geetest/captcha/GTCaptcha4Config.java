/* Stand-in for the Geetest v4 captcha (com.geetest.captcha, not served here): client settings. */
package com.geetest.captcha;

/**
 * How the captcha dialog behaves. Debug mode, language and time-out only shape the real
 * service's web page, which the stand-in does not load.
 */
public final class GTCaptcha4Config {
    final boolean canceledOnTouchOutside;
    final GTCaptcha4Client.OnDialogShowListener dialogShowListener;

    private GTCaptcha4Config(Builder builder) {
        canceledOnTouchOutside = builder.canceledOnTouchOutside;
        dialogShowListener = builder.dialogShowListener;
    }

    /** Builds a config. */
    public static final class Builder {
        private boolean canceledOnTouchOutside = true;
        private GTCaptcha4Client.OnDialogShowListener dialogShowListener;

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setLanguage(String language) {
            return this;
        }

        public Builder setTimeOut(int timeOutMs) {
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            canceledOnTouchOutside = canceled;
            return this;
        }

        public Builder setDialogShowListener(GTCaptcha4Client.OnDialogShowListener listener) {
            dialogShowListener = listener;
            return this;
        }

        public GTCaptcha4Config build() {
            return new GTCaptcha4Config(this);
        }
    }
}
