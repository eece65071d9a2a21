/*
 * Displays the agent agreement PDF that the user reads before going on to e-sign it. The agreement
 * entity comes either from an Intent extra or from a UserAgreementApi request, and both paths lead
 * to refreshInfo. refreshInfo may send the user to ParentCenterAuditStatusActivity and close this
 * screen. Otherwise it builds the PDF URL, downloads the file into cacheDir and renders it in the
 * PDF view. The agree button passes whatever entity is held at that moment to
 * ParentCenterEsignatureActivity, and the content view comes from view binding in initView rather
 * than from getLayoutId.
 */
package com.obvitec.cpt.ui.parentcenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import com.github.barteksc.pdfviewer.util.FitPolicy
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.databinding.CptActivityParentCenterSignAgreementBinding
import com.obvitec.cpt.entity.AgreenmentEntity
import com.obvitec.cpt.http.cptapi.UserAgreementApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.util.ConfigUtil

import java.io.File

class ParentCenterSignAgreementActivity : AppActivity() {

    companion object {

        /**
         * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, because Android does not
         * start an activity from outside an activity without a new task.
         */
        fun start(context: Context) {
            val intent = Intent(context, ParentCenterSignAgreementActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Setting isSign to true makes refreshInfo skip the audit-status redirect; the entity is
         * still fetched from the API because no "info" extra is set.
         */
        fun startWithSignState(context: Context, isSign: Boolean) {
            val intent = Intent(context, ParentCenterSignAgreementActivity::class.java)
            intent.putExtra("isSign", isSign)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * The entity travels as the "info" extra, so initData uses it directly and makes no
         * network request.
         */
        fun startWithEntity(context: Context, entity: AgreenmentEntity) {
            val intent = Intent(context, ParentCenterSignAgreementActivity::class.java)
            intent.putExtra("info", entity)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val binding by lazy { CptActivityParentCenterSignAgreementBinding.inflate(layoutInflater) }
    /**
     * Read lazily once; it is false when the extra is absent.
     */
    private val isSign by lazy { intent.getBooleanExtra("isSign", false) }
    /**
     * Stays null until initData fills it from the extra or from the API response, so a tap on the
     * agree button before then forwards null.
     */
    private var data: AgreenmentEntity? = null
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * The "info" extra takes priority over the network call.
     */
    override fun initData() {
        if (intent.hasExtra("info")) {
            data = intent.getParcelableExtra("info")
            refreshInfo()
        } else {
            getAgreemInfo()
        }
    }

    override fun initView() {
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(view: View) {
            }

            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onRightClick(view: View) {
            }
        })
        binding.btnParentCenterAgree.setOnClickListener {
            ParentCenterEsignatureActivity.start(this, data)
        }
    }

    private fun refreshInfo() {
        // Redirect only when the screen was not opened in sign mode, agentAgreementStatus equals 5
        // and apiAuditStatusToUi maps auditStatus to a non-null value. The comparison with 5
        // already fails for null data, so data!! below cannot throw. finish() removes this screen
        // from the back stack.
        if (!isSign &&
            data?.agentAgreementStatus == 5 &&
            ParentCenterAuditStatusActivity.apiAuditStatusToUi(data?.auditStatus) != null
        ) {
            ParentCenterAuditStatusActivity.startWithInfo(this, data!!)
            finish()
            return
        }
        val pdfUrl = resolveAgentAgreementPdfUrl(data)
        // A missing or blank address, or a relative address without a usable fileDomain, ends here
        // with a toast and no PDF.
        if (pdfUrl.isNullOrEmpty()) {
            Toaster.show(R.string.parent_center_agreement_pdf_missing)
            return
        }
        downloadAndShowPdf(pdfUrl)
    }

    // Absolute addresses are used as they are; relative ones are joined with the file domain.
    private fun resolveAgentAgreementPdfUrl(entity: AgreenmentEntity?): String? {
        val addr = entity?.agentAgreementAddress?.trim().orEmpty()
        if (addr.isEmpty()) {
            return null
        }
        if (addr.startsWith("http://", ignoreCase = true) ||
            addr.startsWith("https://", ignoreCase = true)
        ) {
            return addr
        }
        return entity?.fileDomain?.trim()?.trimEnd()
            ?.takeIf { it.isNotEmpty() }
            ?.let { domain -> "$domain/${addr.trimStart()}" }
    }

    /**
     * A response with a null body or null payload shows the request-error toast and leaves data
     * unchanged; failures are handled by the base HttpCallback.
     */
    private fun getAgreemInfo() {
        EasyHttp.get(this)
            .api(UserAgreementApi())
            .request(object : HttpCallback<HttpData<com.obvitec.cpt.entity.AgreenmentEntity>>(this) {

                override fun onSucceed(data: HttpData<com.obvitec.cpt.entity.AgreenmentEntity>?) {
                    if (data == null || data.getData() == null) {
                        Toaster.show(R.string.status_layout_error_request)
                        return
                    }
                    // The qualified this is needed because the callback parameter named data
                    // shadows the field.
                    this@ParentCenterSignAgreementActivity.data = data.getData()
                    refreshInfo()
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                }
            })
    }

    private fun downloadAndShowPdf(url: String) {
        // The name is the text after the last '/', so ".../x/b.pdf" gives "b.pdf"; a URL ending in
        // '/' gives an empty name and falls back to agent_agreement.pdf.
        val fileName = try {
            url.substring(url.lastIndexOf('/') + 1).ifEmpty { "agent_agreement.pdf" }
        } catch (_: Exception) {
            "agent_agreement.pdf"
        }
        // The prefix keeps these files apart from other cache entries, and the same URL always
        // maps to the same path.
        val destFile = File(cacheDir, "parent_center_agreement_$fileName")
        EasyHttp.download(this)
            .method(HttpMethod.GET)
            .file(destFile)
            .url(url)
            .listener(object : OnDownloadListener {
                // The loading dialog opens here and is hidden on both completion and error.
                override fun onStart(file: File) {
                    showDialog()
                }

                override fun onComplete(file: File) {
                    hideDialog()
                    loadPdfIntoView(file)
                }

                override fun onError(file: File, e: Exception) {
                    hideDialog()
                    Toaster.show(R.string.common_network_error)
                }

                override fun onProgress(file: File, progress: Int) {
                }

                override fun onEnd(file: File) {
                }
            })
            .start()
    }

    private fun loadPdfIntoView(file: File) {
        // This guards against a download that reported completion but left no content, and shows
        // the same missing-PDF toast as refreshInfo.
        if (!file.exists() || file.length() == 0L) {
            Toaster.show(R.string.parent_center_agreement_pdf_missing)
            return
        }
        // Pages scroll vertically and fit to the view width, and night mode follows ConfigUtil.
        binding.pdfParentCenterAgreement.fromFile(file)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(0)
            .enableAnnotationRendering(true)
            .password(null)
            .enableAntialiasing(true)
            .spacing(0)
            .autoSpacing(false)
            .pageFitPolicy(FitPolicy.WIDTH)
            .pageSnap(false)
            .pageFling(false)
            .nightMode(ConfigUtil.isNightMode(this))
            .load()
    }
}
