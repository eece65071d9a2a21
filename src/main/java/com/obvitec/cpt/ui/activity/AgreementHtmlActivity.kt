/*
 * Shows an agreement passed as HTML in an intent extra inside a WebView themed to the app colors.
 * start packs the title and HTML into the intent, and initView applies the title. initData
 * recolors hard-coded black text to the theme text color, wraps the body in a page using the theme
 * background and text colors, and loads it as data with JavaScript and DOM storage turned off.
 */
package com.obvitec.cpt.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.util.FormatUtil
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

class AgreementHtmlActivity : AppActivity() {

    companion object {
        private const val INTENT_KEY_HTML = "agreement_html"
        private const val INTENT_KEY_TITLE = "agreement_title"

        @JvmStatic
        fun start(context: Context, title: String?, html: String?) {
            val intent = Intent(context, AgreementHtmlActivity::class.java)
            intent.putExtra(INTENT_KEY_TITLE, title)
            intent.putExtra(INTENT_KEY_HTML, html)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }


        /**
         * Wraps body in a page with a device-width viewport. The colors go into !important rules
         * on html and body, so they set the page defaults, but inline styles inside body still win
         * for their own elements.
         */
        fun buildHtml(backgroundColor: String, textColor: String, body: String): String {
            return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                "<style>html,body{margin:0;padding:16px;background-color:$backgroundColor !important;" +
                "color:$textColor !important;font-size:15px;line-height:24px;word-break:break-word;}</style>" +
                "</head><body>$body</body></html>"
        }

        /**
         * Rewrites color declarations set to black (#000000, #000, rgb(0,0,0) or black, in any
         * case and with spaces allowed around the colon) to the given color. The lookbehind skips
         * longer names such as background-color, so backgrounds are left alone. For example,
         * "color: #000" becomes "color:rgba(51,51,51,1.0)" for that input.
         */
        fun replaceBlackColor(html: String, color: String): String {
            var result = html
            result = result.replace(Regex("(?i)(?<![\\w-])color\\s*:\\s*#000000\\b"), "color:${color}")
            result = result.replace(Regex("(?i)(?<![\\w-])color\\s*:\\s*#000\\b"), "color:${color}")
            result = result.replace(Regex("(?i)(?<![\\w-])color\\s*:\\s*rgb\\(\\s*0\\s*,\\s*0\\s*,\\s*0\\s*\\)"), "color:${color}")
            result = result.replace(Regex("(?i)(?<![\\w-])color\\s*:\\s*black\\b"), "color:${color}")
            return result
        }

        fun toRgba(color: Int): String {
            // Alpha is turned into a 0–1 fraction for CSS, so 0x80112233 gives
            // rgba(17,34,51,0.5019608) and an opaque color gives alpha 1.0.
            val alpha = Color.alpha(color) / 255f

            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)

            return "rgba($red,$green,$blue,$alpha)"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cpt_activity_agreement_html
    }

    override fun initView() {
        val title = intent.getStringExtra(INTENT_KEY_TITLE)
        if (!title.isNullOrEmpty()) {
            setTitle(title)
        }
    }

    override fun initData() {
        val webView = findViewById<WebView>(R.id.wv_agreement_html)
        webView.settings.javaScriptEnabled = false
        webView.settings.domStorageEnabled = false
        val bgColor = ContextCompat.getColor(this@AgreementHtmlActivity, R.color.common_activity_bg)
        val textColor = ContextCompat.getColor(this@AgreementHtmlActivity, R.color.text_conventional_1)
        webView.setBackgroundColor(bgColor)
        var html = intent.getStringExtra(INTENT_KEY_HTML) ?: ""
        // Black text is recolored only when there is content; an empty extra still produces a page
        // painted with the theme background.
        if (html.isNotEmpty()) {
            html = FormatUtil.changeHtmlColor(replaceBlackColor(html, toRgba(textColor)))
        }
        val bgColorCss = toRgba(bgColor)
        val textColorCss = toRgba(textColor)
        html = buildHtml(bgColorCss, textColorCss, html)
        JSHookAop.loadDataWithBaseURL(
            webView,
            null,
            html,
            "text/html; charset=utf-8",
            "utf-8",
            null
        )
        webView.loadDataWithBaseURL(
            null,
            html,
            "text/html; charset=utf-8",
            "utf-8",
            null
        )
    }

    override fun onDestroy() {
        val webView = findViewById<WebView>(R.id.wv_agreement_html)
        if (webView != null) {
            // The page is cleared and the WebView destroyed before super.onDestroy runs; the null
            // check covers the case where the view is not found.
            JSHookAop.loadUrl(webView,"about:blank")
            webView.loadUrl("about:blank")
            webView.destroy()
        }
        super.onDestroy()
    }
}
