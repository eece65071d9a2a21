/*
 * Shows the details of one closed trade passed in through the launching Intent, together with the
 * account currency. start packs the trade and a symbol type into the Intent, and initData unpacks
 * them before requestSymbolDetail fetches the symbol's detail for the demo account (type 1) or the
 * active account (type 0). On success the detail is cached and stored in mSymbolDetailEntity, and
 * refreshUI then formats lots, prices, fees, profit and the label from the trade and that detail.
 * Toolbar buttons close the screen, open Zendesk messaging, or copy the ticket text.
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
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.CloseEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.BigDecimalUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.UserUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

import zendesk.android.Zendesk;

public class CloseDetailActivity extends AppActivity {


    private Toolbar mTbTitle;
    private AppCompatImageView mIvHomeCustomer;
    private AppCompatImageView mIvBack;
    private TextView mTvTitle;

    private TextView mCloseProfit;
    private ShapeTextView mItemDirection;
    private TextView mItemTradingpairName;
    private TextView mCloseAmount;
    private TextView mCloseOpenPrice;
    private TextView mClosePrice;
    private TextView mCloseStopProfitLoss;
    private TextView mCloseCommission;
    private TextView mCloseInterest;
    private TextView mCloseOpenTime;
    private TextView mCloseCloseTime;
    private TextView mCloseTicket;
    private ImageView mCopyBtn;
    private TextView mCloseProfitLabel;

    /**
     * Intent keys shared by start, which writes the extras, and initData, which reads them back.
     */
    private static final String INTENT_KEY_CLOSE = "INTENT_KEY_CLOSE";
    private static final String INTENT_KEY_SYMBOL_TYPE = "INTENT_KEY_SYMBOL_TYPE";
    /**
     * 1 selects the demo account and 0 the active account, both when building the request and when
     * picking the currency for the profit label.
     */
    private int mSymbolType;
    private CloseEntity mCloseEntity;
    /**
     * Null until the symbol detail request succeeds; refreshUI falls back to fixed precisions
     * while it is null.
     */
    private SymbolDetailEntity mSymbolDetailEntity;

    private void openHelpCenter() {
        Zendesk.getInstance().getMessaging().showMessaging(this);
    }

    /**
     * Fills every field from mCloseEntity, using mSymbolDetailEntity only for precision; it does
     * nothing when no trade was passed in.
     */
    private void refreshUI() {
        if (mCloseEntity == null) {
            return;
        }
        // Lot precision comes from the symbol's lot step, and price precision comes from its
        // digits; without detail they are 2 and 4.
        int decimalPlaces = mSymbolDetailEntity == null ? 2 : BigDecimalUtils.getDecimalPlaces(String.valueOf(mSymbolDetailEntity.getSecConf().getLotStepAmount()));
        int digits = mSymbolDetailEntity == null ? 4 : mSymbolDetailEntity.getDigits();
        // 交易方向
        mItemDirection.setText(mCloseEntity.getCmd() % 2 == 0 ? "B" : "S");
        mItemDirection.getShapeDrawableBuilder().setSolidColor(mCloseEntity.getCmd() % 2 == 0 ?
                UpDownColorUtil.getBuyColor(getContext()) : UpDownColorUtil.getSellColor(getContext()))
                .intoBackground();
        // 交易品种名称
        mItemTradingpairName.setText(mCloseEntity.getSymbol());
        // 交易手数
        mCloseAmount.setText(
                new BigDecimal(mCloseEntity.getLots())
                        .setScale(decimalPlaces, RoundingMode.HALF_UP)
                        .toPlainString());
        // 开仓价格
        mCloseOpenPrice.setText(new BigDecimal(mCloseEntity.getOpenPrice())
                .setScale(digits, RoundingMode.HALF_UP).toPlainString());
        // 平仓价格
        mClosePrice.setText(new BigDecimal(mCloseEntity.getClosePrice())
                .setScale(digits, RoundingMode.HALF_UP).toPlainString());

        // An empty take-profit or stop-loss string becomes "" so the branches below can show "-"
        // for it, and only non-empty values are parsed and rounded to the price digits.
        String takeProfit = TextUtils.isEmpty(mCloseEntity.getTp()) ? "" : new BigDecimal(mCloseEntity.getTp())
                .setScale(digits, RoundingMode.HALF_UP).toPlainString();
        String stipLoss = TextUtils.isEmpty(mCloseEntity.getSl()) ? "" : new BigDecimal(mCloseEntity.getSl())
                .setScale(digits, RoundingMode.HALF_UP).toPlainString();
        // 止盈 / 止损：3121.00/3175.00
        String stopTipStr;
        // Take profit 3121.00 with no stop loss gives "3121.00/-"; neither gives "-/-".
        if (!TextUtils.isEmpty(takeProfit) && !TextUtils.isEmpty(stipLoss)) {
            stopTipStr = takeProfit + "/" + stipLoss;
        } else if (!TextUtils.isEmpty(takeProfit)) {
            stopTipStr = takeProfit + "/-";
        } else if (!TextUtils.isEmpty(stipLoss)) {
            stopTipStr = "-" + "/" + stipLoss;
        } else {
            stopTipStr = "-/-";
        }
        mCloseStopProfitLoss.setText(stopTipStr);
        // 手续费
        mCloseCommission.setText(mCloseEntity.getCommission() != null ?
                mCloseEntity.getCommission().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() : "-");
        // 隔夜利息
        mCloseInterest.setText(mCloseEntity.getStorage() != null ?
                mCloseEntity.getStorage().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() : "-");
        // 开仓时间
        mCloseOpenTime.setText(mCloseEntity.getOpenTime());
        // 平仓时间
        mCloseCloseTime.setText(mCloseEntity.getCloseTime());
        // Falls back to the position id when the ticket is empty.
        mCloseTicket.setText("#" + (TextUtils.isEmpty(mCloseEntity.getTicket()) ?
                mCloseEntity.getPositionId() : mCloseEntity.getTicket()));

        // Missing profit, commission or storage count as zero, so the total is always computable.
        // For example, profit "10.5", commission -0.7 and storage -0.125 sum to 9.675, which
        // HALF_UP at scale 2 shows as "9.68".
        BigDecimal close = TextUtils.isEmpty(mCloseEntity.getProfit()) ? BigDecimal.ZERO :
                new BigDecimal(mCloseEntity.getProfit());
        BigDecimal commission = mCloseEntity.getCommission() != null ? mCloseEntity.getCommission() : BigDecimal.ZERO;
        BigDecimal interest = mCloseEntity.getStorage() != null ? mCloseEntity.getStorage() : BigDecimal.ZERO;
        String profit =
                close.add(commission)
                        .add(interest)
                        .setScale(2, RoundingMode.HALF_UP).toPlainString();
        // The text colour is chosen from the same rounded string that is displayed, so "0.00" and
        // "-0.00"-style results are coloured by their rounded value.
        mCloseProfit.setText(FormatUtil.wrapLtr(profit));
        //获取颜色
        mCloseProfit.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(profit));
        // 标题货币
        AccountEntity mAccountEntity;
        // Any type other than 1 reads the active account here, while requestSymbolDetail only
        // handles 0 and 1.
        if(mSymbolType == 1) {
            mAccountEntity = UserUtil.getInstance().getDemoAccount();
        } else {
            mAccountEntity = UserUtil.getInstance().getActiveAccount();
        }
        String currency = mAccountEntity != null ? mAccountEntity.getBaseCurrency() : null;
        String title = getString(R.string.close_profit_loss);
        // The currency is appended only when known, e.g. a base currency of USD turns the label
        // into the profit/loss string followed by "(USD)".
        if (!TextUtils.isEmpty(currency)) {
            title += "(" + currency + ")";
        }
        mCloseProfitLabel.setText(title);
    }


    /**
     * Starting from a non-Activity context, such as the application context, requires
     * FLAG_ACTIVITY_NEW_TASK; Android refuses the launch otherwise.
     */
    public static void start(Context mContext, int symbolType, CloseEntity mCloseEntity) {
        Intent intent = new Intent(mContext, CloseDetailActivity.class);
        intent.putExtra(INTENT_KEY_CLOSE, mCloseEntity);
        intent.putExtra(INTENT_KEY_SYMBOL_TYPE, symbolType);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_close_detail;
    }

    @Override
    public void initView() {
        // Binds the views refreshUI writes to and registers the back, support and copy buttons
        // with the shared click handler.
        mTbTitle =  findViewById(R.id.tb_title);
        mIvHomeCustomer = findViewById(R.id.iv_home_customer);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mCloseProfit = findViewById(R.id.close_profit);
        mItemDirection = findViewById(R.id.item_direction);
        mItemTradingpairName = findViewById(R.id.item_tradingpair_name);
        mCloseAmount = findViewById(R.id.close_amount);
        mCloseOpenPrice = findViewById(R.id.close_open_price);
        mClosePrice = findViewById(R.id.close_price);
        mCloseStopProfitLoss = findViewById(R.id.close_stop_profit_loss);
        mCloseCommission = findViewById(R.id.close_commission);
        mCloseInterest = findViewById(R.id.close_interest);
        mCloseOpenTime = findViewById(R.id.close_open_time);
        mCloseCloseTime = findViewById(R.id.close_close_time);
        mCloseTicket = findViewById(R.id.close_ticket);
        mCopyBtn = findViewById(R.id.close_ticket_copy);
        mCloseProfitLabel = findViewById(R.id.close_profit_label);
        ImmersionBar.setTitleBar(this, mTbTitle);
        setOnClickListener(mIvBack, mIvHomeCustomer, mCopyBtn);
    }

    @Override
    public void initData() {
        // The extras must be read before requestSymbolDetail, which returns at once when the trade
        // is null; the symbol type defaults to 0 when absent.
        mSymbolType = getIntent().getIntExtra(INTENT_KEY_SYMBOL_TYPE, 0);
        mCloseEntity = getIntent().getParcelableExtra(INTENT_KEY_CLOSE);
        requestSymbolDetail();
    }


    @Override
    public void onClick(View view) {
        if (view == mIvBack) {
            finish();
        } else if (view == mIvHomeCustomer) {
            openHelpCenter();
        } else if (view == mCopyBtn) {
            // Copies the ticket exactly as displayed, including the leading "#".
            ClipboardUtils.copyText(mCloseTicket.getText().toString());
            toast(R.string.copy_success);
        }
    }


    /**
     * Collects account, environment, platform and group for the chosen account type and asks for
     * the detail of the trade's symbol. Without a logged-in account of that type, the environment,
     * platform and group come from configuration defaults and the account stays "". A type other
     * than 0 or 1 sends all four as "".
     */
    public void requestSymbolDetail() {
        if (mCloseEntity == null) {
            return;
        }
        String account = "";
        String createValue = "";
        String secondary = "";
        String level = "";

        // With a demo account, its platform and group name are used; without one, the default
        // trade environment supplies both.
        if(mSymbolType == 1) {
            if(UserUtil.getInstance().getDemoAccount() != null) {
                account = UserAccountHolder.getUserAccount();
            }
            if(UserUtil.getInstance().getDemoAccount() == null) {
                createValue = ConfigStringAccessor.getConfigString();
            } else {
                createValue = UserAccountCreateValue.getUserAccountCreateValue();
            }
            if(UserUtil.getInstance().getDemoAccount() == null) {
                secondary = ConfigUtil.getInstance().getDefaultTradeEnv().getPlatform() + "";
            } else {
                secondary = UserUtil.getInstance().getDemoAccount().getPlatform() + "";
            }
            if(UserUtil.getInstance().getDemoAccount() == null) {
                level = ConfigUtil.getInstance().getDefaultTradeEnv().getGroup() + "";
            } else {
                level = UserUtil.getInstance().getDemoAccount().getGroupName() + "";
            }
        } else if(mSymbolType == 0) {
            if(UserUtil.getInstance().getActiveAccount() != null) {
                account = UserAccountNameAccessor.getAccountName();
            }
            if(UserUtil.getInstance().getActiveAccount() == null) {
                createValue = ConfigStringReader.read();
            } else {
                createValue = UserCreateValue.getUserCreateValue();
            }
            if(UserUtil.getInstance().getActiveAccount() == null) {
                secondary = SecondaryConfigValue.getSecondaryConfigValue();
            } else {
                secondary = UserSecondaryValue.getUserSecondaryValue();
            }
            if(UserUtil.getInstance().getActiveAccount() == null) {
                level = PrimaryConfigValue.getPrimaryConfigValue();
            } else {
                level = UserLevelValue.getUserLevelValue();
            }
        }

        // Each request value is set from the branch results, and the symbol always comes from the
        // closed trade.
        TradingPairDetailApi api = new TradingPairDetailApi();
        api.setAccountId(account);
        api.setEnv(createValue);
        api.setPlatform(secondary);
        api.setGroup(level);
        api.setSymbol(mCloseEntity.getSymbol());
        // The locals above are reassigned, so the callback needs these final copies to key the
        // cache with the same values that were sent.
        final String cacheAccountId = account;
        final String env = createValue;
        final String platform = secondary;
        final String group = level;
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<SymbolDetailEntity> data) {
                        // A response without data changes nothing, so the screen keeps whatever
                        // the layout shows.
                        if (data.getData() != null) {
                            ConfigUtil.getInstance().cacheSymbolDetail(data.getData(), cacheAccountId,
                                    mCloseEntity.getSymbol(), env, platform, group);
                            mSymbolDetailEntity = data.getData();
                            // The detail is stored even for a symbol that is not tradable now, but
                            // in that case only a toast is shown and refreshUI is not called.
                            if(!data.getData().isTradableNow()) {
                                toast(R.string.symbol_is_sleep);
                            } else {
                                refreshUI();
                            }
                        }
                    }

                    // Failures are left empty here, so the fields are not filled.
                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }
}
