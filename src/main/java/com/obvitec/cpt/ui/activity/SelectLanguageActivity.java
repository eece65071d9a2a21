/*
 * Shows the app's language choices in a vertical list, taken from ConfigUtil, and applies the one
 * the user taps. The tap handler sets the language through MultiLanguages and updates the push
 * language. If the language really changed, it rebuilds MainActivity, SettingsActivity and this
 * screen, and finishes every other open activity. It then refreshes accounts for a logged-in user,
 * reports the switch and reloads the IP country list. The inner adapter shows a check image on the
 * selected entry and hides the divider under the last row.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.language.MultiLanguages;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.LanguageItemEntity;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;

import java.util.List;

public class SelectLanguageActivity extends AppActivity {
    private RecyclerView mLanguageRecycler;
    private List<CommonBottomSheetItemEntity> mLanguageList;
    private LanguageAdapter mLanguageAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, SelectLanguageActivity.class);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_select_language;
    }

    @Override
    public void initView() {
        mLanguageRecycler = findViewById(R.id.language_recycler);
    }

    @Override
    public void initData() {
        // initData depends on mLanguageRecycler, which initView has already assigned.
        mLanguageList = ConfigUtil.getInstance().getLanguageItems(this);
        mLanguageAdapter = new LanguageAdapter(this);
        mLanguageAdapter.setData(mLanguageList);
        mLanguageAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // The list holds CommonBottomSheetItemEntity, so this cast only works if every
                // item ConfigUtil returns is a LanguageItemEntity.
                LanguageItemEntity languageItem = (LanguageItemEntity) mLanguageAdapter.getItem(position);
                boolean changed = MultiLanguages.setAppLanguage(SelectLanguageActivity.this, languageItem.getValue());
                // The push language is updated on every tap, even when the chosen language is
                // already active.
                AppApplication.getsInstance().setPushLanguage(SelectLanguageActivity.this);
                if (changed) {
                    // Recreating these three screens keeps them on the back stack and redraws them
                    // in the new language; every other activity is closed rather than left showing
                    // old text.
                    for (Activity activity : ActivityUtils.getActivityList()) {
                        if (activity instanceof MainActivity ||
                                activity instanceof SettingsActivity ||
                                activity instanceof SelectLanguageActivity) {
                            activity.recreate();
                        }
                        else {
                            activity.finish();
                        }
                    }
                }

                // The steps from here run on every tap, whether or not the language changed.
                if (UserUtil.getInstance().isLoggedIn()){
                    UserUtil.getInstance().fetchAllAccounts(null);
                }

                UserUtil.getInstance().uploadLanguageSwitch();
                ConfigUtil.getInstance().loadIpCountries(null);
            }

        });
        mLanguageRecycler.setAdapter(mLanguageAdapter);
    }

    public class LanguageAdapter extends AppAdapter<CommonBottomSheetItemEntity> {

        public LanguageAdapter(@NonNull Context context) {
            super(context);
        }

        @Override
        public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
            return new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        }

        @NonNull
        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        public class ViewHolder extends AppAdapter<?>.ViewHolder {

            public final TextView titleView;
            public final ImageView remarkView;

            public ViewHolder() {
                super(R.layout.cpt_item_language);
                titleView = itemView.findViewById(R.id.item_title);
                remarkView = itemView.findViewById(R.id.item_remark);
            }

            @Override
            public void onBindView(int position) {
                LanguageItemEntity languageItem = (LanguageItemEntity) getItem(position);
                titleView.setText(languageItem.getName());
                // INVISIBLE rather than GONE keeps the check image's space, so titles stay aligned
                // whether or not a row is selected.
                remarkView.setVisibility(languageItem.isSelected() ? View.VISIBLE : View.INVISIBLE);
                // With four languages, only position 3 (4 - 1) hides its divider, so no line
                // appears under the last row.
                itemView.findViewById(R.id.divider_line).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
