/*
 * Shows promotion-link cards in a RecyclerView. The adapter owns a private copy of the list, which
 * submitList replaces wholesale before redrawing everything. Each VH looks up its views once and
 * then, on every bind, decides visibility, text and click listeners from the card variant, from
 * isAgentLink and from which fields are blank. Copy and set-commission clicks go to the callbacks
 * given to the adapter and are then reported to Sensors analytics. Because holders are recycled,
 * bind sets every view state explicitly, so nothing from a previous card carries over.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PromotionLinkListAdapter(
    private val onCopy: (String) -> Unit,
    private val onSetCommission: (PromotionLinkCardUiModel) -> Unit,
    private val onSetDefault: (PromotionLinkCardUiModel, Boolean) -> Unit,
) : RecyclerView.Adapter<PromotionLinkListAdapter.VH>() {

    /**
     * Holds the adapter's own list, filled only by submitList; the caller's list is copied into
     * it, not kept.
     */
    private val items = mutableListOf<PromotionLinkCardUiModel>()

    fun submitList(data: List<PromotionLinkCardUiModel>) {
        items.clear()
        items.addAll(data)
        // A full refresh with no diffing, so every visible card is rebound even when only one has
        // changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cpt_item_promotion_link_card, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position], onCopy, onSetCommission, onSetDefault)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleRow: View = itemView.findViewById(R.id.row_promotion_link_card_title)
        private val titleText: TextView = itemView.findViewById(R.id.tv_promotion_link_card_title)
        private val defaultBadge: ShapeTextView = itemView.findViewById(R.id.tv_promotion_link_card_default)
        private val divider: View = itemView.findViewById(R.id.view_promotion_link_card_divider)
        private val bodyLayout: View = itemView.findViewById(R.id.layout_promotion_link_card_body)
        private val businessLabel: TextView = itemView.findViewById(R.id.tv_promotion_link_card_business_label)
        private val businessRow: View = itemView.findViewById(R.id.row_promotion_link_card_business)
        private val bizTagsLayout: FlexboxLayout = itemView.findViewById(R.id.flex_promotion_link_card_biz_tags)
        private val platformRow: View = itemView.findViewById(R.id.row_promotion_link_card_platform)
        private val platformValue: ShapeTextView = itemView.findViewById(R.id.tv_promotion_link_card_platform_value)
        private val currencyRow: View = itemView.findViewById(R.id.row_promotion_link_card_currency)
        private val currencyTagsLayout: FlexboxLayout = itemView.findViewById(R.id.flex_promotion_link_card_currency_tags)
        private val metaText: TextView = itemView.findViewById(R.id.tv_promotion_link_card_meta)
        private val inviteCodeRow: View = itemView.findViewById(R.id.row_promotion_link_card_invite_code)
        private val inviteCodeText: TextView = itemView.findViewById(R.id.tv_promotion_link_card_invite_code)
        private val inviteCodeCopyIcon: ImageView = itemView.findViewById(R.id.iv_promotion_link_card_invite_code_copy)
        private val urlText: TextView = itemView.findViewById(R.id.tv_promotion_link_card_url)
        private val copyIcon: ImageView = itemView.findViewById(R.id.iv_promotion_link_card_copy)
        private val bottomRow: View = itemView.findViewById(R.id.row_promotion_link_card_bottom)
        private val authorizedText: TextView = itemView.findViewById(R.id.tv_promotion_link_card_authorized)
        private val bottomSpacer: View = itemView.findViewById(R.id.view_promotion_link_card_bottom_spacer)
        private val setDefaultButton: ShapeTextView = itemView.findViewById(R.id.btn_promotion_link_card_set_default)
        private val setCommissionButton: ShapeTextView = itemView.findViewById(R.id.btn_promotion_link_card_set_commission)

        /**
         * Every branch sets both visibility and listener, or clears the listener, because the
         * holder may last have shown a card with the opposite state.
         */
        fun bind(
            model: PromotionLinkCardUiModel,
            onCopy: (String) -> Unit,
            onSetCommission: (PromotionLinkCardUiModel) -> Unit,
            onSetDefault: (PromotionLinkCardUiModel, Boolean) -> Unit,
        ) {
            val ctx = itemView.context
            val variant = model.variant
            val isSingle = variant == PromotionLinkCardVariant.SINGLE

            titleRow.visibility = if (isSingle) View.GONE else View.VISIBLE
            titleText.text = model.title
            defaultBadge.visibility = if (model.showDefaultBadge) View.VISIBLE else View.GONE
            // The body sits flush at the top when there is no title row, such as on SINGLE cards.
            // Otherwise it gets a 16dp gap below the title.
            val bodyTop = if (isSingle || titleRow.visibility != View.VISIBLE) {
                0
            } else {
                itemView.resources.getDimensionPixelSize(R.dimen.dp_16)
            }
            (bodyLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = bodyTop
                // Assigning layoutParams back is what makes the new margin take effect in the next
                // layout pass.
                bodyLayout.layoutParams = this
            }
            // The divider appears only on AGENT_COMPOSITE cards.
            divider.visibility = if (variant == PromotionLinkCardVariant.AGENT_COMPOSITE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Agent links reuse the business row to show an authorized label instead of the
            // business caption.
            businessLabel.setText(
                if (model.isAgentLink) {
                    R.string.parent_center_promotion_card_authorized_label
                } else {
                    R.string.parent_center_promotion_card_business
                },
            )
            // Tags are rebuilt even for an empty list, which clears old chips, and then the whole
            // row is hidden when there is nothing to show.
            bindBizTags(model.businessLabels)
            businessRow.visibility = if (model.businessLabels.isNotEmpty()) View.VISIBLE else View.GONE
            bindCurrencyTags(model.currencyLabels)
            currencyRow.visibility = if (model.currencyLabels.isNotEmpty()) View.VISIBLE else View.GONE
            val platformText = model.platformText.trim()
            // Platform row rules: CUSTOMER_COMPOSITE always shows it, even when the text is blank,
            // in which case it shows the dash. A SINGLE non-agent card shows it only when the
            // trimmed text is non-empty, so "  " hides it. Every other case hides it.
            platformRow.visibility = when {
                variant == PromotionLinkCardVariant.CUSTOMER_COMPOSITE -> View.VISIBLE
                isSingle && !model.isAgentLink -> if (platformText.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                else -> View.GONE
            }
            platformValue.text = if (platformText.isEmpty()) "—" else platformText
            // The meta line is hidden whenever the formatter returns an empty string.
            val meta = PromotionLinkDisplayHelper.formatSourceAndDate(ctx, model.sourceTag, model.createDate)
            metaText.visibility = if (meta.isNotEmpty()) View.VISIBLE else View.GONE
            metaText.text = meta

            // The invite-code row exists only on SINGLE non-agent cards; every other card gets it
            // hidden with its listener cleared.
            bindInviteCode(isSingle && !model.isAgentLink, model.inviteCode, onCopy)

            val link = model.inviteLink
            // With no link, the card shows placeholder text and a dimmed, disabled copy icon with
            // no listener, so a tap copies nothing.
            if (link.isEmpty()) {
                urlText.text = ctx.getString(R.string.parent_center_promotion_link_empty)
                copyIcon.isEnabled = false
                copyIcon.alpha = 0.4f
                copyIcon.setOnClickListener(null)
            } else {
                urlText.text = link
                copyIcon.isEnabled = true
                copyIcon.alpha = 1f
                // The lambda captures this bind's link, so a recycled holder always copies the URL
                // of the card now shown.
                copyIcon.setOnClickListener {
                    onCopy(link)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }

            // These bottom-row views are always hidden here, and the set-default click is cleared
            // on every bind.
            authorizedText.visibility = View.GONE
            bottomSpacer.visibility = View.GONE
            setDefaultButton.visibility = View.GONE
            setDefaultButton.setOnClickListener(null)

            // Visibility, accent colour and listener are all driven by showSetCommission, so a
            // hidden button never keeps an old click handler.
            setCommissionButton.visibility = if (model.showSetCommission) View.VISIBLE else View.GONE
            if (model.showSetCommission) {
                setCommissionButton.setTextColor(ctx.getColor(R.color.common_accent_color))
                setCommissionButton.setOnClickListener {
                    onSetCommission(model)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                setCommissionButton.setOnClickListener(null)
            }
            // The set-commission button is the only bottom-row control left visible, so the row is
            // hidden along with it.
            bottomRow.visibility = if (model.showSetCommission) View.VISIBLE else View.GONE
        }

        /**
         * Removes the previous card's chips, then inflates one TextView per label in order;
         * duplicate labels produce duplicate chips.
         */
        private fun bindBizTags(labels: List<String>) {
            bizTagsLayout.removeAllViews()
            val inflater = LayoutInflater.from(itemView.context)
            labels.forEach { label ->
                val tag = inflater.inflate(
                    R.layout.cpt_item_promotion_link_biz_tag,
                    bizTagsLayout,
                    false,
                ) as TextView
                tag.text = label
                bizTagsLayout.addView(tag)
            }
        }

        /**
         * Works like bindBizTags and uses the same chip layout, but fills the currency container.
         */
        private fun bindCurrencyTags(labels: List<String>) {
            currencyTagsLayout.removeAllViews()
            val inflater = LayoutInflater.from(itemView.context)
            labels.forEach { label ->
                val tag = inflater.inflate(
                    R.layout.cpt_item_promotion_link_biz_tag,
                    currencyTagsLayout,
                    false,
                ) as TextView
                tag.text = label
                currencyTagsLayout.addView(tag)
            }
        }

        /**
         * Handles three states: row hidden; row shown with a dash and not clickable when the
         * trimmed code is blank; or row shown with the code and a tap that copies it.
         */
        private fun bindInviteCode(
            visible: Boolean,
            inviteCode: String,
            onCopy: (String) -> Unit,
        ) {
            if (!visible) {
                inviteCodeRow.visibility = View.GONE
                inviteCodeRow.setOnClickListener(null)
                return
            }
            inviteCodeRow.visibility = View.VISIBLE
            val code = inviteCode.trim()
            if (code.isEmpty()) {
                inviteCodeText.text = "—"
                inviteCodeCopyIcon.isEnabled = false
                inviteCodeCopyIcon.alpha = 0.4f
                inviteCodeRow.isClickable = false
                inviteCodeRow.setOnClickListener(null)
                return
            }
            inviteCodeText.text = code
            inviteCodeCopyIcon.isEnabled = true
            inviteCodeCopyIcon.alpha = 1f
            inviteCodeRow.isClickable = true
            inviteCodeRow.setOnClickListener {
                // Copies the trimmed code, which is the same text shown in the row.
                onCopy(code)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
