/*
 * Shows one account's historical (closed) orders for either the forex side or the stock side,
 * chosen by an int argument, with filters for symbol, open-time range, close-time range and sort
 * order. Every filter change and every refresh runs through refreshListData, which resets paging
 * and calls requestCloseList; that builds a HistoryOrderListApi from the filter fields and the
 * account's credentials, and fills the adapter and the summary totals from the reply. A separate
 * request, run once from initData, narrows the configured symbol list to those the account has
 * traded, and the symbol popup offers only that list. Load-more reuses requestCloseList and asks
 * for the page after mCurrentPage.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.CloseEntity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.OptionItemEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.http.cptapi.DefaultForexMode;
import com.obvitec.cpt.http.cptapi.DefaultForexSource;
import com.obvitec.cpt.http.cptapi.ForexAccountMode;
import com.obvitec.cpt.http.cptapi.HistoryOrderListApi;
import com.obvitec.cpt.http.cptapi.HistoryTradeSymbolApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.OrderListData;
import com.obvitec.cpt.ui.activity.DefaultStockMode;
import com.obvitec.cpt.ui.activity.DefaultStockSource;
import com.obvitec.cpt.ui.activity.ForexAccountSource;
import com.obvitec.cpt.ui.activity.ForexAccountToken;
import com.obvitec.cpt.ui.activity.ForexProfileNumber;
import com.obvitec.cpt.ui.activity.OrderListActivity;
import com.obvitec.cpt.ui.activity.StockAccountMode;
import com.obvitec.cpt.ui.activity.StockAccountSource;
import com.obvitec.cpt.ui.activity.StockAccountToken;
import com.obvitec.cpt.ui.activity.StockProfileNumber;
import com.obvitec.cpt.ui.activity.UserAccountStringAccessor;
import com.obvitec.cpt.ui.adapter.CloseVAdapter;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.DateRangePickerBottomPopup;
import com.obvitec.cpt.ui.popup.SelectSymbolBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

/**
* 历史委托页面
*/
public class OrderHistoryFragment extends AppFragment<OrderListActivity> {

    /**
     * Bundle key for the type chosen in newInstance; 0 selects forex, 1 selects stock, and every
     * branch below reads mSymbolType to decide which account and symbol lists apply.
     */
    private static final String ARG_SYMBOL_TYPE = "symbolType"; // 0表示外汇,1表示股票

    // 标题相关
    private ShapeLinearLayout mProfitTotalHeaderLayout;
    private TextView mProfitTotalText;
    private TextView mProfitTotalUnitText;
    private ShapeLinearLayout mLotsTotalHeaderLayout;
    private TextView mLotsTotalText;
    private TextView mLotsTotalUnitText;

    // 筛选栏
    private ShapeLinearLayout mSymbolFilter;
    private DrawableTextView mSymbolText;
    private ShapeLinearLayout mOpenTimeFilter;
    private DrawableTextView mOpenTimeText;
    private ShapeLinearLayout mCloseTimeFilter;
    private DrawableTextView mCloseTimeText;
    private ImageView mSortFilter;

    // 列表相关
    private RecyclerView mOrderRecycler;
    private SmartRefreshLayout mRefreshLayout;
    private CloseVAdapter mAdapter;

    /**
     * mAllTradeSymbols holds the configured symbols for this type; mTradeSymbols holds the subset
     * the server reports as traded and is what the symbol popup shows.
     */
    private List<OptionItemEntity> mAllSymbols;
    private List<SymbolEntity> mTradeSymbols;
    private List<SymbolEntity> mAllTradeSymbols;

    /**
     * Last page number the server confirmed; 0 means nothing is loaded yet, so the next request
     * asks for page 1.
     */
    private int mCurrentPage = 0;
    /**
     * Null means no symbol filter, sent as a null symbol.
     */
    private SymbolEntity mCurrentSymbol;
    /**
     * Default window runs from midnight 29 days ago up to now, so it covers today plus the 29 days
     * before it; the open pair is only sent once the user picks a range.
     */
    private String mOpenStartTime = LocalDateTime.now().minusDays(29).toString("yyyy-MM-dd") + " 00:00:00";
    private String mOpenEndTime = LocalDateTime.now().toString("yyyy-MM-dd HH:mm:ss");
    /**
     * Same default as the open window; mCloseEndTime is moved forward to the current time on each
     * refresh until the user picks a range.
     */
    private String mCloseStartTime = LocalDateTime.now().minusDays(29).toString("yyyy-MM-dd") + " 00:00:00";
    private String mCloseEndTime = LocalDateTime.now().toString("yyyy-MM-dd HH:mm:ss");
    /** True once a close range was set through setCloseTimeRange; until then the end time follows each refresh. */
    private boolean mCloseRangePicked;
    /** True once an open range was set through setOpenTimeRange; until then no open-time bounds are sent. */
    private boolean mOpenRangePicked;
    /**
     * Sort codes match the popup: 1 open time, 2 close time, 3 profit descending, 4 profit
     * ascending.
     */
    private int mSortType = 2; // 默认按平仓时间排序

    // 0表示外汇,1表示股票
    private int mSymbolType;

    /**
     * Stores the type in the arguments so that initView can read it back after the fragment is
     * recreated.
     */
    public static OrderHistoryFragment newInstance(int tradeType) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SYMBOL_TYPE, tradeType);
        OrderHistoryFragment fragment = new OrderHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_order_history;
    }

    @Override
    public void initView() {
        // The type must come from the arguments set in newInstance.
        mSymbolType = getArguments().getInt(ARG_SYMBOL_TYPE);

        // 标题相关
        mProfitTotalHeaderLayout = (ShapeLinearLayout) findViewById(R.id.total_profit_header);
        mProfitTotalText = (TextView) findViewById(R.id.profit_total_value);
        mProfitTotalUnitText = (TextView) findViewById(R.id.profit_total_unit);
        mLotsTotalHeaderLayout = (ShapeLinearLayout) findViewById(R.id.total_lots_header);
        mLotsTotalText = (TextView) findViewById(R.id.lots_total_value);
        mLotsTotalUnitText = (TextView) findViewById(R.id.lots_total_unit);

        // 筛选栏
        mSymbolFilter = (ShapeLinearLayout) findViewById(R.id.symbol_filter);
        mSymbolText = (DrawableTextView) findViewById(R.id.symbol_text);
        mOpenTimeFilter = (ShapeLinearLayout) findViewById(R.id.open_time_filter);
        mOpenTimeText = (DrawableTextView) findViewById(R.id.open_time_text);
        mCloseTimeFilter = (ShapeLinearLayout) findViewById(R.id.close_time_filter);
        mCloseTimeText = (DrawableTextView) findViewById(R.id.close_time_text);
        mSortFilter = (ImageView) findViewById(R.id.sort_filter);

        // 列表相关
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mOrderRecycler = (RecyclerView) findViewById(R.id.order_recycler);
        // Pull-to-refresh restarts from page 1; load-more leaves mCurrentPage as it is, so
        // requestCloseList asks for mCurrentPage + 1.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshListData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestCloseList();
            }
        });
        // Starts with no rows; setNewData and addData on successful replies supply them.
        mAdapter = new CloseVAdapter(mSymbolType, null);
        mOrderRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderRecycler.setAdapter(mAdapter);
        // The fullscreen empty layout shows whenever the adapter has no rows, including after
        // setNewData(null) when no account is available.
        mAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty_fullscreen, mOrderRecycler);

        // Turning off change animations keeps rows from cross-fading when they are rebound in
        // place, as onUpDownColorChanged does for every row.
        if(mOrderRecycler.getItemAnimator() != null && mOrderRecycler.getItemAnimator() instanceof SimpleItemAnimator){
            ((SimpleItemAnimator)mOrderRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // Loads the first page with the default close window as soon as the views exist.
        refreshListData();

        setOnClickListener(mSymbolFilter, mOpenTimeFilter, mCloseTimeFilter, mSortFilter);
    }

    @Override
    public void initData() {
        // 获取账户历史下过单的品种列表
        mAllTradeSymbols = new ArrayList<>();
        mTradeSymbols = new ArrayList<>();
        // Forex accounts draw on forex plus CFD symbols, stock accounts on US plus HK symbols; any
        // other type leaves the candidate list empty.
        if(mSymbolType == 0){
            mAllTradeSymbols.addAll(ConfigUtil.getInstance().getForexSymbols());
            mAllTradeSymbols.addAll(ConfigUtil.getInstance().getCfdSymbols());
        } else if (mSymbolType == 1){
            mAllTradeSymbols.addAll(ConfigUtil.getInstance().getUsSymbols());
            mAllTradeSymbols.addAll(ConfigUtil.getInstance().getHkSymbols());
        }
        // Runs asynchronously, so mTradeSymbols stays empty until the reply arrives, and a symbol
        // popup opened earlier lists nothing.
        getHistoryTradeSymbols();

        // 利润总计显示
        mProfitTotalText.setText("0");
        // The unit is the account string when an active account exists and falls back to "USD"
        // otherwise.
        mProfitTotalUnitText.setText(UserUtil.getInstance().getActiveAccount() != null ? UserAccountStringAccessor.getAccountString() : "USD");
        // Both summary headers start hidden; the reply handling below updates the values but never
        // makes them visible.
        mProfitTotalHeaderLayout.setVisibility(View.GONE);

        // 手数总计显示
        mLotsTotalText.setText("0");
        mLotsTotalHeaderLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Open-time and close-time filters share one picker and differ only by the type passed: 1
        // for open, 2 for close.
        if(view == mSymbolFilter){
            // 选择品种
            showSysbolSelectPopupDialog();

        } else if (view == mOpenTimeFilter){
            // 开仓时选择
            showTimeRangePopupDialog(1);

        } else if (view == mCloseTimeFilter){
            // 平仓时间选择
            showTimeRangePopupDialog(2);

        } else if (view == mSortFilter){
            // 排序选择
            showSortPopupDialog();

        }
    }

    /**
     * Rebinds every row so the adapter can redraw its rise and fall colors; it does nothing before
     * initView has created the adapter.
     */
    public void onUpDownColorChanged() {
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call appends to mTradeSymbols, and initData recreates that list before calling, so one
     * initData run yields one filtered list.
     */
    private void getHistoryTradeSymbols(){
        // Without an account for this symbol type, mTradeSymbols stays empty and the symbol popup
        // has nothing to list. Stock type checks the stock account.
        if(mSymbolType == 1 ? UserUtil.getInstance().getStockAccount() == null : UserUtil.getInstance().getActiveAccount() == null){
            return;
        }

        // The login sent is the profile number of the forex or stock account, turned into a
        // string.
        String profileNumber = String.valueOf(mSymbolType == 0 ? ForexProfileNumber.get() : StockProfileNumber.get());

        String token = "";
        String source = "";
        int mode = 1;
        // Once the guard above has passed, the account exists, so token, source and mode come from
        // the account accessors; the Default* values apply only when there is no account.
        if (mSymbolType == 0) {
            if (UserUtil.getInstance().getActiveAccount() != null) {
                token = ForexAccountToken.get();
            }
            source = UserUtil.getInstance().getActiveAccount() == null ? DefaultForexSource.get() : ForexAccountSource.get();
            mode = UserUtil.getInstance().getActiveAccount() == null ? DefaultForexMode.get() : ForexAccountMode.get();
        } else if (mSymbolType == 1) {
            if (UserUtil.getInstance().getStockAccount() != null) {
                token = StockAccountToken.get();
            }
            source = UserUtil.getInstance().getStockAccount() == null ? DefaultStockSource.get() : StockAccountSource.get();
            mode = UserUtil.getInstance().getStockAccount() == null ? DefaultStockMode.get() : StockAccountMode.get();
        }

        HistoryTradeSymbolApi api = new HistoryTradeSymbolApi();
        api.setPlatform(mode);
        api.setEnv(source);
        api.setLogin(profileNumber);
        api.setAccountId(token);

        // The reply lists traded symbol names; only configured entries whose symbol appears in it
        // are kept, in configuration order, and names not in the configuration are dropped.
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<List<String>>>(this) {
            @Override
            public void onSucceed(HttpData<List<String>> result) {
                if(result != null && result.getData() != null) {
                    for (SymbolEntity symbol : mAllTradeSymbols) {
                        if (result.getData().contains(symbol.getSymbol())) {
                            mTradeSymbols.add(symbol);
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failed request only logs, leaving the symbol filter empty.
                e.printStackTrace();
            }

            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onEnd(Call call) {

            }
        });
    }

    private void requestCloseList(){
        // Without a login or an account of the current type, the list is cleared and the spinner
        // stopped here, because onEnd below never runs when no request is sent.
        if(!UserUtil.getInstance().isLoggedIn() || (mSymbolType == 0 && UserUtil.getInstance().getActiveAccount() == null) || (mSymbolType == 1 && UserUtil.getInstance().getStockAccount() == null)){
            mAdapter.setNewData(null);
            mProfitTotalHeaderLayout.setVisibility(View.GONE);
            mLotsTotalHeaderLayout.setVisibility(View.GONE);
            mRefreshLayout.finishRefresh();
            return;
        }

        String profileNumber = String.valueOf(mSymbolType == 0 ? ForexProfileNumber.get() : StockProfileNumber.get());

        String token = "";
        String source;
        int mode;
        // accountType becomes the account environment sent as accountEnv; the guard above has
        // already made sure the account of the current type exists.
        int accountType;
        if (mSymbolType == 0) {
            if (UserUtil.getInstance().getActiveAccount() != null) {
                token = ForexAccountToken.get();
            }
            source = UserUtil.getInstance().getActiveAccount() == null ? DefaultForexSource.get() : ForexAccountSource.get();
            mode = UserUtil.getInstance().getActiveAccount() == null ? DefaultForexMode.get() : ForexAccountMode.get();
            accountType = UserUtil.getInstance().getActiveAccount().getAccountEnv();
        } else if (mSymbolType == 1) {
            if (UserUtil.getInstance().getStockAccount() != null) {
                token = StockAccountToken.get();
            }
            source = UserUtil.getInstance().getStockAccount() == null ? DefaultStockSource.get() : StockAccountSource.get();
            mode = UserUtil.getInstance().getStockAccount() == null ? DefaultStockMode.get() : StockAccountMode.get();
            accountType = UserUtil.getInstance().getStockAccount().getAccountEnv();
        } else {
            // Any type other than 0 or 1 falls back to mode 1, environment 1 and an empty source.
            mode = 1;
            accountType = 1;
            source = "";
        }

        HistoryOrderListApi api = new HistoryOrderListApi();
        // The close window is always sent; the open window is only added after setOpenTimeRange
        // has run, so by default orders are filtered by close time alone.
        api.setMinCloseTime(mCloseStartTime);
        api.setMaxCloseTime(mCloseEndTime);
        if (mOpenRangePicked) {
            api.setMinOpenTime(mOpenStartTime);
            api.setMaxOpenTime(mOpenEndTime);
        }
        // Requests the page after the last one confirmed, so the first page after a reset is 1 and
        // a load-more after page 2 asks for page 3.
        api.setCurrent(mCurrentPage + 1);
        api.setAccountId(token);
        api.setAccountEnv(accountType);
        api.setEnv(source);
        api.setLogin(profileNumber);
        api.setPlatform(mode);
        // With no symbol chosen the field is null, which asks for all symbols.
        api.setSymbol(mCurrentSymbol != null ? mCurrentSymbol.getSymbol() : null);
        api.setSort(mSortType);

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<OrderListData<CloseEntity>>(this) {
                    @Override
                    public void onSucceed(OrderListData<CloseEntity> result) {
                        // Stops when the adapter has not been created.
                        if(mAdapter == null){
                            return;
                        }

                        if(result.getData() != null) {
                            // 利润总计显示
                            mLotsTotalText.setText(FormatUtil.formatBalance(result.getData().getTotalSummary() == null ? "0.00" : result.getData().getTotalSummary().getLots()));
                            // Color and text use the same formatted profit string, or "0" when the
                            // summary or its profit is missing or empty, so the color always
                            // matches the shown number.
                            mProfitTotalText.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(result.getData().getTotalSummary() != null && !TextUtils.isEmpty(result.getData().getTotalSummary().getProfit()) ? FormatUtil.formatBalance(result.getData().getTotalSummary().getProfit()) : "0"));
                            mProfitTotalText.setText(FormatUtil.wrapLtr(result.getData().getTotalSummary() != null && !TextUtils.isEmpty(result.getData().getTotalSummary().getProfit()) ? FormatUtil.formatBalance(result.getData().getTotalSummary().getProfit()) : "0"));

                            // 刷新最新价格
                            for (CloseEntity transaction : result.getData().getRecords()){
                                TickerEntity latestTicker = QuotesCacheUtil.getInstance().getLatestTicker(transaction.getSymbol());
                                if(latestTicker != null) {
                                    // Each record's current price and rose come from the cached
                                    // ticker for its symbol; even cmd values take the ask price
                                    // and odd values the bid. Records with no cached ticker keep
                                    // the values the server sent.
                                    if(transaction.getCmd() % 2 == 0) {
                                        transaction.setCurrentPrice(latestTicker.getAsk());
                                    } else {
                                        transaction.setCurrentPrice(latestTicker.getBid());
                                    }
                                    transaction.setRose(latestTicker.getRose());
                                }
                            }

                            // The page number comes from the reply, not the request; page 1
                            // replaces the rows and any later page is appended.
                            mCurrentPage = result.getData().getCurrent();
                            if (mCurrentPage == 1) {
                                mAdapter.setNewData(result.getData().getRecords());
                            } else {
                                mAdapter.addData(result.getData().getRecords());
                            }

                            // No-more-data is set when the returned page equals the page count,
                            // e.g. current 3 of 3 pages, which stops further load-more calls.
                            mRefreshLayout.setNoMoreData(mCurrentPage == result.getData().getPages());

                        } else {
                            // A reply without data clears the rows and hides both summary headers.
                            mAdapter.setNewData(null);
                            mProfitTotalHeaderLayout.setVisibility(View.GONE);
                            mLotsTotalHeaderLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Both indicators are finished after every request, whichever gesture
                        // started it.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, so the list reflects orders closed
        // while it was away.
        refreshListData();
    }

    public void refreshListData(){
        // Resetting to 0 makes the next request ask for page 1, so the reply replaces the rows
        // instead of appending.
        mCurrentPage = 0;
        // Until a close range is picked, the close window's end keeps moving to the current time,
        // so newly closed orders fall inside it.
        if (!mCloseRangePicked) {
            mCloseEndTime = LocalDateTime.now().toString("yyyy-MM-dd HH:mm:ss");
        }
        requestCloseList();
    }

    /**
     * Ignores the call if either bound is empty, leaving the previous range and the open-time flag
     * unchanged.
     */
    public void setOpenTimeRange(String startTime, String endTime){
        if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
            return;
        }

        mOpenStartTime = startTime;
        mOpenEndTime = endTime;
        mOpenRangePicked = true;

        // The label keeps only the date part before the first space, e.g. "2000-01-01 00:00:00"
        // shows as "2000-01-01".
        mOpenTimeText.setText(mOpenStartTime.split(" ")[0] + " ~ " + mOpenEndTime.split(" ")[0]);

        refreshListData();
    }

    public void setCloseTimeRange(String startTime, String endTime){
        if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
            return;
        }

        mCloseStartTime = startTime;
        mCloseEndTime = endTime;
        // Once set, the close end time stays fixed across refreshes, so later closes fall outside
        // the picked range.
        mCloseRangePicked = true;

        mCloseTimeText.setText(mCloseStartTime.split(" ")[0] + " ~ " + mCloseEndTime.split(" ")[0]);

        refreshListData();
    }

    private void showSysbolSelectPopupDialog() {
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        BasePopupView popupView = new SelectSymbolBottomPopup(getAttachActivity(), mTradeSymbols, mCurrentSymbol, new SelectSymbolBottomPopup.OnSymbolSelectedListener() {
            @Override
            public void onSymbolSelected(SelectSymbolBottomPopup dialog, SymbolEntity symbol) {
                dialog.dismiss();

                // A null symbol or the "ALL" entry clears the filter; any other entry becomes the
                // filter.
                if(symbol.getSymbol() == null || symbol.getSymbol().equals("ALL")){
                    mCurrentSymbol = null;
                } else {
                    mCurrentSymbol = symbol;
                }

                // The label shows the all-symbols string when the filter is cleared, otherwise the
                // chosen symbol's display name.
                mSymbolText.setText(mCurrentSymbol == null ? getString(R.string.filter_all_symbol) : symbol.getDisplayName());

                refreshListData();
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    private void showTimeRangePopupDialog(int type) {
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        BasePopupView popupView = new DateRangePickerBottomPopup(getAttachActivity(), 2000, LocalDate.now().getYear(), 90, 2, new DateRangePickerBottomPopup.OnListener() {
            @Override
            public void onDateRangeSelected(String startDate, String endDate) {
                // Whole days are covered: the start gets midnight and the end gets 23:59:59, so a
                // range ending on a given date includes orders up to the last second of that day.
                String startTime = startDate + " 00:00:00";
                String endTime = endDate + " 23:59:59";

                // Type 1 sets the open window and type 2 the close window; each setter refreshes
                // the list.
                if(type == 1) {
                    setOpenTimeRange(startTime, endTime);
                } else if (type == 2) {
                    setCloseTimeRange(startTime, endTime);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    private void showSortPopupDialog(){
        ArrayList<CommonBottomSheetItemEntity> itemEntityList = new ArrayList<>();

        // The item whose code equals mSortType is marked as selected; each item's value is the
        // code that is sent to the server.
        itemEntityList.add(new CommonBottomSheetItemEntity(getString(R.string.order_sort_open_time), mSortType == 1, 1));
        itemEntityList.add(new CommonBottomSheetItemEntity(getString(R.string.order_sort_close_time), mSortType == 2, 2));
        itemEntityList.add(new CommonBottomSheetItemEntity(getString(R.string.order_sort_profit_desc), mSortType == 3, 3));
        itemEntityList.add(new CommonBottomSheetItemEntity(getString(R.string.order_sort_profit_asc), mSortType == 4, 4));

        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getAttachActivity());
        builder.adapter.setData(itemEntityList);
        builder.listener = new CommonBottomSheetDialog.OnListener() {
            @Override
            public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity item) {
                // The selected item's value is cast to int and becomes the sort code; the list
                // then reloads from page 1 with the new order.
                mSortType = (int) item.getValue();
                refreshListData();
            }
        };
        builder.create().show();
    }
}
