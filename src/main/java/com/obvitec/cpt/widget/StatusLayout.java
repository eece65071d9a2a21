/*
 * A FrameLayout that creates its status overlay lazily and toggles it between visible and
 * invisible. The overlay holds an animation view, a message text and a retry button. show()
 * inflates the overlay on its first call, and hide() and isVisible() treat a layout that was never
 * inflated as hidden. The message and image setters and playAnimation do nothing until the overlay
 * exists, so they only take effect after show() or inflateLayout() has run. Clicks on the retry
 * button go through one shared click listener, which calls the retry listener if there is one and
 * records the click with the analytics helper.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.obvitec.cpt.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 自定义状态切换布局
 */
public final class StatusLayout extends FrameLayout {

    public LottieAnimationView animationView;
    public TextView messageText;
    public TextView retryButton;

    public ViewGroup container;
    public OnRetryListener retryListener;

    public StatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 播放动画
     */
    public void playAnimation(@RawRes int id) {
        // The child views are only assigned in inflateLayout, so before the overlay is inflated
        // this call is silently ignored.
        if (animationView == null) {
            return;
        }

        animationView.setAnimation(id);

        // Playback is started only when nothing is already running, so a call made mid-animation
        // swaps the animation without a second playAnimation call.
        if (!animationView.isAnimating()) {
            animationView.playAnimation();
        }
    }

    /**
     * 设置提示文本
     */
    public void setMessageRes(@StringRes int id) {
        setMessage(getResources().getString(id));
    }

    public void setMessage(CharSequence description) {
        if (messageText == null) {
            return;
        }

        // A null description is shown as an empty string, which clears any earlier message.
        messageText.setText(description == null ? "" : description);
    }

    /**
     * 设置提示图标
     */
    public void setImageRes(@DrawableRes int id) {
        setImage(ContextCompat.getDrawable(getContext(), id));
    }

    public void setImage(Drawable icon) {
        if (animationView == null) {
            return;
        }

        // A running animation is cancelled before the static drawable is set on the same view.
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }

        animationView.setImageDrawable(icon);
    }

    /**
     * 设置重试监听器
     */
    public void setRetryListener(OnRetryListener listener) {
        retryListener = listener;
        // The button is only updated while the overlay is showing; when it is hidden, show()
        // applies the same rule the next time it displays. INVISIBLE keeps the button's space in
        // the layout.
        if (isVisible()) {
            retryButton.setVisibility(retryListener == null ? INVISIBLE : VISIBLE);
        }
    }

    public void show() {
        if (container == null) {
            // Inflation must come before the visibility check, because isVisible() returns false
            // while container is null. After this first call container stays non-null, so later
            // calls reuse the same overlay.
            inflateLayout();
        }
        if (isVisible()) {
            return;
        }

        retryButton.setVisibility(retryListener == null ? INVISIBLE : VISIBLE);
        container.setVisibility(VISIBLE);
    }

    public void hide() {
        if (container == null) {
            return;
        }

        if (isVisible()) {
            // The overlay is made INVISIBLE rather than GONE, and it stays attached, so a later
            // show() only flips visibility back.
            container.setVisibility(INVISIBLE);
        }
    }

    public boolean isVisible() {
        return container != null && container.getVisibility() == VISIBLE;
    }

    public final void inflateLayout() {
        // The view is inflated with this layout as parent but not attached, so it gets FrameLayout
        // layout params; addView at the end attaches it.
        container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.widget_status_layout, this, false);

        animationView = container.findViewById(R.id.iv_status_icon);
        messageText = container.findViewById(R.id.iv_status_text);
        retryButton = container.findViewById(R.id.iv_status_retry);

        // When the layout gives the overlay no background, the theme's windowBackground is used.
        // The overlay is also made clickable so touches on it are consumed instead of reaching the
        // views underneath.
        if (container.getBackground() == null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            container.setBackground(typedArray.getDrawable(0));
            container.setClickable(true);
            typedArray.recycle();
        }

        retryButton.setOnClickListener(retryClickListener);

        addView(container);
    }

    /**
     * The click is recorded with the analytics helper on both paths; when a listener is set, it is
     * recorded after onRetry returns.
     */
    public final OnClickListener retryClickListener = new OnClickListener() {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (retryListener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            retryListener.onRetry(StatusLayout.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Callback run when the retry button is clicked; it receives the StatusLayout that owns the
     * button.
     */
    public interface OnRetryListener {

        /**
         * 重试回调
         *
         * @param layout 状态布局
         */
        void onRetry(StatusLayout layout);
    }
}
