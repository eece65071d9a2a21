/*
 * Shows a full-screen share card for a trading symbol, built from a name, a K-line snapshot and a
 * QR code that are all passed in ready-made. The save button renders the card to a bitmap and
 * writes it to the photo album as JPEG. The copy button puts the prepared text on the clipboard.
 * Tapping the mask background dismisses the popup, and every dismissal calls the listener's
 * onDismiss.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.http.glide.GlideApp;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class KLineSharePopup extends FullScreenPopupView {
    /***********************UI组件**************************/
    // 卡片布局
    public ShapeLinearLayout cardLayout;
    // 底部操作布局
    public ShapeLinearLayout bottomLayout;
    // 保存按钮
    public LinearLayout saveButton;
    // 复制按钮
    public LinearLayout copyButton;
    // k线图
    public ImageView klineImage;
    // 二维码
    public ImageView qrCodeImage;
    // 商品代码
    public TextView tradeSymbolName;

    /**********************数据**********************/
    // 复制内容
    public String copyText;
    // 二维码图片
    public Bitmap qrCodeBitmap;
    // k线截图
    public Bitmap klineBitmap;
    // 商品名称
    public String symbolName;
    // 弹框监听器
    public OnKLineSharePopupListener listener;

    /**
     * Only stores the values; they reach the views in onCreate, so changing these fields after the
     * popup is first created has no visible effect.
     */
    public KLineSharePopup(@NonNull Context context,
                           String symbolName,
                           String copyText,
                           Bitmap qrCodeBitmap,
                           Bitmap klineBitmap,
                           OnKLineSharePopupListener listener) {
        super(context);
        this.copyText = copyText;
        this.qrCodeBitmap = qrCodeBitmap;
        this.klineBitmap = klineBitmap;
        this.symbolName = symbolName;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_kline_share;
    }

    @Override
    public void onCreate() {
        this.initViews();
    }

    private void initViews(){
        // 卡片布局
        this.cardLayout = findViewById(R.id.card_layout);
        // k线、二维码等信息布局
        this.bottomLayout = findViewById(R.id.bottom_layout);
        // 保存图片按钮
        this.saveButton = findViewById(R.id.save_btn);
        // 复制内容按钮
        this.copyButton = findViewById(R.id.copy_btn);
        // k线图片
        this.klineImage = findViewById(R.id.kline_img);
        // 二维码
        this.qrCodeImage = findViewById(R.id.qrcode);
        // A null symbol name shows as empty text.
        this.tradeSymbolName = findViewById(R.id.trade_symbol_name);
        this.tradeSymbolName.setText(this.symbolName);

        // Glide receives the Bitmap objects directly, so nothing is fetched over the network for
        // these two images.
        GlideApp.with(this.qrCodeImage).load(this.qrCodeBitmap).into(this.qrCodeImage);
        GlideApp.with(this.klineImage).load(this.klineBitmap).into(this.klineImage);

        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // view2Bitmap draws the card as it is currently laid out, including the name,
                // K-line image and QR code. save2Album returns null when saving fails, so the
                // success toast appears only when the file was written.
                if (ImageUtils.save2Album(ImageUtils.view2Bitmap(cardLayout), Bitmap.CompressFormat.JPEG) != null) {
                    Toaster.showShort(R.string.save_success);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.copyButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Copies the stored text, which may be null, and shows the success toast every
                // time.
                ClipboardUtils.copyText(copyText);
                Toaster.showShort(R.string.copy_success);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // The mask background is the only view given a close handler here.
        findViewById(R.id.mask_bg).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onDismiss() {
        if(this.listener != null){
            this.listener.onDismiss();
        }
    }

    /**
     * Lets the caller react when the popup closes, for example to release the bitmaps it passed
     * in.
     */
    public interface OnKLineSharePopupListener {
        void onDismiss();
    }
}
