/*
 * Shows the agent's total balance on a profile tab and routes withdraw and transfer taps into
 * account-based flows. initView wires the buttons and paints the balance area from the visibility
 * flag. initData then requests the total, and applyBalance formats it into balanceVisibleText
 * before the same refresh method repaints. The visibility flag is read from and written to the
 * ConfigUtil singleton, while the formatted text is kept only in this fragment's field. Withdraw
 * and transfer both go through toJumpAssetAction, which uses the cached agent accounts or fetches
 * them first, then acts on the first account of type 2.
 */
package com.obvitec.cpt.ui.parentcenter

import android.widget.ImageView
import android.widget.TextView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.AccountEntity
import com.obvitec.cpt.entity.FinanceAccountAgentTotalEntity
import com.obvitec.cpt.http.cptapi.FinanceAccountAgentTotalApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.activity.HelpCenterActivity
import com.obvitec.cpt.ui.activity.TransferActivity
import com.obvitec.cpt.ui.activity.WithdrawActivity
import com.obvitec.cpt.ui.popup.TransferTypeBottomPopup
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.SensorsDataUtils
import com.obvitec.cpt.util.UserUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.sentry.android.core.SentryLogcatAdapter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

/**
 * 代理中心「我的」Tab：总资产、提现、转账、跳转帮助；资产眼睛仅本中心本地切换与本页资产区展示联动。
 * 转账：选择账户后再选择转账方式（底部弹层）；提现：选择账户后直接进入提现页。
 */
class ParentCenterProfileFragment : AppFragment<ParentCenterMainActivity>() {

    /**
     * These views are assigned in initView. refreshBalanceVisibilityUi reads tvBalance and
     * ivAssetsEye, so it can only run after initView; reading a lateinit property before it is
     * assigned throws.
     */
    private lateinit var tvBalance: TextView
    private lateinit var ivAssetsEye: ImageView
    private lateinit var btnWithdraw: TextView
    private lateinit var btnTransfer: TextView
    private lateinit var tvContact: TextView

    /** 总佣金控件展示文案（隐藏时控件显示 ****）。 */
    private var balanceVisibleText: String? = null

    override fun getLayoutId(): Int = R.layout.cpt_fragment_parent_center_profile

    override fun initView() {
        tvBalance = findViewById(R.id.tv_parent_center_profile_balance)
        ivAssetsEye = findViewById(R.id.iv_parent_center_profile_assets_eye)
        btnWithdraw = findViewById(R.id.btn_parent_center_profile_withdraw)
        btnTransfer = findViewById(R.id.btn_parent_center_profile_transfer)
        tvContact = findViewById(R.id.tv_parent_center_profile_contact)

        btnWithdraw.setOnClickListener { view ->
            toJumpAssetAction(OPTION_WITHDRAW)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        btnTransfer.setOnClickListener { view ->
            toJumpAssetAction(OPTION_TRANSFER)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        tvContact.setOnClickListener { view ->
            HelpCenterActivity.start(requireContext())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The flag is written before the repaint because refreshBalanceVisibilityUi reads it back
        // from ConfigUtil rather than taking it as an argument.
        ivAssetsEye.setOnClickListener { view ->
            val newVisible = !ConfigUtil.getInstance().isAgentTotalAssetsVisible
            ConfigUtil.getInstance().isAgentTotalAssetsVisible = newVisible
            refreshBalanceVisibilityUi()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // This first paint happens before any data exists, so the balance shows "--" when visible
        // or "****" when hidden.
        refreshBalanceVisibilityUi()
    }

    override fun initData() {
        getTotalCommission()
    }

    /**
     * 总佣金仅为 [FinanceAccountAgentTotalEntity.getBalance2]；隐藏时控件只显示 ****。
     */
    private fun getTotalCommission() {
        // A success with a null body and any failure both reach applyBalance(null), so the text
        // becomes "--" instead of keeping an earlier value.
        EasyHttp.get(this)
            .api(FinanceAccountAgentTotalApi())
            .request(object : HttpCallback<HttpData<FinanceAccountAgentTotalEntity?>?>(this) {
                override fun onSucceed(data: HttpData<FinanceAccountAgentTotalEntity?>?) {
                    applyBalance(data?.data)
                }

                override fun onFail(e: Exception) {
                    applyBalance(null)
                    SentryLogcatAdapter.e("TAG", "onFail: getAgentTotalBalance")
                }
            })
    }

    /**
     * The value is trimmed before parsing. For example, " 1234.5 " becomes "1,234.50", "-5"
     * becomes "-5.00", a non-numeric "abc" is shown as is, and null or blank gives "--". Locale.US
     * symbols keep the comma for grouping and the dot for decimals whatever the device locale is.
     */
    private fun applyBalance(entity: FinanceAccountAgentTotalEntity?) {
        val raw = entity?.balance?.trim()
        balanceVisibleText =
            if (raw.isNullOrEmpty()) {
                "--"
            } else {
                val d = raw.toDoubleOrNull()
                if (d == null) {
                    raw
                } else {
                    DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US)).format(d)
                }
            }
        refreshBalanceVisibilityUi()
    }

    /**
     * 本中心资产眼睛：按本页开关刷新余额展示与眼睛图标。
     */
    private fun refreshBalanceVisibilityUi() {
        // In the hidden state the stored text is never put on screen, so a response that arrives
        // while hidden is only shown after the eye is toggled.
        val visible = ConfigUtil.getInstance().isAgentTotalAssetsVisible
        if (visible) {
            tvBalance.text = balanceVisibleText ?: "--"
            ivAssetsEye.setImageResource(R.mipmap.eye_open)
        } else {
            tvBalance.text = "****"
            ivAssetsEye.setImageResource(R.mipmap.eye_close)
        }
    }

    private fun openWithAccountSelection(type: Int) {
        UserUtil.getInstance().fetchAgentAccounts(object : UserUtil.OnGetAllAccountListener {
            override fun onResult(success: Boolean, list: List<AccountEntity>) {
                val accountList = UserUtil.getInstance().agentAccounts
                if (accountList == null) {
                    Toaster.show(R.string.current_account_error)
                    return
                }
                val accountEntityList = ArrayList<AccountEntity>(accountList)
                if (type == OPTION_TRANSFER) {
                    showChooseAccountPopup(accountEntityList, type)
                } else if (type == OPTION_WITHDRAW) {
                    WithdrawActivity.start(activity, accountEntityList.first().id, true)
                    SensorsDataUtils.trackWithdrawPrepareEvent("Withdraw via Android Assets")
                }
            }
        })
    }

    /**
     * 取首个 [AccountEntity.getAccountType] == 2 的账户：提现直接进入提现页，转账先选择转账方式。
     */
    private fun showChooseAccountPopup(accountEntityList: List<AccountEntity>, type: Int) {
        // find returns the first account whose type is 2. If there is none, the tap does nothing
        // and shows no message.
        val agentAccount = accountEntityList.find { it.getAccountType() == 2 }
        if (agentAccount == null) {
            return
        }
        // Withdraw skips the transfer-type step and opens WithdrawActivity with that account id
        // and true. Transfer opens the bottom popup instead.
        if (type == OPTION_WITHDRAW) {
            WithdrawActivity.start(activity, agentAccount.getId(), true)
            SensorsDataUtils.trackWithdrawPrepareEvent("Withdraw via Android Assets")
            return
        }
        if (type == OPTION_TRANSFER) {
            showTransferPopup(agentAccount.getId(), true)
        }
    }

    /**
     * 底部弹出转账方式选择，选定后进入 [TransferActivity]。
     */
    private fun showTransferPopup(accountId: String, fromAsset: Boolean) {
        // The popup view is built directly, so the builder's settings (bottom slide-in and shadow
        // background) are attached to it by hand before show().
        val builder = XPopup.Builder(attachActivity)
        val popupInfo: PopupInfo = builder.popupInfo
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom
        popupInfo.hasShadowBg = true
        val popupView: BasePopupView = TransferTypeBottomPopup(
            attachActivity,
            object : TransferTypeBottomPopup.OnTransferTypeSelectedListener {
                override fun onTypeSelected(type: Int) {
                    // accountId and fromAsset are captured from this call, and only the transfer
                    // type comes from the user's choice in the popup.
                    TransferActivity.start(context, accountId, fromAsset, type)
                }
            },
        )
        popupView.popupInfo = builder.popupInfo
        popupView.show()
    }

    private fun toJumpAssetAction(type: Int) {
        // A non-empty cache is used right away. Otherwise the accounts are fetched, and the
        // callback reads the cache again rather than using its arguments. A null cache gives an
        // error toast, while an empty list passes through and showChooseAccountPopup finds no
        // account.
        val accountEntityList = UserUtil.getInstance().agentAccounts
        if (!accountEntityList.isNullOrEmpty()) {
            showChooseAccountPopup(accountEntityList, type)
        } else {
            UserUtil.getInstance().fetchAgentAccounts(object : UserUtil.OnGetAllAccountListener {
                override fun onResult(success: Boolean, list: List<AccountEntity>) {
                    val accountList = UserUtil.getInstance().agentAccounts
                    if (accountList == null) {
                        Toaster.show(R.string.current_account_error)
                        return
                    }
                    // The cached list is copied into a new ArrayList before it is passed on.
                    val accountEntityList = ArrayList<AccountEntity>(accountList)
                    showChooseAccountPopup(accountEntityList, type)
                }
            })
        }
    }

    /**
     * These values are compared with the type argument in showChooseAccountPopup; any other value
     * opens nothing.
     */
    companion object {
        /** 「提现」入口。 */
        private const val OPTION_WITHDRAW = 2

        /** 「转账」入口。 */
        private const val OPTION_TRANSFER = 3
    }

}
