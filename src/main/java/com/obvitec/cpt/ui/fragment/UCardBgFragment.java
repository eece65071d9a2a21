/*
 * Draws one face of a payment card inside UCardDetailActivity: the front or back artwork, the
 * matching block of text and the card's details. newInstance puts the card entity and a face flag
 * into the arguments. initView reads them back, binds the views, and picks the image and text
 * colors from the card type and the face. initData then fills in the text through
 * refreshUCardDetail. The host can call refreshUCardDetail again later to switch between real
 * values and asterisks, and the fragment keeps the last entity and flag passed in its fields.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.MyUCardEntity;
import com.obvitec.cpt.ui.activity.UCardDetailActivity;

public class UCardBgFragment extends AppFragment<UCardDetailActivity> {

    /**
     * newInstance writes these argument keys and initView reads them, so both must use the same
     * constants.
     */
    private static final String UCARD_FRONT_BACK_KEY = "ucard_front_back";
    private static final String UCARD_ENTITY_KEY = "ucard_entity";

    private MyUCardEntity mMyUCardEntity;
    /**
     * 0 draws the front and 1 draws the back; any other value leaves the image and both layouts as
     * the layout file defines them.
     */
    private int mFrontOrBack;

    private ImageView mBgImage;
    private LinearLayout mFrontLayout;
    private TextView mCardNo;
    private TextView mCardValid;
    private TextView mCardValidValue;
    private TextView mCardCvv;
    private TextView mCardCvvValue;
    private TextView mCardOwner;

    private LinearLayout mBackLayout;
    private TextView mBackCardNo;
    private TextView mBackCardCvv;
    private TextView mBackCardCvvValue;
    private TextView mBackCardOwner;
    /**
     * 1 shows the real number, expiry and CVV; any other value, including the default 0 before the
     * first refresh, shows asterisks.
     */
    private int mInfoVisible;

    /**
     * frontOrBack should be 0 or 1, as described for mFrontOrBack; the entity is stored as a
     * Parcelable in the argument bundle.
     */
    public static UCardBgFragment newInstance(MyUCardEntity myUCardEntity, int frontOrBack) {
        Bundle args = new Bundle();
        args.putInt(UCARD_FRONT_BACK_KEY, frontOrBack);
        args.putParcelable(UCARD_ENTITY_KEY, myUCardEntity);
        UCardBgFragment fragment = new UCardBgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_ucard_bg;
    }

    @Override
    public void initData() {
        // Uses the entity read in initView and the current mInfoVisible, which is 0 on first
        // display, so the card opens masked; a null entity makes the refresh return without
        // touching the views.
        refreshUCardDetail(mMyUCardEntity, mInfoVisible);
    }

    @Override
    public void initView() {

        // getArguments() is only filled when the fragment was built through newInstance, and the
        // entity must be non-null because the type check below dereferences it.
        mMyUCardEntity = getArguments().getParcelable(UCARD_ENTITY_KEY);
        mFrontOrBack = getArguments().getInt(UCARD_FRONT_BACK_KEY);

        mFrontLayout = findViewById(R.id.front_layout);
        mBgImage = findViewById(R.id.bg_image);
        mCardNo = findViewById(R.id.card_no);
        mCardValid = findViewById(R.id.card_valid);
        mCardValidValue = findViewById(R.id.card_valid_value);
        mCardCvv = findViewById(R.id.card_cvv);
        mCardCvvValue = findViewById(R.id.card_cvv_value);
        mCardOwner = findViewById(R.id.card_owner);

        mBackLayout = findViewById(R.id.back_layout);
        mBackCardNo = findViewById(R.id.back_card_no);
        mBackCardCvv = findViewById(R.id.back_card_cvv);
        mBackCardCvvValue = findViewById(R.id.back_card_cvv_value);
        mBackCardOwner = findViewById(R.id.back_card_owner);

        // Types 2 and 3 get the master artwork with black text; every other type, including 0 and
        // 1, falls through to the visa artwork with white text.
        if (mMyUCardEntity.getCardType() == 2 || mMyUCardEntity.getCardType() == 3) {
            // master 卡
            if (mFrontOrBack == 0) {
                mBgImage.setImageResource(R.mipmap.ucard_master_front);
                mFrontLayout.setVisibility(View.VISIBLE);
                mBackLayout.setVisibility(View.GONE);
            } else if (mFrontOrBack == 1) {
                mBgImage.setImageResource(R.mipmap.ucard_master_back);
                mFrontLayout.setVisibility(View.GONE);
                mBackLayout.setVisibility(View.VISIBLE);
            }

            // Both the front and back text views are colored, because the face flag only hides one
            // layout and both stay bound.
            TextColorApplier.setTextColorFromResource(this, R.color.black, mCardNo);
            TextColorApplier.setTextColorFromResource(this, R.color.black, mCardValid);
            TextColorApplier.setTextColorFromResource(this, R.color.black, mCardValidValue);
            TextColorApplier.setTextColorFromResource(this, R.color.black, mCardCvv);
            TextColorApplier.setTextColorFromResource(this, R.color.black, mCardCvvValue);
            TextColorApplier.setTextColorFromResource(this, R.color.black, mCardOwner);

            TextColorApplier.setTextColorFromResource(this, R.color.black, mBackCardNo);
            TextColorApplier.setTextColorFromResource(this, R.color.black, mBackCardCvv);
            TextColorApplier.setTextColorFromResource(this, R.color.black, mBackCardCvvValue);
            TextColorApplier.setTextColorFromResource(this, R.color.black, mBackCardOwner);

        } else {
            // visa 卡
            if (mFrontOrBack == 0) {
                mBgImage.setImageResource(R.mipmap.ucard_visa_front);
                mFrontLayout.setVisibility(View.VISIBLE);
                mBackLayout.setVisibility(View.GONE);
            } else if (mFrontOrBack == 1) {
                mBgImage.setImageResource(R.mipmap.ucard_visa_back);
                mFrontLayout.setVisibility(View.GONE);
                mBackLayout.setVisibility(View.VISIBLE);
            }

            TextColorApplier.setTextColorFromResource(this, R.color.white, mCardNo);
            TextColorApplier.setTextColorFromResource(this, R.color.white, mCardValid);
            TextColorApplier.setTextColorFromResource(this, R.color.white, mCardValidValue);
            TextColorApplier.setTextColorFromResource(this, R.color.white, mCardCvv);
            TextColorApplier.setTextColorFromResource(this, R.color.white, mCardCvvValue);
            TextColorApplier.setTextColorFromResource(this, R.color.white, mCardOwner);

            TextColorApplier.setTextColorFromResource(this, R.color.white, mBackCardNo);
            TextColorApplier.setTextColorFromResource(this, R.color.white, mBackCardCvv);
            TextColorApplier.setTextColorFromResource(this, R.color.white, mBackCardCvvValue);
            TextColorApplier.setTextColorFromResource(this, R.color.white, mBackCardOwner);
        }


    }

    /**
     * Stores the new entity and flag, then rewrites the detail text on both faces, so the views
     * must already be bound; a null entity is ignored and the previous state is kept.
     */
    public void refreshUCardDetail(MyUCardEntity myUCardEntity, int infoVisible) {

        if (myUCardEntity == null) {
            return;
        }

        this.mMyUCardEntity = myUCardEntity;
        this.mInfoVisible = infoVisible;

        if (mInfoVisible == 1) {
            // 显示信息
            String cardNo = this.mMyUCardEntity.getBankNo();
            if (!TextUtils.isEmpty(cardNo)) {
                // Adds a space after every four characters except a group that ends the string:
                // "1234567812345678" becomes "1234 5678 1234 5678", and "1234567890" becomes "1234
                // 5678 90"; an empty or null number skips this and is set as is.
                cardNo = cardNo.replaceAll("....(?!$)", "$0 ");
            }
            mCardNo.setText(cardNo);
            mCardValidValue.setText(this.mMyUCardEntity.getExpiredTime());
            mCardCvvValue.setText(this.mMyUCardEntity.getCvv());

            mBackCardNo.setText(cardNo);
            mBackCardCvvValue.setText(this.mMyUCardEntity.getCvv());

        } else {
            // 不显示信息
            mCardNo.setText("**** **** **** ****");
            mCardValidValue.setText("****");
            mCardCvvValue.setText("****");

            mBackCardNo.setText("**** **** **** ****");
            mBackCardCvvValue.setText("****");
        }

        // The owner name is shown in both modes; only the number, expiry and CVV are masked.
        mCardOwner.setText(this.mMyUCardEntity.getUserName());
        mBackCardOwner.setText(this.mMyUCardEntity.getUserName());
    }
}
