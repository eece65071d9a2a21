/*
 * Notice view whose text comes from a string resource marked with annotation spans. An annotation
 * with weight 500 becomes a medium typeface span, and one with action reupload becomes a link that
 * runs the reuploadAction Runnable. The styled text goes to the inherited setStyledText, and the
 * text view gets a link movement method so the link reacts to taps.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Annotation;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obvitec.cpt.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class KycOcrManualNoticeView extends KycOcrNoticeView {
    public Runnable reuploadAction;

    public KycOcrManualNoticeView(Context context) {
        this(context, null);
    }

    public KycOcrManualNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KycOcrManualNoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The parent's text view, used here for its typeface and for receiving link taps.
        TextView textView = noticeText;
        // getText keeps the resource's annotation spans, which a plain string would drop.
        SpannableStringBuilder builder = new SpannableStringBuilder(getResources().getText(R.string.kyc_ocr_manual_hint));
        Annotation[] annotations = builder.getSpans(0, builder.length(), Annotation.class);
        for (Annotation annotation : annotations) {
            int start = builder.getSpanStart(annotation);
            int end = builder.getSpanEnd(annotation);
            // Annotations with any other key or value are left as plain text.
            if ("weight".equals(annotation.getKey()) && "500".equals(annotation.getValue())) {
                // Typeface.create with a numeric weight keeps the current family and applies
                // weight 500 over the annotated range.
                builder.setSpan(new TypefaceSpan(Typeface.create(textView.getTypeface(), 500, false)), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("action".equals(annotation.getKey()) && "reupload".equals(annotation.getValue())) {
                builder.setSpan(new ClickableSpan() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Read at tap time, so an action set after construction still takes
                        // effect; with none set, the tap only triggers the analytics call.
                        if (reuploadAction != null) {
                            reuploadAction.run();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.kyc_ocr_accent));
                        // Link text uses the accent colour without an underline.
                        ds.setUnderlineText(false);
                    }
                }, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setStyledText(builder);
        // Without a link movement method the clickable span would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setReuploadAction(Runnable reuploadAction) {
        this.reuploadAction = reuploadAction;
    }
}
