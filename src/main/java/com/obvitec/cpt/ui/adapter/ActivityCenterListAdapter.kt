/*
 * Fills each activity card from an ActEntity: convert sets the texts and image directly and hands
 * the remaining-days label, the hot/new tag and the status block to helper methods. The status
 * code is read in two places: getRemainingDays counts down only for code 1, and bindStatus picks
 * the tag and button styling by code. The helpers set visibility or styling in every branch
 * because card views are reused, so state left over from an earlier item would otherwise show.
 * Dates are parsed as text with a fixed pattern, while the countdown treats endTimeStamp as
 * seconds.
 */
package com.obvitec.cpt.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.ActEntity
import com.obvitec.cpt.entity.shouldShowNewTag
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

/**
 * 活动列表卡片适配器
 */
class ActivityCenterListAdapter :
    BaseQuickAdapter<ActEntity, BaseViewHolder>(R.layout.cpt_item_activity_center_card) {

    override fun convert(helper: BaseViewHolder, item: ActEntity) {
        // setGone here takes a visible flag: the subtitle view is always hidden, and the slogan
        // and description are shown only when their text is not empty.
        helper.setGone(R.id.tv_act_subtitle, false)
        helper.setText(R.id.tv_act_title, item.title.orEmpty())
        helper.setText(R.id.tv_act_slogan, item.subTitle.orEmpty())
        helper.setGone(R.id.tv_act_slogan, !TextUtils.isEmpty(item.subTitle))

        val description = getRulesDescription(item)
        helper.setText(R.id.tv_act_desc, description)
        helper.setGone(R.id.tv_act_desc, !TextUtils.isEmpty(description))

        helper.setText(
            R.id.tv_act_date,
            formatDateRange(item.beginTime, item.endTime)
        )

        val remainDaysView = helper.getView<TextView>(R.id.tv_act_remain_days)
        bindRemainDays(remainDaysView, item)

        bindHotNewTag(helper, item)
        bindStatus(helper, item)

        val radius = mContext.resources.getDimensionPixelSize(R.dimen.dp_8)
        // The list image is preferred over the banner image, with the same centre crop and rounded
        // corners as the banner.
        Glide.with(helper.itemView)
            .load(item.listImage ?: item.bannerImage)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
            .into(helper.getView<ImageView>(R.id.iv_act_image))
    }

    fun bindHotNewTag(helper: BaseViewHolder, item: ActEntity) {
        val tag = helper.getView<ShapeTextView>(R.id.tv_act_tag_hot_new)
        // Hot takes precedence over new; an item that is neither hides the tag.
        when {
            item.isHot -> {
                tag.visibility = View.VISIBLE
                tag.text = mContext.getString(R.string.activity_center_tag_hot)
                tag.setTextColor(ContextCompat.getColor(mContext, R.color.color_DC5955))
                tag.shapeDrawableBuilder.apply {
                    setSolidColor(ContextCompat.getColor(mContext, R.color.color_DC5955_10))
                    setSolidGradientColors(null)
                }.intoBackground()
            }

            item.shouldShowNewTag() -> {
                tag.visibility = View.VISIBLE
                tag.text = mContext.getString(R.string.activity_center_tag_new)
                tag.setTextColor(ContextCompat.getColor(mContext, R.color.common_warning_text_color))
                tag.shapeDrawableBuilder.apply {
                    setSolidColor(ContextCompat.getColor(mContext, R.color.common_warning_bg_color))
                    setSolidGradientColors(null)
                }.intoBackground()
            }

            else -> {
                tag.visibility = View.GONE
            }
        }
    }

    fun bindRemainDays(textView: TextView, item: ActEntity) {
        // The label is shown only when getRemainingDays returns a count. For 3 days, the whole
        // formatted remain-days string gets the subtext colour, and then the first "3" in it is
        // recoloured with the highlight colour.
        val remainDays = getRemainingDays(item)
        if (remainDays == null) {
            textView.visibility = View.GONE
            return
        }
        val numberText = remainDays.toString()
        val fullText = mContext.getString(R.string.activity_center_remain_days, remainDays)
        val span = SpannableString(fullText)
        val subtextColor = ContextCompat.getColor(mContext, R.color.text_subtext)
        val highlightColor = ContextCompat.getColor(mContext, R.color.text_conventional_1)
        span.setSpan(
            ForegroundColorSpan(subtextColor),
            0,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // If the formatted string does not contain the number as text, the whole label stays in
        // the subtext colour.
        val startIndex = fullText.indexOf(numberText)
        if (startIndex >= 0) {
            span.setSpan(
                ForegroundColorSpan(highlightColor),
                startIndex,
                startIndex + numberText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = span
        textView.visibility = View.VISIBLE
    }

    /**
     * Both values must match the pattern yyyy-MM-dd HH:mm:ss and are shown as year/month/day
     * joined by " - ". A null or malformed value makes parse throw; the fallback then joins
     * whichever raw strings are non-null, and gives an empty string when both are null.
     */
    fun formatDateRange(beginTime: String?, endTime: String?): String {
        return try {
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            val start = LocalDateTime.parse(beginTime, formatter)
            val end = LocalDateTime.parse(endTime, formatter)
            "${start.toString("YYYY/MM/dd")} - ${end.toString("YYYY/MM/dd")}"
        } catch (e: Exception) {
            listOfNotNull(beginTime, endTime).joinToString(" - ")
        }
    }

    fun getRemainingDays(item: ActEntity): Long? {
        // Only status code 1 gets a countdown; any other or missing status yields null, which
        // hides the label.
        if (item.showStatus?.code != 1) {
            return null
        }
        val nowSeconds = System.currentTimeMillis() / 1000L
        // endTimeStamp is compared with the current time in whole seconds, so it is treated as a
        // Unix time in seconds; an end time that has already passed yields null.
        val remainSeconds = item.endTimeStamp - nowSeconds
        if (remainSeconds <= 0L) {
            return null
        }
        // Ceiling division counts a partial day as a whole one: 1 second left gives 1, 86400 gives
        // 1, and 86401 gives 2.
        return (remainSeconds + SECONDS_PER_DAY - 1) / SECONDS_PER_DAY
    }

    fun getRulesDescription(item: ActEntity): String {
        // Plain rules text wins when present; otherwise the HTML rules description is reduced to
        // trimmed plain text, or to an empty string if it is blank.
        val rulesContent = item.rulesDescContent
        if (!TextUtils.isEmpty(rulesContent)) {
            return rulesContent.trim()
        }
        return stripHtml(item.rulesDesc)
    }

    fun stripHtml(html: String?): String {
        if (html.isNullOrBlank()) {
            return ""
        }
        return android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY).toString().trim()
    }

    fun bindStatus(helper: BaseViewHolder, item: ActEntity) {
        val statusTag = helper.getView<ShapeTextView>(R.id.tv_act_tag_status)
        val actionButton = helper.getView<ShapeTextView>(R.id.tv_act_action)

        // A missing status maps to -1 and falls into the else branch, where the button is enabled
        // only when the item has a jump URL.
        when (item.showStatus?.code ?: -1) {
            // Code 0 shows the coming-soon tag and a disabled stay-tuned button, both in the
            // sky-aqua scheme.
            0 -> {
                statusTag.visibility = View.VISIBLE
                statusTag.text = mContext.getString(R.string.activity_center_status_coming)
                statusTag.setTextColor(ContextCompat.getColor(mContext, R.color.brand_skyaqua))
                statusTag.shapeDrawableBuilder.apply {
                    setSolidColor(ContextCompat.getColor(mContext, R.color.brand_skyaqua_10))
                    setSolidGradientColors(null)
                }.intoBackground()

                actionButton.isEnabled = false
                actionButton.text = mContext.getString(R.string.activity_center_stay_tuned)
                actionButton.setTextColor(ContextCompat.getColor(mContext, R.color.brand_skyaqua))
                actionButton.shapeDrawableBuilder.apply {
                    setSolidColor(ContextCompat.getColor(mContext, R.color.brand_skyaqua_10))
                    setSolidGradientColors(null)
                }.intoBackground()
            }

            // Code 1 shows the ongoing tag and an enabled join button in the main button colours.
            1 -> {
                statusTag.visibility = View.VISIBLE
                statusTag.text = mContext.getString(R.string.activity_center_status_ongoing)
                statusTag.setTextColor(ContextCompat.getColor(mContext, R.color.green_normal))
                statusTag.shapeDrawableBuilder.apply {
                    setSolidColor(ContextCompat.getColor(mContext, R.color.green_normal_10))
                    setSolidGradientColors(null)
                }.intoBackground()

                actionButton.isEnabled = true
                actionButton.text = mContext.getString(R.string.join_now)
                actionButton.setTextColor(ContextCompat.getColor(mContext, R.color.button_main_button_text))
                actionButton.shapeDrawableBuilder.apply {
                    setSolidColor(ContextCompat.getColor(mContext, R.color.button_main_button))
                    setSolidGradientColors(null)
                }.intoBackground()
            }

            // Code 2 hides the status tag and shows a disabled ended button in subtext colours.
            2 -> {
                statusTag.visibility = View.GONE

                actionButton.isEnabled = false
                actionButton.text = mContext.getString(R.string.ended)
                actionButton.setTextColor(ContextCompat.getColor(mContext, R.color.text_subtext))
                actionButton.shapeDrawableBuilder.apply {
                    setSolidColor(ContextCompat.getColor(mContext, R.color.background_card_bg))
                    setSolidGradientColors(null)
                }.intoBackground()
            }

            else -> {
                statusTag.visibility = View.GONE
                actionButton.isEnabled = !TextUtils.isEmpty(item.jumpUrl)
                actionButton.text = mContext.getString(R.string.join_now)
                actionButton.setTextColor(ContextCompat.getColor(mContext, R.color.button_main_button_text))
                actionButton.shapeDrawableBuilder.apply {
                    setSolidColor(ContextCompat.getColor(mContext, R.color.button_main_button))
                    setSolidGradientColors(null)
                }.intoBackground()
            }
        }
    }

    companion object {
        /**
         * 86400 seconds, used as the divisor in getRemainingDays.
         */
        private const val SECONDS_PER_DAY = 24L * 60L * 60L
    }
}
