/*
 * Fragment base that owns a fixed layout with a SmartRefreshLayout and a content container.
 * initView configures the refresh layout, then either attaches one child fragment or inflates a
 * content layout, and finally passes the host activity to onBindHostActivity. A pull gesture goes
 * to dispatchPullRefresh, which raises suppressHttpLoadingDialog and hands the refresh to a
 * SmartRefreshChild. The finishPullRefresh overloads lower the flag again and stop the animation.
 * While the flag is raised, showDialog and hideDialog do nothing.
 */
package com.obvitec.cpt.app

import android.content.Intent
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.obvitec.cpt.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 基于 [AppFragment] + [SmartRefreshHost] 的通用基类：**SmartRefresh 仅在本类声明一次为根布局**，
 * 业务页不再写 `SmartRefreshLayout`。
 *
 * ## 两种用法（[useChildFragmentContainer]）
 *
 * 1. **[useChildFragmentContainer] == true（默认）**  
 *    在刷新区域内挂载一个 **子 Fragment**（`ChildFragmentManager` + 默认容器 id）。  
 *    需 override [createChildFragment] 返回新实例。
 *
 * 2. **[useChildFragmentContainer] == false**  
 *    不挂子 Fragment：在刷新区域内直接 **inflate** [getContentLayoutId]，与本类同在一个 Fragment 的 View 树里。
 *
 * ## 其它
 * - 下拉时优先回调容器内子 Fragment 的 [SmartRefreshChild.onPullRefresh]，其次回调本 Fragment（若实现 [SmartRefreshChild]），
 *   都没有则直接 `finishPullRefresh()` 结束动画。
 * - 持有 [getAttachActivity] 的页面在 [initView] 回调 [onBindHostActivity]。
 * - 下拉刷新进行中时本 Fragment 的 [showDialog] / [hideDialog] **不唤起** HttpDialog。
 */
abstract class BaseSmartRefreshFragment : AppFragment<AppActivity>(), SmartRefreshHost {

    /**
     * This is null until initView runs, and stays null if the layout lacks the refresh id; in that
     * case the start and finish calls only touch the flag.
     */
    private var refreshLayout: SmartRefreshLayout? = null

    /** 下拉刷新进行中时为 true，此时不显示/隐藏 HttpDialog */
    private var suppressHttpLoadingDialog = false

    /**
     * Marked final, so subclasses supply content only through the container, never by replacing
     * this layout.
     */
    final override fun getLayoutId(): Int = R.layout.cpt_fragment_base_smart_refresh

    /** 默认 true：使用子 Fragment 容器。false：在容器内 inflate [getContentLayoutId]。 */
    open fun useChildFragmentContainer(): Boolean = true

    /**
     * 当 [useChildFragmentContainer] 为 true 时必须返回非 null；子 Fragment 由本类通过
     * [childFragmentManager] 放入 [getRefreshContentContainerId]。
     */
    open fun createChildFragment(): Fragment? = null

    /**
     * 当 [useChildFragmentContainer] 为 false 时必须返回非 0 的布局，将 inflate 到 [getRefreshContentContainerId]。
     * 该布局根节点请勿再放 [SmartRefreshLayout]。
     */
    open fun getContentLayoutId(): Int = 0

    /** 与 base 布局里 `FrameLayout` 的 id 一致；若布局有改请 override 并同步。 */
    open fun getRefreshContentContainerId(): Int = R.id.fl_base_smart_refresh_content

    /**
     * Read only once, in initView, so a different return value later has no effect until the view
     * is rebuilt.
     */
    open fun isPullRefreshEnabled(): Boolean = true

    open fun onBindHostActivity(activity: AppActivity) {}

    fun getSmartRefreshLayout(): SmartRefreshLayout? = refreshLayout

    fun <A : AppActivity> hostActivityAs(): A? = getAttachActivity() as? A

    fun requireHostAppActivity(): AppActivity = requireActivity() as AppActivity

    /**
     * Each extra helper returns the default when there is no attached activity, as well as when
     * the Intent lacks the extra.
     */
    fun hostActivityIntExtra(name: String, default: Int = 0): Int =
        hostActivityIntent()?.getIntExtra(name, default) ?: default

    fun hostActivityStringExtra(name: String): String? =
        hostActivityIntent()?.getStringExtra(name)

    fun hostActivityBooleanExtra(name: String, default: Boolean = false): Boolean =
        hostActivityIntent()?.getBooleanExtra(name, default) ?: default

    fun hostActivityLongExtra(name: String, default: Long = 0L): Long =
        hostActivityIntent()?.getLongExtra(name, default) ?: default

    fun hostActivityIntent(): Intent? = getAttachActivity()?.intent

    override fun initView() {
        // Load-more is always disabled. The refresh listener is registered only here, and it
        // routes every pull to dispatchPullRefresh.
        refreshLayout = findViewById<SmartRefreshLayout>(R.id.srl_base_smart_refresh)?.apply {
            setEnableLoadMore(false)
            setEnableRefresh(this@BaseSmartRefreshFragment.isPullRefreshEnabled())
            setOnRefreshListener {
                dispatchPullRefresh()
            }
        }
        // Both branches throw when the subclass has not overridden the method its mode requires.
        if (useChildFragmentContainer()) ensureChildFragmentAttached()
        else inflateRefreshContentIfNeeded()

        // This runs after the content is attached or inflated, and is skipped when no activity is
        // attached.
        getAttachActivity()?.let(::onBindHostActivity)
    }

    override fun initData() {}

    /**
     * All three overloads clear the flag first, so dialogs work again even when refreshLayout is
     * null.
     */
    override fun finishPullRefresh() {
        endPullRefreshUi()
        refreshLayout?.finishRefresh()
    }

    override fun finishPullRefresh(success: Boolean) {
        endPullRefreshUi()
        refreshLayout?.finishRefresh(success)
    }

    override fun finishPullRefresh(delayed: Int) {
        endPullRefreshUi()
        refreshLayout?.finishRefresh(delayed)
    }

    /**
     * autoRefresh shows the header and fires the same refresh listener, so programmatic refreshes
     * also go through dispatchPullRefresh.
     */
    override fun startPullRefresh() {
        refreshLayout?.autoRefresh()
    }

    /**
     * Both overrides return early during a refresh. As a result, a dialog already showing when the
     * pull began also stays visible until the flag clears.
     */
    override fun showDialog() {
        if (suppressHttpLoadingDialog) return
        super.showDialog()
    }

    override fun hideDialog() {
        if (suppressHttpLoadingDialog) return
        super.hideDialog()
    }

    /**
     * Resets the flag in case a refresh never called finishPullRefresh, so a recreated view does
     * not start with dialogs suppressed.
     */
    override fun onDestroyView() {
        suppressHttpLoadingDialog = false
        super.onDestroyView()
    }

    private fun dispatchPullRefresh() {
        // The flag stays true until a finishPullRefresh overload runs. If a handler never calls
        // one, dialogs stay suppressed until onDestroyView.
        suppressHttpLoadingDialog = true
        // In inflate mode there is no child fragment, so only this fragment itself can handle the
        // refresh.
        val childFragment = if (useChildFragmentContainer()) {
            childFragmentManager.findFragmentById(getRefreshContentContainerId()) as? SmartRefreshChild
        } else {
            null
        }
        // If both the child and this fragment implement SmartRefreshChild, only the child is
        // called.
        val child = childFragment ?: (this as? SmartRefreshChild)
        if (child != null) {
            child.onPullRefresh(this)
            return
        }
        // With no handler at all, the refresh ends immediately and the flag is cleared.
        finishPullRefresh()
    }

    private fun endPullRefreshUi() {
        suppressHttpLoadingDialog = false
    }

    private fun ensureChildFragmentAttached() {
        // createChildFragment is called on every initView, even when a restored child already
        // occupies the container; that new instance is then dropped by the check below.
        val child = createChildFragment()
            ?: throw IllegalStateException("${javaClass.simpleName}: useChildFragmentContainer()==true 时必须 override createChildFragment() 返回非 null Fragment")
        val id = getRefreshContentContainerId()
        // Prevents a second child from being stacked into the container when the view is recreated
        // and the child manager has already restored the earlier one.
        if (childFragmentManager.findFragmentById(id) != null) return
        childFragmentManager.beginTransaction().apply {
            add(id, child, null)
            // commit runs asynchronously, so findFragmentById cannot see the child until the
            // transaction executes; a pull before then falls back to this fragment.
            commit()
        }
    }

    private fun inflateRefreshContentIfNeeded() {
        val layoutId = getContentLayoutId()
        require(layoutId != 0) {
            "${javaClass.simpleName}: useChildFragmentContainer()==false 时必须 override getContentLayoutId() 返回非 0 布局（且勿再包含 SmartRefreshLayout 根）"
        }
        val frame = findViewById<FrameLayout>(getRefreshContentContainerId())
        // Passing true for attachToRoot adds the inflated view directly into the container
        // FrameLayout.
        layoutInflater.inflate(layoutId, frame, true)
    }
}
