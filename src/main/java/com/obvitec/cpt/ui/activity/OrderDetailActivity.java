/*
 * Shows one trading order passed in from elsewhere, keeps it current and lets the user cancel or
 * modify it. The order is a parcelable extra held in mOrderEntity, which refreshUI redraws after
 * each change. Three sources change it: quote pushes set its current price, account pushes patch
 * its fields, and a 3-second poll replaces it with the server's copy. While the page is resumed it
 * holds the quote listener and the poll timer, and it releases both on pause. Cancel and modify
 * build requests from the active or stock account chosen by the symbol type, report to analytics,
 * post a TradeEvent and refetch the order, and the page closes itself when the order is deleted or
 * drops out of the server list.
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
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.entity.OrderEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.TradeEvent;
import com.obvitec.cpt.http.cptapi.OrderDeleteApi;
import com.obvitec.cpt.http.cptapi.OrderListApi;
import com.obvitec.cpt.http.cptapi.OrderModifyApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.OrderListData;
import com.obvitec.cpt.ui.popup.OrderModifyBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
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

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import zendesk.android.Zendesk;

/**
 * Receives both quote pushes and account pushes. Only the order update and order delete pushes are
 * acted on; the hold and balance callbacks have empty bodies.
 */
public class OrderDetailActivity extends AppActivity
    implements WsManagerHelper.QuotesDataListener, WsHoldManagerHelper.WsAccountLintener {

    /** Order data */
    private static final String INTENT_KEY_ORDER = "INTENT_KEY_ORDER";

    /** Symbol type */
    private static final String INTENT_KEY_SYMBOL_TYPE = "INTENT_KEY_SYMBOL_TYPE";

    private Toolbar mTbTitle;
    private AppCompatImageView mIvHomeCustomer;
    private AppCompatImageView mIvBack;
    private TextView mTvTitle;

    private ShapeTextView mItemDirection;
    private TextView mItemTradingpairName;
    private ShapeTextView mOrderTypeTag;
    private TextView mOrderAmount;

    /**
     * Row wrapping mOrderTriggerPrice; refreshUI shows it only for cmd 4 to 7.
     */
    private View mOrderTriggerPriceLayout;
    private TextView mOrderTriggerPrice;
    /**
     * Row wrapping mOrderOpenPrice; refreshUI hides it for cmd 4 and 5.
     */
    private View mOrderOpenPriceLayout;
    private TextView mOrderOpenPrice;

    private TextView mOrderCurrentPrice;
    private TextView mOrderStopProfitLoss;
    private TextView mOrderEntrustType;
    private TextView mOrderOpenTime;
    private TextView mOrderTicket;

    private ShapeTextView mOrderCancelBtn;
    private ShapeTextView mOrderModifyBtn;
    private ImageView mCopyBtn;

    /**
     * Last modify popup shown, kept so a successful modify request can dismiss it; the reference
     * stays set after dismissal.
     */
    private OrderModifyBottomPopup mModifyOrderPopup;

    /**
     * Selects the account behind every request: 0 uses the active account and 1 the stock account.
     * It is read once from the intent.
     */
    private int mSymbolType;

    /**
     * The order on screen. Pushes mutate it in place, and each successful poll replaces it with a
     * new object, so code holding an older reference will not see later polls.
     */
    private OrderEntity mOrderEntity;

    /**
     * Null until a symbol detail request succeeds; once set, the modify button opens the popup
     * without another request.
     */
    private SymbolDetailEntity mSymbolDetailEntity;

    /**
     * Non-null only between autoRefreshListData and clearTimer, which means while the activity is
     * resumed.
     */
    private Timer mRefreshTimer;



    /**
     * Builds the intent carrying the order and symbol type. NEW_TASK is added when the context is
     * not an Activity, since Android requires that flag to start an activity from such a context.
     */
    public static void start(Context context, int symbolType, OrderEntity order) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(INTENT_KEY_ORDER, order);
        intent.putExtra(INTENT_KEY_SYMBOL_TYPE, symbolType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_order_detail;
    }

    /**
     * Binds the views and click targets, and lets ImmersionBar fit the toolbar to the status bar.
     */
    @Override
    public void initView() {
        mTbTitle = findViewById(R.id.tb_title);
        mIvHomeCustomer = findViewById(R.id.iv_home_customer);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mItemDirection = findViewById(R.id.item_direction);
        mItemTradingpairName = findViewById(R.id.item_tradingpair_name);
        mOrderTypeTag = findViewById(R.id.order_type_tag);
        mOrderAmount = findViewById(R.id.order_amount);
        mOrderTriggerPriceLayout = findViewById(R.id.order_trigger_price_layout);
        mOrderTriggerPrice = findViewById(R.id.order_trigger_price);
        mOrderOpenPriceLayout = findViewById(R.id.order_open_price_layout);
        mOrderOpenPrice = findViewById(R.id.order_open_price);
        mOrderCurrentPrice = findViewById(R.id.order_current_price);
        mOrderStopProfitLoss = findViewById(R.id.order_stop_profit_loss);
        mOrderEntrustType = findViewById(R.id.order_entrust_type);
        mOrderOpenTime = findViewById(R.id.order_open_time);
        mOrderTicket = findViewById(R.id.order_ticket);
        mOrderCancelBtn = findViewById(R.id.order_cancel_btn);
        mOrderModifyBtn = findViewById(R.id.order_modify_btn);
        mCopyBtn = findViewById(R.id.order_ticket_copy);

        ImmersionBar.setTitleBar(this, mTbTitle);
        setOnClickListener(mIvBack, mIvHomeCustomer, mOrderCancelBtn, mOrderModifyBtn, mCopyBtn);
    }

    @Override
    public void initData() {
        // Defaults to 0, the active account, when the extra is absent.
        mSymbolType = getIntent().getIntExtra(INTENT_KEY_SYMBOL_TYPE, 0);
        mOrderEntity = getIntent().getParcelableExtra(INTENT_KEY_ORDER);
        // Without an order nothing else can be drawn or requested, so the page toasts and finishes
        // before any request starts.
        if (mOrderEntity == null) {
            toast(R.string.no_data);
            finish();
            return;
        }
        // Action 0 only fetches and caches the symbol detail, so a later modify tap can open the
        // popup at once; refreshUI then draws the order as passed in, before any push or poll
        // arrives.
        requestSymbolDetail(0, mOrderEntity);
        refreshUI();
    }

    /**
     * Back finishes the page and the customer icon opens messaging. Cancel asks for confirmation
     * before deleteOrder runs.
     */
    @Override
    public void onClick(View view) {
        if (view == mIvBack) {
            finish();
        } else if (view == mIvHomeCustomer) {
            openHelpCenter();
        } else if (view == mCopyBtn) {
            // Copies the displayed ticket text, which includes the leading # added in refreshUI.
            ClipboardUtils.copyText(mOrderTicket.getText().toString());
            toast(R.string.copy_success);
        } else if (view == mOrderCancelBtn) {
            // Delete a trade
            MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
            builder.setTitle(getString(R.string.cancel_order))
                .setMessage(getString(R.string.cancel_order_tips))
                .setListener(
                    new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            deleteOrder(mOrderEntity);
                        }
                    });
            builder.create().show();
        }
        // When the detail is not cached yet, action 2 fetches it and opens the popup from the
        // response; if that request returns no data, no popup opens.
        if (view == mOrderModifyBtn) {
            // Modify a trade
            if (mSymbolDetailEntity != null) {
                showModifyOrderBottomPopup(mSymbolDetailEntity, mOrderEntity);
            } else {
                requestSymbolDetail(2, mOrderEntity);
            }
        }
    }

    private void openHelpCenter() {
        Zendesk.getInstance().getMessaging().showMessaging(this);
    }

    /**
     * Registers for quotes and restarts polling each time the page returns to the front. onPause
     * undoes both, so a paused page gets no quotes and sends no polls.
     */
    @Override
    public void onResume() {
        super.onResume();
        WsManagerHelper.getInstance().setQuotesDataListener(this);
        autoRefreshListData();
    }

    @Override
    public void onPause() {
        super.onPause();
        WsManagerHelper.getInstance().removeQuotesDataListener();
        clearTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clearTimer does nothing when onPause has already cleared the timer, so calling it again
        // here has no further effect.
        clearTimer();
    }

    /** Order quotation pushed by WS */
    @Override
    public void onQuotesData(final List<TickerEntity> quotesDatas) {
        // The update is posted with runOnUiThread so views are touched only on the main thread.
        // Every matching ticker in the batch sets the price and redraws, so if two tickers match,
        // the last one wins.
        if (quotesDatas == null || quotesDatas.isEmpty()) {
            return;
        }
        runOnUiThread(
            new Runnable() {
                @Override
                public void run() {
                    for (TickerEntity tickerEntity : quotesDatas) {
                        if (mOrderEntity == null) {
                            break;
                        }
                        if (tickerEntity.getSymbol().equals(mOrderEntity.getSymbol())) {
                            // Even cmd values take the ask and odd values take the bid. For
                            // example, cmd 4 takes the ask and cmd 5 takes the bid.
                            mOrderEntity.setCurrentPrice(
                                mOrderEntity.getCmd() % 2 == 0
                                    ? tickerEntity.getAsk()
                                    : tickerEntity.getBid());
                            refreshUI();
                        }
                    }
                }
            });
    }

    /**
     * Acts only on pushes whose ticket equals the shown order's ticket, and a push with an empty
     * ticket is ignored. The guards run on the calling thread; the patch and redraw run on the UI
     * thread.
     */
    @Override
    public void onWsAccountOrderUpdate(final WsAccountOrderUpdateEntity item) {
        if (isDestroyed() || isFinishing() || item == null || mOrderEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(item.getTicket())
            || !item.getTicket().equals(mOrderEntity.getTicket())) {
            return;
        }
        runOnUiThread(
            new Runnable() {
                @Override
                public void run() {
                    updateOrderFromWs(item);
                    // Apply the cached quote to the updated order
                    TickerEntity tickerEntity =
                        QuotesCacheUtil.getInstance().getLatestTicker(mOrderEntity.getSymbol());
                    // With no cached ticker for the symbol, the current price already on the order
                    // is kept.
                    if (tickerEntity != null) {
                        mOrderEntity.setCurrentPrice(
                            mOrderEntity.getCmd() % 2 == 0
                                ? tickerEntity.getAsk()
                                : tickerEntity.getBid());
                        mOrderEntity.setRose(tickerEntity.getRose());
                    }
                    refreshUI();
                }
            });
    }

    /**
     * A delete push for this ticket closes the page after a 500 ms delay; pushes for other tickets
     * are ignored.
     */
    @Override
    public void onWsAccountOrderDelete(WsAccountOrderDeleteEntity item) {
        if (isDestroyed() || isFinishing() || item == null || mOrderEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(item.getTicket())
            || !item.getTicket().equals(mOrderEntity.getTicket())) {
            return;
        }
        // Order deleted, close page
        postDelayed(
            new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },
            500);
    }

    /**
     * Hold and balance pushes are not used by this page.
     */
    @Override
    public void onWsAccountHoldUpdate(WsAccountHoldUpdateEntity item) {}

    @Override
    public void onWsAccountHoldClose(WsAccountHoldCloseEntity item) {}

    @Override
    public void onWsAccountBalanceChange(WsAccountBalanceChangeEntity item) {}

    /** Copy order data changed by WS to current Activity */
    private void updateOrderFromWs(WsAccountOrderUpdateEntity ws) {
        // Symbol, lots, open price, trigger price and open time are copied only when non-empty, so
        // a partial push keeps the old values. Cmd, tp, sl and comment are always overwritten. For
        // example, a push with an empty tp clears the take-profit, and refreshUI then shows -/sl.
        if (ws == null || mOrderEntity == null) {
            return;
        }
        mOrderEntity.setCmd(ws.getCmd());
        if (!TextUtils.isEmpty(ws.getSymbol())) {
            mOrderEntity.setSymbol(ws.getSymbol());
        }
        if (!TextUtils.isEmpty(ws.getLots())) {
            mOrderEntity.setLots(ws.getLots());
        }
        if (!TextUtils.isEmpty(ws.getOpenPrice())) {
            mOrderEntity.setOpenPrice(ws.getOpenPrice());
        }
        if (!TextUtils.isEmpty(ws.getTriggerPrice())) {
            mOrderEntity.setPriceTrigger(ws.getTriggerPrice());
        }
        if (!TextUtils.isEmpty(ws.getOpenTime())) {
            mOrderEntity.setOpenTime(ws.getOpenTime());
        }
        mOrderEntity.setTp(ws.getTp());
        mOrderEntity.setSl(ws.getSl());
        mOrderEntity.setComment(ws.getComment());
    }

    /**
     * Rewrites every field from mOrderEntity on each call, so it can be called after any change to
     * the order.
     */
    private void refreshUI() {
        if (mOrderEntity == null) {
            return;
        }
        // Even cmd shows B in the buy color and odd cmd shows S in the sell color; the same parity
        // picks ask or bid wherever the current price is set.
        mItemDirection.setText(mOrderEntity.getCmd() % 2 == 0 ? "B" : "S");
        mItemDirection.getShapeDrawableBuilder()
            .setSolidColor(
                mOrderEntity.getCmd() % 2 == 0
                    ? UpDownColorUtil.getBuyColor(getContext())
                    : UpDownColorUtil.getSellColor(getContext()))
            .intoBackground();
        mItemTradingpairName.setText(mOrderEntity.getSymbol());
        String orderTypeText = mOrderEntity.getLocalizedOrderType(getContext());
        // The tag is hidden when the order type has no localized text. Otherwise its text uses the
        // side color and its background uses the translucent variant of that color.
        if (TextUtils.isEmpty(orderTypeText)) {
            mOrderTypeTag.setVisibility(View.GONE);
        } else {
            boolean isBuy = mOrderEntity.getCmd() % 2 == 0;
            mOrderTypeTag.setVisibility(View.VISIBLE);
            mOrderTypeTag.setText(orderTypeText);
            mOrderTypeTag.setTextColor(
                isBuy
                    ? UpDownColorUtil.getBuyColor(getContext())
                    : UpDownColorUtil.getSellColor(getContext()));
            mOrderTypeTag.getShapeDrawableBuilder()
                .setSolidColor(
                    isBuy
                        ? UpDownColorUtil.getBuyTransColor(getContext())
                        : UpDownColorUtil.getSellTransColor(getContext()))
                .intoBackground();
        }
        mOrderAmount.setText(mOrderEntity.getLots());
        // Trigger price is shown for order types 4-7
        boolean isStopOrder = mOrderEntity.getCmd() == 4 || mOrderEntity.getCmd() == 5;
        // Cmd 4 and 5 count as stop orders and cmd 6 and 7 as limit orders; any other cmd hides
        // the trigger row.
        boolean isLimitOrder = mOrderEntity.getCmd() == 6 || mOrderEntity.getCmd() == 7;
        mOrderTriggerPriceLayout.setVisibility(
            !isStopOrder && !isLimitOrder ? View.GONE : View.VISIBLE);
        // The trigger row always shows openPrice, and for cmd 6 and 7 the open row shows
        // priceTrigger. With cmd 6, openPrice 1.10 and priceTrigger 1.08, the rows read 1.10 and
        // 1.08; with cmd 4, only the trigger row shows, reading openPrice.
        mOrderTriggerPrice.setText(mOrderEntity.getOpenPrice());
        // Open price is hidden for order types 4-5
        mOrderOpenPriceLayout.setVisibility(isStopOrder ? View.GONE : View.VISIBLE);
        mOrderOpenPrice.setText(isLimitOrder ? mOrderEntity.getPriceTrigger() : mOrderEntity.getOpenPrice());
        mOrderCurrentPrice.setText(mOrderEntity.getCurrentPrice());
        String tp = mOrderEntity.getTp();
        String sl = mOrderEntity.getSl();
        // Take-profit and stop-loss are joined as tp/sl, with - for a missing side. Tp 1.25 with
        // an empty sl gives 1.25/-, and both empty give -/-.
        String stopText =
            (!TextUtils.isEmpty(tp) && !TextUtils.isEmpty(sl))
                ? tp + "/" + sl
                : (!TextUtils.isEmpty(tp))
                    ? tp + "/-"
                : (!TextUtils.isEmpty(sl)) ? "-/" + sl
                : "-/-";
        mOrderStopProfitLoss.setText(stopText);
        String typeText = mOrderEntity.getLocalizedOrderType(getContext());
        // An order type with no localized text shows as --.
        mOrderEntrustType.setText(TextUtils.isEmpty(typeText) ? "--" : typeText);
        mOrderOpenTime.setText(mOrderEntity.getOpenTime());
        mOrderTicket.setText("#" + mOrderEntity.getTicket());
    }

    /**
     * Returns at once when order is null. autoDismiss is turned off, so the popup is dismissed
     * explicitly once modifyOrder succeeds; a touch outside still closes it.
     */
    private void showModifyOrderBottomPopup(SymbolDetailEntity symbol, OrderEntity order) {
        if (order == null) {
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;

        // Values confirmed in the popup go to modifyOrder unchanged; the only mapping, for empty
        // or zero tp and sl, happens there.
        OrderModifyBottomPopup popup =
            new OrderModifyBottomPopup(
                getContext(),
                order,
                symbol,
                new OrderModifyBottomPopup.OnModifyOrderListener() {
                    @Override
                    public void onModifyConfirmed(
                        String openPrice,
                        String triggerPrice,
                        String takeProfit,
                        String stopLoss) {
                        modifyOrder(
                            order,
                            openPrice,
                            triggerPrice,
                            takeProfit,
                            stopLoss);
                    }
                });
        // The configured popupInfo is assigned before show so the settings above take effect.
        popup.popupInfo = builder.popupInfo;
        popup.show();
        mModifyOrderPopup = popup;
    }

    /**
     * Polls the order list every 3000 ms, with the first poll after 3000 ms. Any previous timer is
     * cancelled first, so repeated onResume calls never leave two timers running. A TimerTask runs
     * on the timer's background thread, so the request is posted to the UI thread.
     */
    private void autoRefreshListData() {
        clearTimer();
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(
            new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Skip once the activity is closing
                                if (isDestroyed() || isFinishing()) {
                                    return;
                                }
                                requestOrderList();
                            }
                        });
                }
            },
            3000,
            3000);
    }

    /**
     * Cancels and drops the timer; does nothing when no timer is running.
     */
    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    /**
     * Fetches the account's order list and syncs the shown order from it. It returns silently when
     * logged out or when the account for mSymbolType is missing, which keeps the login lookup
     * below off a null account for types 0 and 1.
     */
    public void requestOrderList() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }
        if (mSymbolType == 0 && UserUtil.getInstance().getActiveAccount() == null) {
            return;
        }
        if (mSymbolType == 1 && UserUtil.getInstance().getStockAccount() == null) {
            return;
        }
        String accountId = "";
        String env = "";
        // Platform starts at 1 and, like accountId and env, keeps its initial value for a symbol
        // type other than 0 or 1.
        int platform = 1;
        String login =
            String.valueOf(
                mSymbolType == 0
                    ? UserUtil.getInstance().getActiveAccount().getLogin()
                    : UserUtil.getInstance().getStockAccount().getLogin());
        if (mSymbolType == 0) {
            if (UserUtil.getInstance().getActiveAccount() != null) {
                accountId = UserUtil.getInstance().getActiveAccount().getId();
            }
            env =
                UserUtil.getInstance().getActiveAccount() == null
                    ? ConfigUtil.getInstance().getDefaultTradeEnv().getEnv()
                    : UserUtil.getInstance().getActiveAccount().getTradeServer();
            platform =
                UserUtil.getInstance().getActiveAccount() == null
                    ? ConfigUtil.getInstance().getDefaultTradeEnv().getPlatform()
                    : UserUtil.getInstance().getActiveAccount().getPlatform();
        } else if (mSymbolType == 1) {
            if (UserUtil.getInstance().getStockAccount() != null) {
                accountId = UserUtil.getInstance().getStockAccount().getId();
            }
            env =
                UserUtil.getInstance().getStockAccount() == null
                    ? ConfigUtil.getInstance().getDefaultTradeEnv().getEnv()
                    : UserUtil.getInstance().getStockAccount().getTradeServer();
            platform =
                    (UserUtil.getInstance().getStockAccount() == null
                        ? ConfigUtil.getInstance().getDefaultTradeEnv().getPlatform()
                        : UserUtil.getInstance().getStockAccount().getPlatform());
        }
        EasyHttp.post(this)
            .api(
                new OrderListApi()
                    .setAccountId(accountId)
                    .setEnv(env)
                    .setLogin(login)
                    .setPlatform(platform))
            .request(
                new HttpCallback<OrderListData<OrderEntity>>(this) {

                    // Start, end and failure are left empty, so a failed poll shows nothing and
                    // the next timer tick tries again.
                    @Override
                    public void onStart(Call call) {}

                    @Override
                    public void onEnd(Call call) {}

                    @Override
                    public void onFail(Exception e) {}

                    @Override
                    public void onSucceed(OrderListData<OrderEntity> result) {
                        // The shown order is matched by ticket: the first match replaces
                        // mOrderEntity, takes the cached quote, redraws and ends the scan. When
                        // data is present but nothing matches, the order has left the list and the
                        // page closes after 500 ms. A response with null data changes nothing.
                        if (result.getData() != null) {
                            // Find current order
                            for (OrderEntity orderEntity : result.getData().getRecords()) {
                                if (orderEntity
                                    .getTicket()
                                    .equals(mOrderEntity.getTicket())) {
                                    mOrderEntity = orderEntity;
                                    // Apply the cached quote to the refreshed order
                                    TickerEntity tickerEntity =
                                        QuotesCacheUtil.getInstance()
                                            .getLatestTicker(mOrderEntity.getSymbol());
                                    if (tickerEntity != null) {
                                        mOrderEntity.setCurrentPrice(
                                            mOrderEntity.getCmd() % 2 == 0
                                                ? tickerEntity.getAsk()
                                                : tickerEntity.getBid());
                                        mOrderEntity.setRose(tickerEntity.getRose());
                                    }
                                    refreshUI();
                                    return;
                                }
                            }
                            // Order not found, close page
                            postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                },
                                500);
                        }
                    }
                });
    }

    /** Delete order request */
    private void deleteOrder(final OrderEntity item) {
        // Returns at once for a null order. Otherwise it sends an analytics event and then the
        // delete request.
        if (item == null) {
            return;
        }

        // Sensors track delete order
        SymbolEntity symbolEntity =
            ConfigUtil.getInstance().findSymbol(item.getSymbol());
        // The analytics event is sent only when there is an active account, even for stock orders.
        // It records the order's stored values with the operation type Cancel limit order.
        if (UserUtil.getInstance().getActiveAccount() != null) {
        SensorsDataUtils.trackTradeOperationEvent(
            // clientId
            String.valueOf(UserUtil.getInstance().getActiveAccount().getUserId()),
            // userId
            String.valueOf(UserUtil.getInstance().getActiveAccount().getLogin()),
            // userLevel
            UserUtil.getInstance().getUserInfo().getUserLevel(),
            // userType: live / demo
            ConfigUtil.getInstance().isSimulateMode() ? "Demo" : "Live",
            // orderId
            item.getTicket(),
            // category
            symbolEntity == null ? null : symbolEntity.getCategoryName(),
            // symbol
            item.getSymbol(),
            // order type
            item.getOrderTypeText(),
            // order price
            item.getOpenPrice(),
            // account number
            UserUtil.getInstance().getActiveAccount().getLoginAndBusinessType(),
            // volume
            item.getLots(),
            // action
            null,
            // tp
            item.getTp(),
            // sl
            item.getSl(),
            // operationType
            "Cancel limit order");
        }

        // The login is the active account's for type 0 and the stock account's otherwise.
        String login =
            String.valueOf(
                mSymbolType == 0
                    ? UserUtil.getInstance().getActiveAccount().getLogin()
                    : UserUtil.getInstance().getStockAccount().getLogin());

        EasyHttp.post(this)
            .api(new OrderDeleteApi().setLogin(login).setTicket(item.getTicket()))
            .request(
                new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        // On success the list is refetched, a TradeEvent tells other EventBus
                        // subscribers that trades changed, and a tips dialog confirms. The page
                        // then finishes after 500 ms, whether or not the refetch has returned.
                        requestOrderList();

                        EventBus.getDefault().post(new TradeEvent());

                        TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        builder
                            .setIcon(R.drawable.tips_finish_ic)
                            .setMessage(getString(R.string.delete_success));
                        builder.show();

                        postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },
                            500);
                    }
                });
    }

    /** Fetch symbol detail: 0=only cache, 1=show delete popup, 2=show modify popup */
    public void requestSymbolDetail(final int action, final OrderEntity order) {
        // Returns for a null order. Parameters come from the active account for type 0 or the
        // stock account for type 1; each falls back to the default trade environment, with an
        // empty accountId, when that account is absent. Any other type sends empty strings.
        // Platform and group become strings by appending empty text.
        if (order == null) {
            return;
        }
        final String accountId;
        final String env;
        final String platform;
        final String group;
        if (mSymbolType == 0) {
            accountId =
                UserUtil.getInstance().getActiveAccount() == null
                    ? ""
                    : UserUtil.getInstance().getActiveAccount().getId();
            env =
                UserUtil.getInstance().getActiveAccount() == null
                    ? ConfigUtil.getInstance().getDefaultTradeEnv().getEnv()
                    : UserUtil.getInstance().getActiveAccount().getTradeServer();
            platform =
                UserUtil.getInstance().getActiveAccount() == null
                    ? ConfigUtil.getInstance().getDefaultTradeEnv().getPlatform() + ""
                    : UserUtil.getInstance().getActiveAccount().getPlatform() + "";
            group =
                UserUtil.getInstance().getActiveAccount() == null
                    ? ConfigUtil.getInstance().getDefaultTradeEnv().getGroup() + ""
                    : UserUtil.getInstance().getActiveAccount().getGroupName() + "";
        } else if (mSymbolType == 1) {
            accountId =
                UserUtil.getInstance().getStockAccount() == null
                    ? ""
                    : UserUtil.getInstance().getStockAccount().getId();
            env =
                UserUtil.getInstance().getStockAccount() == null
                    ? ConfigUtil.getInstance().getDefaultTradeEnv().getEnv()
                    : UserUtil.getInstance().getStockAccount().getTradeServer();
            platform =
                (UserUtil.getInstance().getStockAccount() == null
                            ? ConfigUtil.getInstance().getDefaultTradeEnv().getPlatform()
                            : UserUtil.getInstance()
                                .getStockAccount()
                                .getPlatform())
                        + "";
            group =
                (UserUtil.getInstance().getStockAccount() == null
                            ? ConfigUtil.getInstance().getDefaultTradeEnv().getGroup()
                            : UserUtil.getInstance()
                                .getStockAccount()
                                .getGroupName())
                        + "";
        } else {
            accountId = "";
            env = "";
            platform = "";
            group = "";
        }
        EasyHttp.get(this)
            .api(
                new TradingPairDetailApi()
                    .setAccountId(accountId)
                    .setEnv(env)
                    .setPlatform(platform)
                    .setGroup(group)
                    .setSymbol(order.getSymbol()))
            .request(
                new HttpCallback<HttpData<SymbolDetailEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<SymbolDetailEntity> result) {
                        if (result.getData() != null) {
                            // The detail goes to ConfigUtil's cache with the same account id,
                            // symbol, env, platform and group used for the request, and is also
                            // kept in mSymbolDetailEntity. Action 1 asks for confirmation and then
                            // deletes, action 2 opens the modify popup, and action 0 stops here.
                            // With null data, nothing is cached and no dialog opens.
                            ConfigUtil.getInstance()
                                .cacheSymbolDetail(
                                    result.getData(),
                                    accountId,
                                    order.getSymbol(),
                                    env,
                                    platform,
                                    group);
                            mSymbolDetailEntity = result.getData();
                            if (action == 1) { // Delete
                                // Show delete confirmation popup
                                MessageDialog.Builder builder =
                                    new MessageDialog.Builder(getContext());
                                builder.setTitle(getString(R.string.delete_order))
                                    .setMessage(getString(R.string.delete_order_tips))
                                    .setListener(
                                        new MessageDialog.OnListener() {
                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                deleteOrder(order);
                                            }
                                        });
                                builder.create().show();
                            } else if (action == 2) { // Modify
                                showModifyOrderBottomPopup(result.getData(), order);
                            }
                        }
                    }
                });
    }

    /** Modify order request */
    private void modifyOrder(
            final OrderEntity order,
            String openPrice,
            String triggerPrice,
            String takeProfit,
            String stopLoss) {
        // Each guard shows a toast and stops before anything is sent: when logged out, or when
        // there is no account for the chosen symbol type.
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

        // Sensors track modify tp/sl
        SymbolEntity symbolEntity =
            ConfigUtil.getInstance().findSymbol(order.getSymbol());
        // Like the delete event, this needs an active account. It records the new take-profit and
        // stop-loss entered in the popup rather than the order's stored ones.
        if (UserUtil.getInstance().getActiveAccount() != null) {
        SensorsDataUtils.trackTradeOperationEvent(
            // clientId
            String.valueOf(UserUtil.getInstance().getActiveAccount().getUserId()),
            // userId
            String.valueOf(UserUtil.getInstance().getActiveAccount().getLogin()),
            // userLevel
            UserUtil.getInstance().getUserInfo().getUserLevel(),
            // userType: live / demo
            ConfigUtil.getInstance().isSimulateMode() ? "Demo" : "Live",
            // orderId
            order.getTicket(),
            // category
            symbolEntity == null ? null : symbolEntity.getCategoryName(),
            // symbol
            order.getSymbol(),
            // order type
            order.getOrderTypeText(),
            // order price
            order.getOpenPrice(),
            // account number
            UserUtil.getInstance().getActiveAccount().getLoginAndBusinessType(),
            // volume
            order.getLots(),
            // action
            null,
            // tp
            takeProfit,
            // sl
            stopLoss,
            // operationType
            "Modify stop-loss and take-profit");
        }

        String login =
            String.valueOf(
                mSymbolType == 0
                    ? UserUtil.getInstance().getActiveAccount().getLogin()
                    : UserUtil.getInstance().getStockAccount().getLogin());

        // The order's cmd is sent as the type, and price and trigger price pass through unchanged.
        // For example, takeProfit "0" and stopLoss "1.05" send tp as null and sl as 1.05.
        EasyHttp.post(this)
            .api(
                new OrderModifyApi()
                    .setLogin(login)
                    .setPrice(openPrice)
                    .setPriceTrigger(triggerPrice)
                    .setType(order.getCmd())
                    // Empty or "0" clears the value
                    .setTp(
                        TextUtils.isEmpty(takeProfit)
                                || takeProfit.equals("0")
                            ? null
                            : takeProfit)
                    .setSl(
                        TextUtils.isEmpty(stopLoss)
                                || stopLoss.equals("0")
                            ? null
                            : stopLoss)
                    .setTicket(order.getTicket()))
            .request(
                new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        // On success the popup closes if it is still showing, the order is
                        // refetched, other subscribers get a TradeEvent and a tips dialog
                        // confirms. Unlike delete, the page stays open, and the new values appear
                        // when the refetch or an order push arrives.
                        if (mModifyOrderPopup != null && mModifyOrderPopup.isShow()) {
                            mModifyOrderPopup.dismiss();
                        }
                        requestOrderList();

                        EventBus.getDefault().post(new TradeEvent());

                        TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        builder
                            .setIcon(R.drawable.tips_finish_ic)
                            .setMessage(getString(R.string.modify_success));
                        builder.show();
                    }
                });
    }
}
