/*
 * Builds a shareable card for one open position and lets the user save it as an image. onCreate
 * first finds the views and then fills them once from the HoldEntity and from the ConfigUtil,
 * UserUtil and QuotesCacheUtil singletons. The card shows the user's avatar and masked nickname,
 * the current time, the symbol, the direction, the lots, the open price, the latest price, the net
 * profit with its currency unit, and a QR code built from shareContent. The values are a snapshot
 * taken when the sheet is created and are never refreshed. The save button renders only the card
 * view to a PNG in the photo album.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.HoldEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.BitmapUtil;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.joda.time.LocalDateTime;

public class SharePositionPopup extends BottomPopupView {

    public ShapeLinearLayout container;
    public ShapeImageView headerImage;
    public TextView usernameView;
    public TextView timeView;
    public ImageView symbolIcon;
    public TextView symbolNameView;
    public TextView symbolDescView;
    public TextView orderDirectionView;
    public TextView orderHandsView;
    public TextView openPriceView;
    public TextView latestPriceView;
    public TextView holdProfitView;
    public ImageView shareLogo;
    public ImageView qrCodeView;
    /**
     * Encoded into the QR image; when null or empty, the QR view keeps whatever the layout gives
     * it.
     */
    public String shareContent;

    public ShapeRelativeLayout shareCard;
    public TextView unitView;
    public LinearLayout saveButton;

    public SharePositionPopup(@NonNull Context context, HoldEntity holdEntity, String shareContent) {
        super(context);
        this.holdEntity = holdEntity;
        this.shareContent = shareContent;
    }

    /**
     * Must be non-null, since bindData reads it on its first line.
     */
    public HoldEntity holdEntity;

    // layout of the popup content
    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_pos_share;
    }

    @Override
    public void onCreate() {
        // initViews must run first, because bindData writes into the fields it fills.
        initViews();
        bindData();
    }

    private void initViews() {
        container = findViewById(R.id.bottom_layout);
        headerImage = findViewById(R.id.header_img);
        usernameView = findViewById(R.id.username);
        timeView = findViewById(R.id.time);
        symbolIcon = findViewById(R.id.symbol_icon);
        symbolNameView = findViewById(R.id.symbol_name);
        symbolDescView = findViewById(R.id.symbol_desc);
        orderDirectionView = findViewById(R.id.order_direction);
        orderHandsView = findViewById(R.id.order_hands);
        openPriceView = findViewById(R.id.open_price);
        latestPriceView = findViewById(R.id.lastest_price);
        shareLogo = findViewById(R.id.share_logo);
        qrCodeView = findViewById(R.id.qrcode);
        saveButton = findViewById(R.id.save_pic);
        shareCard = findViewById(R.id.share_pic_card);
        holdProfitView = findViewById(R.id.hold_profit);
        unitView = findViewById(R.id.unit);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                try {
                    // Only shareCard is captured, not the whole sheet. A null result from
                    // save2Album shows no toast at all, while a thrown exception shows the failure
                    // toast.
                    if (ImageUtils.save2Album(ImageUtils.view2Bitmap(shareCard), Bitmap.CompressFormat.PNG) != null) {
                        Toaster.show(getContext().getString(R.string.save_success));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toaster.show(getContext().getString(R.string.xpopup_saved_fail));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void bindData() {
        // Null when the symbol is not in the config; the else branch below then falls back to the
        // raw symbol text.
        SymbolEntity symbolEntity = ConfigUtil.getInstance().findSymbol(holdEntity.getSymbol());
        // Without user info, the name and avatar views keep their layout defaults.
        if (UserUtil.getInstance().getUserInfo() != null) {
            usernameView.setText(FormatUtil.maskName(UserUtil.getInstance().getUserInfo().getLiveNickName()));
            if (!TextUtils.isEmpty(UserUtil.getInstance().getUserInfo().getHeadImg())) {
                GlideApp.with(headerImage)
                        .load(UserUtil.getInstance().getUserInfo().getHeadImg())
                        .placeholder(R.mipmap.avatar_default)
                        .error(R.mipmap.avatar_default)
                        .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new CircleCrop()))
                        .into(headerImage);
            } else {
                headerImage.setImageResource(R.mipmap.avatar_default);
            }
        }
        // The time shown is when the card is built, not when the position was opened, using a
        // 24-hour year-month-day hour:minute:second pattern.
        timeView.setText(FormatUtil.wrapLtr(LocalDateTime.now().toString("yyyy-MM-dd HH:mm:ss")));
        if (symbolEntity != null) {
            if (!TextUtils.isEmpty(symbolEntity.getShowImg())) {
                symbolIcon.setVisibility(View.VISIBLE);
                GlideApp.with(symbolIcon)
                        .load(symbolEntity.getShowImg())
                        .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new CircleCrop()))
                        .into(symbolIcon);
            } else {
                symbolIcon.setVisibility(View.GONE);
            }
            // The display name goes on top, with the raw symbol code as the description beneath
            // it.
            symbolNameView.setText(symbolEntity.getDisplayName());
            symbolDescView.setText(symbolEntity.getSymbol());
            // even cmd values are buy orders, odd ones sell orders
            orderDirectionView.setText(holdEntity.getCmd() % 2 == 0 ? getContext().getString(R.string.buy) : getContext().getString(R.string.sell));
            // The colour follows the same parity, so buy and sell text matches the app's up and
            // down colours.
            orderDirectionView.setTextColor(holdEntity.getCmd() % 2 == 0 ?
                    UpDownColorUtil.getBuyColor(getContext()) : UpDownColorUtil.getSellColor(getContext()));
            // The lots value is followed directly by the localized hand unit, so lots of 2 with a
            // unit string of "Lots" shows "2Lots".
            orderHandsView.setText(holdEntity.getLots() + getContext().getString(R.string.amount_hand_unit));
            openPriceView.setText(holdEntity.getOpenPrice());
        } else {
            // For an unknown symbol, direction, lots and open price are left as in the layout;
            // only the names are filled.
            symbolIcon.setVisibility(View.GONE);
            symbolNameView.setText(holdEntity.getSymbol());
            symbolDescView.setText(holdEntity.getSymbol());
        }

        holdProfitView.setText(FormatUtil.wrapLtr(holdEntity.getProfitNetText()));
        // The colour is chosen from the same profit text that is shown, so its sign decides the
        // shade.
        holdProfitView.setTextColor((ConfigUtil.getInstance().getChangeColorByValue(holdEntity.getProfitNetText())));

        if (UserUtil.getInstance().getActiveAccount() != null) {
            // With no active account, the unit view is left unset.
            unitView.setText(UserUtil.getInstance().getActiveAccount().getBaseCurrency());
        }
        TickerEntity tickerEntity = QuotesCacheUtil.getInstance()
                .getLatestTicker(holdEntity.getSymbol());
        if (tickerEntity != null) {
            // A buy (even cmd, for example 0) shows the ask price and a sell (odd, for example 1)
            // shows the bid. With no cached ticker, the latest price stays empty.
            latestPriceView.setText(holdEntity.getCmd() % 2 == 0 ? tickerEntity.getAsk() : tickerEntity.getBid());
        }

        if (!TextUtils.isEmpty(shareContent)) {
            // The QR bitmap is generated at 400 by 400 pixels and is then scaled by the ImageView.
            Bitmap bitmap = BitmapUtil.generateBitmap(shareContent, 400, 400);
            qrCodeView.setImageBitmap(bitmap);
        }
    }
}
