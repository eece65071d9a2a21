/*
 * Shows a centred version-update dialog where the user drags a slider to start the update instead
 * of tapping a button. The description text and whether the close icon is shown are fixed at
 * construction and applied when the views are created in onCreate. Slider callbacks update the
 * track label and are forwarded to the listener, which performs the update itself.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.SlideLockView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 滑动更新版本
 */
public class UpdateSlidePopup extends CenterPopupView {

    public ImageView closeView;
    public SlideLockView slideRail;
    public TextView slideTextView;
    public ImageView lockView;
    public TextView descView;
    public String description;
    public OnUpdateSlideListener listener;
    /**
     * When true the close icon is hidden.
     */
    public boolean closeHidden;

    public UpdateSlidePopup(@NonNull Context context, boolean closeHidden, String description, OnUpdateSlideListener listener) {
        super(context);
        this.description = description;
        this.listener = listener;
        this.closeHidden = closeHidden;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_version_update;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    private void initViews() {
        closeView = findViewById(R.id.close_btn);
        slideRail = findViewById(R.id.slide_rail);
        lockView = findViewById(R.id.lock_btn);
        descView = findViewById(R.id.update_desc);
        slideTextView = findViewById(R.id.slide_text);

        if (closeHidden) {
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.VISIBLE);
        }

        closeView.setOnClickListener(v -> dismiss());

        descView.setText(description);
        // Progress is forwarded as the slide view reports it; the label changes only on completion
        // and on reset.
        slideRail.setCallback(new SlideLockView.Callback() {

            @Override
            public void onSlideComplete() {
                // Completing the slide does not dismiss the dialog; it relabels the track and
                // leaves the update to the listener.
                slideTextView.setText(R.string.updated);
                if (listener != null) {
                    listener.onUpdate();
                }
            }

            @Override
            public void onSlideProgress(float progress) {
                if (listener != null) {
                    listener.onSlideProgress(progress);
                }
            }

            @Override
            public void onSlideReset() {
                // Restores the prompt text, undoing the completed label if the slide is reset
                // afterwards.
                slideTextView.setText(R.string.slide_to_update);
                if (listener != null) {
                    listener.onSlideReset();
                }
            }
        });
    }

    @Override
    public void onDismiss() {
    }

    public interface OnUpdateSlideListener {
        // 滑动进度
        void onSlideProgress(float progress);

        // 滑动重置回调
        void onSlideReset();

        // 滑动到底，开始更新
        void onUpdate();

        // 关闭
        void onDismiss();
    }
}
