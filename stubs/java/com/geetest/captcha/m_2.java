/*
 * Stand-in for the Geetest v4 captcha (com.geetest.captcha, not served here): the SDK's internal
 * class whose field e the app reads to tell whether verifyWithCaptcha started a verification.
 */
package com.geetest.captcha;

/**
 * e changes each time verifyWithCaptcha opens a captcha; a call that opens none leaves it alone.
 */
public final class m_2 {
    public static volatile long e;

    private m_2() {
    }
}
