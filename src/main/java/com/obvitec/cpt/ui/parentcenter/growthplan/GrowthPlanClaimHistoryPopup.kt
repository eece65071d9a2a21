/*
 * Fetches a reward line's claim history and shows it in a bottom sheet, with the list held inside
 * a height-capped popup. loadAndShow makes the request and builds the popup only after a
 * successful response while the host activity is still alive. onCreate then fills the adapter,
 * subtitle and empty state. Last, it posts a pass that shrinks the list's maximum height so the
 * sibling views still fit within 75% of the screen.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.entity.GrowthPlanClaimHistoryEntity
import com.obvitec.cpt.http.cptapi.GrowthPlanClaimHistoryApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.widget.MaxHeightRecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.XPopupUtils

@SuppressLint("ViewConstructor")
internal class GrowthPlanClaimHistoryPopup(
    host: AppActivity,
    private val rewardLine: Int,
    private val records: List<GrowthPlanClaimHistoryEntity>,
) : BottomPopupView(host) {

    private val adapter = GrowthPlanClaimHistoryAdapter()

    override fun getImplLayoutId(): Int = R.layout.cpt_popup_growth_plan_claim_history

    /**
     * On a 2000 px screen the popup's cap is 1500 px, the budget that scheduleHeightAdjust shares
     * out.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.75f).toInt()

    override fun init() {
        // Drag-to-dismiss is turned off before super.init() runs, leaving the close button as the
        // way to close the popup from inside it.
        popupInfo.enableDrag = false
        super.init()
    }

    override fun onCreate() {
        findViewById<View>(R.id.btn_history_close).setOnClickListener {
            dismiss()
        }
        val subtitle = findViewById<TextView>(R.id.tv_history_subtitle)
        val empty = findViewById<TextView>(R.id.tv_history_empty)
        val list = findViewById<MaxHeightRecyclerView>(R.id.rv_claim_history)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter

        // A rewardLine of 2 uses the master tab label; any other value uses the personal label.
        val lineName = if (rewardLine == 2) {
            context.getString(R.string.growth_plan_tab_master)
        } else {
            context.getString(R.string.growth_plan_tab_personal)
        }
        adapter.setNewData(records)
        subtitle.text = context.getString(R.string.growth_plan_history_count, lineName, records.size)
        // The empty text and the list swap visibility, so only one of them shows.
        empty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        list.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE
        scheduleHeightAdjust(list)
    }

    // Caps the list height so the other visible rows still fit within the popup's max height.
    private fun scheduleHeightAdjust(list: MaxHeightRecyclerView) {
        val parent = list.parent as? ViewGroup ?: return
        // Posting runs the measure after layout, when the siblings' measuredHeight values are
        // filled in. Example: with a 1500 cap, padding 40, one visible header of 120 with 16 of
        // margins, and list margins of 24, the list's max height becomes 1500 − 176 − 24 = 1300.
        parent.post {
            val available = maxHeight
            var otherHeight = parent.paddingTop + parent.paddingBottom
            for (index in 0 until parent.childCount) {
                val child = parent.getChildAt(index)
                // Hidden siblings and the list itself are left out, so a GONE empty view takes no
                // space.
                if (child === list || child.visibility != View.VISIBLE) {
                    continue
                }
                otherHeight += child.measuredHeight +
                    ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin } ?: 0)
            }
            val listMargins = list.layoutParams as? ViewGroup.MarginLayoutParams
            val listVerticalMargins = (listMargins?.topMargin ?: 0) + (listMargins?.bottomMargin ?: 0)
            list.setMaxHeight((available - otherHeight - listVerticalMargins).coerceAtLeast(0))
            // The popup is laid out again so the new list cap takes effect.
            requestLayout()
        }
    }

    companion object {
        /**
         * currentLevel defaults to null, and it is passed to the API unchanged.
         */
        fun loadAndShow(host: AppActivity, rewardLine: Int, currentLevel: Int? = null) {
            EasyHttp.get(host)
                .api(GrowthPlanClaimHistoryApi().also {
                    it.setRewardLine(rewardLine)
                    it.setCurrentLevel(currentLevel)
                })
                .request(object : HttpCallback<HttpData<List<GrowthPlanClaimHistoryEntity>>>(host) {
                    override fun onSucceed(result: HttpData<List<GrowthPlanClaimHistoryEntity>>?) {
                        // No popup is built when the activity is finishing or destroyed by the
                        // time the response arrives.
                        if (host.isFinishing || host.isDestroyed) {
                            return
                        }
                        val builder = XPopup.Builder(host)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                        builder.popupInfo.autoOpenSoftInput = false
                        // A null result or null data becomes an empty list, which shows the empty
                        // state rather than failing.
                        builder.asCustom(GrowthPlanClaimHistoryPopup(host, rewardLine, result?.getData().orEmpty()))
                            .show()
                    }

                    override fun onFail(e: Exception) {
                        if (!host.isFinishing && !host.isDestroyed) {
                            // The server's error message is used when one is present; otherwise
                            // the generic request-error string is shown.
                            host.toast(GrowthPlanHttp.INSTANCE.getErrorMessage(e) ?: host.getString(R.string.status_layout_error_request))
                        }
                    }
                })
        }
    }
}
