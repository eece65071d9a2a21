package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.enums.PopupStatus;

/**
 * Stand-in for com.lxj.xpopup (not served by any registry here): the base of every popup. show()
 * lays a full-screen layer over its activity's window (dimmed when hasShadowBg), inflates
 * getImplLayoutId() into a content frame that the subclass places, runs onCreate() once and then
 * onShow(); dismiss() removes the layer and runs onDismiss(). Back presses and taps outside the
 * content dismiss it unless the PopupInfo says otherwise. No animations are played.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    /** Holds the inflated getImplLayoutId(); its place on screen comes from the subclass. */
    protected FrameLayout contentContainer;
    private boolean created;
    private boolean destroying;
    private OnBackPressedCallback backCallback;
    private LifecycleEventObserver lifecycleObserver;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The popup's own layout. */
    public int getImplLayoutId() {
        return 0;
    }

    public int getMaxWidth() {
        return info().maxWidth;
    }

    public int getMaxHeight() {
        return info().maxHeight;
    }

    public int getPopupWidth() {
        return info().popupWidth;
    }

    public int getPopupHeight() {
        return info().popupHeight;
    }

    /** Where the content frame sits in the full-screen layer. */
    protected abstract LayoutParams getContentLayoutParams();

    /** Builds the content frame; runs once, before onCreate(). */
    public void init() {
        contentContainer = new ContentFrame(getContext());
        contentContainer.setClickable(true);
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
        }
        addView(contentContainer, getContentLayoutParams());
    }

    /** Runs once, after the layout is inflated. */
    public void onCreate() {
    }

    /** Runs each time the popup has been shown. */
    public void onShow() {
    }

    /** Runs each time the popup has been dismissed. */
    public void onDismiss() {
    }

    /** Runs as dismissing starts, before the popup leaves the screen. */
    public void beforeDismiss() {
    }

    /** Runs when the popup is destroyed: on dismiss when isDestroyOnDismiss, or with its activity. */
    public void onDestroy() {
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()
                || popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing) {
            return this;
        }
        PopupInfo info = info();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupStatus = PopupStatus.Showing;
        if (!created) {
            created = true;
            init();
            onCreate();
        } else {
            contentContainer.setLayoutParams(getContentLayoutParams());
        }
        boolean shadow = !Boolean.FALSE.equals(info.hasShadowBg);
        setBackgroundColor(!shadow ? 0 : info.shadowBgColor != 0 ? info.shadowBgColor : 0x7F000000);
        watch(activity);
        post(() -> {
            if (popupStatus != PopupStatus.Showing) {
                return;
            }
            popupStatus = PopupStatus.Show;
            onShow();
            if (info.xPopupCallback != null) {
                info.xPopupCallback.onShow(this);
            }
        });
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) {
            return;
        }
        popupStatus = PopupStatus.Dismissing;
        beforeDismiss();
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (info().xPopupCallback != null) {
            info().xPopupCallback.onDismiss(this);
        }
        if (info().isDestroyOnDismiss) {
            destroy();
        }
    }

    /** Dismisses the popup, then runs the action. */
    public void dismissWith(Runnable action) {
        dismiss();
        if (action != null) {
            action.run();
        }
    }

    /** Dismisses the popup and stops following its activity, then runs onDestroy(). */
    public void destroy() {
        if (destroying) {
            return;
        }
        destroying = true;
        dismiss();
        Activity activity = getActivity();
        if (lifecycleObserver != null && activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleObserver = null;
        onDestroy();
        destroying = false;
    }

    public boolean isShow() {
        return popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    /** The activity this popup shows over. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The content view of the activity the popup shows over. */
    public View getActivityContentView() {
        Activity activity = getActivity();
        return activity == null ? null : activity.findViewById(android.R.id.content);
    }

    protected PopupInfo info() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        return popupInfo;
    }

    /** Reached only by touches outside the content, which consumes its own. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean dismissOutside = !Boolean.FALSE.equals(info().isDismissOnTouchOutside);
        if (info().isTouchThrough) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dismissOutside) {
                dismiss();
            }
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOutside) {
            dismiss();
        }
        return true;
    }

    private void watch(Activity activity) {
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (!Boolean.FALSE.equals(info().isDismissOnBackPressed)) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (lifecycleObserver == null && activity instanceof LifecycleOwner) {
            lifecycleObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroy();
                }
            };
            ((LifecycleOwner) activity).getLifecycle().addObserver(lifecycleObserver);
        }
    }

    static int limit(int spec, int exact, int max) {
        if (exact > 0) {
            return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        }
        int size = MeasureSpec.getSize(spec);
        int mode = MeasureSpec.getMode(spec);
        if (max > 0 && (mode == MeasureSpec.UNSPECIFIED || size > max)) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    /** Measures the content within the popup's fixed and maximum sizes. */
    private final class ContentFrame extends FrameLayout {
        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                    limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
        }
    }
}
