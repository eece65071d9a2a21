/*
 * Bottom sheet shown after an account is created. Its confirm button closes the sheet, starts
 * MainActivity with MineFragment and posts a SwitchToAccountEvent through the default EventBus.
 * Whenever the popup reports dismissal, the optional listener given to the constructor is told.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.event.SwitchToAccountEvent;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.fragment.MineFragment;
import com.lxj.xpopup.core.BottomPopupView;

import org.greenrobot.eventbus.EventBus;

public class CreateAccountSuccessBottomPopup extends BottomPopupView {
    private LottieAnimationView animationView;
    private ShapeTextView confirmButton;
    private OnDismissListener dismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public CreateAccountSuccessBottomPopup(@NonNull Context context, OnDismissListener listener) {
        super(context);
        // May be null; onDismiss checks before calling it.
        this.dismissListener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_create_account_success;
    }

    @Override
    public void onCreate() {
        animationView = findViewById(R.id.success_anim_view);
        confirmButton = findViewById(R.id.confirm_button);
        // Order is dismiss, start the activity, then post the event, all from one tap.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭当前弹窗
                dismiss();
                // 跳转到主页
                MainActivity.start(getContext(), MineFragment.class);
                // 切换到底部我的账户标签
                EventBus.getDefault().post(new SwitchToAccountEvent());
            }
        });
    }

    @Override
    public void onDismiss() {
        // Runs for any dismissal the popup reports, including the one started by the confirm
        // button.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
