/*
 * Binds promotion account rows into a RecyclerView, each showing the account id, business type,
 * platform, share link and currency, with copy and QR actions. The owner supplies three callbacks:
 * urlForShare turns a trimmed invite link into the displayed URL, and onCopy and onQr receive that
 * URL. replaceItems swaps the whole list and redraws every row, and VH.bind fills each field,
 * falling back to "—" when the text is missing.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.FinanceAgentShareAccountV2Bean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** 推广页账户列表：account / 业务类型 / 平台 / 推广链接 / 货币 / 复制 / 二维码 */
class ParentCenterPromotionAccountAdapter(
    private val urlForShare: (String) -> String,
    private val onCopy: (String) -> Unit,
    private val onQr: (String) -> Unit,
) : RecyclerView.Adapter<ParentCenterPromotionAccountAdapter.VH>() {

    /**
     * The adapter owns this list. replaceItems copies the entries into it, so later edits to the
     * caller's list are not seen until replaceItems is called again.
     */
    private val items = ArrayList<FinanceAgentShareAccountV2Bean>()

    fun replaceItems(data: List<FinanceAgentShareAccountV2Bean>) {
        items.clear()
        items.addAll(data)
        // Every row is redrawn, with no per-item change detection.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.cpt_item_parent_center_promotion_account, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position], urlForShare, onCopy, onQr)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvAccount: TextView = itemView.findViewById(R.id.tv_item_promotion_account)
        private val tvBiz: TextView = itemView.findViewById(R.id.tv_item_promotion_biz)
        private val tvPlatform: TextView = itemView.findViewById(R.id.tv_item_promotion_platform)
        private val tvLink: TextView = itemView.findViewById(R.id.tv_item_promotion_link)
        private val tvCurrency: TextView = itemView.findViewById(R.id.tv_item_promotion_currency)
        private val ivCopy: ImageView = itemView.findViewById(R.id.iv_item_promotion_copy)
        private val ivQr: AppCompatImageView = itemView.findViewById(R.id.iv_item_promotion_qr)

        fun bind(
            bean: FinanceAgentShareAccountV2Bean,
            urlForShare: (String) -> String,
            onCopy: (String) -> Unit,
            onQr: (String) -> Unit,
        ) {
            tvAccount.text = bean.accountId?.toString() ?: "—"

            // A non-blank name wins; otherwise the code is used. For example, a name of "  " and a
            // type of "A1" shows "A1", and if both are blank the row shows "—".
            val bizCode = bean.businessTypeName?.trim().orEmpty()
                .ifEmpty { bean.businessType?.trim().orEmpty() }
            tvBiz.text = bizCode.ifEmpty { "—" }

            tvPlatform.text = bean.platformName?.trim().orEmpty().ifEmpty { "—" }

            val linkTrim = bean.inviteLink?.trim().orEmpty()
            // urlForShare is called only for a non-blank link. If it returns an empty string, the
            // row is treated the same as one with no link.
            val shareUrl = if (linkTrim.isEmpty()) "" else urlForShare(linkTrim)
            if (shareUrl.isEmpty()) {
                tvLink.text = itemView.context.getString(R.string.parent_center_promotion_link_empty)
                // Both buttons are disabled, dimmed and have their listeners cleared. Holders are
                // recycled, so a row that was earlier bound with a link would otherwise keep a
                // listener holding the old URL.
                ivCopy.isEnabled = false
                ivCopy.alpha = 0.4f
                ivQr.isEnabled = false
                ivQr.alpha = 0.4f
                ivCopy.setOnClickListener(null)
                ivQr.setOnClickListener(null)
            } else {
                tvLink.text = shareUrl
                ivCopy.isEnabled = true
                ivCopy.alpha = 1f
                ivQr.isEnabled = true
                ivQr.alpha = 1f
                // Each listener captures this bind's shareUrl, so rebinding replaces it with the
                // URL of the current item.
                ivCopy.setOnClickListener { view ->
                    onCopy(shareUrl)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                ivQr.setOnClickListener { view ->
                    onQr(shareUrl)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }

            // The base currency is preferred and the account currency is the fallback, using the
            // same blank-then-fallback rule as the business type.
            val baseCur = bean.baseCurrency?.trim().orEmpty()
                .ifEmpty { bean.accountCurrency?.trim().orEmpty() }
            tvCurrency.text = baseCur.ifEmpty { "—" }
        }
    }
}
