/*
 * Small positioned popup showing an icon with an optional title and message, which dismisses
 * itself 800 ms after it appears. The three constants are drawable ids callers can pass as the
 * icon. onCreate applies the values fixed at construction, hiding whichever text is empty.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvitec.cpt.R;
import com.lxj.xpopup.core.PositionPopupView;

public class TopTipsPopup extends PositionPopupView {

    /**
     * Ready-made icon choices; any drawable resource id works as iconRes.
     */
    public static final int TICK_ICON = R.mipmap.tick_circle_always_green;
    public static final int CLOSE_ICON = R.mipmap.close_circle_red;
    public static final int WARNING_ICON = R.mipmap.warning;

    public final int iconRes;
    public final String title;
    public final String content;

    public ImageView iconView;
    public TextView titleView;
    public TextView contentView;

    public TopTipsPopup(@NonNull Context context, int iconRes, String title, String content) {
        super(context);
        this.iconRes = iconRes;
        this.title = title;
        this.content = content;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_top_toast;
    }

    @Override
    public void onCreate() {
        iconView = findViewById(R.id.iv_tips_icon);
        titleView = findViewById(R.id.tv_tips_title);
        contentView = findViewById(R.id.tv_tips_content);

        iconView.setImageResource(iconRes);
        titleView.setText(title);
        contentView.setText(content);

        // TextUtils.isEmpty treats null as empty, so a null title or content also hides its view.
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onShow() {
        // Dismisses itself shortly after being shown.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 800);
    }
}
