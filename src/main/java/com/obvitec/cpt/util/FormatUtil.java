/*
 * Static text helpers for display. They build an HTML page for a notice with hex colors rewritten
 * as rgb(), bold or un-bold a TextView's whole text, mask names and trim decimal zeros. They also
 * add or remove bidi control characters and format balances to two decimals. FinancialFormat
 * relies on formatBalance and wrapLtr, and stripBidi removes the marks that wrapLtr adds.
 */
package com.obvitec.cpt.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.obvitec.cpt.entity.NoticeEntity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *    desc   : 格式化相关内容
 */
public class FormatUtil {

    /**
     * Title, show time and content are inserted into the markup as-is. The content's colors are
     * converted first, then the whole page goes through changeHtmlColor again, which also reaches
     * any hex color in the title or time.
     */
    public static String getHtmlData(NoticeEntity article) {
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<title>" + article.getTitle() + "</title>" +

                "<style>" +
                "h2{" +
                "margin: 25px 10px;" +
                "}" +
                "</style>" +

                "<style>" +
                "body{" +
                "margin: 20px 10px;" +
                "}" +
                "</style>" +

                "<style>" +
                ".pubtime{" +
                "margin: 10px 10px 20px 10px; " +
                "font-size: 12px; " +
                "color: rgb(153, 153, 153);" +
                "}" +
                "</style>" +

                "<style>" +
                ".content{" +
                "margin: 10px; " +
                "font-size: 15px; " +
                "color: rgb(51, 51, 51);" +
                "}" +
                "</style>" +
                "<style>" +
                "img{max-width: 100%; width:auto; height:auto;}" +
                "</style>" +
                "<style>p{line-height:30px !important ; text-align:justify; margin:0 !important; padding:0 !important;}</style>" +
                "<style>span{text-wrap: wrap !important ;}</style>" +
                "</head>";

        String body = "<h2>" + article.getTitle() + "</h2>" +
                "<div class=\"pubtime\">" + article.getShowTime() + "</div>" +
                "<div class=\"content\">" + changeHtmlColor(article.getContent()) + "</div>";

        String html = "<html>" + head + "<body>" + body + "</body></html>";

        html = changeHtmlColor(html);
        return html;
    }


    public static String changeHtmlColor(String htmlContent) {
        // Matches only the form with no space after the colon and exactly six hex digits. The \b
        // rejects longer runs, so "color:#FF8000AA" is left alone.
        Pattern pattern = Pattern.compile("color:#[0-9a-fA-F]{6}\\b");
        Matcher matcher = pattern.matcher(htmlContent);
        String colorStr, redStr, greenStr, blueStr;
        int red, green, blue;
        // The matcher keeps scanning the original string while htmlContent is reassigned. Each
        // replace swaps every copy of that color, so a later repeat of the same match finds
        // nothing left to change.
        while (matcher.find()) {
            colorStr = matcher.group();
            // The offsets skip the seven characters of "color:#". For example, "color:#FF8000"
            // yields FF, 80 and 00 and becomes "color:rgb(255,128,0)".
            redStr = matcher.group().substring(7, 9);
            greenStr = matcher.group().substring(9, 11);
            blueStr = matcher.group().substring(11);

            red = Integer.parseInt(redStr, 16);
            green = Integer.parseInt(greenStr, 16);
            blue = Integer.parseInt(blueStr, 16);

            htmlContent = htmlContent.replace(colorStr, "color:rgb(" + red + "," + green + "," + blue + ")");
        }
        return htmlContent;
    }

    public static void setBoldText(TextView textView) {
        // Works from the plain string, so any spans already on the text are dropped before the new
        // span covers it from start to end.
        String text = textView.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public static void setNormalText(TextView textView) {
        String text = textView.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
        spannableString.setSpan(styleSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Keeps the first character and, from three characters on, the last. "ab" gives "a*" and "abc"
     * gives "a*c". Any longer name gets exactly two stars, so "abcdef" gives "a**f".
     */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        int length = name.length();
        if (length == 1) {
            return name;
        }
        if (length == 2) {
            return name.charAt(0) + "*";
        }
        if (length == 3) {
            return name.charAt(0) + "*" + name.charAt(2);
        }
        return name.charAt(0) + "**" + name.charAt(length - 1);
    }

    /**
     * 去掉小数尾随 0（如 "10.000000" -&gt; "10"），整数串保持不变。
     */
    public static String removeTrailingZeros(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        // Strings without a dot are returned untouched. A string with a dot that is not a valid
        // number makes BigDecimal throw NumberFormatException.
        if (!value.contains(".")) {
            return value;
        }
        return new BigDecimal(value).stripTrailingZeros().toPlainString();
    }

    /**
     * 以 LRE/PDF 控制字符包裹，使 RTL 环境下仍按左到右显示。
     */
    public static String wrapLtr(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        // U+202A opens a left-to-right embedding and U+202C closes it. Null or empty input comes
        // back without marks.
        return "\u202A" + value + '\u202C';
    }

    /**
     * Covers LRM, RLM, the embedding and override marks U+202A to U+202E, and the isolate marks
     * U+2066 to U+2069.
     */
    private static final String RTL_BIDI_CONTROL_REGEX =
            "[\\u200E\\u200F\\u202A-\\u202E\\u2066-\\u2069]";

    /**
     * 去掉 Bidi 控制字符（含 LRM/RLM 等）。
     */
    public static String stripBidi(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        return value.replaceAll(RTL_BIDI_CONTROL_REGEX, "");
    }

    public static String formatBalance(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        try {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
            // Locale.US symbols keep the dot as the decimal separator on any device locale. The
            // pattern forces two decimals and no grouping. DecimalFormat's default HALF_EVEN
            // rounding turns "1.005" into "1.00".
            DecimalFormat decimalFormat = new DecimalFormat("#0.00", symbols);

            // A trailing percent sign is removed before parsing and added back, so "12.5%" gives
            // "12.50%".
            if (value.endsWith("%")) {
                String numPart = value.substring(0, value.length() - 1);
                return decimalFormat.format(new BigDecimal(numPart)) + "%";
            } else {
                return decimalFormat.format(new BigDecimal(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Input that cannot be parsed is returned unchanged, so callers may receive raw text
            // instead of a two-decimal number.
            return value;
        }
    }



}
