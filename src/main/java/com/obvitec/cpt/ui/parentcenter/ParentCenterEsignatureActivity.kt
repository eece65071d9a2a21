/*
 * Lets the user draw a handwritten signature and submits it to sign the agreement passed in
 * through the intent. The layout is inflated through view binding, and a SignatureDrawingView is
 * added inside the pad container, with a clear button and a submit button wired to it. Submitting
 * renders the view to a bitmap, writes it as a PNG in the image cache, reads the file back and
 * Base64-encodes it for UserAgreementApi. A successful upload opens the audit status page and
 * closes this screen; a failure at any step shows the same request-error toast.
 */
package com.obvitec.cpt.ui.parentcenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.shape.layout.ShapeFrameLayout
import com.hjq.shape.view.ShapeButton
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.app.AppApplication
import com.obvitec.cpt.databinding.CptActivityParentCenterESignBinding
import com.obvitec.cpt.entity.AgreenmentEntity
import com.obvitec.cpt.http.cptapi.UserAgreementApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.widget.SignatureDrawingView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** 个人中心电子签名页：手写签名后上传以签署协议 */
class ParentCenterEsignatureActivity : AppActivity() {

  companion object {
    private const val EXTRA_AGREEMENT = "data"

    /**
     * A null agreement is still put in the extra and later yields a null contract id in the
     * upload.
     */
    fun start(context: Context, page: AgreenmentEntity?) {
      val intent = Intent(context, ParentCenterEsignatureActivity::class.java).apply {
        putExtra(EXTRA_AGREEMENT, page)
      }
      // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
      // flag is added only in that case.
      if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      context.startActivity(intent)
    }
  }

  private val binding by lazy { CptActivityParentCenterESignBinding.inflate(layoutInflater) }
  private val data by lazy { intent.getParcelableExtra<AgreenmentEntity>(EXTRA_AGREEMENT) }
  private lateinit var signatureView: SignatureDrawingView

  /**
   * Returns 0 because initView sets the content view from the binding instead.
   */
  override fun getLayoutId(): Int = 0

  override fun initView() {
    setContentView(binding.rootLayout)
    ImmersionBar.setTitleBar(this, binding.titleBar)

    val pad = findViewById<ShapeFrameLayout>(R.id.fl_parent_center_signature_pad)
    // The view is created in code and added with 6dp margins on every side, so the drawing area
    // sits inset within the pad.
    signatureView = SignatureDrawingView(this)
    val signLp = FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT,
    )
    val m = resources.getDimensionPixelSize(R.dimen.dp_6)
    signLp.setMargins(m, m, m, m)
    pad.addView(signatureView, signLp)
    signatureView.requestFocus()

    findViewById<View>(R.id.ll_parent_center_clear_sign).setOnClickListener { v ->
      signatureView.clearSignature()
      SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    findViewById<ShapeButton>(R.id.btn_parent_center_submit_sign).setOnClickListener { v ->
      val bitmap = ImageUtils.view2Bitmap(signatureView)
      // The millisecond timestamp gives each submit its own file name, so repeated submits do not
      // overwrite one another.
      val signCachePath =
        AppApplication.getImageCachePath() + "parent_center_sign_" + System.currentTimeMillis() + ".png"
      val saved = ImageUtils.save(
        bitmap,
        signCachePath,
        Bitmap.CompressFormat.PNG,
        80,
        true,
      )
      // The upload happens only when both writing the PNG and decoding it back succeed; otherwise
      // the generic error toast is shown and nothing is sent.
      if (saved) {
        val decoded = ImageUtils.getBitmap(signCachePath)
        if (decoded != null) {
          // The decoded bitmap is turned into bytes and Base64-encoded into the string sent as the
          // sign content.
          val imageBase64 = EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(decoded))
          signatureInfo(imageBase64)
        } else {
          Toaster.show(com.obvitec.cpt.R.string.status_layout_error_request)
        }
      } else {
        Toaster.show(com.obvitec.cpt.R.string.status_layout_error_request)
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
  }

  override fun initData() {
  }

  /**
   * Sends the contract id from the intent extra, the current time in milliseconds and the Base64
   * signature; the data parameter of onSucceed shadows the field but is not used.
   */
  private fun signatureInfo(content: String) {
    EasyHttp.post(this)
      .api(
        UserAgreementApi().apply {
          setContractId(data?.contractId)
          setCurrentTime(System.currentTimeMillis())
          setSignContent(content)
        },
      )
      .request(
        object : HttpCallback<HttpData<AgreenmentEntity>>(this) {
          override fun onSucceed(data: HttpData<AgreenmentEntity>?) {
            super.onSucceed(data)
            // Moves on to the audit status screen and finishes this one, so back navigation does
            // not return to the signature pad.
            ParentCenterAuditStatusActivity.start(this@ParentCenterEsignatureActivity)
            finish()
          }

          override fun onFail(e: Exception?) {
            super.onFail(e)
            Toaster.show(com.obvitec.cpt.R.string.status_layout_error_request)
          }
        },
      )
  }
}
