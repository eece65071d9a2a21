/*
 * Shows a PDF as a vertical column of page bitmaps. load() calls render, which first tries
 * PdfRenderer and falls back to SimplePdf when that yields no page. Night mode inverts the
 * colours. It then adds one ImageView per page and, after layout, scrolls to defaultPage.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.github.barteksc.pdfviewer (not served by any registry here): shows a PDF file
 * as a vertical scroll of its pages, rendered with the platform PdfRenderer at the view's width
 * (or height), spaced and inverted for night mode as configured. Where the platform renderer is
 * missing (a JVM host has no pdfium), the pages are drawn by a small reader of their own: page
 * sizes and the text of plain or Flate-compressed content streams, whose words are also the page's
 * description, as accessibility reads it. Where neither can read the file the view stays empty.
 */
public class PDFView extends ScrollView {
    private final LinearLayout pages;
    private boolean swipeEnabled = true;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    /**
     * Renders every page at once on the calling thread, unlike the library, whose load decodes in
     * the background and draws pages lazily as they come into view.
     */
    private void render(Configurator config) {
        pages.removeAllViews();
        swipeEnabled = config.enableSwipe;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        int gap = (int) (config.spacing * getResources().getDisplayMetrics().density);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (config.nightMode) {
            paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                    -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0})));
        }
        List<Bitmap> rendered = new ArrayList<>();
        List<String> words = new ArrayList<>();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(config.file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    float scale = scale(config, width, height, page.getWidth(), page.getHeight());
                    Bitmap bitmap = blank(page.getWidth() * scale, page.getHeight() * scale);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    rendered.add(bitmap);
                }
            }
        } catch (Throwable e) {
            rendered.clear();
        }
        if (rendered.isEmpty()) {
            try {
                for (SimplePdf.Page page : SimplePdf.read(config.file)) {
                    float scale = scale(config, width, height, page.width, page.height);
                    Bitmap bitmap = blank(page.width * scale, page.height * scale);
                    page.draw(new Canvas(bitmap), scale);
                    rendered.add(bitmap);
                    words.add(page.text());
                }
            } catch (Throwable again) {
                rendered.clear();
                words.clear();
                Log.w("PDFView", "cannot render " + config.file, again);
            }
        }
        for (int i = 0; i < rendered.size(); i++) {
            Bitmap shown = rendered.get(i);
            if (config.nightMode) {
                shown = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
                new Canvas(shown).drawBitmap(rendered.get(i), 0, 0, paint);
            }
            ImageView view = new ImageView(getContext());
            view.setAdjustViewBounds(true);
            view.setImageBitmap(shown);
            view.setContentDescription(i < words.size() ? words.get(i) : null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = i == 0 ? 0 : gap;
            pages.addView(view, params);
        }
        int page = config.defaultPage;
        post(() -> {
            if (page > 0 && page < pages.getChildCount()) {
                scrollTo(0, pages.getChildAt(page).getTop());
            }
        });
    }

    private static float scale(Configurator config, int width, int height, float pageWidth, float pageHeight) {
        float scale = config.pageFitPolicy == FitPolicy.HEIGHT ? height / pageHeight : width / pageWidth;
        return config.pageFitPolicy == FitPolicy.BOTH ? Math.min(scale, height / pageHeight) : scale;
    }

    private static Bitmap blank(float width, float height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) width), Math.max(1, (int) height), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    /** The options of one load; load() shows the file. */
    public class Configurator {
        private final File file;
        public boolean enableSwipe = true;
        /**
         * render reads none of swipeHorizontal, enableDoubletap, enableAnnotationRendering,
         * password, enableAntialiasing, autoSpacing, pageSnap or pageFling in this stub. The
         * library lays pages out sideways, zooms on double tap, opens password-protected files and
         * snaps or flings between pages.
         */
        public boolean swipeHorizontal;
        public boolean enableDoubletap = true;
        public int defaultPage;
        public boolean enableAnnotationRendering;
        public String password;
        public boolean enableAntialiasing = true;
        public int spacing;
        public boolean autoSpacing;
        public FitPolicy pageFitPolicy = FitPolicy.WIDTH;
        public boolean pageSnap;
        public boolean pageFling;
        public boolean nightMode;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            swipeHorizontal = horizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            enableDoubletap = enable;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            enableAnnotationRendering = enable;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            enableAntialiasing = enable;
            return this;
        }

        /** Gap between pages in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            this.autoSpacing = autoSpacing;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            pageFitPolicy = policy;
            return this;
        }

        public Configurator pageSnap(boolean snap) {
            pageSnap = snap;
            return this;
        }

        public Configurator pageFling(boolean fling) {
            pageFling = fling;
            return this;
        }

        public Configurator nightMode(boolean night) {
            nightMode = night;
            return this;
        }

        public void load() {
            render(this);
        }
    }
}
