/*
 * Bottom sheet for choosing an account's maximum leverage in either automatic mode (111) or custom
 * mode (101). onCreate binds the views and starts from the account's current margin mode.
 * updateLeverageView then fills a tier list from the full list in automatic mode, or both the tier
 * list and a three-column grid from the semi list in custom mode. Tapping a grid cell stores it as
 * selectedBean, redraws the grid and trims the tier list to values up to it. Confirm hands the
 * account, selectedType and selectedBean to the listener; the sheet does not dismiss itself on
 * confirm.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.LeverageListEntity;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class MaxLeverageBottomPopup extends BottomPopupView {
    public ShapeLinearLayout autoLayout;
    public ImageView autoCheckIcon;
    public ShapeLinearLayout customLayout;
    public ImageView customCheckIcon;
    public TextView settingDesc;
    public MeasureHeightRecyclerView leverRecycler;
    public ShapeLinearLayout settingTipsLayout;
    public TextView tipView;
    public ShapeTextView cancelButton;
    public ShapeTextView confirmButton;
    public MeasureHeightRecyclerView customRecycler;
    public TextView titleView;
    public ImageView closeIcon;

    public LeverageAdapter leverageAdapter;
    public CustomLeverageAdapter customAdapter;

    /**
     * The full list feeds automatic mode and the semi list feeds custom mode.
     */
    public LeverageListEntity leverageList;
    public AccountEntity account;

    public int selectedType; // 111-自动杠杆  101-自定义杠杆
    /**
     * Set by the custom branch of updateLeverageView and by grid taps; the automatic branch leaves
     * it unchanged, and confirm does nothing but toast while it is null.
     */
    public LeverageListEntity.Bean selectedBean;
    /**
     * Taken from the first entry's min and the last entry's max of the list in use; the tier
     * adapter reads minLeverage for its first row.
     */
    public String maxLeverage, minLeverage;

    public interface OnMaxLeverageListener {
        void onMaxLeverageSelected(MaxLeverageBottomPopup popup, AccountEntity accountEntity, int type, LeverageListEntity.Bean bean);
    }

    public OnMaxLeverageListener listener;

    public MaxLeverageBottomPopup(@NonNull Context context, AccountEntity accountEntity, LeverageListEntity leverageList, OnMaxLeverageListener listener) {
        super(context);
        this.account = accountEntity;
        this.leverageList = leverageList;
        this.listener = listener;
    }

    private void initViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        closeIcon = findViewById(R.id.bottom_close);
        autoLayout = findViewById(R.id.lever_auto_layout);
        autoCheckIcon = findViewById(R.id.lever_auto_check_ic);
        customLayout = findViewById(R.id.lever_custom_layout);
        customCheckIcon = findViewById(R.id.lever_custom_check_ic);
        settingDesc = findViewById(R.id.lever_setting_desc);
        leverRecycler = findViewById(R.id.lever_recycler);
        settingTipsLayout = findViewById(R.id.lever_setting_tips_layout);
        tipView = findViewById(R.id.tip1);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        customRecycler = findViewById(R.id.lever_custom_recycler);

        leverageAdapter = new LeverageAdapter(null);
        // Tiers go in a single column and custom choices in a three-column grid.
        leverRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        leverRecycler.setAdapter(leverageAdapter);

        customAdapter = new CustomLeverageAdapter(null);
        customRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        customRecycler.setAdapter(customAdapter);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        autoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Automatic mode can be picked only when the account is already in mode 111;
                // otherwise a notice is shown and the selection stays put.
                if (account.getMarginMode() != 111) {
                    MessageDialog.Builder builder = new MessageDialog.Builder(getContext()).setTitle(R.string.important_tips);
                    builder.setMessage(R.string.custom_max_lever_tips);
                    builder.setCancel(null);
                    builder.create().show();
                    return;
                }
                if (selectedType != 111) {
                    selectedType = 111;
                    updateLeverageView();
                }
            }
        });

        customLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Custom can likewise be chosen here only for an account in mode 111; for other
                // accounts the mode set at startup stays.
                if (account.getMarginMode() != 111) {
                    return;
                }
                if (selectedType != 101) {
                    selectedType = 101;
                    updateLeverageView();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a picked leverage; the listener decides whether to dismiss.
                if (selectedBean == null) {
                    Toaster.show(R.string.please_select_max_leverage);
                    return;
                }
                if (listener != null) {
                    listener.onMaxLeverageSelected(MaxLeverageBottomPopup.this, account, selectedType, selectedBean);
                }
            }
        });
        // Starts from the account's mode, so an account in mode 101 opens on the custom view with
        // its current leverage preselected.
        selectedType = account.getMarginMode();
        updateLeverageView();
    }

    public final void updateLeverageView() {
        if (selectedType == 111) {
            //自动杠杆
            autoCheckIcon.setVisibility(View.VISIBLE);
            customCheckIcon.setVisibility(View.GONE);
            // Automatic mode shows every tier of the full list, with no grid.
            leverageAdapter.setNewData(leverageList.getFullList());
            settingDesc.setText(R.string.lever_auto_tips);
            settingTipsLayout.setVisibility(View.GONE);
            customRecycler.setVisibility(View.GONE);
            if (leverageList != null && leverageList.getFullList() != null && leverageList.getFullList().size() > 0) {
                minLeverage = leverageList.getFullList().get(0).getMin();
                maxLeverage = leverageList.getFullList().get(leverageList.getFullList().size()-1).getMax();
            }
        } else {
            autoCheckIcon.setVisibility(View.GONE);
            customCheckIcon.setVisibility(View.VISIBLE);
            List<LeverageListEntity.Bean> beans = new ArrayList<>();
            // For an account already in custom mode, choices are capped at its current leverage
            // and the equal one is preselected, e.g. semi values 10, 20, 50, 100 with leverage 50
            // give 10, 20, 50 with 50 selected; if none is equal, selectedBean keeps its old
            // value.
            if (account.getMarginMode() == 101) {
                for (LeverageListEntity.Bean bean : leverageList.getSemiList()) {
                    if (bean.getValue() <= account.getLeverage()) {
                        beans.add(bean);
                    }
                }
                for (LeverageListEntity.Bean bean : beans) {
                    if (bean.getValue() == account.getLeverage()) {
                        selectedBean = bean;
                        break;
                    }
                }
            } else {
                // Coming from an account in automatic mode, all semi choices are offered and
                // nothing is preselected.
                selectedBean = null;
                beans.addAll(leverageList.getSemiList());
            }
            if (!beans.isEmpty()) {
                // The hint names the first choice in the list.
                settingDesc.setText(getContext().getResources().getString(R.string.lever_max_tips, beans.get(0).getName()));
            } else {
                settingDesc.setText(null);
            }
            // Both adapters get the same list, so the tier list shows ranges for exactly the
            // offered choices.
            leverageAdapter.setNewData(beans);
            customAdapter.setNewData(beans);
            settingTipsLayout.setVisibility(View.VISIBLE);
            customRecycler.setVisibility(View.VISIBLE);
            // Same min/max rule as the automatic branch, applied to the semi list.
            if (leverageList != null && leverageList.getSemiList() != null && leverageList.getSemiList().size() > 0) {
                minLeverage = leverageList.getSemiList().get(0).getMin();
                maxLeverage = leverageList.getSemiList().get(leverageList.getSemiList().size() - 1).getMax();
            }
        }
    }

    public class LeverageAdapter extends BaseQuickAdapter<LeverageListEntity.Bean, BaseViewHolder> {

        public LeverageAdapter(@Nullable List<LeverageListEntity.Bean> data) {
            super(R.layout.cpt_item_leverage, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, LeverageListEntity.Bean item) {
            // An empty max marks an open tier, shown with the no-limit text instead of a range.
            if (TextUtils.isEmpty(item.getMax())) {
                helper.setText(R.id.item_title, R.string.no_limit);
            } else {
                // The first row of a list with more than one entry starts at minLeverage rather
                // than its own min; a single-row list uses the item's own min.
                if (helper.getLayoutPosition() == 0 && getData().size() > 1) {
                    helper.setText(R.id.item_title, (!TextUtils.isEmpty(minLeverage) ? minLeverage : "0") + "-" + (TextUtils.isEmpty(item.getMax()) ? mContext.getResources().getString(R.string.more_than) : item.getMax()));
                } else {
                    // A missing min reads as '0', e.g. min '' and max '1000' give '0-1000'.
                    helper.setText(R.id.item_title, (!TextUtils.isEmpty(item.getMin()) ? item.getMin() : "0") + "-" + (TextUtils.isEmpty(item.getMax()) ? mContext.getResources().getString(R.string.more_than) : item.getMax()));
                }
            }
            helper.setText(R.id.item_value, item.getName());
        }
    }

    public class CustomLeverageAdapter extends BaseQuickAdapter<LeverageListEntity.Bean, BaseViewHolder> {

        public CustomLeverageAdapter(@Nullable List<LeverageListEntity.Bean> data) {
            super(R.layout.cpt_item_custom_lever, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, LeverageListEntity.Bean item) {
            helper.setText(R.id.item_title, item.getName());

            // Selection compares values, so a bean equal in value to selectedBean is highlighted
            // even when it is a different object.
            helper.itemView.setSelected(selectedBean != null && selectedBean.getValue() == item.getValue());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedBean = item;
                    // Redraws every cell so the previous highlight clears.
                    notifyDataSetChanged();
                    updateCustomList();
                }
            });
        }
    }

    /**
     * Narrows the tier list to semi entries whose value is at most the picked one, e.g. picking 20
     * from 10, 20, 50 leaves 10 and 20; selectedBean must already be set, which the grid click
     * does just before calling this.
     */
    public final void updateCustomList() {
        List<LeverageListEntity.Bean> beans = new ArrayList<>();
        for (LeverageListEntity.Bean bean : leverageList.getSemiList()) {
            if (bean.getValue() <= selectedBean.getValue()) {
                beans.add(bean);
            }
        }
        leverageAdapter.setNewData(beans);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_max_leverage;
    }

    @Override
    public void onCreate() {
        // Views and listeners are created only here, so updateLeverageView must not run before
        // onCreate.
        initViews();
    }

}
