/*
 * Shows a fixed success page after a phone or email change. start passes the change type and
 * whether to show the tip text. initData closes the screen at once if no type was given; otherwise
 * it titles the toolbar by type and fills the icon, heading and description. The home button opens
 * MainActivity on HomeFragment and closes this page, and the toolbar's right action opens the help
 * center.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.ui.fragment.HomeFragment;

/**
 *    desc   : 修改结果页面
 */
public class ModifyEmailResultActivity extends AppActivity {

    public static final String INTENT_KEY_MODIFY_TYPE = "modify_type";
    public static final String INTENT_KEY_SHOW_MODIFY_TIPS = "show_modify_tips";
    /**
     * Compared case-insensitively in initData; any other value, including MODIFY_TYPE_EMAIL, gets
     * the email title.
     */
    public static final String MODIFY_TYPE_PHONE = "phone";
    public static final String MODIFY_TYPE_EMAIL = "email";


    private TitleBar mToolbar;
    private LinearLayout mBottomLayout;
    private ShapeTextView mBackToHome;
    private ImageView mStateIcon;
    private TextView mStateName;
    private TextView mStateDesc;

    private String mModifyType;
    private boolean mShowModifyTips;

    /**
     * showModifyTips decides only whether the description line is visible.
     */
    public static void start(Context context, String modifyType, boolean showModifyTips) {
        Intent intent = new Intent(context, ModifyEmailResultActivity.class);
        intent.putExtra(INTENT_KEY_MODIFY_TYPE, modifyType);
        intent.putExtra(INTENT_KEY_SHOW_MODIFY_TIPS, showModifyTips);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_modifyemail_result;
    }

    @Override
    public void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mBottomLayout = findViewById(R.id.bottom_layout);
        mBackToHome = findViewById(R.id.back_to_home);
        mStateIcon = findViewById(R.id.state_icon);
        mStateName = findViewById(R.id.state_name);
        mStateDesc = findViewById(R.id.state_desc);

        setOnClickListener(mBackToHome);
    }

    @Override
    public void initData() {
        // Defaults to true, so the tip shows when the caller leaves the extra out.
        mShowModifyTips = getIntent().getBooleanExtra(INTENT_KEY_SHOW_MODIFY_TIPS, true);
        mModifyType = getIntent().getStringExtra(INTENT_KEY_MODIFY_TYPE);
        // Without a type there is nothing to show; return stops the view setup after finish.
        if (mModifyType == null) {
            finish();
            return;
        }
        // For example "PHONE" gives modify_phone, while "email" or any unknown value gives
        // modify_email.
        mToolbar.setTitle(mModifyType.equalsIgnoreCase(MODIFY_TYPE_PHONE) ? R.string.modify_phone : R.string.modify_email);
        mStateIcon.setImageResource(R.mipmap.sms_edit);
        mStateName.setText(R.string.modify_success);
        // Both types get the same icon, heading and description; only the description's visibility
        // varies.
        mStateDesc.setText(R.string.modify_email_result_tips);
        mStateDesc.setVisibility(mShowModifyTips ? View.VISIBLE: View.GONE);
    }

    /**
     * 打开帮助中心
     */
    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    @Override
    public void onClick(View view) {
        if (view == mBackToHome) {
            MainActivity.start(getContext(), HomeFragment.class);
            // finish keeps the result page off the back stack once the user goes home.
            finish();
        }
    }

    /**
     * The right-hand action of the title bar routes to the help center.
     */
    @Override
    public void onRightClick(View view) {
        openHelpCenter();
    }
}
