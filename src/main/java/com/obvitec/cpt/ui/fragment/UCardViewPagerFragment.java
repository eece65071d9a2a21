/*
 * Renders one card entry as a pager page. It shows the title, up to four description lines, and an
 * apply button and info link whose text and enabled state depend on the entry's status and apply
 * flag. A centre image shows the card type, and side images preview the neighbouring cards' types.
 * newInstance writes the entry, position, total and neighbour types into the arguments, and
 * initView reads them back before rendering, so pages must be built through newInstance. The
 * hosting pager calls showLeftRight to hide and restore the side images during swipes. Clicks
 * route to login, the introduction screen, the application records or the main screen, depending
 * on login and card state.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.UCardInfoEntity;
import com.obvitec.cpt.event.SwitchToUCardEvent;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.UCardApplyRecordsActivity;
import com.obvitec.cpt.ui.activity.UCardIntroduceActivity;
import com.obvitec.cpt.util.UserUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * UCard轮播中的单张卡片
 */
public class UCardViewPagerFragment extends AppFragment<MainActivity> {
    private ImageView mCenterImage;
    private ImageView mRightImage;
    private ImageView mLeftImage;
    private TextView mUcardOpenFee;
    private TextView mUcardPayOnline;
    private TextView mUcardRechargeFee;
    private TextView mUcardYearFee;
    private AppCompatButton mBtnApply;
    private TextView mUcardMoreInfo;
    private TextView mCardTitle;
    private UCardInfoEntity mCardInfo;
    private int mIndex;
    private int mTotalCount;
    private int mLeftType;
    private int mRightType;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_ucard_viewpager;
    }

    @Override
    public void initView() {
        mCenterImage = (ImageView) findViewById(R.id.card_bg_center);
        mRightImage = (ImageView) findViewById(R.id.card_bg_right);
        mLeftImage = (ImageView) findViewById(R.id.card_bg_left);
        mUcardOpenFee = (TextView) findViewById(R.id.ucard_open_fee);
        mUcardPayOnline = (TextView) findViewById(R.id.ucard_pay_online);
        mUcardRechargeFee = (TextView) findViewById(R.id.ucard_recharge_fee);
        mUcardYearFee = (TextView) findViewById(R.id.ucard_year_fee);
        mBtnApply = (AppCompatButton) findViewById(R.id.btn_apply);
        mUcardMoreInfo = (TextView) findViewById(R.id.ucard_more_info);
        mCardTitle = (TextView) findViewById(R.id.card_title);

        // These keys match those written in newInstance; getInt yields 0 for any key that is
        // absent.
        mCardInfo = getBundle().getParcelable("cardInfo");
        mIndex = getBundle().getInt("index");
        mTotalCount = getBundle().getInt("totalCount");
        mLeftType = getBundle().getInt("leftType");
        mRightType = getBundle().getInt("rightType");

        // Rendering must follow the reads above, because it uses every one of these fields.
        refreshCurrentCard();

        // Taps on both views are handled in onClick.
        setOnClickListener(mBtnApply, mUcardMoreInfo);
    }

    @Override
    public void initData() {
    }

    public static UCardViewPagerFragment newInstance(UCardInfoEntity entity, int index, int totalCount, int leftType, int rightType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("cardInfo", entity);
        bundle.putInt("index", index);
        bundle.putInt("totalCount", totalCount);
        bundle.putInt("leftType", leftType);
        bundle.putInt("rightType", rightType);
        UCardViewPagerFragment fragment = new UCardViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void refreshCurrentCard() {
        mCardTitle.setText(mCardInfo.getCardName());
        // Only three combinations are handled. Status 0 with apply false matches none, so the
        // button and link keep their layout defaults.
        if (mCardInfo.getStatus() == 1 && !mCardInfo.getApply()) {
            mUcardMoreInfo.setText(R.string.more_ucard_info);
            mBtnApply.setText(R.string.apply_now);
            mBtnApply.setEnabled(true);
        } else if (mCardInfo.getStatus() == 1 && mCardInfo.getApply()) {
            mUcardMoreInfo.setText(R.string.view_card_process);
            mBtnApply.setText(R.string.applying);
            mBtnApply.setEnabled(false);
        } else if (mCardInfo.getStatus() == 0 && mCardInfo.getApply()) {
            mUcardMoreInfo.setText(R.string.view_my_cards);
            mBtnApply.setText(R.string.applied);
            mBtnApply.setEnabled(false);
        }

        if (!TextUtils.isEmpty(mCardInfo.getCardDesc())) {
            // Line one through line four fill the four fee views in order; extra lines are
            // ignored. For example, "a\nb" sets only the open fee and pay online views.
            String[] descArray = mCardInfo.getCardDesc().split("\n");
            for (int i = 0; i < descArray.length; i++) {
                if (i == 0) {
                    mUcardOpenFee.setText(descArray[i]);
                } else if (i == 1) {
                    mUcardPayOnline.setText(descArray[i]);
                } else if (i == 2) {
                    mUcardRechargeFee.setText(descArray[i]);
                } else if (i == 3) {
                    mUcardYearFee.setText(descArray[i]);
                }
            }
        }

        // Type 0 or 1 shows the visa image; any other type shows the master image.
        mCenterImage.setImageResource(mCardInfo.getType() == 1 || mCardInfo.getType() == 0 ? R.mipmap.ucard_visa : R.mipmap.ucard_master);
        // The first page has no left neighbour. INVISIBLE hides the image but keeps its layout
        // space.
        if (mIndex > 0) {
            mLeftImage.setVisibility(View.VISIBLE);
            mLeftImage.setImageResource(mLeftType == 1 || mLeftType == 0 ? R.mipmap.ucard_visa : R.mipmap.ucard_master);
        } else {
            mLeftImage.setVisibility(View.INVISIBLE);
        }
        // For example, with a total of 3, the page at index 2 hides its right image.
        if (mIndex < mTotalCount - 1) {
            mRightImage.setVisibility(View.VISIBLE);
            mRightImage.setImageResource(mRightType == 1 || mRightType == 0 ? R.mipmap.ucard_visa : R.mipmap.ucard_master);
        } else {
            mRightImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Even with show true, the end pages keep their outer image hidden. The null checks allow
     * calls before initView has found the views.
     */
    public void showLeftRight(boolean show) {
        if (mLeftImage != null) {
            mLeftImage.setVisibility(show && mIndex > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (mRightImage != null) {
            mRightImage.setVisibility(show && mIndex < mTotalCount - 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A logged-in user whose card is already applied gets no action from the button.
        if (view == mBtnApply) {
            if (UserUtil.getInstance().isLoggedIn()) {
                if (!mCardInfo.getApply()) {
                    UCardIntroduceActivity.start(getContext(), mCardInfo);
                }
            } else {
                LoginActivity.start(getContext());
            }
        } else if (view == mUcardMoreInfo) {
            // These branches mirror the states in refreshCurrentCard. An applied card with status
            // 0 opens the main screen on MineFragment and posts SwitchToUCardEvent. An applied
            // card with status 1 opens the application records. Anything else goes to the
            // introduction screen, or to login first.
            if (mCardInfo.getStatus() == 0 && mCardInfo.getApply()) {
                MainActivity.start(getContext(), MineFragment.class);
                EventBus.getDefault().post(new SwitchToUCardEvent());
            } else if (mCardInfo.getStatus() == 1 && mCardInfo.getApply()) {
                UCardApplyRecordsActivity.start(getContext());
            } else {
                if (UserUtil.getInstance().isLoggedIn()) {
                    UCardIntroduceActivity.start(getContext(), mCardInfo);
                } else {
                    LoginActivity.start(getContext());
                }
            }
        }
        // Reports the click to the Sensors Data analytics SDK after every branch, whichever view
        // was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
