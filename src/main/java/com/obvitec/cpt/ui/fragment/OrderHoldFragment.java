/*
 * Shows the account's open positions (holds) for one symbol group: 0 loads forex and CFD symbols,
 * 1 loads US and HK stocks. requestHoldList fetches the list and fills in current price and profit
 * from cached quotes. It then filters by the chosen open-time range on the client, shows the
 * result and sums profit and lots into the header. While the fragment is resumed, a Timer repeats
 * a silent reload every 2 seconds, and the public updateTicker recomputes profits from pushed
 * quotes. Item buttons fetch symbol detail first, because the stop-profit/loss and close popups
 * need it; those popups send modify or close requests and then reload. Symbol details are cached
 * through ConfigUtil, and a missing one triggers a background fetch (type 4) that is de-duplicated
 * by a key list.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.BaseRequest;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.HoldEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.TradeEvent;
import com.obvitec.cpt.http.cptapi.ConfigIntReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.HistoryTradeSymbolApi;
import com.obvitec.cpt.http.cptapi.HoldListApi;
import com.obvitec.cpt.http.cptapi.OrderModifyApi;
import com.obvitec.cpt.http.cptapi.TradeCloseApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.UserIntReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.OrderListData;
import com.obvitec.cpt.ui.activity.AccountCurrencyAccessor;
import com.obvitec.cpt.ui.activity.ConfigIntAccessor;
import com.obvitec.cpt.ui.activity.ConfigStringAccessor;
import com.obvitec.cpt.ui.activity.OrderListActivity;
import com.obvitec.cpt.ui.activity.PrimaryConfigValue;
import com.obvitec.cpt.ui.activity.SecondaryConfigValue;
import com.obvitec.cpt.ui.activity.TradeTrackValue;
import com.obvitec.cpt.ui.activity.UserAccountHolder;
import com.obvitec.cpt.ui.activity.UserAccountLongAccessor;
import com.obvitec.cpt.ui.activity.UserAccountLongStringAccessor;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.activity.UserAccountStringAccessor;
import com.obvitec.cpt.ui.activity.UserLevelValue;
import com.obvitec.cpt.ui.activity.UserProfileIntAccessor;
import com.obvitec.cpt.ui.activity.UserProfileLongAccessor;
import com.obvitec.cpt.ui.activity.UserSecondaryValue;
import com.obvitec.cpt.ui.adapter.HoldVAdapter;
import com.obvitec.cpt.ui.popup.CloseHoldBottomPopup;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.DateRangePickerBottomPopup;
import com.obvitec.cpt.ui.popup.SelectSymbolBottomPopup;
import com.obvitec.cpt.ui.popup.StopProfitLossBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.TopTipsUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Typed to OrderListActivity through AppFragment. All network callbacks and view updates below run
 * on the UI thread, so the fields need no locking.
 */
public class OrderHoldFragment extends AppFragment<OrderListActivity> {
    // Views
    private TextView mProfitTotalText;
    /**
     * Shows the account currency, or "USD" when there is no active account; set once in initData.
     */
    private TextView mProfitTotalUnitText;
    /**
     * Hidden whenever the shown hold list is empty or cannot be loaded, together with the lots
     * header.
     */
    private ShapeLinearLayout mProfitTotalHeaderLayout;
    private TextView mLotsTotalText;
    private TextView mLotsTotalUnitText;
    private ShapeLinearLayout mLotsTotalHeaderLayout;

    /**
     * Tapping it opens the symbol picker built from mTradeSymbols.
     */
    private ShapeLinearLayout mSymbolFilter;
    private DrawableTextView mSymbolText;
    /**
     * Tapping it opens the date-range picker, which feeds setTimeRange.
     */
    private ShapeLinearLayout mOpenTimeFilter;
    private DrawableTextView mOpenTimeText;
    /**
     * Pull-to-refresh only; load-more is turned off because the whole hold list comes back in one
     * response.
     */
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mOrderRecycler;
    /**
     * Tapping it opens the sort sheet that changes mSortType.
     */
    private ImageView mSortFilter;

    // Data Members
    private int mSymbolType;
    /**
     * The holds currently shown. Its data is the source for updateTicker, the totals and the
     * expanded-state carry-over in requestHoldList.
     */
    private HoldVAdapter mAdapter;
    /**
     * Non-null only while polling. autoRefreshListData creates it and clearTimer cancels it, so at
     * most one timer runs at a time.
     */
    private Timer mRefreshTimer;
    
    // Sort type, matching the values offered in the sort dialog (2 by default)
    private int mSortType = 2;
    
    // Available trading pairs list
    private List<SymbolEntity> mAllTradeSymbols;
    /**
     * The symbols from mAllTradeSymbols that the history API reports for this account, in
     * mAllTradeSymbols order. The symbol picker offers only these.
     */
    private List<SymbolEntity> mTradeSymbols;
    /**
     * Null means no symbol filter. It is sent as the list request's symbol, so the server does the
     * symbol filtering.
     */
    private SymbolEntity mCurrentSymbol;
    
    /**
     * Kept so a successful close, or a "hold not found" answer, can dismiss the popup that started
     * it.
     */
    private BasePopupView mCloseHoldBottomPopup;
    /**
     * Kept so a successful modify can dismiss the popup.
     */
    private BasePopupView mModifyStopProfitLossBottomPopup;

    /**
     * Keys of background (type 4) symbol-detail requests still in flight. A key is added before
     * the request and removed in onEnd, so a failed lookup can be retried on a later tick.
     */
    private List<String> mRequestSymbolList;

    /**
     * Range strings in "yyyy-MM-dd HH:mm:ss" form, set only through setTimeRange. While either is
     * empty, requestHoldList applies no time filter.
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * The symbol group travels in the arguments Bundle so it survives fragment re-creation;
     * initView reads it back under the same "symbolType" key.
     */
    public static OrderHoldFragment newInstance(int symbolType) {
        Bundle args = new Bundle();
        args.putInt("symbolType", symbolType);

        OrderHoldFragment fragment = new OrderHoldFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The view ids looked up in initView must exist in this layout.
        return R.layout.cpt_fragment_order_hold;
    }

    @Override
    public void initView() {
        // Relies on newInstance having set the arguments; a fragment built another way gets a null
        // Bundle here.
        mSymbolType = getArguments().getInt("symbolType");
        mProfitTotalText = findViewById(R.id.profit_total_value);
        mProfitTotalUnitText = findViewById(R.id.profit_total_unit);
        mProfitTotalHeaderLayout = findViewById(R.id.total_profit_header);
        
        mLotsTotalText = findViewById(R.id.lots_total_value);
        mLotsTotalUnitText = findViewById(R.id.lots_total_unit);
        mLotsTotalHeaderLayout = findViewById(R.id.total_lots_header);
        
        mSymbolFilter = findViewById(R.id.symbol_filter);
        mSymbolText = findViewById(R.id.symbol_text);
        mOpenTimeFilter = findViewById(R.id.open_time_filter);
        mOpenTimeText = findViewById(R.id.open_time_text);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mOrderRecycler = findViewById(R.id.order_recycler);
        mSortFilter = findViewById(R.id.sort_filter);

        // A manual pull reloads with isAuto false, so the normal start, end and failure handling
        // of the HTTP callback is shown.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestHoldList(false);
            }
        });

        // Starts with no data; the first load fills it through setNewData.
        mAdapter = new HoldVAdapter(mSymbolType, null);
        mOrderRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderRecycler.setAdapter(mAdapter);
        
        // The full-screen empty layout appears whenever setNewData receives null or an empty list.
        mAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty_fullscreen, mOrderRecycler);

        setOnClickListener(mSymbolFilter, mOpenTimeFilter, mSortFilter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each button maps to a type code for requestSymbolDetail: 1 opens the
                // stop-profit/loss popup, 2 a partial close, 3 a close-all. The popup opens only
                // after the detail request succeeds.
                if (view.getId() == R.id.item_stop_pl_button) {
                    requestSymbolDetail(1, mAdapter.getItem(position));
                } else if (view.getId() == R.id.item_close_part) {
                    requestSymbolDetail(2, mAdapter.getItem(position));
                } else if (view.getId() == R.id.item_close_all) {
                    requestSymbolDetail(3, mAdapter.getItem(position));
                }
            }
        });

        // Polling rewrites single items with setData every 2 seconds. Turning off change
        // animations makes those rows redraw in place instead of cross-fading.
        if (mOrderRecycler.getItemAnimator() != null && mOrderRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mOrderRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // First load is silent (isAuto true); onResume triggers another silent load right after.
        requestHoldList(true);
    }

    @Override
    public void initData() {
        // Both lists are created here before the history request starts; its callback reads
        // mAllTradeSymbols and appends to mTradeSymbols.
        mAllTradeSymbols = new ArrayList<>();
        mTradeSymbols = new ArrayList<>();
        
        // Any symbol type other than 0 or 1 leaves mAllTradeSymbols empty, so the symbol picker
        // would have nothing to offer.
        if (mSymbolType == 0) {
            mAllTradeSymbols.addAll(ConfigUtil.getInstance().getForexSymbols());
            mAllTradeSymbols.addAll(ConfigUtil.getInstance().getCfdSymbols());
        } else if (mSymbolType == 1) {
            mAllTradeSymbols.addAll(ConfigUtil.getInstance().getUsSymbols());
            mAllTradeSymbols.addAll(ConfigUtil.getInstance().getHkSymbols());
        }
        
        // Fetch history symbol list for the drop-down list
        getHistoryTradeSymbols();


        // Totals start at zero with the headers hidden; a non-empty load shows the headers again.
        // The unit checks the active account even for symbol type 1.
        mProfitTotalText.setText("0");
        mProfitTotalUnitText.setText(UserUtil.getInstance().getActiveAccount() != null ? AccountCurrencyAccessor.getCurrency() : "USD");
        mProfitTotalHeaderLayout.setVisibility(View.GONE);

        mLotsTotalText.setText("0");
        mLotsTotalHeaderLayout.setVisibility(View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Views are compared by identity because setOnClickListener in initView registered exactly
        // these three.
        if (v == mSymbolFilter) {
            showSysbolSelectPopupDialog();
        } else if (v == mOpenTimeFilter) {
            showTimeRangePopupDialog();
        } else if (v == mSortFilter) {
            showSortPopupDialog();
        }
        // Reports the click to the Sensors analytics SDK, after the matching action has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer here stops polling for good, so no task calls back into a destroyed
        // fragment.
        super.onDestroy();
        clearTimer();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        // Stops polling while the fragment is not visible; onResume restarts it.
        super.onPause();
        clearTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An immediate silent load, so the list is fresh before the first timer tick 2 seconds
        // later.
        requestHoldList(true);
        // Start scheduled polling every 2 seconds
        autoRefreshListData();
    }

    /**
     * clearTimer runs first, so repeated calls replace the old timer instead of stacking a second
     * one. The isResumed guard prevents starting a timer while paused, when nothing would cancel
     * it until the next onPause.
     */
    private void autoRefreshListData() {
        clearTimer();
        if (!isResumed() || mOrderRecycler == null || mAdapter == null) {
            return;
        }
        mRefreshTimer = new Timer();

        // TimerTask.run executes on the Timer's own background thread. The request is posted to
        // the UI thread because it touches views and the adapter. The first run is after 2000 ms,
        // then every 2000 ms.
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mOrderRecycler == null || mAdapter == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestHoldList(true);
                    }
                });
            }
        }, 2000, 2000);
    }

    /**
     * Redraws the list after the rise and fall colors have changed
     */
    public void onUpDownColorChanged() {
        // Rebinds every row so the adapter picks up the new rise and fall colours; it does not
        // fetch anything.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both bounds are required; if either is empty the call is ignored and the previous range
     * stays in force.
     */
    public void setTimeRange(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return;
        }
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        // The label keeps only the text before the first space of each bound. For example,
        // "yyyy-MM-dd 00:00:00" shows as "yyyy-MM-dd", giving "start ~ end".
        mOpenTimeText.setText(mStartTime.split(" ")[0] + " ~ " + mEndTime.split(" ")[0]);
        // A user-driven reload (isAuto false); the new range is applied on the client when the
        // response arrives.
        requestHoldList(false);
    }

    /**
     * Real-time quote update: recalculates the holds of the ticker's symbol and the totals
     *
     * @param tickerEntity : Quote entity
     */
    public void updateTicker(TickerEntity tickerEntity) {
        // Does nothing until a list with at least one hold has been shown.
        if (tickerEntity == null) {
            return;
        }
        if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
            return;
        }

        // Only holds whose symbol equals the ticker's symbol are recomputed. The loop calls
        // getSymbol on each item, so every hold is expected to carry a symbol.
        for (HoldEntity itemData : mAdapter.getData()) {
            // Recalculate profit of each hold of this symbol
            if (itemData.getSymbol().equals(tickerEntity.getSymbol())) {
                calcHoldItemProfit(itemData, tickerEntity);
            }
        }

        // Totals are summed over every shown hold, not just the updated ones, so the header always
        // matches the full list.
        BigDecimal allProfit = BigDecimal.ZERO;
        BigDecimal allLots = BigDecimal.ZERO;
        for (HoldEntity itemData : mAdapter.getData()) {
            try {
                allProfit = allProfit.add(itemData.getProfitCalc() == null ? BigDecimal.ZERO : itemData.getProfitCalc());
                // If the lots string cannot be parsed, BigDecimal throws and the catch skips only
                // that item's lots. The profit for that item was already added on the previous
                // line.
                allLots = allLots.add(itemData.getLots() == null ? BigDecimal.ZERO : new BigDecimal(itemData.getLots()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The colour comes from ConfigUtil based on the total's text, and the same formatting is
        // used in updateHoldSummary and requestHoldList.
        mProfitTotalText.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(allProfit.toPlainString()));
        mProfitTotalText.setText(FormatUtil.wrapLtr(FormatUtil.formatBalance(allProfit.toPlainString())));
        mLotsTotalText.setText(FormatUtil.formatBalance(allLots.toPlainString()));
    }

    /**
     * Calculate profit
     *
     * @param holdEntity : Holding position
     * @param tickerEntity : Quote entity
     */
    private void calcHoldItemProfit(HoldEntity holdEntity, TickerEntity tickerEntity) {
        // A null ticker leaves the hold's profit untouched. requestHoldList passes null for
        // symbols with no cached quote.
        if (holdEntity == null || tickerEntity == null) return;

        String accountName = "";
        String accountString = "";
        String secondary = "";
        String level = "";
        // With an account, its own name, env, platform and level are used. Without one, config
        // defaults are used and accountName stays "". These four values select the cached symbol
        // detail.
        if (mSymbolType == 0) {
            if (UserUtil.getInstance().getActiveAccount() != null) {
                accountName = UserAccountNameAccessor.getAccountName();
            }
            if (UserUtil.getInstance().getActiveAccount() == null) {
                accountString = ConfigStringReader.read();
            } else {
                accountString = UserAccountStringAccessor.getAccountString();
            }
            if (UserUtil.getInstance().getActiveAccount() == null) {
                secondary = SecondaryConfigValue.getSecondaryConfigValue();
            } else {
                secondary = UserSecondaryValue.getUserSecondaryValue();
            }
            if (UserUtil.getInstance().getActiveAccount() == null) {
                level = PrimaryConfigValue.getPrimaryConfigValue();
            } else {
                level = UserLevelValue.getUserLevelValue();
            }
        } else if (mSymbolType == 1) {
            // The stock branch reads the same four values from the stock account, or from the
            // default stock trade environment when there is none. Platform and group are turned
            // into strings.
            if (UserUtil.getInstance().getStockAccount() != null) {
                accountName = UserAccountHolder.getUserAccount();
            }
            if (UserUtil.getInstance().getStockAccount() == null) {
                accountString = ConfigStringAccessor.getConfigString();
            } else {
                accountString = UserAccountLongStringAccessor.getAccountLongString();
            }
            if (UserUtil.getInstance().getStockAccount() == null) {
                secondary = String.valueOf(ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform());
            } else {
                secondary = String.valueOf(UserUtil.getInstance().getStockAccount().getPlatform());
            }
            if (UserUtil.getInstance().getStockAccount() == null) {
                level = String.valueOf(ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup());
            } else {
                level = String.valueOf(UserUtil.getInstance().getStockAccount().getGroupName());
            }
        }

        // The arguments go in the same order that cacheSymbolDetail uses in requestSymbolDetail
        // (account name, symbol, env, platform, level), so a detail fetched there is found here
        // next time.
        SymbolDetailEntity symbolDetailEntity = ConfigUtil.getInstance().loadSymbolDetail(accountName, holdEntity.getSymbol(), accountString, secondary, level);
        if (symbolDetailEntity != null) {
            // If cache has symbol details information, calculate profit based on quote and symbol
            holdEntity.updateProfitFromQuote(tickerEntity, symbolDetailEntity);

            // By this point the hold's profit is already updated, so returning only skips the row
            // refresh.
            if (mAdapter == null) {
                return;
            }

            // setData at the item's own index redraws just that row. When called from
            // requestHoldList, the new records are not yet in the adapter, so this is skipped and
            // only the entity is updated before setNewData.
            if (mAdapter.getData().contains(holdEntity)) {
                mAdapter.setData(mAdapter.getData().indexOf(holdEntity), holdEntity);
            }
            return;
        }
        // Otherwise request to get symbol details
        requestSymbolDetail(4, holdEntity);
    }

    /**
     * Setting the field to null after cancel lets autoRefreshListData tell that no timer is
     * running.
     */
    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    /**
     * Close part or all of a position
     */
    private void closePartHold(HoldEntity holdEntity, String lots, boolean closeAll) {
        // The same three checks (logged in, then an account for the current symbol type) guard
        // both trading requests; each failure shows a toast and sends nothing.
        if (!UserUtil.getInstance().isLoggedIn()) {
            toast(R.string.userinfo_error);
            return;
        }

        if (mSymbolType == 0 && UserUtil.getInstance().getActiveAccount() == null) {
            toast(R.string.current_account_error);
            return;
        }

        if (mSymbolType == 1 && UserUtil.getInstance().getStockAccount() == null) {
            toast(R.string.current_account_error);
            return;
        }

        String closeLots = "";
        if (closeAll) {
            // A close-all sends the hold's full lots and ignores the lots argument.
            closeLots = holdEntity.getLots();
        } else {
            closeLots = lots;
        }
        // The open price is the fallback when no quote is cached for the symbol.
        String holdOpenPrice = holdEntity.getOpenPrice();
        String currPrice = holdOpenPrice;
        // Use the latest quote on the closing side when one is cached
        if (QuotesCacheUtil.getInstance().getLatestTicker(holdEntity.getSymbol()) != null) {
            TickerEntity latestTicker = QuotesCacheUtil.getInstance().getLatestTicker(holdEntity.getSymbol());
            // Even cmd values close at the bid and odd values at the ask, the same split
            // requestHoldList uses for current price. For example, cmd 0 uses the bid and cmd 1
            // the ask.
            currPrice = holdEntity.getCmd() % 2 == 0 ? latestTicker.getBid() : latestTicker.getAsk();
        }

        // The login id comes from the account matching the symbol type.
        String accountLong = String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong());

        TradeCloseApi api = new TradeCloseApi();
        api.setLogin(accountLong);
        api.setLots(closeLots);
        api.setPrice(currPrice);
        api.setSymbol(holdEntity.getSymbol());
        api.setType(holdEntity.getCmd());
        api.setTicket(holdEntity.getTicket());
        BaseRequest baseRequest = EasyHttp.post(this).api(api);
        baseRequest.request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                // On success the popup is dismissed and the list is reloaded with the normal
                // loading behaviour. A TradeEvent is posted on the default EventBus, and a success
                // tip is shown.
                if (mCloseHoldBottomPopup != null && mCloseHoldBottomPopup.isShow()) {
                    mCloseHoldBottomPopup.dismiss();
                }
                requestHoldList(false);
                EventBus.getDefault().post(new TradeEvent());
                TopTipsUtils.showSuccess(getContext(), getString(R.string.close_success), null);
            }

            @Override
            public void onFail(Exception e) {
                // The base handler still shows the failure. A "hold not found" answer also removes
                // the hold locally, so the user is not left looking at a position the server no
                // longer has.
                super.onFail(e);
                if (isHoldNotFoundError(e)) {
                    if (mCloseHoldBottomPopup != null && mCloseHoldBottomPopup.isShow()) {
                        mCloseHoldBottomPopup.dismiss();
                    }
                    removeHoldFromCurrentList(holdEntity);
                }
            }
        });
    }

    /**
     * True only for a ResultException whose data is an HttpData with code 100001. Any other
     * exception type or code counts as a normal failure.
     */
    private boolean isHoldNotFoundError(Exception e) {
        if (!(e instanceof ResultException)) {
            return false;
        }

        Object data = ((ResultException) e).getData();
        if (data instanceof HttpData && ((HttpData<?>) data).getCode() == 100001) {
            return true;
        }

        return false;
    }

    /**
     * Works on a copy of the adapter data and removes every entry with the same ticket. It walks
     * backwards so remove(i) never shifts an index still to be visited. A hold with a null ticket
     * changes nothing.
     */
    private void removeHoldFromCurrentList(HoldEntity holdEntity) {
        if (holdEntity == null || holdEntity.getTicket() == null || mAdapter == null) {
            return;
        }

        List<HoldEntity> currentList = new ArrayList<>(mAdapter.getData());
        for (int i = currentList.size() - 1; i >= 0; i--) {
            HoldEntity currentHold = currentList.get(i);
            if (currentHold != null && holdEntity.getTicket().equals(currentHold.getTicket())) {
                currentList.remove(i);
            }
        }
        // Replacing the data shows the empty view once the last hold is gone, and
        // updateHoldSummary then hides the headers.
        mAdapter.setNewData(currentList);
        updateHoldSummary(currentList);
    }

    /**
     * Null or empty input hides both headers and sets both totals to zero. Otherwise the totals
     * are re-summed the same way as in updateTicker.
     */
    private void updateHoldSummary(List<HoldEntity> holdList) {
        boolean hasHoldList = holdList != null && !holdList.isEmpty();
        mProfitTotalHeaderLayout.setVisibility(hasHoldList ? View.VISIBLE : View.GONE);
        mLotsTotalHeaderLayout.setVisibility(hasHoldList ? View.VISIBLE : View.GONE);

        BigDecimal totalProfit = BigDecimal.ZERO;
        BigDecimal totalLots = BigDecimal.ZERO;
        if (hasHoldList) {
            for (HoldEntity itemData : holdList) {
                try {
                    totalProfit = totalProfit.add(itemData.getProfitCalc() == null ? BigDecimal.ZERO : itemData.getProfitCalc());
                    // An unparsable lots string skips only that item's lots; its profit has
                    // already been added.
                    totalLots = totalLots.add(itemData.getLots() == null ? BigDecimal.ZERO : new BigDecimal(itemData.getLots()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        mProfitTotalText.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(totalProfit.toPlainString()));
        mProfitTotalText.setText(FormatUtil.wrapLtr(FormatUtil.formatBalance(totalProfit.toPlainString())));
        mLotsTotalText.setText(FormatUtil.formatBalance(totalLots.toPlainString()));
    }

    /**
     * Modify stop profit and stop loss
     */
    private void modifyStopProfitLoss(HoldEntity holdEntity, String stopProfitValue, String stopLossValue) {
        // Same login and account checks as closePartHold, made before any tracking or request.
        if (!UserUtil.getInstance().isLoggedIn()) {
            toast(R.string.userinfo_error);
            return;
        }

        if (mSymbolType == 0 && UserUtil.getInstance().getActiveAccount() == null) {
            toast(R.string.current_account_error);
            return;
        }

        if (mSymbolType == 1 && UserUtil.getInstance().getStockAccount() == null) {
            toast(R.string.current_account_error);
            return;
        }

        // Sensors data
        SymbolEntity symbolEntity = ConfigUtil.getInstance().findSymbol(holdEntity.getSymbol());
        // Sends an analytics event before the request. The account id comes from the active
        // account for type 0 and the stock account for type 1. Current price is rounded to 2
        // decimals half-up, so "1.2350" becomes "1.24". The mode is "Demo" or "Live" depending on
        // simulate mode.
        SensorsDataUtils.trackTradeOperationEvent(
                mSymbolType == 0 ? UserUtil.getInstance().getActiveAccount().getId() : UserUtil.getInstance().getStockAccount().getId(),
                TradeTrackValue.getValue(),
                UserUtil.getInstance().getUserInfo().getUserName(),
                ConfigUtil.getInstance().isSimulateMode() ? "Demo" : "Live",
                holdEntity.getTicket(),
                symbolEntity == null ? null : symbolEntity.getCategoryName(),
                holdEntity.getSymbol(),
                holdEntity.getOpenTime(),
                holdEntity.getOpenPrice(),
                UserUtil.getInstance().getActiveAccount() != null ? AccountCurrencyAccessor.getCurrency() : "USD",
                holdEntity.getLots(),
                holdEntity.getCurrentPrice() == null ? null : new BigDecimal(holdEntity.getCurrentPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                stopLossValue,
                stopProfitValue,
                "Modify stop-loss and take-profit"
        );
        // Login id chosen by symbol type, as in closePartHold.
        String accountLong = String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong());

        // The hold's open price is sent as the price. Take-profit and stop-loss are sent exactly
        // as the popup returned them.
        OrderModifyApi api = new OrderModifyApi();
        api.setLogin(accountLong);
        api.setPrice(holdEntity.getOpenPrice());
        api.setTp(stopProfitValue);
        api.setSl(stopLossValue);
        api.setType(holdEntity.getCmd());
        api.setTicket(holdEntity.getTicket());
        BaseRequest baseRequest = EasyHttp.post(this).api(api);
        // Only success is overridden, so failures go through HttpCallback's default handling and
        // the popup stays open.
        baseRequest.request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                if (mModifyStopProfitLossBottomPopup != null && mModifyStopProfitLossBottomPopup.isShow()) {
                    mModifyStopProfitLossBottomPopup.dismiss();
                }
                requestHoldList(false);
                // Confirms the change with a tips dialog using the finish icon and the "modify
                // success" text.
                TipsDialog.Builder builder = new TipsDialog.Builder(getAttachActivity());
                builder.iconView.setImageResource(R.drawable.tips_finish_ic);
                builder.messageView.setText(getString(R.string.modify_success));
                builder.show();
            }
        });
    }

    /**
     * Get current user history symbol list
     */
    private void getHistoryTradeSymbols() {
        // Without an account for this symbol type, nothing is requested and mTradeSymbols stays
        // empty, so the symbol picker is empty.
        if ((mSymbolType == 0 && UserUtil.getInstance().getActiveAccount() == null)
                || (mSymbolType == 1 && UserUtil.getInstance().getStockAccount() == null)) {
            return;
        }
        String accountLong = String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong());

        String accountName = "";
        String accountString = "";
        // 1 stays the platform only when the symbol type is neither 0 nor 1.
        int userPlatform = 1;
        if (mSymbolType == 0) {
            if (UserUtil.getInstance().getActiveAccount() != null) {
                accountName = UserAccountNameAccessor.getAccountName();
            }
            if (UserUtil.getInstance().getActiveAccount() == null) {
                accountString = ConfigStringReader.read();
            } else {
                accountString = UserAccountStringAccessor.getAccountString();
            }
            if (UserUtil.getInstance().getActiveAccount() == null) {
                userPlatform = ConfigIntReader.read();
            } else {
                userPlatform = UserIntReader.read();
            }
        } else if (mSymbolType == 1) {
            if (UserUtil.getInstance().getStockAccount() != null) {
                accountName = UserAccountHolder.getUserAccount();
            }
            if (UserUtil.getInstance().getStockAccount() == null) {
                accountString = ConfigStringAccessor.getConfigString();
            } else {
                accountString = UserAccountLongStringAccessor.getAccountLongString();
            }
            if (UserUtil.getInstance().getStockAccount() == null) {
                userPlatform = ConfigIntAccessor.getConfigInt();
            } else {
                userPlatform = UserProfileIntAccessor.getProfileInt();
            }
        }

        // The request carries platform, env, login and account name, but no symbol or time filter.
        HistoryTradeSymbolApi api = new HistoryTradeSymbolApi();
        api.setPlatform(userPlatform);
        api.setEnv(accountString);
        api.setLogin(accountLong);
        api.setAccountId(accountName);
        BaseRequest baseRequest = EasyHttp.post(this).api(api);
        baseRequest.request(new HttpCallback<HttpData<List<String>>>(this) {
            @Override
            public void onSucceed(HttpData<List<String>> data) {
                // A null response or list leaves mTradeSymbols as it is.
                if (data == null || data.getData() == null) {
                    return;
                }

                // Filtering mAllTradeSymbols keeps its order rather than the response's. For
                // example, all = [A, B, C] with a response of [C, A] gives [A, C]. Symbols the
                // response names that are not in mAllTradeSymbols are dropped.
                for (SymbolEntity symbolEntity : mAllTradeSymbols) {
                    if (data.getData().contains(symbolEntity.getSymbol())) {
                        mTradeSymbols.add(symbolEntity);
                    }
                }
            }

            @Override
            public void onFail(Exception exception) {
                // Failure is only logged; the picker simply lacks history symbols.
                exception.printStackTrace();
            }
        });
    }

    /**
     * type selects what happens after the detail arrives: 1 opens the stop-profit/loss popup, 2 a
     * partial-close popup, 3 a close-all (popup or direct), and 4 recomputes profit in the
     * background. Account values are resolved exactly as in calcHoldItemProfit.
     */
    public void requestSymbolDetail(int type, HoldEntity holdEntity) {
        String accountName = "";
        String accountString = "";
        String userPlatform = "";
        String userLevel = "";
        if (mSymbolType == 0) {
            if (UserUtil.getInstance().getActiveAccount() != null) {
                accountName = UserAccountNameAccessor.getAccountName();
            }
            if (UserUtil.getInstance().getActiveAccount() == null) {
                accountString = ConfigStringReader.read();
            } else {
                accountString = UserAccountStringAccessor.getAccountString();
            }
            if (UserUtil.getInstance().getActiveAccount() == null) {
                userPlatform = SecondaryConfigValue.getSecondaryConfigValue();
            } else {
                userPlatform = UserSecondaryValue.getUserSecondaryValue();
            }
            if (UserUtil.getInstance().getActiveAccount() == null) {
                userLevel = PrimaryConfigValue.getPrimaryConfigValue();
            } else {
                userLevel = UserLevelValue.getUserLevelValue();
            }
        } else if (mSymbolType == 1) {
            if (UserUtil.getInstance().getStockAccount() != null) {
                accountName = UserAccountHolder.getUserAccount();
            }
            if (UserUtil.getInstance().getStockAccount() == null) {
                accountString = ConfigStringAccessor.getConfigString();
            } else {
                accountString = UserAccountLongStringAccessor.getAccountLongString();
            }
            if (UserUtil.getInstance().getStockAccount() == null) {
                userPlatform = String.valueOf(ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform());
            } else {
                userPlatform = String.valueOf(UserUtil.getInstance().getStockAccount().getPlatform());
            }
            if (UserUtil.getInstance().getStockAccount() == null) {
                userLevel = String.valueOf(ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup());
            } else {
                userLevel = String.valueOf(UserUtil.getInstance().getStockAccount().getGroupName());
            }
        }

        // The key joins symbol, env, platform and level with "_". Symbol "X", env "e", platform
        // "1" and level "g" give "X_e_1_g". The account name is not part of the key.
        String key = holdEntity.getSymbol() + "_" + accountString + "_" + userPlatform + "_" + userLevel;
        // Only background lookups are de-duplicated. Taps from the user always send a request,
        // even while a type-4 request for the same key is in flight.
        if (type == 4) {
            if (mRequestSymbolList == null) {
                mRequestSymbolList = new ArrayList<>();
            }

            if (mRequestSymbolList.contains(key)) {
                // Symbol currently requesting data
                return;
            }

            mRequestSymbolList.add(key);
        }
        // The account variables are reassigned above, so they are not effectively final. Copies
        // are needed before the anonymous callback can capture them.
        String cacheAccountName = accountName;
        String cacheAccountString = accountString;
        String cacheUserPlatform = userPlatform;
        String cacheUserLevel = userLevel;
        TradingPairDetailApi api = new TradingPairDetailApi();
        api.setAccountId(accountName);
        api.setEnv(accountString);
        api.setPlatform(userPlatform);
        api.setGroup(userLevel);
        api.setSymbol(holdEntity.getSymbol());
        // Unlike the list and trade calls, the detail is fetched with GET.
        BaseRequest baseRequest = EasyHttp.get(this).api(api);
        baseRequest.request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onEnd(Call call) {
                // onEnd runs after success or failure, so the key is always released and a later
                // ticker update can try again.
                if (type == 4 && mRequestSymbolList != null) {
                    mRequestSymbolList.remove(key);
                }
            }

            @Override
            public void onSucceed(HttpData<SymbolDetailEntity> data) {
                // A response with no detail does nothing. For type 1 to 3 the user sees no popup.
                if (data.getData() == null) {
                    return;
                }
                // Cache the symbol detail for this account configuration
                ConfigUtil.getInstance().cacheSymbolDetail(data.getData(), cacheAccountName, holdEntity.getSymbol(), cacheAccountString, cacheUserPlatform, cacheUserLevel);

                SymbolDetailEntity symbolDetailEntity = data.getData();
                // The detail is cached before dispatching, so a later calcHoldItemProfit can use
                // it without another request.
                if (type == 1) {
                    showStopProfitLossBottomPopup(symbolDetailEntity, holdEntity);
                } else if (type == 2) {
                    showCloseHoldBottomPopup(symbolDetailEntity, holdEntity, false);
                } else if (type == 3) {
                    showCloseHoldBottomPopup(symbolDetailEntity, holdEntity, true);
                } else if (type == 4) {
                    // Symbol detail was missing while calculating profit, calculate it now and refresh the item
                    holdEntity.updateProfitFromQuote(QuotesCacheUtil.getInstance().getLatestTicker(holdEntity.getSymbol()), symbolDetailEntity);
                    // Redraws the row only if this exact hold is still shown; a reload in the
                    // meantime may have replaced it.
                    if (mAdapter != null && mAdapter.getData().contains(holdEntity)) {
                        mAdapter.setData(mAdapter.getData().indexOf(holdEntity), holdEntity);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // Background type-4 lookups stay silent; user-started lookups show the failure.
                if (type != 4) {
                    // Type-4 lookups come from polling and ticker updates, so only user-started
                    // lookups report failures through the base handler.
                    super.onFail(e);
                }
            }
        });
    }

    /**
     * isAuto true marks a silent poll that skips the base start, end and failure handling. False
     * is used for user actions and after trades.
     */
    public void requestHoldList(boolean isAuto) {
        if (!UserUtil.getInstance().isLoggedIn() || (mSymbolType == 0 && UserUtil.getInstance().getActiveAccount() == null)
                || (mSymbolType == 1 && UserUtil.getInstance().getStockAccount() == null)) {
            // Logged out, or no account for this symbol type: the list and headers are cleared and
            // any pull-to-refresh is ended, with no request sent.
            if (mAdapter != null) {
                mAdapter.setNewData(null);
                mProfitTotalHeaderLayout.setVisibility(View.GONE);
                mLotsTotalHeaderLayout.setVisibility(View.GONE);
            }
            mRefreshLayout.finishRefresh();
            return;
        }

        String accountLong = String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong());

        String accountName = "";
        String accountString = "";
        // 1 stays the platform only when the symbol type is neither 0 nor 1, as in
        // getHistoryTradeSymbols.
        int userPlatform = 1;
        if (mSymbolType == 0) {
            if (UserUtil.getInstance().getActiveAccount() != null) {
                accountName = UserAccountNameAccessor.getAccountName();
            }
            if (UserUtil.getInstance().getActiveAccount() == null) {
                accountString = ConfigStringReader.read();
            } else {
                accountString = UserAccountStringAccessor.getAccountString();
            }
            if (UserUtil.getInstance().getActiveAccount() == null) {
                userPlatform = ConfigIntReader.read();
            } else {
                userPlatform = UserIntReader.read();
            }
        } else if (mSymbolType == 1) {
            if (UserUtil.getInstance().getStockAccount() != null) {
                accountName = UserAccountHolder.getUserAccount();
            }
            if (UserUtil.getInstance().getStockAccount() == null) {
                accountString = ConfigStringAccessor.getConfigString();
            } else {
                accountString = UserAccountLongStringAccessor.getAccountLongString();
            }
            if (UserUtil.getInstance().getStockAccount() == null) {
                userPlatform = ConfigIntAccessor.getConfigInt();
            } else {
                userPlatform = UserProfileIntAccessor.getProfileInt();
            }
        }

        // Sort type and symbol filter go to the server. The time range is not sent and is applied
        // to the response below.
        HoldListApi api = new HoldListApi();
        api.setAccountId(accountName);
        api.setEnv(accountString);
        api.setLogin(accountLong);
        api.setSort(mSortType);
        api.setSymbol(mCurrentSymbol != null ? mCurrentSymbol.getSymbol() : null);
        api.setPlatform(userPlatform);
        BaseRequest baseRequest = EasyHttp.post(this).api(api);
        baseRequest.request(new HttpCallback<OrderListData<HoldEntity>>(this) {
            @Override
            public void onStart(Call call) {
                // Silent polls skip the base start handling; user-started loads keep it.
                if (!isAuto) {
                    super.onStart(call);
                }
            }

            @Override
            public void onEnd(Call call) {
                // Always ends the pull-to-refresh spinner, whatever the isAuto value, because a
                // manual pull also ends here.
                mRefreshLayout.finishRefresh();
                if (!isAuto) {
                    super.onEnd(call);
                }
            }

            @Override
            public void onSucceed(OrderListData<HoldEntity> data) {
                if (mAdapter != null) {
                    // A response without data clears the list and hides both headers.
                    if (data.getData() == null) {
                        mAdapter.setNewData(null);
                        mProfitTotalHeaderLayout.setVisibility(View.GONE);
                        mLotsTotalHeaderLayout.setVisibility(View.GONE);
                        return;
                    }

                    List<HoldEntity> filteredList = new ArrayList<>();
                    // For each record, the current price and rise value come from the cached quote
                    // when there is one, and the profit is computed from that quote.
                    for (HoldEntity itemData : data.getData().getRecords()) {
                        TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(itemData.getSymbol());
                        if (tickerEntity != null) {
                            if (itemData.getCmd() % 2 == 0) {
                                itemData.setCurrentPrice(tickerEntity.getBid());
                            } else {
                                itemData.setCurrentPrice(tickerEntity.getAsk());
                            }
                            itemData.setRose(tickerEntity.getRose());
                        }
                        // With no cached quote, tickerEntity is null, so the profit stays as the
                        // server sent it.
                        calcHoldItemProfit(itemData, tickerEntity);

                        // Keep the expanded state of the items already shown
                        for (HoldEntity originHoldEntity : mAdapter.getData()) {
                            if (originHoldEntity.getTicket().equals(itemData.getTicket())) {
                                itemData.setExpanded(originHoldEntity.isExpanded());
                            }
                        }

                        // If user filters time range
                        if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
                            // Filter time range
                            try {
                                // All three times use the same pattern. If any of them fails to
                                // parse, the catch skips the record, so it is left out of the
                                // list.
                                LocalDateTime startTime = LocalDateTime.parse(mStartTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                                LocalDateTime endTime = LocalDateTime.parse(mEndTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                                LocalDateTime itemOpenTime = LocalDateTime.parse(itemData.getOpenTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                                // Both bounds are exclusive. A hold opened exactly at the start
                                // bound's 00:00:00 or at the end bound's 23:59:59 is filtered out.
                                if (itemOpenTime.isAfter(startTime) && itemOpenTime.isBefore(endTime)) {
                                    filteredList.add(itemData);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // If no time range selected
                            filteredList.add(itemData);
                        }
                    }
                    // Replaces the whole list with the filtered records, which also shows the
                    // empty view when none remain.
                    mAdapter.setNewData(filteredList);

                    // Headers follow the filtered list, not the server's full response.
                    mProfitTotalHeaderLayout.setVisibility(filteredList.isEmpty() ? View.GONE : View.VISIBLE);
                    mLotsTotalHeaderLayout.setVisibility(filteredList.isEmpty() ? View.GONE : View.VISIBLE);

                    // Sum profit and lots of the shown holds
                    if (!filteredList.isEmpty()) {
                        // Totals are recomputed only when something is shown. On an empty result
                        // the old values stay in the text but the headers are hidden.
                        BigDecimal allProfit = BigDecimal.ZERO;
                        BigDecimal allLots = BigDecimal.ZERO;
                        for (HoldEntity itemData : filteredList) {
                            try {
                                allProfit = allProfit.add(itemData.getProfitCalc() == null ? BigDecimal.ZERO : itemData.getProfitCalc());
                                allLots = allLots.add(itemData.getLots() == null ? BigDecimal.ZERO : new BigDecimal(itemData.getLots()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Same colour and format as updateTicker and updateHoldSummary, so all
                        // three paths show totals the same way.
                        mProfitTotalText.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(allProfit.toPlainString()));
                        mProfitTotalText.setText(FormatUtil.wrapLtr(FormatUtil.formatBalance(allProfit.toPlainString())));
                        mLotsTotalText.setText(FormatUtil.formatBalance(allLots.toPlainString()));
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // Poll failures are swallowed so a flaky network does not show an error every 2
                // seconds.
                if (!isAuto) {
                    super.onFail(e);
                }
            }
        });
    }

    /**
     * For a close-all, when ConfigUtil reports that no more confirmation is wanted, the close is
     * sent at once with the hold's full lots and no popup is shown.
     */
    private void showCloseHoldBottomPopup(SymbolDetailEntity symbolDetailEntity, HoldEntity holdEntity, boolean closeAll) {
        // Close all directly when the close confirmation is turned off
        if (closeAll && ConfigUtil.getInstance().isCloseNoMoreAlert()) {
            closePartHold(holdEntity, holdEntity.getLots(), true);
            return;
        }

        // autoDismiss is off so the popup stays open until the close succeeds, or the hold turns
        // out to be gone. Tapping outside still dismisses it.
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.autoDismiss = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupInfo.isViewMode = false;
        popupInfo.isTouchThrough = true;
        // The confirm callback always passes closeAll false to closePartHold, so the amount
        // actually closed is whatever lots the popup returns, even when it was opened for
        // close-all.
        BasePopupView popupView = new CloseHoldBottomPopup(getAttachActivity(), holdEntity, symbolDetailEntity, closeAll, new CloseHoldBottomPopup.OnCloseHoldListener() {
            @Override
            public void onConfirm(String closeLots) {
                closePartHold(holdEntity, closeLots, false);
            }
        });
        // The popup view is built directly instead of through the builder, so the configured
        // PopupInfo is attached by hand before show().
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
        // Stored after show() so closePartHold's callbacks can dismiss this exact popup.
        mCloseHoldBottomPopup = popupView;
    }

    /**
     * Offers four sort values: 1 open time, 2 close time, 3 profit descending, 4 profit ascending.
     * The entry equal to mSortType is marked as selected.
     */
    private void showSortPopupDialog() {
        List<CommonBottomSheetItemEntity> dataList = new ArrayList<>();
        dataList.add(new CommonBottomSheetItemEntity(getString(R.string.order_sort_open_time), mSortType == 1, 1));
        dataList.add(new CommonBottomSheetItemEntity(getString(R.string.order_sort_close_time), mSortType == 2, 2));
        dataList.add(new CommonBottomSheetItemEntity(getString(R.string.order_sort_profit_desc), mSortType == 3, 3));
        dataList.add(new CommonBottomSheetItemEntity(getString(R.string.order_sort_profit_asc), mSortType == 4, 4));

        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getAttachActivity());
        builder.adapter.setData(dataList);
        builder.listener = new CommonBottomSheetDialog.OnListener() {
            @Override
            public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity entity) {
                // The entity's value is the Integer given above; it becomes the server sort key
                // for this and every later reload, including polls.
                mSortType = (Integer) entity.getValue();
                requestHoldList(false);
            }
        };
        builder.create().show();
    }

    /**
     * Same popup setup as the close popup. Confirming sends the entered take-profit and stop-loss
     * through modifyStopProfitLoss, which dismisses this popup on success.
     */
    private void showStopProfitLossBottomPopup(SymbolDetailEntity symbolDetailEntity, HoldEntity holdEntity) {
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.autoDismiss = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupInfo.isViewMode = false;
        popupInfo.isTouchThrough = true;
        BasePopupView popupView = new StopProfitLossBottomPopup(getAttachActivity(), holdEntity, symbolDetailEntity, new StopProfitLossBottomPopup.OnStopProfitLossListener() {
            @Override
            public void onConfirm(String stopProfitValue, String stopLossValue) {
                modifyStopProfitLoss(holdEntity, stopProfitValue, stopLossValue);
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
        mModifyStopProfitLossBottomPopup = popupView;
    }

    /**
     * Offers only mTradeSymbols, with the current choice passed in so the popup can mark it.
     */
    private void showSysbolSelectPopupDialog() {
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isViewMode = false;
        popupInfo.isTouchThrough = true;
        BasePopupView popupView = new SelectSymbolBottomPopup(getAttachActivity(), mTradeSymbols, mCurrentSymbol, new SelectSymbolBottomPopup.OnSymbolSelectedListener() {
            @Override
            public void onSymbolSelected(SelectSymbolBottomPopup dialog, SymbolEntity symbolEntity) {
                dialog.dismiss();
                // A null symbol or "ALL" clears the filter, so the next request sends no symbol.
                if (symbolEntity.getSymbol() == null || symbolEntity.getSymbol().equals("ALL")) {
                    mCurrentSymbol = null;
                } else {
                    mCurrentSymbol = symbolEntity;
                }
                // The label shows the "all symbols" text when unfiltered, otherwise the chosen
                // symbol's display name, and then a user-driven reload runs.
                mSymbolText.setText(mCurrentSymbol == null ? getString(R.string.filter_all_symbol) : symbolEntity.getDisplayName());
                requestHoldList(false);
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    private void showTimeRangePopupDialog() {
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        // The date-only picker reports a start and an end date; cancelling changes nothing.
        BasePopupView popupView = new DateRangePickerBottomPopup(getAttachActivity(), 2000, LocalDate.now().getYear(), 90, 2, new DateRangePickerBottomPopup.OnListener() {
            @Override
            public void onDateRangeSelected(String startDate, String endDate) {
                // Adds the first and last second of the day, so the strings match the "yyyy-MM-dd
                // HH:mm:ss" pattern that requestHoldList parses.
                setTimeRange(startDate + " 00:00:00", endDate + " 23:59:59");
            }

            @Override
            public void onCancel() {
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

}
