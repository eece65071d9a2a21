/*
 * Shows a funds-transfer agreement as a PDF in a bottom sheet. The user can continue only after a
 * five-second reading countdown and an explicit checkbox tick. bindViews, run from onCreate, looks
 * up the views and starts downloading the PDF into the app cache, with a skeleton placeholder over
 * the viewer. It then disables the continue button and starts the countdown. When the countdown
 * ends it sets agreed, and refreshGoOnButton enables continue only while agreed is true and the
 * box is checked. Cancel dismisses and calls onCancel, continue calls onAgree without dismissing,
 * and onDismiss stops the timer.
 */
package com.obvitec.cpt.ui.popup;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.lxj.xpopup.core.BottomPopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 资金调度协议
 */
public class TransferAgreementBottomPopup extends BottomPopupView {

    public AppActivity activity;
    public String agreementUrl;
    public OnTransferAgreementListener listener;
    /**
     * Every placeholder shown is added here, so hideSkeletons can hide them all together and then
     * empty the list.
     */
    public List<SkeletonScreen> skeletonScreens = new ArrayList<>();

    public TransferAgreementBottomPopup(@NonNull AppActivity activity, String agreementUrl, OnTransferAgreementListener listener) {
        super(activity);
        this.activity = activity;
        this.agreementUrl = agreementUrl;
        this.listener = listener;
    }

    public TextView titleView;
    public ImageView closeIcon;
    public TextView countDownText;
    public ShapeLinearLayout countDownLayout;
    public PDFView pdfView;
    public ShapeCheckBox agreeCheckBox;
    public ShapeTextView cancelButton;
    public ShapeTextView goOnButton;
    public CountDownTimer countDownTimer;
    /**
     * Set to true only in the countdown's onFinish, and never reset to false within this popup.
     */
    public boolean agreed = false;

    private void bindViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        closeIcon = findViewById(R.id.bottom_close);
        countDownLayout = findViewById(R.id.read_count_down_layout);
        countDownText = findViewById(R.id.read_count_down);
        pdfView = findViewById(R.id.agreement_pdf);
        agreeCheckBox = findViewById(R.id.item_checkbox);
        cancelButton = findViewById(R.id.cancel_transfer);
        goOnButton = findViewById(R.id.goon_button);
        // Runs after pdfView is found, because showSkeleton binds the placeholder to that view.
        downloadAgreement();
        // Starts disabled. Before the countdown ends agreed is false, so checking the box alone
        // cannot enable the button.
        goOnButton.setEnabled(false);
        startCountDown();
        agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            refreshGoOnButton();
        });

        closeIcon.setOnClickListener(v -> dismiss());

        // The close icon only dismisses, while cancel also notifies the listener.
        cancelButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });

        // Continue leaves the popup open; closing it after agreement is left to the listener.
        goOnButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAgree();
            }
        });
    }

    public final void downloadAgreement() {
        // With no URL, nothing is downloaded and no placeholder appears, but the countdown and
        // checkbox still work.
        if (TextUtils.isEmpty(agreementUrl)) {
            return;
        }
        showSkeleton();
        // The cache file name is the text after the last slash, so ".../docs/terms.pdf" is saved
        // as terms.pdf in the cache directory. A URL with no slash uses the whole string.
        String fileName = agreementUrl.substring(agreementUrl.lastIndexOf("/") + 1);
        File file = new File(getContext().getCacheDir() + "/" + fileName);
        EasyHttp.download(activity)
                .method(HttpMethod.GET)
                .file(file)
                .url(agreementUrl)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onProgress(File file, int progress) {

                    }

                    @Override
                    public void onComplete(File file) {
                        loadPdf(file);
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        hideSkeletons();
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onEnd(File file) {

                    }
                }).start();
    }

    public final void showSkeleton() {
        ViewSkeletonScreen skeletonScreen = Skeleton.bind(pdfView)
                .load(R.layout.cpt_skeleton_agent_list)
                .angle(20)
                .duration(1500)
                .show();
        skeletonScreens.add(skeletonScreen);
    }

    public final void startCountDown() {
        countDownTimer = new CountDownTimer(5 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so one is added to count up to the next whole
                // second. For example, 4,980 ms left shows 4 + 1 = 5, and 980 ms shows 1.
                int secondLeft = (int) (millisUntilFinished / 1000) + 1;
                countDownText.setText(getResources().getString(R.string.read_count_donw) + " " + secondLeft + " " + getResources().getString(R.string.common_second));
            }

            @Override
            public void onFinish() {
                // Only here does the reading period count as done. The button is refreshed in case
                // the box was already checked.
                agreed = true;
                countDownText.setText(getResources().getString(R.string.read_count_donw));
                refreshGoOnButton();
            }
        };
        countDownTimer.start();
    }

    public final void refreshGoOnButton() {
        // Both conditions are needed, so unchecking the box after the countdown disables the
        // button again.
        boolean canClick = agreed && agreeCheckBox.isChecked();
        goOnButton.setEnabled(canClick);
    }

    @Override
    public void onDismiss() {
        // Cancelling stops further ticks and onFinish, so they no longer update these views once
        // the popup is dismissed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_transfer_agreement;
    }

    @Override
    public void onCreate() {
        bindViews();
    }

    public final void loadPdf(File file) {
        // viewer options are set on the configurator fields before loading
        PDFView.Configurator configurator = pdfView.fromFile(file);
        // Pages scroll vertically starting at page 0, are scaled to the view's width and have no
        // gap between them. No document password is supplied.
        configurator.enableSwipe = true;
        configurator.swipeHorizontal = false;
        configurator.enableDoubletap = true;
        configurator.defaultPage = 0;
        configurator.enableAnnotationRendering = true;
        configurator.password = null;
        configurator.enableAntialiasing = true;
        configurator.spacing = 0;
        configurator.autoSpacing = false;
        configurator.pageFitPolicy = FitPolicy.WIDTH;
        configurator.pageSnap = false;
        configurator.pageFling = false;
        configurator.load();
        // The placeholder is hidden half a second after loading starts, not when rendering
        // finishes.
        hideSkeletons();
    }

    public final void hideSkeletons() {
        // Hiding waits 500 ms, and the list is cleared afterwards so a later call does not hide
        // the same screens again.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (skeletonScreens != null && skeletonScreens.size() > 0) {
                    for (SkeletonScreen skeletonScreen : skeletonScreens) {
                        skeletonScreen.hide();
                    }
                }
                skeletonScreens.clear();
            }
        }, 500);
    }

    /**
     * onCancel comes from the cancel button. onAgree comes from continue, which fires only once it
     * is enabled.
     */
    public interface OnTransferAgreementListener {
        void onCancel();

        void onAgree();
    }
}
