/*
 * Shows the result of adding a bank card or a wallet. The type and state come in as intent extras
 * through start. initData sets the title and the back-button label from the type, and the icon and
 * texts from the state. The click handler returns to the payment management screen on the matching
 * tab, or to the home fragment.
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
 *    desc   : 添加银行卡或钱包成功、或失败
 */
public class AddPaymentResultActivity extends AppActivity {

    public final static int TYPE_BANKCARD = 1;//添加银行卡
    public final static int TYPE_WALLET = 2;//添加钱包

    public final static int STATE_FAIL = -1;//state_fail
    public final static int STATE_CHECKING = 1;//state_checking
    public final static int STATE_SUCCESS = 2;//state_success

    private final static String INTENT_TYPE_KEY = "type";
    private final static String INTENT_STATE_KEY = "state";

    private TitleBar mToolbar;
    private LinearLayout mBottomLayout;
    private ShapeTextView mBackToCardlist;
    private ShapeTextView mBackToHome;
    private ImageView mStateIcon;
    private TextView mStateName;
    private TextView mStateDesc;
    /**
     * Read once in initData. A missing extra defaults to STATE_CHECKING.
     */
    private int mState;

    public static void start(Context context, int type, int state) {
        Intent intent = new Intent(context, AddPaymentResultActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_TYPE_KEY, type);
        intent.putExtra(INTENT_STATE_KEY, state);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_addpayment_result;
    }

    @Override
    public void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mBottomLayout = findViewById(R.id.bottom_layout);
        mBackToCardlist = findViewById(R.id.back_to_cardlist);
        mBackToHome = findViewById(R.id.back_to_home);
        mStateIcon = findViewById(R.id.state_icon);
        mStateName = findViewById(R.id.state_name);
        mStateDesc = findViewById(R.id.state_desc);

        // Clicks on both buttons are routed to onClick below.
        setOnClickListener(mBackToCardlist, mBackToHome);
    }

    @Override
    public void initData() {
        mState = getIntent().getIntExtra(INTENT_STATE_KEY, STATE_CHECKING);
        // A missing type extra counts as a bank card. A value that is neither type leaves the
        // layout's own title and button text.
        if (getIntent().getIntExtra(INTENT_TYPE_KEY, TYPE_BANKCARD) == TYPE_BANKCARD) {
            mToolbar.setTitle(R.string.add_payment_bankcard);
            mBackToCardlist.setText(R.string.back_cardlist);
        } else if (getIntent().getIntExtra(INTENT_TYPE_KEY, TYPE_BANKCARD) == TYPE_WALLET) {
            mToolbar.setTitle(R.string.add_payment_wallet);
            mBackToCardlist.setText(R.string.back_walletlist);
        }

        // Only the three declared states change the views. Any other value keeps the layout
        // defaults.
        switch (mState) {
            case STATE_CHECKING: {//审核中
                mStateIcon.setImageResource(R.mipmap.more_fill);
                mStateName.setText(R.string.add_process);
                mStateDesc.setText(R.string.add_payment_checking_desc);
                break;
            }
            case STATE_FAIL: {//审核失败
                mStateIcon.setImageResource(R.mipmap.verify_fail);
                break;
            }
            case STATE_SUCCESS: {//审核成功
                mStateIcon.setImageResource(R.mipmap.card_add);
                mStateName.setText(R.string.add_success);
                mStateDesc.setText(R.string.add_card_success_desc);
                break;
            }
        }
    }


    @Override
    public void onRightClick(View view) {
        openHelpCenter();
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }


    @Override
    public void onClick(View view) {
        if (view == mBackToCardlist) {
            if (getIntent().getIntExtra(INTENT_TYPE_KEY, TYPE_BANKCARD) == TYPE_BANKCARD) {
                // Tab index 0 is used for bank cards and 1 for wallets, matching the button label
                // set in initData.
                PaymentManageActivity.start(getContext(), 0);
            } else if (getIntent().getIntExtra(INTENT_TYPE_KEY, TYPE_BANKCARD) == TYPE_WALLET) {
                PaymentManageActivity.start(getContext(), 1);
            }
            // This screen is closed after going back to the list. The home button starts
            // MainActivity without calling finish here.
            finish();
        } else if (view == mBackToHome) {
            MainActivity.start(getContext(), HomeFragment.class);
        }
    }
}
