/*
 * Shows the master line of the growth plan on top of the shared line-fragment base, and adds a
 * locked state that the personal line lacks. loadContent starts the master-setting request and the
 * overview request together. An available overview is bound and then leads to loadStages, after
 * which onStagesLoaded fetches per-level reward amounts into stageAdapter. An unavailable
 * overview, or the locked result code from either the overview or the stages failure, goes to
 * showLocked. masterSetting is shared by both requests and showLocked, because the locked
 * description needs its unlock count whichever response arrives first.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import android.view.View
import android.widget.TextView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.GrowthPlanLevelItemEntity
import com.obvitec.cpt.entity.GrowthPlanMasterSettingEntity
import com.obvitec.cpt.entity.GrowthPlanOverviewEntity
import com.obvitec.cpt.http.cptapi.GrowthPlanLevelsApi
import com.obvitec.cpt.http.cptapi.GrowthPlanMasterOverviewApi
import com.obvitec.cpt.http.cptapi.GrowthPlanMasterSettingApi
import com.obvitec.cpt.http.model.HttpData

class GrowthPlanMasterFragment : GrowthPlanLineFragment() {

    /**
     * Null until the setting request succeeds; while it is null, bindLockedDesc falls back to a
     * count of 1.
     */
    private var masterSetting: GrowthPlanMasterSettingEntity? = null

    /**
     * Sent as the reward line in the level-rewards request built in loadLevelRewards.
     */
    override val rewardLine: Int = 2

    override val ruleRows: List<GrowthPlanRuleRow> = GrowthPlanUi.teamRules

    override val rulesSubtitleRes: Int = R.string.growth_plan_rules_subtitle_master

    override fun loadContent(silent: Boolean) {
        // Started without waiting for it, so the setting may arrive before or after the overview;
        // both showLocked and the setting callback handle either order.
        loadMasterSetting()
        // A silent load passes no listener to the callback, so the fragment's own request start
        // and end hooks are skipped.
        EasyHttp.get(this)
            .api(GrowthPlanMasterOverviewApi())
            .request(object : HttpCallback<HttpData<GrowthPlanOverviewEntity>>(
                if (silent) null else this@GrowthPlanMasterFragment,
            ) {
                override fun onSucceed(result: HttpData<GrowthPlanOverviewEntity>?) {
                    // A response can arrive after the fragment is detached; returning here keeps
                    // it from touching views it no longer has.
                    if (!isAdded) return
                    overview = result?.data
                    // Only an available overview is bound and followed by the stage request;
                    // otherwise the locked view replaces the content.
                    if (GrowthPlanFormat.isAvailable(overview)) {
                        bindOverview(overview)
                        loadStages()
                    } else {
                        showLocked()
                    }
                }

                override fun onFail(e: Exception) {
                    if (!isAdded) return
                    val failHttp = GrowthPlanHttp.INSTANCE
                    // error code 6232: this line is still locked
                    if (failHttp.getResultCode(e) == 6232) {
                        showLocked()
                    } else {
                        showError(failHttp.getErrorMessage(e))
                    }
                }
            })
    }

    /**
     * Called when loading stages fails. The same locked code seen on the overview also switches to
     * the locked view here, and every other failure keeps the base handling.
     */
    override fun onStagesFail(e: Exception?) {
        if (GrowthPlanHttp.INSTANCE.getResultCode(e) == 6232) {
            showLocked()
        } else {
            super.onStagesFail(e)
        }
    }

    private fun loadMasterSetting() {
        EasyHttp.get(this)
            .api(GrowthPlanMasterSettingApi())
            .request(object : HttpCallback<HttpData<GrowthPlanMasterSettingEntity>>(null) {
                override fun onSucceed(result: HttpData<GrowthPlanMasterSettingEntity>?) {
                    if (!isAdded) return
                    masterSetting = result?.data
                    // Refreshes the text only when the locked group is already showing. If
                    // showLocked ran first, it bound the default count of 1, and this call
                    // corrects it.
                    if (groupLocked.visibility == View.VISIBLE) {
                        bindLockedDesc()
                    }
                }
            })
    }

    private fun bindLockedDesc() {
        // A null or non-positive count becomes 1, so 0 gives 1 and 5 stays 5.
        val count = masterSetting?.unlockSubAgentCount?.takeIf { it > 0 } ?: 1
        findViewById<TextView>(R.id.tv_master_locked_desc).text =
            getString(R.string.growth_plan_master_locked_desc, count)
    }

    /**
     * Reward amounts are fetched only after the stages exist, so the adapter has rows to show them
     * on.
     */
    override fun onStagesLoaded() {
        loadLevelRewards()
    }

    private fun loadLevelRewards() {
        EasyHttp.post(this)
            .api(GrowthPlanLevelsApi().apply {
                setRewardLine(this@GrowthPlanMasterFragment.rewardLine)
                setShowClaimed(true)
            })
            .request(object : HttpCallback<HttpData<List<GrowthPlanLevelItemEntity>>>(null) {
                override fun onSucceed(result: HttpData<List<GrowthPlanLevelItemEntity>>?) {
                    if (!isAdded) return
                    // Maps level number to reward value and drops entries missing either one; a
                    // repeated level keeps its last value, so [(1,10),(2,null),(1,15)] gives
                    // {1=15}.
                    stageAdapter.rewardAmounts = (
                        (result?.data.orEmpty()).mapNotNull { level ->
                            val levelNo = level.level
                            val value = level.rewardValue
                            if (levelNo == null || value == null) {
                                null
                            } else {
                                levelNo to value
                            }
                        }.toMap()
                    )
                    // An empty adapter has nothing to redraw; the map is stored on the adapter
                    // either way.
                    if (stageAdapter.data.isNotEmpty()) {
                        stageAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * Hides the content, error, rules and stage list, and clears the adapter so stale stages
     * cannot reappear. It then binds the unlock count and requests the setting again if no count
     * has arrived yet.
     */
    private fun showLocked() {
        groupError.visibility = View.GONE
        groupContent.visibility = View.GONE
        groupLocked.visibility = View.VISIBLE
        cardRules.visibility = View.GONE
        tvStagesTitle.visibility = View.GONE
        rvStages.visibility = View.GONE
        stageAdapter.setNewData(emptyList())
        bindLockedDesc()
        if (masterSetting?.unlockSubAgentCount == null) {
            loadMasterSetting()
        }
    }

    /**
     * History opens only when the last loaded overview passed the availability check, so a locked
     * line cannot open it.
     */
    override fun canOpenHistory(): Boolean {
        return GrowthPlanFormat.isAvailable(overview)
    }

    companion object {
        fun newInstance(): GrowthPlanMasterFragment = GrowthPlanMasterFragment()
    }
}
