/*
 * A bottom sheet that builds one EditText row for each field and, on confirm, returns the trimmed
 * text of each row keyed by its field key. init turns off dragging and lets the sheet move up with
 * the keyboard before the parent sets up. onCreate adds bottom padding for the navigation bar,
 * shows or hides the title, inflates the rows into the container and records them in inputViews.
 * The confirm button reads inputViews, dismisses the sheet and then invokes onConfirm with a map
 * in field order. The height is capped at two-thirds of the screen.
 */
package com.obvitec.cpt.ui.popup

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.obvitec.cpt.R
import com.lxj.xpopup.core.BottomPopupView
import kotlin.math.min

/**
 * 通用多输入筛选底部弹窗：可配置多行输入，底部为「确定」按钮。
 */
public class CommonMultiInputFilterBottomPopup(
    context: Context,
    private val title: CharSequence? = null,
    private val fields: List<MultiInputTextFilterField>,
    private val confirmText: CharSequence = context.getString(R.string.common_confirm),
    private val onConfirm: (Map<String, String>) -> Unit
) : BottomPopupView(context) {

    /**
     * If two fields share a key, inputViews keeps only the later EditText, and the result has a
     * single entry for that key taken from it.
     */
    public data class MultiInputTextFilterField(
        val key: String,
        val hint: CharSequence,
        val initialValue: String = "",
        /** 对应 [EditText.setInputType]，默认纯文本 */
        val inputType: Int = InputType.TYPE_CLASS_TEXT
    )

    /**
     * A LinkedHashMap keeps the fields' order; it is cleared and refilled each time onCreate runs.
     */
    private val inputViews: LinkedHashMap<String, EditText> = LinkedHashMap()

    override fun getImplLayoutId(): Int = R.layout.cpt_bottomsheet_common_multi_input_filter

    override fun getMaxHeight(): Int {
        val h = (context.resources.displayMetrics.heightPixels * 2f / 3f).toInt()
        // A parent value of zero or less is replaced by the two-thirds height. For example, with a
        // 2400px screen h is 1600, so a parent limit of 2000 becomes 1600.
        return min(super.getMaxHeight().takeIf { it > 0 } ?: h, h)
    }

    override fun init() {
        // 修改弹窗配置后交给父类处理
        val pi = this.popupInfo
        // These are set before super.init() so the parent sees them when it sets up the sheet.
        pi.enableDrag = false
        pi.isMoveUpToKeyboard = true
        super.init()
    }

    override fun onCreate() {
        val sheetRoot = findViewById<View>(R.id.filter_sheet_root)
        // 底部内边距跟随导航栏 insets
        ViewCompat.setOnApplyWindowInsetsListener(sheetRoot) { v, insets ->
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            // The insets are returned, not consumed, so child views still receive them; the
            // padding replaces any padding set in the layout.
            insets
        }
        // Asks the system to dispatch the insets, so the listener runs even though it was attached
        // after the first pass.
        ViewCompat.requestApplyInsets(sheetRoot)

        val titleView = findViewById<TextView>(R.id.filter_bottom_sheet_title)
        // A title of only spaces leaves an empty string, which hides the title view.
        val titleStr = title?.toString()?.trim().orEmpty()
        if (titleStr.isNotEmpty()) {
            titleView.text = titleStr
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = View.GONE
        }

        val container = findViewById<LinearLayout>(R.id.filter_inputs_container)
        // Clearing first keeps rows from being added twice if onCreate runs again.
        container.removeAllViews()
        inputViews.clear()
        val inflater = LayoutInflater.from(context)
        val density = context.resources.displayMetrics.density
        // 12dp in pixels, with the fraction dropped; at density 2.75 this gives 33px.
        val spacePx = (12 * density).toInt()

        fields.forEachIndexed { index, field ->
            val row = inflater.inflate(
                R.layout.cpt_item_common_multi_input_filter_field,
                container,
                false
            )
            val edit = row.findViewById<EditText>(R.id.filter_input_edit)
            edit.setText(field.initialValue)
            edit.hint = field.hint
            edit.inputType = field.inputType
            (row.layoutParams as? LinearLayout.LayoutParams)?.let { lp ->
                lp.topMargin = if (index == 0) 0 else spacePx
                row.layoutParams = lp
            }
            container.addView(row)
            inputViews[field.key] = edit
        }

        val confirmBtn = findViewById<Button>(R.id.tv_ui_confirm)
        confirmBtn.text = confirmText
        confirmBtn.setOnClickListener {
            if (fields.isEmpty()) {
                dismiss() //无输入项时回调空结果
                onConfirm.invoke(emptyMap())
                return@setOnClickListener
            }
            val map = LinkedHashMap<String, String>(fields.size)
            fields.forEach { field ->
                val edit = inputViews[field.key]
                // A missing EditText or null text gives an empty string, so every distinct key has
                // a value.
                map[field.key] = edit?.text?.toString()?.trim().orEmpty()
            }
            // The sheet is dismissed before the callback runs, in both branches.
            dismiss()
            onConfirm.invoke(map)
        }
    }

}
