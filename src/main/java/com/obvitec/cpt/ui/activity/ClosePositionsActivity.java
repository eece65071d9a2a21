/*
 * Lists the account's open positions so the user can select some or all of them and close them in
 * one request. Positions are fetched over HTTP on resume, on pull-to-refresh and every two seconds
 * by a timer. Each fetch first rebuilds the symbol filter options. dealWithHoldList then prices
 * each position from cached tickers, carries selection over by ticket, applies the direction,
 * profit/loss and symbol filters and recomputes the selected total. Incoming quotes reprice the
 * matching rows, using symbol detail read from a cache or fetched once per key. The close button
 * needs the footer checkbox and a selection, refuses more than 20 positions, and after a confirm
 * dialog sends either the selected tickets or an empty body for a full close.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.HoldEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.TradeEvent;
import com.obvitec.cpt.http.cptapi.CloseAllApi;
import com.obvitec.cpt.http.cptapi.ConfigIntReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.HoldListApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.UserIntReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.OrderListData;
import com.obvitec.cpt.ui.popup.FilterOptionBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.TopTipsUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.wsmanager.WsManagerHelper;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 批量平仓
 */
public class ClosePositionsActivity extends AppActivity implements WsManagerHelper.QuotesDataListener {
    /**
     * Direction filter values, stored in mCurrentDirectionType and matched against the parity of a
     * position's cmd in dealWithHoldList, where an even cmd counts as buy and an odd one as sell.
     */
    private static final int DIRECTION_TYPE_ALL = 0;
    private static final int DIRECTION_TYPE_BUY = 1;
    private static final int DIRECTION_TYPE_SELL = 2;
    /**
     * Profit/loss filter values, matched against the sign of each position's net profit; a null or
     * exactly zero net profit passes only the ALL value.
     */
    private static final int PROFIT_LOSS_TYPE_ALL = 0;
    private static final int PROFIT_LOSS_TYPE_PROFIT = 1;
    private static final int PROFIT_LOSS_TYPE_LOSS = 2;
    /**
     * Extra keys written by start; only the symbol type key is read back, in initData, where it
     * defaults to 0.
     */
    private static final String INTENT_KEY_IS_SIMULATE_TRADE = "is_simulate_trade";
    private static final String INTENT_KEY_SYMBOL_TYPE = "symbol_type";
    private Toolbar mTbTitle;
    private TextView mIvSelectAll;
    private AppCompatImageView mIvBack;
    private TextView mTvTitle;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mUnit;
    private TextView mTotalProfitLoss;
    private RecyclerView mClosePositionRecycler;
    private ShapeCheckBox mItemCheckbox;
    private ShapeTextView mBitchCloseBtn;
    private TextView mTotalCountValue;
    private TextView mSelectedCountValue;
    private ShapeTextView mChipDirection;
    private ShapeTextView mChipPl;
    private ShapeTextView mChipSymbol;
    private PositionAdapter mAdapter;
    /**
     * Unfiltered positions from the latest successful hold-list response; the adapter holds a
     * filtered subset of these same objects, so profit updates made through either list show in
     * both.
     */
    private List<HoldEntity> mAllHoldList = new ArrayList<>();
    private int mSymbolType;
    /**
     * Set while a batch close request is in flight and cleared in its onEnd; updateTicker skips
     * all repricing while it is true.
     */
    private boolean mAllHoldClosing;
    /**
     * Symbol filter options with the localized "all" label first; dealSymbolList replaces the
     * whole list after each load rather than editing it.
     */
    private List<String> mSymbolList = new java.util.ArrayList<>();
    private int mCurrentDirectionType = DIRECTION_TYPE_ALL;
    private int mCurrentProfitLossType = PROFIT_LOSS_TYPE_ALL;
    private String mCurrentSymbol = "";
    private List<FilterTabEntity> mDirectionList;
    private List<FilterTabEntity> mProfitLossList;
    /**
     * When true, the next dealWithHoldList marks every filtered row as selected and clears the
     * flag; it starts true and is set again by each filter change and by clearFilter, so a fresh
     * view starts fully selected.
     */
    private boolean mSelectAllOnLoad = true;
    /**
     * Repeating refresh timer; it runs on its own thread, so its task hands the work to the UI
     * thread before touching the list.
     */
    private Timer mRefreshTimer;
    // 跟踪正在请求交易品种详情的请求
    private List<String> mRequestSymbolList;

    /**
     * Puts both extras on the intent and adds FLAG_ACTIVITY_NEW_TASK when the caller is not an
     * Activity, since starting an activity from a non-activity context requires a new task.
     */
    public static void start(Context context, boolean isSimulateTrade, int symbolType) {
        Intent intent = new Intent(context, ClosePositionsActivity.class);
        intent.putExtra(INTENT_KEY_IS_SIMULATE_TRADE, isSimulateTrade);
        intent.putExtra(INTENT_KEY_SYMBOL_TYPE, symbolType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_close_positions;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // 0 selects the active account path and 1 the stock account path throughout; any other
        // value makes the hold request go out with empty account and env and platform 1.
        mSymbolType = intent.getIntExtra(INTENT_KEY_SYMBOL_TYPE, 0);
        // 设置合计盈亏的单位
        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getActiveAccount() != null) {
            // Without a logged-in active account the unit label keeps the text it was given in the
            // layout.
            mUnit.setText(UserUtil.getInstance().getActiveAccount().getBaseCurrency());
        }
    }

    @Override
    public void initView() {
        mTbTitle = (Toolbar) findViewById(R.id.tb_title);
        mIvSelectAll = (TextView) findViewById(R.id.iv_select_all);
        mIvBack = (AppCompatImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mUnit = (TextView) findViewById(R.id.unit);
        mTotalProfitLoss = (TextView) findViewById(R.id.except_profit_loss);
        mClosePositionRecycler = (RecyclerView) findViewById(R.id.close_position_recycler);
        mItemCheckbox = (ShapeCheckBox) findViewById(R.id.item_checkbox);
        mBitchCloseBtn = (ShapeTextView) findViewById(R.id.bitch_close_btn);
        mTotalCountValue = (TextView) findViewById(R.id.total_count_value);
        mSelectedCountValue = (TextView) findViewById(R.id.selected_count_value);
        mChipDirection = (ShapeTextView) findViewById(R.id.chip_direction);
        mChipPl = (ShapeTextView) findViewById(R.id.chip_pl);
        mChipSymbol = (ShapeTextView) findViewById(R.id.chip_symbol);
        // Starts disabled; checkCloseBtnState is the only place that enables it again.
        mBitchCloseBtn.setEnabled(false);
        // The footer checkbox is a second condition for the close button, so toggling it
        // re-evaluates the button state.
        mItemCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
                checkCloseBtnState();
            }
        });
        // Only pull-to-refresh is used, and it reloads the whole list with the loading UI.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestHoldList(true);
            }
        });
        // 初始化 RecyclerView
        mAdapter = new PositionAdapter(null);
        mClosePositionRecycler.setLayoutManager(new LinearLayoutManager(this));
        mClosePositionRecycler.setAdapter(mAdapter);
        // 禁用 RecyclerView 的动画以提高频繁更新时的性能
        if (mClosePositionRecycler.getItemAnimator() != null && mClosePositionRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mClosePositionRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        ImmersionBar.setTitleBar(this, mTbTitle);
        setOnClickListener(mIvBack, mIvSelectAll, mBitchCloseBtn,
                mChipDirection, mChipPl, mChipSymbol);
        // Each option pairs a localized label with its constant; the popups map a chosen position
        // to a value through these lists and getFilterName maps a value back to its label.
        mDirectionList = Arrays.asList(
                new FilterTabEntity(getResources().getString(R.string.all), DIRECTION_TYPE_ALL),
                new FilterTabEntity(getResources().getString(R.string.only_buy), DIRECTION_TYPE_BUY),
                new FilterTabEntity(getResources().getString(R.string.only_sell), DIRECTION_TYPE_SELL));
        mProfitLossList = Arrays.asList(
                new FilterTabEntity(getResources().getString(R.string.all), PROFIT_LOSS_TYPE_ALL),
                new FilterTabEntity(getResources().getString(R.string.only_profit), PROFIT_LOSS_TYPE_PROFIT),
                new FilterTabEntity(getResources().getString(R.string.only_loss), PROFIT_LOSS_TYPE_LOSS));
        // The symbol filter and the "no filter" tests compare against this localized string
        // itself, so it must stay the first entry of mSymbolList and the reset value of
        // mCurrentSymbol.
        mCurrentSymbol = getResources().getString(R.string.all);
        mSymbolList.add(mCurrentSymbol);
        updateFilterChips();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads with the loading UI, restarts the two-second timer and registers for
        // quotes; onPause undoes the last two, so no polling or quote handling happens while the
        // screen is in the background.
        requestHoldList(true);
        autoRefreshListData();
        WsManagerHelper.getInstance().setQuotesDataListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        clearTimer();
        WsManagerHelper.getInstance().removeQuotesDataListener();
    }

    private void autoRefreshListData() {
        // Cancelling first keeps at most one timer alive even if this runs twice without an
        // onPause in between.
        clearTimer();
        if (isFinishing() || isDestroyed() || mClosePositionRecycler == null || mAdapter == null) {
            return;
        }
        // First run after 2000 ms and then every 2000 ms; each tick posts a silent requestHoldList
        // to the UI thread, so callbacks and adapter changes stay on the main thread.
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mClosePositionRecycler != null && mAdapter != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 自动刷新时不显示 loading
                            requestHoldList(false);
                        }
                    });
                }
            }
        }, 2000, 2000);
    }

    /**
     * 请求持仓列表
     *
     * @param showLoading false 不显示加载窗口
     */
    public void requestHoldList(boolean showLoading) {
        // Without a login, or without the account that matches mSymbolType, the list and both
        // counters are cleared, the refresh spinner is stopped and no request is sent.
        if (!UserUtil.getInstance().isLoggedIn() || (mSymbolType == 0 && UserUtil.getInstance().getActiveAccount() == null) || (mSymbolType == 1 && UserUtil.getInstance().getStockAccount() == null)) {
            if (mAdapter != null) {
                mAdapter.setNewData(null);
                mTotalCountValue.setText("0");
                mSelectedCountValue.setText("0");
            }
            mRefreshLayout.finishRefresh();
            return;
        }
        String accountId;
        int platform;
        // The login comes from the account accessor for symbol type 0 and from the profile
        // accessor for every other type.
        String accountLong = String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong());
        String env;
        // Account id, env and platform come from the account accessors when that account exists,
        // and from the config readers otherwise.
        if (mSymbolType == 0) {
            accountId = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : "";
            env = UserUtil.getInstance().getActiveAccount() != null ? UserCreateValue.getUserCreateValue() : ConfigStringReader.read();
            platform = UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read();
        } else if (mSymbolType == 1) {
            accountId = UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : "";
            env = UserUtil.getInstance().getStockAccount() != null ? UserAccountCreateValue.getUserAccountCreateValue() : ConfigStringAccessor.getConfigString();
            platform = UserUtil.getInstance().getStockAccount() != null ? UserProfileIntAccessor.getProfileInt() : ConfigIntAccessor.getConfigInt();
        } else {
            accountId = "";
            env = "";
            platform = 1;
        }
        // 查询持仓列表
        HoldListApi api = new HoldListApi();
        api.setAccountId(accountId);
        api.setEnv(env);
        api.setLogin(accountLong);
        api.setSort(2);
        api.setSymbol(null);
        api.setPlatform(platform);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<OrderListData<HoldEntity>>(this) {
                    @Override
                    public void onSucceed(OrderListData<HoldEntity> result) {
                        if (mAdapter == null) {
                            return;
                        }
                        // A response without records clears both the cached positions and the
                        // list, so no stale rows remain.
                        if (result == null || result.getData() == null || result.getData().getRecords() == null) {
                            mAllHoldList = new ArrayList<>();
                            mAdapter.setNewData(null);
                            mTotalCountValue.setText("0");
                            mSelectedCountValue.setText("0");
                            return;
                        }
                        mAllHoldList = result.getData().getRecords();
                        // dealSymbolList runs first because it may reset mCurrentSymbol to "all"
                        // when the chosen symbol no longer has positions, and dealWithHoldList
                        // must filter with that corrected value.
                        dealSymbolList();
                        dealWithHoldList();
                    }

                    @Override
                    public void onEnd(Call call) {
                        // The spinner is always finished, but the base start, end and failure
                        // handling runs only for user-triggered loads, so two-second polling stays
                        // silent even when it fails.
                        mRefreshLayout.finishRefresh();
                        if (showLoading) {
                            super.onEnd(call);
                        }
                    }

                    @Override
                    public void onStart(Call call) {
                        if (showLoading) {
                            super.onStart(call);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (showLoading) {
                            super.onFail(e);
                        }
                    }
                });
    }

    /**
     * Resets all three filters and re-arms select-all before rebuilding; the empty view's
     * clear-filter button calls it.
     */
    private void clearFilter() {
        mCurrentDirectionType = DIRECTION_TYPE_ALL;
        mCurrentProfitLossType = PROFIT_LOSS_TYPE_ALL;
        mCurrentSymbol = getResources().getString(R.string.all);
        mSelectAllOnLoad = true;
        updateFilterChips();
        dealWithHoldList();
    }

    // 处理持仓列表时，计算每条持仓数据的实时盈亏
    private void dealWithHoldList() {
        // Rebuilds the adapter data from mAllHoldList after every load, filter change and clear,
        // mutating the shared HoldEntity objects in place.
        List<HoldEntity> filteredList = new ArrayList<>();
        for (HoldEntity item : mAllHoldList) {
            // The closing price follows the side: an even cmd (buy) takes the bid and an odd cmd
            // (sell) takes the ask, so cmd 0 uses bid and cmd 1 uses ask. Without a cached ticker
            // the item keeps the values from the server.
            TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(item.getSymbol());
            if (tickerEntity != null) {
                // 使用平仓价计算
                if (item.getCmd() % 2 == 0){
                    item.setClosePrice(tickerEntity.getBid());
                }else {
                    item.setClosePrice(tickerEntity.getAsk());
                }
                item.setRose(tickerEntity.getRose());
            }

            // 计算盈亏
            calcHoldItemProfit(item, tickerEntity);

            // 保留列表中已有的状态和选中状态
            if (!mAdapter.getData().isEmpty()) {
                // Fresh records from the server carry no UI state, so the expanded and selected
                // flags are copied from the current row with the same ticket; the whole current
                // list is scanned for each record.
                for (HoldEntity selectedItem : mAdapter.getData()) {
                    if (selectedItem.getTicket().equals(item.getTicket())) {
                        item.setExpanded(selectedItem.isExpanded());
                        item.setSelected(selectedItem.isSelected());
                    }
                }
            }

            // 筛选逻辑
            if (getResources().getString(R.string.all).equals(mCurrentSymbol) && mCurrentDirectionType == DIRECTION_TYPE_ALL && mCurrentProfitLossType == PROFIT_LOSS_TYPE_ALL) {
                // With every filter at "all" the record is kept without running the individual
                // tests.
                filteredList.add(item);
            } else {
                // The symbol test ignores case, and the profit test compares net profit with zero,
                // so a net of 0 or null matches neither "only profit" nor "only loss".
                boolean symbolMatch = (getResources().getString(R.string.all).equals(mCurrentSymbol) || mCurrentSymbol.equalsIgnoreCase(item.getSymbol())); // 品种筛选（可能为 All 或具体品种）
                boolean directionMatch = (mCurrentDirectionType == DIRECTION_TYPE_ALL) || (mCurrentDirectionType == DIRECTION_TYPE_BUY && (item.getCmd() % 2 == 0)) || (mCurrentDirectionType == DIRECTION_TYPE_SELL && (item.getCmd() % 2 != 0)); // 方向筛选
                boolean profitLossMatch = (mCurrentProfitLossType == PROFIT_LOSS_TYPE_ALL) || (mCurrentProfitLossType == PROFIT_LOSS_TYPE_PROFIT && item.getProfitCalcNet() != null && item.getProfitCalcNet().compareTo(BigDecimal.ZERO) > 0) || (mCurrentProfitLossType == PROFIT_LOSS_TYPE_LOSS && item.getProfitCalcNet() != null && item.getProfitCalcNet().compareTo(BigDecimal.ZERO) < 0); // 盈亏筛选
                if (symbolMatch && directionMatch && profitLossMatch) {
                    filteredList.add(item);
                }
            }
        }
        // One-shot select-all: after a filter change every visible row becomes selected, while
        // periodic reloads keep the carried-over selection.
        if (mSelectAllOnLoad) {
            for (HoldEntity holdEntity : filteredList) {
                holdEntity.setSelected(true);
            }
            mSelectAllOnLoad = false;
        }
        mAdapter.setNewData(filteredList);
        // The empty view is set and its clear-filter click wired again on every rebuild; it
        // appears when the filtered list is empty.
        mAdapter.setEmptyView(R.layout.cpt_layout_recycler_no_hold_batch_close, mClosePositionRecycler);
        mAdapter.getEmptyView().findViewById(R.id.clear_filter_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilter();
            }
        });
        // Totals, counters and button states are recomputed last, from the data just handed to the
        // adapter.
        calcTotalSelectedProfit();
    }

    /**
     * 计算选中持仓的合计盈亏
     */
    private void calcTotalSelectedProfit() {
        // Only selected rows in the adapter count, so positions hidden by a filter never add to
        // the total, and a null net profit adds zero. Example: selected nets 12.50, -3.20 and null
        // sum to 9.30, coloured by the colour ConfigUtil returns for that value.
        List<HoldEntity> selectedHolds = new ArrayList<>();
        for (HoldEntity entity : mAdapter.getData()) {
            if (entity.isSelected()) {
                selectedHolds.add(entity);
            }
        }

        if (!selectedHolds.isEmpty()) {
            BigDecimal sumProfit = BigDecimal.ZERO;
            for (HoldEntity entity : selectedHolds) {
                try {
                    sumProfit = sumProfit.add(entity.getProfitCalcNet() == null ? BigDecimal.ZERO : entity.getProfitCalcNet());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mTotalProfitLoss.setText(FormatUtil.wrapLtr(FormatUtil.formatBalance(sumProfit.toPlainString())));
            // A zero total uses the neutral text colour for both the amount and its unit.
            if (sumProfit.compareTo(BigDecimal.ZERO) != 0) {
                mTotalProfitLoss.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(sumProfit.toPlainString()));
                mUnit.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(sumProfit.toPlainString()));
            } else {
                mTotalProfitLoss.setTextColor(getResources().getColor(R.color.common_text_color));
                mUnit.setTextColor(getResources().getColor(R.color.common_text_color));
            }
        } else {
            // With nothing selected the text is the literal "0.00" rather than a formatted zero.
            mTotalProfitLoss.setText("0.00");
            mTotalProfitLoss.setTextColor(getResources().getColor(R.color.common_text_color));
            mUnit.setTextColor(getResources().getColor(R.color.common_text_color));
        }

        // 更新总数和已选数量
        mTotalCountValue.setText(String.valueOf(mAdapter.getData().size()));
        mSelectedCountValue.setText(String.valueOf(selectedHolds.size()));

        // 更新按钮状态
        checkCloseBtnState();
        checkAllSelectBtnState();
    }

    /**
     * 计算单条持仓的盈亏
     *
     * @param item 持仓实体，接口返回的持仓详情
     */
    private void calcHoldItemProfit(HoldEntity item, TickerEntity tickerEntity) {
        // Without a ticker there is no price to compute from, so the item keeps its previous
        // profit values.
        if (item == null || tickerEntity == null) {
            return;
        }

        String accountLong = "";
        String env = "";
        String platform = "";
        String secondary = "";

        // These five lookup values match the ones requestSymbolDetail caches under, so a fetched
        // detail is found here on later quotes; for a symbol type other than 0 or 1 all five stay
        // empty.
        if (mSymbolType == 0) {
            accountLong = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : "";
            env = UserUtil.getInstance().getActiveAccount() != null ? UserCreateValue.getUserCreateValue() : ConfigStringReader.read();
            platform = UserUtil.getInstance().getActiveAccount() != null ? SecondaryConfigValue.getSecondaryConfigValue() : UserSecondaryValue.getUserSecondaryValue();
            secondary = UserUtil.getInstance().getActiveAccount() != null ? PrimaryConfigValue.getPrimaryConfigValue() : UserLevelValue.getUserLevelValue();
        } else if (mSymbolType == 1) {
            accountLong = UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : "";
            env = UserUtil.getInstance().getStockAccount() != null ? UserAccountCreateValue.getUserAccountCreateValue() : ConfigStringAccessor.getConfigString();
            platform = String.valueOf(UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getPlatform() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform());
            secondary = String.valueOf(UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroupName() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup());
        }

        // A cache hit reprices the item and redraws its row at once; a miss starts a fetch, and
        // the item is repriced in the fetch callback with whatever ticker is cached by then.
        SymbolDetailEntity symbolDetailEntity = ConfigUtil.getInstance().loadSymbolDetail(accountLong, item.getSymbol(), env, platform, secondary);
        if (symbolDetailEntity != null) {
            // 设置盈亏等
            item.updateProfitFromQuote(tickerEntity, symbolDetailEntity);
            notifyRecyclerItemChanged(item);
        } else {
            // 还没有缓存交易品种详情
            requestSymbolDetail(item);
        }
    }

    /**
     * 请求交易品种详情，获取点差
     */
    public void requestSymbolDetail(HoldEntity item) {
        String accountLong;
        String env;
        String platform;
        String secondary;

        if (mSymbolType == 0) {
            accountLong = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : "";
            env = UserUtil.getInstance().getActiveAccount() != null ? UserCreateValue.getUserCreateValue() : ConfigStringReader.read();
            platform = UserUtil.getInstance().getActiveAccount() != null ? SecondaryConfigValue.getSecondaryConfigValue() : UserSecondaryValue.getUserSecondaryValue();
            secondary = UserUtil.getInstance().getActiveAccount() != null ? PrimaryConfigValue.getPrimaryConfigValue() : UserLevelValue.getUserLevelValue();
        } else if (mSymbolType == 1) {
            accountLong = UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : "";
            env = UserUtil.getInstance().getStockAccount() != null ? UserAccountCreateValue.getUserAccountCreateValue() : ConfigStringAccessor.getConfigString();
            platform = String.valueOf(UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getPlatform() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform());
            secondary = String.valueOf(UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroupName() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup());
        } else {
            accountLong = "";
            env = "";
            platform = "";
            secondary = "";
        }
        // The in-flight key joins symbol, env, platform and group with underscores, so symbol X
        // with env E, platform P and group G gives "X_E_P_G"; the account id is not part of it. A
        // key already in flight makes the call return, so a burst of quotes for one symbol
        // triggers one request.
        String requestKey = item.getSymbol() + "_" + env + "_" + platform + "_" + secondary;
        if (mRequestSymbolList == null) {
            mRequestSymbolList = new ArrayList<>();
        }
        if (mRequestSymbolList.contains(requestKey)) {
            return;
        }
        mRequestSymbolList.add(requestKey);

        TradingPairDetailApi api = new TradingPairDetailApi();
        api.setAccountId(accountLong);
        api.setEnv(env);
        api.setPlatform(platform);
        api.setGroup(secondary);
        api.setSymbol(item.getSymbol());
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {
                    // The empty onStart keeps this background fetch from showing the base loading
                    // UI, and the empty onFail likewise skips the base failure handling.
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<SymbolDetailEntity> result) {
                        // The detail is cached under the same five values calcHoldItemProfit
                        // reads, so later quotes for the symbol take the cache path; the item is
                        // then repriced with the latest cached ticker.
                        if (result.getData() != null) {
                            ConfigUtil.getInstance().cacheSymbolDetail(result.getData(), accountLong, item.getSymbol(), env, platform, secondary);
                            SymbolDetailEntity symbolDetailEntity = result.getData();
                            TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(item.getSymbol());
                            item.updateProfitFromQuote(tickerEntity, symbolDetailEntity);
                            if (mAdapter != null){
                                notifyRecyclerItemChanged(item);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onEnd(Call call) {
                        // onEnd runs after both success and failure, so removing the key here lets
                        // a later quote retry a failed fetch.
                        if (mRequestSymbolList != null){
                            mRequestSymbolList.remove(requestKey);
                        }
                    }
                });
    }

    /**
     * Redraws one row only when it is on screen, finding it with indexOf and so with HoldEntity
     * equality; rows off screen hold the same updated object and show fresh values when they are
     * next bound.
     */
    public void notifyRecyclerItemChanged(HoldEntity newItem) {
        if (mClosePositionRecycler == null || mClosePositionRecycler.getLayoutManager() == null || mAdapter == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mClosePositionRecycler.getLayoutManager();
        int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
        int indexInAdapter = mAdapter.getData().indexOf(newItem);
        if (indexInAdapter >= 0 && indexInAdapter >= firstVisiblePos && indexInAdapter <= lastVisiblePos) {
            mAdapter.setData(indexInAdapter, newItem);
        }
    }

    // 处理持仓品种列表：对请求到的 symbols 去重
    private void dealSymbolList() {
        // 去重+全部
        List<String> tempSymbolList = new java.util.ArrayList<>();
        // Options keep order of first appearance after the "all" label, so positions on A, B, A
        // give [all, A, B].
        tempSymbolList.add(getResources().getString(R.string.all));
        for (HoldEntity item : mAllHoldList) {
            if (!tempSymbolList.contains(item.getSymbol())) {
                tempSymbolList.add(item.getSymbol());
            }
        }
        // A chosen symbol that no longer has any positions falls back to "all".
        if (!TextUtils.isEmpty(mCurrentSymbol) && !tempSymbolList.contains(mCurrentSymbol)) {
            mCurrentSymbol = getResources().getString(R.string.all);
        }
        mSymbolList = tempSymbolList;
        updateFilterChips();
    }

    /**
     * Each chip shows its generic title while its filter is "all" and the chosen option's label
     * otherwise.
     */
    private void updateFilterChips() {
        // Direction
        if (mCurrentDirectionType == DIRECTION_TYPE_ALL) {
            mChipDirection.setText(R.string.direction);
        } else {
            String label = getFilterName(mDirectionList, mCurrentDirectionType);
            mChipDirection.setText(label);
        }
        // PL
        if (mCurrentProfitLossType == PROFIT_LOSS_TYPE_ALL) {
            mChipPl.setText(R.string.position_profit_loss);
        } else {
            String label = getFilterName(mProfitLossList, mCurrentProfitLossType);
            mChipPl.setText(label);
        }
        // Symbol
        if (getResources().getString(R.string.all).equals(mCurrentSymbol)) {
            mChipSymbol.setText(R.string.quotes_header_type);
        } else {
            mChipSymbol.setText(mCurrentSymbol);
        }
    }

    /**
     * Returns the label whose value matches, or an empty string when none does; the parameter
     * shadows the field, and the profit/loss list is passed through it too.
     */
    private String getFilterName(List<FilterTabEntity> mDirectionList, int direction) {
        for (FilterTabEntity item : mDirectionList) {
            if (item.getValue() == direction) {
                return item.getLabel();
            }
        }
        return "";
    }

    /**
     * 检测 全选/全不选 按钮的状态
     */
    private void checkAllSelectBtnState() {
        // The label becomes R.string.select_none only when the list is non-empty and every row is
        // selected, and R.string.all_selected otherwise; onClick and the close confirmation read
        // this text back as the select-all state.
        boolean isAll = false;
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() != 0) {
            isAll = true;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (!mAdapter.getData().get(i).isSelected()) {
                    isAll = false;
                    break;
                }
            }
        }
        if (isAll) {
            mIvSelectAll.setText(R.string.select_none);
        } else {
            mIvSelectAll.setText(R.string.all_selected);
        }
    }

    /**
     * 检测 平仓 按钮的状态
     */
    private void checkCloseBtnState() {
        // The close button is enabled only when the footer checkbox is checked and at least one
        // row of the filtered list is selected.
        boolean isChecked = false;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isSelected()) {
                isChecked = true;
                break;
            }
        }
        mBitchCloseBtn.setEnabled(mItemCheckbox.isChecked() && isChecked);
    }

    /**
     * Timer.cancel stops future ticks, but a refresh already posted to the UI thread can still run
     * once.
     */
    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mIvBack) {
            finish();
        } else if (view == mChipDirection) {
            showDirectionFilter();
        } else if (view == mChipPl) {
            showProfitLossFilter();
        } else if (view == mChipSymbol) {
            showSymbolFilter();
        } else if (view == mIvSelectAll) {
            // The action depends on the current label: R.string.all_selected selects every row and
            // any other text clears them all. Rows are notified one by one, and
            // calcTotalSelectedProfit then recomputes the counter set here.
            if (mAdapter != null && mAdapter.getData() != null && !mAdapter.getData().isEmpty()) {
                for (HoldEntity item : mAdapter.getData()) {
                    item.setSelected(mIvSelectAll.getText().equals(getString(R.string.all_selected)));
                    mAdapter.notifyItemChanged(mAdapter.getData().indexOf(item));
                }
                mSelectedCountValue.setText(mIvSelectAll.getText().equals(getString(R.string.all_selected)) ? String.valueOf(mAdapter.getData().size()) : "0");
            }
            calcTotalSelectedProfit();
            checkCloseBtnState();
            checkAllSelectBtnState();
        } else if (view == mBitchCloseBtn) {
            // 开始批量平仓：弹窗确认，然后全平或选中平
            List<HoldEntity> selectedHolds = new java.util.ArrayList<>();
            // Only selected rows of the filtered list are collected, so hidden positions are never
            // closed through this path.
            if (mAdapter != null && mAdapter.getData() != null && !mAdapter.getData().isEmpty()) {
                for (HoldEntity item : mAdapter.getData()) {
                    if (item.isSelected()) {
                        selectedHolds.add(item);
                    }
                }
            }
            if (selectedHolds.isEmpty()) {
                toast(R.string.please_select_hold_position);
                return;
            }
            // More than 20 selected positions are refused with a tip dialog and nothing is sent.
            if (selectedHolds.size() > 20){
                MessageDialog.Builder builder = new MessageDialog.Builder(this);
                builder.mTitleView.setText(getString(R.string.tips));
                builder.setConfirm(null);
                builder.mMessageView.setText(getString(R.string.no_more_than_20));
                builder.mListener = new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                };
                builder.create().show();
                return;
            }
            MessageDialog.Builder builder = new MessageDialog.Builder(this);
            builder.mTitleView.setText(getString(R.string.close_all));
            builder.mMessageView.setText(getString(R.string.close_all_tips, ""));
            builder.mListener = new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    // closeAll is true only when every filter is "all" and the label shows
                    // R.string.select_none, meaning every listed position is selected; since the
                    // 20 limit is checked first, this path is reached only with 20 or fewer listed
                    // positions. selectedHolds is captured when the button is pressed, not when
                    // the dialog is confirmed.
                    doCloseAllHold(mCurrentDirectionType == DIRECTION_TYPE_ALL && mCurrentProfitLossType == PROFIT_LOSS_TYPE_ALL
                            && getResources().getString(R.string.all).equals(mCurrentSymbol) && mIvSelectAll.getText().toString().equals(getString(R.string.select_none)), selectedHolds);
                }
            };
            builder.create().show();
        }
    }

    /**
     * 请求批量平仓
     *
     * @param closeAll 是否全部平仓
     */
    public void doCloseAllHold(boolean closeAll, List<HoldEntity> selectedHolds) {
        // Nothing is sent when the list is empty, or when a partial close comes without a list.
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0 || (!closeAll && selectedHolds == null)) {
            return;
        }
        List<CloseAllApi.RequestBodyParam> params = new java.util.ArrayList<>();
        if (!closeAll) {
            // Each selected position becomes one entry, with lots, open price, symbol, cmd and
            // ticket copied from the row.
            for (HoldEntity item : selectedHolds) {
                CloseAllApi.RequestBodyParam param = new CloseAllApi.RequestBodyParam();
                // Each ticket carries the login for the current symbol type. The request itself
                // takes env, platform and login from the account of the current symbol type.
                param.setLogin(String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong()));
                param.setLots(item.getLots());
                param.setPrice(item.getOpenPrice());
                param.setSymbol(item.getSymbol());
                param.setType(item.getCmd());
                param.setTicket(item.getTicket());
                params.add(param);
            }
        }
        // mAllHoldClosing pauses quote-driven repricing during the request; the application's
        // pushEnabled flag is set here and cleared 1000 ms after the request ends.
        mAllHoldClosing = true;
        AppApplication.getsInstance().pushEnabled = true;
        CloseAllApi api = new CloseAllApi();
        // For symbol type 1 env, platform and login come from the accessors; for any other type
        // they come from the active account's trade server, platform and login.
        api.setEnv(mSymbolType == 1 ? UserAccountCreateValue.getUserAccountCreateValue() : UserUtil.getInstance().getActiveAccount().getTradeServer());
        api.setPlatform(mSymbolType == 1 ? UserProfileIntAccessor.getProfileInt() : UserUtil.getInstance().getActiveAccount().getPlatform());
        api.setLogin(String.valueOf(mSymbolType == 1 ? UserProfileLongAccessor.getProfileLong() : UserUtil.getInstance().getActiveAccount().getLogin()));
        EasyHttp.post(this)
                .api(api)
                .json(closeAll ? "" : GsonFactory.getSingletonGson().toJson(params))
                .request(new HttpCallback<HttpData<CloseAllApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CloseAllApi.Bean> result) {
                        // A response without data is reported as a plain success.
                        if (result == null || result.getData() == null) {
                            TopTipsUtils.showSuccess(getContext(), getString(R.string.close_success), null);
                        } else {
                            // 1. 安全获取并判空列表
                            if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                                List<String> closeSuccessTickets = result.getData().getCloseSuccessTickets();
                                if (closeSuccessTickets != null && !closeSuccessTickets.isEmpty()) {
                                    // Tickets reported as closed are put in a set and their rows
                                    // removed from the adapter's list; mAllHoldList is left as it
                                    // is and is replaced on the next load.
                                    Set<String> closeSuccessTicketSet = new HashSet<>(closeSuccessTickets);
                                    try {
                                        // 移除已平仓成功的持仓
                                        mAdapter.getData().removeIf(holdEntity ->
                                                closeSuccessTicketSet.contains(holdEntity.getTicket())
                                        );
                                        // 刷新 UI
                                        mAdapter.notifyDataSetChanged();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // 2. 根据平仓结果提示
                            if (result.getData().getCloseFailNum() == 0) {
                                TopTipsUtils.showSuccess(getContext(), getString(R.string.close_all_success), null);
                            } else if (result.getData().getCloseSuccessNum() > 0) {
                                TopTipsUtils.showSuccess(getContext(), getString(R.string.close_success_close_fail, result.getData().getCloseSuccessNum()), null);
                            } else {
                                TopTipsUtils.showSuccess(getContext(), getString(R.string.close_all_fail), null);
                            }
                        }
                        // TradeEvent is posted to EventBus subscribers after every successful
                        // response, including one without data.
                        EventBus.getDefault().post(new TradeEvent());
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        mAllHoldClosing = false;
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppApplication.getsInstance().pushEnabled = false;
                            }
                        }, 1000);
                    }
                });
    }

    private void showDirectionFilter() {
        List<String> options = new java.util.ArrayList<>();
        // The popup opens on the row whose value equals the current filter, defaulting to index 0.
        int shouldClickIndex = DIRECTION_TYPE_ALL;
        for (int i = 0; i < mDirectionList.size(); i++) {
            options.add(mDirectionList.get(i).getLabel());
            if (mDirectionList.get(i).getValue() == mCurrentDirectionType) {
                shouldClickIndex = i;
            }
        }
        showFilterPopup(options, shouldClickIndex, new FilterOptionBottomPopup.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position) {
                // Choosing an option re-arms select-all, so the newly filtered view starts fully
                // selected.
                mCurrentDirectionType = mDirectionList.get(position).getValue();
                mSelectAllOnLoad = true;
                updateFilterChips();
                dealWithHoldList();
            }
        });
    }

    private void showProfitLossFilter() {
        List<String> options = new java.util.ArrayList<>();
        int shouldClickIndex = PROFIT_LOSS_TYPE_ALL;
        for (int i = 0; i < mProfitLossList.size(); i++) {
            options.add(mProfitLossList.get(i).getLabel());
            if (mProfitLossList.get(i).getValue() == mCurrentProfitLossType) {
                shouldClickIndex = i;
            }
        }
        showFilterPopup(options, shouldClickIndex, new FilterOptionBottomPopup.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position) {
                mCurrentProfitLossType = mProfitLossList.get(position).getValue();
                mSelectAllOnLoad = true;
                updateFilterChips();
                dealWithHoldList();
            }
        });
    }

    private void showSymbolFilter() {
        if (mSymbolList == null || mSymbolList.isEmpty()) {
            return;
        }
        // indexOf returns -1 when the current symbol is missing, and max clamps it to the "all"
        // row at index 0.
        int selectedIndex = Math.max(0, mSymbolList.indexOf(mCurrentSymbol));
        // The popup gets its own copy of the options, and the listener reads the entry from
        // that same copy.
        final List<String> options = new java.util.ArrayList<>(mSymbolList);
        // mSymbolList is replaced on each two-second reload, which can happen while this popup is
        // open.
        showFilterPopup(options, selectedIndex, new FilterOptionBottomPopup.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position) {
                mCurrentSymbol = options.get(position);
                mSelectAllOnLoad = true;
                updateFilterChips();
                dealWithHoldList();
            }
        });
    }

    /**
     * All three filters share one bottom-sheet setup: slide up from the bottom, dismiss on outside
     * touch, and pass touches through.
     */
    private void showFilterPopup(java.util.List<String> options, int selectedIndex, FilterOptionBottomPopup.OnOptionSelectedListener listener) {
        // 统一配置：底部弹出
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupInfo.isTouchThrough = true;
        FilterOptionBottomPopup popup = new FilterOptionBottomPopup(getContext(), options, selectedIndex, listener);
        // The builder only supplies the configured PopupInfo; the popup itself is constructed and
        // shown directly.
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    @Override
    public void onQuotesData(java.util.List<TickerEntity> data) {
        // Called with a batch of tickers while registered between onResume and onPause; each
        // ticker is applied on its own.
        for (TickerEntity item : data) {
            // 更新持仓数据
            updateTicker(item);
        }
    }

    public void updateTicker(TickerEntity item) {
        // 根据收到的行情，遍历查找对应品种的持仓数据，重新计算盈亏
        if (item == null || mAdapter == null || mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
            return;
        }
        // During a batch close, quotes are dropped, not queued. Only rows in the filtered adapter
        // list are repriced; hidden positions are repriced on the next dealWithHoldList.
        if (!mAllHoldClosing) {
            // 没有正在批量平仓时，才更新现存数据列表
            for (HoldEntity holdEntity : mAdapter.getData()) {
                // The symbol match here is case-sensitive, unlike the symbol filter.
                if (holdEntity.getSymbol().equals(item.getSymbol())) {
                    calcHoldItemProfit(holdEntity, item);
                }
            }
        }
    }

    /**
     * Pairs a filter's visible label with its constant; as an inner class each instance keeps a
     * reference to the activity.
     */
    public class FilterTabEntity {
        public String label;
        public int value;

        public FilterTabEntity(String label, int value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Binds one position row per HoldEntity; as an inner class it reads mSymbolType and mAdapter
     * from the activity.
     */
    public class PositionAdapter extends BaseQuickAdapter<HoldEntity, BaseViewHolder> {
        public PositionAdapter(@Nullable List<HoldEntity> data) {
            super(R.layout.cpt_item_position_close, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, HoldEntity item) {
            // 填充数据到布局
            helper.setText(R.id.item_position_symbol, item.getSymbol());
            // The number label prefers positionId and falls back to the ticket when positionId is
            // empty, prefixed with "#".
            helper.setText(R.id.item_ticket, "#" + (TextUtils.isEmpty(item.getPositionId()) ? item.getTicket() : item.getPositionId()));

            ShapeTextView shapeTextView = helper.getView(R.id.item_direction);
            // An even cmd gets the buy text colour, tint and label, and an odd cmd gets the sell
            // ones.
            shapeTextView.setTextColor(item.getCmd() % 2 == 0 ? UpDownColorUtil.getBuyColor(mContext) : UpDownColorUtil.getSellColor(mContext));
            ShapeDrawableBuilder shapeDrawableBuilder = shapeTextView.getShapeDrawableBuilder();
            shapeDrawableBuilder.setSolidColor(item.getCmd() % 2 == 0 ? UpDownColorUtil.getBuyTransColor(mContext) : UpDownColorUtil.getSellTransColor(mContext));
            // Clearing the gradient leaves the solid tint as the background that is drawn.
            shapeDrawableBuilder.setSolidGradientColors(null);
            shapeDrawableBuilder.intoBackground();
            helper.setText(R.id.item_direction, item.getCmd() % 2 == 0 ? mContext.getResources().getString(R.string.buy) : mContext.getResources().getString(R.string.sell));

            // Profit
            helper.setTextColor(R.id.item_profit_loss, ConfigUtil.getInstance().getChangeColorByValue(item.getProfit()));
            // The row shows getProfit, coloured by ConfigUtil from that value, while the footer
            // total and the profit filter use getProfitCalcNet.
            helper.setText(R.id.item_profit_loss, FormatUtil.wrapLtr(FormatUtil.formatBalance(item.getProfit())));


            // 交易量
            // 成本
            // 现价
            SymbolEntity symbolEntity = ConfigUtil.getInstance().findSymbol(item.getSymbol());
            // With a known symbol, lots round half-up to 2 decimals and prices to the symbol's
            // digits, so lots 0.125 shows "0.13" and a price of 1.234567 with 5 digits shows
            // "1.23457"; values that fail to parse fall back to FormatUtil, and an empty current
            // price shows "--".
            if (symbolEntity != null) {
                int digits = symbolEntity.getDigits();
                try {
                    String lots = new BigDecimal(item.getLots()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                    helper.setText(R.id.item_amount, lots);
                    helper.setText(R.id.item_cost, new BigDecimal(item.getOpenPrice()).setScale(digits, BigDecimal.ROUND_HALF_UP).toPlainString());
                    helper.setText(R.id.item_current_price, TextUtils.isEmpty(item.getCurrentPrice()) ? "--" : new BigDecimal(item.getCurrentPrice()).setScale(digits, BigDecimal.ROUND_HALF_UP).toPlainString());
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.item_amount, FormatUtil.formatBalance(item.getLots()));
                    helper.setText(R.id.item_cost, FormatUtil.removeTrailingZeros(item.getOpenPrice()));
                    helper.setText(R.id.item_current_price, TextUtils.isEmpty(item.getCurrentPrice()) ? "--" : FormatUtil.removeTrailingZeros(item.getCurrentPrice()));
                }
            } else {
                // Without a known symbol, values go through FormatUtil with no fixed digits.
                helper.setText(R.id.item_amount, FormatUtil.formatBalance(item.getLots()));
                helper.setText(R.id.item_cost, FormatUtil.removeTrailingZeros(item.getOpenPrice()));
                helper.setText(R.id.item_current_price, TextUtils.isEmpty(item.getCurrentPrice()) ? "--" : FormatUtil.removeTrailingZeros(item.getCurrentPrice()));
            }

            // Visibility of the direction tag depends only on whether mSymbolType is 0.
            helper.setGone(R.id.item_direction, mSymbolType == 0);
            // 选中初始化
            CompoundButton checkBox = helper.getView(R.id.item_checkbox);
            // The tag carries the bound item, so the listener acts on the row's current data after
            // its view is recycled.
            checkBox.setTag(item);
            // 先移除监听，避免初始化触发
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isSelected());
            // Checking a row updates its flag, recomputes totals, counters and buttons, and
            // rebinds that row; the rebind clears the listener before setChecked, so it does not
            // fire again.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
                    HoldEntity data = (HoldEntity) buttonView.getTag();
                    if (data != null) {
                        data.setSelected(isChecked);
                        calcTotalSelectedProfit();
                        int position = mAdapter.getData().indexOf(data);
                        if (position >= 0 && position < mAdapter.getItemCount()) {
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }
            });
        }
    }

}
