/*
 * Binds each backup domain item to a list row: the trimmed link can be opened in a browser or
 * copied, the default flag and remark are shown as text, and the set-default action triggers the
 * callback given at construction. Listeners are reassigned on every bind, so a recycled row always
 * acts on its current item.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.Toaster
import com.obvitec.cpt.R

/**
 * Adapter for the backup domain list. Each row shows the domain link (tap to open, icon to copy),
 * whether it is the default domain, and its remark.
 *
 * @param onSetDefault Called when the user taps the "set as default" action of a row.
 */
class ParentCenterBackupDomainAdapter(
    private val onSetDefault: (ParentCenterBackupDomainItem) -> Unit
) : BaseQuickAdapter<ParentCenterBackupDomainItem, BaseViewHolder>(
    R.layout.cpt_item_parent_center_backup_domain
) {

    override fun convert(holder: BaseViewHolder, item: ParentCenterBackupDomainItem?) {
        item ?: return

        val tvLink = holder.getView<TextView>(R.id.tv_parent_center_backup_domain_link)
        val ivCopy = holder.getView<View>(R.id.iv_parent_center_backup_domain_copy)

        // Actions use the trimmed link while the text view shows it unchanged, so surrounding
        // spaces never reach the intent or the clipboard.
        val safeLink = item.linkDisplay.trim()
        tvLink.text = item.linkDisplay
        tvLink.setOnClickListener { openLink(safeLink) }
        ivCopy.setOnClickListener { copyLink(safeLink) }

        holder.setText(
            R.id.tv_parent_center_backup_domain_default_flag,
            if (item.isDefault) {
                mContext.getString(R.string.parent_center_backup_domain_yes)
            } else {
                mContext.getString(R.string.parent_center_backup_domain_no)
            }
        )
        // A null or blank remark shows the placeholder string instead of an empty cell.
        val remarkText = item.remark?.trim().orEmpty()
        val displayRemark = if (remarkText.isEmpty()) {
            mContext.getString(R.string.parent_center_backup_domain_remark_empty)
        } else {
            remarkText
        }
        holder.setText(R.id.tv_parent_center_backup_domain_remark, displayRemark)

        // The operation row is only shown for domains that are not the default yet.
        holder.setGone(
            R.id.row_parent_center_backup_domain_operation,
            !item.isDefault
        )
        // The listener is set even when the operation row is hidden, so a recycled view never
        // keeps the previous item's callback.
        holder.getView<TextView>(R.id.tv_parent_center_backup_domain_set_default).setOnClickListener {
            onSetDefault(item)
        }
    }

    private fun openLink(link: String) {
        if (link.isEmpty()) return
        val normalized = if (link.startsWith("http", ignoreCase = true)) link else "https://$link"
        try {
            // If parsing or starting the activity throws, the exception is dropped and nothing
            // happens.
            mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(normalized)))
        } catch (e: Exception) {
        }
    }

    private fun copyLink(link: String) {
        if (link.isEmpty()) return
        val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("backup_domain_link", link))
        Toaster.showShort(R.string.copy_success)
    }
}
