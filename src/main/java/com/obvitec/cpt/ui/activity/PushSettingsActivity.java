/*
 * Shows and edits the user's push notification preferences. The top row shows whether the system
 * lets the app post notifications; tapping it either asks for the notification permission or opens
 * the system settings. Below it, a list built from the server's per-type push configs lets each
 * type be switched on or off. onResume re-fetches the config list and re-reads the system state
 * each time the screen comes back into view, so changes made in system settings show up on return.
 * Each switch flip updates the bound item in place and then posts the configs of that type to the
 * server.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.DrawableTextView;
import com.hjq.widget.view.SwitchButton;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.http.cptapi.PushConfigApi;
import com.obvitec.cpt.http.cptapi.PushSwitchApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.push.PushNotificationHelper;
import com.obvitec.cpt.ui.dialog.IKnowDialog;
import com.obvitec.cpt.util.AndroidVersion;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PushSettingsActivity extends AppActivity {

    private RelativeLayout mPushSwitchLayout;
    private DrawableTextView mPushSwitch;
    private TextView mPushSwitchTipsView;
    private RecyclerView mPushConfigRecycler;
    private PushConfigAdapter mAdapter;


    /**
     * On Android 13 and later the answer comes from the helper's runtime-permission check; on
     * older versions it comes from NotificationManager.areNotificationsEnabled.
     */
    private boolean isNotificationEnabled() {
        if (AndroidVersion.isAndroid13()) {
            return PushNotificationHelper.isGranted(this);
        }
        return ((NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
    }

    /**
     * Binds one config per row: a title, an info icon that opens a description dialog, and a
     * switch that writes changes straight back to the server.
     */
    public class PushConfigAdapter extends BaseQuickAdapter<PushConfigApi.Bean, BaseViewHolder> {

        public PushConfigAdapter(@Nullable List<PushConfigApi.Bean> data) {
            super(R.layout.cpt_item_push_config, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PushConfigApi.Bean item) {
            helper.setText(R.id.push_config_title, item.getTypeName());
            helper.getView(R.id.push_config_icon)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            final IKnowDialog.Builder<?> builder = new IKnowDialog.Builder<>(PushSettingsActivity.this.getContext());
                            // The description text is looked up by the config type
                            String name = "push_config_desc" + item.getType();
                            String value = mContext.getString(mContext.getResources().getIdentifier(name, "string", mContext.getPackageName()));
                            builder.titleView.setText(value);
                            builder.show();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });

            SwitchButton buttonView = helper.getView(R.id.push_config_switch);
            // The old listener is detached first so that setting the bound state cannot reach a
            // listener left over from an earlier item and post a change.
            buttonView.setOnCheckedChangeListener(null);
            buttonView.setChecked(item.isEnabled(), true);
            buttonView.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                    // The item is updated before the request because modifySwitch reads the
                    // enabled state from the adapter's data, not from the argument.
                    item.setEnabled(isChecked);
                    modifySwitch(item.getType(), isChecked);
                }
            });
        }
    }

    /**
     * Sends every adapter item whose type matches. For example, with items of types 1, 2 and 3,
     * flipping type 2 posts a list holding only the type-2 item, already carrying its new state. A
     * success toast is shown; the switch is not reverted on failure.
     */
    private void modifySwitch(int type, boolean enabled) {
        List<PushConfigApi.Bean> beans = new ArrayList<>();
        for (PushConfigApi.Bean bean : mAdapter.getData()) {
            if (bean.getType() == type) {
                beans.add(bean);
            }
        }
        PushSwitchApi api = new PushSwitchApi();
        api.setConfigs(beans);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        toast(R.string.modify_success);
                    }
                });

    }

    private void openNotificationSettings() {
        // Tries the app's own notification settings screen first; if starting it throws, it falls
        // back to the app details screen, and if that also throws nothing happens.
        try {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            startActivity(localIntent);
        } catch (Exception exception) {
            try {
                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", getPackageName(), null));
                startActivity(localIntent);
            } catch (Exception exception2) {
            }
        }
    }

    private void requestPushConfig() {
        EasyHttp.get(this)
                .api(new PushConfigApi())
                .request(new HttpCallback<HttpData<List<PushConfigApi.Bean>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<PushConfigApi.Bean>> data) {
                        // A null response or null list leaves the current rows in place rather
                        // than clearing them.
                        if (data != null && data.getData() != null) {
                            mAdapter.setNewData(data.getData());
                        }
                    }
                });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PushSettingsActivity.class);
        // A non-Activity context has no task to join, so the new task flag is needed to start the
        // activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_push_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mPushSwitchLayout = findViewById(R.id.push_switch_layout);
        mPushSwitch = findViewById(R.id.push_switch);
        mPushSwitchTipsView = findViewById(R.id.push_switch_tips);
        mPushConfigRecycler = findViewById(R.id.push_config_recycler);
        mPushConfigRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty and is filled once requestPushConfig succeeds in onResume.
        mAdapter = new PushConfigAdapter(null);
        mPushConfigRecycler.setAdapter(mAdapter);
        setOnClickListener(mPushSwitchLayout);
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (view == mPushSwitchLayout) {
            // Without the permission on Android 13 or later, the helper's request path is used
            // instead of the settings screen.
            if (AndroidVersion.isAndroid13() && !PushNotificationHelper.isGranted(this)) {
                PushNotificationHelper.requestFromSettings(this);
            } else {
                openNotificationSettings();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        requestPushConfig();

        // Runs on every resume, so the label and the tip reflect any change made in system
        // settings or the permission prompt.
        mPushSwitch.setText(isNotificationEnabled() ? R.string.switch_opened : (R.string.goto_open));
        mPushSwitchTipsView.setVisibility(isNotificationEnabled() ? View.GONE : View.VISIBLE);
    }
}
