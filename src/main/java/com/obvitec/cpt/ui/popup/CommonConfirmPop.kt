/*
 * A centered confirmation dialog on XPopup's CenterPopupView, normally opened through the
 * companion show(), which sets the popup options and then displays a new instance. onCreate fills
 * in the title, the message and the two button labels, and wires the buttons. Each button calls
 * the listener and then dismisses, so the listener runs while the popup is still showing. The
 * width is capped by the dp_320 dimension.
 */
package com.obvitec.cpt.ui.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvitec.cpt.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import kotlin.math.min

public class CommonConfirmPop(
    context: Context,
    private val title: CharSequence?,
    private val message: CharSequence?,
    private val confirmText: CharSequence? = null,
    private val cancelText: CharSequence? = null,
    private val listener: Listener?
) : CenterPopupView(context) {


    override fun getImplLayoutId(): Int = R.layout.cpt_pop_center_confirm


    /**
     * Takes the smaller of the parent's limit and dp_320. For example, if the parent allows 900px
     * and dp_320 resolves to 640px, the dialog is at most 640px wide.
     */
    override fun getMaxWidth(): Int {
        val max = resources.getDimensionPixelSize(R.dimen.dp_320)
        val actual = super.getMaxWidth()
        return min(actual, max)
    }

    override fun onCreate() {
        val titleView: TextView = findViewById(R.id.tv_ui_title)
        val messageView: TextView = findViewById(R.id.tv_message_message)
        val cancelView: TextView = findViewById(R.id.tv_ui_cancel)
        val confirmView: TextView = findViewById(R.id.tv_ui_confirm)
        // A safe cast: if the layout gives non-margin params, this is null and the margin changes
        // below are skipped.
        val messageParams = messageView.getLayoutParams() as? ViewGroup.MarginLayoutParams
        // A title of only spaces counts as no title, so the title view is hidden and the message
        // moves up to the top.
        if (title.isNullOrBlank()) {
            titleView.setVisibility(View.GONE)
            messageParams?.topMargin = 0
        } else {
            titleView.setVisibility(View.VISIBLE)
            titleView.setText(title)
            messageParams?.topMargin = resources.getDimensionPixelSize(R.dimen.dp_12)
        }
        if (messageParams != null) {
            // Setting the params back makes the view apply the new top margin in its next layout.
            messageView.setLayoutParams(messageParams)
        }

        messageView.setText(message)
        // Only null falls back to the string resource; an empty label is shown as empty.
        confirmView.setText(confirmText ?: getContext().getString(R.string.common_confirm))
        cancelView.setText(cancelText ?: getContext().getString(R.string.common_cancel))

        cancelView.setOnClickListener {
            // onCancel does nothing unless the implementation overrides it; the popup is dismissed
            // either way.
            listener?.onCancel(this)
            dismiss()
        }
        confirmView.setOnClickListener {
            listener?.onConfirm(this)
            dismiss()
        }
    }


    public interface Listener {
        fun onConfirm(pop: CommonConfirmPop)

        // 取消回调可选，默认不做处理
        fun onCancel(pop: CommonConfirmPop) {
        }
    }

    companion object {

        @JvmStatic fun show(context: Context, title: CharSequence? = null, message: CharSequence? = null, confirmText: CharSequence? = null, cancelText: CharSequence? = null, listener: Listener? = null) {
            // 配置弹窗参数后交给弹窗并显示
            val builder = XPopup.Builder(context)
            val info = builder.popupInfo
            info.isViewMode = false
            // The cancel and confirm handlers in onCreate call dismiss() themselves.
            info.autoDismiss = false
            info.autoOpenSoftInput = false
            val popup = CommonConfirmPop(context, title, message, confirmText, cancelText, listener)
            // Gives the popup the builder's options object, so the settings above take effect when
            // show() runs.
            popup.popupInfo = builder.popupInfo
            popup.show()
        }
    }
}
