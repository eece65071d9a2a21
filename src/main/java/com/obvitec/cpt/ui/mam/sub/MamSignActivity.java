/*
 * Shows a MAM agreement for one sub id, collects a handwritten signature and an agreement tick,
 * and posts both to the server. initData reads the sub id and fetches info that fills four
 * key-value rows. A separate signature screen hands back an image path, which applySignature
 * encodes into mSignatureBase64 and shows as a preview. That string and the checkbox together
 * drive the submit button through updateSubmitState, and the string survives recreation through
 * the saved-state bundle. A successful post returns RESULT_OK and closes the screen.
 */
package com.obvitec.cpt.ui.mam.sub;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.MamSignSubInfoBean;
import com.obvitec.cpt.http.cptapi.MamSignSubAgreementApi;
import com.obvitec.cpt.http.cptapi.MamSignSubInfoApi;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.KycSignatureActivity;
import com.obvitec.cpt.ui.activity.PDFActivity;
import com.obvitec.cpt.util.FormatUtil;

/**
 * MAM 跟单协议签署：
 * <p>
 * - 顶部 KV 卡展示本跟单信息（员工/当前跟单/类型/分成比例）；
 * - 中部手写签名区（调 KycSignatureActivity 子页，吃图保存 base64）；
 * - 同意协议 checkbox，可打开协议 PDF；
 * - 提交签署协议，成功后关闭并回传 RESULT_OK。
 */
public final class MamSignActivity extends AppActivity {

    /**
     * Intent extra key: newIntent writes it, and initData reads it as a long that defaults to 0.
     */
    private static final String EXTRA_SUB_ID = "sub_id";
    /**
     * Bundle key for the signature string, written only when a signature exists.
     */
    private static final String STATE_KEY_SIGNATURE_BASE64 = "mam_signature_base64";

    private static final String PLACEHOLDER = "--";
    /**
     * A followMode equal to this shows the ratio label; any other value, 0 included, shows the
     * lots label.
     */
    private static final int MODE_RATIO = 3;

    private long mSubId;
    /**
     * Stays null until requestInfo succeeds; bindInfo and openAgreement both treat null as not
     * loaded.
     */
    private MamSignSubInfoBean mInfo;

    private View mPlaceholder;
    private ImageView mSignaturePreview;
    private AppCompatCheckBox mCbAgree;
    private TextView mBtnSubmit;

    /**
     * 保存当前签名图的 base64，提交时上送。
     */
    private String mSignatureBase64;

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> mSignatureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // RESULT_OK carries a file path under "sign_bitmap", not the image itself. Cancel,
                // or any code other than the two handled here, leaves the current signature
                // untouched.
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    applySignature(data == null ? null : data.getStringExtra("sign_bitmap"));
                } else if (result.getResultCode() == -2) {
                    // 签名页以 -2 回传失败原因
                    Intent data = result.getData();
                    // A missing or empty error text falls back to the generic unknown-error
                    // string.
                    String error = data == null ? null : data.getStringExtra("error");
                    Toaster.show(TextUtils.isEmpty(error) ? getString(R.string.common_unknown_error) : error);
                }
            });

    /**
     * Use this so the sub id lands under the key initData reads; a subId of 0 or below makes the
     * screen close at once.
     */
    public static Intent newIntent(Context context, long subId) {
        Intent intent = new Intent(context, MamSignActivity.class);
        intent.putExtra(EXTRA_SUB_ID, subId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_mam_sign;
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.tb_title));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        mPlaceholder = findViewById(R.id.layout_sign_placeholder);
        mSignaturePreview = findViewById(R.id.iv_sign_preview);
        mCbAgree = findViewById(R.id.cb_sign_agree);
        mBtnSubmit = findViewById(R.id.btn_sign_submit);

        bindAgreementText();

        // KV row 标签
        setKvLabel(R.id.row_sign_master, R.string.mam_unbind_req_kv_master);
        setKvLabel(R.id.row_sign_sub, R.string.mam_following_kv_sub);
        setKvLabel(R.id.row_sign_mode, R.string.mam_following_kv_mode);
        setKvLabel(R.id.row_sign_rate, R.string.mam_following_kv_rate);

        // 同意协议行整体可点
        findViewById(R.id.layout_sign_agree).setOnClickListener(v -> {
            // Each path that flips the box calls updateSubmitState right after, because the button
            // state is recomputed only when asked.
            mCbAgree.setChecked(!mCbAgree.isChecked());
            updateSubmitState();
        });

        findViewById(R.id.fl_sign_pad).setOnClickListener(v -> openSignature());
        findViewById(R.id.btn_sign_clear).setOnClickListener(v -> clearSignature());
        findViewById(R.id.btn_sign_view_agreement).setOnClickListener(v -> openAgreement());
        mBtnSubmit.setOnClickListener(v -> submit());

        // Sets the button's starting look before any signature or tick exists.
        updateSubmitState();
    }

    @Override
    public void initData() {
        mSubId = getIntent().getLongExtra(EXTRA_SUB_ID, 0L);
        // A missing extra reads as 0, so an absent or non-positive id closes the screen without
        // any request.
        if (mSubId <= 0) {
            finish();
            return;
        }
        requestInfo();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped when empty, so on restore the key reads as null and the placeholder stays
        // visible.
        if (!TextUtils.isEmpty(mSignatureBase64)) {
            outState.putString(STATE_KEY_SIGNATURE_BASE64, mSignatureBase64);
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A null value (nothing saved) resets mSignatureBase64 to null and leaves the views as
        // they are.
        String signatureBase64 = savedInstanceState.getString(STATE_KEY_SIGNATURE_BASE64);
        restoreSignaturePreview(signatureBase64);
    }

    /**
     * 拉本跟单信息展示到 KV 卡。
     */
    private void requestInfo() {
        EasyHttp.get(this)
                .api(new MamSignSubInfoApi(mSubId))
                .request(new HttpCallback<HttpData<MamSignSubInfoBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<MamSignSubInfoBean> result) {
                        // Drops responses that arrive after the user has left the screen.
                        if (isFinishing() || isDestroyed()) return;
                        // A null body or null data leaves mInfo null, and bindInfo then keeps the
                        // rows unchanged.
                        mInfo = result == null ? null : result.getData();
                        bindInfo();
                    }
                });
    }

    private void bindInfo() {
        if (mInfo == null) return;

        // A login of 0 or below shows "--". Example: login 1024 with a non-empty user name gives
        // "1024 " followed by the name; with an empty name it gives just "1024".
        String masterLogin = mInfo.getMamLogin() > 0 ? String.valueOf(mInfo.getMamLogin()) : PLACEHOLDER;
        String masterText = TextUtils.isEmpty(mInfo.getMamUserName()) ? masterLogin : masterLogin + " " + mInfo.getMamUserName();
        setKvValue(R.id.row_sign_master, masterText);

        String subValue = mInfo.getSubLogin() > 0 ? String.valueOf(mInfo.getSubLogin()) : PLACEHOLDER;
        setKvValue(R.id.row_sign_sub, subValue);

        setKvValue(R.id.row_sign_mode, getString(mInfo.getFollowMode() == MODE_RATIO
                ? R.string.mam_mode_ratio_name : R.string.mam_mode_lots_name));

        // stripTrailingZeros drops padding and toPlainString avoids scientific notation: 20.500
        // gives "20.5%", and 100 gives "100%" rather than "1E+2%".
        String rate = mInfo.getAgentRate() != null
                ? FormatUtil.wrapLtr(mInfo.getAgentRate().stripTrailingZeros().toPlainString() + "%")
                : PLACEHOLDER;
        setKvValue(R.id.row_sign_rate, rate);
    }

    private void setKvLabel(int rowId, int labelResId) {
        // Every row reuses the same child ids, so the lookup goes through the row view first.
        TextView label = findViewById(rowId).findViewById(R.id.tv_kv_label);
        label.setText(labelResId);
    }

    private void setKvValue(int rowId, String value) {
        TextView text = findViewById(rowId).findViewById(R.id.tv_kv_value);
        text.setText(value);
    }

    private void openSignature() {
        mSignatureLauncher.launch(new Intent(this, KycSignatureActivity.class));
    }

    private void applySignature(@Nullable String signatureBitmapPath) {
        // Each failed step returns early, leaving the preview and the button as they were.
        if (TextUtils.isEmpty(signatureBitmapPath)) return;
        Bitmap bitmap = ImageUtils.getBitmap(signatureBitmapPath);
        if (bitmap == null) return;
        // This string is both the submitted sign content and the only signature state kept across
        // recreation.
        mSignatureBase64 = EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(bitmap));
        if (TextUtils.isEmpty(mSignatureBase64)) return;
        showSignature(bitmap);
        updateSubmitState();
    }

    private void restoreSignaturePreview(@Nullable String signatureBase64) {
        mSignatureBase64 = signatureBase64;
        if (TextUtils.isEmpty(mSignatureBase64)) {
            return;
        }
        // Rebuilds the preview from the saved string, because the image path from the signature
        // screen is not kept.
        Bitmap bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(mSignatureBase64));
        if (bitmap == null) {
            return;
        }
        showSignature(bitmap);
        updateSubmitState();
    }

    private void showSignature(Bitmap bitmap) {
        mPlaceholder.setVisibility(View.GONE);
        mSignaturePreview.setVisibility(View.VISIBLE);
        GlideApp.with(mSignaturePreview).load(bitmap).into(mSignaturePreview);
    }

    private void clearSignature() {
        mSignatureBase64 = null;
        // Clears the string and the image together, so the preview never shows a signature that
        // would not be submitted.
        mSignaturePreview.setImageDrawable(null);
        mSignaturePreview.setVisibility(View.GONE);
        mPlaceholder.setVisibility(View.VISIBLE);
        updateSubmitState();
    }

    private void openAgreement() {
        // Before the info loads, or when it has no file name, a toast shows instead of the PDF
        // screen.
        if (mInfo == null || TextUtils.isEmpty(mInfo.getShowFileName())) {
            Toaster.show(getString(R.string.mam_sign_agreement_missing));
            return;
        }
        PDFActivity.start(this, mInfo.getShowFileName());
    }

    private void submit() {
        // Repeats the checks behind the button's enabled state, so submit never sends without a
        // signature and a tick.
        if (TextUtils.isEmpty(mSignatureBase64)) {
            Toaster.show(getString(R.string.mam_sign_err_no_signature));
            return;
        }
        if (!mCbAgree.isChecked()) {
            Toaster.show(getString(R.string.mam_sign_err_not_agreed));
            return;
        }
        MamSignSubAgreementApi api = new MamSignSubAgreementApi();
        api.setSubId(mSubId);
        // Sends the client clock in epoch milliseconds alongside the signature.
        api.setCurrentTime(System.currentTimeMillis());
        api.setSignContent(mSignatureBase64);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        Toaster.show(getString(R.string.mam_sign_success));
                        // 关闭页面并回传签署成功
                        setResult(RESULT_OK);
                        // Runs only on success; on any other outcome the screen stays open and the
                        // user can retry.
                        finish();
                    }
                });
    }

    /**
     * 协议同意文字：链接部分点击打开协议，链接前后的文字点击切换同意勾选。
     */
    private void bindAgreementText() {
        TextView tvAgreeText = findViewById(R.id.tv_sign_agree_text);
        String agreeText = getString(R.string.mam_sign_agree_text);
        String linkText = getString(R.string.mam_sign_agree_link_text);
        // If the link phrase is not inside the agreement string, the text stays plain and only the
        // row's own click handler reacts.
        int linkStart = agreeText.indexOf(linkText);
        if (linkStart < 0) {
            tvAgreeText.setText(agreeText);
            return;
        }

        SpannableString spanned = new SpannableString(agreeText);
        if (linkStart > 0) {
            spanned.setSpan(createAgreeToggleSpan(), 0, linkStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spanned.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(MamSignActivity.this, R.color.brand_skyaqua));
                ds.setUnderlineText(false);
            }
        }, linkStart, linkStart + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int afterLinkStart = linkStart + linkText.length();
        if (afterLinkStart < agreeText.length()) {
            spanned.setSpan(createAgreeToggleSpan(), afterLinkStart, agreeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // LinkMovementMethod is what passes taps on to ClickableSpans. The transparent highlight
        // stops the pressed span from being tinted.
        tvAgreeText.setHighlightColor(Color.TRANSPARENT);
        tvAgreeText.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreeText.setText(spanned);
    }

    /**
     * Builds a new instance on each call, because setting the same span object twice on one
     * Spannable moves it instead of adding a second range.
     */
    private ClickableSpan createAgreeToggleSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mCbAgree.toggle();
                updateSubmitState();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Grey with no underline, so the words around the link read as plain text even
                // though they are tappable.
                ds.setColor(ContextCompat.getColor(MamSignActivity.this, R.color.text_subtext));
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * 签名 + agree 都满足 → 提交按钮可用并高亮；否则置为 disabled 形态。
     */
    private void updateSubmitState() {
        // Needs both a non-empty signature and a ticked box. The background swaps with the enabled
        // flag so the two always agree.
        boolean enabled = !TextUtils.isEmpty(mSignatureBase64) && mCbAgree.isChecked();
        mBtnSubmit.setEnabled(enabled);
        mBtnSubmit.setBackgroundResource(enabled
                ? R.drawable.cpt_shape_mam_btn_confirm
                : R.drawable.cpt_shape_mam_btn_disabled);
    }
}
