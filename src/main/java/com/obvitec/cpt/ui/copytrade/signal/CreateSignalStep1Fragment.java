/*
 * First step of the signal form: it collects a signal name, an optional strategy description, a
 * trading account and main symbols, and writes them into the host activity's draft. Usable
 * accounts load once in initData and are chosen in a bottom popup; symbol options load per
 * account, are cached by account id, and the chosen ones are kept in mSelectedSymbols and written
 * to the draft as a comma-joined code string. Choosing a different account clears the symbol
 * choice, since the options belong to the old account. onNext checks name and account, stores the
 * text fields and moves the host to the next step.
 */
package com.obvitec.cpt.ui.copytrade.signal;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.CopyTradeAccountBean;
import com.obvitec.cpt.entity.SymbolOptionBean;
import com.obvitec.cpt.http.cptapi.CopyTradeUsableAccountApi;
import com.obvitec.cpt.http.cptapi.SymbolOptionApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.copytrade.subscribe.SelectCopyTradeAccountBottomPopup;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 申请 CPT 跟单信号 · 第一步：基础信息
 */
public class CreateSignalStep1Fragment extends CreateSignalStepFragment {

    private EditText mEtName;
    private EditText mEtStrategy;
    private TextView mTvAccount;
    private TextView mTvSymbols;

    /**
     * Null means not loaded yet or the request gave no data; an empty list means the server
     * returned no usable accounts.
     */
    private List<CopyTradeAccountBean> mAccounts;

    private List<SymbolOptionBean> mSymbolCache;
    /**
     * Paired with mSymbolCache: -1 marks that no account's symbols are cached yet.
     */
    private long mCachedAccountId = -1;
    /**
     * Kept in the order chosen, which sets the order of the codes and names built in applySymbols.
     */
    private final List<SymbolOptionBean> mSelectedSymbols = new ArrayList<>();

    public static CreateSignalStep1Fragment newInstance() {
        return new CreateSignalStep1Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_create_signal_step1;
    }

    @Override
    public void initView() {
        mEtName = findViewById(R.id.et_sig_name);
        mEtStrategy = findViewById(R.id.et_sig_strategy);
        mTvAccount = findViewById(R.id.tv_sig_account);
        mTvSymbols = findViewById(R.id.tv_sig_symbols);

        findViewById(R.id.ll_sig_account).setOnClickListener(v -> onSelectAccount());
        findViewById(R.id.ll_sig_symbols).setOnClickListener(v -> onSelectSymbols());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> host().finish());
        findViewById(R.id.btn_next).setOnClickListener(v -> onNext());

        // 回填草稿
        if (host().getName() != null) {
            mEtName.setText(host().getName());
        }
        if (host().getStrategyDesc() != null) {
            mEtStrategy.setText(host().getStrategyDesc());
        }
        if (host().getAccount() != null) {
            showAccount(host().getAccount());
        }
    }

    @Override
    public void initData() {
        // Loaded up front so the account popup can open on the first tap.
        loadAccounts();
    }

    private void loadAccounts() {
        EasyHttp.post(this)
                .api(new CopyTradeUsableAccountApi())
                .request(new HttpCallback<HttpData<List<CopyTradeAccountBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<CopyTradeAccountBean>> data) {
                        // A null body leaves mAccounts null, so the next tap on the account row
                        // requests again.
                        mAccounts = data == null ? null : data.getData();
                    }
                });
    }

    private void onNext() {
        // Trimmed first, so a name of only spaces is rejected as empty.
        String name = mEtName.getText() == null ? "" : mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(R.string.copytrade_signal_create_tip_name);
            return;
        }
        if (host().getAccount() == null) {
            toast(R.string.copytrade_signal_create_tip_account);
            return;
        }
        host().setName(name);
        String strategy = mEtStrategy.getText() == null ? "" : mEtStrategy.getText().toString().trim();
        // A blank description is stored as null rather than an empty string.
        host().setStrategyDesc(TextUtils.isEmpty(strategy) ? null : strategy);
        host().goNext();
    }

    private void onSelectAccount() {
        // A tap before the list arrives starts another request and shows nothing; the popup opens
        // on a later tap.
        if (mAccounts == null) {
            loadAccounts();
            return;
        }
        if (mAccounts.isEmpty()) {
            toast(R.string.copytrade_sub_no_account);
            return;
        }
        // 0 is passed when no account has been chosen yet.
        long currentId = host().getAccount() == null ? 0 : host().getAccount().getAccountId();
        new XPopup.Builder(getContext())
                .asCustom(new SelectCopyTradeAccountBottomPopup(getContext(), mAccounts, selected -> {
                    // 切换账户后，主推货币对作废（按旧账户算的）：清空选择 + 清展示。
                    if (host().getAccount() == null
                            || host().getAccount().getAccountId() != selected.getAccountId()) {
                        mSelectedSymbols.clear();
                        host().setMainSymbols(null);
                        mTvSymbols.setText(R.string.copytrade_signal_create_symbols_ph);
                        mTvSymbols.setTextColor(ContextCompat.getColor(requireContext(),
                                R.color.text_placeholder));
                    }
                    host().setAccount(selected);
                    showAccount(selected);
                }, R.layout.cpt_bottomsheet_create_signal_account,
                        R.layout.cpt_item_create_signal_account, currentId))
                .show();
    }

    private void onSelectSymbols() {
        CopyTradeAccountBean account = host().getAccount();
        if (account == null) {
            toast(R.string.copytrade_signal_create_tip_account);
            return;
        }
        // 同一账户重复进入：复用已加载的货币对，避免再次请求。
        if (mSymbolCache != null && mCachedAccountId == account.getAccountId()) {
            showSymbolPopup(mSymbolCache);
            return;
        }
        SymbolOptionApi api = new SymbolOptionApi();
        api.setAccountId(account.getAccountId());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<List<SymbolOptionBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<SymbolOptionBean>> data) {
                        // A null body or null list becomes an empty list, which is still cached
                        // for that account.
                        List<SymbolOptionBean> list = data == null ? new ArrayList<>() : data.getData();
                        mSymbolCache = list == null ? new ArrayList<>() : list;
                        // Uses the account captured when the request started, so the cache stays
                        // tied to the account its list came from.
                        mCachedAccountId = account.getAccountId();
                        showSymbolPopup(mSymbolCache);
                    }
                });
    }

    /** 展示货币对选择弹窗（列表已加载好）。 */
    private void showSymbolPopup(List<SymbolOptionBean> list) {
        // The current choice is passed as symbol codes to the popup.
        List<String> selectedCodes = new ArrayList<>();
        for (SymbolOptionBean s : mSelectedSymbols) {
            selectedCodes.add(s.getSymbol());
        }
        new XPopup.Builder(getContext())
                .asCustom(new SelectMainSymbolBottomPopup(getContext(), list, selectedCodes, chosen -> {
                    // The popup result replaces the whole selection rather than adding to it.
                    mSelectedSymbols.clear();
                    mSelectedSymbols.addAll(chosen);
                    applySymbols();
                }))
                .show();
    }

    /** 把已选货币对写回草稿并刷新展示。 */
    private void applySymbols() {
        if (mSelectedSymbols.isEmpty()) {
            host().setMainSymbols(null);
            mTvSymbols.setText(R.string.copytrade_signal_create_symbols_ph);
            mTvSymbols.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_placeholder));
            return;
        }
        // For example, two symbols with codes EURUSD and XAUUSD give the draft "EURUSD,XAUUSD",
        // while the label joins their show names with 、 and uses the code wherever a show name is
        // empty.
        StringBuilder codes = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (SymbolOptionBean s : mSelectedSymbols) {
            if (codes.length() > 0) {
                codes.append(",");
                names.append("、");
            }
            codes.append(s.getSymbol());
            names.append(TextUtils.isEmpty(s.getShowName()) ? s.getSymbol() : s.getShowName());
        }
        host().setMainSymbols(codes.toString());
        mTvSymbols.setText(names.toString());
        mTvSymbols.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_conventional_1));
    }

    private void showAccount(CopyTradeAccountBean account) {
        // A null server name becomes empty, so the label reads like " #12345" with only the login.
        String serverName = account.getServerName() == null ? "" : account.getServerName();
        mTvAccount.setText(serverName + " #" + account.getLogin());
        mTvAccount.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_conventional_1));
    }
}
