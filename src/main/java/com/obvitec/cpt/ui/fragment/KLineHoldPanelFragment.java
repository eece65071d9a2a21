/*
 * Shows the active trading account's open positions for the symbol on the K-line screen, in a list
 * with a header row that holds the total net P/L. The full list of positions for all symbols lives
 * in mAllHoldList. It is replaced by requestHoldList, patched by the websocket hold update and
 * close callbacks, and after each change it is filtered to the current symbol by bindFilteredList.
 * That method recomputes each row's P/L from cached quotes and reports the count and total to the
 * listener. While the fragment is resumed, a 500 ms timer and ticks passed to onRefreshTick redraw
 * only the P/L of the rows already shown. Closing runs per position, through a symbol detail
 * request and then a popup or a direct close, or for every shown position through a confirm dialog
 * and one batch request; each successful close posts a TradeEvent and reloads the list.
 */
package com.obvitec.cpt.ui.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hjq.base.BaseDialog;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.HoldEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.CurrentSymbolEvent;
import com.obvitec.cpt.event.TradeEvent;
import com.obvitec.cpt.http.cptapi.CloseAllApi;
import com.obvitec.cpt.http.cptapi.HoldListApi;
import com.obvitec.cpt.http.cptapi.ShareApi;
import com.obvitec.cpt.http.cptapi.TradeCloseApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.KLineTabsActivity;
import com.obvitec.cpt.ui.activity.UserAccountLongAccessor;
import com.obvitec.cpt.ui.activity.UserAccountLongStringAccessor;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.activity.UserSecondaryValue;
import com.obvitec.cpt.ui.adapter.KLineHoldAdapter;
import com.obvitec.cpt.ui.popup.CloseHoldBottomPopup;
import com.obvitec.cpt.ui.popup.SharePositionPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.TopTipsUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.KLineSwipeMenuLayout;
import com.obvitec.cpt.wsmanager.WsHoldManagerHelper;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountBalanceChangeEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountHoldCloseEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountHoldUpdateEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountOrderDeleteEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountOrderUpdateEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself in initView with both EventBus and the websocket account helper, and must leave
 * both in onDestroy, or the singletons would keep calling a destroyed fragment.
 */
public class KLineHoldPanelFragment extends AppFragment<KLineTabsActivity> implements WsHoldManagerHelper.WsAccountLintener {

    /**
     * Called after every summary recompute with the number of rows now shown and the formatted
     * total net P/L, for example 2 rows and the formatted text of 9.30.
     */
    public interface OnHoldCountListener {
        void onHoldCountChanged(int count, String totalPlText);
    }

    private RecyclerView mRecyclerView;
    private KLineHoldAdapter mAdapter;
    private TextView mSummaryPl;

    /**
     * Holds positions for every symbol of the active account. The filtered list given to the
     * adapter contains these same HoldEntity objects, so a P/L update on an adapter row also
     * changes the entry here.
     */
    private List<HoldEntity> mAllHoldList = new ArrayList<>();
    /**
     * Used as the share link for each share popup, and replaced by the ShareApi result when the
     * user is logged in.
     */
    private String mKLineShareUrl = "https://uc-test.trading.example/user/register";
    /**
     * Set while a close-all request is in flight. It blocks a second close-all and pauses tick and
     * timer P/L redraws until the request ends.
     */
    private boolean mClosing;

    /**
     * Extra bottom padding in pixels, clamped to zero or more by setCollapsePadding.
     */
    private int mCollapsePadding;
    private Timer mProfitRefreshTimer;
    private OnHoldCountListener mCountListener;
    /**
     * Keeps the last close popup so a successful partial close can dismiss it, since that popup
     * does not dismiss itself.
     */
    private BasePopupView mCloseHoldBottomPopup;

    /** Delayed reconcile after trade events. */
    private final Runnable mDelayedHoldRefresh = new Runnable() {
        @Override
        public void run() {
            if (!isAdded()) {
                return;
            }
            requestHoldList();
        }
    };

    public static KLineHoldPanelFragment newInstance() {
        return new KLineHoldPanelFragment();
    }

    public void setOnHoldCountListener(OnHoldCountListener listener) {
        mCountListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_kline_hold_panel;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        WsHoldManagerHelper.getInstance().addWsAccountLintener(this);

        mRecyclerView = findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mRecyclerView.setNestedScrollingEnabled(true);
        // Starts with no data; rows arrive only through setNewData in bindFilteredList.
        mAdapter = new KLineHoldAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        // Inflated with the RecyclerView as parent but not attached, so it gets the RecyclerView's
        // layout params before being added as a header.
        View summary = LayoutInflater.from(getContext()).inflate(R.layout.cpt_item_kline_hold_summary, mRecyclerView, false);
        mSummaryPl = summary.findViewById(R.id.hold_summary_pl);
        mAdapter.addHeaderView(summary);

        // Turning off change animations stops rows from flashing when refreshProfit rebinds them
        // every 500 ms.
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mRecyclerView);

        applyCollapsePadding();

        // Both row buttons read the position at click time, so they act on the row as it is
        // currently bound.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HoldEntity model = mAdapter.getItem(position);
            if (model == null) {
                return;
            }

            if (view.getId() == R.id.item_close) {
                // Folds any open swipe menu before the close flow starts.
                KLineSwipeMenuLayout.closeOpenMenu();
                // Option 3 puts requestSymbolDetail in close mode, which is what lets the
                // no-more-alert setting skip the popup.
                requestSymbolDetail(3, model);
            } else if (view.getId() == R.id.item_share) {
                XPopup.Builder builder = new XPopup.Builder(getActivity());
                PopupInfo popupInfo = builder.popupInfo;
                popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
                // The share popup is rebuilt on each click and destroyed on dismiss, so it always
                // shows the share URL held at click time.
                popupInfo.isDestroyOnDismiss = true;
                builder.isRequestFocus(true);
                BasePopupView sharePopup = new SharePositionPopup(getActivity(), model, mKLineShareUrl);
                sharePopup.popupInfo = builder.popupInfo;
                sharePopup.show();
            }
        });
    }

    @Override
    public void initData() {
        // The share URL request and the hold list request run independently; neither waits for the
        // other.
        requestKLineShareUrl();
        requestHoldList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume so positions changed while paused show up, then restarts the
        // periodic P/L refresh.
        requestHoldList();
        startProfitRefreshTimer();
    }

    @Override
    public void onPause() {
        // The timer stops before the pause goes through; its task also checks isResumed in case
        // one tick is already queued.
        stopProfitRefreshTimer();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes the pending delayed fetch and both listener registrations made in initView, so
        // nothing calls back into the destroyed fragment.
        stopProfitRefreshTimer();
        if (mRecyclerView != null) {
            mRecyclerView.removeCallbacks(mDelayedHoldRefresh);
        }
        WsHoldManagerHelper.getInstance().removeWsAccountLintener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A symbol change only re-filters the cached list; nothing is fetched from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentSymbolChanged(CurrentSymbolEvent event) {
        bindFilteredList();
    }

    /**
     * Fetches now and again 800 ms later so that server-side changes that land just after the
     * trade are also picked up. Removing the callback first collapses a burst of events into a
     * single delayed fetch. The fragment also receives the TradeEvents it posts after its own
     * closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeEvent(TradeEvent event) {
        requestHoldList();
        if (mRecyclerView != null) {
            mRecyclerView.removeCallbacks(mDelayedHoldRefresh);
            mRecyclerView.postDelayed(mDelayedHoldRefresh, 800);
        }
    }

    @Override
    public void onWsAccountBalanceChange(WsAccountBalanceChangeEntity model) {
    }

    @Override
    public void onWsAccountOrderUpdate(WsAccountOrderUpdateEntity model) {
    }

    @Override
    public void onWsAccountOrderDelete(WsAccountOrderDeleteEntity model) {
    }

    /**
     * The callback is moved onto the UI thread, so mAllHoldList and the adapter are only changed
     * there. Updates for another login, or when no account is active, are dropped.
     */
    @Override
    public void onWsAccountHoldUpdate(WsAccountHoldUpdateEntity model) {
        if (model == null) {
            return;
        }
        runOnUiThread(() -> {
            if (!isAdded()) {
                return;
            }
            if (UserUtil.getInstance().getActiveAccount() == null || model.getLogin() != UserAccountLongAccessor.getAccountLong()) {
                return;
            }
            boolean found = false;
            if (mAllHoldList != null) {
                for (HoldEntity item : mAllHoldList) {
                    // Positions are matched by ticket. A match is updated in place; with no match
                    // a new HoldEntity is built and put first in the list.
                    if (item != null && TextUtils.equals(item.getTicket(), model.getTicket())) {
                        updateHoldFromWs(item, model);
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                // updateHoldFromWs adds new entries to mAllHoldList, so the list must exist before
                // it is called.
                if (mAllHoldList == null) {
                    mAllHoldList = new ArrayList<>();
                }
                updateHoldFromWs(null, model);
            }
            bindFilteredList();
        });
    }

    /**
     * Removes only the first entry with the closed ticket and rebinds. An unknown ticket leaves
     * both the list and the display unchanged.
     */
    @Override
    public void onWsAccountHoldClose(WsAccountHoldCloseEntity model) {
        if (model == null || TextUtils.isEmpty(model.getTicket())) {
            return;
        }
        runOnUiThread(() -> {
            if (!isAdded() || mAllHoldList == null || mAllHoldList.isEmpty()) {
                return;
            }
            for (int i = 0; i < mAllHoldList.size(); i++) {
                HoldEntity hold = mAllHoldList.get(i);
                if (hold != null && TextUtils.equals(hold.getTicket(), model.getTicket())) {
                    mAllHoldList.remove(i);
                    bindFilteredList();
                    return;
                }
            }
        });
    }

    /**
     * Called from outside with a live quote. Only rows of the same symbol are recomputed, and only
     * rows whose net P/L text changed are rebound. The summary is recomputed just once after the
     * loop, and only if some row changed.
     */
    public void onRefreshTick(TickerEntity model) {
        if (model == null || TextUtils.isEmpty(model.getSymbol())) {
            return;
        }
        runOnUiThread(() -> {
            if (!isAdded() || mClosing || mAdapter == null) {
                return;
            }
            List<HoldEntity> holdList = mAdapter.getData();
            if (holdList == null || holdList.isEmpty()) {
                return;
            }
            boolean totalsDirty = false;
            for (int i = 0; i < holdList.size(); i++) {
                HoldEntity item = holdList.get(i);
                if (item == null || !TextUtils.equals(item.getSymbol(), model.getSymbol())) {
                    continue;
                }
                // Uses the adapter's data, which is the filtered subset, so positions of other
                // symbols are never recomputed here.
                if (applyTickerProfit(item, model)) {
                    mAdapter.refreshProfit(i);
                    totalsDirty = true;
                }
            }
            if (totalsDirty) {
                updateSummaryAndCount(holdList);
            }
        });
    }

    /**
     * Negative values clamp to zero; for example -20 gives 0 padding.
     */
    public void setCollapsePadding(int padding) {
        mCollapsePadding = Math.max(0, padding);
        applyCollapsePadding();
    }

    /**
     * Shows a confirm dialog, then closes every position currently shown, which is the filtered
     * set for the K-line symbol. Nothing happens when no row is shown. With no resolvable symbol,
     * the tip text gets an empty name.
     */
    public void closeAllCurrentSymbol() {
        if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
            return;
        }

        SymbolEntity symbolEntity = resolveKlineSymbol();
        String symbolName = symbolEntity != null ? symbolEntity.getDisplayName() : "";

        MessageDialog.Builder builder = new MessageDialog.Builder(getAttachActivity());
        String closeAll = getString(R.string.close_all);
        builder.mTitleView.setText(closeAll);
        String closeAllTips = getString(R.string.close_all_tips, symbolName);
        builder.mMessageView.setText(closeAllTips);
        builder.mListener = new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                // Reads the adapter data when the user confirms, not when the dialog is created,
                // so websocket changes made in between are included.
                doCloseAllHold(mAdapter.getData());
            }
        };
        builder.create().show();
    }

    /**
     * Rebuilds the shown list from mAllHoldList. If no current symbol resolves, the list is empty
     * and the summary shows zero. Each matching item gets its P/L recomputed from the cached quote
     * before it is shown.
     */
    public void bindFilteredList() {
        List<HoldEntity> filtered = new ArrayList<>();
        SymbolEntity currentSymbol = resolveKlineSymbol();
        if (currentSymbol != null && mAllHoldList != null) {
            for (HoldEntity item : mAllHoldList) {
                if (item != null && TextUtils.equals(currentSymbol.getSymbol(), item.getSymbol())) {
                    applyTickerProfit(item);
                    filtered.add(item);
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.setNewData(filtered);
        }
        updateSummaryAndCount(filtered);
    }

    /**
     * When logged out or with no active account, the cached list is cleared and an empty list is
     * shown. A failed request is ignored and the previous list stays.
     */
    public void requestHoldList() {
        if (!UserUtil.getInstance().isLoggedIn() || UserUtil.getInstance().getActiveAccount() == null) {
            mAllHoldList = new ArrayList<>();
            bindFilteredList();
            return;
        }

        KLineTabsActivity activity = getAttachActivity();
        // The request is bound to the host activity when there is one, otherwise to the fragment
        // itself.
        PostRequest postRequest = EasyHttp.post(activity != null ? activity : this);
        HoldListApi api = new HoldListApi();
        api.setAccountId(UserUtil.getInstance().getActiveAccount().getId());
        api.setEnv(UserUtil.getInstance().getActiveAccount().getTradeServer());
        api.setLogin(String.valueOf(UserUtil.getInstance().getActiveAccount().getLogin()));
        api.setPlatform(UserUtil.getInstance().getActiveAccount().getPlatform());

        postRequest.api(api).request(new HttpCallback<HttpListData<HoldEntity>>(activity != null ? activity : this) {
            @Override
            public void onSucceed(HttpListData<HoldEntity> result) {
                if (!isAdded()) {
                    return;
                }
                // Missing data or missing records are treated as an empty position list.
                if (result.getData() != null && result.getData().getRecords() != null) {
                    applyRemoteHoldList(result.getData().getRecords());
                } else {
                    applyRemoteHoldList(null);
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    /**
     * Copies the given list into a new ArrayList, so later websocket edits do not change the
     * caller's list. When the fragment is not added, the list is stored and only shown at the next
     * bind.
     */
    public void applyRemoteHoldList(List<HoldEntity> source) {
        mAllHoldList = source != null ? new ArrayList<>(source) : new ArrayList<>();
        if (isAdded()) {
            bindFilteredList();
        }
    }

    /**
     * The symbol set on the host activity wins; the app-wide current symbol is only used when the
     * activity has none.
     */
    private SymbolEntity resolveKlineSymbol() {
        KLineTabsActivity activity = getAttachActivity();
        if (activity != null && activity.getKlineSymbol() != null) {
            return activity.getKlineSymbol();
        }
        return ConfigUtil.getInstance().getCurrentSymbol();
    }

    /**
     * Looks up the latest cached ticker for the item's symbol and returns false when none is
     * cached.
     */
    private boolean applyTickerProfit(@Nullable HoldEntity item) {
        if (item == null) {
            return false;
        }
        TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(item.getSymbol());
        return applyTickerProfit(item, ticker);
    }

    /**
     * Keeps current price and net P/L in sync with the latest quote,
     * using {@link HoldEntity#updateProfitFromQuote}.
     *
     * @return {@code true} when row float P/L text changed (caller may {@code notifyItemChanged}).
     */
    private boolean applyTickerProfit(@Nullable HoldEntity item, @Nullable TickerEntity ticker) {
        // Returns false, changing nothing, when there is no item, no ticker or no active account.
        if (item == null || ticker == null || UserUtil.getInstance().getActiveAccount() == null) {
            return false;
        }
        // Even cmd values take the bid and odd ones the ask; for example cmd 0 shows the bid and
        // cmd 1 shows the ask.
        item.setCurrentPrice(item.getCmd() % 2 == 0 ? ticker.getBid() : ticker.getAsk());
        String accountName = UserUtil.getInstance().getActiveAccount().getId();
        String env = UserTextReader.read();
        String platform = UserSecondaryValue.getUserSecondaryValue();
        String lpName = UserStringReader.read();
        // Without a symbol spec the method returns false, but the current price set above is kept.
        SymbolDetailEntity spec = ConfigUtil.getInstance().loadSymbolDetail(accountName, item.getSymbol(), env, platform, lpName);
        if (spec == null) {
            return false;
        }
        // Compares the net P/L text before and after, so an unchanged value causes no row rebind
        // and no summary recompute.
        String oldProfit = item.getProfitNetText();
        item.updateProfitFromQuote(ticker, spec);
        return !TextUtils.equals(oldProfit, item.getProfitNetText());
    }

    /**
     * Refresh P/L + current price text for all visible rows (without full adapter.setNewData).
     */
    private void refreshVisibleProfits() {
        // Runs on each timer tick. Every shown row is recomputed from cached quotes, but only
        // changed rows are rebound.
        if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
            return;
        }
        List<HoldEntity> holdList = mAdapter.getData();
        boolean anyChanged = false;
        for (int i = 0; i < holdList.size(); i++) {
            HoldEntity item = holdList.get(i);
            if (applyTickerProfit(item)) {
                mAdapter.refreshProfit(i);
                anyChanged = true;
            }
        }
        if (anyChanged) {
            updateSummaryAndCount(holdList);
        }
    }

    /**
     * Stops any running timer first, so at most one timer exists. Nothing is scheduled when the
     * fragment is not resumed.
     */
    private void startProfitRefreshTimer() {
        stopProfitRefreshTimer();
        if (!isResumed()) {
            return;
        }
        mProfitRefreshTimer = new Timer();
        // Timer runs its task on its own background thread, so the UI work is posted to the
        // activity after a 500 ms start delay and then every 500 ms.
        mProfitRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                // Checked on the timer thread to skip the UI post while paused or detached.
                if (!isResumed() || activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (!isAdded() || mClosing) {
                        return;
                    }
                    refreshVisibleProfits();
                });
            }
        }, 500, 500);
    }

    private void stopProfitRefreshTimer() {
        if (mProfitRefreshTimer != null) {
            mProfitRefreshTimer.cancel();
            mProfitRefreshTimer = null;
        }
    }

    /**
     * Padding is only reset when the bottom value differs. Turning off clipToPadding lets rows
     * scroll through the padded area instead of being cut off above it.
     */
    private void applyCollapsePadding() {
        if (mRecyclerView == null) {
            return;
        }
        int bottom = mCollapsePadding;
        if (mRecyclerView.getPaddingBottom() != bottom) {
            mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), mRecyclerView.getPaddingTop(), mRecyclerView.getPaddingRight(), bottom);
            mRecyclerView.setClipToPadding(false);
        }
    }

    /**
     * Copies every websocket field onto the target, or onto a new HoldEntity when target is null.
     * New entries need mAllHoldList to be non-null.
     */
    private void updateHoldFromWs(@Nullable HoldEntity target, WsAccountHoldUpdateEntity model) {
        boolean isNew = target == null;
        HoldEntity hold = isNew ? new HoldEntity() : target;
        hold.setSymbol(model.getSymbol());
        hold.setTicket(model.getTicket());
        hold.setCmd(model.getCmd());
        hold.setLots(model.getLots());
        hold.setOpenTime(model.getOpenTime());
        hold.setOpenPrice(model.getOpenPrice());
        hold.setProfit(model.getProfit());
        hold.setSl(model.getSl());
        hold.setTp(model.getTp());
        hold.setComment(model.getComment());
        // Storage and commission are parsed only when non-empty. On a parse failure the remaining
        // field is skipped, but a value already set by an earlier line stays.
        try {
            if (!TextUtils.isEmpty(model.getStorage())) {
                hold.setStorage(new BigDecimal(model.getStorage()));
            }
            if (!TextUtils.isEmpty(model.getCommission())) {
                hold.setCommission(new BigDecimal(model.getCommission()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The net P/L is recomputed from the cached quote after the fields are copied, since the
        // websocket data replaces the open price and lots it depends on.
        applyTickerProfit(hold);
        if (isNew) {
            mAllHoldList.add(0, hold);
        }
    }

    /**
     * Adds up each row's net P/L text; empty or unparsable texts are skipped. For example "12.50"
     * and "-3.2" give 9.30. The text color follows the sign of the total.
     */
    private void updateSummaryAndCount(List<HoldEntity> filtered) {
        BigDecimal total = BigDecimal.ZERO;
        if (filtered != null) {
            for (HoldEntity item : filtered) {
                if (item == null) {
                    continue;
                }
                try {
                    if (!TextUtils.isEmpty(item.getProfitNetText())) {
                        total = total.add(new BigDecimal(item.getProfitNetText()));
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // toPlainString keeps the total free of exponent notation before it is formatted.
        String totalPl = FormatUtil.formatBalance(total.toPlainString());
        if (mSummaryPl != null) {
            mSummaryPl.setText(FormatUtil.wrapLtr(totalPl));
            mSummaryPl.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(total.toPlainString()));
        }
        if (mCountListener != null) {
            mCountListener.onHoldCountChanged(filtered == null ? 0 : filtered.size(), totalPl);
        }
    }

    /**
     * When the fragment has no activity, the runnable is dropped rather than queued.
     */
    private void runOnUiThread(Runnable runnable) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(runnable);
    }

    /**
     * Only runs when logged in. Only a successful response replaces the share URL held in
     * mKLineShareUrl.
     */
    private void requestKLineShareUrl() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }
        EasyHttp.get(this).api(new ShareApi())
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        mKLineShareUrl = data.getData();
                    }
                });
    }

    /**
     * Fetches the symbol detail that the close popup needs. With no detail returned, nothing
     * happens. In close mode with the no-more-alert setting on, the whole position is closed at
     * once without a popup.
     */
    private void requestSymbolDetail(int option, HoldEntity model) {
        if (UserUtil.getInstance().getActiveAccount() == null) {
            toast(R.string.current_account_error);
            return;
        }
        String account = UserAccountNameAccessor.getAccountName();
        String env = UserTextReader.read();
        String platform = UserSecondaryValue.getUserSecondaryValue();
        String group = UserStringReader.read();

        TradingPairDetailApi api = new TradingPairDetailApi();
        api.setAccountId(account);
        api.setEnv(env);
        api.setPlatform(platform);
        api.setGroup(group);
        api.setSymbol(model.getSymbol());
        EasyHttp.get(this).api(api)
                .request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<SymbolDetailEntity> data) {
                        if (data.getData() == null) {
                            return;
                        }
                        boolean isClose = option == 3;
                        if (!isClose || !ConfigUtil.getInstance().isCloseNoMoreAlert()) {
                            XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
                            PopupInfo popupInfo = builder.popupInfo;
                            popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
                            // With autoDismiss off, the popup stays open until a successful close
                            // dismisses it through mCloseHoldBottomPopup.
                            popupInfo.autoDismiss = Boolean.FALSE;
                            BasePopupView closePopup = new CloseHoldBottomPopup(getAttachActivity(), model, data.getData(), isClose, volume ->
                                    closePartHold(model, volume));
                            closePopup.popupInfo = builder.popupInfo;
                            closePopup.show();
                            mCloseHoldBottomPopup = closePopup;
                        } else {
                            closePartHold(model, model.getLots());
                        }
                    }
                });
    }

    /**
     * Sends one close request for the given volume of a single ticket. On success it dismisses the
     * popup if it is still showing, broadcasts a TradeEvent, shows a success tip and reloads the
     * list.
     */
    private void closePartHold(HoldEntity item, String volume) {
        // Falls back to the open price when no ticker is cached; otherwise even cmd values take
        // the bid and odd ones the ask.
        String closePrice = item.getOpenPrice();
        TickerEntity closeTicker = QuotesCacheUtil.getInstance().getLatestTicker(item.getSymbol());
        if (closeTicker != null) {
            closePrice = item.getCmd() % 2 == 0 ? closeTicker.getBid() : closeTicker.getAsk();
        }
        // The login is read from the account accessor, not from the active account object.
        String accountLong = UserAccountLongStringAccessor.getAccountLongString();
        PostRequest postRequest = EasyHttp.post(this);
        TradeCloseApi api = new TradeCloseApi();
        api.setLogin(accountLong);
        api.setLots(volume);
        api.setPrice(closePrice);
        api.setSymbol(item.getSymbol());
        api.setType(item.getCmd());
        api.setTicket(item.getTicket());
        postRequest.api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        if (mCloseHoldBottomPopup != null && mCloseHoldBottomPopup.isShow()) {
                            mCloseHoldBottomPopup.dismiss();
                        }
                        EventBus.getDefault().post(new TradeEvent());
                        TopTipsUtils.showSuccess(getContext(), getString(R.string.close_success), null);
                        requestHoldList();
                    }
                });
    }

    /**
     * Does nothing when the list is empty, a close-all is already running, or the close-all
     * feature flag is off. Otherwise it builds one request body entry per position and sends them
     * as a single JSON array.
     */
    private void doCloseAllHold(List<HoldEntity> list) {
        if (list == null || list.isEmpty() || mClosing) {
            return;
        }
        if (!AppConfig.isIsAllCloseAllCancelEnable()) {
            return;
        }
        mClosing = true;
        // An app-wide flag is set for the length of the close-all request.
        AppApplication.getsInstance().pushEnabled = true;
        List<CloseAllApi.RequestBodyParam> requestBodyParamList = new ArrayList<>();
        for (HoldEntity item : list) {
            CloseAllApi.RequestBodyParam closeParam = new CloseAllApi.RequestBodyParam();
            closeParam.setLogin(String.valueOf(UserUtil.getInstance().getActiveAccount().getLogin()));
            closeParam.setLots(item.getLots());
            closeParam.setPrice(item.getOpenPrice());
            closeParam.setSymbol(item.getSymbol());
            closeParam.setType(item.getCmd());
            closeParam.setTicket(item.getTicket());
            requestBodyParamList.add(closeParam);
        }
        PostRequest postRequest = EasyHttp.post(this);
        CloseAllApi api = new CloseAllApi();
        api.setEnv(UserUtil.getInstance().getActiveAccount().getTradeServer());
        api.setPlatform(UserUtil.getInstance().getActiveAccount().getPlatform());
        api.setLogin(String.valueOf(UserUtil.getInstance().getActiveAccount().getLogin()));
        postRequest.api(api)
                .json(GsonFactory.getSingletonGson().toJson(requestBodyParamList))
                .request(new HttpCallback<HttpData<CloseAllApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CloseAllApi.Bean> data) {
                        TopTipsUtils.showSuccess(getContext(), getString(R.string.close_all_success), null);
                        EventBus.getDefault().post(new TradeEvent());
                        requestHoldList();
                    }

                    // onEnd runs when the request finishes, so mClosing is cleared whether the
                    // close succeeded or failed.
                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        mClosing = false;
                        // Clear the app-wide close-all flag after a short delay
                        postDelayed(() -> AppApplication.getsInstance().pushEnabled = false, 1000);
                    }
                });
    }

}
