/*
 * Binds commission report records to editable cashback rows and keeps half-typed percents in a
 * draft map owned by the caller, keyed by customer user id, so edits survive scrolling and view
 * recycling. Each percent field carries a PercentFieldTag pairing the bound user id with its text
 * watcher. Every bind first detaches the old watcher, then fills the text, then attaches a new
 * watcher. Saving does not read the drafts: it passes the field's current trimmed text to
 * onSavePercent. That callback and the copy callbacks are read only at click time, so they may be
 * assigned at any point.
 */
package com.obvitec.cpt.ui.parentcenter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.AgentCommissionDailyAgentAccountReportRecord

/**
 * Adapter for the cashback setting list. Each row shows the customer, account and open time plus a
 * percent EditText and a save button. Unsaved percent edits are kept in [percentDrafts] by user id.
 */
class ParentCenterCashbackSettingAdapter(
    private val percentDrafts: MutableMap<Long, String>
) : BaseQuickAdapter<AgentCommissionDailyAgentAccountReportRecord, BaseViewHolder>(
    R.layout.cpt_item_parent_center_cashback_setting
) {

    /** Triggered with the row record + the trimmed EditText value when save is tapped. */
    var onSavePercent: ((AgentCommissionDailyAgentAccountReportRecord, String) -> Unit)? = null

    /** Triggered when the customer copy icon is tapped. */
    var onCopyCustomer: ((AgentCommissionDailyAgentAccountReportRecord) -> Unit)? = null

    /** Triggered when the account copy icon is tapped. */
    var onCopyAccount: ((AgentCommissionDailyAgentAccountReportRecord) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: AgentCommissionDailyAgentAccountReportRecord?) {
        item ?: return

        val tvCustomer = holder.getView<TextView>(R.id.tv_cashback_setting_customer_line)
        val tvAccountDisplay = holder.getView<TextView>(R.id.tv_cashback_setting_account_display)
        val tvTime = holder.getView<TextView>(R.id.tv_cashback_setting_open_time)
        val etPercent = holder.getView<EditText>(R.id.et_cashback_setting_percent)
        val tvSave = holder.getView<View>(R.id.tv_cashback_setting_save)
        val ivCopyCustomer = holder.getView<View>(R.id.iv_cashback_setting_copy_customer)
        val ivCopyAccount = holder.getView<View>(R.id.iv_cashback_setting_copy_account)

        val userIdText = item.cusUserId?.toString().orEmpty()
        val userNameText = item.cusUserName?.trim().orEmpty().ifEmpty { "--" }
        tvCustomer.text = buildString {
            append(userIdText.ifEmpty { "--" })
            append(" | ")
            append(userNameText)
        }

        val accountText = item.cusAccountId?.toString().orEmpty()
        tvAccountDisplay.text = accountText.ifEmpty { "--" }

        // Open time prefers the create time and falls back to the modify time when the create time
        // is null or blank.
        val openTime = item.createTime?.trim().orEmpty()
            .ifEmpty { item.modifyTime?.trim().orEmpty() }
        tvTime.text = ParentCenterMyCustomersTime.normalizeTimestamp(openTime).ifEmpty { "--" }

        val userId = item.cusUserId
        // Without a user id there is no draft key, so the field is detached from any watcher,
        // shows the record's value and is locked along with save; the copy icons still work.
        if (userId == null) {
            (etPercent.tag as? PercentFieldTag)?.watcher?.let { etPercent.removeTextChangedListener(it) }
            etPercent.tag = null
            etPercent.setText(ParentCenterCashbackPercent.normalizePercent(item.backPercent))
            etPercent.isEnabled = false
            tvSave.isEnabled = false
            tvSave.alpha = 0.45f
            ivCopyCustomer.setOnClickListener { onCopyCustomer?.invoke(item) }
            ivCopyAccount.setOnClickListener { onCopyAccount?.invoke(item) }
            return
        }

        // The view may be recycled from another row: drop its old watcher and focus.
        val fieldTag = etPercent.tag as? PercentFieldTag
        // Removing the previous watcher first keeps the setText below from writing this row's text
        // into another user's draft.
        fieldTag?.watcher?.let { etPercent.removeTextChangedListener(it) }
        // Focus is kept only when the view is rebound to the same user, so a recycled field never
        // keeps another customer's typing.
        if (fieldTag?.userId != userId) {
            etPercent.clearFocus()
        }

        if (!etPercent.hasFocus()) {
            val draft = percentDrafts[userId]
                ?: ParentCenterCashbackPercent.normalizePercent(item.backPercent)
            // Text is replaced only when it differs, which leaves the caret alone on rebinds with
            // the same value.
            if (etPercent.text?.toString() != draft) {
                etPercent.setText(draft)
                try {
                    etPercent.setSelection(draft.length)
                } catch (e: Exception) {
                }
            }
        }
        etPercent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Even an empty field is stored, and because an empty draft is non-null it wins
                // over the record's percent on later binds.
                percentDrafts[userId] = s?.toString().orEmpty()
            }
        }.also { etPercent.setTag(PercentFieldTag(userId, it)) })

        // A null canModifyValue counts as editable; only an explicit false locks the field and the
        // save button.
        val canModify = item.canModify != false
        etPercent.isEnabled = canModify
        tvSave.isEnabled = canModify
        tvSave.alpha = if (canModify) 1f else 0.45f
        tvSave.setOnClickListener {
            if (!canModify) return@setOnClickListener
            onSavePercent?.invoke(item, etPercent.text?.toString()?.trim().orEmpty())
        }
        ivCopyCustomer.setOnClickListener { onCopyCustomer?.invoke(item) }
        ivCopyAccount.setOnClickListener { onCopyAccount?.invoke(item) }
    }

}
