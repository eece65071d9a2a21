/*
 * Confirmation screen shown after a card application is submitted, built from the card info and
 * the application form passed in the starting intent. It picks the card face image from the card
 * type. It then shows one of two step layouts, depending on whether the card needs any uploaded
 * documents. Each of its two buttons leaves the screen, going either home or to the application
 * records list.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.UCardApplyFormEntity;
import com.obvitec.cpt.entity.UCardInfoEntity;
import com.obvitec.cpt.ui.fragment.HomeFragment;

public final class UCardApplySubmittedActivity extends AppActivity {

    /**
     * Intent extra keys written by start and read back in initData.
     */
    public final static String INTENT_KEY_UCARD_TYPE = "ucard_apply_type";
    public final static String INTENT_KEY_UCARD_APPLY_FORM = "ucard_apply_form";

    private UCardInfoEntity mUCardInfoEntity;
    private UCardApplyFormEntity mUCardApplyForm;

    private AppCompatButton mBackHomeButton;
    private AppCompatButton mRecordsButton;
    private ImageView mCardIcon;
    private RelativeLayout mStepLayout;
    private RelativeLayout mStepUploadLayout;


    /**
     * Both entities are put as extras under the keys above, and FLAG_ACTIVITY_NEW_TASK is added
     * when the context is not an Activity.
     */
    public static void start(Context context, UCardInfoEntity entity,
            UCardApplyFormEntity applyFormEntity) {
        Intent intent = new Intent(context, UCardApplySubmittedActivity.class);
        intent.putExtra(INTENT_KEY_UCARD_TYPE, entity);
        intent.putExtra(INTENT_KEY_UCARD_APPLY_FORM, applyFormEntity);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }


    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_apply_ucard_submintted;
    }

    @Override
    public void initView() {
        mBackHomeButton = findViewById(R.id.btn_backhome);
        mRecordsButton = findViewById(R.id.btn_apply_ucard_records);
        mCardIcon = findViewById(R.id.card_icon);
        mStepLayout = findViewById(R.id.ucard_apply_step_layout);
        mStepUploadLayout = findViewById(R.id.ucard_apply_upload_step_layout);
        setOnClickListener(this, mBackHomeButton, mRecordsButton);
    }

    @Override
    public void initData() {
        // Reads both extras as parcelables and uses mUCardInfoEntity straight away, so the intent
        // must carry it.
        mUCardInfoEntity = (UCardInfoEntity) getIntent().getParcelableExtra(INTENT_KEY_UCARD_TYPE);
        mUCardApplyForm = (UCardApplyFormEntity) getIntent().getParcelableExtra(
                INTENT_KEY_UCARD_APPLY_FORM);
        // Types 0 and 1 show the Visa front image; every other type shows the Mastercard front
        // image.
        mCardIcon.setImageResource(mUCardInfoEntity.getType() == 0 || mUCardInfoEntity.getType() == 1 ?
                R.mipmap.ucard_visa_front : R.mipmap.ucard_master_front);
        refreshStepLayout();
    }

    @Override
    public void onRightClick(View view) {
        openHelpCenter();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Each button finishes this screen after starting the next one, so back navigation does
        // not return here.
        if (v == mBackHomeButton) {
            MainActivity.start(getContext(), HomeFragment.class);
            finish();
        } else if (v == mRecordsButton) {
            UCardApplyRecordsActivity.start(getContext());
            finish();
        }
    }

    private void refreshStepLayout() {
        // If any of the five need flags is set, the upload-step layout is shown and the plain one
        // hidden; otherwise it is the reverse, so exactly one of the two is visible.
        if (mUCardInfoEntity.getNeedEeaFileProof() || mUCardInfoEntity.getNeedFacePicture()
                || mUCardInfoEntity.getNeedIdPicture() || mUCardInfoEntity.getNeedHandheldPhoto()
                || mUCardInfoEntity.getNeedSignPhoto()
        ) {
            mStepUploadLayout.setVisibility(View.VISIBLE);
            mStepLayout.setVisibility(View.GONE);
        } else {
            mStepUploadLayout.setVisibility(View.GONE);
            mStepLayout.setVisibility(View.VISIBLE);
        }
    }
}
