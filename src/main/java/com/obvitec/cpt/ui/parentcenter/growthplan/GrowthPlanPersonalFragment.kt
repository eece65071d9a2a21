/*
 * Shows the personal line of the growth plan through the shared line-fragment base, supplying its
 * reward line, rule rows and rules subtitle. loadContent requests the overview, stores it in the
 * base's overview field, binds it and then calls loadStages. Unlike the master line, there is no
 * availability check and no locked state, so every failure shows the error view.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.GrowthPlanOverviewEntity
import com.obvitec.cpt.http.cptapi.GrowthPlanOverviewApi
import com.obvitec.cpt.http.model.HttpData

class GrowthPlanPersonalFragment : GrowthPlanLineFragment() {

    override val rewardLine: Int = 1

    override val ruleRows: List<GrowthPlanRuleRow> = GrowthPlanUi.primaryRules

    override val rulesSubtitleRes: Int = R.string.growth_plan_rules_subtitle_personal

    override fun loadContent(silent: Boolean) {
        EasyHttp.get(this)
            .api(GrowthPlanOverviewApi())
            .request(object : HttpCallback<HttpData<GrowthPlanOverviewEntity>>(
                if (silent) null else this@GrowthPlanPersonalFragment,
            ) {
                override fun onSucceed(result: HttpData<GrowthPlanOverviewEntity>?) {
                    // Guards against a response that arrives after the fragment is detached, when
                    // its views are gone.
                    if (!isAdded) return
                    overview = result?.data
                    bindOverview(overview)
                    loadStages()
                }

                override fun onFail(e: Exception) {
                    if (!isAdded) return
                    val failHttp = GrowthPlanHttp.INSTANCE
                    showError(failHttp.getErrorMessage(e))
                }
            })
    }

    companion object {
        fun newInstance(): GrowthPlanPersonalFragment = GrowthPlanPersonalFragment()
    }
}
