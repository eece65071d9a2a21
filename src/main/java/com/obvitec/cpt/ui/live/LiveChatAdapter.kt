/*
 * Binds a live room's chat messages to rows of a quick adapter, choosing the avatar, role tag and
 * nickname from the message role. System roles show a fixed icon and a coloured tag. Streamer and
 * admin show their avatar with a tag, and any other role shows its avatar and nickname. Every
 * branch sets the visibility of avatar, tag and nickname, since rows are reused between messages
 * of different roles.
 */
package com.obvitec.cpt.ui.live

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R

class LiveChatAdapter(data: MutableList<LiveChatMsg>?) : BaseQuickAdapter<LiveChatMsg, BaseViewHolder>(R.layout.cpt_item_live_chat_msg, data) {

    override fun convert(helper: BaseViewHolder, item: LiveChatMsg) {
        val avatar = helper.getView<ImageView>(R.id.iv_avatar)
        val tagText = helper.getView<ShapeTextView>(R.id.tv_role_tag)
        val nickname = helper.getView<TextView>(R.id.tv_nickname)

        // Content is set the same way for every role; only the header views differ.
        helper.setText(R.id.tv_content, item.content)

        when (item.role) {
            // ===== 系统通知：固定图标头像、彩色角色标签 =====
            LiveChatRole.ANNOUNCEMENT,
            LiveChatRole.RISK,
            LiveChatRole.TIPS -> {
                avatar.visibility = View.VISIBLE
                // Clearing the Glide request first stops a load started for an earlier message on
                // this reused view from replacing the fixed icon afterwards.
                Glide.with(avatar).clear(avatar)
                avatar.setImageResource(R.drawable.ic_live_msg_avatar)
                nickname.visibility = View.GONE
                tagText.visibility = View.VISIBLE
                // This inner match only sees the three system roles, so the else branch serves
                // TIPS and gives it the admin label and the button colour.
                when (item.role) {
                    LiveChatRole.ANNOUNCEMENT -> {
                        tagText.setText(R.string.live_role_announcement)
                        tagText.shapeDrawableBuilder
                            .setSolidColor(ContextCompat.getColor(mContext, R.color.brand_skyaqua))
                            .intoBackground()
                    }
                    LiveChatRole.RISK -> {
                        tagText.setText(R.string.live_role_risk)
                        tagText.shapeDrawableBuilder
                            .setSolidColor(ContextCompat.getColor(mContext, R.color.color_DC5955))
                            .intoBackground()
                    }
                    else -> {
                        tagText.setText(R.string.live_role_admin)
                        tagText.shapeDrawableBuilder
                            .setSolidColor(ContextCompat.getColor(mContext, R.color.common_button_color))
                            .intoBackground()
                    }
                }
            }

            // ===== 普通 / 管理 / 主播：真实头像、昵称或角色标签 =====
            else -> {
                avatar.visibility = View.VISIBLE
                // Whitespace is trimmed before the blank check. Both "  " and null take the
                // placeholder path, while " url " loads "url".
                val url = item.avatarUrl?.trim().takeUnless { it.isNullOrBlank() }
                if (url != null) {
                    Glide.with(avatar)
                        .load(url)
                        .circleCrop()
                        .placeholder(R.drawable.avatar_placeholder_ic)
                        .error(R.drawable.avatar_placeholder_ic)
                        .into(avatar)
                } else {
                    // Same clearing as for system rows, here so that an earlier avatar load cannot
                    // overwrite the placeholder.
                    Glide.with(avatar).clear(avatar)
                    avatar.setImageResource(R.drawable.avatar_placeholder_ic)
                }
                // Streamer and admin rows hide the nickname and show a tag in the same button
                // colour, differing only in the label.
                when (item.role) {
                    LiveChatRole.STREAMER -> {
                        nickname.visibility = View.GONE
                        tagText.visibility = View.VISIBLE
                        tagText.setText(R.string.live_role_streamer)
                        tagText.shapeDrawableBuilder
                            .setSolidColor(ContextCompat.getColor(mContext, R.color.common_button_color))
                            .intoBackground()
                    }
                    LiveChatRole.ADMIN -> {
                        nickname.visibility = View.GONE
                        tagText.visibility = View.VISIBLE
                        tagText.setText(R.string.live_role_admin)
                        tagText.shapeDrawableBuilder
                            .setSolidColor(ContextCompat.getColor(mContext, R.color.common_button_color))
                            .intoBackground()
                    }
                    else -> {
                        // Any role not matched above lands here and is shown by its nickname,
                        // without a tag.
                        tagText.visibility = View.GONE
                        nickname.visibility = View.VISIBLE
                        nickname.text = item.nickname
                    }
                }
            }
        }
    }
}
