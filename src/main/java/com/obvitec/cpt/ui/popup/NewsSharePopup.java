/*
 * Full-screen share sheet that shows a QR bitmap and a chart bitmap passed in by the caller, with
 * buttons to save the card to the photo album or copy the share text to the clipboard. initViews
 * binds the views, sets both bitmaps and wires the save, copy and mask handlers. Saving draws the
 * card view into a new bitmap through captureBitmap and writes it as JPEG. Tapping the mask closes
 * the sheet, and onDismiss forwards the close to the caller's listener.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NewsSharePopup extends FullScreenPopupView {

    // 根布局
    private ShapeLinearLayout cardLayout;
    /**
     * Set once by the constructor and passed as is to the clipboard on each copy tap.
     */
    private String shareText;
    /**
     * The caller's bitmaps, set on the QR and chart image views in initViews.
     */
    private Bitmap qrBitmap, klineBitmap;
    private OnKLineSharePopupListener listener;

    // 保存图片按钮
    private LinearLayout saveButton;

    // 复制文字按钮
    private LinearLayout copyButton;

    private ImageView klineImage;
    private ImageView qrCodeImage;



    /**
     * Single callback, invoked from onDismiss when the sheet closes.
     */
    public interface OnKLineSharePopupListener {

        void onDismiss();
    }

    public NewsSharePopup(@NonNull Context context, String shareText, Bitmap qrBitmap, Bitmap klineBitmap, OnKLineSharePopupListener listener) {
        super(context);
        this.shareText = shareText;
        this.qrBitmap = qrBitmap;
        this.klineBitmap = klineBitmap;
        this.listener = listener;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_common_share;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    // 初始化控件
    private void initViews() {
        cardLayout = (ShapeLinearLayout)findViewById(R.id.card_layout);

        saveButton = (LinearLayout)findViewById(R.id.save_btn);

        copyButton = (LinearLayout)findViewById(R.id.copy_btn);

        klineImage = (ImageView)findViewById(R.id.kline_img);
        qrCodeImage = (ImageView)findViewById(R.id.qrcode);
        qrCodeImage.setImageBitmap(qrBitmap);
        klineImage.setImageBitmap(klineBitmap);

        saveButton.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The whole card is captured as currently drawn. When capture returns null or the
                // save fails, no success toast is shown.
                Bitmap bitmap = captureBitmap(cardLayout);
                if (bitmap != null && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null) {
                    Toaster.showShort(R.string.save_success);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        copyButton.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The copied toast is shown right after the copy call, with no check of its
                // result.
                ClipboardUtils.copyText(shareText);
                Toaster.showShort(R.string.copy_success);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Tapping the mask_bg view dismisses the popup; it is the only close handler set up here.
        findViewById(R.id.mask_bg).setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }



    /**
     * Renders the view at its current laid-out size into a new ARGB_8888 bitmap at 4 bytes per
     * pixel, so a 1000 by 1500 card takes about 6 MB. Returns null when the view has zero width or
     * height, for example before layout.
     */
    private static Bitmap captureBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }

        // 创建Bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 创建画布
        Canvas canvas = new Canvas(bitmap);

        // 将视图绘制到画布上
        view.draw(canvas);

        return bitmap;
    }

    @Override
    public void onDismiss() {
        // The null check lets callers pass no listener.
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
