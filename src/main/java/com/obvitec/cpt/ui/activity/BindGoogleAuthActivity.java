/*
 * Runs the screen for binding a one-time-code authenticator to the signed-in account. After the
 * views are bound, initData fetches the account's secret, renders it as a QR code and shows it as
 * copyable text. The user then types or pastes a six-digit code into six single-character fields
 * that move focus forward and backward among themselves. Submitting sends the secret, the typed
 * code and the verify code from the launching intent to the bind API. A successful bind is
 * followed by the open API call, a success dialog and closing the screen one second later.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.http.cptapi.GaBindApi;
import com.obvitec.cpt.http.cptapi.GaHasBindApi;
import com.obvitec.cpt.http.cptapi.GaOpenApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.manager.InputTextManager;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.BitmapUtil;
import com.obvitec.cpt.widget.PasteShapeEditText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Call;

public class BindGoogleAuthActivity extends AppActivity {

    // 激活验证码
    private static final String  INTENT_KEY_CODE_VERIFY   = "verifyCode";
    /**
     * Verify code passed in through start; it is sent with the bind request next to the six-digit
     * code the user enters.
     */
    private              String  mVerifyCode;
    private              ImageView mGoogleAuthQrCode;
    /**
     * Displays the secret returned by the server; bindGa and the copy button both read the secret
     * back from this view's text, not from a separate field.
     */
    private              TextView  mGoogleSecret;
    private              DrawableTextView mGoogleSecretCopy;
    private              ShapeTextView    mGoonButton;
    private              DrawableTextView mGoogleCodePaste;

    /**
     * Six single-digit inputs, index 0 leftmost; the digits are joined in index order to form the
     * submitted code.
     */
    private PasteShapeEditText mVerifyCodeNum0;
    private PasteShapeEditText mVerifyCodeNum1;
    private PasteShapeEditText mVerifyCodeNum2;
    private PasteShapeEditText mVerifyCodeNum3;
    private PasteShapeEditText mVerifyCodeNum4;
    private PasteShapeEditText mVerifyCodeNum5;

    /**
     * The extra name is the same string as INTENT_KEY_CODE_VERIFY, which initData reads back into
     * mVerifyCode.
     */
    public static void start(Context context, String verifyCode) {
        Intent intent     =  new Intent(context, BindGoogleAuthActivity.class).putExtra("verifyCode", verifyCode);
        if (!(context instanceof Activity)) {
            // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context that
            // is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_bind_google_auth;
    }

    /**
     * The static accessors below just return the activity's view fields, which stay null until
     * initView has run.
     */
    public static ImageView getGoogleAuthQrCode(BindGoogleAuthActivity activity) {
        return activity.mGoogleAuthQrCode;
    }

    public static TextView getGoogleSecret(BindGoogleAuthActivity activity) {
        return activity.mGoogleSecret;
    }

    public static ShapeTextView getGoonButton(BindGoogleAuthActivity activity) {
        return activity.mGoonButton;
    }

    public static PasteShapeEditText getVerifyCodeNum0(BindGoogleAuthActivity activity) {
        return activity.mVerifyCodeNum0;
    }

    public static PasteShapeEditText getVerifyCodeNum1(BindGoogleAuthActivity activity) {
        return activity.mVerifyCodeNum1;
    }

    public static PasteShapeEditText getVerifyCodeNum2(BindGoogleAuthActivity activity) {
        return activity.mVerifyCodeNum2;
    }

    public static PasteShapeEditText getVerifyCodeNum3(BindGoogleAuthActivity activity) {
        return activity.mVerifyCodeNum3;
    }

    public static PasteShapeEditText getVerifyCodeNum4(BindGoogleAuthActivity activity) {
        return activity.mVerifyCodeNum4;
    }

    public static PasteShapeEditText getVerifyCodeNum5(BindGoogleAuthActivity activity) {
        return activity.mVerifyCodeNum5;
    }

    /**
     * Wires all six fields with the same three behaviours: a filled field moves focus to the next
     * one, delete clears backwards, and a paste fills every field at once. Must run after the
     * fields are looked up in initView, because every listener dereferences them.
     */
    private void initEditTexts() {
        mVerifyCodeNum0.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only non-empty text moves focus, so setText("") from the delete handlers clears a
            // field without moving focus forward again.
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    mVerifyCodeNum1.requestFocus();
                }
            }
        });

        mVerifyCodeNum0.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of delete is handled, so one press acts once instead of
                // twice. Returning true consumes the event, so the field's own deletion does not
                // also run.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(mVerifyCodeNum0.getText())) {
                        mVerifyCodeNum0.setText("");
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Every field gets the same paste callback, so pasting into any of the six fills all of
        // them through dealPaste.
        mVerifyCodeNum0.setPasteCallback(new PasteShapeEditText.OnPasteCallback() {

            @Override
            public void onPaste() {
                // getClipboardText returns an empty string, never null, when nothing usable is on
                // the clipboard, so toString here cannot fail on a null.
                String pasteString = getClipboardText().toString();
                pasteVerifyCode(BindGoogleAuthActivity.this, pasteString);
            }
        });

        mVerifyCodeNum1.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    mVerifyCodeNum2.requestFocus();
                }
            }
        });

        mVerifyCodeNum1.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field passes the delete back to its left neighbour. With "1","2",""
                    // and focus on field 2, delete clears field 1 and focuses it. If the current
                    // field holds a digit, only that digit is cleared and focus stays put.
                    if (TextUtils.isEmpty(mVerifyCodeNum1.getText())) {
                        mVerifyCodeNum0.setText("");
                        mVerifyCodeNum0.requestFocus();
                    } else {
                        mVerifyCodeNum1.setText("");
                    }
                    return true;

                } else {
                    return false;
                }
            }

        });

        mVerifyCodeNum1.setPasteCallback(new PasteShapeEditText.OnPasteCallback() {

            @Override
            public void onPaste() {
                String pasteString = getClipboardText().toString();
                pasteVerifyCode(BindGoogleAuthActivity.this, pasteString);
            }
        });

        mVerifyCodeNum2.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    mVerifyCodeNum3.requestFocus();
                }
            }
        });

        mVerifyCodeNum2.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(mVerifyCodeNum2.getText())) {
                        mVerifyCodeNum1.setText("");
                        mVerifyCodeNum1.requestFocus();
                    } else {
                        mVerifyCodeNum2.setText("");
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        mVerifyCodeNum2.setPasteCallback(new PasteShapeEditText.OnPasteCallback() {

            @Override
            public void onPaste() {
                String pasteString = getClipboardText().toString();
                pasteVerifyCode(BindGoogleAuthActivity.this, pasteString);
            }
        });

        mVerifyCodeNum3.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    mVerifyCodeNum4.requestFocus();
                }
            }
        });

        mVerifyCodeNum3.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(mVerifyCodeNum3.getText())) {
                        mVerifyCodeNum2.setText("");
                        mVerifyCodeNum2.requestFocus();
                    } else {
                        mVerifyCodeNum3.setText("");
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        mVerifyCodeNum3.setPasteCallback(new PasteShapeEditText.OnPasteCallback() {

            @Override
            public void onPaste() {
                String pasteString = getClipboardText().toString();
                pasteVerifyCode(BindGoogleAuthActivity.this, pasteString);
            }
        });

        mVerifyCodeNum4.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    mVerifyCodeNum5.requestFocus();
                }
            }
        });

        mVerifyCodeNum4.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(mVerifyCodeNum4.getText())) {
                        mVerifyCodeNum3.setText("");
                        mVerifyCodeNum3.requestFocus();
                    } else {
                        mVerifyCodeNum4.setText("");
                    }
                    return true;
                } else {
                    return false;

                }
            }
        });

        mVerifyCodeNum4.setPasteCallback(new PasteShapeEditText.OnPasteCallback() {

            @Override
            public void onPaste() {
                String pasteString = getClipboardText().toString();
                pasteVerifyCode(BindGoogleAuthActivity.this, pasteString);
            }
        });

        mVerifyCodeNum5.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // The last field triggers submission, but only once all six fields hold text, so
                // typing the final digit while an earlier field is still empty does nothing.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mVerifyCodeNum0.getText()) && !TextUtils.isEmpty(
                        mVerifyCodeNum1.getText()) && !TextUtils.isEmpty(mVerifyCodeNum2.getText()) && !TextUtils.isEmpty(
                        mVerifyCodeNum3.getText()) && !TextUtils.isEmpty(mVerifyCodeNum4.getText())) {
                    String verifyNum = mVerifyCodeNum0.getText().toString() + mVerifyCodeNum1.getText()
                            .toString() + mVerifyCodeNum2.getText()
                            .toString() + mVerifyCodeNum3.getText()
                            .toString() + mVerifyCodeNum4.getText()
                            .toString() +
                                       mVerifyCodeNum5.getText()
                                       .toString();

                                       // Guards against fields holding more than one character.
                                       // Digits "1","2","3","4","5","6" join to "123456", length
                                       // 6, so the continue button is clicked programmatically and
                                       // onClick runs the bind. Any other total length means no
                                       // auto-submit.
                                       if (verifyNum.length() == 6) {
                                           mGoonButton.performClick();
                                       }
                }
            }
        });


        mVerifyCodeNum5.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(mVerifyCodeNum5.getText())) {
                        mVerifyCodeNum4.setText("");
                        mVerifyCodeNum4.requestFocus();
                    } else {
                        mVerifyCodeNum5.setText("");
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        mVerifyCodeNum5.setPasteCallback(new PasteShapeEditText.OnPasteCallback() {

            @Override
            public void onPaste() {
                String pasteString = getClipboardText().toString();
                pasteVerifyCode(BindGoogleAuthActivity.this, pasteString);
            }
        });
        // Starts input at the leftmost field with the soft keyboard already shown.
        mVerifyCodeNum0.requestFocus();
        KeyboardUtils.showSoftInput(mVerifyCodeNum0);
    }

    /**
     * Joins the six fields left to right, skipping empty ones, so "1","","3" and three empty
     * fields give "13". The result is empty only when every field is empty.
     */
    private String getVerifyCodeStirng() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(TextUtils.isEmpty(mVerifyCodeNum0.getText())?"":mVerifyCodeNum0.getText().toString());
        stringBuilder.append(TextUtils.isEmpty(mVerifyCodeNum1.getText())?"":mVerifyCodeNum1.getText().toString());
        stringBuilder.append(TextUtils.isEmpty(mVerifyCodeNum2.getText())?"":mVerifyCodeNum2.getText().toString());
        stringBuilder.append(TextUtils.isEmpty(mVerifyCodeNum3.getText())?"":mVerifyCodeNum3.getText().toString());
        stringBuilder.append(TextUtils.isEmpty(mVerifyCodeNum4.getText())?"":mVerifyCodeNum4.getText().toString());
        stringBuilder.append(TextUtils.isEmpty(mVerifyCodeNum5.getText())?"":mVerifyCodeNum5.getText().toString());
        return stringBuilder.toString();
    }

    @Override
    public void initView() {
        // All views are looked up first, because the InputTextManager builder and initEditTexts
        // both use these references.
        mGoogleAuthQrCode = findViewById(R.id.google_auth_qrcode);
        mGoogleSecret     = findViewById(R.id.google_secret);
        mGoogleSecretCopy = findViewById(R.id.google_secret_copy);
        mGoonButton       = findViewById(R.id.goon_button);
        mGoogleCodePaste  = findViewById(R.id.google_secret_paste);

        mVerifyCodeNum0   = findViewById(R.id.code_num0);
        mVerifyCodeNum1   = findViewById(R.id.code_num1);
        mVerifyCodeNum2   = findViewById(R.id.code_num2);
        mVerifyCodeNum3   = findViewById(R.id.code_num3);
        mVerifyCodeNum4   = findViewById(R.id.code_num4);
        mVerifyCodeNum5   = findViewById(R.id.code_num5);

        // The six digit fields are registered as the builder's inputs and the continue button as
        // its main view before build is called.
        InputTextManager.Builder builder = InputTextManager.with(this);
        builder.mViewSet.add(mVerifyCodeNum0);
        builder.mViewSet.add(mVerifyCodeNum1);
        builder.mViewSet.add(mVerifyCodeNum2);
        builder.mViewSet.add(mVerifyCodeNum3);
        builder.mViewSet.add(mVerifyCodeNum4);
        builder.mViewSet.add(mVerifyCodeNum5);
        builder.mMainView = mGoonButton;
        builder.build();
        initEditTexts();
        setOnClickListener(mGoonButton, mGoogleSecretCopy, mGoogleCodePaste);
    }

    @Override
    public void initData() {
        // Reads the value stored under the same key start uses for the intent extra, then asks the
        // server for the secret.
        mVerifyCode = getString(INTENT_KEY_CODE_VERIFY);
        requestGoogleSecret();
    }

    private void requestGoogleSecret() {
        // onStart is left empty. A success carrying data fills both the QR image and the secret
        // text, and a failure only shows the exception message.
        EasyHttp.post(this).api(new GaHasBindApi()).request(new OnHttpListener<HttpData<GaHasBindApi.Bean>>() {

            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onSucceed(HttpData<GaHasBindApi.Bean> result) {
                // A null result or null data leaves the QR image and secret untouched. A failed
                // request also leaves them unset, and onFail shows the error.
                if (result != null && result.getData() != null) {
                    // Builds a standard otpauth TOTP URI from the signed-in user's email and the
                    // returned secret, and encodes it as a 300 by 300 QR bitmap for an
                    // authenticator app to scan.
                    Bitmap qrCodeBitmap = BitmapUtil.generateBitmap("otpauth://totp/Google:" + UserUtil.getInstance()
                            .getUserInfo()
                            .getEmail() + "?secret=" + result.getData()
                            .getSecret() + "&issuer=CPTMarkets", 300, 300);

                    getGoogleAuthQrCode(BindGoogleAuthActivity.this).setImageBitmap(qrCodeBitmap);

                    getGoogleSecret(BindGoogleAuthActivity.this).setText(result.getData()
                            .getSecret());
                }
            }

            @Override
            public void onFail(Exception e) {
                // Toasts the exception message; the QR image and secret text stay as they were.
                toast(e.getMessage());
            }
        });
    }


    /**
     * Static entry point used by the paste callbacks and the paste button. It delegates to
     * dealPaste on the given activity.
     */
    public static void pasteVerifyCode(BindGoogleAuthActivity activity, String pasteString) {
        activity.dealPaste(pasteString);
    }


    private void dealPaste(String pasteString) {
        // Accepts only exactly six digits. "123456" passes; "12345", "1234567" and "12a456" are
        // ignored silently, leaving the fields unchanged.
        if (!TextUtils.isEmpty(pasteString) && pasteString.length() == 6 && pasteString.matches("\\d+")) {
            // The fields are filled left to right, so each setText moves focus on. When field 5 is
            // set last, its watcher sees all six filled and submits automatically.
            mVerifyCodeNum0.setText(pasteString.substring(0, 1));
            mVerifyCodeNum1.setText(pasteString.substring(1, 2));
            mVerifyCodeNum2.setText(pasteString.substring(2, 3));
            mVerifyCodeNum3.setText(pasteString.substring(3, 4));
            mVerifyCodeNum4.setText(pasteString.substring(4, 5));
            mVerifyCodeNum5.setText(pasteString.substring(5, 6));
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == mGoonButton) {
            // Only a fully empty code is rejected here. A partial code such as "123" goes to the
            // server unchanged.
            if (TextUtils.isEmpty(getVerifyCodeStirng())) {
                toast(R.string.please_input_google_verify_code);
                // Tracking is recorded before the early return because that return skips the
                // tracking call at the end of the method. Every path therefore records the click
                // exactly once.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The secret comes from the view's text, so the bind sends whatever the secret view
            // currently shows.
            bindGa(mGoogleSecret.getText()
                    .toString(), getVerifyCodeStirng());
        } else if (v == mGoogleSecretCopy) {
            // Copies the displayed secret so it can be entered by hand in an authenticator app.
            ClipboardUtils.copyText(mGoogleSecret.getText()
                    .toString());
            toast(R.string.copy_success);
        } else if (v == mGoogleCodePaste) {
            String pasteString = getClipboardText().toString();
            pasteVerifyCode(this, pasteString);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 验证google的code
     */
    private void bindGa(String secret, String code) {
        // Sends the intent's verify code, the entered six-digit code and the shown secret together
        // in one bind request. Failure handling is left to the HttpCallback base class.
        GaBindApi api = new GaBindApi();
        api.setVerifyCode(mVerifyCode);
        api.setCode(code);
        api.setSecret(secret);
        // On success the flow continues into openGa through showBindSuccess; the dialog and
        // closing wait for that second request to succeed.
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> result) {
                showBindSuccess(BindGoogleAuthActivity.this);
            }
        });
    }

    public static void showBindSuccess(BindGoogleAuthActivity activity) {
        activity.openGa();
    }

    private void openGa() {
        // Second request after a successful bind. Only when it succeeds is the success tips dialog
        // shown and the screen closed.
        EasyHttp.post(this).api(new GaOpenApi()).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {

                TipsDialog.Builder builder    = new TipsDialog.Builder(BindGoogleAuthActivity.this.getContext());
                TipsDialogIconHelper.showTipsDialogIcon(builder.iconView,R.drawable.tips_finish_ic, builder, R.string.phone_reset_commit_succeed);

                // Closing is delayed one second (1000 ms) so the success dialog is visible before
                // finish runs.
                BindGoogleAuthActivity.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BindGoogleAuthActivity.this.finish();
                    }
                }, 1000L);
            }

        });
    }

    /**
     * Reads only the first item of the primary clip. An absent clip, an empty clip or a null text
     * coercion all fall through to the empty-string return.
     */
    public CharSequence getClipboardText() {
        ClipboardManager mClipboardManager = (ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE);
        // 获取剪切板的内容
        ClipData cdText = mClipboardManager.getPrimaryClip();
        if (cdText != null && cdText.getItemCount() > 0) {
            ClipData.Item item = cdText.getItemAt(0);
            // coerceToText turns non-text clip items into text where it can, so pasted content
            // that is not plain text can still reach dealPaste.
            CharSequence str = item.coerceToText(getContext());
            if (str != null) {
                return str;
            }
        }
        // An empty string fails the TextUtils.isEmpty check in dealPaste, so a paste with nothing
        // on the clipboard leaves the fields as they are.
        return "";
    }
}
