/*
 * Lists the parent center's backup invite domains and lets the user make one of them the default.
 * initData posts InviteDomainListApi for the first page of up to 200 records, maps each record
 * through mapRecordToItem, and hands the result to the adapter; a failed or empty response clears
 * the list. Tapping a row opens a confirmation pop. Confirming posts SetInviteDomainApi with that
 * row's mainDomain, and an OK reply sets RESULT_OK and closes the page.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.entity.InviteDomainListPageBean
import com.obvitec.cpt.entity.InviteDomainRecordBean
import com.obvitec.cpt.http.cptapi.InviteDomainListApi
import com.obvitec.cpt.http.cptapi.SetInviteDomainApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.activity.HelpCenterActivity
import com.obvitec.cpt.ui.popup.CommonConfirmPop

/**
 * 家长中心 - 备用域名列表。
 *
 * 列表来自 [InviteDomainListApi]；点击条目并确认后调用 [SetInviteDomainApi] 设为默认，成功后返回 RESULT_OK 并关闭页面。
 */
class ParentCenterBackupDomainActivity : AppActivity() {

    private lateinit var titleBar: TitleBar
    private lateinit var recyclerView: RecyclerView
    /**
     * The adapter is created in initView with the row-click handler and receives all its rows
     * through setNewData.
     */
    private lateinit var listAdapter: ParentCenterBackupDomainAdapter

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ParentCenterBackupDomainActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.cpt_activity_parent_center_backup_domain

    override fun initView() {
        titleBar = findViewById(R.id.title_bar)
        recyclerView = findViewById(R.id.rv_parent_center_backup_domain)
        // Only onConfirm is overridden, so a request is sent only when the user confirms.
        listAdapter = ParentCenterBackupDomainAdapter { item ->
            CommonConfirmPop.show(
                this,
                getString(R.string.tips),
                getString(R.string.parent_center_backup_domain_set_default_confirm_message),
                getString(R.string.common_confirm),
                getString(R.string.common_cancel),
                object : CommonConfirmPop.Listener {
                    override fun onConfirm(pop: CommonConfirmPop) {
                        requestSetInviteDefault(item)
                    }
                },
            )
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = listAdapter
        titleBar.setOnTitleBarListener(
            object : OnTitleBarListener {
                override fun onTitleClick(view: View?) = Unit
                override fun onLeftClick(view: View?) {
                    finish()
                }

                // The right title-bar action opens the help center.
                override fun onRightClick(view: View?) {
                    openHelpCenter()
                }
            },
        )
    }

    override fun initData() {
        loadInviteDomainList()
    }

    private fun openHelpCenter() {
        HelpCenterActivity.start(this)
    }

    private fun loadInviteDomainList() {
        EasyHttp.post(this)
            .api(
                InviteDomainListApi().apply {
                    // Only one page is requested, so records beyond the first 200 are never
                    // loaded.
                    setPageNo(1)
                    setPageSize(200)
                },
            )
            .request(object : HttpCallback<HttpData<InviteDomainListPageBean?>>(this) {
                override fun onSucceed(data: HttpData<InviteDomainListPageBean?>?) {
                    // A missing body or a non-OK code shows an error toast and clears the list, so
                    // no stale rows remain.
                    if (data == null || !data.isCodeOk()) {
                        Toaster.show(R.string.status_layout_error_request)
                        listAdapter.setNewData(emptyList())
                        return
                    }
                    val records = data.data?.records.orEmpty()
                    if (records.isEmpty()) {
                        listAdapter.setNewData(emptyList())
                        return
                    }
                    // mapNotNull drops records whose mainDomain is blank, and the !! asserts that
                    // no element of the list is null. For example, three records with one blank
                    // mainDomain give two rows.
                    val mapped = records.mapNotNull { mapRecordToItem(it!!) }
                    listAdapter.setNewData(mapped)
                }
            })
    }

    /** [mainDomain] 非空才展示；[inviteDomain] 空则用 [mainDomain] 展示；[inviteDefault] true 为默认，其余备用。 */
    private fun mapRecordToItem(r: InviteDomainRecordBean): ParentCenterBackupDomainItem? {
        // Example: mainDomain " m1 " with a null inviteDomain gives main "m1" and display "m1"; an
        // inviteDomain of " i1 " would change only the display to "i1".
        val main = r.mainDomain?.trim().orEmpty()
        if (main.isEmpty()) {
            return null
        }
        val invite = r.inviteDomain?.trim().orEmpty()
        val display = if (invite.isNotEmpty()) invite else main
        // A null or false inviteDefault both mark the row as a backup.
        val defaultFlag = r.inviteDefault == true
        return ParentCenterBackupDomainItem(
            mainDomain = main,
            linkDisplay = display,
            isDefault = defaultFlag,
            remark = r.remark,
        )
    }

    /** 调用 [SetInviteDomainApi]，为后端提供与列表一致的 [mainDomain]。 */
    private fun requestSetInviteDefault(item: ParentCenterBackupDomainItem) {
        // Items built by mapRecordToItem are already trimmed and non-empty; an empty value returns
        // quietly without sending any request.
        val domain = item.mainDomain.trim()
        if (domain.isEmpty()) {
            return
        }
        EasyHttp.post(this)
            .api(
                SetInviteDomainApi().apply {
                    setMainDomain(domain)
                },
            )
            .request(object : HttpCallback<HttpData<Any?>?>(this) {
                override fun onSucceed(data: HttpData<Any?>?) {
                    // A failed set leaves the page open with no toast, unlike the list load.
                    if (data == null || !data.isCodeOk()) {
                        return
                    }
                    // RESULT_OK tells a caller that launched this page for a result that the
                    // default domain changed.
                    setResult(RESULT_OK)
                    finish()
                }
            })
    }
}
