/*
 * Binds each re-consent agreement into a list row showing its name, an optional type label, an
 * optional cleaned-up update date, a checkbox and an agree sentence whose bracketed name is a
 * tappable link. The constructor copies the caller's list with toMutableList, but the entities
 * inside are the same objects, so checkbox taps write agreed straight back into the caller's
 * items. onAgreeChanged then fires, so the caller can re-read those flags. Link taps go through
 * onPreview with the row's entity.
 */
package com.obvitec.cpt.ui.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeCheckBox
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.ReConsentAgreementEntity

class AgreementReConsentAdapter(
    data: List<ReConsentAgreementEntity>,
    val onAgreeChanged: () -> Unit,
    val onPreview: (ReConsentAgreementEntity) -> Unit
) : BaseQuickAdapter<ReConsentAgreementEntity, BaseViewHolder>(
    R.layout.cpt_item_agreement_re_consent,
    data.toMutableList()
) {

    override fun convert(holder: BaseViewHolder, item: ReConsentAgreementEntity?) {
        // A null item leaves the recycled row showing whatever it held before.
        item ?: return
        val name = item.name.orEmpty()
        holder.setText(R.id.tv_item_agreement_name, name)

        val typeView = holder.getView<TextView>(R.id.tv_item_agreement_type)
        val typeText = getTypeLabel(item.agreementType)
        if (typeText.isEmpty()) {
            typeView.visibility = View.GONE
        } else {
            typeView.visibility = View.VISIBLE
            typeView.text = typeText
        }

        val dateView = holder.getView<TextView>(R.id.tv_item_agreement_date)
        val displayDate = formatDate(item.reConsentTime)
        // formatDate returns an empty string for null or blank input, which hides the date view.
        if (displayDate.isEmpty()) {
            dateView.visibility = View.GONE
        } else {
            dateView.visibility = View.VISIBLE
            dateView.text = mContext.getString(R.string.re_consent_update_date, displayDate)
        }

        val checkBox = holder.getView<ShapeCheckBox>(R.id.cb_item_agreement)
        // The listener is cleared first because the holder is recycled. Otherwise setting
        // isChecked would fire the previous row's listener, overwrite that item's agreed flag and
        // trigger onAgreeChanged with no user action.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.agreed
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.agreed = isChecked
            onAgreeChanged()
        }

        val agreeView = holder.getView<TextView>(R.id.tv_item_agreement_agree)
        setAgreementLink(agreeView, name, item)
    }

    /**
     * Type codes 1 to 9 each have their own label. Any other value, including 0 or a negative,
     * falls back to the default label.
     */
    fun getTypeLabel(type: Int): String {
        val resId = when (type) {
            1 -> R.string.re_consent_type_register
            2 -> R.string.re_consent_type_kyc
            3 -> R.string.re_consent_type_cpa_register
            4 -> R.string.re_consent_type_cpa_sign
            5 -> R.string.re_consent_type_agent
            6 -> R.string.re_consent_type_interest_free
            7 -> R.string.re_consent_type_mam
            8 -> R.string.re_consent_type_financial
            9 -> R.string.re_consent_type_transfer
            else -> R.string.re_consent_type_default
        }
        return mContext.getString(resId)
    }

    fun setAgreementLink(view: TextView, name: String, item: ReConsentAgreementEntity) {
        // The name is wrapped in 《》 so it can be found again inside the localized sentence and
        // given a span.
        val linkText = "《$name》"
        val content = mContext.getString(R.string.re_consent_agree, linkText)
        val span = SpannableString(content)
        // lastIndexOf takes the last match in the formatted text. If the template does not contain
        // the link text, start is -1 and the sentence is shown without a link.
        val start = content.lastIndexOf(linkText)
        if (start >= 0) {
            val end = start + linkText.length
            span.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onPreview(item)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // The link is drawn in the brand colour with no underline.
                        ds.color = ContextCompat.getColor(mContext, R.color.brand_skyaqua)
                        ds.isUnderlineText = false
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        view.text = span
        // ClickableSpan only receives taps when LinkMovementMethod is set. The transparent
        // highlight hides the press background, and any click listener left on the view is
        // removed.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = Color.TRANSPARENT
        view.setOnClickListener(null)
    }

    companion object {
        /** Cuts the zone suffix ('+' or 'Z') and milliseconds, and shows 'T' as a space. */
        fun formatDate(raw: String?): String {
            if (raw.isNullOrBlank()) return ""
            val value = raw.trim()
            // Example: "yyyy-MM-ddTHH:mm:ss.SSS+08:00" is cut at '+', T becomes a space, and the
            // text after '.' is dropped, giving "yyyy-MM-dd HH:mm:ss".
            var end = value.length
            val plusIndex = value.indexOf('+')
            // The check is > 0 rather than >= 0, so a '+' or 'Z' at index 0 is not cut.
            if (plusIndex > 0) {
                end = minOf(end, plusIndex)
            }
            val zoneIndex = value.indexOf('Z')
            if (zoneIndex > 0) {
                end = minOf(end, zoneIndex)
            }
            var result = value.substring(0, end).replace('T', ' ')
            val dotIndex = result.indexOf('.')
            // The same > 0 rule applies here, so a leading '.' is kept.
            if (dotIndex > 0) {
                result = result.substring(0, dotIndex)
            }
            return result.trim()
        }
    }
}
