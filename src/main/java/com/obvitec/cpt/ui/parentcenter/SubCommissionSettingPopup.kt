/*
 * A bottom popup for editing the commissions of each business/currency item of an existing
 * promotion link. onCreate fills in the header and buttons, then loads the agent's configured
 * commissions from PromotionAgentCommissionStore, either from cache or asynchronously, and builds
 * one editor group per item. On submit, each group is checked against its configured commission,
 * the link's items are collected with their resolved commissions, and the list is posted. A
 * successful post dismisses the popup and calls onSaved. The commissions list and the
 * commissionEditors map are shared by rendering, validation and submission.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.AgentAccountCommissionBean
import com.obvitec.cpt.entity.PromotionLinkBean
import com.obvitec.cpt.entity.PromotionLinkCreateItemBean
import com.obvitec.cpt.http.cptapi.PromotionLinkCommissionApi
import com.obvitec.cpt.http.model.HttpData
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class SubCommissionSettingPopup(
    context: Context,
    private val link: PromotionLinkBean,
    private val promotionId: Long?,
    private val onSaved: () -> Unit,
) : BottomPopupView(context) {

    /**
     * Passed to CreatePromotionUiHelper.rebuildLinkCommissionGroups when rendering; validation and
     * submit read editor groups back from it by business|currency key.
     */
    private val commissionEditors = linkedMapOf<String, Map<String, EditText>>()
    /**
     * Stays empty until loading finishes, so rendering or validating before then finds no
     * configured commission.
     */
    private var commissions: List<AgentAccountCommissionBean> = emptyList()

    override fun getImplLayoutId(): Int = R.layout.cpt_popup_set_promotion_commission

    /**
     * Caps the popup at three quarters of the screen, so a 2000px screen gives 1500px.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.75f).toInt()

    override fun onCreate() {
        // The title falls back to the invite code when the link name is blank.
        val linkName = link.linkName?.trim().orEmpty().ifEmpty {
            link.inviteCode.orEmpty()
        }
        findViewById<TextView>(R.id.tv_set_commission_link_name).text = linkName
        findViewById<View>(R.id.iv_set_commission_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btn_create_promotion_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btn_create_promotion_submit).apply {
            setText(R.string.parent_center_promotion_save)
            setOnClickListener { submit() }
        }
        loadCommissions()
    }

    fun loadCommissions() {
        val promotionId = this.promotionId
        // With no promotion id or host activity, groups render with the current commissions, which
        // are empty at first.
        if (promotionId == null) {
            renderCommissionGroups()
            return
        }
        val parentActivity = parentActivity()
        if (parentActivity == null) {
            renderCommissionGroups()
            return
        }
        // checkLanguage runs before the cache is read.
        PromotionAgentCommissionStore.checkLanguage()
        // On a cache hit the groups render at once; otherwise they render in the load callback.
        PromotionAgentCommissionStore.getCommissions(promotionId)?.let {
            commissions = it
            renderCommissionGroups()
            return
        }
        PromotionAgentCommissionStore.loadCommissions(parentActivity, promotionId) { loaded ->
            commissions = loaded
            renderCommissionGroups()
        }
    }

    /**
     * Rebuilds the container from the link items and the current commissions on each call.
     */
    fun renderCommissionGroups() {
        val container = findViewById<LinearLayout>(R.id.ll_set_commission_groups)
        CreatePromotionUiHelper.rebuildLinkCommissionGroups(
            context,
            container,
            link.items.orEmpty(),
            commissionEditors,
            commissions,
        )
    }

    /**
     * Stops at the first group that fails, shows its error and returns false; an empty editor map
     * passes.
     */
    private fun validateCommissions(): Boolean {
        commissionEditors.forEach { (key, editors) ->
            val parts = key.split("|", limit = 2)
            val businessType = parts.getOrNull(0).orEmpty()
            val baseCurrency = parts.getOrNull(1).orEmpty()
            val configuredCommission = PromotionAgentCommissionHelper.findAccountCommission(
                commissions,
                businessType,
                baseCurrency,
            )
            val result = PromotionAgentCommissionHelper.validateCommission(
                editors,
                PromotionAgentCommissionHelper.buildCommissionInput(configuredCommission),
            )
            when (result) {
                is PromotionAgentCommissionHelper.CommissionValidationResult.Error -> {
                    PromotionAgentCommissionHelper.showValidationError(context, configuredCommission, result)
                    return false
                }
                is PromotionAgentCommissionHelper.CommissionValidationResult.Ok -> Unit
            }
        }
        return true
    }

    private fun submit() {
        // Returns silently when not hosted by ParentCenterMainActivity or when the link has no id.
        val parentActivity = parentActivity() ?: return
        val linkId = link.id ?: return
        if (!validateCommissions()) return
        val items = link.items.orEmpty().mapNotNull { item ->
            val businessType = item.businessType?.trim().orEmpty()
            val baseCurrency = item.baseCurrency?.trim().orEmpty()
            // Items missing a business type or currency are skipped; if every item is skipped, the
            // fill-required toast is shown instead of posting.
            if (businessType.isEmpty() || baseCurrency.isEmpty()) return@mapNotNull null
            val key = CreatePromotionUiHelper.buildBusinessCurrencyKey(businessType, baseCurrency)
            val configuredCommission = PromotionAgentCommissionHelper.findAccountCommission(
                commissions,
                businessType,
                baseCurrency,
            )
            PromotionLinkCreateItemBean(
                businessType = businessType,
                baseCurrency = baseCurrency,
                commission = PromotionAgentCommissionHelper.resolveCommission(
                    commissionEditors[key],
                    configuredCommission,
                ),
            )
        }
        if (items.isEmpty()) {
            Toaster.showShort(R.string.parent_center_promotion_fill_required)
            return
        }
        // The request is tied to the host activity, and only success is handled here.
        EasyHttp.post(parentActivity)
            .api(PromotionLinkCommissionApi().apply {
                this.setLinkId(linkId)
                this.setItems(items)
            })
            .request(object : HttpCallback<HttpData<Boolean>>(parentActivity) {
                override fun onSucceed(result: HttpData<Boolean>) {
                    Toaster.showShort(R.string.parent_center_promotion_commission_save_success)
                    // Dismisses before onSaved runs, so the caller refreshes after the popup is
                    // closed.
                    dismiss()
                    onSaved()
                }
            })
    }

    /**
     * Returns null when the popup was created with any other context.
     */
    private fun parentActivity(): ParentCenterMainActivity? =
        context as? ParentCenterMainActivity
}
