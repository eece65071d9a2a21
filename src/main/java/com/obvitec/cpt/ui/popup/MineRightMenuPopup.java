/*
 * Shows a side drawer with the signed-in user's nickname, cell text and avatar letter, the app
 * version and build time, plus menu rows and an exit button. onCreate first looks up the views and
 * makes this class their click listener, then fills the user block from UserUtil's current user
 * info. onClick acts on the language row by opening language selection, and on the exit button by
 * logging out and starting MainActivity with HomeFragment. After either branch, the click is
 * reported to the analytics helper.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.SelectLanguageActivity;
import com.obvitec.cpt.ui.fragment.HomeFragment;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.core.DrawerPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Extends the XPopup drawer base, which inflates the layout named by getImplLayoutId before
 * onCreate runs; the class itself serves as the click listener for the rows and the exit button.
 */
public class MineRightMenuPopup extends DrawerPopupView implements View.OnClickListener {


    private RelativeLayout userInfoLayout;
    private TextView avatarText, nicknameText;
    private ShapeLinearLayout verifyStateLayout;
    private ImageView verifyStateIcon;
    private TextView verifyStateText;
    private TextView cellText;
    private ShapeTextView exitButton;
    private LinearLayout accountManageLayout, inviteFriendLayout, simulatedTradingLayout, applyPartnerLayout, twoStepVerifyLayout, languageLayout,
            modifyPasswordLayout, modifyEmailLayout, clearCacheLayout, versionManageLayout;
    private TextView versionNameText, packageInfoText;


    public MineRightMenuPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_mine_right;
    }


    @Override
    public void onCreate() {
        // bindViews must run before fillUserInfo, because fillUserInfo writes into the text views
        // that bindViews assigns.
        bindViews();
        fillUserInfo();
    }

    private void bindViews() {
        userInfoLayout=findViewById(R.id.mine_userinfo_layout);
        avatarText=findViewById(R.id.mine_avatar);
        nicknameText = findViewById(R.id.mine_nickname);
        verifyStateLayout = findViewById(R.id.mine_verify_state_ll);
        verifyStateIcon = findViewById(R.id.mine_verify_state_icon);
        verifyStateText = findViewById(R.id.mine_verify_state_text);
        cellText = findViewById(R.id.mine_cell);
        exitButton = findViewById(R.id.mine_exit);
        accountManageLayout = findViewById(R.id.collection_account_manage);
        inviteFriendLayout = findViewById(R.id.invite_friend);
        simulatedTradingLayout = findViewById(R.id.simulated_trading);
        applyPartnerLayout = findViewById(R.id.apply_become_partner);
        twoStepVerifyLayout = findViewById(R.id.two_step_verify);
        languageLayout = findViewById(R.id.language);
        modifyPasswordLayout = findViewById(R.id.modify_password);
        modifyEmailLayout = findViewById(R.id.modify_email);
        clearCacheLayout = findViewById(R.id.clear_cache);
        versionManageLayout = findViewById(R.id.version_manage);
        versionNameText = findViewById(R.id.version_name);
        packageInfoText = findViewById(R.id.package_info);

        // The version name gets a V prefix, so a version name of 2.3.1 shows as V2.3.1; the build
        // time text is shown as returned.
        versionNameText.setText("V" + AppConfig.getVersionName());
        packageInfoText.setText(AppConfig.getPackageTime());

        accountManageLayout.setOnClickListener(this);
        inviteFriendLayout.setOnClickListener(this);
        simulatedTradingLayout.setOnClickListener(this);
        applyPartnerLayout.setOnClickListener(this);
        twoStepVerifyLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        modifyPasswordLayout.setOnClickListener(this);
        modifyEmailLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        versionManageLayout.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    private void fillUserInfo() {
        // Relies on getUserInfo returning an object; the nickname and cell strings go to their
        // views as returned.
        nicknameText.setText(UserUtil.getInstance().getUserInfo().getLiveNickName());
        // The avatar text set next takes only the first UTF-16 char of the nickname, so a nickname
        // of Alice shows A.
        cellText.setText(UserUtil.getInstance().getUserInfo().getCell());
        // 头像显示昵称首字，无昵称时显示 #
        avatarText.setText( !TextUtils.isEmpty(UserUtil.getInstance().getUserInfo().getLiveNickName())? UserUtil.getInstance().getUserInfo().getLiveNickName().substring(0,1) : "#");
    }

    @Override
    public int getPopupWidth() {
        // Fixes the drawer width to the dp_280 dimension, converted to pixels for the current
        // screen density.
        return getContext().getResources().getDimensionPixelSize(R.dimen.dp_280);
    }



    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The drawer is dismissed first, then the language screen is started from the popup's
        // context.
        if (id == R.id.language) {
            dismiss();
            SelectLanguageActivity.start(getContext());
        } else if(id==R.id.mine_exit){
            // Logout runs before navigation, so MainActivity is started with the user already
            // signed out and HomeFragment.class passed as its target.
            UserUtil.getInstance().logout();
            dismiss();
            MainActivity.start(getContext(), HomeFragment.class);
        }

        // Runs after either branch and also for clicks on any other view registered here,
        // recording the click for analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
