/*
 * Shows a bottom sheet for choosing a transfer account, with the entries ordered by withdrawable
 * balance and the current selection placed first. onCreate sorts the caller's list in place, moves
 * the selected account to the top and only then builds the views. The search box filters by login
 * or id, and tapping a row reports that account and closes the sheet. The mode value decides which
 * balance each row shows and whether the user name is appended. The inner view holder reaches the
 * popup's mode and selectedAccount through the enclosing instance.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.entity.AccountTransferEntity;
import com.obvitec.cpt.util.FormatUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectTransferAccountBottomPopup extends BottomPopupView {

    /**
     * MODE_FIRST rows show the withdrawable balance; any other mode value takes the branch that
     * shows the plain balance with the user name.
     */
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;

    public List<AccountTransferEntity> accounts;
    public AccountTransferEntity selectedAccount;
    public OnAccountSelectedListener listener;
    public String title;
    public int mode;

    public TextView titleView;
    public ShapeLinearLayout searchLayout;
    public EditText searchEdit;
    public ImageView clearButton;
    public TextView cancelButton;
    public RecyclerView recyclerView;
    public AccountAdapter adapter;

    public interface OnAccountSelectedListener {
        void onAccountSelected(AccountTransferEntity account);
    }

    /**
     * The accounts list is kept by reference, so the sort and reorder in onCreate rearrange the
     * caller's list.
     */
    public SelectTransferAccountBottomPopup(@NonNull Context context, int mode, String title, List<AccountTransferEntity> accounts, AccountTransferEntity selectedAccount, OnAccountSelectedListener listener) {
        super(context);
        this.accounts = accounts;
        this.selectedAccount = selectedAccount;
        this.listener = listener;
        this.title = title;
        this.mode = mode;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_select_account;
    }

    @Override
    public void onCreate() {
        // Comparing val1 to val0 gives descending order, so balances "10", "250" and "3" end up as
        // 250, 10, 3. A balance that cannot be parsed makes the comparison return 0, treating the
        // pair as equal.
        Collections.sort(accounts, new Comparator<AccountTransferEntity>() {
            @Override
            public int compare(AccountTransferEntity accountTransferEntity, AccountTransferEntity t1) {
                try {
                    BigDecimal val0 = new BigDecimal(accountTransferEntity.getWithdrawBalance());
                    BigDecimal val1 = new BigDecimal(t1.getWithdrawBalance());
                    return val1.compareTo(val0);
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });
        // This must run after sorting, or the sort would move the selected account back to its
        // balance position.
        moveSelectedToTop();
        initViews();
    }

    /**
     * Finds the first account whose id equals the selection's id and moves it to index 0; the
     * others keep their relative order. For ids [A, B, C] with C selected the result is [C, A, B].
     * If nothing matches or the match is already first, the list is unchanged.
     */
    public final void moveSelectedToTop() {
        if (selectedAccount == null || accounts == null || accounts.isEmpty()) {
            return;
        }
        for (int i = 0; i < accounts.size(); i++) {
            if (selectedAccount.getId().equals(accounts.get(i).getId())) {
                if (i > 0) {
                    AccountTransferEntity account = accounts.remove(i);
                    accounts.add(0, account);
                }
                break;
            }
        }
    }

    private void initViews() {
        titleView = findViewById(R.id.bottom_sheet_title);

        searchLayout = findViewById(R.id.account_search_ll);
        searchEdit = findViewById(R.id.account_search);
        clearButton = findViewById(R.id.account_search_clear);
        cancelButton = findViewById(R.id.account_cancel);
        recyclerView = findViewById(R.id.account_recycler);

        // An empty title leaves whatever text the layout already provides.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Setting null text fires the watcher with empty input, which restores the full list and
        // hides the clear button.
        clearButton.setOnClickListener(v -> searchEdit.setText(null));
        cancelButton.setOnClickListener(v -> dismiss());

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                clearButton.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(editable)) {
                    // Empty input shows the whole sorted list again, with the selection still
                    // first.
                    adapter.setData(accounts);
                    return;
                }
                ArrayList<AccountTransferEntity> list = new ArrayList<>();
                for (AccountTransferEntity account : accounts) {
                    if (account != null) {
                        // Null entries and entries lacking a login or id never appear in search
                        // results. The rest match on a case-sensitive substring of either field.
                        if (account.getLogin() == null || account.getId() == null) {
                            continue;
                        }
                        if (account.getLogin().contains(editable.toString()) || account.getId().contains(editable.toString())) {
                            list.add(account);
                        }
                    }
                }
                adapter.setData(list);
            }
        });

        // The watcher above reads the adapter field only when the text changes, so creating the
        // adapter after registering it works.
        adapter = new AccountAdapter(getContext());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // The position indexes the adapter's current data, so after filtering it still
                // resolves to the account actually shown.
                AccountTransferEntity account = adapter.getItem(position);
                if (listener != null) {
                    listener.onAccountSelected(account);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        // The first data shown is the sorted list with the selected account on top.
        adapter.setData(accounts);
    }

    public class AccountAdapter extends AppAdapter<AccountTransferEntity> {

        public AccountAdapter(@NonNull Context context) {
            super(context);
        }
        public final class ViewHolder extends AppAdapter<?>.ViewHolder {

            public final TextView nameText;
            public final TextView typeText; // 账户类型
            public final ShapeTextView tagView; // 标签
            public final ImageView tickerIcon; // 选中标识
            public final TextView balanceText;
            public final TextView balanceUnitText;

            public ViewHolder() {
                super(R.layout.cpt_item_select_transfer_account);
                nameText = itemView.findViewById(R.id.item_account_name);
                typeText = itemView.findViewById(R.id.item_account_type);
                tagView = itemView.findViewById(R.id.mam_tag);
                tickerIcon = itemView.findViewById(R.id.item_account_ticker);
                balanceText = itemView.findViewById(R.id.item_account_balance);
                balanceUnitText = itemView.findViewById(R.id.item_account_balance_unit);
            }

            @Override
            public void onBindView(int position) {
                // The tick icon marks the row whose id equals the selected account's id; all other
                // rows get the unselected icon.
                tickerIcon.setImageResource(selectedAccount != null && selectedAccount.getId().equals(getItem(position).getId()) ? R.mipmap.tick_circle_bw : R.mipmap.ticker_no);
                if (getOuterPopup().mode == MODE_FIRST) {
                    balanceText.setText(FormatUtil.formatBalance(getItem(position).getWithdrawBalance()));
                    // Type 4 is checked before the STOCK tag, so a type 4 account always shows the
                    // financial label and a name such as "W-1024" for id 1024.
                    if (getItem(position).getAccountType() == 4) {
                        tagView.setVisibility(View.VISIBLE);
                        tagView.setText(getContext().getString(R.string.financial_account_name));
                        nameText.setText("W-" + getItem(position).getId());
                    } else if ("STOCK".equalsIgnoreCase(getItem(position).getTag())) {
                        tagView.setVisibility(View.GONE);
                        nameText.setText(getContext().getString(R.string.stock_account));
                    } else {
                        tagView.setVisibility(View.VISIBLE);
                        tagView.setText(getAccountTypeLabel(getItem(position)));
                        // Type 1 accounts are named by login, all other types by id.
                        nameText.setText(String.valueOf(getItem(position).getAccountType() == 1 ? getItem(position).getLogin() : getItem(position).getId()));
                    }
                } else {
                    // This mode shows getBalance, while the sort in onCreate still orders rows by
                    // withdrawable balance.
                    balanceText.setText(FormatUtil.formatBalance(getItem(position).getBalance()));
                    if (getItem(position).getAccountType() == 4) {
                        tagView.setVisibility(View.VISIBLE);
                        tagView.setText(getContext().getString(R.string.financial_account_name));
                        nameText.setText("W-" + getItem(position).getId());
                    } else if ("STOCK".equalsIgnoreCase(getItem(position).getTag())) {
                        tagView.setVisibility(View.GONE);
                        nameText.setText(getContext().getString(R.string.stock_account));
                    } else {
                        tagView.setVisibility(View.VISIBLE);
                        tagView.setText(getAccountTypeLabel(getItem(position)));
                        // The user name is appended in parentheses, for example "123 (name)".
                        nameText.setText(String.valueOf(getItem(position).getAccountType() == 1 ? getItem(position).getLogin() : getItem(position).getId()) + " (" + getItem(position).getUserName() + ")");
                    }
                }
                balanceUnitText.setText(getItem(position).getBaseCurrency());
            }

            /**
             * Maps the account type to the tag text: type 1 uses the platform name, types 2 to 4
             * use fixed strings, and any other value falls back to a generic label.
             */
            public final String getAccountTypeLabel(AccountTransferEntity account) {
                switch (account.getAccountType()) {
                    case 1:
                        return account.getPlatformName();
                    case 2:
                        return getContext().getString(R.string.parent_center_promotion_row_agent_account);
                    case 3:
                        return getContext().getString(R.string.sales_account);
                    case 4:
                        return getContext().getString(R.string.financial_account_name);
                    default:
                        return getContext().getString(R.string.other_account);
                }
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        @Override
        public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
            // A LinearLayoutManager built from a context alone lays rows out vertically.
            return new LinearLayoutManager(context);
        }

        /**
         * Gives the nested view holder access to the popup instance, where onBindView reads the
         * mode.
         */
        final SelectTransferAccountBottomPopup getOuterPopup() {
            return SelectTransferAccountBottomPopup.this;
        }
    }
}
