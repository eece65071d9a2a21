/*
 * Bottom popup that lets the user change their live chat nickname and saves it through two chained
 * requests. The save button is enabled only while the trimmed input differs from the trimmed
 * starting nickname and is 2 to 26 characters long, and the click handler checks the same rules
 * again. A save first posts the new nickname. On success it reads the nickname back from the
 * server, stores a non-empty result on the cached user info, runs onSaved and dismisses. The
 * button stays disabled while a request is pending and is re-enabled by either request's failure.
 */
package com.obvitec.cpt.ui.live

import android.text.Editable
import android.text.TextWatcher
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.entity.LiveUserNicknameEntity
import com.obvitec.cpt.http.cptapi.LiveNicknameDetailApi
import com.obvitec.cpt.http.cptapi.LiveUpdateNicknameApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.util.UserUtil
import com.obvitec.cpt.widget.PasswordClearEditText
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 直播聊天昵称编辑
 */
class LiveEditNicknameBottomPopup(
    private val activity: AppActivity,
    private val initialNickname: String,
    private val onSaved: Runnable,
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.cpt_popup_live_edit_nickname

    override fun onCreate() {
        val edit = findViewById<PasswordClearEditText>(R.id.et_nickname)
        val btnSave = findViewById<ShapeTextView>(R.id.btn_save)

        edit.setText(initialNickname)
        edit.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Re-evaluated on every edit; the helper trims, so adding only spaces around the
                // starting name leaves the button disabled.
                updateSaveButtonState(btnSave, edit.text?.toString().orEmpty())
            }
        })
        // Sets the state before any edit; with the unchanged starting name this disables the
        // button.
        updateSaveButtonState(btnSave, initialNickname)

        btnSave.setOnClickListener { view ->
            val nickname = edit.text?.toString()?.trim().orEmpty()
            if (!isNicknameLengthValid(nickname)) {
                Toaster.show(R.string.live_edit_nickname_invalid_length)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            // An unchanged name closes the popup without sending any request.
            if (nickname == initialNickname.trim()) {
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            submitNickname(nickname, btnSave)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Posted to the view's queue so focus is requested after onCreate has returned.
        edit.post { edit.requestFocus() }
    }

    fun submitNickname(nickname: String, btnSave: ShapeTextView) {
        // Disabled first so further taps cannot send a second update while this one is pending;
        // only the failure callbacks re-enable it, and the success path ends in dismiss.
        btnSave.isEnabled = false
        EasyHttp.post(activity)
            .api(LiveUpdateNicknameApi().apply { this.setNickname(nickname) })
            .request(object : HttpCallback<HttpData<Any>>(activity) {
                override fun onSucceed(result: HttpData<Any>?) {
                    fetchCurrentNickname(btnSave)
                }

                override fun onFail(e: Exception?) {
                    btnSave.isEnabled = true
                }
            })
    }

    fun fetchCurrentNickname(btnSave: ShapeTextView) {
        EasyHttp.get(activity)
            .api(LiveNicknameDetailApi())
            .request(object : HttpCallback<HttpData<LiveUserNicknameEntity>>(activity) {
                override fun onSucceed(result: HttpData<LiveUserNicknameEntity>?) {
                    // A null or blank reply leaves the cached nickname as it was, but the popup
                    // still runs onSaved, shows success and closes.
                    val nicknameValue = result?.getData()?.nickname?.trim().orEmpty()
                    if (nicknameValue.isNotEmpty()) {
                        UserUtil.getInstance().getUserInfo()?.liveNickName = nicknameValue
                    }
                    onSaved.run()
                    Toaster.show(R.string.option_success)
                    dismiss()
                }

                // If this read fails after the update succeeded, only the button comes back;
                // onSaved is not run and the popup stays open.
                override fun onFail(e: Exception?) {
                    btnSave.isEnabled = true
                }
            })
    }

    fun updateSaveButtonState(btnSave: ShapeTextView, nickname: String) {
        val trimmed = nickname.trim()
        btnSave.isEnabled =
            trimmed != initialNickname.trim() && isNicknameLengthValid(trimmed)
    }

    /**
     * Counts the UTF-16 chars of the string as given, so callers pass it trimmed; for example "a"
     * (1) fails, a 26-char name passes and a 27-char name fails.
     */
    fun isNicknameLengthValid(nickname: String): Boolean {
        val length = nickname.length
        return length in MIN_NICKNAME_LENGTH..MAX_NICKNAME_LENGTH
    }

    companion object {
        const val MIN_NICKNAME_LENGTH = 2
        const val MAX_NICKNAME_LENGTH = 26
    }
}
