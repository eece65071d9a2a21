/*
 * Loads a paged cashback report into a RecyclerView and lets the user submit a new cashback
 * percent for each customer row. requestPage is the one loader for the first load, load-more and
 * pull refresh. isRequestInFlight keeps page requests from overlapping, and nextPageToRequest
 * tracks paging. submitCashbackConfig checks the typed percent, posts the config, patches the
 * matching row and then reloads page one. percentDrafts is shared with the adapter and cleared on
 * each full reload, while savingCusUserIds blocks a second save for a customer until the first one
 * finishes.
 */
package com.obvitec.cpt.ui.parentcenter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.BaseSmartRefreshFragment
import com.obvitec.cpt.app.SmartRefreshChild
import com.obvitec.cpt.app.SmartRefreshHost
import com.obvitec.cpt.entity.AgentCommissionDailyAgentAccountReportPage
import com.obvitec.cpt.entity.AgentCommissionDailyAgentAccountReportRecord
import com.obvitec.cpt.http.cptapi.AgentCommissionDailyAgentAccountReportConfigApi
import com.obvitec.cpt.http.cptapi.AgentCommissionDailyAgentAccountReportPageApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView

/** 返佣设置：分页列表与配置提交。 */
class ParentCenterCashbackSettingFragment :
    BaseSmartRefreshFragment(),
    SmartRefreshChild {

    companion object {
        /**
         * Page size sent with every list request; a returned page holding fewer records than this
         * also ends load-more.
         */
        private const val PAGE_SIZE = 10

        fun newInstance(): ParentCenterCashbackSettingFragment = ParentCenterCashbackSettingFragment()
    }

    override fun useChildFragmentContainer(): Boolean = false

    /**
     * Keyed by cusUserId and handed to the adapter when it is built; it is cleared when page one
     * replaces the list, and one entry is removed after a successful save.
     */
    private val percentDrafts = mutableMapOf<Long, String>()

    private val listAdapter = ParentCenterCashbackSettingAdapter(percentDrafts)

    /**
     * Set to current + 1 only when a page reply shows more pages remain, and reset to 1 on pull
     * refresh.
     */
    private var nextPageToRequest = 1

    /**
     * Set before each page request and cleared in both callbacks; while it is true, load-more
     * triggers and new page requests are dropped.
     */
    private var isRequestInFlight = false

    /**
     * Customers with a save request still pending; an id is removed on success or failure so the
     * row can be saved again.
     */
    private val savingCusUserIds = mutableSetOf<Long>()

    private lateinit var rv: RecyclerView

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_parent_center_cashback_setting

    override fun initView() {
        super.initView()
        rv = findViewById(R.id.rv_parent_center_cashback_setting)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = listAdapter
        listAdapter.setLoadMoreView(CPTSimpleLoadMoreView())
        listAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv)
        // A load-more trigger sends a request only when no page request is running; otherwise the
        // trigger is dropped.
        listAdapter.setOnLoadMoreListener(
            {
                if (!isRequestInFlight) {
                    requestPage(nextPageToRequest, append = true)
                }
            },
            rv,
        )
        // Builds "id | trimmed name", using empty text for a null id or name; for example, id 42
        // with name " abc " becomes "42 | abc".
        listAdapter.onCopyCustomer = { item ->
            val cus =
                (item.cusUserId?.toString() ?: "") +
                    " | " +
                    (item.cusUserName?.trim() ?: "")
            copyPlainText(requireContext(), "customer", cus, this)
        }
        listAdapter.onCopyAccount = { item ->
            copyPlainText(requireContext(), "account", item.cusAccountId?.toString(), this)
        }
        // The adapter passes back the row and the raw text typed for it.
        listAdapter.onSavePercent = {
                item,
                raw,
            ->
            submitCashbackConfig(item, raw)
        }
    }

    override fun initData() {
        // The first load replaces the list with page one.
        requestPage(1, append = false)
    }

    private fun requestPage(
        pageNumber: Int,
        append: Boolean,
        pullRefresh: Boolean = false,
    ) {
        // A call made while a request runs is dropped, but a pull refresh still has its spinner
        // finished so it does not hang.
        if (isRequestInFlight) {
            if (pullRefresh) finishPullRefresh()
            return
        }
        // A full reload turns load-more back on, since an earlier loadMoreEnd may have turned it
        // off.
        if (!append) {
            listAdapter.setEnableLoadMore(true)
        }
        isRequestInFlight = true
        EasyHttp.post(this)
            .api(
                AgentCommissionDailyAgentAccountReportPageApi().apply {
                    setCurrent(pageNumber)
                    setSize(PAGE_SIZE)
                    // The filter fields are always sent as empty strings.
                    setAccountId("")
                    setUserId("")
                    setUserName("")
                },
            )
            .request(
                object : HttpCallback<HttpData<AgentCommissionDailyAgentAccountReportPage?>>(this) {
                    override fun onSucceed(
                        data: HttpData<AgentCommissionDailyAgentAccountReportPage?>?
                    ) {
                        isRequestInFlight = false
                        val pageData = data?.getData()
                        // Null records are dropped, and a missing page or record list counts as
                        // empty.
                        val records = pageData?.records?.filterNotNull() ?: emptyList()
                        if (append) {
                            listAdapter.addData(records)
                        } else {
                            // Drafts are cleared only when the whole list is replaced, so drafts
                            // on rows already loaded survive appends.
                            percentDrafts.clear()
                            listAdapter.setNewData(records.toMutableList())
                        }
                        // Missing paging fields fall back to the requested page and one page. For
                        // example, page 2 of 5 with 10 records sets nextPageToRequest to 3, while
                        // the same page with 7 records, or page 5 of 5, ends load-more.
                        val current = pageData?.current ?: pageNumber
                        val pages = pageData?.pages ?: 1
                        if (current >= pages || records.size < PAGE_SIZE) {
                            listAdapter.loadMoreEnd()
                        } else {
                            nextPageToRequest = current + 1
                            listAdapter.loadMoreComplete()
                        }
                        if (pullRefresh) {
                            finishPullRefresh()
                        }
                    }

                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        isRequestInFlight = false
                        if (append) {
                            listAdapter.loadMoreFail()
                        } else {
                            // A failed full reload empties the list so the empty view shows; a
                            // failed append keeps the loaded rows and marks load-more as failed.
                            listAdapter.setNewData(ArrayList())
                        }
                        if (pullRefresh) {
                            finishPullRefresh()
                        }
                    }
                },
            )
    }

    private fun submitCashbackConfig(
        item: AgentCommissionDailyAgentAccountReportRecord,
        rawPercent: String,
    ) {
        val trimmed = rawPercent.trim()
        // Blank input shows the empty toast, and a row missing either user id shows the invalid
        // toast; in both cases nothing is sent.
        if (trimmed.isEmpty()) {
            Toaster.show(R.string.parent_center_cashback_setting_percent_empty_toast)
            return
        }
        val cusUserId = item.cusUserId
        if (cusUserId == null) {
            Toaster.show(R.string.parent_center_cashback_setting_percent_invalid_toast)
            return
        }
        val agentUserId = item.agentUserId
        if (agentUserId == null) {
            Toaster.show(R.string.parent_center_cashback_setting_percent_invalid_toast)
            return
        }
        // One trailing percent sign is allowed. For example, "12.5 %" becomes "12.5", is parsed as
        // 12.5 and is sent as 0.125.
        val numericPart = trimmed.removeSuffix("%").trim()
        val percentValue =
            numericPart.toDoubleOrNull()
                ?: run {
                    Toaster.show(R.string.parent_center_cashback_setting_percent_invalid_toast)
                    return
                }
        val backPercent = percentValue / 100.0
        // A repeat save for a customer whose save is pending is ignored without a toast; this
        // check comes after validation, so bad input still gets one.
        if (savingCusUserIds.contains(cusUserId)) {
            return
        }
        savingCusUserIds.add(cusUserId)
        // Computed from the ratio before the request is sent, and written into the row's
        // backPercent only once the server accepts.
        val backPercentStoredLabel = ParentCenterCashbackPercent.percentToRatio(backPercent)
        EasyHttp.post(this)
            .api(
                AgentCommissionDailyAgentAccountReportConfigApi().apply {
                    setAgentUserId(agentUserId)
                    setAgentUserName(item.agentUserName ?: "")
                    setBackPercent(backPercent)
                    setCusUserId(cusUserId)
                    setCusUserName(item.cusUserName ?: "")
                },
            )
            .request(
                object : HttpCallback<HttpData<Any?>>(this@ParentCenterCashbackSettingFragment) {
                    override fun onSucceed(data: HttpData<Any?>?) {
                        savingCusUserIds.remove(cusUserId)
                        // The pending id is freed first; if the fragment is no longer attached, no
                        // UI is touched.
                        if (!isAdded) return
                        // Success needs a non-null body with an OK code; otherwise any non-blank
                        // server message is shown.
                        if (data != null && data.isCodeOk) {
                            percentDrafts.remove(cusUserId)
                            // The row is patched in place so the new value shows at once, and then
                            // page one is reloaded from the server.
                            val adapterData = listAdapter.data
                            val idx =
                                adapterData.indexOfFirst {
                                    it.cusUserId == cusUserId
                                }
                            if (idx >= 0) {
                                adapterData[idx] =
                                    adapterData[idx].copy(backPercent = backPercentStoredLabel)
                                listAdapter.notifyItemChanged(idx)
                            }
                            requestPage(1, append = false)
                            Toaster.show(R.string.save_success)
                        } else {
                            val msg = data?.message
                            if (!msg.isNullOrBlank()) {
                                Toaster.show(msg)
                            }
                        }
                    }

                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        // On a request failure only the pending mark is cleared, so the typed
                        // draft stays.
                        savingCusUserIds.remove(cusUserId)
                    }
                },
            )
    }

    override fun onPullRefresh(host: SmartRefreshHost) {
        // Pull refresh resets paging and turns load-more back on before reloading page one;
        // requestPage finishes the refresh spinner on every path.
        nextPageToRequest = 1
        listAdapter.setEnableLoadMore(true)
        requestPage(1, append = false, pullRefresh = true)
    }
}
