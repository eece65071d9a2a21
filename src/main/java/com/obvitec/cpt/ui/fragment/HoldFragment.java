/*
 * Shows the open positions of one trading type in a list, fed by the hold list that the host
 * activity keeps: MainActivity normally, or SimulateMainActivity in simulate mode. Every source of
 * data ends in onGetHoldList, which filters the list to the current symbol when the header
 * checkbox asks for it, merges rows into groups when merging is on, and pushes the groups to
 * HoldVNewAdapter. The list is refreshed by a 3-second timer while the fragment is resumed, by
 * EventBus events and by quote updates, which recompute profit from cached symbol details or fetch
 * them in the background. Row actions first resolve the symbol detail from the cache or the
 * network, then open a bottom popup whose confirm posts a close or modify request. mAllHoldClosing
 * pauses the timer and event refreshes while a bulk close is running.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.app.TitleBarFragment;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.HoldEntity;
import com.obvitec.cpt.entity.HoldGroupEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.CurrentAccountEvent;
import com.obvitec.cpt.event.HideOtherSymbolHoldEvent;
import com.obvitec.cpt.event.MainHoldListChangedEvent;
import com.obvitec.cpt.event.TradeEvent;
import com.obvitec.cpt.http.cptapi.CloseAllApi;
import com.obvitec.cpt.http.cptapi.OrderModifyApi;
import com.obvitec.cpt.http.cptapi.ShareApi;
import com.obvitec.cpt.http.cptapi.TradeCloseApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.manager.ActivityManager;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.ClosePositionsActivity;
import com.obvitec.cpt.ui.activity.DemoSplashActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;
import com.obvitec.cpt.ui.activity.SimulateMainActivity;
import com.obvitec.cpt.ui.activity.UserAccountLongAccessor;
import com.obvitec.cpt.ui.activity.UserProfileLongAccessor;
import com.obvitec.cpt.ui.activity.UserAccountStringAccessor;
import com.obvitec.cpt.ui.activity.UserAccountLongStringAccessor;
import com.obvitec.cpt.ui.activity.ConfigStringAccessor;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.activity.UserAccountHolder;
import com.obvitec.cpt.ui.activity.PrimaryConfigValue;
import com.obvitec.cpt.ui.activity.SecondaryConfigValue;
import com.obvitec.cpt.ui.activity.UserLevelValue;
import com.obvitec.cpt.ui.activity.UserSecondaryValue;
import com.obvitec.cpt.ui.activity.UserCreateValue;
import com.obvitec.cpt.ui.activity.UserAccountCreateValue;
import com.obvitec.cpt.ui.adapter.HoldVNewAdapter;
import com.obvitec.cpt.ui.popup.CloseHoldBottomPopup;
import com.obvitec.cpt.ui.popup.SharePositionPopup;
import com.obvitec.cpt.ui.popup.StopProfitLossBottomPopup;
import com.obvitec.cpt.util.AppsFlyerUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.TopTipsUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.wsmanager.WsHoldManagerHelper;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HoldFragment extends TitleBarFragment<MainActivity> {
    /**
     * Holds the list reference that onGetHoldList last received, without copying it, so it can be
     * the host activity's own list; checkbox toggles re-run the filter on it.
     */
    private List<HoldEntity> mAllHoldList; // 原始持仓数据
    /**
     * The filtered but ungrouped rows last handed to the adapter; quote updates and the bulk close
     * both read it, so rows that are filtered out are neither recalculated nor closed from here.
     */
    private List<HoldEntity> mDisplayHoldList = new ArrayList<>(); // 当前显示的持仓数据

    private HoldVNewAdapter mAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Kept so the close request's success callback can dismiss the popup that started it; the
     * popup stays open until then.
     */
    private BasePopupView mCloseHoldBottomPopup;
    /**
     * Kept for the same reason as the close popup: the modify request dismisses it only when the
     * request succeeds.
     */
    private BasePopupView mModifyStopProfitLossBottomPopup;
    /**
     * Non-null only while a refresh schedule is running; clearTimer cancels it and sets it back to
     * null.
     */
    private Timer mRefreshTimer;
    private RelativeLayout mHeaderLayout;
    private ShapeCheckBox mNoOtherCheckBox;
    private ShapeCheckBox mMergeCheckBox;
    private ShapeFrameLayout mCloseAllButton;

    /**
     * Read from the arguments. 0 uses the active account and allows merging; 1 uses the stock
     * account; any other value leaves env, platform and group empty in the symbol-detail requests.
     */
    private int mSymbolType;

    /**
     * Keys of background (type 4) symbol-detail requests that are still running, so repeated quote
     * ticks for one symbol do not start a second request for the same key.
     */
    private List<String> mRequestSymbolList;

    // 展开状态的组key集合（用于合并模式下记忆展开/收起状态）
    private final Set<String> mExpandedGroupKeys = new HashSet<>();

    /**
     * True from the start of doCloseAllHold until one second after its response; while set, the
     * timer tick and MainHoldListChangedEvent do not rebuild the list.
     */
    private boolean mAllHoldClosing = false;

    /**
     * Replaced by the ShareApi response in requestKLineShareUrl and passed to every share popup;
     * the share popup uses this field as it stands when the row is tapped.
     */
    private String mKLineShareUrl = "https://uc-test.example/user/register";

    /**
     * The type stored here is read with getArguments() in initView, so the fragment must be
     * created through this method; a bare constructor would leave the arguments null.
     */
    public static HoldFragment newInstance(int symbolType) {
        Bundle args = new Bundle();
        args.putInt("symbolType", symbolType);
        HoldFragment fragment = new HoldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_trade_hold;
    }

    /**
     * Builds the list, the header and all listeners, then fills the list once from the host's hold
     * list without any network call; onResume later forces a real request.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        mSymbolType = getArguments().getInt("symbolType");

        mAllHoldList = new ArrayList<>();

        this.mRecyclerView = findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));

        // Starts with no data; the first onGetHoldList call supplies the groups.
        this.mAdapter = new HoldVNewAdapter(mSymbolType, null);
        mRecyclerView.setAdapter(mAdapter);

        // The header is inflated and its checkboxes found even when it is never added to the
        // adapter, so onGetHoldList can always read mNoOtherCheckBox.
        this.mHeaderLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.cpt_header_hold_list, null);
        this.mNoOtherCheckBox = mHeaderLayout.findViewById(R.id.no_other_checkbox);
        this.mMergeCheckBox = mHeaderLayout.findViewById(R.id.merge_position_checkbox);
        this.mCloseAllButton = mHeaderLayout.findViewById(R.id.hold_close_all_btn);

        // The header, with its filter, merge and close-all controls, is only shown when the app
        // config enables bulk close and cancel.
        if (AppConfig.isIsAllCloseAllCancelEnable()) {
            mAdapter.addHeaderView(mHeaderLayout);
        }

        // Chooses the empty view before any data arrives, so an empty list already shows the right
        // empty-state layout.
        dealAdapterEmptyView(mAdapter);

        // Only type 0 shows the merge option; isMergeEnabled also checks the type, so a stored
        // merge flag has no effect for type 1.
        mMergeCheckBox.setVisibility(mSymbolType==0?View.VISIBLE:View.GONE);
        // Set before the listener is attached, so restoring the saved state does not rebuild the
        // list here.
        mMergeCheckBox.setChecked( ConfigUtil.getInstance().isTradeLimitFlag());
        // Saves the choice and rebuilds the groups from the unfiltered list, so switching modes
        // needs no network call.
        mMergeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ConfigUtil.getInstance().setTradeLimitFlag(isChecked);
            onGetHoldList(mAllHoldList);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        // Turns adapter callbacks into action codes for handleHoldAction: 1 opens
        // stop-profit/stop-loss, 2 partial close, 3 full close. Code 4 is used only by the
        // background profit refresh.
        mAdapter.setOnHoldActionListener(new HoldVNewAdapter.OnHoldActionListener() {
            @Override
            public void onStopProfitLoss(HoldEntity holdEntity) {
                handleHoldAction(1, holdEntity);
            }
            @Override
            public void onCloseAllGroup(HoldGroupEntity group) {
                closeGroupHold(group);
            }
            @Override
            public void onToggleGroup(HoldGroupEntity group) {
                toggleGroupExpand(group);
            }

            @Override
            public void onClosePart(HoldEntity holdEntity) {
                handleHoldAction(2, holdEntity);
            }

            @Override
            public void onCloseAll(HoldEntity holdEntity) {
                handleHoldAction(3, holdEntity);
            }

            @Override
            public void onShare(HoldEntity holdEntity) {
                // Creates a new share popup on every tap and destroys it on dismiss, so each one
                // is built with the current hold and share URL.
                XPopup.Builder builder = new XPopup.Builder(getActivity());
                PopupInfo popupInfo = builder.popupInfo;
                popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
                popupInfo.isDestroyOnDismiss = true;
                builder.isRequestFocus(true);
                BasePopupView basePopupView = new SharePositionPopup(getActivity(), holdEntity, mKLineShareUrl);
                basePopupView.popupInfo = builder.popupInfo;
                basePopupView.show();
            }
        });

        // Turns off change animations because the timer and quote updates call notify every few
        // seconds; with animations on, rows would cross-fade on each refresh.
        if (mRecyclerView.getItemAnimator() != null && mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // One checkbox writes both the hide-other-symbol setting for orders and the one for holds,
        // then refilters; onResume and the hide event read back only the hold setting.
        mNoOtherCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ConfigUtil.getInstance().setHideOtherSymbolOrder(isChecked);
            ConfigUtil.getInstance().setHideOtherSymbolHold(isChecked);
            onGetHoldList(mAllHoldList);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });


        // When the adapter has no rows, the tap is tracked and ignored; otherwise the
        // close-options popup opens.
        mCloseAllButton.setOnClickListener(v -> {
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showClosePopup();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Fills from the host list only when the simulate setting matches the host type; if they
        // do not match, the list stays empty until a later refresh.
        if (getActivity() != null) {
            if (!ConfigUtil.getInstance().isSimulateMode() && getActivity() instanceof MainActivity) {
                onGetHoldList(((MainActivity) getActivity()).getHoldList());
            } else if (ConfigUtil.getInstance().isSimulateMode() && getActivity() instanceof SimulateMainActivity) {
                onGetHoldList(((SimulateMainActivity) getActivity()).getHoldList());
            }
        }
    }

    @Override
    public void initData() {
        // Loads the share URL once per view creation; until it succeeds, the default value in
        // mKLineShareUrl is used.
        requestKLineShareUrl();
    }

    /**
     * Forces a network request for the holds, then starts the timer. Syncing the checkboxes
     * afterwards fires their listeners if a saved setting changed elsewhere, which rebuilds the
     * list.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestHoldList(true);
        autoRefreshListData();
        if (mNoOtherCheckBox != null) {
            mNoOtherCheckBox.setChecked(ConfigUtil.getInstance().isHideOtherSymbolHold());
        }
        if (mMergeCheckBox != null) {
            mMergeCheckBox.setChecked(ConfigUtil.getInstance().isTradeLimitFlag());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer so no refresh runs while the fragment is not visible; onResume starts a
        // new one.
        clearTimer();
    }

    /**
     * Ticks immediately (delay 0) and then every 3000 ms on the Timer thread, and hands each tick
     * to the UI thread. A tick only re-reads the host's in-memory list and makes no request. Ticks
     * are skipped without an active account or while a bulk close runs.
     */
    private void autoRefreshListData() {
        clearTimer();
        // Only starts when resumed and the views exist, so a call before initView or after onPause
        // leaves no timer running.
        if(isResumed() && mRecyclerView!=null && mAdapter!=null){
            this.mRefreshTimer = new Timer();
            mRefreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mRecyclerView != null && mAdapter != null) {
                                if (UserUtil.getInstance().getActiveAccount() != null && getActivity() != null && !mAllHoldClosing) {
                                    if (!ConfigUtil.getInstance().isSimulateMode() && getActivity() instanceof MainActivity) {
                                        onGetHoldList(((MainActivity) getActivity()).getHoldList());
                                    } else if (ConfigUtil.getInstance().isSimulateMode() && getActivity() instanceof SimulateMainActivity) {
                                        onGetHoldList(((SimulateMainActivity) getActivity()).getHoldList());
                                    }
                                }
                            }
                        }
                    });
                }
            }, 0L, 3000);
        }
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so the field is set to null and
     * autoRefreshListData always builds a new Timer.
     */
    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    /**
     * Stops the timer before unregistering, so neither a tick nor an event reaches this fragment
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearTimer();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After an account switch, always requests the list from the network through the host. The
     * empty view is updated at once for the new account because the request's callback arrives
     * later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentAccount(CurrentAccountEvent event) {
        if (ConfigUtil.getInstance().isSimulateMode() && getActivity() instanceof SimulateMainActivity) {
            ((SimulateMainActivity) getActivity()).requestHoldList(holdList -> onGetHoldList(holdList));
        } else if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).requestHoldList(holdList -> onGetHoldList(holdList));
        }
        dealAdapterEmptyView(mAdapter);
    }

    /**
     * Only syncs the checkbox; if its state changes, the checkbox listener saves the settings
     * again and refilters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideOtherSymbolEvent(HideOtherSymbolHoldEvent event) {
        if (mNoOtherCheckBox != null) {
            mNoOtherCheckBox.setChecked(ConfigUtil.getInstance().isHideOtherSymbolHold());
        }
    }

    /**
     * needRequest true always asks the host to fetch from the network. With false, the host's
     * current list is reused when the hold socket is connected, and fetched when it is not. For
     * example, after a close succeeds, requestHoldList(false) with the socket up just redraws the
     * host's list.
     */
    public void requestHoldList(boolean needRequest) {
        if (ConfigUtil.getInstance().isSimulateMode() && getActivity() instanceof SimulateMainActivity) {
            if (!WsHoldManagerHelper.getInstance().isConnected() || needRequest) {
                ((SimulateMainActivity) getActivity()).requestHoldList(holdList -> onGetHoldList(holdList));
            } else {
                onGetHoldList(((SimulateMainActivity) getActivity()).getHoldList());
            }
        } else if (getActivity() instanceof MainActivity) {
            if (!WsHoldManagerHelper.getInstance().isConnected() || needRequest) {
                ((MainActivity) getActivity()).requestHoldList(holdList -> onGetHoldList(holdList));
            } else {
                onGetHoldList(((MainActivity) getActivity()).getHoldList());
            }
        }
        dealAdapterEmptyView(mAdapter);
    }

    /**
     * Resolves the symbol detail for a row action: the account name depends on mSymbolType, the
     * cache is looked up by account name and symbol, and on a miss the detail is fetched before
     * the action continues.
     */
    private void handleHoldAction(int type, HoldEntity holdEntity) {
        String accountName = "";
        if (mSymbolType == 0 && UserUtil.getInstance().getActiveAccount() != null) {
            accountName = UserAccountNameAccessor.getAccountName();
        } else if (mSymbolType == 1 && UserUtil.getInstance().getStockAccount() != null){
            accountName = UserAccountHolder.getUserAccount();
        }
        SymbolDetailEntity symbolDetail = ConfigUtil.getInstance().getSymbolDetail(accountName, holdEntity.getSymbol());
        if (symbolDetail != null) {
            dealSymbolDetail(type, symbolDetail, holdEntity);
        } else {
            requestSymbolDetail(type, holdEntity);
        }
    }

    /**
     * Builds env, platform and group from the account of the current type, or from default config
     * values when that account is missing. These values form the request and the cache key; on
     * success the detail goes to dealSymbolDetail with the same action code.
     */
    public void requestSymbolDetail(int type, HoldEntity holdEntity) {
        String accountName = "";
        String env;
        String platform;
        String group;
        if (mSymbolType == 0) {
            if (UserUtil.getInstance().getActiveAccount() != null) {
                accountName = UserAccountNameAccessor.getAccountName();
            }
            env = UserUtil.getInstance().getActiveAccount() == null ? ConfigStringReader.read() : UserCreateValue.getUserCreateValue();
            platform = UserUtil.getInstance().getActiveAccount() == null ? SecondaryConfigValue.getSecondaryConfigValue() : UserSecondaryValue.getUserSecondaryValue();
            group = UserUtil.getInstance().getActiveAccount() == null ? PrimaryConfigValue.getPrimaryConfigValue() : UserLevelValue.getUserLevelValue();
        } else if (mSymbolType == 1 ) {
            if (UserUtil.getInstance().getStockAccount() != null) {
                accountName = UserAccountHolder.getUserAccount();
            }
            env = UserUtil.getInstance().getStockAccount() == null ? ConfigStringAccessor.getConfigString() : UserAccountCreateValue.getUserAccountCreateValue();
            // For the stock type, platform and group come from the stock account or the default
            // stock environment and are converted to text with String.valueOf.
            platform = String.valueOf(UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform() : UserUtil.getInstance().getStockAccount().getPlatform());
            group = String.valueOf(UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup() : UserUtil.getInstance().getStockAccount().getGroupName());
        } else {
            env = "";
            platform = "";
            group = "";
        }
        // accountName is reassigned above and so cannot be captured by the callback; this copy
        // gives the callback a value it can capture.
        String accountId = accountName;
        // Identifies one request by symbol and environment. For example, symbol "S", env "e",
        // platform "1" and group "g" give "S_e_1_g".
        String key = holdEntity.getSymbol() + "_" + env + "_" + platform + "_" + group;
        // Only background requests are de-duplicated; a user action always sends its request even
        // if a background one for the same key is running.
        if (type == 4) {
            if (mRequestSymbolList == null) {
                mRequestSymbolList = new ArrayList<>();
            }
            if (mRequestSymbolList.contains(key)) {
                return;
            }
            mRequestSymbolList.add(key);
        }

        EasyHttp.get(this)
                .api(new TradingPairDetailApi()
                        .setAccountId(accountName)
                        .setEnv(env)
                        .setPlatform(platform)
                        .setGroup(group)
                        .setSymbol(holdEntity.getSymbol()))
                .request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {

                    @Override
                    public void onStart(Call call) {

                    }

                    // Removes the key on both success and failure, so a later quote tick can ask
                    // again if no detail was cached.
                    @Override
                    public void onEnd(Call call) {
                        if (type == 4 && mRequestSymbolList != null) {
                            mRequestSymbolList.remove(key);
                        }
                    }

                    // Caches the detail under the full key before acting, so later quote ticks
                    // find it with loadSymbolDetail. A null payload is ignored, so the requested
                    // action does not happen.
                    @Override
                    public void onSucceed(HttpData<SymbolDetailEntity> data) {
                        if (data.getData() != null) {
                            ConfigUtil.getInstance().cacheSymbolDetail(data.getData(),accountId,holdEntity.getSymbol(),env,platform,group);
                            SymbolDetailEntity symbolDetail = data.getData();
                            dealSymbolDetail(type, symbolDetail,holdEntity);
                        }
                    }

                    // Background failures stay silent because they repeat with quote ticks;
                    // failures of user actions fall through to the default callback handling.
                    @Override
                    public void onFail(Exception e) {
                        if (type != 4) {
                            super.onFail(e);
                        }
                    }
                });
    }

    /**
     * Dispatches on the action code. Codes 1 to 3 open a popup, and code 2 differs from 3 only by
     * the isCloseAll flag. Code 4 recomputes the hold's profit from the latest cached ticker and
     * redraws every row.
     */
    private void dealSymbolDetail(int type, SymbolDetailEntity symbolDetail, HoldEntity holdEntity) {
        if (type == 1) {
            showStopProfitLossBottomPopup(symbolDetail, holdEntity);
        } else if (type == 2) {
            showCloseHoldBottomPopup(symbolDetail, holdEntity, false);
        } else if (type == 3) {
            showCloseHoldBottomPopup(symbolDetail, holdEntity, true);
        } else if (type == 4) {
            TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(holdEntity.getSymbol());
            holdEntity.updateProfitFromQuote(ticker, symbolDetail);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 构建显示分组列表
     * <p>
     * 不合并模式：每个持仓作为单独分组
     * <p>
     * 合并模式：按 HoldGroupEntity.groupKey 合并，并恢复各组的展开状态
     */
    private List<HoldGroupEntity> buildDisplayGroups(List<HoldEntity> holdList) {
        // Always returns a non-null list, so the adapter receives an empty list rather than null.
        List<HoldGroupEntity> groups = new ArrayList<>();
        if (holdList == null || holdList.isEmpty()) {
            return groups;
        }

        // Without merging, each hold becomes its own single-member group, keeping the order of the
        // hold list.
        if (!isMergeEnabled()) {
            for (HoldEntity holdEntity : holdList) {
                groups.add(HoldGroupEntity.single(holdEntity));
            }
        } else {
            // LinkedHashMap keeps the order in which each group key first appears; the sort below
            // then reorders the groups.
            LinkedHashMap<String, HoldGroupEntity> groupMap = new LinkedHashMap<>();
            for (HoldEntity holdEntity : holdList) {
                String key = HoldGroupEntity.groupKey(holdEntity);
                HoldGroupEntity group = groupMap.get(key);
                if (group == null) {
                    // A new group takes its symbol and cmd from the first hold with that key;
                    // later holds with the same key are only added as members.
                    group = new HoldGroupEntity(holdEntity.getSymbol(), holdEntity.getCmd());
                    groupMap.put(key, group);
                }
                group.addMember(holdEntity);
            }
            groups.addAll(groupMap.values());

            // Groups are rebuilt on every refresh, so their expanded state is restored from
            // mExpandedGroupKeys, which is keyed by group symbol.
            for (HoldGroupEntity group : groups) {
                group.setExpanded(mExpandedGroupKeys.contains(group.getSymbol()));
            }

            // 按开仓时间降序排序
            Collections.sort(groups, new Comparator<HoldGroupEntity>() {
                @Override
                public int compare(HoldGroupEntity g1, HoldGroupEntity g2) {
                    // The arguments are passed as g2, g1, which reverses the order so the group
                    // with the newest open time comes first.
                    return HoldGroupEntity.compareOpenTime(g2.getLatestOpenTime(), g1.getLatestOpenTime());
                }
            });
        }
        return groups;
    }

    /**
     * Every refresh path ends here. A null list empties the stored list instead of replacing it.
     * The display list is filtered to the current symbol when the checkbox is checked and a
     * current symbol exists. The result is grouped for the adapter and its size is reported to the
     * parent fragment.
     */
    private void onGetHoldList(List<HoldEntity> holdList) {
        if (holdList == null) {
            if (mAllHoldList == null) {
                mAllHoldList = new ArrayList<>();
            } else {
                mAllHoldList.clear();
            }
        } else {
            mAllHoldList = holdList;
        }

        List<HoldEntity> displayList = new ArrayList<>();
        // Reads the checkbox created in initView, so this method must only run after initView. For
        // example, 3 EURUSD holds and 2 GBPUSD holds with EURUSD current and the box checked give
        // 3 displayed holds.
        if (mNoOtherCheckBox.isChecked() && ConfigUtil.getInstance().getCurrentSymbol() != null) {
            for (HoldEntity holdEntity : mAllHoldList) {
                if (holdEntity.getSymbol().equals(ConfigUtil.getInstance().getCurrentSymbol().getSymbol())) {
                    displayList.add(holdEntity);
                }
            }
        } else {
            displayList.addAll(mAllHoldList);
        }
        // Replaced with a new list on every call instead of being changed in place, so a loop over
        // the previous display list is not disturbed by a refresh.
        mDisplayHoldList = displayList;

        if (mAdapter != null) {
            mAdapter.setNewData(buildDisplayGroups(displayList));
            dealAdapterEmptyView(mAdapter);
        }

        // Reports the number of holds, not groups, so merging does not change the count. The stock
        // parent also receives the displayed holds to update its available-sell figure.
        if (getParentFragment() != null && getParentFragment() instanceof TradeFragment) {
            ((TradeFragment) getParentFragment()).updateHoldCount(displayList.size());
        } else if (getParentFragment() != null && getParentFragment() instanceof TradeStocksFragment) {
            ((TradeStocksFragment) getParentFragment()).updateHoldCount(displayList.size());
            ((TradeStocksFragment) getParentFragment()).updateAvailableSellCount(displayList);
        }
    }

    /**
     * Picks the empty view from the account of the current type. With no account, the plain empty
     * layout is used. Equity of zero or less, or equity that fails to parse, shows the no-money
     * layout with demo and deposit buttons. Positive equity uses the plain layout.
     */
    private void dealAdapterEmptyView(BaseQuickAdapter adapter) {
        if (adapter == null) {
            return;
        }
        // 根据交易类型获取账户信息
        AccountEntity account = mSymbolType == 1 ? UserUtil.getInstance().getStockAccount() : UserUtil.getInstance().getActiveAccount();

        if (account == null) {
            adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mRecyclerView);
            return;
        } else {
            BigDecimal equity = BigDecimal.ZERO;
            try {
                // A parse failure is logged and equity stays zero. For example, "abc" or "0.00"
                // both show the no-money view, while "12.5" shows the plain one.
                equity = new BigDecimal(account.getEquity());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (equity.compareTo(BigDecimal.ZERO) <= 0) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.cpt_layout_recycler_nomoney_empty, null);
                adapter.setEmptyView(view);
                // Tapping the empty area clears focus and hides the keyboard.
                view.setOnClickListener(v -> {
                    if (getActivity() != null && getActivity().getCurrentFocus() != null) {
                        getActivity().getCurrentFocus().clearFocus();
                    }
                    hideKeyboard(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Switches the app into simulate mode, opens the demo splash with "demo", then
                // finishes every activity except MainActivity.
                view.findViewById(R.id.nomoney_trade_btn).setOnClickListener(v -> {
                    ConfigUtil.getInstance().setSimulateMode(true);
                    DemoSplashActivity.start(getContext(), "demo");
                    ActivityManager.getInstance().finishActivitiesExcept(MainActivity.class);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Opens the deposit flow for the account that was captured when this empty view
                // was built, and records deposit analytics events.
                view.findViewById(R.id.nomoney_recharge_btn).setOnClickListener(v -> {
                    if (account == null) {
                        toast(R.string.current_account_error);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    RechargeTypeActivity.start(getContext(), account.getId());
                    SensorsDataUtils.trackDepositPrepareEvent("Deposit via Android Trading");
                    AppsFlyerUtils.depositClickEvent();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mRecyclerView);
            }
        }
        // Keeps the header visible above the empty view, so the filter and merge checkboxes stay
        // usable when the list is empty.
        mAdapter.setHeaderAndEmpty(true);
    }

    /**
     * Merging needs both type 0 and the saved checkbox flag.
     */
    private boolean isMergeEnabled() {
        return mSymbolType == 0 && ConfigUtil.getInstance().isTradeLimitFlag();
    }

    /**
     * A full close with the no-more-alert setting on skips the popup and closes all lots at once;
     * every other case opens the lots popup.
     */
    private void showCloseHoldBottomPopup(SymbolDetailEntity symbolDetail, HoldEntity holdEntity, boolean isCloseAll) {
        if (isCloseAll) {
            if (ConfigUtil.getInstance().isCloseNoMoreAlert()) {
                closePartHold(holdEntity, holdEntity.getLots(), true);
                return;
            }
        }
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        // The popup does not close itself on confirm: the close request's success, or the
        // not-found failure path, dismisses it, so any other failure leaves it open for another
        // try.
        popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        this.mCloseHoldBottomPopup = new CloseHoldBottomPopup(getAttachActivity(), holdEntity, symbolDetail,isCloseAll, new CloseHoldBottomPopup.OnCloseHoldListener() {
                    @Override
                    public void onConfirm(String lots) {
                        closePartHold(holdEntity, lots, isCloseAll);
                    }
                });
        this.mCloseHoldBottomPopup.popupInfo = builder.popupInfo;
        this.mCloseHoldBottomPopup.show();
    }

    /**
     * Checks login and the account that matches mSymbolType, records an analytics event, and posts
     * the close request. On success it refreshes and notifies the rest of the app; on the
     * not-found failure it drops the hold locally.
     */
    private void closePartHold(final HoldEntity holdEntity, String lots, boolean isAll) {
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

        // A full close always uses the hold's own lots and ignores the lots argument.
        String closeLots = isAll ? holdEntity.getLots() : lots;
        // The price defaults to the open price and is replaced by the latest cached bid (even cmd)
        // or ask (odd cmd) when a ticker exists.
        String price = holdEntity.getOpenPrice();
        if (QuotesCacheUtil.getInstance().getLatestTicker(holdEntity.getSymbol()) != null) {
            TickerEntity closeTicker = QuotesCacheUtil.getInstance().getLatestTicker(holdEntity.getSymbol());
            price = holdEntity.getCmd() % 2 == 0 ? closeTicker.getBid() : closeTicker.getAsk();
        }

        // The login sent with the close is chosen by mSymbolType through two different accessors.
        String accountLong = mSymbolType == 0 ? String.valueOf(UserAccountLongAccessor.getAccountLong()) : String.valueOf(UserProfileLongAccessor.getProfileLong());
        SymbolEntity symbolEntity = ConfigUtil.getInstance().findSymbol(holdEntity.getSymbol());
        SensorsDataUtils.trackCloseSubmitEvent(UserAccountLongStringAccessor.getAccountLongString(), String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()),
                ConfigUtil.getInstance().isSimulateMode()?"Demo":"Live",(mSymbolType == 1 ? UserUtil.getInstance().getStockAccount() : UserUtil.getInstance().getActiveAccount()).getPlatformName(),
                holdEntity.getTicket(), symbolEntity ==null?null:symbolEntity.getCategoryName(), holdEntity.getSymbol(), holdEntity.getOrderType(),
                price,UserAccountStringAccessor.getAccountString(), closeLots,holdEntity.getTp(),holdEntity.getSl(),isAll?"Close" :"Partial Close");

        // pushEnabled stays true during the request and is set back to false one second after the
        // request ends.
        AppApplication.getsInstance().pushEnabled = true;
        EasyHttp.post(this)
                .api(new TradeCloseApi()
                        .setLogin(accountLong)
                        .setLots(closeLots)
                        .setPrice(price)
                        .setSymbol(holdEntity.getSymbol())
                        .setType(holdEntity.getCmd())
                        .setTicket(holdEntity.getTicket()))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppApplication.getsInstance().pushEnabled = false;
                            }
                        }, 1000l);
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        if (mCloseHoldBottomPopup != null && mCloseHoldBottomPopup.isShow()) {
                            mCloseHoldBottomPopup.dismiss();
                        }
                        // With false, the host's in-memory list is reused when the hold socket is
                        // connected, so the closed hold drops out once the host's list no longer
                        // contains it.
                        requestHoldList(false);
                        // Tells other subscribers that a trade happened so they can refresh their
                        // own data.
                        EventBus.getDefault().post(new TradeEvent());
                        TopTipsUtils.showSuccess(getContext(), getString(R.string.close_success), null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Default error handling runs first; a hold that the server reports with
                        // the not-found code is then removed from the list and its popup closed.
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
     * 关闭整组（合并模式下的组级操作）
     */
    private void closeGroupHold(HoldGroupEntity group) {
        // Does nothing for a missing or empty group, so no confirmation is shown for it.
        if (group == null || group.getMembers() == null || group.getMembers().isEmpty()) {
            return;
        }
        SymbolEntity symbolEntity = ConfigUtil.getInstance().findSymbol(group.getSymbolName());
        // Shows the symbol's display name in the confirmation and falls back to the raw symbol
        // name if the symbol is not in config.
        String symbolName = symbolEntity != null ? symbolEntity.getDisplayName() : group.getSymbolName();

        MessageDialog.Builder builder = new MessageDialog.Builder(getAttachActivity());
        builder.mTitleView.setText(getString(R.string.close_all));
        builder.mMessageView.setText(getString(R.string.close_all_tips, symbolName));
        builder.mListener = new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                // Passes a copy of the members, so group rebuilds during the dialog or the request
                // do not change which tickets are sent.
                doCloseAllHold(false, new ArrayList<>(group.getMembers()));
            }
        };
        builder.create().show();
    }

    /**
     * Checks login and the active account, records an analytics event, and posts the new
     * take-profit and stop-loss with the hold's open price, cmd and ticket. Failures use the
     * default callback handling.
     */
    private void modifyStopProfitLoss(final HoldEntity holdEntity, String takeProfit, String stopLoss) {
        if (!UserUtil.getInstance().isLoggedIn()) {
            toast(R.string.userinfo_error);
            return;
        }
        if (UserUtil.getInstance().getActiveAccount() == null) {
            toast(R.string.current_account_error);
            return;
        }

        SymbolEntity symbolEntity = ConfigUtil.getInstance().findSymbol(holdEntity.getSymbol());
        // Margin is reported with 2 decimals, rounded half up, so 12.345 becomes "12.35"; a null
        // margin is sent as null.
        SensorsDataUtils.trackTradeOperationEvent(UserUtil.getInstance().getActiveAccount().getPlatformName(), UserAccountLongStringAccessor.getAccountLongString(), String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()),
                ConfigUtil.getInstance().isSimulateMode()?"Demo":"Live",holdEntity.getTicket(), symbolEntity ==null?null:symbolEntity.getCategoryName(), holdEntity.getSymbol(), holdEntity.getOrderType(), holdEntity.getOpenPrice(),
                UserAccountStringAccessor.getAccountString(), holdEntity.getLots(), holdEntity.getMargin() != null ? holdEntity.getMargin().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() : null, takeProfit, stopLoss, "Modify stop-loss and take-profit");

        String accountLong = mSymbolType == 0 ? String.valueOf(UserAccountLongAccessor.getAccountLong()) : String.valueOf(UserProfileLongAccessor.getProfileLong());
        EasyHttp.post(this)
                .api(new OrderModifyApi()
                        .setLogin(accountLong)
                        .setPrice(holdEntity.getOpenPrice())
                        .setTp(takeProfit)
                        .setSl(stopLoss)
                        .setType(holdEntity.getCmd())
                        .setTicket(holdEntity.getTicket()))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // Only a successful modify closes the popup and shows the success dialog.
                        if (mModifyStopProfitLossBottomPopup != null && mModifyStopProfitLossBottomPopup.isShow()) {
                            mModifyStopProfitLossBottomPopup.dismiss();
                        }
                        requestHoldList(false);
                        TipsDialog.Builder builder = new TipsDialog.Builder(getAttachActivity());
                        builder.iconView.setImageResource(R.drawable.tips_finish_ic);
                        builder.messageView.setText(getString(R.string.modify_success));
                        builder.show();
                    }
                });
    }

    /**
     * Returns the host's list when the host type matches the mode, and falls back to this
     * fragment's stored list otherwise.
     */
    private List<HoldEntity> getHostHoldList() {
        if (ConfigUtil.getInstance().isSimulateMode() && getActivity() instanceof SimulateMainActivity) {
            return ((SimulateMainActivity) getActivity()).getHoldList();
        } else if (getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).getHoldList();
        }
        return mAllHoldList;
    }

    /**
     * Removes one ticket from whichever list owns the data, then rebuilds the display from the
     * host's list. A null hold or ticket is ignored.
     */
    private void removeHoldFromCurrentList(HoldEntity targetHoldEntity) {
        if (targetHoldEntity == null || targetHoldEntity.getTicket() == null) {
            return;
        }

        List<String> tickets = Collections.singletonList(targetHoldEntity.getTicket());
        if (ConfigUtil.getInstance().isSimulateMode() && getActivity() instanceof SimulateMainActivity) {
            ((SimulateMainActivity) getActivity()).removeHoldByTickets(tickets);
        } else if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).removeHoldByTickets(tickets);
        } else if (mAllHoldList != null) {
            // Walks backwards so removing index i does not shift the elements that are still to be
            // checked.
            for (int i = mAllHoldList.size() - 1; i >= 0; i--) {
                HoldEntity holdEntity = mAllHoldList.get(i);
                if (holdEntity != null && targetHoldEntity.getTicket().equals(holdEntity.getTicket())) {
                    mAllHoldList.remove(i);
                }
            }
        }
        onGetHoldList(getHostHoldList());
    }

    /**
     * True only for a ResultException whose data is an HttpData with code 100001; any other
     * failure returns false.
     */
    private boolean isHoldNotFoundError(Exception e) {
        if (e instanceof ResultException) {
            Object object = ((ResultException) e).getData();
            return object instanceof HttpData && ((HttpData<?>) object).getCode() == 100001;
        }
        return false;
    }

    /**
     * Uses the same popup settings as the close popup: the popup stays open after confirm until
     * the modify request succeeds.
     */
    private void showStopProfitLossBottomPopup(SymbolDetailEntity symbolDetail, HoldEntity holdEntity) {
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        this.mModifyStopProfitLossBottomPopup = new StopProfitLossBottomPopup(getAttachActivity(), holdEntity, symbolDetail, new StopProfitLossBottomPopup.OnStopProfitLossListener() {
                    @Override
                    public void onConfirm(String takeProfit, String stopLoss) {
                        modifyStopProfitLoss(holdEntity, takeProfit, stopLoss);
                    }
                });
        this.mModifyStopProfitLossBottomPopup.popupInfo = builder.popupInfo;
        this.mModifyStopProfitLossBottomPopup.show();
    }

    /**
     * Names the current symbol in the message only when filtering is on. On confirm, filtering
     * sends the displayed holds ticket by ticket; otherwise it asks for a full close with no list.
     */
    private void closeAllHold() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getAttachActivity());
        builder.mTitleView.setText(getString(R.string.close_all));
        builder.mMessageView.setText(getString(R.string.close_all_tips, mNoOtherCheckBox.isChecked() && ConfigUtil.getInstance().getCurrentSymbol() != null ? ConfigUtil.getInstance().getCurrentSymbol().getDisplayName() : ""));
        builder.mListener = new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                doCloseAllHold(!mNoOtherCheckBox.isChecked(), mNoOtherCheckBox.isChecked() ? mDisplayHoldList : null);
            }
        };
        builder.create().show();
    }

    /**
     * Returns at once when nothing is displayed. Otherwise it sets the closing and push flags and
     * posts one request. The response removes the tickets that closed, rebuilds the list and shows
     * a summary message.
     */
    public void doCloseAllHold(boolean allClose, List<HoldEntity> list) {
        if (mDisplayHoldList == null || mDisplayHoldList.isEmpty()) {
            return;
        }
        mAllHoldClosing = true;
        AppApplication.getsInstance().pushEnabled = true;
        // A call with allClose false and a null list sets the flags but sends no request.
        if (allClose || list != null) {
            List<CloseAllApi.RequestBodyParam> requestBodyParams = new ArrayList<>();
            if (!allClose) {
                for (HoldEntity holdEntity : list) {
                    CloseAllApi.RequestBodyParam item = new CloseAllApi.RequestBodyParam();
                    // Each item carries the login for the current type and the hold's lots, open
                    // price, symbol, cmd and ticket.
                    item.setLogin(String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong()));
                    item.setLots(holdEntity.getLots());
                    item.setPrice(holdEntity.getOpenPrice());
                    item.setSymbol(holdEntity.getSymbol());
                    item.setType(holdEntity.getCmd());
                    item.setTicket(holdEntity.getTicket());
                    requestBodyParams.add(item);
                }
            }
            // The environment, platform and login of the request come from the account that
            // matches mSymbolType.
            AccountEntity closeAccount = mSymbolType == 1 ? UserUtil.getInstance().getStockAccount() : UserUtil.getInstance().getActiveAccount();
            EasyHttp.post(this)
                    .api(new CloseAllApi()
                            .setEnv(closeAccount.getTradeServer())
                            .setPlatform(closeAccount.getPlatform())
                            .setLogin(String.valueOf(closeAccount.getLogin())))
                    .json(allClose ? "" : GsonFactory.getSingletonGson().toJson(requestBodyParams))
                    .request(new HttpCallback<HttpData<CloseAllApi.Bean>>(this) {

                        @Override
                        public void onStart(Call call) {
                            super.onStart(call);

                        }

                        @Override
                        public void onEnd(Call call) {
                            super.onEnd(call);
                            // Keeps mAllHoldClosing set for one more second after the response, so
                            // the timer and hold-changed events do not redraw during that window.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mAllHoldClosing = false;
                                    AppApplication.getsInstance().pushEnabled = false;
                                }
                            }, 1000l);
                        }

                        @Override
                        public void onSucceed(HttpData<CloseAllApi.Bean> data) {
                            if (data != null && data.getData() != null) {
                                // Only the tickets the server reports as closed are removed from
                                // the host list, so tickets that failed stay visible.
                                List<String> ticketList = data.getData().getCloseSuccessTickets();
                                if (ticketList !=null && !ticketList.isEmpty()) {
                                    if (ConfigUtil.getInstance().isSimulateMode() && getActivity() instanceof SimulateMainActivity) {
                                        ((SimulateMainActivity) getActivity()).removeHoldByTickets(ticketList);
                                    } else if (getActivity() instanceof MainActivity) {
                                        ((MainActivity) getActivity()).removeHoldByTickets(ticketList);
                                    }
                                    onGetHoldList(getHostHoldList());
                                }
                                // For example, 5 tickets with 3 closed and 2 failed give fail 2
                                // and success 3, and the partial message shows 3; success 0 with
                                // any failures shows the all-failed text.
                                if(data.getData().getCloseFailNum() == 0){
                                    TopTipsUtils.showSuccess(getContext(), getString(R.string.close_all_success), null);
                                }else{
                                    if(data.getData().getCloseSuccessNum()>0){
                                        TopTipsUtils.showSuccess(getContext(), getString(R.string.close_success_close_fail,data.getData().getCloseSuccessNum()), null);
                                    }else{
                                        TopTipsUtils.showSuccess(getContext(), getString(R.string.close_all_fail), null);
                                    }
                                }
                            } else {
                                // A response with no payload is reported as a plain close success.
                                TopTipsUtils.showSuccess(getContext(), getString(R.string.close_success), null);
                            }
                            EventBus.getDefault().post(new TradeEvent());
                        }
                    });
        }
    }

    /**
     * 展开/收起合并分组
     */
    private void toggleGroupExpand(HoldGroupEntity group) {
        // Ignores a null group or a missing adapter.
        if (group == null || mAdapter == null) {
            return;
        }
        boolean newExpanded = !group.isExpanded();
        group.setExpanded(newExpanded);

        if (newExpanded) {
            // Remembers the state by symbol, so buildDisplayGroups can restore it on the next
            // rebuild.
            mExpandedGroupKeys.add(group.getSymbol());
        } else {
            mExpandedGroupKeys.remove(group.getSymbol());
        }

        List<HoldGroupEntity> data = mAdapter.getData();
        // Finds the group by identity in the adapter data and redraws only that row. Adapter
        // positions include the header, so with one header a group at index 2 is notified at
        // position 3.
        int position = data.indexOf(group);
        if (position >= 0) {
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
    }

    private void showClosePopup() {
        // Option 0 asks to close all; option 1 opens the batch-close screen for the current type.
        final String[] values = new String[]{getResources().getString(R.string.close_all_btn), getResources().getString(R.string.bitch_close)};
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoDismiss = Boolean.TRUE;
        popupInfo.hasShadowBg = Boolean.FALSE;
        builder.isRequestFocus(false);
        builder.popupInfo.autoOpenSoftInput = Boolean.FALSE;
        builder.popupInfo.atView = mCloseAllButton;
        // The popup matches the button's width, plus 20 px when the UI is not Chinese.
        if (ConfigUtil.getInstance().isChinese(getContext())) {
            builder.popupInfo.popupWidth = mCloseAllButton.getMeasuredWidth();
        } else {
            builder.popupInfo.popupWidth = mCloseAllButton.getMeasuredWidth() + 20;
        }
        // The popup uses the dark theme whenever the status bar font is not dark.
        builder.popupInfo.isDarkTheme = !isStatusBarDarkFont();
        AttachListPopupView attachListPopupView = builder.asAttachList(values, null,
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 0) {
                            closeAllHold();
                        } else if (position == 1) {
                            ClosePositionsActivity.start(getContext(), false,mSymbolType);
                        }
                    }
                }, 0, R.layout.cpt_item_attachlist, Gravity.CENTER);
        attachListPopupView.contentGravity = Gravity.START;
        attachListPopupView.show();
    }

    /**
     * Skipped when logged out, which keeps the default URL; on success the response data replaces
     * it.
     */
    private void requestKLineShareUrl() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }
        EasyHttp.get(this)
                .api(new ShareApi())
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        mKLineShareUrl = data.getData();
                    }
                });
    }

    /**
     * Skipped during a bulk close. Unlike the other refresh paths, the host is chosen only by
     * activity type, without checking the simulate setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainActivityHoldChanged(MainHoldListChangedEvent event) {
        if (mAllHoldClosing) {
            return;
        }
        if (getActivity() instanceof SimulateMainActivity) {
            onGetHoldList(((SimulateMainActivity) getActivity()).getHoldList());
        } else if (getActivity() instanceof MainActivity) {
            onGetHoldList(((MainActivity) getActivity()).getHoldList());
        }
    }

    /**
     * Recomputes profit only for displayed holds using the latest cached tickers, then redraws
     * every row once instead of once per hold.
     */
    public void onQuotesUpdate() {
        if (mDisplayHoldList == null || mDisplayHoldList.isEmpty()) {
            return;
        }
        for (HoldEntity holdEntity : mDisplayHoldList) {
            TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(holdEntity.getSymbol());
            calcHoldItemProfit(holdEntity, ticker);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing without a ticker. It resolves the same env, platform and group as
     * requestSymbolDetail, sets the current price, and computes profit from the cached symbol
     * detail. When the detail is not cached, a background type 4 request computes the profit and
     * redraws later.
     */
    private void calcHoldItemProfit(HoldEntity holdEntity, TickerEntity tickerEntity) {
        if (holdEntity == null || tickerEntity == null) {
            return;
        }

        String accountName = "";
        String env="";
        String platform="";
        String group="";

        if (mSymbolType == 0){
            if (UserUtil.getInstance().getActiveAccount() != null) {
                accountName = UserAccountNameAccessor.getAccountName();
            }
            env = UserUtil.getInstance().getActiveAccount() == null ? ConfigStringReader.read() : UserCreateValue.getUserCreateValue();
            platform = UserUtil.getInstance().getActiveAccount() == null ? SecondaryConfigValue.getSecondaryConfigValue() : UserSecondaryValue.getUserSecondaryValue();
            group = UserUtil.getInstance().getActiveAccount() == null ? PrimaryConfigValue.getPrimaryConfigValue() : UserLevelValue.getUserLevelValue();
        }else if (mSymbolType == 1){
            if (UserUtil.getInstance().getStockAccount() != null) {
                accountName = UserAccountHolder.getUserAccount();
            }
            env = UserUtil.getInstance().getStockAccount() == null ? ConfigStringAccessor.getConfigString() : UserAccountCreateValue.getUserAccountCreateValue();
            platform = String.valueOf(UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform() : UserUtil.getInstance().getStockAccount().getPlatform());
            group = String.valueOf(UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup() : UserUtil.getInstance().getStockAccount().getGroupName());
        }
        // The current price is set before the detail lookup, so it updates even while the symbol
        // detail is still being fetched.
        holdEntity.setCurrentPrice(holdEntity.getCmd() % 2 == 0 ? tickerEntity.getBid() : tickerEntity.getAsk());
        SymbolDetailEntity symbolDetail = ConfigUtil.getInstance().loadSymbolDetail(accountName, holdEntity.getSymbol(), env, platform, group);
        if (symbolDetail != null) {
            holdEntity.updateProfitFromQuote(tickerEntity, symbolDetail);
        } else {
            // Repeated ticks for the same key send no further request while one is running,
            // because of the check in requestSymbolDetail.
            requestSymbolDetail(4, holdEntity);
        }
    }

    /**
     * Only rebinds the rows, so the adapter redraws them with the changed up and down colours.
     */
    public void onUpDownColorChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

}
