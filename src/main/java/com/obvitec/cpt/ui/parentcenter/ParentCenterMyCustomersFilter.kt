/*
 * Opens bottom-sheet filter popups from a Fragment and returns the user's choice through
 * callbacks, plus one TextView helper that shows a chosen date range as label text. Most functions
 * build a list of MultiInputTextFilterField entries, each with a string key, and show them in a
 * CommonMultiInputFilterBottomPopup through the same XPopup builder chain. They then read the
 * confirmed map back by those same keys, and any missing key becomes "". A single-choice list uses
 * CommonBottomSheetDialog, and a date range uses ParentCenterDateFilterBottomPopup. Every function
 * returns without showing anything when the fragment has no context.
 */
package com.obvitec.cpt.ui.parentcenter

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hjq.base.BaseDialog
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog
import com.obvitec.cpt.ui.popup.CommonMultiInputFilterBottomPopup
import com.obvitec.cpt.ui.popup.CommonMultiInputFilterBottomPopup.MultiInputTextFilterField
import com.obvitec.cpt.ui.popup.ParentCenterDateFilterBottomPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import org.joda.time.LocalDate

/**
 * Marks as checked each option whose key equals selectedKey, so if no key matches, nothing is
 * shown as checked. Returns silently when the fragment is detached or when options is empty, and
 * in those cases onSelected is never called.
 */
internal fun Fragment.showMyCustomersSingleSelectPopup(
    options: List<MyCustomersFilterOption>,
    selectedKey: String,
    onSelected: (MyCustomersFilterOption) -> Unit
) {
    val ctx = context ?: return
    if (options.isEmpty()) return
    val items = options.map { opt ->
        CommonBottomSheetItemEntity(opt.label, opt.key == selectedKey, opt)
    }
    CommonBottomSheetDialog.Builder(ctx)
        .setItems(items)
        .setOnListener(object : CommonBottomSheetDialog.OnListener {
            override fun onSelected(
                dialog: BaseDialog,
                position: Int,
                bean: CommonBottomSheetItemEntity<*>
            ) {
                // The item carries the original option as its value, so the callback gets the same
                // object back. A value that is not a MyCustomersFilterOption ends the handler, and
                // the tap is ignored.
                val opt = bean.value as? MyCustomersFilterOption ?: return
                onSelected(opt)
            }
        })
        .create()
        .show()
}

/** 通用多输入筛选弹窗。 */
internal fun Fragment.showCommonMultiInputTextFilterBottomSheet(
    title: CharSequence?,
    fields: List<CommonMultiInputFilterBottomPopup.MultiInputTextFilterField>,
    onConfirm: (Map<String, String>) -> Unit
) {
    // Unlike the wrappers below, this one passes the popup's raw key-to-value map to the caller.
    // The caller must therefore use the keys it put in fields. An empty field list returns without
    // showing a popup.
    val ctx = context ?: return
    if (fields.isEmpty()) return
    // This builder chain is repeated word for word in every text filter in this file. Changing
    // keyboard or focus behaviour means editing each copy.
    XPopup.Builder(ctx)
        .popupAnimation(PopupAnimation.TranslateFromBottom)
        .isViewMode(false)
        .autoOpenSoftInput(false)
        .moveUpToKeyboard(false)
        .isRequestFocus(true)
        .asCustom(
            CommonMultiInputFilterBottomPopup(
                ctx,
                title,
                fields,
                onConfirm = onConfirm
            )
        )
        .show()
}

/**
 * maxHistoryYears, defaulting to 0, is handed to the date popup unchanged. The callback receives
 * full start and end timestamps, not bare dates.
 */
internal fun Fragment.showMyCustomersDateRange(
    maxHistoryYears: Int = 0,
    initialStart: String? = null,
    initialEnd: String? = null,
    onSelected: (String, String) -> Unit
) {
    // Prefers the host activity over the plain context as the popup's context. It returns only
    // when the fragment has neither.
    val ctx = activity ?: context ?: return
    // The popup's selectable years run from 2000 up to the current calendar year, as read from the
    // device clock.
    val minYear = 2000
    val maxYear = LocalDate.now().year
    // 只保留前 10 位（日期部分），不足 10 位视为无初始值
    val s10 = initialStart?.trim()?.takeIf { it.length >= 10 }?.substring(0, 10)
    // For example, an end value of "2024-03-31 23:59:59" becomes "2024-03-31", while "2024-3-31"
    // has only 9 characters and becomes null.
    val e10 = initialEnd?.trim()?.takeIf { it.length >= 10 }?.substring(0, 10)
    // If the user picks 2024-03-01 to 2024-03-31, the callback receives "2024-03-01 00:00:00" and
    // "2024-03-31 23:59:59". Both days are fully included.
    XPopup.Builder(ctx)
        .popupAnimation(PopupAnimation.TranslateFromBottom)
        .isViewMode(false)
        .autoOpenSoftInput(false)
        .moveUpToKeyboard(false)
        .isRequestFocus(true)
        .asCustom(
            ParentCenterDateFilterBottomPopup(
                ctx, minYear, maxYear, maxHistoryYears, s10, e10,
                ParentCenterDateFilterBottomPopup.OnListener { start, end ->
                    // 回调时补全为整天的起止时间
                    onSelected(
                        start + " 00:00:00",
                        end + " 23:59:59"
                    )
                }
            )
        )
        .show()
}

/**
 * Shows two inputs with no title, prefilled with the current values. The second field is keyed
 * "accountIdPath", but it is delivered as the callback's agentId argument.
 */
internal fun Fragment.showMyCustomersDepositAccountFilter(
    currentAccount: String,
    currentAccountIdPath: String,
    onConfirm: (account: String, agentId: String) -> Unit
) {
    val ctx = context ?: return
    // The keys here must match the lookups in onConfirm below. If one side is renamed without the
    // other, the lookup misses and the callback silently receives "".
    val fields = listOf(
        MultiInputTextFilterField(
            key = "account",
            hint = ctx.getString(R.string.parent_center_my_customers_deposit_filter_account_hint),
            initialValue = currentAccount
        ),
        MultiInputTextFilterField(
            key = "accountIdPath",
            hint = ctx.getString(R.string.parent_center_my_customers_deposit_filter_agent_id_hint),
            initialValue = currentAccountIdPath
        )
    )
    XPopup.Builder(ctx)
        .popupAnimation(PopupAnimation.TranslateFromBottom)
        .isViewMode(false)
        .autoOpenSoftInput(false)
        .moveUpToKeyboard(false)
        .isRequestFocus(true)
        .asCustom(
            CommonMultiInputFilterBottomPopup(
                ctx,
                null,
                fields,
                onConfirm = { m ->
                    onConfirm(
                        m["account"] ?: "",
                        m["accountIdPath"] ?: ""
                    )
                }
            )
        )
        .show()
}

/**
 * Reuses the deposit filter entirely, so the withdraw filter has the same hints, the same keys and
 * the same callback mapping.
 */
internal fun Fragment.showMyCustomersWithdrawAccountFilter(
    currentAccount: String,
    currentAccountIdPath: String,
    onConfirm: (account: String, agentId: String) -> Unit
) = showMyCustomersDepositAccountFilter(
    currentAccount, currentAccountIdPath, onConfirm
)

/**
 * The callback receives the toAccount value first and the fromAccount value second, in the same
 * order as the parameters.
 */
internal fun Fragment.showMyCustomersTransferAccountFilter(
    currentToAccount: String,
    currentFromAccount: String,
    onConfirm: (toAccount: String, fromAccount: String) -> Unit
) {
    val ctx = context ?: return
    val fields = listOf(
        MultiInputTextFilterField(
            key = "toAccount",
            hint = ctx.getString(R.string.parent_center_my_customers_transfer_filter_to_account_hint),
            initialValue = currentToAccount
        ),
        MultiInputTextFilterField(
            key = "fromAccount",
            hint = ctx.getString(R.string.parent_center_my_customers_transfer_filter_from_account_hint),
            initialValue = currentFromAccount
        )
    )
    XPopup.Builder(ctx)
        .popupAnimation(PopupAnimation.TranslateFromBottom)
        .isViewMode(false)
        .autoOpenSoftInput(false)
        .moveUpToKeyboard(false)
        .isRequestFocus(true)
        .asCustom(
            CommonMultiInputFilterBottomPopup(
                ctx,
                null,
                fields,
                onConfirm = { m ->
                    onConfirm(m["toAccount"] ?: "", m["fromAccount"] ?: "")
                }
            )
        )
        .show()
}

/** 登录号 / 用户 ID / 用户名 三行输入。 */
internal fun Fragment.showSubAgentTradeAccountTripleFilter(
    currentLogin: String,
    currentUserId: String,
    currentUserName: String,
    onConfirm: (login: String, userId: String, userName: String) -> Unit
) {
    // Keys match showTradeAccountTripleFilter, but the hints come from the sub-agent string
    // resources. The callback order is login, userId, then userName.
    val ctx = context ?: return
    val fields = listOf(
        MultiInputTextFilterField(
            key = "login",
            hint = ctx.getString(R.string.parent_center_my_sub_agents_account_filter_login_hint),
            initialValue = currentLogin
        ),
        MultiInputTextFilterField(
            key = "userId",
            hint = ctx.getString(R.string.parent_center_my_sub_agents_account_filter_user_id_hint),
            initialValue = currentUserId
        ),
        MultiInputTextFilterField(
            key = "userName",
            hint = ctx.getString(R.string.parent_center_my_sub_agents_account_filter_user_name_hint),
            initialValue = currentUserName
        )
    )
    XPopup.Builder(ctx)
        .popupAnimation(PopupAnimation.TranslateFromBottom)
        .isViewMode(false)
        .autoOpenSoftInput(false)
        .moveUpToKeyboard(false)
        .isRequestFocus(true)
        .asCustom(
            CommonMultiInputFilterBottomPopup(
                ctx,
                null,
                fields,
                onConfirm = { m ->
                    onConfirm(
                        m["login"] ?: "",
                        m["userId"] ?: "",
                        m["userName"] ?: ""
                    )
                }
            )
        )
        .show()
}

/** 我的客户：登录号、用户 ID、用户名三行筛选。 */
internal fun Fragment.showTradeAccountTripleFilter(
    currentLogin: String,
    currentUserId: String,
    currentUserName: String,
    onConfirm: (login: String, userId: String, userName: String) -> Unit
) {
    // Same three keys and callback order as the sub-agent variant. Only the hint string resources
    // differ, so the two could drift apart if one is edited alone.
    val ctx = context ?: return
    val fields = listOf(
        MultiInputTextFilterField(
            key = "login",
            hint = ctx.getString(R.string.parent_center_my_customers_trade_filter_login_hint),
            initialValue = currentLogin
        ),
        MultiInputTextFilterField(
            key = "userId",
            hint = ctx.getString(R.string.parent_center_my_customers_trade_filter_user_id_hint),
            initialValue = currentUserId
        ),
        MultiInputTextFilterField(
            key = "userName",
            hint = ctx.getString(R.string.parent_center_my_customers_trade_filter_user_name_hint),
            initialValue = currentUserName
        )
    )
    XPopup.Builder(ctx)
        .popupAnimation(PopupAnimation.TranslateFromBottom)
        .isViewMode(false)
        .autoOpenSoftInput(false)
        .moveUpToKeyboard(false)
        .isRequestFocus(true)
        .asCustom(
            CommonMultiInputFilterBottomPopup(
                ctx,
                null,
                fields,
                onConfirm = { m ->
                    onConfirm(
                        m["login"] ?: "",
                        m["userId"] ?: "",
                        m["userName"] ?: ""
                    )
                }
            )
        )
        .show()
}

// 单值文本筛选（key="value"）
internal fun Fragment.showAccountTextFilterDialog(
    title: String,
    currentValue: String,
    onConfirm: (String) -> Unit
) {
    // Passes the caller's title to the popup, whereas the account filters above pass null. The
    // single field is keyed "value".
    val ctx = context ?: return
    val fields = listOf(
        MultiInputTextFilterField(
            key = "value",
            hint = ctx.getString(R.string.account_transaction_filter_input_hint),
            initialValue = currentValue
        )
    )
    XPopup.Builder(ctx)
        .popupAnimation(PopupAnimation.TranslateFromBottom)
        .isViewMode(false)
        .autoOpenSoftInput(false)
        .moveUpToKeyboard(false)
        .isRequestFocus(true)
        .asCustom(
            CommonMultiInputFilterBottomPopup(
                ctx,
                title,
                fields,
                onConfirm = { map ->
                    onConfirm(map["value"] ?: "")
                }
            )
        )
        .show()
}

// 直客关键字筛选：单输入弹窗（key="keyword"）。
internal fun Fragment.showDirectCustomerKeywordFilter(
    currentKeyword: String,
    onConfirm: (String) -> Unit
) {
    // A single field keyed "keyword" with no title. An empty confirmation is delivered as "".
    val ctx = context ?: return
    val fields = listOf(
        MultiInputTextFilterField(
            key = "keyword",
            hint = ctx.getString(R.string.parent_center_my_customers_direct_keyword_hint),
            initialValue = currentKeyword
        )
    )
    XPopup.Builder(ctx)
        .popupAnimation(PopupAnimation.TranslateFromBottom)
        .isViewMode(false)
        .autoOpenSoftInput(false)
        .moveUpToKeyboard(false)
        .isRequestFocus(true)
        .asCustom(
            CommonMultiInputFilterBottomPopup(
                ctx,
                null,
                fields,
                onConfirm = { map ->
                    onConfirm(map["keyword"] ?: "")
                }
            )
        )
        .show()
}

/* ---------- TextView 扩展：日期筛选入口按钮文案回显（复用 Time） ---------- */

internal fun TextView.setMyCustomersDateFilterLabel(range: Pair<String, String>) {
    // Formatting of the pair is left entirely to ParentCenterMyCustomersTime.getRangeLabel, using
    // the TextView's own context.
    text = ParentCenterMyCustomersTime.getRangeLabel(context, range)
}
