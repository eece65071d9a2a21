/*
 * Drives the email reminder area inside a given root view. The constructor finds an unbound card
 * and a tip bar, underlines their action labels and wires their clicks. refresh is the entry
 * point: it reads the current user, picks a state through resolveEmail, and shows the card, the
 * tip bar or both. The email field is set by refresh and read later by renderTip and the tip
 * click, so refresh must run before either is meaningful. Both click paths can open the bind-email
 * popup, whose completion callback calls refresh again with the last stored visibility.
 */
package com.obvitec.cpt.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.ui.popup.BindEmailBottomPopup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 邮箱提醒条：负责提醒文案展示和绑定邮箱弹窗跳转。
 */
public final class PhoneCodeMailGuideBinder {
    public final AppActivity activity;
    public final View root;
    public final View unboundLayout;
    public final TextView unboundTitle;
    public final TextView unboundDesc;
    public final TextView unboundAction;
    public final View tipLayout;
    public final TextView tipText;
    public final TextView tipAction;

    /**
     * Holds the last value passed to refresh, which the popup callback reuses when it re-renders.
     */
    public boolean visible;
    /** 当前绑定邮箱 */
    public String email;

    public PhoneCodeMailGuideBinder(AppActivity activity, View root) {
        this.activity = activity;
        this.root = root;

        // All seven views are expected under root; the underline calls and listeners below
        // dereference them directly.
        unboundLayout = root.findViewById(R.id.phone_code_mail_unbound);
        unboundTitle = root.findViewById(R.id.phone_code_mail_unbound_title);
        unboundDesc = root.findViewById(R.id.phone_code_mail_unbound_desc);
        unboundAction = root.findViewById(R.id.phone_code_mail_unbound_action);
        tipLayout = root.findViewById(R.id.phone_code_mail_tip);
        tipText = root.findViewById(R.id.phone_code_mail_tip_text);
        tipAction = root.findViewById(R.id.phone_code_mail_tip_action);

        // 给两个行动按钮加下划线
        underline(unboundAction);
        underline(tipAction);

        unboundAction.setOnClickListener(v -> {
            showBindEmailPopup();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tipAction.setOnClickListener(v -> {
            // The state is recomputed from the current user at click time. UNVERIFIED reopens the
            // bind popup; any other state opens the mailbox of the email captured at the last
            // refresh, which in practice is VERIFIED because UNBOUND shows no tip action.
            PhoneCodeMailGuide.State s = PhoneCodeMailGuide.resolveEmail(
                UserUtil.getInstance().getUserInfo());
            if (s == PhoneCodeMailGuide.State.UNVERIFIED) {
                showBindEmailPopup();
            } else {
                PhoneCodeMailGuide.openMailbox(activity, email);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static void underline(TextView tv) {
        // OR-ing keeps the existing paint flags, such as anti-aliasing.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Chooses text and action strings per state; NONE or any other value hides only the tip bar
     * and leaves the card untouched.
     */
    public final void renderTip(PhoneCodeMailGuide.State state) {
        int textRes;
        int actionRes;
        if (state == PhoneCodeMailGuide.State.VERIFIED) {
            textRes = R.string.phone_code_mail_verified;
            actionRes = R.string.phone_code_mail_open;
        } else if (state == PhoneCodeMailGuide.State.UNBOUND) {
            textRes = R.string.phone_code_mail_unbound;
            // UNBOUND has no tip action because the unbound card carries its own button.
            actionRes = 0;
        } else if (state == PhoneCodeMailGuide.State.UNVERIFIED) {
            textRes = R.string.phone_code_mail_unverified;
            actionRes = R.string.phone_code_mail_unverified_go;
        } else {
            tipLayout.setVisibility(View.GONE);
            return;
        }

        CharSequence rawText = activity.getText(textRes);
        String text = rawText == null ? "" : rawText.toString();
        // A blank string resource hides the whole bar, so an empty translation turns the tip off.
        if (TextUtils.isEmpty(text.trim())) {
            tipLayout.setVisibility(View.GONE);
            return;
        }
        if (state == PhoneCodeMailGuide.State.VERIFIED) {
            String mail = PhoneCodeMailGuide.mask(email);
            String formatted = activity.getString(textRes, mail);
            SpannableString spannable = new SpannableString(formatted);
            // Bold is applied to the first occurrence of the masked address; if the address is not
            // found, the text stays plain.
            int mailIndex = formatted.indexOf(mail);
            if (mailIndex >= 0) {
                spannable.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    mailIndex,
                    mailIndex + mail.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            tipText.setText(PhoneCodeMailGuide.withLeadingIcon(activity, spannable));
        } else {
            tipText.setText(PhoneCodeMailGuide.withLeadingIcon(activity, text));
        }

        // The action is shown for UNVERIFIED, or for VERIFIED only when the email has a recognised
        // host, because openMailbox does nothing otherwise.
        if (actionRes == 0 || TextUtils.isEmpty(activity.getString(actionRes))) {
            tipAction.setVisibility(View.GONE);
        } else if (state == PhoneCodeMailGuide.State.UNVERIFIED
            || PhoneCodeMailGuide.isRecognized(email)) {
            tipAction.setVisibility(View.VISIBLE);
            tipAction.setText(activity.getString(actionRes));
        } else {
            tipAction.setVisibility(View.GONE);
        }

        // Once the text is non-blank, the bar is shown even when its action is hidden.
        tipLayout.setVisibility(View.VISIBLE);
    }

    public final void renderUnbound() {
        String title = activity.getString(R.string.phone_code_mail_unbound_title);
        String desc = activity.getString(R.string.phone_code_mail_unbound_optional);
        String action = activity.getString(R.string.phone_code_mail_unbound_now);

        // The card is hidden only when both title and description are empty; an empty action just
        // hides the button.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(desc)) {
            unboundLayout.setVisibility(View.GONE);
            return;
        }

        unboundLayout.setVisibility(View.VISIBLE);
        unboundTitle.setText(title);
        unboundDesc.setText(desc);
        unboundDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(action)) {
            unboundAction.setVisibility(View.GONE);
        } else {
            unboundAction.setVisibility(View.VISIBLE);
            unboundAction.setText(action);
        }
    }

    public final void showBindEmailPopup() {
        BindEmailBottomPopup.start(activity, () -> {
            // The callback can arrive after the activity is finishing or destroyed, and touching
            // views is skipped then.
            if (activity.isFinishing() || activity.isDestroyed()) return;
            refresh(visible);
        });
    }

    /**
     * Passing false forces NONE and hides root; passing true derives the state from the cached
     * user and leaves root visible only if some child ended up visible.
     */
    public void refresh(boolean visible) {
        this.visible = visible;
        UserInfoEntity user = UserUtil.getInstance().getUserInfo();
        PhoneCodeMailGuide.State state = visible
            ? PhoneCodeMailGuide.resolveEmail(user)
            : PhoneCodeMailGuide.State.NONE;
        // The email is cached before the early return, so it tracks the latest user even while the
        // area is hidden.
        email = user == null ? null : user.getEmail();

        if (state == PhoneCodeMailGuide.State.NONE) {
            root.setVisibility(View.GONE);
            return;
        }

        if (state == PhoneCodeMailGuide.State.UNBOUND) {
            renderUnbound();
        } else {
            // For non-UNBOUND states, a card shown earlier must be hidden explicitly.
            unboundLayout.setVisibility(View.GONE);
        }
        renderTip(state);

        // For example, UNBOUND with an empty card title and description and a blank tip string
        // leaves both children gone, so root is hidden.
        boolean hasVisibleChild = unboundLayout.getVisibility() == View.VISIBLE
            || tipLayout.getVisibility() == View.VISIBLE;
        root.setVisibility(hasVisibleChild ? View.VISIBLE : View.GONE);
    }

}
