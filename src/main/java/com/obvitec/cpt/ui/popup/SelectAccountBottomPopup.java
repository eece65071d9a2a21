/*
 * Shows a bottom sheet of trading accounts that the user can search, expand and pick from. On
 * creation the views are wired, the given list is copied (with a financial account appended when
 * asked), and applyFilter sorts and filters that copy into AccountAdapter. Every later change,
 * whether from setAccounts, typing in the search box or the refresh timer, goes back through
 * applyFilter. While the sheet is shown and auto refresh is on, a timer reloads all accounts from
 * UserUtil every two seconds and keeps each row's expanded flag. Picking a row reports it to
 * OnAccountSelectedListener and dismisses the sheet, which also stops the timer; includeFinancial
 * and showAddAccount are read at creation, so set them before showing.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.FinancialAccountEntity;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.CreateAccountNewActivity;
import com.obvitec.cpt.ui.activity.UserAccountLongAccessor;
import com.obvitec.cpt.util.AccountSortUtil;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.sentry.android.core.SentryLogcatAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SelectAccountBottomPopup extends BottomPopupView {
    public TextView titleView;
    public EditText searchEditText;
    public ImageView clearSearchButton;
    public TextView cancelView;
    public RecyclerView accountRecycler;
    public ShapeTextView createAccountButton;
    /**
     * Unsorted, unfiltered source for applyFilter, which always hands the adapter a new list built
     * from it, so sorting never reorders this one.
     */
    public List<AccountEntity> accountList;
    public String title;
    /**
     * Decides in onShow whether the two-second refresh timer starts.
     */
    public boolean autoRefresh;
    public OnAccountSelectedListener selectListener;
    public AccountAdapter adapter;
    public ShapeLinearLayout accountSearchLayout;
    /**
     * When true, applyFilter keeps the list in its given order and startRefreshTimer returns
     * without creating a timer.
     */
    public boolean sortDisabled = false;
    /**
     * Read by withFinancialAccount; it only takes effect on lists built after it is set, that is
     * in onCreate and on each timer tick.
     */
    public boolean includeFinancial = false;
    /** When false, the create-account button stays hidden. */
    public boolean showAddAccount = true;
    /**
     * Kept so stopRefreshTimer can cancel it; startRefreshTimer cancels any previous one first, so
     * at most one is live.
     */
    public Timer refreshTimer;

    /**
     * Auto refresh defaults to true here; the list is stored as given and only copied when
     * onCreate runs.
     */
    public SelectAccountBottomPopup(@NonNull Context context, String title, List<AccountEntity> accountList, OnAccountSelectedListener listener) {
        super(context);
        this.accountList = accountList;
        this.selectListener = listener;
        this.title = title;
        this.autoRefresh = true;
    }

    public SelectAccountBottomPopup(@NonNull Context context, String title, List<AccountEntity> accountList, boolean autoRefresh, OnAccountSelectedListener listener) {
        super(context);
        this.accountList = accountList;
        this.selectListener = listener;
        this.title = title;
        this.autoRefresh = autoRefresh;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_select_account;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    @Override
    public void onShow() {
        if (autoRefresh) {
            startRefreshTimer();
        }
    }

    /**
     * A Timer thread keeps firing until cancelled, so without this the ticks would go on
     * rebuilding the list after the sheet closes.
     */
    @Override
    public void onDismiss() {
        stopRefreshTimer();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.bottom_sheet_title);
        accountSearchLayout = (ShapeLinearLayout) findViewById(R.id.account_search_ll);
        searchEditText = (EditText) findViewById(R.id.account_search);
        clearSearchButton = (ImageView) findViewById(R.id.account_search_clear);
        cancelView = (TextView) findViewById(R.id.account_cancel);
        accountRecycler = (RecyclerView) findViewById(R.id.account_recycler);
        createAccountButton = (ShapeTextView) findViewById(R.id.create_account_btn);

        // An empty title leaves whatever text the layout already holds.
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        clearSearchButton.setOnClickListener(v -> {
            // Setting the text to null fires afterTextChanged with empty text, which hides this
            // button and restores the full list.
            searchEditText.setText(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancelView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text shows the clear button; empty text hides it and passes "" so the
                // unfiltered list is shown.
                clearSearchButton.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
                applyFilter(TextUtils.isEmpty(editable) ? "" : editable.toString());
            }
        });

        // Replaces the caller's list with a copy that may hold the appended financial account.
        accountList = withFinancialAccount(accountList);
        // The adapter starts empty; applyFilter returns early while the adapter is null, so it
        // must be created before the next call fills it.
        adapter = new AccountAdapter(null);
        applyFilter("");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the popup's adapter by position, so it is the filtered,
                // sorted item the user actually tapped.
                AccountEntity accountEntity = SelectAccountBottomPopup.this.adapter.getItem(position);
                if (selectListener != null) {
                    selectListener.onAccountSelected(accountEntity);
                }
                dismiss();
            }
        });
        accountRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        accountRecycler.setAdapter(adapter);
        // Shown only when both this popup's flag and the app-wide create-account setting allow it.
        createAccountButton.setVisibility(showAddAccount && AppConfig.isIsCreateAccountEnable() ? View.VISIBLE : View.GONE);
        createAccountButton.setOnClickListener(v -> {
            // The sheet is dismissed first, which also stops the refresh timer, before the
            // create-account screen opens.
            dismiss();
            CreateAccountNewActivity.start(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Arrow taps and timer ticks call notifyItemChanged or setNewData often, so change
        // animations are turned off for rows redrawn in place.
        if (accountRecycler.getItemAnimator() != null && accountRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) accountRecycler.getItemAnimator()).setSupportsChangeAnimations(false);//这句就是防止闪烁的
        }
    }

    private void startRefreshTimer() {
        stopRefreshTimer();
        // Nothing starts if the sheet isn't currently showing or if sorting is disabled, so with
        // sorting off the list never auto-refreshes.
        if (!isShow() || sortDisabled) {
            return;
        }
        refreshTimer = new Timer();
        // First tick after 2000 ms, then every 2000 ms until cancelled.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the timer's own thread, so the list and adapter work is
                // posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Snapshot of the previous accounts, taken before the field is replaced,
                        // so their expanded flags can be copied over.
                        final List<AccountEntity> oldList = accountList != null ? new ArrayList<>(accountList) : null;

                        // Always reloads all accounts from UserUtil, whatever list the popup was
                        // created with.
                        accountList = withFinancialAccount(UserUtil.getInstance().getAllAccounts());

                        // keep each account's expanded state across refreshes
                        if (oldList != null && accountList != null) {
                            for (AccountEntity acc : oldList) {
                                for (AccountEntity currentAcc : accountList) {
                                    // Rows are matched by login number; if login 5001 was expanded
                                    // before the tick, the freshly loaded 5001 is marked expanded
                                    // too.
                                    if (currentAcc.getLogin() == acc.getLogin()) {
                                        currentAcc.setExpanded(acc.isExpanded());
                                    }
                                }
                            }
                        }
                        // Re-applies the current search text so a refresh doesn't drop the user's
                        // filter.
                        applyFilter(TextUtils.isEmpty(searchEditText.getText()) ? "" : searchEditText.getText().toString());
                    }
                });
            }
        }, 2000, 2000);
    }

    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * A null list becomes empty. The list is stored as given, without withFinancialAccount; before
     * onCreate the adapter is null, applyFilter does nothing and initViews later wraps and shows
     * this list.
     */
    public void setAccounts(List<AccountEntity> accountList) {
        this.accountList = accountList == null ? new ArrayList<AccountEntity>() : accountList;
        applyFilter(searchEditText != null && !TextUtils.isEmpty(searchEditText.getText()) ? searchEditText.getText().toString() : "");
    }

    /**
     * Builds the list the adapter shows: copy the accounts, sort them unless sorting is disabled,
     * then keep rows matching key. An empty key shows everything; a key with no matches gives an
     * empty list.
     */
    public final void applyFilter(String key) {
        if (adapter == null) {
            return;
        }
        List<AccountEntity> source = accountList == null ? new ArrayList<>() : new ArrayList<>(accountList);
        if (!sortDisabled) {
            // Sorting takes the current account into account; it works on the copy, leaving
            // accountList untouched.
            AccountSortUtil.sortTradeAccounts(source, UserUtil.getInstance().getCurrentAccount());
        }
        if (TextUtils.isEmpty(key)) {
            adapter.setNewData(source);
            return;
        }

        List<AccountEntity> out = new ArrayList<>();
        if (!source.isEmpty()) {
            String lower = key.toLowerCase();
            for (AccountEntity acc : source) {
                // The login is matched as text and case-sensitively, so key "123" matches login
                // 51234.
                boolean match = String.valueOf(acc.getLogin()).contains(key);
                // Financial rows (type 4) also match on their user name, case-insensitively, when
                // the login doesn't match.
                if (!match && acc.getAccountType() == 4 && acc.getFinancialAccount() != null) {
                    match = acc.getFinancialAccount().getUserName().toLowerCase().contains(lower);
                }
                if (match) {
                    out.add(acc);
                }
            }
        }
        adapter.setNewData(out);
    }

    /**
     * Returns this so the setters can be chained before the popup is shown.
     */
    public SelectAccountBottomPopup setIncludeFinancial(boolean includeFinancial) {
        this.includeFinancial = includeFinancial;
        return this;
    }

    public SelectAccountBottomPopup setSortDisabled(boolean sortDisabled) {
        this.sortDisabled = sortDisabled;
        return this;
    }

    /**
     * Returns a new list with the given accounts; a null input gives an empty list. When
     * includeFinancial is on and UserUtil has a financial account, one financial row built from it
     * is appended at the end.
     */
    public final List<AccountEntity> withFinancialAccount(List<AccountEntity> sourceAccounts) {
        List<AccountEntity> out = sourceAccounts == null ? new ArrayList<>() : new ArrayList<>(sourceAccounts);
        if (!includeFinancial) {
            return out;
        }
        FinancialAccountEntity financialAccount = UserUtil.getInstance().getFinancialAccount();
        if (financialAccount == null) {
            return out;
        }
        // If the input already holds a type-4 row, nothing is added, so repeated calls on each
        // refresh never duplicate it.
        for (AccountEntity item : out) {
            if (item.getAccountType() == 4) {
                return out;
            }
        }
        out.add(AccountEntity.fromFinancial(financialAccount));
        return out;
    }

    public interface OnAccountSelectedListener {
        void onAccountSelected(AccountEntity accountEntity);
    }

    /**
     * Binds one account row per item; the layout is the same for every type, and convert shows or
     * hides parts of it by account type.
     */
    public static class AccountAdapter extends BaseQuickAdapter<AccountEntity, BaseViewHolder> {

        public boolean selectable = false;

        public AccountAdapter(@Nullable List<AccountEntity> data) {
            super(R.layout.cpt_item_select_account_new, data);
        }

        /**
         * Redraws every row so a change of the flag is reflected at once.
         */
        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
            notifyDataSetChanged();
        }

        /**
         * Maps account type to a tag: 1 uses the account's own business type name, 2, 3 and 4 use
         * fixed strings, and any other value falls back to the "other account" string.
         */
        public final String getTypeLabel(AccountEntity item) {
            switch (item.getAccountType()) {
                case 1:
                    return item.getBusinessTypeName();
                case 2:
                    return mContext.getString(R.string.parent_center_promotion_row_agent_account);
                case 3:
                    return mContext.getString(R.string.sales_account);
                case 4:
                    return mContext.getString(R.string.financial_account_name);
                default:
                    return mContext.getString(R.string.other_account);
            }
        }

        /**
         * Three cases: financial rows (type 4), trading rows (type 1) and every other type. Each
         * case sets the selected state and visibility of the shared views itself, because holders
         * are reused and would otherwise keep the last row's state. In this library setGone(id,
         * true) makes a view visible and false hides it.
         */
        @Override
        public void convert(@NonNull BaseViewHolder holder, AccountEntity item) {
            // Financial rows show balance and yesterday's interest only. The interest line is
            // cleared when either the financial account or its interest is null.
            if (item.getAccountType() == 4) {
                FinancialAccountEntity finAcc = item.getFinancialAccount();
                // Financial rows are never drawn as the account in use.
                holder.itemView.setSelected(false);
                holder.setGone(R.id.item_in_use, false);
                holder.setText(R.id.account_tag, mContext.getString(R.string.financial_account_name));
                holder.setGone(R.id.item_assets_account_name, true);
                holder.setText(R.id.item_assets_account_name, finAcc != null ? finAcc.getUserName() : "");
                holder.setText(R.id.item_assets_value, FormatUtil.formatBalance(item.getBalanceOrDefault()) + item.getBaseCurrency());
                holder.setGone(R.id.item_assets_arrow, false);
                holder.setText(R.id.item_assets_pl_text, R.string.financial_yesterday_interest);
                if (item.getFinancialAccount() != null && item.getFinancialAccount().getYesterdayInterests() != null) {
                    // The text color comes from the sign of the interest, passed as a plain
                    // decimal string without exponent.
                    holder.setTextColor(R.id.item_assets_pl_value, ConfigUtil.getInstance().getChangeColorByValue(item.getFinancialAccount().getYesterdayInterests().toPlainString()));
                    holder.setText(R.id.item_assets_pl_value, FormatUtil.wrapLtr(ConfigUtil.getInstance().formatPercentChange(FormatUtil.formatBalance(item.getFinancialAccount().getYesterdayInterests().toPlainString()))));
                } else {
                    holder.setText(R.id.item_assets_pl_value, "");
                }
                holder.setGone(R.id.item_assets_ml, false);
                holder.setGone(R.id.item_assets_expand_layout, false);
                holder.setGone(R.id.tvSign, false);
                return;
            } else if (item.getAccountType() == 1) {
                // The row is the account in use when a current account exists and this row's login
                // equals the stored account number; its profit, margin, storage and margin level
                // are then read from the live current account instead of the row item.
                if (UserUtil.getInstance().getCurrentAccount() != null && item.getLogin() == UserAccountLongAccessor.getAccountLong()) {
                    holder.itemView.setSelected(true);
                    holder.setGone(R.id.item_in_use, true);
                    holder.setTextColor(R.id.item_assets_hold_pl, ConfigUtil.getInstance().getChangeColorByValue(UserUtil.getInstance().getCurrentAccount().getPositionProfit()));
                    holder.setText(R.id.item_assets_hold_pl, FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getPositionProfit()) + item.getBaseCurrency());
                    holder.setText(R.id.item_assets_prepay, FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getMargin()) + item.getBaseCurrency());
                    holder.setText(R.id.item_assets_storage, FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getStorage()) + item.getBaseCurrency());
                    if (UserUtil.getInstance().getCurrentAccount().getMarginLevel() != null) {
                        // Margin level is rounded half up to two places, so 152.456 shows as
                        // "152.46%"; a null level shows "0.00%".
                        holder.setText(R.id.item_assets_margin_ratio, FormatUtil.wrapLtr(new BigDecimal(UserUtil.getInstance().getCurrentAccount().getMarginLevel()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%"));
                    } else {
                        holder.setText(R.id.item_assets_margin_ratio, FormatUtil.wrapLtr("0.00%"));
                    }
                } else {
                    holder.itemView.setSelected(false);
                    holder.setGone(R.id.item_in_use, false);
                    // Other trading rows show the figures stored on the item itself.
                    holder.setTextColor(R.id.item_assets_hold_pl, ConfigUtil.getInstance().getChangeColorByValue(item.getPositionProfit()));
                    holder.setText(R.id.item_assets_hold_pl, FormatUtil.formatBalance(item.getPositionProfit()) + item.getBaseCurrency());
                    holder.setText(R.id.item_assets_prepay, FormatUtil.formatBalance(item.getMargin()) + item.getBaseCurrency());
                    holder.setText(R.id.item_assets_storage, FormatUtil.formatBalance(item.getStorage()) + item.getBaseCurrency());
                    if (item.getMarginLevel() != null) {
                        holder.setText(R.id.item_assets_margin_ratio, FormatUtil.wrapLtr(new BigDecimal(item.getMarginLevel()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%"));
                    } else {
                        holder.setText(R.id.item_assets_margin_ratio, FormatUtil.wrapLtr("0.00%"));
                    }
                }
                holder.setText(R.id.item_assets_account_name, String.valueOf(item.getLogin()));
                // MAM accounts show the fixed tag "MAM" instead of their business type name.
                holder.setText(R.id.account_tag, item.isMamAccount() ? "MAM" : item.getBusinessTypeName());
                holder.setText(R.id.item_assets_account_businesstype, item.getBusinessType());
                holder.setText(R.id.item_assets_value, FormatUtil.formatBalance(item.getEquity()));
                holder.setText(R.id.item_assets_balance, FormatUtil.formatBalance(item.getBalanceOrDefault()) + item.getBaseCurrency());
                holder.setText(R.id.item_assets_unit, item.getBaseCurrency());
                holder.setText(R.id.item_assets_pl_text, R.string.hold_profit_loss);
                holder.setTextColor(R.id.item_assets_pl_value, ConfigUtil.getInstance().getChangeColorByValue(item.getPositionProfit()));
                holder.setText(R.id.item_assets_pl_value, FormatUtil.wrapLtr(ConfigUtil.getInstance().formatPercentChange(item.getPositionProfit())));
                holder.setGone(R.id.item_assets_ml, true);
                holder.setTextColor(R.id.item_assets_ml, ConfigUtil.getInstance().getChangeTextColor(item.getMarginLevel()));
                holder.setText(R.id.item_assets_ml, FormatUtil.wrapLtr("(ML: " + FormatUtil.formatBalance(item.getMarginLevel()) + "%)"));
                holder.setText(R.id.item_assets_benefit_money, FormatUtil.formatBalance(item.getCreditOrDefault()) + item.getBaseCurrency());
                // Tapping the arrow flips the row's expanded flag and rebinds just this row, which
                // then shows or hides the detail layout below.
                holder.getView(R.id.item_assets_arrow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        item.setExpanded(!item.isExpanded());
                        notifyItemChanged(holder.getLayoutPosition());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setImageResource(R.id.item_assets_arrow, item.isExpanded() ? R.mipmap.arrow_circle_up : R.mipmap.arrow_circle_down);
                // The detail layout is visible only while the row is expanded; the expanded flag
                // lives on the entity, so it survives rebinding.
                holder.setGone(R.id.item_assets_expand_layout, item.isExpanded());
                // STOCK accounts, in any case, hide the login line and show the stock-account
                // label in place of the raw business type.
                if (!TextUtils.isEmpty(item.getBusinessType()) && "STOCK".equalsIgnoreCase(item.getBusinessType())) {
                    holder.setGone(R.id.item_assets_account_name, false);
                    holder.setText(R.id.item_assets_account_businesstype, mContext.getString(R.string.stock_account));
                } else {
                    holder.setGone(R.id.item_assets_account_name, true);
                    holder.setText(R.id.item_assets_account_businesstype, item.getBusinessType());
                }
                holder.setGone(R.id.item_assets_arrow, true);
                holder.setGone(R.id.item_assets_pl_text, true);
                holder.setGone(R.id.tvSign, true);
            } else {
                // Rows of any type other than 1 or 4 are logged as JSON and drawn with only their
                // tag, login and balance.
                SentryLogcatAdapter.e(TAG, "convert: $" + GsonUtils.toJson(item));
                holder.itemView.setSelected(false);
                holder.setGone(R.id.item_assets_ml, false);
                holder.setGone(R.id.item_assets_expand_layout, false);
                holder.setGone(R.id.item_assets_account_name, true);
                holder.setText(R.id.account_tag, item.isMamAccount() ? "MAM" : getTypeLabel(item));
                holder.setText(R.id.item_assets_account_name, String.valueOf(item.getLogin()));
                holder.setText(R.id.item_assets_value, FormatUtil.formatBalance(item.getBalanceOrDefault()));
                holder.setGone(R.id.item_assets_arrow, false);
                holder.setGone(R.id.item_assets_pl_text, false);
                holder.setGone(R.id.item_in_use, false);
                holder.setGone(R.id.tvSign, false);
            }
            // Set for every row except financial ones, which return earlier; on trading rows it
            // replaces the listener set in their branch, with the same toggle behaviour.
            holder.getView(R.id.item_assets_arrow).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    item.setExpanded(!item.isExpanded());
                    notifyItemChanged(holder.getLayoutPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
