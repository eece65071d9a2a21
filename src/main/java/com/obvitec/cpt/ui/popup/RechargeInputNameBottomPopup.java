/*
 * Collects a payer's name and identity document in a bottom sheet and hands them to an
 * InputListener once they pass validation. The type field picks which name fields show: 1 shows a
 * single full-name input, and 2 shows first and last name. onCreate binds the views through
 * initViews, and then initCertType preselects the first document option, ID card (1), because
 * certType starts at 0. The document picker is a CommonBottomSheetDialog built from
 * buildCertTypeItems, and its choice is written back to certType and certTypeView. Confirm
 * validates the input and calls onInput but leaves the sheet open, while cancel and close just
 * dismiss it.
 */
package com.obvitec.cpt.ui.popup;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.KycConfigByCountryEntity;
import com.obvitec.cpt.http.cptapi.KycConfigApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RechargeInputNameBottomPopup extends BottomPopupView {


    /**
     * onInput receives empty strings, not null, for any blank name field, together with the
     * selected certType (1 or 2) and the document number.
     */
    public interface InputListener {
        void onCancel();
        void onInput(String name, String firstName, String lastName, int certType, String certNum);
        void onDismiss();
    }

    public LinearLayout fullNameLayout;
    public PasswordClearEditText fullNameInput;
    public LinearLayout firstNameLayout;
    public PasswordClearEditText firstNameInput;
    public LinearLayout lastNameLayout;
    public PasswordClearEditText lastNameInput;
    public LinearLayout certTypeLayout;
    public ChooseCommonItemView certTypeView;
    public LinearLayout certNumLayout;
    public PasswordClearEditText certNumInput;
    public ShapeTextView cancelButton;
    public ShapeTextView confirmButton;
    public InputListener listener;
    public TextView tipView;
    public TextView checkTextView;
    public TextView titleView;
    public ImageView closeView;
    public LinearLayout tipsLayout;
    // 1: full name, 2: first and last name
    public int type;
    // 0: none selected, 1: ID card, 2: passport
    public int certType;
    /**
     * Used as the context for strings, for the EasyHttp request and its callback, and for the
     * certificate-type dialog builder.
     */
    public AppActivity activity;
    /**
     * Set by fetchKycConfig only when the response carries data, and null otherwise.
     */
    public KycConfigByCountryEntity kycConfig;

    /**
     * type must be 1 or 2 for name fields to be toggled and checked. Any other value leaves the
     * layout's default visibility in place and skips name validation.
     */
    public RechargeInputNameBottomPopup(@NonNull AppActivity activity, int type, InputListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    private void initViews() {

        titleView = findViewById(R.id.bottom_sheet_title);
        closeView = findViewById(R.id.bottom_close);
        fullNameLayout = (LinearLayout) findViewById(R.id.recharge_fullname_ll);
        fullNameInput = (PasswordClearEditText) findViewById(R.id.kyc_fullname_value);
        firstNameLayout = (LinearLayout) findViewById(R.id.recharge_firstname_ll);
        firstNameInput = (PasswordClearEditText) findViewById(R.id.kyc_firstname_value);
        lastNameLayout = (LinearLayout) findViewById(R.id.recharge_lastname_ll);
        lastNameInput = (PasswordClearEditText) findViewById(R.id.kyc_lastname_value);
        certTypeLayout = (LinearLayout) findViewById(R.id.recharge_cert_type);
        certTypeView = (ChooseCommonItemView) findViewById(R.id.kyc_cert_type_value);
        certNumLayout = (LinearLayout) findViewById(R.id.recharge_cert_num_ll);
        certNumInput = (PasswordClearEditText) findViewById(R.id.kyc_cert_num_value);
        checkTextView = findViewById(R.id.recharge_inputname_checktext);
        tipsLayout = findViewById(R.id.tips_ll);
        tipView = findViewById(R.id.tip1);
        cancelButton = (ShapeTextView) findViewById(R.id.cancel_button);
        confirmButton = (ShapeTextView) findViewById(R.id.confirm_button);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                // Checks run in a fixed order and stop at the first failure with a single toast:
                // the name fields, then the certificate type, then the certificate number. For
                // type 2 the last name is checked before the first name, so when both are blank
                // the last-name prompt shows.
                if (type == 1) {
                    if (TextUtils.isEmpty(fullNameInput.getText())) {
                        Toaster.show(R.string.recharge_input_name);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                } else if (type == 2) {
                    if (TextUtils.isEmpty(lastNameInput.getText())) {
                        Toaster.show(R.string.please_input_last_name);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }

                    if (TextUtils.isEmpty(firstNameInput.getText())) {
                        Toaster.show(R.string.please_input_first_name);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }

                // certType is still 0 only if no option was ever applied, because initCertType
                // normally sets it to 1 during onCreate.
                if (certType == 0) {
                    Toaster.show(R.string.please_select_certype);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                if (TextUtils.isEmpty(certNumInput.getText())) {
                    Toaster.show(R.string.please_input_id_num);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // Confirm never dismisses the sheet, so it stays open after onInput returns unless
                // something else closes it.
                if (listener != null) {
                    // Hidden name fields are still read, and a blank field becomes an empty
                    // string, so for type 1 the first and last names normally arrive empty.
                    String fullName = TextUtils.isEmpty(fullNameInput.getText()) ? "" : fullNameInput.getText().toString();
                    String firstName = TextUtils.isEmpty(firstNameInput.getText()) ? "" : firstNameInput.getText().toString();
                    String lastName = TextUtils.isEmpty(lastNameInput.getText()) ? "" : lastNameInput.getText().toString();

                    listener.onInput(fullName, firstName, lastName, certType, certNumInput.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        certTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showCertTypeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismisses without notifying the listener, so neither onCancel nor onDismiss is
                // called here.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (type == 1) {
            firstNameLayout.setVisibility(View.GONE);
            lastNameLayout.setVisibility(View.GONE);
            fullNameLayout.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            firstNameLayout.setVisibility(View.VISIBLE);
            lastNameLayout.setVisibility(View.VISIBLE);
            fullNameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds an option only when enabled is true, and flags it as selected when typeValue equals the
     * current certType so the dialog highlights the present choice.
     */
    public final void addCertTypeItem(List<CommonBottomSheetItemEntity> items, boolean enabled, int nameRes, int typeValue) {
        if (enabled) {
            items.add(new CommonBottomSheetItemEntity(activity.getString(nameRes), certType == typeValue, typeValue));
        }
    }

    /**
     * The list is new, so the isEmpty check always passes and the result is always ID card (1)
     * followed by passport (2). With certType 2, for example, the passport entry is the one
     * flagged as selected.
     */
    public final List<CommonBottomSheetItemEntity> buildCertTypeItems() {
        List<CommonBottomSheetItemEntity> list = new ArrayList<>();
        if (list.isEmpty()) {
            addCertTypeItem(list, true, R.string.idcard, 1);
            addCertTypeItem(list, true, R.string.passport, 2);
        }
        return list;
    }

    /**
     * Acts only while certType is 0, so it never overrides a choice already made. It takes the
     * first built option, ID card, which sets certType to 1 and shows that option's name in
     * certTypeView.
     */
    public final void initCertType() {
        if (certType == 0) {
            List<CommonBottomSheetItemEntity> items = buildCertTypeItems();
            if (!items.isEmpty()) {
                // The cast holds because buildCertTypeItems always returns an ArrayList.
                CommonBottomSheetItemEntity item = ((ArrayList<CommonBottomSheetItemEntity>) items).get(0);
                certType = (int) item.getValue();
                certTypeView.setSelectedItem(item.getValue());
                certTypeView.setValue(item.getName());
            }
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_recharge_inputname;
    }

    @Override
    public void onCreate() {
        // initViews must run first because initCertType writes to certTypeView.
        initViews();
        initCertType();
    }

    /**
     * Call only after onCreate, because while certType is 0 this ends in initCertType, which
     * writes to certTypeView. An empty country id skips the request and applies the default
     * straight away.
     */
    public final void fetchKycConfig() {
        String countryId = UserUtil.getInstance().getUserInfo().getCountry();

        if (TextUtils.isEmpty(countryId)) {
            initCertType();
            return;
        }

        KycConfigApi requestBean = new KycConfigApi();
        requestBean.setCountryId(countryId);
        EasyHttp.get(activity).api(requestBean).request(new HttpCallback<HttpData<KycConfigByCountryEntity>>(activity) {
            @Override
            public void onSucceed(HttpData<KycConfigByCountryEntity> data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                KycConfigByCountryEntity config = data.getData();
                kycConfig = config;
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                initCertType();
            }
        });
    }

    /**
     * Rebuilds both options each time so the current certType shows as selected. Picking an option
     * overwrites certType and updates certTypeView with that option's value and name.
     */
    public final void showCertTypeDialog() {
        List<CommonBottomSheetItemEntity> list = buildCertTypeItems();

        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(activity);
        builder.adapter.setData(list);
        builder.listener = new CommonBottomSheetDialog.OnListener() {
            @Override
            public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity value) {
                certType = (int) value.getValue();
                certTypeView.setSelectedItem(value.getValue());
                certTypeView.setValue(value.getName());
            }
        };
        builder.create().show();
    }

    /**
     * Nothing runs on dismissal here, and the listener's onDismiss is not called from this class.
     */
    @Override
    public void onDismiss() {
    }
}
