/*
 * Scans a QR code with the camera, or from an image picked from the gallery, and returns its text
 * to the caller. start opens this screen for a result and hands the qrcode_content extra to the
 * listener on RESULT_OK. The camera runs between onStart and onStop, and the first non-empty
 * decode sets the result and finishes. The photos button opens the system photo picker, and the
 * chosen image's file path is decoded by the same scanner view.
 */
package com.obvitec.cpt.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.hjq.base.BaseActivity
import com.hjq.base.BaseDialog
import com.hjq.shape.layout.ShapeRelativeLayout
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.demo.dialog.MessageDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ScanQRCodeActivity : AppActivity(), QRCodeView.Delegate {

    private lateinit var mZxingview: ZXingView

    private lateinit var mLight: ShapeRelativeLayout

    private lateinit var mPhotos: ShapeRelativeLayout

    /**
     * Tracks the flashlight so one button can toggle it. It is reset in onStop because the
     * flashlight is closed there.
     */
    private var mFlashLightOpen = false

    private var mQueryQrCode = false

    /**
     * Set in initView. It receives the picked image as a one-element array and passes the first
     * URI's file path to the scanner.
     */
    private var mPickMediaCallback: ValueCallback<Array<Uri>>? = null

    override fun getLayoutId(): Int {
        return R.layout.cpt_activity_scan
    }

    override fun initData() {
    }

    companion object {

        /**
         * Shared launcher for the photo picker, assigned in initView. chooseImage reads it, so it
         * must not be called before initView has run.
         */
        private lateinit var mPickMedia: ActivityResultLauncher<PickVisualMediaRequest>

        private fun chooseImage() {
            val type1 = ActivityResultContracts.PickVisualMedia.SingleMimeType("image/*")
            mPickMedia.launch(PickVisualMediaRequest.Builder().setMediaType(type1).build())
        }

        const val INTENT_KEY_QRCODE_CONTENT = "qrcode_content"

        @JvmStatic
        fun start(activity: AppActivity, listener: OnScanListener?) {
            val intent = Intent(activity, ScanQRCodeActivity::class.java)
            activity.startActivityForResult(intent, object : BaseActivity.OnActivityCallback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    // A canceled scan, or a missing listener, produces no callback.
                    if (resultCode == RESULT_OK && listener != null) {
                        listener.onScanned(data!!.getStringExtra(INTENT_KEY_QRCODE_CONTENT))
                    }
                }
            })
        }
    }

    interface OnScanListener {
        fun onScanned(qrCode: String?)
    }

    override fun initView() {
        mZxingview = findViewById(R.id.zxingview)
        mLight = findViewById(R.id.light)
        mPhotos = findViewById(R.id.photos)

        mPickMediaCallback =
            ValueCallback<Array<Uri>> { uris ->
                if (!uris.isNullOrEmpty()) {
                    val result = uris[0]
                    val file = UriUtils.uri2File(result)
                    mZxingview.decodeQRCode(file.absolutePath)
                }
            }

        // registerForActivityResult has to run before the activity is started, so the launcher is
        // created here rather than on the button click. A null URI means the user backed out of
        // the picker.
        mPickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) {
                val uris = arrayOf(uri)
                // Asking for a persistable read grant can throw for URIs that do not offer one;
                // the error is printed and decoding still goes ahead.
                try {
                    contentResolver.takePersistableUriPermission(
                        uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (mPickMediaCallback != null) {
                    mPickMediaCallback!!.onReceiveValue(uris)
                }
            }
        }
        mZxingview.setDelegate(this)
        setOnClickListener(mLight, mPhotos)
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v == mLight) {
            //切换闪光灯
            if (mFlashLightOpen) {
                mZxingview.closeFlashlight()
                mFlashLightOpen = false
            } else {
                mZxingview.openFlashlight()
                mFlashLightOpen = true
            }
        } else if (v == mPhotos) {
            chooseImage()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        mZxingview.onDestroy()
        super.onDestroy()
    }

    override fun onScanQRCodeOpenCameraError() {
        // When the camera fails to open, this dialog offers a shortcut to this app's details
        // screen in system settings, where the camera permission can be granted.
        val builder = MessageDialog.Builder(context)
        builder.mTitleView.setText("失败")
        builder.mMessageView.setText("打开相机失败，请检查权限设置")
        builder.mConfirmView.setText("去设置")
        builder.setCancel("取消")
        builder.mListener = object : MessageDialog.OnListener {
            override fun onConfirm(dialog: BaseDialog?) {
                AppUtils.launchAppDetailsSettings()
            }
        }
        val dialog: BaseDialog = builder.create()
        dialog.show()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        LogUtils.w(result)
        // Empty or null results are ignored and scanning continues; a non-empty result ends the
        // screen.
        if (!TextUtils.isEmpty(result)) {
            vibrate()
            mQueryQrCode = true
            mZxingview.stopSpot()
            val intent = Intent()
            intent.putExtra(INTENT_KEY_QRCODE_CONTENT, result)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // The camera and spotting restart on every onStart, so scanning resumes after returning
        // from the picker or from settings.
        mZxingview.startCamera()
        mZxingview.startSpotAndShowRect()
    }

    override fun onStop() {
        // Releasing the camera while the screen is hidden frees it, and the flag is cleared to
        // match the closed flashlight.
        mZxingview.closeFlashlight()
        mZxingview.stopCamera()
        mFlashLightOpen = false
        super.onStop()
    }

    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }
}
