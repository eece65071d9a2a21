/*
 * Runs the account settings screen: it shows the signed-in user's profile, verification level,
 * IDs, cache size and display options, and sends each row tap to another screen, a popup or a
 * local action. initView binds every view, and refreshUserInterface then fills them from
 * UserUtil's cached user. Each onResume reloads that user and paints the screen again, then
 * fetches the live nickname. A new avatar passes through a chain of steps: source popup, camera or
 * photo picker, crop, circular PNG, image upload, preview-URL lookup, then a head-image update.
 * Every nickname path writes mLiveNickname first and then draws it through applyLiveNickname, and
 * EventBus events redraw the proxy row.
 */
package com.obvitec.cpt.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.engagelab.privates.core.api.MTCorePrivatesApi
import com.hjq.bar.TitleBar
import com.hjq.base.BaseDialog
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.app.AppApplication
import com.obvitec.cpt.demo.activity.CameraActivity
import com.obvitec.cpt.demo.activity.ImageCropActivity
import com.obvitec.cpt.demo.dialog.MessageDialog
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity
import com.obvitec.cpt.entity.LiveUserNicknameEntity
import com.obvitec.cpt.entity.UserInfoEntity
import com.obvitec.cpt.event.HttpProxyEvent
import com.obvitec.cpt.http.cptapi.ImagePreviewUrlApi
import com.obvitec.cpt.http.cptapi.LiveNicknameDetailApi
import com.obvitec.cpt.http.cptapi.LogoutApi
import com.obvitec.cpt.http.cptapi.UploadHeadImgApi
import com.obvitec.cpt.http.cptapi.UploadImageApi
import com.obvitec.cpt.http.glide.GlideApp
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.other.AppConfig
import com.obvitec.cpt.ui.dialog.LogoutConfirmDialog
import com.obvitec.cpt.ui.fragment.HomeFragment
import com.obvitec.cpt.ui.live.LiveEditNicknameBottomPopup
import com.obvitec.cpt.ui.popup.AvatarSourceBottomPopup
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog
import com.obvitec.cpt.util.AvatarCircleCropHelper
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.UserUtil
import com.obvitec.cpt.wsmanager.WsHoldManagerHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.io.File
import java.util.ArrayList
import java.util.Timer

import okhttp3.Call
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * initView must run before initData and onResume, because both write to lateinit views and would
 * throw UninitializedPropertyAccessException if those views were not yet bound.
 */
class SettingsActivity : AppActivity() {
    private lateinit var mToolbar: TitleBar
    private lateinit var mUsername: TextView
    private lateinit var mAvatarLayout: View

    private lateinit var mUserHeadImg: ShapeImageView
    private lateinit var mUserid: TextView
    private lateinit var mNicknameLayout: LinearLayout
    /**
     * Unlike the other views this one is nullable. applyLiveNickname returns early while it is
     * null, so a nickname drawn before initView binds it is dropped from the screen, and only
     * mLiveNickname keeps the value.
     */
    private var mNicknameValue: TextView? = null
    private lateinit var mKycLayout: LinearLayout
    private lateinit var mKycState: TextView
    private lateinit var mUidLayout: LinearLayout
    private lateinit var mUidValue: TextView
    private lateinit var mLanguageLayout: LinearLayout
    private lateinit var mLanguageValue: TextView
    private lateinit var mWithdrawAccountLayout: LinearLayout
    private lateinit var mWithdrawAccountValue: TextView
    private lateinit var mClearCacheLayout: LinearLayout
    private lateinit var mClearCache: TextView
    private lateinit var mVersionManageLayout: LinearLayout
    private lateinit var mVersionManageValue: TextView
    private lateinit var mLogoutButton: ShapeTextView
    private lateinit var mCopyUidView: ImageView
    private lateinit var mVerifyLevelView: TextView
    private lateinit var mSafeManagementLayout: LinearLayout
    private lateinit var mSafeManagement: TextView
    private lateinit var mPushLayout: LinearLayout
    private lateinit var mPushValue: TextView
    private lateinit var mDebugLayout: LinearLayout
    private lateinit var mPushIdLayout: LinearLayout
    private lateinit var mPushIdValue: TextView
    private lateinit var mDisplayLayout: LinearLayout
    private lateinit var mDisplayValue: TextView
    private var mTimer: Timer? = null
    private lateinit var mVPNLayout: LinearLayout
    private lateinit var mVPNValue: TextView
    private lateinit var mHoldWSLayout: LinearLayout
    private lateinit var mHoldWSValue: TextView
    private lateinit var mGoogleIdLayout: LinearLayout
    private lateinit var mGoogleIdValue: TextView
    private lateinit var mFirebaseIdLayout: LinearLayout
    private lateinit var mFirebaseIdValue: TextView
    private lateinit var mSensorIdLayout: LinearLayout
    private lateinit var mSensorIdValue: TextView
    private lateinit var mAppsFlyerLayout: LinearLayout
    private lateinit var mAppsFlyerValue: TextView
    /**
     * Registered in initView and launched by pickAlbumForAvatar. Its result callback sends the
     * chosen image into the same crop path that camera captures use.
     */
    private lateinit var mPickMedia: ActivityResultLauncher<PickVisualMediaRequest>


    /**
     * 直播昵称展示名。
     */
    private var mLiveNickname: String = ""

    /**
     * Shows "--" for a null or empty value and the raw text otherwise. For example, "" shows "--"
     * and "Ann" shows "Ann". It does no trimming, so callers trim before they call it.
     */
    private fun applyLiveNickname(raw: String?) {
        val nicknameValue = mNicknameValue ?: return
        val value = when {
            TextUtils.isEmpty(raw) -> "--"
            else -> raw
        }
        nicknameValue.text = value
    }

    /**
     * The first lambda leads to the camera path and the second to the system photo picker. Both
     * end in cropPhotoFile.
     */
    private fun chooseAvatarSource() {
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(
                AvatarSourceBottomPopup(
                    this,
                    { takePhotoForAvatar() },
                    { pickAlbumForAvatar() }
                )
            )
            .show()
    }

    /**
     * Both avatar views (the frame and the image) reach the source popup through here.
     */
    private fun chooseImage() {
        chooseAvatarSource()
    }

    /**
     * Both the success path and the error path end in uploadAvatarCircle. A failed crop therefore
     * still uploads the uncropped photo rather than dropping the change.
     */
    private fun cropPhotoFile(photoFile: File?) {
        ImageCropActivity.start(this, photoFile, 1, 1, object : ImageCropActivity.OnCropListener {
            override fun onCrop(uri: Uri, fileName: String) {
                // uri2File can return null for a URI it cannot map to a file. In that case the
                // user sees image_select_error and nothing is uploaded.
                val cropFile = UriUtils.uri2File(uri)
                if (cropFile != null) {
                    uploadAvatarCircle(cropFile)
                } else {
                    toast(R.string.image_select_error)
                }
            }

            // photoFile is whatever the camera or picker handed in, so it may itself be null here.
            override fun onError(message: String) {
                // 裁剪失败时使用原始图片
                uploadAvatarCircle(photoFile)
            }
        })
    }

    /**
     * Third step of the avatar chain: it takes the storage key returned by uploadImg. An empty or
     * null key ends the chain silently, so the profile keeps its old avatar.
     */
    private fun requestImageUrl(objectName: String?) {
        if (TextUtils.isEmpty(objectName)) {
            return
        }
        val api = ImagePreviewUrlApi()
        api.setName(objectName)
        EasyHttp.get(this)
            .api(api)
            .request(object : HttpCallback<HttpData<ImagePreviewUrlApi.Bean>>(this) {
                    override fun onSucceed(data: HttpData<ImagePreviewUrlApi.Bean>) {
                        // Keeps only the part before the first "?". For example, "a.png?x=1"
                        // becomes "a.png". A URL without "?" splits into one element, so index 0
                        // always exists.
                        val imgUrl = data.data.url.split(Regex("\\?"))[0]
                        // Saves the object name taken from this response, not the key passed in.
                        // The profile change is sent at the same moment the new image is drawn
                        // locally.
                        uploadHeadImage(data.data.`object`)
                        if (mUserHeadImg != null) {
                            // Center-crop followed by circle-crop draws a round thumbnail, and the
                            // default avatar shows while the image loads.
                            GlideApp.with(mUserHeadImg)
                                .load(imgUrl)
                                .placeholder(R.mipmap.avatar_default)
                                .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                                .into(mUserHeadImg)
                        }
                    }
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.cpt_activity_settings
    }

    /**
     * The request can finish after the screen closes, so the callback checks isFinishing and
     * isDestroyed again before it touches any view.
     */
    private fun reloadLiveNickname() {
        if (!UserUtil.getInstance().isLoggedIn() || isFinishing || isDestroyed) {
            return
        }
        EasyHttp.get(this)
            .api(LiveNicknameDetailApi())
            .request(object : HttpCallback<HttpData<LiveUserNicknameEntity?>>(this) {
                override fun onSucceed(data: HttpData<LiveUserNicknameEntity?>?) {
                    if (isFinishing || isDestroyed) return
                    val raw = data?.data?.nickname
                    // trim with "<= ' '" strips leading and trailing spaces and control
                    // characters. For example, "  Ann\t" becomes "Ann", and null or empty becomes
                    // "".
                    mLiveNickname = if (TextUtils.isEmpty(raw)) "" else raw!!.trim { it <= ' ' }
                    applyLiveNickname(mLiveNickname)
                    // The cached user is updated only when the name is non-empty. A blank server
                    // value does not erase the cached name, although the screen still shows "--".
                    if (!TextUtils.isEmpty(mLiveNickname) && UserUtil.getInstance().userInfo != null) {
                        UserUtil.getInstance().userInfo.liveNickName = mLiveNickname
                    }
                }
            })
    }

    /**
     * Order of steps: end the analytics identity, clear the login state, commit-clear the
     * "face_account" preferences synchronously, open the home tab, then close this screen.
     */
    private fun logoutFrom() {
        SensorsDataAPI.sharedInstance().logout();
        // 清理登录状态值
        UserUtil.getInstance().logout()
        // 清除 face_account 存储
        SPUtils.getInstance("face_account").clear(true)

        // 跳转到首页
        MainActivity.start(context, HomeFragment::class.java)
        finish()
    }

    /**
     * Reached from the title bar's right button through onRightClick.
     */
    private fun openHelpCenter() {
        HelpCenterActivity.start(context)
    }

    /**
     * 打开系统相册（Photo Picker）。
     */
    private fun pickAlbumForAvatar() {
        mPickMedia.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.SingleMimeType("image/*"))
                .build()
        )
    }

    /**
     * Maps the stored mode to a label: -1 shows follow-system, 2 shows dark and 1 shows light. Any
     * other value leaves the previous text unchanged. It runs in initView and on every onResume,
     * so the label updates after returning from SelectDarkModeActivity.
     */
    private fun refreshDisplayValue() {
        if (mDisplayValue == null) {
            return
        }
        if (ConfigUtil.getCurrentNightMode() == -1) {
            mDisplayValue.text = getString(R.string.follow_system)
        } else if (ConfigUtil.getCurrentNightMode() == 2) {
            mDisplayValue.text = getString(R.string.dark_mode)
        } else if (ConfigUtil.getCurrentNightMode() == 1) {
            mDisplayValue.text = getString(R.string.light_mode)
        }
    }

    /**
     * Posts to the UI thread, so it can be called from any thread. The connection state is read
     * when the Runnable runs, not when this method is called.
     */
    private fun refreshHoldWS() {
        runOnUiThread(Runnable {
            mHoldWSValue.text =
                if (WsHoldManagerHelper.getInstance().isConnected) "已连接" else "已断开"
        })
    }

    /**
     * 本地缓存/内存里的直播展示名刷到界面（与 {@link #applyLiveNickname} 互补）。
     */
    private fun refreshLiveNicknameDisplay() {
        // Reads the liveNickName cached on the user and trims it the same way reloadLiveNickname
        // does. With no cached user it keeps the previous mLiveNickname, then redraws the row. The
        // nickname popup calls this after an edit.
        UserUtil.getInstance().userInfo?.takeIf { it != null }?.let {
            val raw = it.liveNickName
            mLiveNickname = if (TextUtils.isEmpty(raw)) "" else raw!!.trim { ch -> ch <= ' ' }
        }
        applyLiveNickname(mLiveNickname)
    }

    /**
     * 展示账号侧数据（UserUtil）；直播昵称与接口见 {@link #reloadLiveNickname()}。
     */
    private fun refreshUserInterface() {
        // Network callbacks can reach this method after the screen closes, so it returns before
        // any view is touched.
        if (isFinishing || isDestroyed) {
            return
        }
        val userInfo = UserUtil.getInstance().userInfo
        // When the user is signed out or no user is cached, the account rows keep their earlier
        // contents. Only the language and cache rows below are still updated.
        if (UserUtil.getInstance().isLoggedIn() && userInfo != null) {
            val rawDisplayName = userInfo.displayName
            val accountDisplay = if (TextUtils.isEmpty(rawDisplayName)) {
                "--"
            } else {
                rawDisplayName
            }
            mUsername.text = accountDisplay
            applyLiveNickname(mLiveNickname)

            // Value 2 chooses between three cases. If kycLevel equals "Lv03" (any case), the level
            // is LV03 and verified. Otherwise, if isVideoReview is set, videoReviewStatus 1, 2 and
            // 3 select verifying, verified and failed, and any other status selects not submitted.
            // Otherwise the level is LV02 and verified. Values 0, 1 and 3 show LV02 states with
            // level LV01. Any other value changes neither text. For example, value 2, not Lv03,
            // with video status 3 gives "LV03" plus verify_fail and level LV02.
            if (UserIntValue.getUserIntValue() == 2) {
                if ("Lv03".equals(userInfo.kycLevel, ignoreCase = true)) {
                    mKycState.text = "LV03 " + getString(R.string.verified)
                    mVerifyLevelView.text = getString(R.string.verification_level, "LV03")
                } else if (userInfo.isVideoReview) {
                    if (userInfo.videoReviewStatus == 1) {
                        // 视频审核中  videoReviewStatus:1
                        mKycState.text = "LV03 " + getString(R.string.verifying)
                        mVerifyLevelView.text = getString(R.string.verification_level, "LV02")
                    } else if (userInfo.videoReviewStatus == 2) {
                        // 视频审核通过  videoReviewStatus:2
                        mKycState.text = "LV03 " + getString(R.string.verified)
                        mVerifyLevelView.text = getString(R.string.verification_level, "LV03")
                    } else if (userInfo.videoReviewStatus == 3) {
                        // 视频审核未通过  videoReviewStatus:3
                        mKycState.text = "LV03 " + getString(R.string.verify_fail)
                        mVerifyLevelView.text = getString(R.string.verification_level, "LV02")
                    } else {
                        // 未认证 视频未审核
                        mKycState.text = "LV03 " + getString(R.string.verify_not_submitted)
                        mVerifyLevelView.text = getString(R.string.verification_level, "LV02")
                    }
                } else {
                    // 已认证
                    mKycState.text = "LV02 " + getString(R.string.verified)
                    mVerifyLevelView.text = getString(R.string.verification_level, "LV02")
                }
            } else if (UserIntValue.getUserIntValue() == 0) {
                // 未认证
                mKycState.text = "LV02 " + getString(R.string.verify_not_submitted)
                mVerifyLevelView.text = getString(R.string.verification_level, "LV01")
            } else if (UserIntValue.getUserIntValue() == 1) {
                // 等待认证
                mKycState.text = "LV02 " + getString(R.string.verifying)
                mVerifyLevelView.text = getString(R.string.verification_level, "LV01")
            } else if (UserIntValue.getUserIntValue() == 3) {
                // 认证失败
                mKycState.text = "LV02 " + getString(R.string.verify_fail)
                mVerifyLevelView.text = getString(R.string.verification_level, "LV01")
            }

            // The header shows "UID:" plus the id, while mUidValue holds only the bare id. The
            // copy button copies mUidValue.
            mUserid.text = "UID:" + userInfo.id
            mUidValue.text = userInfo.id.toString()
            mVersionManageValue.text = "V" + AppConfig.getVersionName()
            // The default avatar is used both while loading and on a failed load, so a bad
            // head-image URL still shows a round placeholder.
            GlideApp.with(mUserHeadImg)
                .load(userInfo.getShowHeadImg())
                .placeholder(R.mipmap.avatar_default)
                .error(R.mipmap.avatar_default)
                .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                .into(mUserHeadImg)
        }
        // Reads a resource string, so the label follows whichever locale resources are currently
        // active.
        mLanguageValue.text = getString(R.string.current_language)
        // Measures only cacheDir/glide, the same folder the clear-cache row empties, so the label
        // and the clearing agree.
        val cacheSize = File(cacheDir, "glide")
        mClearCache.text = FileUtils.getSize(cacheSize.absolutePath)
    }

    /**
     * Disabling the button blocks repeat taps. logoutFrom runs from onStart, so local sign-out and
     * finish happen as soon as the request begins, whatever the server answers. The request is
     * tied to ApplicationLifecycle rather than this activity because the activity finishes inside
     * onStart.
     */
    private fun requestLogoutFrom() {
        mLogoutButton.isEnabled = false
        EasyHttp.post(ApplicationLifecycle())
            .api(LogoutApi())
            .request(object : HttpCallback<Response?>(null) {
                override fun onStart(call: Call?) {
                    logoutFrom()
                }
            })
    }

    /**
     * Opens the popup with the current nickname as its starting text and moves it above the soft
     * keyboard. Its close callback rereads the cached user, so the row changes only if that cached
     * value changed.
     */
    private fun showEditNicknamePopup() {
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .moveUpToKeyboard(true)
            .asCustom(
                LiveEditNicknameBottomPopup(this, mLiveNickname) {
                    refreshLiveNicknameDisplay()
                }
            )
            .show()
    }

    /**
     * A capture goes on to cropping, a cancel does nothing, and an error shows the camera's
     * message as a toast.
     */
    private fun takePhotoForAvatar() {
        CameraActivity.start(this, object : CameraActivity.OnCameraListener {
            override fun onCapture(file: File?) {
                cropPhotoFile(file)
            }

            override fun onCancel() {}

            override fun onError(message: String?) {
                toast(message)
            }
        })
    }

    /**
     * Final step of the avatar chain. On success refreshUserInfo(null) reloads the cached user
     * with no listener, and the new image is already on screen from requestImageUrl.
     */
    private fun uploadHeadImage(objectName: String?) {
        val api = UploadHeadImgApi()
        api.setHeadImg(objectName)
        EasyHttp.post(this)
            .api(api)
            .request(object : HttpCallback<HttpData<Void?>>(this) {
                    override fun onSucceed(data: HttpData<Void?>) {
                        UserUtil.getInstance().refreshUserInfo(null)
                        toast(R.string.avatar_upload_success)
                    }
                })
    }

    /**
     * A null result from the circle conversion stops the chain with an unsupported-image toast.
     * Otherwise the PNG is uploaded.
     */
    private fun uploadAvatarCircle(file: File?) {
        val circleFile = AvatarCircleCropHelper.toCirclePng(file)
        if (circleFile == null) {
            toast(R.string.image_crop_error_not_support)
            return
        }
        uploadImg(circleFile)
    }

    /**
     * A null file returns silently. On success the returned key moves on to requestImageUrl.
     */
    private fun uploadImg(file: File?) {
        if (file == null) return
        val api = UploadImageApi()
        api.setObject(file)
        EasyHttp.post(this)
            .api(api)
            .request(object : HttpCallback<HttpData<UploadImageApi.Bean>>(this) {
                override fun onSucceed(data: HttpData<UploadImageApi.Bean>) {
                    requestImageUrl(data.data.key)
                }
            })
    }

    /**
     * Fills the screen from the cache first, then fetches the nickname from the server only for a
     * signed-in user.
     */
    override fun initData() {
        refreshUserInterface()
        if (UserUtil.getInstance().isLoggedIn()) {
            reloadLiveNickname()
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this);
        // takePersistableUriPermission throws for URIs that offer no persistable grant. The
        // exception is caught and logged so the picked image still goes on to cropping.
        mPickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                try {
                    context.contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION,
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // uri2File may return null here, which then reaches cropPhotoFile as a null file.
                cropPhotoFile(UriUtils.uri2File(uri))
            }
        }
        mToolbar = findViewById<TitleBar>(R.id.toolbar)
        mUsername = findViewById<TextView>(R.id.username)
        mAvatarLayout = findViewById<View>(R.id.fl_avatar)
        mUserHeadImg = findViewById<ShapeImageView>(R.id.header_img)
        mUserid = findViewById<TextView>(R.id.userid)
        mNicknameLayout = findViewById<LinearLayout>(R.id.nickname_layout)
        mNicknameValue = findViewById<TextView>(R.id.nickname_value)
        mKycLayout = findViewById<LinearLayout>(R.id.kyc_layout)
        mKycState = findViewById<TextView>(R.id.kyc_state)
        mUidLayout = findViewById<LinearLayout>(R.id.uid_layout)
        mUidValue = findViewById<TextView>(R.id.uid_value)
        mLanguageLayout = findViewById<LinearLayout>(R.id.language_layout)
        mLanguageValue = findViewById<TextView>(R.id.language_value)
        mWithdrawAccountLayout = findViewById<LinearLayout>(R.id.withdraw_account_layout)
        mWithdrawAccountValue = findViewById<TextView>(R.id.withdraw_account_value)
        mClearCacheLayout = findViewById<LinearLayout>(R.id.clear_cache_layout)
        mClearCache = findViewById<TextView>(R.id.clear_cache)
        mVersionManageLayout = findViewById<LinearLayout>(R.id.version_manage_layout)
        mVersionManageValue = findViewById<TextView>(R.id.version_manage_value)
        mLogoutButton = findViewById<ShapeTextView>(R.id.logout_button)
        mCopyUidView = findViewById<ImageView>(R.id.copy_uid)
        mVerifyLevelView = findViewById<TextView>(R.id.verify_level)
        mSafeManagementLayout = findViewById<LinearLayout>(R.id.safe_mamage_layout)
        mSafeManagement = findViewById<TextView>(R.id.safe_manage_value)
        mPushLayout = findViewById<LinearLayout>(R.id.push_setting_layout)
        mPushValue = findViewById<TextView>(R.id.push_setting)
        // The push row is shown only when the app config enables push settings.
        mPushLayout.visibility = if (AppConfig.isIsPushSettingEnable()) View.VISIBLE else View.GONE
        mDebugLayout = findViewById<LinearLayout>(R.id.debug_layout)
        // The debug, VPN, socket, ID and push-ID rows are set GONE here. Their values are still
        // filled in, and their layouts still receive click listeners below.
        mDebugLayout.visibility = View.GONE
        mVPNLayout = findViewById<LinearLayout>(R.id.vpn_layout)
        mVPNValue = findViewById<TextView>(R.id.vpn_value)
        mVPNLayout.visibility = View.GONE
        mHoldWSLayout = findViewById<LinearLayout>(R.id.holdws_layout)
        mHoldWSValue = findViewById<TextView>(R.id.holdws_value)
        mHoldWSLayout.visibility = View.GONE
        refreshHoldWS()
        mGoogleIdLayout = findViewById<LinearLayout>(R.id.googleid_layout)
        mGoogleIdValue = findViewById<TextView>(R.id.googleid_value)
        // SPUtils.getString returns "" when the key is missing, so an absent ID shows as blank.
        mGoogleIdValue.text = SPUtils.getInstance().getString("googleid")
        mGoogleIdLayout.visibility = View.GONE
        mFirebaseIdLayout = findViewById<LinearLayout>(R.id.firebaseid_layout)
        mFirebaseIdValue = findViewById<TextView>(R.id.firebaseid_value)
        mFirebaseIdValue.text = SPUtils.getInstance().getString("firebaseid")
        mFirebaseIdLayout.visibility = View.GONE
        mSensorIdLayout = findViewById<LinearLayout>(R.id.sensorid_layout)
        mSensorIdValue = findViewById<TextView>(R.id.sensorid_value)
        mSensorIdValue.text = SensorsDataAPI.sharedInstance().anonymousId
        mSensorIdLayout.visibility = View.GONE
        mAppsFlyerLayout = findViewById<LinearLayout>(R.id.appsflyer_layout)
        mAppsFlyerValue = findViewById<TextView>(R.id.appsflyer_value)
        mAppsFlyerValue.text = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        mAppsFlyerLayout.visibility = View.GONE

        val pushRegisterId = MTCorePrivatesApi.getRegistrationId(this)
        mPushIdLayout = findViewById<LinearLayout>(R.id.pushid_layout)
        mPushIdValue = findViewById<TextView>(R.id.pushid_value)
        mPushIdValue.text = pushRegisterId
        mPushIdLayout.visibility = View.GONE
        mDisplayLayout = findViewById<LinearLayout>(R.id.dark_mode_layout)
        mDisplayValue = findViewById<TextView>(R.id.dark_mode_value)
        refreshDisplayValue()

        // 刷新代理显示
        onHttpProxyEvent(null)

        // Every view here sends taps to onClick, which tells them apart by reference identity
        // (===).
        setOnClickListener(
            mHoldWSLayout,
            mSafeManagementLayout,
            mPushLayout,
            mDisplayLayout,
            mVPNLayout,
            mDebugLayout,
            mClearCacheLayout,
            mCopyUidView,
            mNicknameLayout,
            mKycLayout,
            mAvatarLayout,
            mUserHeadImg,
            mVersionManageLayout,
            mLogoutButton,
            mLanguageLayout,
            mLanguageLayout,
            mWithdrawAccountLayout,
            mPushIdLayout
        )
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The first matching branch wins. Every branch, including the fallback and the early
        // return for signed-out users, records the click with trackViewOnClick.
        if (v === mHoldWSLayout) {
            // Flips the keep-disconnect flag based on the current connection. The row label is not
            // redrawn here.
            if (WsHoldManagerHelper.getInstance().isConnected) {
                WsHoldManagerHelper.getInstance().setKeepDisconnect(true);
            } else {
                WsHoldManagerHelper.getInstance().setKeepDisconnect(false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v === mSafeManagementLayout) {
            SecurityManagementActivity.start(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v === mPushLayout) {
            PushSettingsActivity.start(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v === mDisplayLayout) {
            SelectDarkModeActivity.start(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v === mVPNLayout) {
            // Two choices carry the values 1 (on) and 2 (off). Each is marked selected from the
            // "use_http_proxy" preference, so exactly one starts checked.
            val items = ArrayList<CommonBottomSheetItemEntity<Any>>()
            items.add(
                CommonBottomSheetItemEntity(
                    "开启",
                    SPUtils.getInstance().getBoolean("use_http_proxy", false),
                    1
                )
            )
            items.add(
                CommonBottomSheetItemEntity(
                    "关闭",
                    SPUtils.getInstance().getBoolean("use_http_proxy", false) == false,
                    2
                )
            )

            CommonBottomSheetDialog.Builder(this)
                .setItems(items)
                .setOnListener(object : CommonBottomSheetDialog.OnListener {
                    override fun onSelected(
                        dialog: BaseDialog?,
                        position: Int,
                        item: CommonBottomSheetItemEntity<*>
                    ) {
                        // The current preference maps true to 1 and false to 2, and only a
                        // different choice acts. For example, with the preference false (2),
                        // choosing value 1 stores true, redraws the label and reconfigures the
                        // proxy.
                        var current = if (SPUtils.getInstance().getBoolean(
                                "use_http_proxy",
                                false
                            )
                        ) 1 else 2
                        // The cast holds because both items above were built with Int values.
                        val newValue = item.getValue() as Int
                        if (newValue != current) {
                            SPUtils.getInstance().put("use_http_proxy", newValue == 1, true)
                            onHttpProxyEvent(null)
                            AppApplication.getsInstance().configureHttpProxy()
                        }
                    }

                })
                .show()
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v === mDebugLayout) {
            // Shows the API host and socket URL with only a confirm button.
            MessageDialog.Builder(context)
                .setTitle("当前域名").setMessage(
                    "Api域名：${AppConfig.getHostUrl()}\n" +
                            "Ws域名：${AppConfig.getWsUrl()}"
                )
                .setCancel(null)
                .setConfirm("确定")
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        dialog!!.dismiss()
                    }
                })
                .create()
                .show()
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v === mKycLayout || v === mVerifyLevelView) {
            // The KYC row and the level label both open the registration-complete flow with no
            // extra argument.
            RegistCompleteActivity.start(context, null)
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v === mNicknameLayout) {
            // Nickname editing needs a signed-in account. Otherwise it opens login instead.
            if (!UserUtil.getInstance().isLoggedIn()) {
                // 未登录
                LoginActivity.start(this)
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return
            }
            showEditNicknamePopup()
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v === mCopyUidView) {
            // Copies the bare id from mUidValue, not the "UID:" header text.
            ClipboardUtils.copyText(mUidValue.text.toString())
            toast(R.string.copy_success)
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v === mLogoutButton) {
            // Logout starts only after the user confirms in the dialog.
            LogoutConfirmDialog.Builder(context)
                .setListener(object : LogoutConfirmDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        // 退出账号
                        requestLogoutFrom()
                    }
                })
                .show()
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v === mWithdrawAccountLayout) {
            PaymentManageActivity.start(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v === mLanguageLayout) {
            SelectLanguageActivity.start(context)
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v === mClearCacheLayout) {
            // deleteAllInDir empties the folder but keeps the folder itself. The size is read
            // again afterwards so the label shows what is left.
            val glideDir = File(cacheDir, "glide")
            FileUtils.deleteAllInDir(glideDir)
            mClearCache.text = FileUtils.getSize(glideDir.absolutePath)
            toast(R.string.option_success)
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v === mVersionManageLayout) {
            VersionActivity.start(context)
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v === mUserHeadImg || v === mAvatarLayout) {
            chooseImage()
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v === mPushIdLayout) {
            // An empty push ID copies "" instead of the view's text object.
            ClipboardUtils.copyText(
                if (TextUtils.isEmpty(mPushIdValue.text)) "" else mPushIdValue.text.toString()
            )
            toast(R.string.copy_success)
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * The title bar's right button opens the help center.
     */
    override fun onRightClick(view: View) {
        openHelpCenter()
    }

    /**
     * This unregister pairs with the register call in initView. Without it EventBus would keep a
     * reference to the closed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
    }

    /**
     * Events arrive on the main thread. The method is also called directly with null, and it
     * ignores the event and reads state instead. When the preference is on, a null httpProxy shows
     * the connecting label and a non-null one shows on. When the preference is off, it shows off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHttpProxyEvent(event: HttpProxyEvent?) {
        if (SPUtils.getInstance().getBoolean("use_http_proxy", false) == true) {
            if (AppApplication.getsInstance().httpProxy == null) {
                mVPNValue.text = "连接中"
            } else {
                mVPNValue.text = "开启"
            }
        } else {
            mVPNValue.text = "关闭"
        }
    }

    /**
     * The listener repaints and reloads the nickname whether or not the refresh succeeded. The
     * display label is refreshed at once, without waiting for the user data.
     */
    override fun onResume() {
        super.onResume()
        UserUtil.getInstance().refreshUserInfo(object : UserUtil.OnUserInfoRefreshedListener {
            override fun onResult(refreshed: Boolean, user: UserInfoEntity?) {
                refreshUserInterface()
                reloadLiveNickname()
            }
        })
        refreshDisplayValue()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SettingsActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
