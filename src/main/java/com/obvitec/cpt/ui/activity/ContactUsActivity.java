/*
 * Shows the support telephone, website and email address from the public config and acts on a tap
 * of each row. A tap dials the number, copies the email, or opens the website in a viewer. start
 * launches the screen from any Context.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.util.ConfigUtil;

public class ContactUsActivity extends AppActivity {

    private LinearLayout mContactUsTel;
    private TextView mContactUsTelValue;
    private LinearLayout mContactUsWeb;
    private TextView mContactUsWebValue;
    private LinearLayout mContactUsEmail;
    private TextView mContactUsEmailValue;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity, which Android requires for
     * such launches.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, ContactUsActivity.class);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_contact_us;
    }

    @Override
    public void initView() {
        mContactUsTel = findViewById(R.id.contact_us_tel);
        mContactUsTelValue = findViewById(R.id.contact_us_tel_value);
        mContactUsWeb = findViewById(R.id.contact_us_web);
        mContactUsWebValue = findViewById(R.id.contact_us_web_value);
        mContactUsEmail = findViewById(R.id.contact_us_email);
        mContactUsEmailValue = findViewById(R.id.contact_us_email_value);

        // The rows, not the value texts, receive the clicks, and onClick tells them apart by
        // identity.
        setOnClickListener(mContactUsTel, mContactUsEmail, mContactUsWeb);
    }

    @Override
    public void initData() {
        // Without a public config the three values keep their layout text, and the click actions
        // below use that text as is.
        if(ConfigUtil.getInstance().getPublicConfig() != null) {
            mContactUsTelValue.setText(ConfigUtil.getInstance().getPublicConfig().getTel());
            mContactUsWebValue.setText(ConfigUtil.getInstance().getPublicConfig().getWeb());
            mContactUsEmailValue.setText(ConfigUtil.getInstance().getPublicConfig().getEmail());
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mContactUsTel) {
            // If dialling throws, the number is copied to the clipboard instead so the user can
            // still use it.
            try {
                PhoneUtils.dial(mContactUsTelValue.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
                ClipboardUtils.copyText(mContactUsTelValue.getText().toString());
                toast(R.string.copy_success);
            }

        } else if (view == mContactUsEmail) {
            ClipboardUtils.copyText(mContactUsEmailValue.getText().toString());
            toast(R.string.copy_success);
        } else if (view == mContactUsWeb) {
            // The displayed web text is parsed as-is into the URI for an ACTION_VIEW intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mContactUsWebValue.getText().toString())));
        }
    }
}
