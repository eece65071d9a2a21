/*
 * Binds company news items to rows, showing the title and creation time. Each row also loads one
 * thumbnail through Glide, scaled with FitCenter and given rounded corners.
 */
package com.obvitec.cpt.ui.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.CompanyNewsEntity
import com.obvitec.cpt.util.AppLanguage

class CompanyNewsAdapter :
    BaseQuickAdapter<CompanyNewsEntity, BaseViewHolder>(R.layout.cpt_item_company_news) {
    override fun convert(baseView: BaseViewHolder, entity: CompanyNewsEntity?) {
        baseView.setText(R.id.tvTitle,entity?.title)
        baseView.setText(R.id.tvTime,entity?.createTime)

        // The URL is always "domain/content". For example, "d" and "a.png" give "d/a.png", and
        // with both missing the result is just "/".
        val baseUrl=entity?.s3CustomDomain?:""
        // This code is compared with each thumbnail's languageType. If none match, or the list is
        // null, the first thumbnail or none is used.
        val language=AppLanguage.serverCode(mContext)
        // Prefer the thumbnail for the current language, else the first one
        val pic=entity?.thumbnails?.find{item->item.languageType==language}?:entity?.thumbnails?.firstOrNull()

        val url=pic?.content?:""
        val thumbnail = "$baseUrl/$url"

        val logoIv=baseView.getView<ImageView>(R.id.imgCompany)

        Glide.with(mContext)
            .asBitmap()
            .transform(MultiTransformation(FitCenter(), RoundedCorners(mContext.resources.getDimensionPixelSize(R.dimen.dp_8))))
            .load(thumbnail)
            .into(logoIv)
    }
}
