/*
 * Collects a handwritten signature and hands back the path of a PNG image of it. SignatureView
 * sits inside the pad container and draws each stroke into a backing bitmap while the finger
 * moves, so strokes stay after the finger lifts. Save renders the whole pad container to a bitmap,
 * writes it to the image cache and returns its path as an OK result under INTENT_KEY_FILE_PATH.
 * The close button and back both open a discard prompt, and confirming it finishes without a
 * result.
 */
package com.obvitec.cpt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.ui.popup.CommonConfirmPop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class KycSignatureActivity extends AppActivity {

    public static final String INTENT_KEY_OUT_ERROR = "error";
    public static final String INTENT_KEY_FILE_PATH = "sign_bitmap";


    private SignatureView mView;
    private ShapeFrameLayout mPadView;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_signature;
    }

    @Override
    public void initView() {
        mPadView = findViewById(R.id.fl_view);
        mView = new SignatureView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        mPadView.addView(mView, lp);
        mView.requestFocus();

        ImageView closeButton = findViewById(R.id.iv_close);

        TextView clearButton = findViewById(R.id.tv_clear);

        TextView saveButton = findViewById(R.id.tv_save);

        closeButton.setOnClickListener(v -> {
            onExitRequested();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        clearButton.setOnClickListener(v -> {
            mView.clear();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        saveButton.setOnClickListener(v -> {
            saveSignature();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        // With this enabled callback registered, the dispatcher sends back presses to the discard
        // prompt; the onBackPressed override below leads to the same prompt.
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        onExitRequested();
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        onExitRequested();
    }

    private void onExitRequested() {
        CommonConfirmPop.show(
                this,
                getString(R.string.kyc_sign_discard_title),
                getString(R.string.kyc_sign_discard_message),
                getString(R.string.kyc_sign_discard_confirm),
                getString(R.string.kyc_sign_discard_continue),
                new CommonConfirmPop.Listener() {
                    @Override
                    public void onConfirm(@NonNull CommonConfirmPop dialog) {
                        // Finishing without setResult leaves the caller with RESULT_CANCELED and
                        // no file path.
                        finish();
                    }

                    // Cancel keeps the page and the drawn signature as they are.
                    @Override
                    public void onCancel(@NonNull CommonConfirmPop dialog) {
                    }
                }
        );
    }

    private void saveSignature() {
        // hasSigned turns true only on a move event, so a bare tap does not count as a signature.
        if (!mView.hasSigned) {
            toast(R.string.sign_agreement);
            return;
        }

        // Captures the pad container, not just SignatureView, so whatever the container draws
        // beneath the strokes is part of the image.
        Bitmap bitmap = ImageUtils.view2Bitmap(mPadView);
        // The millisecond timestamp gives each save its own name, kyc_sign_<millis>.png, under the
        // image cache path.
        String filePath = AppApplication.getImageCachePath() +
                "kyc_sign_" + System.currentTimeMillis() + ".png";

        // If writing fails, nothing further happens: no result is set and the page stays open.
        if (ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.PNG, 80, true)) {
            Intent result = new Intent();
            result.putExtra(INTENT_KEY_FILE_PATH, filePath);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * The backing bitmap holds finished ink, while path holds only the stroke in progress; the
     * activity reads the public hasSigned field to decide whether saving is allowed.
     */
    public class SignatureView extends View {
        public Bitmap bitmap;    // 背景画布
        public Canvas canvas;    // 画笔画在 bitmap 上
        public Paint paint;      // 画笔
        public Path path;        // 笔迹路径

        public float lastX, lastY;
        public boolean hasSigned = false;


        public SignatureView(android.content.Context context) {
            super(context);
            initialize();
        }

        /**
         * 清除签名内容
         */
        public void clear() {
            if (canvas != null) {
                // CLEAR mode sets every pixel to transparent, whatever the colour argument is.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                path.reset();
                hasSigned = false;
                invalidate();
            }
        }


        public final void initialize() {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(5f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.common_text_color));
            path = new Path();


            // 先创建一个最小 Bitmap，等真正 onSizeChanged 再替换
            bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            // The 10x10 placeholder above gives canvas a target before layout; onSizeChanged swaps
            // in one at least as large as the view.
            canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            hasSigned = false;
        }

        @Override
        public void onDraw(Canvas canvas) {
            // 绘制签名内容
            canvas.drawBitmap(bitmap, 0, 0, null);
            // 绘制当前笔迹
            canvas.drawPath(path, paint);
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            // 当 View 尺寸发生变化时，重建 Bitmap 并保持原内容

            int previousWidth = 0;
            int previousHeight = 0;

            if (bitmap != null) previousWidth = bitmap.getWidth();
            if (bitmap != null) previousHeight = bitmap.getHeight();

            // Same size means there is nothing to rebuild.
            if (previousWidth == w && previousHeight == h) return;

            // Each side takes the larger of the old and new size, so the bitmap only grows and
            // earlier ink is never cropped. A 10x10 placeholder laid out at 1080x600 becomes
            // 1080x600, and a later change to 800x600 still yields a 1080x600 copy.
            Bitmap newBitmap = Bitmap.createBitmap(
                    previousWidth >= w ? previousWidth : w,
                    previousHeight >= h ? previousHeight : h,
                    Bitmap.Config.ARGB_8888
            );

            Canvas newCanvas = new Canvas(newBitmap);

            // 将旧内容贴到新画布上
            if (bitmap != null) {
                // Old ink is copied to the top-left corner without scaling.
                newCanvas.drawBitmap(bitmap, 0, 0, null);
            }

            bitmap = newBitmap;
            canvas = newCanvas;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;
                    // DOWN only starts a new subpath at the touch point; nothing is drawn until
                    // the first move.
                    path.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 平滑曲线
                    path.quadTo(lastX, lastY, x, y);
                    // 绘制
                    paint.setColor(ContextCompat.getColor(getContext(), R.color.common_text_color));
                    // Drawing into the backing bitmap is what keeps the stroke visible after UP
                    // resets the path.
                    canvas.drawPath(path, paint);
                    lastX = x;
                    lastY = y;
                    hasSigned = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // The stroke is already in the bitmap, so resetting only keeps the next stroke
                    // from joining onto this one.
                    path.reset();
                    break;
            }
            this.invalidate();
            // Returning true claims the gesture, so MOVE and UP events keep arriving after DOWN.
            return true;
        }

    }


}
