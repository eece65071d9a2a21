/*
 * Final step of the KYC flow: the user draws a signature in a separate screen, ticks the agreement
 * box and submits. The signature comes back as a file path, is kept as a Base64 string and shown
 * as a preview. initData fetches the agreement file URL that the tappable text opens. Commit runs
 * a strictly ordered chain of requests: sign the agreement, save the step record with infoStep 5
 * (fetching the record first if none was passed in), then post the whole form. After that the
 * flow's activities are closed and the confirmation screen opens.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.KycConfigByCountryEntity;
import com.obvitec.cpt.entity.KycForm;
import com.obvitec.cpt.entity.KycStepEntity;
import com.obvitec.cpt.event.KycSubmitEvent;
import com.obvitec.cpt.http.cptapi.KycAgreementFileApi;
import com.obvitec.cpt.http.cptapi.KycAgreementSignApi;
import com.obvitec.cpt.http.cptapi.KycFormApi;
import com.obvitec.cpt.http.cptapi.KycStepApi;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.manager.ActivityManager;
import com.obvitec.cpt.util.AppsFlyerUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 *    desc   : 认证确认请
 */
public final class KycStep4Activity extends AppActivity {

    /**
     * Ties the signature screen launch to its result in onActivityResult; results with any other
     * request code are passed to the superclass.
     */
    private static final int REQUEST_CODE_KYC_SIGNATURE = 0x1044;

    /**
     * Bundle key under which the Base64 signature survives recreation; it is written only when a
     * signature exists.
     */
    private static final String STATE_KEY_SIGNATURE_BASE64 = "signature_base64";

    /**
     * Intent extra keys shared by start and initView; each value is read back as a Parcelable.
     */
    public static final String INTENT_KEY_KYC_CONFIG = "kyc_config";
    public static final String INTENT_KEY_KYC_FORM = "kyc_form";
    public static final String INTENT_KEY_KYC_STEP = "kyc_step";

    private AppCompatButton mCommitView;
    private AppCompatButton mPreviousView;
    private ShapeCheckBox mAgreementCheckBox;
    private AppCompatTextView mAgreementTextView;
    private ImageView mDeleteView;
    private ImageView mSignView;

    //kyc信息
    private KycConfigByCountryEntity mKycConfig;
    //kyc表单
    private KycForm mKycForm;
    /**
     * Optional step record; it is null when the caller passed none, and in that case signAgreement
     * fetches it from the server before saving.
     */
    private KycStepEntity mKycStepEntity;
    //签名图片base64
    private String mBase64Image;
    /**
     * Set asynchronously by loadKycAgreement and null until that request succeeds; the agreement
     * link opens whatever value it holds at tap time.
     */
    private String mAgreementUrl;
    private String mSignedAgreementUrl;

    /**
     * Built lazily once and reused for every click; volatile so that the double-checked lock in
     * onClick publishes a fully built join point.
     */
    private volatile AndroidAopJoinPoint mOnClickJoinPoint;

    /**
     * Packs the three entities as extras for initView to read back.
     */
    public static void start(Context context, KycConfigByCountryEntity kycConfigByCountryEntity, KycForm kycForm, KycStepEntity kycStepEntity) {
        Intent intent = new Intent(context, KycStep4Activity.class);
        intent.putExtra(INTENT_KEY_KYC_CONFIG, kycConfigByCountryEntity);
        intent.putExtra(INTENT_KEY_KYC_FORM, kycForm);
        intent.putExtra(INTENT_KEY_KYC_STEP, kycStepEntity);
        // Starting an activity from a non-Activity context needs a new task, so the flag is added
        // only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_kyc_step4;
    }

    @Override
    public void initView() {
        // Extras are read before any request or click can run, so later steps see the passed-in
        // entities; a missing extra comes back as null.
        mKycConfig = getIntent().getParcelableExtra(INTENT_KEY_KYC_CONFIG);
        mKycForm = getIntent().getParcelableExtra(INTENT_KEY_KYC_FORM);
        mKycStepEntity = getIntent().getParcelableExtra(INTENT_KEY_KYC_STEP);
        mCommitView = findViewById(R.id.btn_kyc_next);
        mPreviousView = findViewById(R.id.btn_kyc_pre);
        mSignView = findViewById(R.id.kyc_sign_value);
        mAgreementCheckBox = findViewById(R.id.kyc_agreement_checkbox);
        mAgreementTextView = findViewById(R.id.kyc_agreement_tips);
        mDeleteView = findViewById(R.id.kyc_sign_delete);
        SpannableStringBuilder spannableAgreementString = new SpannableStringBuilder(getString(R.string.agreement_read_and_agree));

        //找出标签文本所要搜索的文本的起始位置
        int startIndex = 0;
        int endIndex = 0;

        // The clickable range depends on the locale's quoting style: Chinese text marks the title
        // with 《》 and other languages use single quotes.
        if (ConfigUtil.getInstance().isChinese(getContext())) {

            // indexOf finds the first marker and lastIndexOf finds the last, so the span covers
            // the whole quoted title including both marks. For example, markers at 6 and 14 give a
            // span from 6 to 15 exclusive, hence the endIndex + 1 below.
            startIndex = getString(R.string.agreement_read_and_agree).indexOf("《");
            endIndex = getString(R.string.agreement_read_and_agree).lastIndexOf("》");
        } else {

            startIndex = getString(R.string.agreement_read_and_agree).indexOf("'");
            endIndex = getString(R.string.agreement_read_and_agree).lastIndexOf("'");
        }

        //设置文本内容的部分被点击后，所要设置的点击事件的点击类
        spannableAgreementString.setSpan(new ClickableSpan() {
            // 点击事件
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // Opens the URL that loadKycAgreement has stored at tap time.
                PDFActivity.start(KycStep4Activity.this, mAgreementUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            /**
             * 更新绘制状态
             */
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置颜色
                ds.setColor(getResources().getColor(R.color.common_accent_color));
                // Keeps the accent colour but drops the default link underline.
                ds.setUnderlineText(false);
            }
        }, startIndex, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        mAgreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementTextView.setText(spannableAgreementString);
        // Registers this activity as the listener for all four views; the click body tells them
        // apart by identity.
        setOnClickListener(this, mDeleteView, mSignView, mCommitView, mPreviousView);
    }

    @Override
    public void initData() {
        // Fetched up front so that the agreement URL is ready before the user taps the link.
        loadKycAgreement();
    }

    /**
     * 点击经 AOP 切点执行，以便 @SingleClick 生效
     */
    @Override
    @AopKeep
    @SingleClick
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every click goes through the join point so that the @SingleClick aspect can drop rapid
        // repeat taps before the real handler runs.
        try {
            // Double-checked locking on this activity builds the join point at most once, even if
            // clicks arrive from several threads.
            if (mOnClickJoinPoint == null) {
                synchronized (this) {
                    if (mOnClickJoinPoint == null) {
                        // The join point names the target by its renamed method and is bound to
                        // the Invoke adapter, which casts the arguments and calls that method.
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_obvitec_cpt_ui_activity_KycStep4Activity$Invoke428fceca7c2285d75def14941796f90a",
                                KycStep4Activity.class, "onClick",
                                "onClick$$558925948d665e35921d7c8164891c36$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        // Argument types, parameter names and the void return describe the single
                        // View parameter, so aspects see the handler's signature.
                        point.setArgClasses(new Class[]{View.class});
                        point.setParamNames(new String[]{"view"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new KycStep4Activity$Invoke428fceca7c2285d75def14941796f90a(), false);
                        mOnClickJoinPoint = point;
                    }
                }
            }
            // Passes the clicked view as the only argument; the aspect decides whether the body
            // actually runs.
            mOnClickJoinPoint.joinPointExecute(new Object[]{view}, null);
        } catch (Throwable throwable) {
            // Rethrows anything from the aspect or the handler unchanged, checked exceptions
            // included.
            throw rethrow$(throwable);
        }
    }

    /**
     * The real click body, reached only through the join point. Each branch records the click with
     * the analytics helper before returning, so every click is tracked exactly once.
     */
    @AopKeep
    public final void onClick$$558925948d665e35921d7c8164891c36$$AndroidAOP(View view) {
        if (view == mDeleteView) {
            // Clearing the Base64 string also clears what onSaveInstanceState would store, and it
            // makes Commit ask for a new signature.
            mBase64Image = null;
            mSignView.setImageDrawable(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == mSignView) {
            // The result comes back in onActivityResult under the same request code.
            startActivityForResult(new Intent(this, KycSignatureActivity.class), REQUEST_CODE_KYC_SIGNATURE, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == mPreviousView) {
            // Goes back by restarting step 3 with the config and form, then closes this screen;
            // the step record is not passed back.
            KycStep3Activity.start(getContext(), mKycConfig, mKycForm);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == mCommitView) {
            // Checks run in order, the signature first and then the agreement box; the first check
            // that fails shows its toast and stops the commit.
            if (TextUtils.isEmpty(mBase64Image)) {
                Toaster.show(R.string.sign_agreement);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (!mAgreementCheckBox.isChecked()) {
                Toaster.show(R.string.read_agreement_first);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Starts the chain of sign, save step, then submit.
            signAgreement();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onRightClick(View v) {
        openHelpCenter();
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the signature request is handled here; a cancelled result or missing data leaves
        // any current signature in place.
        if (requestCode == REQUEST_CODE_KYC_SIGNATURE) {
            if (resultCode == RESULT_OK && data != null) {
                // The signature screen returns a file path, not the image itself.
                String bitmapPath = data.getStringExtra("sign_bitmap");
                applySignatureFromFile(bitmapPath);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty signature is not saved, so a later restore receives null and leaves the preview
        // blank.
        if (!TextUtils.isEmpty(mBase64Image)) {
            outState.putString(STATE_KEY_SIGNATURE_BASE64, mBase64Image);
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restore overwrites mBase64Image even with null, so the field always matches the saved
        // state.
        restoreSignaturePreview(savedInstanceState.getString(STATE_KEY_SIGNATURE_BASE64));
    }

    /**
     * 当屏幕方向发生变化时起作用
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Loads the image at the path, Base64-encodes its bytes for upload and state saving, and shows
     * the bitmap. An empty path or a file that cannot be decoded returns early and keeps the
     * previous signature.
     */
    private void applySignatureFromFile(@Nullable String bitmapPath) {
        if (TextUtils.isEmpty(bitmapPath)) {
            return;
        }
        Bitmap bitmap = ImageUtils.getBitmap(bitmapPath);
        if (bitmap == null) {
            return;
        }
        byte[] bytes = ImageUtils.bitmap2Bytes(bitmap);
        mBase64Image = EncodeUtils.base64Encode2String(bytes);
        // The preview is shown only once an encoded string exists, so the preview and the upload
        // data stay in step.
        if (TextUtils.isEmpty(mBase64Image)) {
            return;
        }
        GlideApp.with(mSignView).load(bitmap).into(mSignView);
    }

    /**
     * Works the reverse way to applySignatureFromFile: it decodes the saved Base64 back into a
     * bitmap for the preview. The string is kept even if decoding fails.
     */
    private void restoreSignaturePreview(@Nullable String base64Image) {
        mBase64Image = base64Image;
        if (TextUtils.isEmpty(mBase64Image)) {
            return;
        }
        byte[] bytes = EncodeUtils.base64Decode(mBase64Image);
        Bitmap bitmap = ImageUtils.bytes2Bitmap(bytes);
        if (bitmap == null) {
            return;
        }
        GlideApp.with(mSignView).load(bitmap).into(mSignView);
    }

    /**
     * 协议签名
     */
    private void signAgreement() {
        // First request of the commit chain; it posts the Base64 signature.
        KycAgreementSignApi api = new KycAgreementSignApi();
        // Falls back to user type 1 when no user info is held.
        api.setUserType(UserUtil.getInstance().getUserInfo() != null ? UserUtil.getInstance().getUserInfo().getUserType() : 1);
        api.setSignContent(mBase64Image);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<String>>(this) {

                    @Override
                    public void onSucceed(HttpData<String> data) {
                        // The returned agreement address is stored in the form before the later
                        // steps, because doKyc copies it into the final request.
                        mKycForm.setAgreementAddress(data.getData());
                        SensorsDataUtils.trackKYCSubmitEvent("KYC LV02", true, true, true, false, true);
                        // A passed-in step record is saved directly; otherwise it is fetched
                        // first, and getKycStepInfo then saves it.
                        if (null != mKycStepEntity) {
                            saveKycStep();
                        } else {
                            getKycStepInfo();
                        }
                    }
                });
    }

    /**
     * kyc 表单信息
     */
    private void doKyc() {
        // Both per-user flags, keyed by the user id as a string, are set to false before the form
        // is posted; this reads user info without a null check.
        ConfigUtil.getInstance().setUserKycStepFlag(UserUtil.getInstance().getUserInfo().getUserId() + "", false);
        ConfigUtil.getInstance().setUserKycFormFlag(UserUtil.getInstance().getUserInfo().getUserId() + "", false);
        KycFormApi api = new KycFormApi();
        // Copies every form field into the request, including the agreement address set in
        // signAgreement.
        api.setNumberCode(mKycForm.getNumberCode());
        api.setCell(mKycForm.getCell());
        api.setCellZd(mKycForm.getCellZd());
        api.setSureUSA(mKycForm.getSureUSA());
        api.setSurePolitics(mKycForm.getSurePolitics());
        api.setArea(mKycForm.getArea());
        api.setTitle(mKycForm.getTitle());
        api.setTax(mKycForm.getTax());
        api.setFullName(mKycForm.getFullName());
        api.setFirstName(mKycForm.getFirstName());
        api.setMiddleName(mKycForm.getMiddleName());
        api.setLastName(mKycForm.getLastName());
        api.setBirthday(mKycForm.getBirthday());
        api.setStreetName(mKycForm.getStreetName());
        api.setHouseName(mKycForm.getHouseName());
        api.setUserCertificateType(mKycForm.getUserCertificateType());
        api.setAddress(mKycForm.getAddress());
        api.setApartmentNumber(mKycForm.getApartmentNumber());
        api.setSex(mKycForm.getSex());
        api.setUserCertificateNo(mKycForm.getUserCertificateNo());
        api.setUserIdImgZ(mKycForm.getUserIdImgZ());
        api.setUserIdImgF(mKycForm.getUserIdImgF());
        api.setZipCode(mKycForm.getZipcode());
        api.setUserIdImgHand(mKycForm.getUserIdImgHand());
        api.setCountryResidence(mKycForm.getCountryResidence());
        api.setProvince(mKycForm.getProvince());
        api.setCity(mKycForm.getCity());
        api.setAddressUserIdImgZ(mKycForm.getAddressUserIdImgZ());
        api.setAddressUserIdImgF(mKycForm.getAddressUserIdImgF());
        api.setAddressUserIdImgHand(mKycForm.getAddressUserIdImgHand());
        api.setAgreementAddress(mKycForm.getAgreementAddress());
        api.setUserIdImgOther(mKycForm.getUserIdImgOther());
        api.setKycConfigByCountryEntity(mKycConfig);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data)  {
                        // Notifies subscribers that KYC was submitted before the flow is left.
                        EventBus.getDefault().post(new KycSubmitEvent());
                        AppsFlyerUtils.kycSubmitEvent(mKycForm.getUserCertificateTypeName());
                        //进入kyc提交页面
                        KycSubmittedActivity.start(KycStep4Activity.this);

                        // Closes each activity of the flow through the activity manager and then
                        // this one, so back navigation does not return into the flow.
                        ActivityManager.getInstance().finishActivity(KycStep1Activity.class);
                        ActivityManager.getInstance().finishActivity(KycStep2Activity.class);
                        ActivityManager.getInstance().finishActivity(KycStep3Activity.class);
                        ActivityManager.getInstance().finishActivity(KycStep4Activity.class);
                        finish();

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }

    /**
     * 获取表单
     */
    private void getKycStepInfo() {
        EasyHttp.get(this).api(new KycStepApi())
                .request(new HttpCallback<HttpData<KycStepEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<KycStepEntity> data) {
                        // With no data the chain stops here and the form is not submitted.
                        if (null != data && null != data.getData()) {
                            mKycStepEntity = data.getData();
                            //保存表单
                            saveKycStep();
                        }
                    }
                });
    }

    /**
     * 保存表单
     */
    private void saveKycStep() {
        // Nothing can be saved without a step record.
        if (null == mKycStepEntity) {
            return;
        }
        // Marks the record at info step 5 before sending it as JSON; the form is posted only after
        // this save succeeds.
        mKycStepEntity.setInfoStep(5);
        EasyHttp.post(this)
                .api(new KycStepApi())
                .json(GsonFactory.getSingletonGson().toJson(mKycStepEntity))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        //提交信息
                        doKyc();
                    }
                });
    }

    /**
     * 获取协议
     */
    private void loadKycAgreement() {
        // Only success is handled; on failure mAgreementUrl stays null.
        EasyHttp.get(this).api(new KycAgreementFileApi()).request(new HttpCallback<HttpData<String>>(this) {

            @Override
            public void onSucceed(HttpData<String> data) {
                mAgreementUrl = data.getData();
            }
        });
    }

    /**
     * 原样抛出受检异常，不做包装
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The generic cast is erased at run time, so any Throwable, checked or not, passes through
        // without wrapping. The RuntimeException return type lets callers write throw
        // rethrow$(...) even though the method never returns.
        throw (T) thrown;
    }

}
