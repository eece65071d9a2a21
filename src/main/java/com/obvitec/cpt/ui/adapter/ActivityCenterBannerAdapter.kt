/*
 * Binds each ActEntity to one page of the banner carousel: the banner library calls onCreateHolder
 * to inflate a page and onBindView to fill its title, subtitle, new tag and image. When the
 * entity's own title is empty, resolveTitle falls back to the plain text of the HTML rules
 * description. Holder looks up its four views once, so binding only assigns values.
 */
package com.obvitec.cpt.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.ActEntity
import com.obvitec.cpt.entity.shouldShowNewTag
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner 轮播适配器
 */
class ActivityCenterBannerAdapter(list: List<ActEntity>? = null) :
    BannerAdapter<ActEntity, ActivityCenterBannerAdapter.Holder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.cpt_item_activity_center_banner, parent, false)
        // The inflated root is forced to fill its parent in both directions, so each page covers
        // the whole banner area whatever the item layout declares.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return Holder(view)
    }

    override fun onBindView(holder: Holder, data: ActEntity, position: Int, size: Int) {
        holder.title.text = resolveTitle(data)
        // Both branches set visibility, so a reused page never keeps the subtitle state of the
        // item it showed before.
        if (!TextUtils.isEmpty(data.subTitle)) {
            holder.theme.visibility = View.VISIBLE
            holder.theme.text = data.subTitle
        } else {
            holder.theme.visibility = View.GONE
        }
        holder.newTag.visibility = if (data.shouldShowNewTag()) View.VISIBLE else View.GONE
        val radius = holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_8)
        // The banner image is preferred and the list image is the fallback, the reverse of the
        // list card. A later load into the same ImageView replaces the earlier one.
        Glide.with(holder.itemView)
            .load(data.bannerImage ?: data.listImage)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
            .into(holder.image)
    }

    fun resolveTitle(data: ActEntity): String {
        if (!TextUtils.isEmpty(data.title)) {
            return data.title
        }
        return stripHtml(data.rulesDesc)
    }

    /**
     * Returns an empty string for null or blank input; otherwise it returns the HTML rendered as
     * text, with tags dropped and surrounding whitespace trimmed.
     */
    private fun stripHtml(html: String?): String {
        if (html.isNullOrBlank()) {
            return ""
        }
        return android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY).toString().trim()
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_banner_title)
        val theme: ShapeTextView = itemView.findViewById(R.id.tv_banner_theme)
        val newTag: ShapeTextView = itemView.findViewById(R.id.tv_banner_new_tag)
        val image: ImageView = itemView.findViewById(R.id.iv_banner_image)
    }
}
