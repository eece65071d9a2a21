/*
 * Shows a paged list of company news for one type and opens NewsDetailsActivity when an item is
 * tapped. mCurrent holds the next page to request. initData, login events and account events reset
 * it to 1 and reload, and scrolling to the end requests the next page. Each response is checked
 * against the page it asked for, so a reply that arrives after a reset is dropped. A reply is also
 * dropped if the fragment is no longer attached.
 */
package com.obvitec.cpt.ui.home

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.CompanyNewsEntity
import com.obvitec.cpt.event.CurrentAccountEvent
import com.obvitec.cpt.event.LoginEvent
import com.obvitec.cpt.http.cptapi.CompanyNewsApi
import com.obvitec.cpt.http.model.HttpListData
import com.obvitec.cpt.ui.activity.MainActivity
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import io.sentry.android.core.SentryLogcatAdapter
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompanyNewsFragment : AppFragment<MainActivity>() {
    companion object {
        /**
         * The type travels in the arguments and is read lazily through `type`.
         */
        fun newInstance(type: Int): CompanyNewsFragment {
            val fragment = CompanyNewsFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }

        /**
         * These are the values passed as `type`; TYPE_COMPANY is the fallback.
         */
        const val TYPE_CPT = 3
        const val TYPE_COMPANY = 1
    }

    private val adapter by lazy { CompanyNewsAdapter() }
    /**
     * Set back to 1 by each reset and increased only after an accepted response.
     */
    private var mCurrent = 1
    private lateinit var recyclerView:RecyclerView

    /**
     * Null arguments give TYPE_COMPANY. Arguments without the key give 0, because Bundle.getInt
     * defaults to 0.
     */
    private val type:Int by lazy {  arguments?.getInt("type")?: TYPE_COMPANY }
    override fun getLayoutId() = R.layout.cpt_fragment_company
    override fun initData() {
        refreshData()
    }

    override fun initView() {
        // Paired with the unregister in onDestroyView. Registering twice without it makes EventBus
        // throw.
        EventBus.getDefault().register(this)
        recyclerView=findViewById(R.id.recyclerView)
        adapter.setLoadMoreView(CPTSimpleLoadMoreView())
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, recyclerView)
        // The empty view stays off until the first success or failure switches it on.
        adapter.isUseEmpty(false)

        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            NewsDetailsActivity.start(requireContext(), adapter.getItem(position) as CompanyNewsEntity,type)
        }
        adapter.setOnLoadMoreListener({
            getNewsList()
        }, recyclerView)
    }

    private fun getNewsList() {
        // Captures the page for the callback. For example, if page 3 is in flight when a reset
        // sets mCurrent to 1, the page-3 reply sees 3 != 1 and is dropped.
        val page = mCurrent
        EasyHttp.post(this)
            .api(CompanyNewsApi().apply {
                this.setType(this@CompanyNewsFragment.type)
                this.setCurrent(page)
            })
            .request(object :
                HttpCallback<HttpListData<CompanyNewsEntity>>(this) {

                override fun onStart(call: Call?) {

                }

                override fun onSucceed(data: HttpListData<CompanyNewsEntity>?) {
                    adapter.isUseEmpty(true)
                    if (isDetached || isRemoving || activity == null) return
                    if (page != mCurrent) return
                    // Page 1 replaces the rows, and later pages append to them. A null body gives
                    // an empty list.
                    if (mCurrent == 1) {
                        val list =data?.data?.records?: ArrayList()
                        adapter.setNewData(list)
                    } else {
                        val list =data?.data?.records?: ArrayList()
                        adapter.addData(list)

                    }
                    // Loading ends when the page just loaded equals `total`. Otherwise a page of
                    // at least 10 records keeps loading on, and a shorter page ends it.
                    if (data?.data!=null&&mCurrent==data.data.total){
                        adapter.loadMoreEnd()
                        adapter.setEnableLoadMore(false)

                    }else{
                        if ((data?.data?.records?.size ?: 0) >= 10) {
                            adapter.loadMoreComplete()
                            adapter.setEnableLoadMore(true)
                        } else {
                            adapter.loadMoreEnd()
                            adapter.setEnableLoadMore(false)
                        }

                    }

                    // mCurrent advances only for accepted replies, so a failed page is requested
                    // again.
                    mCurrent++
                }

                override fun onFail(e: Exception?) {
                    adapter.isUseEmpty(true)
                    SentryLogcatAdapter.e("getCategoryType", "onFail: $e")
                    // mCurrent is unchanged here, so the next load-more retries the same page.
                    adapter.loadMoreFail()

                }


                override fun onEnd(call: Call?) {

                }
            })

    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Resets paging and reloads page 1; the event handlers below do the same.
     */
    fun refreshData() {
        mCurrent=1
        getNewsList()
    }

    /**
     * Runs on the main thread, like the handler below, because it changes mCurrent and the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent)
    {
        mCurrent = 1
        getNewsList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrentAccountEvent(event: CurrentAccountEvent)
    {
        mCurrent = 1
        getNewsList()
    }
}
