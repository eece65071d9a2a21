/*
 * Decides which email reminder state a user gets and supplies the helpers that display it. host
 * extracts and lowercases the domain after a single @, and mask, isRecognized and openMailbox all
 * build on it, so an address that host rejects is shown unmasked and is never opened. resolve
 * requires a CellStatus of 1 and a +86 zone code before delegating to resolveEmail, which checks
 * whether an email is present before it checks the auth bit. withLeadingIcon prefixes any text
 * with an info icon, which LeadingIconSpan draws centred with a trailing gap.
 */
package com.obvitec.cpt.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.UserInfoEntity;

import java.util.Locale;

/**
 * 国内手机号（CellStatus=1 且 CellZd=86）时按邮箱绑定/认证状态显示提醒；境外号不显示。
 */
public final class PhoneCodeMailGuide {

    /**
     * NONE hides the reminder; the other three values select the tip text and action that the
     * binder renders.
     */
    public enum State {
        /** 不展示提醒条 */
        NONE,
        /** 邮箱已认证 */
        VERIFIED,
        /** 邮箱未绑定：引导绑定常用邮箱 */
        UNBOUND,
        /** 已绑未认证 */
        UNVERIFIED
    }

    private PhoneCodeMailGuide() {
    }

    /** 提取邮箱域名；格式不符（无 @、多个 @、域名为空或含空格/斜杠）时返回 null */
    public static String host(String email) {
        if (TextUtils.isEmpty(email)) return null;
        int at = email.indexOf('@');
        // at <= 0 rejects a missing @ or an empty local part, the lastIndexOf comparison rejects a
        // second @, and the last test rejects a trailing @; for example 'a@b@c' gives 1 against 3,
        // so the result is null.
        if (at <= 0 || at != email.lastIndexOf('@') || at >= email.length() - 1) return null;
        // Trimming happens after slicing, so 'x@ Mail.COM ' yields 'mail.com'; Locale.US keeps
        // lowercasing independent of the device locale, such as the Turkish dotted and dotless i.
        String host = email.substring(at + 1).trim().toLowerCase(Locale.US);
        // Only spaces and slashes are rejected inside the host; the dot structure is not
        // validated, and a host that is blank after trimming returns null.
        if (host.isEmpty() || host.indexOf(' ') >= 0 || host.indexOf('/') >= 0) return null;
        return host;
    }

    /** 仅中国大陆 +86 需展示 */
    public static boolean isChinaMainland(String cellZd) {
        if (TextUtils.isEmpty(cellZd)) return false;
        // '+86', ' 86 ' and '+ 86' all normalise to '86', while '0086' does not match.
        String code = cellZd.trim().replace("+", "").replace(" ", "");
        return "86".equals(code);
    }

    public static boolean isRecognized(String email) {
        return host(email) != null;
    }

    /** 对邮箱做打码：保留域名，前缀只保留开头部分字符并接 "***" */
    public static String mask(String email) {
        String host = host(email);
        // Unrecognised addresses come back unchanged, and a null address becomes the empty string.
        if (host == null) return email == null ? "" : email;
        // host already guaranteed a single @, so lastIndexOf finds that same character.
        int at = email.lastIndexOf('@');
        String local = email.substring(0, at);
        // Local parts of up to 4 characters keep 1 character; longer ones keep their length minus
        // 3, capped at 8. 'johnsmith' (9 characters) keeps 6 and gives 'johnsm***@host', 'abc'
        // gives 'a***@host', and a 20-character local part keeps 8.
        int keep = local.length() <= 4 ? 1 : Math.min(8, local.length() - 3);
        String prefix = local.substring(0, keep);
        return prefix + "***@" + host;
    }

    public static void openMailbox(Context context, String email) {
        if (context == null || !isRecognized(email)) return;
        String host = host(email);
        // The mail domain itself is opened as an https page by whichever app handles ACTION_VIEW.
        String preferred = "https://" + host;
        // If no app can handle the URL, ActivityNotFoundException is swallowed and the call does
        // nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(preferred));
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
            // Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
        }
    }

    /** 根据 {@link UserInfoEntity} 计算提醒态 */
    public static State resolve(UserInfoEntity user) {
        // A null user, any phone status other than exactly 1, or a zone code other than 86 hides
        // the reminder.
        if (user == null || user.getCellStatus() != 1 || !isChinaMainland(user.getCellZd())) {
            return State.NONE;
        }
        return resolveEmail(user);
    }

    /** 根据邮箱绑定/认证状态计算提醒态。 */
    public static State resolveEmail(UserInfoEntity user) {
        if (user == null) return State.NONE;
        // A missing email wins over the auth bit, so an empty address is UNBOUND even if bit 1 is
        // set.
        if (TextUtils.isEmpty(user.getEmail())) return State.UNBOUND;
        if (user.isAuthBit1Set()) return State.VERIFIED;
        return State.UNVERIFIED;
    }

    public static CharSequence withLeadingIcon(Context context, CharSequence text) {
        if (context == null || text == null) return text;
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.svg_info_circle_black);
        if (drawable == null) return text;
        // mutate detaches this drawable's state from other drawables loaded from the same
        // resource.
        drawable = drawable.mutate();
        int size = context.getResources().getDimensionPixelSize(R.dimen.dp_16);
        int gap = context.getResources().getDimensionPixelSize(R.dimen.dp_6);
        drawable.setBounds(0, 0, size, size);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // U+FFFC is the single placeholder character that the icon span covers, at range 0..1.
        builder.append("\uFFFC");
        builder.setSpan(new LeadingIconSpan(drawable, gap), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(text);
        return builder;
    }

    /**
     * ImageSpan that reserves extra width after the icon and centres the icon vertically in the
     * line instead of aligning it to the baseline.
     */
    public static final class LeadingIconSpan extends ImageSpan {
        public final int gap;

        public LeadingIconSpan(Drawable drawable, int gap) {
            super(drawable);
            this.gap = gap;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            // The reported width is the icon's right bound plus the gap, e.g. 16dp plus 6dp; fm is
            // not changed, so the line height follows the text.
            return getDrawable().getBounds().right + gap;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();
            // With top 0, bottom 40 and a 16px icon, transY = (40 - 16) / 2 = 12; the gap is not
            // drawn, only reserved to the right of x.
            int transY = top + (bottom - top - drawable.getBounds().height()) / 2;
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
