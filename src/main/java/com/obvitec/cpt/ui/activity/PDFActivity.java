/*
 * Downloads the PDF at the URL passed in the intent into the app cache directory and then shows it
 * in a PDFView. The file is named after the last path part of the URL. A dialog is shown while the
 * download runs, a network-error toast appears on failure, and the finished file is shown as one
 * vertically scrolling document fitted to the width.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.util.ConfigUtil;

import java.io.File;

public class PDFActivity extends AppActivity {
    private PDFView mPDFView;
    private String  mPdfUrl;

    /**
     * Extra key for the PDF URL written by start() and read in initData().
     */
    private static final String INTENT_KEY_PDF_URL = "pdf_url";

    public static void start(Context context, String pdfUrl) {
        Intent intent = new Intent(context, PDFActivity.class);
        intent.putExtra(INTENT_KEY_PDF_URL, pdfUrl);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_pdf;
    }

    @Override
    public void initView() {
        mPDFView = (PDFView) findViewById(R.id.pdf_view);
    }

    @Override
    public void initData() {
        // The URL may be null if the extra is missing; downloadPDF handles that.
        mPdfUrl = getIntent().getStringExtra(INTENT_KEY_PDF_URL);
        downloadPDF();
    }

    private void downloadPDF() {
        // With an empty or null URL nothing downloads and the screen stays blank.
        if(TextUtils.isEmpty(mPdfUrl)) {
            return;
        }

        // 本地URI
        int startIdx = mPdfUrl.lastIndexOf("/");
        String fileName = mPdfUrl.substring(startIdx+1);
        String localUri = this.getCacheDir() + "/" + fileName;

        File file = new File(localUri);
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(file)
                .url(mPdfUrl)
                .listener(new OnDownloadListener() {

                    @Override
                    public void onStart(File file) { showDialog();  }

                    @Override
                    public void onProgress(File file, int progress) { }

                    @Override
                    public void onComplete(File file) {
                        hideDialog();
                        // The file is shown only after the download has completed.
                        loadPDF(file);
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        hideDialog();
                        toast(R.string.common_network_error);
                    }

                    @Override
                    public void onEnd(File file) { }
                })
                .start();
    }

    private void loadPDF(File file) {
        // Sets the configurator fields directly, then load() starts rendering; swipeHorizontal
        // false gives vertical scrolling and FitPolicy.WIDTH scales pages to the view width.
        PDFView.Configurator configurator = mPDFView.fromFile(file);
        configurator.enableSwipe = true;
        configurator.swipeHorizontal = false;
        configurator.enableDoubletap = true;
        configurator.defaultPage = 0;
        configurator.enableAnnotationRendering = true;
        // No password is given, so only unprotected files can open.
        configurator.password = null;
        configurator.enableAntialiasing = true;
        configurator.spacing = 0;
        configurator.autoSpacing = false;
        configurator.pageFitPolicy = FitPolicy.WIDTH;
        configurator.pageSnap = false;
        configurator.pageFling = false;
        // Night mode follows the app setting read through ConfigUtil.
        configurator.nightMode = ConfigUtil.isNightMode(this);
        configurator.load();
    }
}
