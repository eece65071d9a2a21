/*
 * Shows the install referrer parameters as key and value rows, sorted by key. initData asks the
 * application to load the referrer and observes its LiveData, and each new value redraws the rows
 * while the screen is active.
 */
package com.obvitec.cpt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppApplication;

import java.util.Map;
import java.util.TreeMap;

/**
 * 安装来源页：展示安装来源参数。
 */
public final class InstallReferrerActivity extends AppActivity {

    private LinearLayout rows;
    private TextView status;

    @Override
    protected int getLayoutId() {
        return R.layout.cpt_activity_install_referrer;
    }

    @Override
    protected void initView() {
        rows = findViewById(R.id.install_referrer_rows);
        status = findViewById(R.id.install_referrer_status);
    }

    @Override
    protected void initData() {
        AppApplication app = AppApplication.getsInstance();
        app.loadReferrer();
        // Observing with this activity as owner ties updates to its lifecycle, so they stop once
        // it is destroyed.
        app.referrerLiveData.observe(this, this::showReferrerInfo);
    }

    private void showReferrerInfo(@Nullable Map<String, ?> params) {
        // Old rows are cleared first so each new value replaces the list. Null shows the loading
        // text and an empty map shows the no-data text.
        rows.removeAllViews();
        if (params == null || params.isEmpty()) {
            status.setVisibility(View.VISIBLE);
            status.setText(params == null ? R.string.common_loading : R.string.no_data);
            return;
        }
        status.setVisibility(View.GONE);
        // The TreeMap copy sorts the keys alphabetically. String.valueOf shows a null value as
        // "null".
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            View row = getLayoutInflater().inflate(R.layout.cpt_item_install_referrer, rows, false);
            TextView key = row.findViewById(R.id.install_referrer_key);
            TextView value = row.findViewById(R.id.install_referrer_value);
            key.setText(entry.getKey());
            value.setText(String.valueOf(entry.getValue()));
            rows.addView(row);
        }
    }
}
