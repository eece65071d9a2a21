package co.evvalio.android_sdk.ui.instant_bank_transfer

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import co.evvalio.android_sdk.logger.Logger

private const val TAG = "InstantBankTransferWebView"

/**
 * The bank's payment pages in a WebView under a close button. Every page the WebView starts to load
 * is reported to [onUrlChanged], so the caller can spot the return URLs; the close button calls
 * [onWebViewCancel].
 */
@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
@Composable
internal fun InstantBankTransferWebView(
    url: String,
    onUrlChanged: (String) -> Unit,
    onWebViewCancel: () -> Unit,
    logger: Logger,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        IconButton(
            onClick = onWebViewCancel,
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.End),
            content = cancelIconContent,
        )
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    setOnTouchListener(InstantBankTransferTouchListener())
                    webViewClient = object : WebViewClient() {
                        override fun onPageStarted(view: WebView?, pageUrl: String?, favicon: Bitmap?) {
                            logger.debug(TAG, "Page started: $pageUrl")
                            pageUrl?.let(onUrlChanged)
                        }
                    }
                    loadUrl(url)
                }
            },
        )
    }
}

/**
 * Keeps the sheet around the WebView from taking its scroll gestures; the WebView itself still
 * handles the event.
 */
internal fun onWebViewTouch(v: View, event: MotionEvent): Boolean {
    if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE) {
        v.parent?.requestDisallowInterceptTouchEvent(true)
    }
    return false
}
