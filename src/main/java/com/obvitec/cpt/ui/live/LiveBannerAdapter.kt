/*
 * Feeds a banner carousel of live plans: onCreateHolder inflates each page and clips it to rounded
 * corners, and onBindView fills a Holder's cached views from one LivePlanEntity. Cover and avatar
 * images load through Glide. The status chip is styled by bindChipStatus from the state that
 * LivePlanUiHelper.buildLiveStatusUi returns. Both the whole page and its enter button pass the
 * bound entity to the onEnterClick callback given to the constructor.
 */
package com.obvitec.cpt.ui.live

import android.graphics.Color
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeView
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.LivePlanEntity
import com.youth.banner.adapter.BannerAdapter

class LiveBannerAdapter(
    data: List<LivePlanEntity>,
    private val onEnterClick: (LivePlanEntity) -> Unit
) : BannerAdapter<LivePlanEntity, LiveBannerAdapter.Holder>(data) {

    /**
     * Looks up every child view once, when the page is created, so binding only sets values on
     * these fields.
     */
    class Holder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.iv_cover)
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val title: TextView = view.findViewById(R.id.tv_title)
        val streamer: TextView = view.findViewById(R.id.tv_streamer)
        val viewerCount: TextView = view.findViewById(R.id.tv_viewer_count)
        val enterButton: TextView = view.findViewById(R.id.btn_enter)
        val chipStatus: ShapeLinearLayout = view.findViewById(R.id.chip_status)
        val chipStatusText: TextView = view.findViewById(R.id.tv_chip_status)
        val chipStatusDot: ShapeView = view.findViewById(R.id.v_chip_status_dot)
    }

    /**
     * Shared by the Idle and Ended states, which differ only in the label resource. It sets
     * visibility and all three colours because a reused page may still carry the chip styling of
     * another state.
     */
    private fun showChipText(holder: Holder, textRes: Int) {
        holder.chipStatus.visibility = View.VISIBLE
        holder.chipStatus.shapeDrawableBuilder.setSolidColor(DIM_COLOR).intoBackground()
        holder.chipStatusText.setText(textRes)
        holder.chipStatusText.setTextColor(Color.WHITE)
        holder.chipStatusDot.shapeDrawableBuilder.setSolidColor(Color.WHITE).intoBackground()
    }

    private fun bindChipStatus(holder: Holder, item: LivePlanEntity) {
        val context = holder.itemView.context
        // Each branch sets the chip's background, text and dot together. Enterable takes both its
        // colour resource and its label from the UI state, while Upcoming uses fixed warning and
        // yellow colours with the state's time label. Ended is matched as a single value rather
        // than by type.
        when (val uiState = LivePlanUiHelper.buildLiveStatusUi(context, item)) {
            is LivePlanUiHelper.PlanRowUi.Enterable -> {
                holder.chipStatus.visibility = View.VISIBLE
                val bgColor = ContextCompat.getColor(
                    context, uiState.statusColor
                )
                holder.chipStatus.shapeDrawableBuilder.setSolidColor(bgColor).intoBackground()
                holder.chipStatusText.setText(uiState.statusLabel)
                holder.chipStatusText.setTextColor(Color.WHITE)
                holder.chipStatusDot.shapeDrawableBuilder.setSolidColor(Color.WHITE).intoBackground()
            }
            is LivePlanUiHelper.PlanRowUi.Upcoming -> {
                holder.chipStatus.visibility = View.VISIBLE
                holder.chipStatus.shapeDrawableBuilder
                    .setSolidColor(ContextCompat.getColor(context, R.color.status_warning))
                    .intoBackground()
                holder.chipStatusText.setText(uiState.timeLabel)
                holder.chipStatusText.setTextColor(
                    ContextCompat.getColor(context, R.color.yellow_verify_normal)
                )
                holder.chipStatusDot.shapeDrawableBuilder
                    .setSolidColor(ContextCompat.getColor(context, R.color.yellow_verify_normal))
                    .intoBackground()
            }
            is LivePlanUiHelper.PlanRowUi.Idle -> showChipText(holder, R.string.live_chip_idle)
            LivePlanUiHelper.PlanRowUi.Ended -> showChipText(holder, R.string.live_chip_ended)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cpt_item_live_banner, parent, false)
        val radius = parent.resources.getDimension(R.dimen.dp_8)
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // Reads the view's size each time the outline is requested, so the rounded rect
                // follows later layout changes.
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        // Without clipping, the outline only shapes the shadow, and the cover image would draw
        // past the rounded corners.
        view.clipToOutline = true
        return Holder(view as ViewGroup)

    }

    override fun onBindView(holder: Holder, data: LivePlanEntity, position: Int, size: Int) {
        Glide.with(holder.cover)
            .load(data.resolveBanner())
            .transform(CenterCrop())
            .placeholder(R.color.common_card_bg_color)
            .into(holder.cover)

        holder.title.text = data.title ?: ""
        holder.streamer.text = data.streamerNameOrEmpty
        // Falls back to the peak count when the viewer count is null, so an entity with only a
        // peak value still shows a number.
        holder.viewerCount.text = LivePlanUiHelper.formatCount(data.viewerCount ?: data.peakViewerCount)

        // 状态 chip
        bindChipStatus(holder, data)

        // 主播头像圆形裁剪
        Glide.with(holder.avatar)
            .load(data.resolveAvatar())
            .circleCrop()
            .placeholder(R.drawable.avatar_placeholder_ic)
            .error(R.drawable.avatar_placeholder_ic)
            .into(holder.avatar)

        // One listener serves both the page and the enter button and captures this bind's entity.
        // Setting it on every bind replaces the listener left by the page's previous item.
        val click = View.OnClickListener { onEnterClick(data) }
        holder.itemView.setOnClickListener(click)
        holder.enterButton.setOnClickListener(click)
    }

    companion object {
        /**
         * toInt() is needed because this hex literal is above Int.MAX_VALUE, which makes it a Long
         * in Kotlin. The conversion keeps the same 32 bits as a colour int.
         */
        private const val DIM_COLOR = 0x8C000000.toInt()
    }
}
