/*
 * Shows the parent-center audit result by turning an AgreenmentEntity's auditStatus into one of
 * this page's states and restyling the icon, title, message and repost button to match. The entity
 * comes either from the "info" Parcelable extra that startWithInfo sets or, when that extra is
 * absent, from a GET to UserAgreementApi. Both paths end in refreshInfo, which maps the value
 * through apiAuditStatusToUi and then either closes the page with a toast or calls
 * bindAuditStatusUi. initView must run before any binding, because the views are lateinit fields
 * assigned there.
 */
package com.obvitec.cpt.ui.parentcenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.hjq.bar.OnTitleBarListener
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.shape.view.ShapeButton
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.databinding.CptActivityParentCenterAuditStatusBinding
import com.obvitec.cpt.entity.AgreenmentEntity
import com.obvitec.cpt.http.cptapi.UserAgreementApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.activity.MainActivity
import com.obvitec.cpt.ui.fragment.HomeFragment

/**
 * 家长中心 - 审核结果页（状态来自 Intent 中的 info 或 UserAgreementApi）
 */
class ParentCenterAuditStatusActivity : AppActivity() {

    /**
     * initView passes this binding's root to setContentView, so the findViewById lookups and
     * binding.titleBar both resolve in this one inflated hierarchy.
     */
    private val binding by lazy { CptActivityParentCenterAuditStatusBinding.inflate(layoutInflater) }

    /**
     * These are assigned in initView; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleView: TextView
    private lateinit var messageView: TextView
    private lateinit var iconBg: ImageView
    private lateinit var glyphView: TextView
    private lateinit var primaryButton: ShapeButton
    private lateinit var btnParentCenterRepost: ShapeButton

    /**
     * These constants are this page's display states, not server values; server values pass
     * through apiAuditStatusToUi first.
     */
    companion object {
        /** 审核不通过 */
        const val STATUS_REJECTED = 1

        /** 审核通过 */
        const val STATUS_APPROVED = 2

        /** 待审核（等待状态页） */
        const val STATUS_PENDING = 0

        /** Figma 6775：审核不通过（展示驳回原因） */
        const val STATUS_FIGMA_6775 = 3

        /**
         * API 审核状态 → 本页展示状态：1 → [STATUS_PENDING]；2 → [STATUS_APPROVED]；3 → [STATUS_FIGMA_6775]；其它 null。
         */
        @JvmStatic
        fun apiAuditStatusToUi(api: Int?): Int? = when (api) {
            // Example: an API value of 3 gives STATUS_FIGMA_6775 (3), while 0, 4 or null fall to
            // else and give null, which refreshInfo treats as having no state.
            2 -> STATUS_APPROVED
            1 -> STATUS_PENDING
            3 -> STATUS_FIGMA_6775
            else -> null
        }

        /**
         * Launches without the "info" extra, so initData fetches the status over the network.
         */
        fun start(context: Context) {
            val intent = Intent(context, ParentCenterAuditStatusActivity::class.java)
            // A non-Activity context such as the application context cannot start an activity
            // without FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        fun startWithInfo(context: Context, entity: AgreenmentEntity) {
            val i = Intent(context, ParentCenterAuditStatusActivity::class.java)
            // The key "info" must match the one initData checks; passing the entity lets the page
            // skip the request.
            i.putExtra("info", entity)
            if (context !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(i)
        }
        // 以下均等同于 start
        fun startDefault(context: Context) = start(context)
        fun startAlternate(context: Context) = start(context)
        fun startFallback(context: Context) = start(context)
        fun startRetry(context: Context) = start(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.cpt_activity_parent_center_audit_status
    }

    override fun initView() {
        setContentView(binding.root)
        titleView = findViewById(R.id.tv_parent_center_audit_title)
        messageView = findViewById(R.id.tv_parent_center_audit_message)
        iconBg = findViewById(R.id.v_parent_center_audit_icon_bg)
        glyphView = findViewById(R.id.tv_parent_center_audit_icon_glyph)
        primaryButton = findViewById(R.id.btn_parent_center_audit_primary)
        btnParentCenterRepost = findViewById(R.id.btn_parent_center_repost)

        // The primary button gets the same back-home label in every state.
        primaryButton.setText(R.string.parent_center_audit_back_home)
        primaryButton.setOnClickListener {
            // The page finishes after opening MainActivity on HomeFragment, so pressing back does
            // not return here.
            MainActivity.start(this, HomeFragment::class.java)
            finish()
        }
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(view: View?) {
            }

            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onRightClick(view: View?) {
            }

        })

        // This button is made visible only in the STATUS_FIGMA_6775 branch; every other branch
        // sets it GONE, and before binding its visibility comes from the layout.
        btnParentCenterRepost.setOnClickListener {
            ParentCenterSignAgreementActivity.startWithSignState(this, true)
            finish()
        }
    }

    override fun initData() {
        if (intent.hasExtra("info")) {
            // This line is reached only when hasExtra("info") is true.
            val info = intent.getParcelableExtra<AgreenmentEntity>("info")!!
            refreshInfo(info)
        } else {
            getAgreemInfo()
        }
    }

    private fun getAgreemInfo() {
        EasyHttp.get(this)
            .api(UserAgreementApi())
            .request(object : HttpCallback<HttpData<AgreenmentEntity?>?>(this) {

                override fun onSucceed(entity: HttpData<AgreenmentEntity?>?) {
                    // If the body or its data is null, a generic request-error toast is shown and
                    // the views keep their layout defaults.
                    if (entity?.data != null) {
                        refreshInfo(entity.data!!)
                    } else {
                        Toaster.show(R.string.status_layout_error_request)
                    }
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                }
            })
    }

    /**
     * The page closes rather than showing a blank state when the status has no mapping.
     */
    private fun refreshInfo(entity: AgreenmentEntity) {
        val uiState = apiAuditStatusToUi(entity.auditStatus)
        if (uiState == null) {
            Toaster.show(R.string.parent_center_audit_no_state)
            finish()
            return
        }
        bindAuditStatusUi(uiState, entity)
    }

    private fun bindAuditStatusUi(uiState: Int, entity: AgreenmentEntity) {
        when (uiState) {
            STATUS_FIGMA_6775 -> {
                iconBg.background = ContextCompat.getDrawable(this, R.drawable.bg_parent_center_audit_circle_red)
                glyphView.text = "×"
                titleView.setText(R.string.parent_center_audit_6775_title)
                // The remark is trimmed before the emptiness check. For example, "   " becomes
                // empty and shows the default message, while " id expired " is shown inside the
                // reason-prefix string as "id expired".
                val remark = entity.auditRemark?.trim().orEmpty()
                messageView.text = if (remark.isNotEmpty()) {
                    getString(R.string.parent_center_audit_reason_prefix, remark)
                } else {
                    getString(R.string.parent_center_audit_6775_message)
                }
                btnParentCenterRepost.visibility = View.VISIBLE
            }

            STATUS_APPROVED -> {
                // The approved and pending branches do not assign glyphView's text; only the
                // red-circle branches set a glyph.
                iconBg.background = ContextCompat.getDrawable(this, R.drawable.svg_icon_status_xcircle)

                titleView.setText(R.string.parent_center_audit_approved_title)
                messageView.setText(R.string.parent_center_audit_approved_message)
                btnParentCenterRepost.visibility = View.GONE
            }

            STATUS_REJECTED -> {
                iconBg.background = ContextCompat.getDrawable(this, R.drawable.bg_parent_center_audit_circle_red)
                glyphView.text = "!"
                titleView.setText(R.string.parent_center_audit_rejected_title)
                messageView.setText(R.string.parent_center_audit_rejected_message)
                btnParentCenterRepost.visibility = View.GONE
            }

            else -> {
                // The else branch covers STATUS_PENDING. Glide loads an animated GIF into iconBg
                // as its image, whereas the other branches only replace the background.
                Glide.with(this).asGif().load(R.drawable.icon_parent_center_wait).into(iconBg)
                titleView.setText(R.string.parent_center_audit_pending_title)
                messageView.setText(R.string.parent_center_audit_pending_message)
                btnParentCenterRepost.visibility = View.GONE
            }
        }
    }

}
