/*
 * Shows one open position passed in through the intent and keeps it current while the screen is
 * visible. Quote ticks from WsManagerHelper reprice the position, and a timer started in onResume
 * re-fetches the position list every three seconds, swapping in the record with the same ticket.
 * Account websocket events patch the position or close the screen. The trading-pair detail in
 * mSymbolDetailEntity is needed for the profit calculation and for both popups. When it is
 * missing, requestSymbolDetail is called with an option code that decides what happens once the
 * detail arrives. Popup confirmations send a close or modify request and then re-poll the list.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ClipboardUtils;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.HoldEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.TradeEvent;
import com.obvitec.cpt.http.cptapi.ConfigIntReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.HoldListApi;
import com.obvitec.cpt.http.cptapi.OrderModifyApi;
import com.obvitec.cpt.http.cptapi.TradeCloseApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.UserIntReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.ui.popup.CloseHoldBottomPopup;
import com.obvitec.cpt.ui.popup.StopProfitLossBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.TopTipsUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.wsmanager.WsHoldManagerHelper;
import com.obvitec.cpt.wsmanager.WsManagerHelper;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountBalanceChangeEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountHoldCloseEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountHoldUpdateEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountOrderDeleteEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountOrderUpdateEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import zendesk.android.Zendesk;

/**
 * Implements both listener interfaces so quote ticks and account events reach this screen. The
 * quote listener is set in onResume and removed in onPause, while the account listener is added in
 * onResume and removed only in onDestroy.
 */
public class HoldDetailActivity extends AppActivity
        implements WsManagerHelper.QuotesDataListener, WsHoldManagerHelper.WsAccountLintener {

    /**
     * Extra keys shared by start, which writes them, and initData, which reads them back.
     */
    private static final String INTENT_KEY_HOLD = "INTENT_KEY_HOLD";
    private static final String INTENT_KEY_SYMBOL_TYPE = "INTENT_KEY_SYMBOL_TYPE";

    private Toolbar mTbTitle;
    private AppCompatImageView mIvHomeCustomer;
    private AppCompatImageView mIvBack;
    private TextView mTvTitle;

    private TextView mHoldProfit;

    private ShapeTextView mItemDirection;

    private TextView mItemTradingpairName;

    private TextView mHoldAmount;

    private TextView mHoldOpenPrice;

    private TextView mHoldLastestPrice;

    private TextView mHoldStopProfitLoss;

    private TextView mHoldCommission;

    private TextView mHoldInterest;

    private TextView mHoldOpenTime;

    private TextView mHoldTicket;

    private ShapeTextView mHoldCloseBtn;

    private ShapeTextView mHoldCloseAllBtn;

    private ShapeTextView mHoldStopProfitLossBtn;

    private ImageView mCopyBtn;

    private TextView mHoldProfitLabel;

    /**
     * The position on screen. A successful list poll replaces it with the record that has the same
     * ticket, and quote and websocket callbacks mutate it in place. It is null only when the extra
     * was missing, and in that case initData finishes the screen.
     */
    private HoldEntity mHoldEntity;

    /**
     * Recreated by autoRefreshListData and cancelled through clearTimer in onPause and onDestroy.
     */
    private Timer mRefreshTimer;

    /**
     * A value of 0 selects the active account and 1 selects the stock account when request
     * parameters are built. refreshUI treats every value other than 1 like 0.
     */
    private int mSymbolType;

    /**
     * Both popups are kept in fields so the success callbacks can dismiss whichever one is still
     * showing.
     */
    private CloseHoldBottomPopup mCloseHoldBottomPopup;
    private StopProfitLossBottomPopup mModifyStopProfitLossBottomPopup;

    /**
     * Null until the first successful requestSymbolDetail. Once set, it is reused for later popups
     * and profit recalculations without being fetched again.
     */
    private SymbolDetailEntity mSymbolDetailEntity;

    /**
     * Builds the intent from both extras. NEW_TASK is added for a non-Activity context, because
     * Android requires that flag to start an activity from outside an activity.
     */
    public static void start(Context context, int symbolType, HoldEntity holdEntity) {
        Intent intent = new Intent(context, HoldDetailActivity.class);
        intent.putExtra(INTENT_KEY_HOLD, holdEntity);
        intent.putExtra(INTENT_KEY_SYMBOL_TYPE, symbolType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_hold_detail;
    }

    /**
     * Binds the views and wires the clickable ones to onClick. The field values are filled in
     * later by refreshUI.
     */
    @Override
    public void initView() {
        mTbTitle = findViewById(R.id.tb_title);
        mIvHomeCustomer = findViewById(R.id.iv_home_customer);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);

        mHoldProfit = findViewById(R.id.hold_profit);

        mItemDirection = findViewById(R.id.item_direction);

        mItemTradingpairName = findViewById(R.id.item_tradingpair_name);
        mHoldAmount = findViewById(R.id.hold_amount);
        mHoldOpenPrice = findViewById(R.id.hold_open_price);
        mHoldLastestPrice = findViewById(R.id.hold_lastest_price);
        mHoldStopProfitLoss = findViewById(R.id.hold_stop_profit_loss);
        mHoldCommission = findViewById(R.id.hold_commission);
        mHoldInterest = findViewById(R.id.hold_interest);
        mHoldOpenTime = findViewById(R.id.hold_open_time);

        mHoldTicket = findViewById(R.id.hold_ticket);

        mHoldCloseBtn = findViewById(R.id.hold_close_btn);

        mHoldCloseAllBtn = findViewById(R.id.hold_close_all_btn);

        mHoldStopProfitLossBtn = findViewById(R.id.hold_stoppl_btn);

        mCopyBtn = findViewById(R.id.hold_ticket_copy);

        mHoldProfitLabel = findViewById(R.id.hold_profit_label);

        // Lets ImmersionBar pad the toolbar so it sits below the status bar.
        ImmersionBar.setTitleBar(this, mTbTitle);

        // Routes these six views to onClick.
        setOnClickListener(mIvBack, mIvHomeCustomer,
                mHoldStopProfitLossBtn, mHoldCloseBtn, mHoldCloseAllBtn,
                mCopyBtn);
    }

    @Override
    public void initData() {
        // Falls back to 0 when the extra is absent, which selects the active account.
        mSymbolType = getIntent().getIntExtra(INTENT_KEY_SYMBOL_TYPE, 0);
        mHoldEntity = getIntent().getParcelableExtra(INTENT_KEY_HOLD);
        // The early return stops requestSymbolDetail and refreshUI from running with a null
        // position.
        if (mHoldEntity == null) {
            toast(R.string.no_data);
            finish();
            return;
        }
        // Option 4 fetches the detail without a popup, only to recalculate profit. refreshUI runs
        // right away with the values from the intent and does not wait for that request.
        requestSymbolDetail(4, mHoldEntity);
        refreshUI();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Each button maps to one action. The popup buttons first need mSymbolDetailEntity, so
        // they fetch it when it has not been loaded yet.
        if (v == mIvBack) {
            finish();
        } else if (v == mIvHomeCustomer) {
            openHelpCenter();
        } else if (v == mCopyBtn) {
            // Copies the displayed ticket text, which includes the "#" prefix added in refreshUI.
            ClipboardUtils.copyText(mHoldTicket.getText().toString());
            toast(R.string.copy_success);
        } else if (v == mHoldStopProfitLossBtn) {
            if (mSymbolDetailEntity != null) {
                showStopProfitLossBottomPopup(mSymbolDetailEntity, mHoldEntity);
            } else {
                // Option 1 opens the stop-profit/loss popup once the detail request succeeds.
                requestSymbolDetail(1, mHoldEntity);
            }
        } else if (v == mHoldCloseBtn || v == mHoldCloseAllBtn) {
            if (mSymbolDetailEntity != null) {
                showCloseHoldBottomPopup(mSymbolDetailEntity, mHoldEntity, v == mHoldCloseAllBtn);
            } else {
                // Option 3 opens the popup in close-all mode and option 2 opens it for a partial
                // close.
                requestSymbolDetail(v == mHoldCloseAllBtn ? 3 : 2, mHoldEntity);
            }
        }
        // Reports the click to Sensors Data analytics after the action has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Quote updates and polling stop while paused. The account listener stays registered until
        // onDestroy.
        WsManagerHelper.getInstance().removeQuotesDataListener();
        clearTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        WsManagerHelper.getInstance().setQuotesDataListener(this);
        // Called on every resume and paired with the removal in onDestroy.
        WsHoldManagerHelper.getInstance().addWsAccountLintener(this);
        // Restarts the three-second polling that onPause stopped.
        autoRefreshListData();
    }

    /**
     * The callback may arrive off the UI thread, so the loop runs through runOnUiThread. Only
     * tickers whose symbol matches the position are used. An even cmd takes the bid and an odd cmd
     * takes the ask: for example, cmd 0 with bid 1.1000 and ask 1.1002 sets the current price to
     * 1.1000. If several tickers match, the last one processed wins.
     */
    @Override
    public void onQuotesData(List<TickerEntity> quotesList) {
        if (quotesList != null && !quotesList.isEmpty()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (TickerEntity ticker : quotesList) {
                        if (ticker.getSymbol().equals(mHoldEntity.getSymbol())) {
                            mHoldEntity.setCurrentPrice(mHoldEntity.getCmd() % 2 == 0 ? ticker.getBid() : ticker.getAsk());
                            calcHoldItemProfit(ticker);
                        }
                    }
                }
            });
        }
    }

    /**
     * Cancels the timer and detaches the account listener that onResume added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearTimer();
        WsHoldManagerHelper.getInstance().removeWsAccountLintener(this);
    }

    private void openHelpCenter() {
        Zendesk.getInstance().getMessaging().showMessaging(this);
    }

    /**
     * Redraws every field from mHoldEntity and is called after each change to it. Its only output
     * is the views; it does nothing when the position is null.
     */
    private void refreshUI() {
        if (mHoldEntity != null) {
            // Cmd parity decides both the letter and the color: even gives "B" with the buy color,
            // odd gives "S" with the sell color.
            mItemDirection.setText(mHoldEntity.getCmd() % 2 == 0 ? "B" : "S");
            ShapeDrawableBuilder holdDirectionBuilder = mItemDirection.getShapeDrawableBuilder();
            if (mHoldEntity.getCmd() % 2 == 0) {
                holdDirectionBuilder.setSolidColor(UpDownColorUtil.getBuyColor(getContext()));
            } else {
                holdDirectionBuilder.setSolidColor(UpDownColorUtil.getSellColor(getContext()));
            }
            // Gradient colors are cleared so the solid color set above is what intoBackground
            // applies.
            holdDirectionBuilder.setSolidGradientColors(null);
            holdDirectionBuilder.intoBackground();

            mItemTradingpairName.setText(mHoldEntity.getSymbol());
            mHoldAmount.setText(mHoldEntity.getLots());
            mHoldOpenPrice.setText(mHoldEntity.getOpenPrice());
            mHoldLastestPrice.setText(mHoldEntity.getCurrentPrice());

            // Take-profit and stop-loss are shown as "tp/sl", with "-" for an empty side. For
            // example, tp "1.2000" with an empty sl displays "1.2000/-".
            String tp = mHoldEntity.getTp();
            String sl = mHoldEntity.getSl();
            String stopLossProfit;
            if (!TextUtils.isEmpty(tp) && !TextUtils.isEmpty(sl)) {
                stopLossProfit = tp + "/" + sl;
            } else if (!TextUtils.isEmpty(tp)) {
                stopLossProfit = tp + "/-";
            } else if (!TextUtils.isEmpty(sl)) {
                stopLossProfit = "-/" + sl;
            } else {
                stopLossProfit = "-/-";
            }
            mHoldStopProfitLoss.setText(stopLossProfit);

            // A null commission or interest shows "-". updateHoldFromWs stores null for blank or
            // unparseable values.
            mHoldCommission.setText(mHoldEntity.getCommission() != null ? mHoldEntity.getCommission().toString() :
                    "-");
            mHoldInterest.setText(mHoldEntity.getStorage() != null ? mHoldEntity.getStorage().toString() : "-");
            mHoldOpenTime.setText(mHoldEntity.getOpenTime());
            mHoldTicket.setText("#" + mHoldEntity.getTicket());

            // The same profit text drives both the displayed value, wrapped for left-to-right
            // rendering, and its color from ConfigUtil.
            String profitText = mHoldEntity.getProfitNetText();
            mHoldProfit.setText(FormatUtil.wrapLtr(profitText));
            mHoldProfit.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(profitText));

            // The currency suffix comes from the stock account for type 1 and from the active
            // account otherwise. With no account or an empty currency, the label is shown without
            // a suffix; "USD" turns it into label + "(USD)".
            AccountEntity account;
            if (mSymbolType == 1) {
                account = UserUtil.getInstance().getStockAccount();
            } else {
                account = UserUtil.getInstance().getActiveAccount();
            }
            String currency = account != null ? account.getBaseCurrency() : null;
            String profitLabelText = getString(R.string.position_profit_loss);
            if (!TextUtils.isEmpty(currency)) {
                profitLabelText = profitLabelText + "(" + currency + ")";
            }
            mHoldProfitLabel.setText(profitLabelText);
        }
    }

    /**
     * Returns null for empty or non-numeric text instead of throwing, so bad websocket values just
     * render as "-".
     */
    private BigDecimal parseBigDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Clearing first ensures that repeated onResume calls never leave two timers running. The
     * first run comes after 3000 ms, then one every 3000 ms, and each run hops to the UI thread
     * before requesting.
     */
    private void autoRefreshListData() {
        clearTimer();
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the poll once the screen is finishing or destroyed, because the
                        // timer thread can still fire one last time.
                        if (!isDestroyed() && !isFinishing()) {
                            requestHoldList();
                        }
                    }
                });
            }
        }, 3000, 3000);
    }

    /**
     * Fetches all open positions for the account and looks for this ticket among them. It returns
     * silently when the user is not logged in or when the account matching the symbol type is
     * missing. platform starts at 1 and stays 1 for symbol types other than 0 and 1.
     */
    public void requestHoldList() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }
        if (mSymbolType == 0 && UserUtil.getInstance().getActiveAccount() == null) {
            return;
        }
        if (mSymbolType == 1 && UserUtil.getInstance().getStockAccount() == null) {
            return;
        }
        // Type 0 takes its login from one accessor and every other type from the other.
        String login = String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong());

        String accountName = "";
        String env = "";
        int platform = 1;
        if (mSymbolType == 0) {
            accountName = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName()
                    : "";
            env = UserUtil.getInstance().getActiveAccount() == null ? ConfigStringReader.read() : UserCreateValue.getUserCreateValue();
            platform = UserUtil.getInstance().getActiveAccount() == null ? ConfigIntReader.read() : UserIntReader.read();
        } else if (mSymbolType == 1) {
            accountName = UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : "";
            env = UserUtil.getInstance().getStockAccount() == null ? ConfigStringAccessor.getConfigString() : UserAccountCreateValue.getUserAccountCreateValue();
            platform = UserUtil.getInstance().getStockAccount() == null ? ConfigIntAccessor.getConfigInt() : UserProfileIntAccessor.getProfileInt();
        }

        // Account ID, env, login and platform are sent as chosen above.
        EasyHttp.post(this)
                .api(new HoldListApi().setAccountId(accountName).setEnv(env).setLogin(login).setPlatform(platform))
                .request(new HttpCallback<HttpListData<HoldEntity>>(this) {
                    @Override
                    public void onSucceed(HttpListData<HoldEntity> data) {
                        // Only the record with the same ticket is used. It replaces mHoldEntity,
                        // is repriced from the cached ticker by cmd parity, and its profit is
                        // recalculated before the early return.
                        if (data.getData() != null && mHoldEntity != null) {
                            for (HoldEntity hold : data.getData().getRecords()) {
                                if (hold.getTicket().equals(mHoldEntity.getTicket())) {
                                    mHoldEntity = hold;
                                    TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(mHoldEntity.getSymbol());
                                    if (ticker != null) {
                                        if (mHoldEntity.getCmd() % 2 == 0) {
                                            mHoldEntity.setCurrentPrice(ticker.getBid());
                                        } else {
                                            mHoldEntity.setCurrentPrice(ticker.getAsk());
                                        }
                                        mHoldEntity.setRose(ticker.getRose());
                                    }
                                    // calcHoldItemProfit does nothing for a null ticker, so
                                    // without a cached quote the replaced record is not redrawn
                                    // here.
                                    calcHoldItemProfit(ticker);
                                    return;
                                }
                            }
                            // Reached when the ticket is not among the returned records. The
                            // screen closes after 500 ms.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        }
                    }

                    // These overrides are empty and do not call super, so the three-second poll
                    // runs none of the base callback's start, end or failure handling.
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * Needs both the position and a ticker. With the detail loaded, it recalculates profit and
     * redraws. Otherwise it requests the detail with option 4, whose success handler does the
     * recalculation using the cached ticker.
     */
    private void calcHoldItemProfit(TickerEntity ticker) {
        if (mHoldEntity != null && ticker != null) {
            if (mSymbolDetailEntity != null) {
                mHoldEntity.updateProfitFromQuote(ticker, mSymbolDetailEntity);
                refreshUI();
            } else {
                requestSymbolDetail(4, mHoldEntity);
            }
        }
    }

    /**
     * The timer is nulled after cancel because a cancelled java.util.Timer cannot be scheduled
     * again; autoRefreshListData builds a new one instead.
     */
    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    /**
     * Fetches the trading-pair detail for the symbol of the given position. The option code
     * selects the follow-up on success: 1 opens the stop-profit/loss popup, 2 opens a
     * partial-close popup, 3 opens a close-all popup, and 4 recalculates profit and redraws. With
     * other codes the detail is only stored.
     */
    public void requestSymbolDetail(int option, HoldEntity holdEntity) {
        String accountName = "";
        String env = "";
        String platform = "";
        String group = "";
        if (mSymbolType == 0) {
            accountName = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName()
                    : "";
            env = UserUtil.getInstance().getActiveAccount() == null ? ConfigStringReader.read() : UserCreateValue.getUserCreateValue();
            platform = UserUtil.getInstance().getActiveAccount() == null ? SecondaryConfigValue.getSecondaryConfigValue() : UserSecondaryValue.getUserSecondaryValue();
            group = UserUtil.getInstance().getActiveAccount() == null ? PrimaryConfigValue.getPrimaryConfigValue() : UserLevelValue.getUserLevelValue();
        } else if (mSymbolType == 1) {
            accountName = UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : "";
            env = UserUtil.getInstance().getStockAccount() == null ? ConfigStringAccessor.getConfigString() : UserAccountCreateValue.getUserAccountCreateValue();
            // For the stock account, platform and group fall back to the configured default stock
            // environment when there is no account, and are converted to strings either way.
            platform = String.valueOf(UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform() : UserUtil.getInstance().getStockAccount().getPlatform());
            group = String.valueOf(UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup() : UserUtil.getInstance().getStockAccount().getGroupName());
        }

        // Values captured by the callback for caching the detail
        String cacheAccountId = accountName;
        String cacheEnv = env;
        String cachePlatform = platform;
        String cacheGroup = group;

        EasyHttp.get(this)
                .api(new TradingPairDetailApi().setAccountId(accountName).setEnv(env).setPlatform(platform).setGroup(group).setSymbol(holdEntity.getSymbol()))
                .request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<SymbolDetailEntity> data) {
                        // The detail is cached in ConfigUtil under account, symbol, env, platform
                        // and group, then kept in the field so later clicks skip this request.
                        if (data.getData() != null) {
                            ConfigUtil.getInstance().cacheSymbolDetail(data.getData(), cacheAccountId, holdEntity.getSymbol(), cacheEnv, cachePlatform, cacheGroup);
                            mSymbolDetailEntity = data.getData();
                            if (option == 1) {
                                showStopProfitLossBottomPopup(mSymbolDetailEntity, holdEntity);
                            } else if (option == 2) {
                                showCloseHoldBottomPopup(mSymbolDetailEntity, holdEntity, false);
                            } else if (option == 3) {
                                showCloseHoldBottomPopup(mSymbolDetailEntity, holdEntity, true);
                            } else if (option == 4) {
                                // Recalculates the position that was passed in, using the latest
                                // cached ticker for its symbol.
                                holdEntity.updateProfitFromQuote(QuotesCacheUtil.getInstance().getLatestTicker(holdEntity.getSymbol()), mSymbolDetailEntity);
                                refreshUI();
                            }
                        }
                    }

                    // Failures for the background option 4 are swallowed. The popup options keep
                    // the default failure handling, so the user sees why nothing opened.
                    @Override
                    public void onFail(Exception e) {
                        if (option != 4) {
                            super.onFail(e);
                        }
                    }
                });
    }

    /**
     * In close-all mode, with the no-more-alert setting on, the full lots are closed at once and
     * no popup is shown. Otherwise a bottom popup collects the lots to close.
     */
    private void showCloseHoldBottomPopup(SymbolDetailEntity symbolDetailEntity, HoldEntity holdEntity, boolean closeAll) {
        if (closeAll && ConfigUtil.getInstance().isCloseNoMoreAlert()) {
            closePartHold(holdEntity, holdEntity.getLots(), true);
        } else {
            XPopup.Builder builder = new XPopup.Builder(getContext());
            PopupInfo popupInfo = builder.popupInfo;
            popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
            // The popup is not dismissed automatically. It stays open until a successful close
            // request dismisses it, but an outside touch still closes it.
            popupInfo.autoDismiss = Boolean.FALSE;
            popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
            popupInfo.isViewMode = false;
            popupInfo.autoOpenSoftInput = Boolean.FALSE;
            popupInfo.isTouchThrough = true;
            this.mCloseHoldBottomPopup = new CloseHoldBottomPopup(getContext(), holdEntity, symbolDetailEntity,
                    closeAll, new CloseHoldBottomPopup.OnCloseHoldListener() {
                @Override
                public void onConfirm(String lots) {
                    // The lots chosen in the popup are sent as given, with closeAll false even
                    // when the popup was opened in close-all mode.
                    closePartHold(holdEntity, lots, false);
                }
            });
            mCloseHoldBottomPopup.popupInfo = builder.popupInfo;
            mCloseHoldBottomPopup.show();
        }
    }

    /**
     * Uses the same popup settings as the close popup. Confirming passes the entered take-profit
     * and stop-loss to modifyStopProfitLoss.
     */
    private void showStopProfitLossBottomPopup(SymbolDetailEntity symbolDetailEntity, HoldEntity holdEntity) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        this.mModifyStopProfitLossBottomPopup = new StopProfitLossBottomPopup(getContext(), holdEntity,
                symbolDetailEntity, new StopProfitLossBottomPopup.OnStopProfitLossListener() {
            @Override
            public void onConfirm(String takeProfit, String stopLoss) {
                modifyStopProfitLoss(holdEntity, takeProfit, stopLoss);
            }
        });
        mModifyStopProfitLossBottomPopup.popupInfo = builder.popupInfo;
        mModifyStopProfitLossBottomPopup.show();
    }

    /**
     * Each failed precondition shows its own toast and sends nothing.
     */
    private void closePartHold(HoldEntity holdEntity, String lots, boolean closeAll) {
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

        // Close-all sends the full lots of the position and ignores the lots argument.
        String finalLots = closeAll ? holdEntity.getLots() : lots;
        // The open price is the fallback when no quote is cached. Otherwise the cached bid is
        // sent for an even cmd and the cached ask for an odd cmd.
        String currentPrice = holdEntity.getOpenPrice();
        if (QuotesCacheUtil.getInstance().getLatestTicker(holdEntity.getSymbol()) != null) {
            TickerEntity closeTicker = QuotesCacheUtil.getInstance().getLatestTicker(holdEntity.getSymbol());
            currentPrice = holdEntity.getCmd() % 2 == 0 ? closeTicker.getBid() : closeTicker.getAsk();
        }
        // The login is chosen by symbol type in the same way as in requestHoldList.
        String login = String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong());
        EasyHttp.post(this)
                .api(new TradeCloseApi().setLogin(login).setLots(finalLots).setPrice(currentPrice).setSymbol(holdEntity.getSymbol()).setType(holdEntity.getCmd()).setTicket(holdEntity.getTicket()))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // On the no-alert close-all path no popup was shown, so the dismiss is
                        // conditional. TradeEvent is posted on the default EventBus for any
                        // subscribers. The re-poll then finishes this screen once the ticket is no
                        // longer returned.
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
     * Checks login and the active account, sends an analytics event, then submits the new
     * take-profit and stop-loss.
     */
    private void modifyStopProfitLoss(HoldEntity holdEntity, String takeProfit, String stopLoss) {
        if (!UserUtil.getInstance().isLoggedIn()) {
            toast(R.string.userinfo_error);
            return;
        }
        if (UserUtil.getInstance().getActiveAccount() == null) {
            toast(R.string.current_account_error);
            return;
        }

        SymbolEntity symbolEntity = ConfigUtil.getInstance().findSymbol(holdEntity.getSymbol());
        // The category is null when the symbol is not found in ConfigUtil. The margin is rounded
        // to two places half-up, so 12.345 is sent as "12.35".
        SensorsDataUtils.trackTradeOperationEvent(UserUtil.getInstance().getActiveAccount().getPlatformName(), UserAccountLongStringAccessor.getAccountLongString(), String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()), ConfigUtil.getInstance().isSimulateMode() ? "Demo" : "Live", holdEntity.getTicket(), symbolEntity == null ? null : symbolEntity.getCategoryName(), holdEntity.getSymbol(), holdEntity.getOrderType(), holdEntity.getOpenPrice(), UserAccountStringAccessor.getAccountString(), holdEntity.getLots(), holdEntity.getMargin() != null ? holdEntity.getMargin().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() : null, takeProfit, stopLoss, "Modify stop-loss and take-profit");

        String login = String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong());
        // The open price of the position is sent as the price, together with the popup's
        // take-profit and stop-loss.
        EasyHttp.post(this).api(new OrderModifyApi().setLogin(login).setPrice(holdEntity.getOpenPrice()).setTp(takeProfit).setSl(stopLoss).setType(holdEntity.getCmd()).setTicket(holdEntity.getTicket()))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // On success the popup is dismissed, the list is re-polled to show the new
                        // values, and a confirmation dialog opens.
                        if (mModifyStopProfitLossBottomPopup != null && mModifyStopProfitLossBottomPopup.isShow()) {
                            mModifyStopProfitLossBottomPopup.dismiss();
                        }
                        requestHoldList();

                        TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        builder.iconView.setImageResource(com.obvitec.cpt.R.drawable.tips_finish_ic);
                        String message = getString(R.string.modify_success);
                        builder.messageView.setText(message);
                        builder.show();
                    }
                });
    }

    /**
     * Ignores events once the screen is finishing. When the closed ticket matches this position,
     * the screen finishes after 500 ms.
     */
    @Override
    public void onWsAccountHoldClose(final WsAccountHoldCloseEntity holdClose) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (holdClose != null && mHoldEntity != null && !TextUtils.isEmpty(holdClose.getTicket())) {
            if (holdClose.getTicket().equals(mHoldEntity.getTicket())) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        }
    }

    /**
     * Applies only to the matching ticket. The merge, repricing and redraw run on the UI thread.
     * With a cached ticker, the position is repriced by cmd parity and its profit recalculated;
     * without one, the merged values are only redrawn.
     */
    @Override
    public void onWsAccountHoldUpdate(final WsAccountHoldUpdateEntity holdUpdate) {
        if (holdUpdate != null && !TextUtils.isEmpty(holdUpdate.getTicket()) && mHoldEntity != null &&
                holdUpdate.getTicket().equals(mHoldEntity.getTicket())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateHoldFromWs(holdUpdate);

                    TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(mHoldEntity.getSymbol());
                    if (ticker != null) {
                        mHoldEntity.setCurrentPrice(mHoldEntity.getCmd() % 2 == 0 ? ticker.getBid() : ticker.getAsk());
                        mHoldEntity.setRose(ticker.getRose());
                        calcHoldItemProfit(ticker);
                    } else {
                        refreshUI();
                    }
                }
            });
        }
    }

    /**
     * Merges an update into mHoldEntity. Cmd is always overwritten. Symbol, lots, open price and
     * open time change only when the update carries non-empty text. Tp, sl, comment and profit are
     * overwritten even when empty, so an update with no tp shows "-" for it.
     */
    private void updateHoldFromWs(WsAccountHoldUpdateEntity holdUpdate) {
        if (holdUpdate == null || mHoldEntity == null) {
            return;
        }
        mHoldEntity.setCmd(holdUpdate.getCmd());
        if (!TextUtils.isEmpty(holdUpdate.getSymbol())) {
            mHoldEntity.setSymbol(holdUpdate.getSymbol());
        }
        if (!TextUtils.isEmpty(holdUpdate.getLots())) {
            mHoldEntity.setLots(holdUpdate.getLots());
        }
        if (!TextUtils.isEmpty(holdUpdate.getOpenPrice())) {
            mHoldEntity.setOpenPrice(holdUpdate.getOpenPrice());
        }
        if (!TextUtils.isEmpty(holdUpdate.getOpenTime())) {
            mHoldEntity.setOpenTime(holdUpdate.getOpenTime());
        }
        mHoldEntity.setTp(holdUpdate.getTp());
        mHoldEntity.setSl(holdUpdate.getSl());
        mHoldEntity.setComment(holdUpdate.getComment());
        mHoldEntity.setProfit(holdUpdate.getProfit());
        // Commission and storage arrive as text. Empty or non-numeric text becomes null, which
        // refreshUI renders as "-".
        mHoldEntity.setCommission(parseBigDecimal(holdUpdate.getCommission()));
        mHoldEntity.setStorage(parseBigDecimal(holdUpdate.getStorage()));
    }

    /**
     * Order and balance events need no handling on this screen, so these three overrides are
     * empty.
     */
    @Override
    public void onWsAccountOrderUpdate(final WsAccountOrderUpdateEntity orderUpdate) {
    }

    @Override
    public void onWsAccountOrderDelete(final WsAccountOrderDeleteEntity orderDelete) {
    }

    @Override
    public void onWsAccountBalanceChange(final WsAccountBalanceChangeEntity balanceChange) {
    }
}
