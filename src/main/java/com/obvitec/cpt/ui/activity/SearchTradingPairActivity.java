/*
 * Provides a symbol search screen: with the box empty it shows the saved search history and a
 * hot-ranked list, and typing sends a search request after a 500 ms pause. initView wires the box,
 * the three lists and their taps, and initData loads the hot list, first from CacheUtil and then
 * from the network. Any tap on a result sets the current symbol in ConfigUtil and opens
 * KLineTabsActivity. Hot and search rows take fresh prices from QuotesCacheUtil when they load and
 * again each second while the screen is resumed. The first hot symbol becomes the box hint, and
 * pressing search with an empty box searches for it.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.http.cptapi.AddFavApi;
import com.obvitec.cpt.http.cptapi.ConfigPlatformReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.ConfigTextReader;
import com.obvitec.cpt.http.cptapi.DelFavApi;
import com.obvitec.cpt.http.cptapi.RankHotApi;
import com.obvitec.cpt.http.cptapi.SearchSymbolApi;
import com.obvitec.cpt.http.cptapi.UserPlatformReader;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.adapter.QuotesNewAdapter;
import com.obvitec.cpt.util.CacheUtil;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class SearchTradingPairActivity extends AppActivity {

    /**
     * Extra key for the optional starting query, read back in initView.
     */
    private static final String INTENT_KEY_QUERY = "search_query";

    private TextView mCancelBtn;
    private ImageView mClearHistory, mSearchClear;
    private ShapeLinearLayout mSearchLayout;
    private LinearLayout mHistoryLayout;
    private EditText mSearchEdit;
    private RelativeLayout mHistoryTitleLayout, mHotListTitleLayout;
    private RecyclerView mHistoryRecycler, mSearchRecycler, mHotListRecycler;

    private SearchHistoryAdapter mHistoryAdapter;
    private QuotesNewAdapter mHotAdapter, mSearchResultAdapter;

    /**
     * Holds the hot symbols shown by mHotAdapter; updateHotList clears and refills this same
     * instance, so the adapter keeps the list it was given.
     */
    private List<SymbolEntity> mHotList;

    /**
     * Starts true and is cleared on the first window focus, so the keyboard is raised
     * automatically only once.
     */
    private boolean mShowKeyboardOnEntry = true;

    /**
     * Runs the one-second price refresh; a new Timer is made on each resume because a cancelled
     * Timer cannot be scheduled again.
     */
    private Timer mRefreshTimer;
    /**
     * Display name of the first hot symbol, or null when there is none; submitSearch searches for
     * it when the box is empty.
     */
    private String mHintSymbolName;

    /**
     * Opens the screen with no starting query, which leaves the search box empty.
     */
    public static void start(Context context) {
        start(context, null);
    }

    /**
     * An empty or null query adds no extra, so the screen then opens as if started with no query.
     */
    public static void start(Context context, String query) {
        Intent intent = new Intent(context, SearchTradingPairActivity.class);
        if (!TextUtils.isEmpty(query)) {
            intent.putExtra(INTENT_KEY_QUERY, query);
        }
        // Starting an activity from a context that is not an Activity, such as an application or
        // service context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_search_tradingpair;
    }

    @Override
    public void initView() {
        mCancelBtn = findViewById(R.id.cancel_button);
        mClearHistory = findViewById(R.id.clear_history);
        mSearchLayout = findViewById(R.id.search_layout);
        mSearchEdit = findViewById(R.id.search_edit);
        mSearchClear = findViewById(R.id.search_clear);
        mHistoryLayout = findViewById(R.id.history_layout);
        mHistoryRecycler = findViewById(R.id.history_recycler);
        mSearchRecycler = findViewById(R.id.search_recycler);
        mHistoryTitleLayout = findViewById(R.id.history_title_layout);
        mHotListTitleLayout = findViewById(R.id.hot_title_layout);
        mHotListRecycler = findViewById(R.id.hot_recycler);

        // Turning off change animations stops rows from cross-fading on each notifyItemChanged,
        // which the one-second refresh would otherwise cause on every tick.
        if (mHotListRecycler.getItemAnimator() != null && mHotListRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mHotListRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        if (mHistoryRecycler.getItemAnimator() != null && mHistoryRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mHistoryRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        if (mSearchRecycler.getItemAnimator() != null && mSearchRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mSearchRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels any pending search and reschedules it, so fast typing sends
                // one request. For example, typing "EUR" within 500 ms sends only a request for
                // "EUR".
                mSearchClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                removeCallbacks(mSearchRunnable);
                // Called on every edit because refreshHistory hides the history while the box has
                // text and shows it again when the box is cleared.
                refreshHistory();
                if (!TextUtils.isEmpty(s)) {
                    postDelayed(mSearchRunnable, 500);
                } else {
                    // The null check covers an edit made before initData has created mHotList.
                    boolean hasHotData = mHotList != null && !mHotList.isEmpty();
                    mHotListTitleLayout.setVisibility(hasHotData ? View.VISIBLE : View.GONE);
                    mHotListRecycler.setVisibility(hasHotData ? View.VISIBLE : View.GONE);
                    // Clearing the box drops old results, so they do not show up on the next
                    // search.
                    mSearchResultAdapter.setNewData(null);
                }
            }
        });

        // 初始化历史记录列表
        mHistoryAdapter = new SearchHistoryAdapter(this);
        // History items are already in the history, so a tap only selects the symbol and opens it.
        mHistoryAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                SymbolEntity entity = mHistoryAdapter.getItem(position);
                ConfigUtil.getInstance().setCurrentSymbol(entity);
                KLineTabsActivity.start(getContext(), entity, false);
            }
        });
        // Shows history as labels in a four-column grid.
        mHistoryRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mHistoryRecycler.setAdapter(mHistoryAdapter);
        refreshHistory();

        // 初始化热门列表
        mHotListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Hot rows hide their index column, unlike search results.
        mHotAdapter = new QuotesNewAdapter(null);
        mHotAdapter.setHideIndex(true);
        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped symbol in the history and refreshes the history list first,
                // so it is current when the user comes back to this screen.
                ConfigUtil.getInstance().setCurrentSymbol(mHotAdapter.getItem(position));
                ConfigUtil.getInstance().addSymbolSearchHistory(mHotAdapter.getItem(position));
                refreshHistory();
                KLineTabsActivity.start(getContext(), mHotAdapter.getItem(position), false);
            }
        });
        mHotListRecycler.setAdapter(mHotAdapter);

        // 初始化搜索列表
        mSearchResultAdapter = new QuotesNewAdapter(null);
        mSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConfigUtil.getInstance().setCurrentSymbol(mSearchResultAdapter.getItem(position));
                ConfigUtil.getInstance().addSymbolSearchHistory(mSearchResultAdapter.getItem(position));
                refreshHistory();
                KLineTabsActivity.start(getContext(), mSearchResultAdapter.getItem(position), false);
            }
        });
        mSearchRecycler.setLayoutManager(new LinearLayoutManager(this));
        mSearchRecycler.setAdapter(mSearchResultAdapter);
        // The empty layout appears when a search returns no rows, because onSucceed hands a null
        // or empty list straight to this adapter.
        mSearchResultAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mSearchRecycler);

        setOnClickListener(mSearchClear, mClearHistory, mCancelBtn);

        // Handle initial search query from Intent
        String initialQuery = getIntent().getStringExtra(INTENT_KEY_QUERY);
        // setText fires afterTextChanged, so a starting query is searched after the usual 500 ms
        // delay. The selection then puts the cursor after the text.
        if (!TextUtils.isEmpty(initialQuery)) {
            mSearchEdit.setText(initialQuery);
            mSearchEdit.setSelection(mSearchEdit.getText().length());
        }

        // Handles both the keyboard search action and a hardware Enter press. The key-down check
        // stops one Enter press from searching twice, once on down and once on up. Returning true
        // consumes the event.
        mSearchEdit.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH
                    || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                submitSearch();
                return true;
            }
            return false;
        });
        mSearchEdit.requestFocus();
    }

    @Override
    public void initData() {
        // mHotList must exist before requestRankHotList, because updateHotList clears and fills it
        // without a null check.
        mHotList = new ArrayList<>();
        requestRankHotList();
    }

    /**
     * Posted by afterTextChanged with a 500 ms delay and removed on each edit and by submitSearch,
     * so at most one search is pending.
     */
    private Runnable mSearchRunnable = new Runnable() {
        @Override
        public void run() {
            requestTradingPairList();
        }
    };

    private void requestTradingPairList() {
        // An empty box sends a null keyword. The keyword is captured here, so the reply can be
        // checked against the text as it is when the reply arrives.
        final String keyword = !TextUtils.isEmpty(mSearchEdit.getText()) ? mSearchEdit.getText().toString() : null;
        EasyHttp.post(this)
                .api(new SearchSymbolApi()
                        .setAccountId(UserUtil.getInstance().getActiveAccount() != null ? PrimaryAccountIdReader.read() : null)
                        .setStockAccountId(UserUtil.getInstance().getStockAccount() != null ? SecondaryAccountIdReader.read() : null)
                        .setKeyword(keyword)
                )
                .request(new HttpCallback<HttpData<List<SymbolEntity>>>(this) {

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<SymbolEntity>> response) {
                        // A reply for a query that no longer matches the search box is ignored.
                        if (!TextUtils.equals(keyword, mSearchEdit.getText())) {
                            // For example, if a reply for "EU" arrives after the box has become
                            // "EUR", it is dropped because "EU" no longer matches. This keeps a
                            // slow, stale reply from replacing newer results.
                            return;
                        }
                        // A toast is shown for a null or empty result; the adapter then shows its
                        // empty view.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            toast(R.string.search_no_data);
                        }
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            // Fills prices from QuotesCacheUtil before the rows are shown, so they
                            // do not wait a second for the first timer tick.
                            updateTickerInfo(response.getData());
                        }
                        mSearchResultAdapter.setNewData(response.getData());
                        // Results take the hot list's place while a search is shown; the
                        // empty-text branch of afterTextChanged brings the hot list back.
                        mHotListTitleLayout.setVisibility(View.GONE);
                        mHotListRecycler.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    private void requestRankHotList() {
        // Cached hot symbols are shown at once, and the network reply below then replaces them.
        if (CacheUtil.getInstance().getHotRankSymbols() != null && !CacheUtil.getInstance().getHotRankSymbols().isEmpty()) {
            updateHotList(CacheUtil.getInstance().getHotRankSymbols());
        }
        // Each request field comes from the active account's readers when there is one, otherwise
        // from the default config. The account id is sent only for an account.
        EasyHttp.get(this)
                .api(new RankHotApi()
                        .setType("all")
                        .setEnv(UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read())
                        .setGroup(UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read())
                        .setPlatform(UserUtil.getInstance().getActiveAccount() != null ? UserPlatformReader.read() : ConfigPlatformReader.read())
                        .setBusinessType(UserUtil.getInstance().getActiveAccount() != null
                                ? UserUtil.getInstance().getActiveAccount().getBusinessType()
                                : ConfigUtil.getInstance().getDefaultTradeEnv().getBusinessType())
                        .setAccountId(UserUtil.getInstance().getActiveAccount() != null ? PrimaryAccountIdReader.read() : null)
                )
                .request(new HttpCallback<HttpData<List<SymbolEntity>>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<SymbolEntity>> data) {
                        if (data != null) {
                            // The reply's list is cached even when it is null or empty, so the
                            // next visit starts from the latest server state.
                            CacheUtil.getInstance().setHotRankSymbols(data.getData());
                            if (data.getData() != null && !data.getData().isEmpty()) {
                                updateTickerInfo(data.getData());
                            }
                        }
                        // A null reply or null data clears the hot list and resets the hint.
                        updateHotList(data == null ? null : data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    /**
     * Copies the latest cached ticker into each symbol in place. Symbols with no cached ticker
     * keep their server values.
     */
    private void updateTickerInfo(List<SymbolEntity> list) {
        for (SymbolEntity entity : list) {
            TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(entity.getSymbol());
            if (ticker != null) {
                entity.setAsk(ticker.getAsk());
                entity.setBid(ticker.getBid());
                entity.setAskStr(ticker.getAsk());
                entity.setBidStr(ticker.getBid());
                entity.setHigh(ticker.getHigh());
                entity.setLow(ticker.getLow());
                entity.setHighStr(ticker.getHigh());
                entity.setLowStr(ticker.getLow());
                entity.setSpreadDiff(ticker.getSpreadDiff());
                // Ticker time is multiplied by 1000, read as seconds and stored in milliseconds;
                // for example, 1500 becomes 1500000.
                entity.setLasttime(ticker.getTime() * 1000L);
                if (!TextUtils.isEmpty(ticker.getRose())) {
                    entity.setPct(ticker.getRose());
                    // The rose value is a fraction, and pctStr is that value times 100 as plain
                    // text. For example, "0.0125" becomes "1.2500", because BigDecimal keeps the
                    // four-digit scale.
                    entity.setPctStr(new BigDecimal(ticker.getRose()).multiply(new BigDecimal(100)).toPlainString());
                }
            }
        }
    }

    private void updateHotList(@Nullable List<SymbolEntity> list) {
        mHotList.clear();
        if (list != null) {
            mHotList.addAll(list);
        }
        mHotAdapter.setNewData(mHotList);
        // The hot section is shown only when it has rows and the box is empty, so a late reply
        // does not cover search results.
        boolean hasHotData = !mHotList.isEmpty() && TextUtils.isEmpty(mSearchEdit.getText());
        mHotListTitleLayout.setVisibility(hasHotData ? View.VISIBLE : View.GONE);
        mHotListRecycler.setVisibility(hasHotData ? View.VISIBLE : View.GONE);
        if (mHotList.isEmpty()) {
            mHintSymbolName = null;
            mSearchEdit.setHint(R.string.please_input_symbol_or_name);
        } else {
            // The first hot symbol becomes the hint, and submitSearch uses the same name when
            // search is pressed with an empty box.
            mHintSymbolName = mHotList.get(0).getDisplayName();
            Drawable searchHotDrawable = getDrawable(R.drawable.search_page_hot);
            int width = getResources().getDimensionPixelSize(R.dimen.dp_14);
            int space = getResources().getDimensionPixelSize(R.dimen.dp_4);
            // An image span draws a drawable at its bounds, so the icon is sized here to a 14dp
            // square.
            searchHotDrawable.setBounds(0, 0, width, width);
            // Builds the hint as a 4dp space, the hot icon, another 4dp space and then the symbol
            // name.
            mSearchEdit.setHint(new SpanUtils()
                    .appendSpace(space, 0)
                    .appendImage(searchHotDrawable, 2)
                    .appendSpace(space, 0)
                    .append(mHintSymbolName)
                    .create()
            );
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mCancelBtn) {
            finish();
        } else if (view == mSearchClear) {
            // Clearing to null fires afterTextChanged with empty text, which cancels the pending
            // search, clears the results and shows the hot list and history again.
            mSearchEdit.setText(null);
        } else if (view == mClearHistory) {
            // Clears the saved history, then reloads the adapter; refreshHistory then hides the
            // empty section.
            ConfigUtil.getInstance().clearSymbolSearchHistory();
            refreshHistory();
        }
    }

    private void submitSearch() {
        // Leading and trailing spaces are trimmed; if nothing is left, the hint symbol is used
        // instead.
        String query = mSearchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            query = mHintSymbolName;
        }
        // Returns without a request when both the box and the hint are empty.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        // The box is rewritten only when its text differs from the query, for example " EUR "
        // becomes "EUR", or the empty box takes the hint name.
        if (!TextUtils.equals(mSearchEdit.getText(), query)) {
            mSearchEdit.setText(query);
        }
        mSearchEdit.setSelection(mSearchEdit.length());
        // The setText above posts a delayed search through afterTextChanged; removing it here
        // leaves only the immediate request below, so the search is not sent twice.
        removeCallbacks(mSearchRunnable);
        requestTradingPairList();
        hideKeyboard(mSearchEdit);
    }

    private void refreshHistory() {
        // Reloads from ConfigUtil each time, so taps that add to the history show at once.
        mHistoryAdapter.setData(ConfigUtil.getInstance().getSymbolSearchHistory());
        if (mHistoryAdapter.getData() == null || mHistoryAdapter.getData().isEmpty() || !TextUtils.isEmpty(mSearchEdit.getText())) {
            mHistoryLayout.setVisibility(View.GONE);
        } else {
            mHistoryLayout.setVisibility(View.VISIBLE);
        }
    }

    // Refreshes both lists from the cached tickers once a second
    private void autoRefreshListData() {
        // Skips starting a timer once the activity is finishing or destroyed.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Stops any timer already running, so repeated onResume calls do not stack timers.
        clearTimer();
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so adapter data and notifications are
                // moved to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hot rows get the same fields as updateTickerInfo, and each row with a
                        // cached ticker is redrawn on its own.
                        if (mHotAdapter != null && mHotAdapter.getData().size() > 0) {
                            for (SymbolEntity entity : mHotAdapter.getData()) {
                                TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(entity.getSymbol());
                                if (ticker != null) {
                                    entity.setAsk(ticker.getAsk());
                                    entity.setBid(ticker.getBid());
                                    entity.setAskStr(ticker.getAsk());
                                    entity.setBidStr(ticker.getBid());
                                    entity.setHigh(ticker.getHigh());
                                    entity.setLow(ticker.getLow());
                                    entity.setHighStr(ticker.getHigh());
                                    entity.setLowStr(ticker.getLow());
                                    entity.setSpreadDiff(ticker.getSpreadDiff());
                                    entity.setLasttime(ticker.getTime() * 1000L);
                                    if (!TextUtils.isEmpty(ticker.getRose())) {
                                        entity.setPct(ticker.getRose());
                                        entity.setPctStr(new BigDecimal(ticker.getRose()).multiply(new BigDecimal(100)).toPlainString());
                                    }
                                    mHotAdapter.notifyItemChanged(mHotAdapter.getData().indexOf(entity));
                                }
                            }
                        }
                        // Search rows take rose as is instead of pct and pctStr, and their time is
                        // not updated.
                        if (mSearchResultAdapter != null && mSearchResultAdapter.getData().size() > 0) {
                            for (SymbolEntity entity : mSearchResultAdapter.getData()) {
                                TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(entity.getSymbol());
                                if (ticker != null) {
                                    entity.setAsk(ticker.getAsk());
                                    entity.setAskStr(ticker.getAsk());
                                    entity.setBid(ticker.getBid());
                                    entity.setBidStr(ticker.getBid());
                                    entity.setRose(ticker.getRose());
                                    entity.setSpreadDiff(ticker.getSpreadDiff());
                                    entity.setHigh(ticker.getHigh());
                                    entity.setLow(ticker.getLow());
                                    entity.setHighStr(ticker.getHigh());
                                    entity.setLowStr(ticker.getLow());
                                    mSearchResultAdapter.notifyItemChanged(mSearchResultAdapter.getData().indexOf(entity));
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Cancelling stops future runs, and setting the field to null lets the next call make a new
     * Timer.
     */
    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so prices refresh only while the screen is in the foreground.
        autoRefreshListData();
    }

    @Override
    public void onPause() {
        super.onPause();
        clearTimer();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only on the first focus gain, as mShowKeyboardOnEntry is cleared here, and only
        // after initView has set mSearchEdit.
        if (hasFocus && mShowKeyboardOnEntry && mSearchEdit != null) {
            mShowKeyboardOnEntry = false;
            EditText finalEt = mSearchEdit;
            // The keyboard is shown in a post after focus settles, and only if the activity is
            // still alive and the box still has window focus.
            mSearchEdit.post(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    if (finalEt.hasWindowFocus()) {
                        WindowCompat.getInsetsController(getWindow(), finalEt).show(WindowInsetsCompat.Type.ime());
                    }
                }
            });
        }
    }

    private void addFavourite(SymbolEntity item) {
        if (!UserUtil.getInstance().isLoggedIn() || (((item.getAppCategory() == 1 || item.getAppCategory() == 2) && UserUtil.getInstance().getActiveAccount() == null) || (((item.getAppCategory() == 3 || item.getAppCategory() == 4) && UserUtil.getInstance().getStockAccount() == null)))) {
            LoginActivity.start(getContext(), 1);
            return;
        }
        ArrayList<String> symbols = new ArrayList<>();
        symbols.add(item.getSymbol());
        String accoundId = "";
        String env = "";
        int platform = 0;
        String login = "";
        if (item.getAppCategory() == 3 || item.getAppCategory() == 4) {
            if (UserUtil.getInstance().getStockAccount() == null) {
                UserUtil.getInstance().addFavSymbol(item.getSymbol());
                TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                TipsHelper.showTipsDialogIcon(builder.iconView, R.drawable.tips_finish_ic, builder, R.string.add_fav_success);
                item.setCollected(true);
                for (SymbolEntity entity : mHotAdapter.getData()) {
                    if (entity.getSymbol().equals(item.getSymbol())) {
                        mHotAdapter.notifyItemChanged(mHotAdapter.getData().indexOf(entity));
                        break;
                    }
                }
                for (SymbolEntity entity : mSearchResultAdapter.getData()) {
                    if (entity.getSymbol().equals(item.getSymbol())) {
                        mSearchResultAdapter.notifyItemChanged(mSearchResultAdapter.getData().indexOf(entity));
                        break;
                    }
                }
                return;
            }
            login = String.valueOf(UserUtil.getInstance().getStockAccount().getLogin());
            env = UserUtil.getInstance().getStockAccount().getTradeServer();
            platform = SecondaryPlatformReader.read();
            accoundId = SecondaryAccountIdReader.read();
        } else if (item.getAppCategory() == 1 || item.getAppCategory() == 2) {
            accoundId = PrimaryAccountIdReader.read();
            env = UserTextReader.read();
            platform = UserPlatformReader.read();
            login = PrimaryLoginReader.read();
        }
        EasyHttp.post(this)
                .api(new AddFavApi()
                        .setEnv(env)
                        .setLogin(login)
                        .setSymbols(symbols)
                        .setPlatform(platform)
                        .setAccountId(accoundId)
                )
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        TipsHelper.showTipsDialogIcon(builder.iconView, R.drawable.tips_finish_ic, builder, R.string.add_fav_success);
                        item.setCollected(true);
                        for (SymbolEntity entity : mHotAdapter.getData()) {
                            if (entity.getSymbol().equals(item.getSymbol())) {
                                mHotAdapter.notifyItemChanged(mHotAdapter.getData().indexOf(entity));
                                break;
                            }
                        }
                        for (SymbolEntity entity : mSearchResultAdapter.getData()) {
                            if (entity.getSymbol().equals(item.getSymbol())) {
                                mSearchResultAdapter.notifyItemChanged(mSearchResultAdapter.getData().indexOf(entity));
                                break;
                            }
                        }
                    }
                });
    }

    private void removeFavourite(SymbolEntity item) {
        if (!UserUtil.getInstance().isLoggedIn() || (((item.getAppCategory() == 1 || item.getAppCategory() == 2) && UserUtil.getInstance().getActiveAccount() == null) || (((item.getAppCategory() == 3 || item.getAppCategory() == 4) && UserUtil.getInstance().getStockAccount() == null)))) {
            toast(R.string.login_first);
            return;
        }
        String accoundId = "";
        if (item.getAppCategory() == 3 || item.getAppCategory() == 4) {
            if (UserUtil.getInstance().getStockAccount() == null) {
                UserUtil.getInstance().removeFavSymbol(item.getSymbol());
                TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                TipsHelper.showTipsDialogIcon(builder.iconView, R.drawable.tips_finish_ic, builder, R.string.del_fav_success);
                item.setCollected(false);
                mSearchResultAdapter.notifyItemChanged(mSearchResultAdapter.getData().indexOf(item));
                return;
            }
            accoundId = SecondaryAccountIdReader.read();
        } else if (item.getAppCategory() == 1 || item.getAppCategory() == 2) {
            accoundId = PrimaryAccountIdReader.read();
        }
        EasyHttp.delete(this)
                .api(new DelFavApi()
                        .setAccountId(accoundId)
                        .setSymbol(item.getSymbol())
                )
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        TipsHelper.showTipsDialogIcon(builder.iconView, R.drawable.tips_finish_ic, builder, R.string.del_fav_success);
                        item.setCollected(false);
                        CacheUtil.getInstance().removeFavoriteSymbol("forex+cfd", item.getSymbol());
                        CacheUtil.getInstance().removeFavoriteSymbol("stock", item.getSymbol());
                        mSearchResultAdapter.notifyItemChanged(mSearchResultAdapter.getData().indexOf(item));
                    }
                });
    }

    /**
     * Inner class, so its rows can use getItem from the enclosing adapter. Items come from
     * ConfigUtil through refreshHistory.
     */
    public class SearchHistoryAdapter extends AppAdapter<SymbolEntity> {

        public SearchHistoryAdapter(@NonNull Context context) {
            super(context);
        }

        @Override
        @NonNull
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Every history item uses the same label layout, so the view type is ignored.
            return new SearchHistoryAdapter.ViewHolder();
        }

        public class ViewHolder extends BaseAdapter<?>.ViewHolder {

            public ViewHolder() {
                super(R.layout.cpt_item_search_label);
            }

            @Override
            public void onBindView(int position) {
                // Each label shows only the symbol's display name.
                ShapeTextView tv = itemView.findViewById(R.id.label);
                tv.setText(getItem(position).getDisplayName());
            }
        }

    }


}
