/*
 * Shows a warning banner: the constructor inflates the layout into this view, sets its background,
 * and picks a light or dark warning icon from the night-mode setting at creation time. The text
 * can be set on the exposed text view directly. It can also be passed to setStyledText, which
 * indents each paragraph's first line and gives every line the same fixed height before showing
 * it.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineHeightSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvitec.cpt.R;

public class KycOcrNoticeView extends FrameLayout {

    public final TextView noticeText;

    public KycOcrNoticeView(Context context) {
        this(context, null);
    }

    public KycOcrNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KycOcrNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.cpt_widget_kyc_ocr_notice, this, true);
        setBackgroundResource(R.drawable.kyc_ocr_warning_bg);
        ImageView iconView = findViewById(R.id.kyc_ocr_notice_icon);
        // Only the night bits of uiMode are compared, because the other bits (such as the UI type)
        // would make a plain equality test fail.
        boolean isNight = (getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        iconView.setImageDrawable(KycOcrDrawable.asset(context,
                isNight ? "manual_warning_dark" : "manual_warning_light",
                R.dimen.dp_16, R.dimen.dp_16));
        noticeText = findViewById(R.id.kyc_ocr_notice_text);
    }

    public final TextView getNoticeText() {
        return noticeText;
    }

    public final void setStyledText(CharSequence text) {
        SpannableStringBuilder sp = new SpannableStringBuilder(text);
        // LeadingMarginSpan.Standard(first, rest) indents only the first line of each paragraph by
        // dp_22, and wrapped lines get no margin.
        sp.setSpan(new LeadingMarginSpan.Standard(
                getResources().getDimensionPixelSize(R.dimen.dp_22), 0),
                0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The target height is 1.5 times the sp_13 size in pixels, rounded; at a scaled density of
        // 2.0 that is 26px text on 39px lines.
        final int lineHeight = Math.round(
                getResources().getDimension(R.dimen.sp_13) * 1.5f);
        sp.setSpan(new LineHeightSpan() {
            @Override
            public void chooseHeight(CharSequence charSequence, int start, int end, int spanstartv,
                                     int currentLineHeight, Paint.FontMetricsInt fontMetricsInt) {
                int originHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
                // A zero or negative height would divide by zero in the scaling below, so the
                // font's metrics are kept as they are.
                if (originHeight <= 0) {
                    return;
                }
                // Scale ascent proportionally so each line is exactly lineHeight tall
                fontMetricsInt.ascent = Math.round((float) fontMetricsInt.ascent * lineHeight
                        / (float) originHeight);
                // Descent is derived from the rounded ascent so each line totals exactly
                // lineHeight. For example, ascent -28 and descent 7 (height 35) with lineHeight 39
                // give ascent round(-31.2) = -31 and descent 8.
                fontMetricsInt.descent = fontMetricsInt.ascent + lineHeight;
                // Top and bottom are matched to ascent and descent so the first and last lines get
                // no extra room and come out the same height as the rest.
                fontMetricsInt.top = fontMetricsInt.ascent;
                fontMetricsInt.bottom = fontMetricsInt.descent;
            }
        }, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noticeText.setText(sp);
    }
}
