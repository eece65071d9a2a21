/*
 * Screen where a card applicant uploads the pictures and documents that the chosen card type
 * requires, then moves on to payment. The card info decides which of the five picture slots are
 * shown, and which must hold an uploaded URL before Next is enabled. Each picked file is posted to
 * the upload API, the returned URL is stored in its ChoosePicView, and the button state is
 * recalculated. On Next, the slot values are copied into the apply form and both entities go to
 * the payment screen. Clicks pass through an AOP join point that calls the real click body.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.UCardApplyFormEntity;
import com.obvitec.cpt.entity.UCardInfoEntity;
import com.obvitec.cpt.http.cptapi.UCardUploadApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.widget.ChoosePicView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public final class UCardApplyUploadActivity extends AppActivity {
    /**
     * Both extra keys are shared by start, which writes them, and initView, which reads them back
     * as Parcelables.
     */
    public static final String INTENT_KEY_UCARD_TYPE = "ucard_apply_type";
    public static final String INTENT_KEY_UCARD_APPLY_FORM = "ucard_apply_form";
    private UCardInfoEntity mUCardInfoEntity;
    private UCardApplyFormEntity mUCardApplyForm;
    //  卡面图标
    private ImageView mCardIcon;

    //  是否需要填写本人证件
    private LinearLayout mCerPicViewLayout;
    //    本人证件照片
    private ChoosePicView mCerPicView;
    //  是否需要人脸识别
    private LinearLayout mFacePicViewLayout;
    //    人脸识别图片
    private ChoosePicView mFacePicView;
    //  是否需要填写手持证件照片
    private LinearLayout mCerHandPicViewLayout;

    //    手持证件照片
    private ChoosePicView mCerHandPicView;
    //  是否需要填写EEA文件证明
    private LinearLayout mEEAPicViewLayout;

    //    EEA文件证明
    private ChoosePicView mEEAPicView;
    //  是否需要填写签名照片
    private LinearLayout mSignPicViewLayout;

    //    签名照片
    private ChoosePicView mSignPicView;
    private AppCompatButton mCommitView;
    /**
     * Built lazily on the first click and then reused; volatile makes a fully set-up join point
     * visible to other threads under the double-checked lock in onClick.
     */
    private volatile AndroidAopJoinPoint onClick$$ef12c8e3bb5a6352ce2aef12f587e4cb$$AndroidAOPField;

    /**
     * 启动申请卡界面
     */
    public static void start(Context context, UCardInfoEntity info, UCardApplyFormEntity uCardApplyForm) {
        Intent intent = new Intent(context, UCardApplyUploadActivity.class);
        intent.putExtra(INTENT_KEY_UCARD_TYPE, info);
        intent.putExtra(INTENT_KEY_UCARD_APPLY_FORM, uCardApplyForm);
        // Starting an activity from a non-Activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_apply_ucard_upload;
    }

    @Override
    public void initView() {
        // The card info read here drives the card face, slot visibility and the Next check, so
        // later code depends on this extra being present.
        mUCardInfoEntity = getIntent().getParcelableExtra(INTENT_KEY_UCARD_TYPE);
        mUCardApplyForm = getIntent().getParcelableExtra(INTENT_KEY_UCARD_APPLY_FORM);
        mCardIcon = findViewById(R.id.card_icon);
        mCommitView = findViewById(R.id.btn_apply_ucard_next);

        //  是否需要填写本人证件照片
        mCerPicViewLayout = findViewById(R.id.apply_ucard_cer_ll);
        //    是否需要填写人脸识别图片
        mFacePicViewLayout = findViewById(R.id.apply_ucard_face_ll);
        //    是否需要填写手持证件照片
        mCerHandPicViewLayout = findViewById(R.id.apply_ucard_cer_hand_ll);
        //    EEA文件证明
        mEEAPicViewLayout = findViewById(R.id.apply_ucard_eea_ll);
        //   签名照片
        mSignPicViewLayout = findViewById(R.id.apply_ucard_sign_ll);


//        本人证件照片
        mCerPicView = findViewById(R.id.apply_ucard_cer_value);
//          人脸识别图片
        mFacePicView = findViewById(R.id.apply_ucard_face_value);
//          手持证件照片
        mCerHandPicView = findViewById(R.id.apply_ucard_cer_hand_value);
//          EEA文件证明
        mEEAPicView = findViewById(R.id.apply_ucard_eea_value);
        //          签名照片
        mSignPicView = findViewById(R.id.apply_ucard_sign_value);

        // 类型 0、1 显示 Visa 卡面,其余显示 Master 卡面
        mCardIcon.setImageResource(mUCardInfoEntity.getType() == 0 || mUCardInfoEntity.getType() == 1 ?
                R.mipmap.ucard_visa_front : R.mipmap.ucard_master_front);

        // Every slot gets the same kind of listener: the chosen local file is uploaded and the
        // result is written back into that same view, while cancelling leaves the slot unchanged.
        mCerPicView.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelected(String localPath) {
                File file = new File(localPath);
                uploadImg(file, mCerPicView);
            }

            @Override
            public void onCancel() {
            }
        });
        mFacePicView.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelected(String localPath) {
                File file = new File(localPath);
                uploadImg(file, mFacePicView);
            }

            @Override
            public void onCancel() {
            }
        });
        mCerHandPicView.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelected(String localPath) {
                File file = new File(localPath);
                uploadImg(file, mCerHandPicView);
            }

            @Override
            public void onCancel() {
            }
        });
        mEEAPicView.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelected(String localPath) {
                File file = new File(localPath);
                uploadImg(file, mEEAPicView);
            }

            @Override
            public void onCancel() {
            }
        });
        mSignPicView.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelected(String localPath) {
                File file = new File(localPath);
                uploadImg(file, mSignPicView);
            }

            @Override
            public void onCancel() {
            }
        });
        setOnClickListener(this, mCommitView);
        // At this point no slot has an uploaded URL yet, so the button starts enabled only when
        // the card needs none of the five pictures.
        mCommitView.setEnabled(checkNextBtnEnable());
    }


    @Override
    public void initData() {
        refreshUIByUCardInfo();
    }

    //        根据卡片信息控制各上传项显示/隐藏
    private void refreshUIByUCardInfo() {
        //        是否显示证件照
        mCerPicViewLayout.setVisibility(mUCardInfoEntity.getNeedIdPicture() ? View.VISIBLE : View.GONE);
        //        是否显示人脸识别
        mFacePicViewLayout.setVisibility(mUCardInfoEntity.getNeedFacePicture() ? View.VISIBLE : View.GONE);
        //        是否显示手持证件照
        mCerHandPicViewLayout.setVisibility(mUCardInfoEntity.getNeedHandheldPhoto() ? View.VISIBLE : View.GONE);
        //        是否显示EEA文件证明
        mEEAPicViewLayout.setVisibility(mUCardInfoEntity.getNeedEeaFileProof() ? View.VISIBLE : View.GONE);
        //        是否显示签名照片
        mSignPicViewLayout.setVisibility(mUCardInfoEntity.getNeedSignPhoto() ? View.VISIBLE : View.GONE);
        mCommitView.setEnabled(checkNextBtnEnable());
    }

    /**
     * Next按钮是否可点击
     */
    private boolean checkNextBtnEnable() {
        return mUCardInfoEntity != null
                && (!mUCardInfoEntity.getNeedIdPicture() || (!TextUtils.isEmpty(mCerPicView.getImageUrl())))
                && (!mUCardInfoEntity.getNeedFacePicture() || (!TextUtils.isEmpty(mFacePicView.getImageUrl())))
                && (!mUCardInfoEntity.getNeedHandheldPhoto() || (!TextUtils.isEmpty(mCerHandPicView.getImageUrl())))
                && (!mUCardInfoEntity.getNeedEeaFileProof() || (!TextUtils.isEmpty(mEEAPicView.getImageUrl())))
                && (!mUCardInfoEntity.getNeedSignPhoto() || (!TextUtils.isEmpty(mSignPicView.getImageUrl())));

    }

    @Override
    @AopKeep
    @SingleClick
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Any Throwable from the join point is rethrown unchanged through rethrow, so checked
        // exceptions are not wrapped.
        try {
            if (onClick$$ef12c8e3bb5a6352ce2aef12f587e4cb$$AndroidAOPField == null) {
                synchronized (this) {
                    if (onClick$$ef12c8e3bb5a6352ce2aef12f587e4cb$$AndroidAOPField == null) {
                        // The first argument names the invoker class that the join point calls,
                        // and the strings that follow give the public method name and the renamed
                        // body that actually runs.
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_obvitec_cpt_ui_activity_UCardApplyUploadActivity$Invokec5204514d6d1ede5d4eb77e10273548a",
                                UCardApplyUploadActivity.class, "onClick",
                                "onClick$$ef12c8e3bb5a6352ce2aef12f587e4cb$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[]{View.class});
                        point.setParamNames(new String[]{"view"});
                        point.setReturnClass(void.class);
                        // The invoker casts this activity back and calls the renamed body with the
                        // single View argument.
                        point.setInvokeMethod(new UCardApplyUploadActivity$Invokec5204514d6d1ede5d4eb77e10273548a(), false);
                        onClick$$ef12c8e3bb5a6352ce2aef12f587e4cb$$AndroidAOPField = point;
                    }
                }
            }
            // The click view is passed as the only argument, matching the View.class argument type
            // declared above.
            onClick$$ef12c8e3bb5a6352ce2aef12f587e4cb$$AndroidAOPField.joinPointExecute(new Object[]{view}, null);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @AopKeep
    public final void onClick$$ef12c8e3bb5a6352ce2aef12f587e4cb$$AndroidAOP(View view) {
        // Only the Next button leads anywhere; any other click is just reported to the analytics
        // tracker.
        if (view == mCommitView) {
            // The ID, face, EEA and handheld slots supply their uploaded URLs, which
            // checkNextBtnEnable has already required to be non-empty for each slot the card
            // needs.
            mUCardApplyForm.setIdPicture(mCerPicView.getImageUrl());
            mUCardApplyForm.setFacePicture(mFacePicView.getImageUrl());
            mUCardApplyForm.setEeaFileProof(mEEAPicView.getImageUrl());
            mUCardApplyForm.setHandheldPhoto(mCerHandPicView.getImageUrl());
            // 签名照片传本地路径
            mUCardApplyForm.setSignPhoto(mSignPicView.getLocalPath());
            // The form travels to the payment screen together with the card info, and this screen
            // stays on the back stack.
            UCardApplyPayActivity.start(getContext(), mUCardInfoEntity, mUCardApplyForm);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onRightClick(View view) {
        openHelpCenter();
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * 上传图片
     */
    private void uploadImg(File file, ChoosePicView choicePicView) {
        if (file == null) return;
        // The millisecond timestamp prefix keeps repeated uploads of the same file name apart. For
        // example, a.jpg picked at time 1700000000000 is stored as "1700000000000_a.jpg".
        String objectKey = System.currentTimeMillis() + "_" + file.getName();
        UCardUploadApi api = new UCardUploadApi();
        api.setObject(file);
        api.setObjectName(objectKey);
        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        // The response data is the image URL; the view keeps both the object key
                        // and this URL, and Next is re-checked because this slot may have been the
                        // last one missing.
                        String imageUrl = result.getData();
                        choicePicView.setImage(objectKey, imageUrl);
                        mCommitView.setEnabled(checkNextBtnEnable());
                    }
                });

    }

    // 以非受检方式重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure turns the cast to T into a no-op, so the original Throwable is thrown as
        // it is. The declared RuntimeException return type only lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
