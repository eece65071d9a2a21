/*
 * Handles push registration through a single push engine and reports the registration id to the
 * server. init makes a one-time setEnabled call on the engine. In the main process only, it also
 * subscribes to login events, requests a registration id, and sends the language alias and tags.
 * Ids from the engine callback or from onRegistrationIdReady go through dispatchToken.
 * dispatchToken stores the id in the engine, notifies listeners and reports the id while a user is
 * logged in. Volatile flags share the registration state across threads, and a login event clears
 * the last reported id and repeats the alias and report steps.
 */
package com.obvitec.cpt.push

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.ProcessUtils
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.event.LoginEvent
import com.obvitec.cpt.http.cptapi.RegistrationIdApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.push.impl.EngageLabPushEngine
import com.obvitec.cpt.util.AppLanguage
import com.obvitec.cpt.util.UserUtil
import io.sentry.android.core.SentryLogcatAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 推送注册与别名管理。
 */
object PushManager {
    private const val TAG = "PushManager"

    @JvmStatic
    val instance: PushManager = this
    /**
     * The only engine instance; dispatchToken casts it to EngageLabPushEngine so the id it
     * receives is stored where the token getter reads it.
     */
    private val engine: IPushEngine = EngageLabPushEngine()
    @JvmStatic
    val providerName: String get() = "engagelab"

    /**
     * Copy-on-write lets listeners be added or removed while dispatchToken is iterating over them.
     */
    private val tokenListeners = CopyOnWriteArrayList<OnTokenListener>()
    @Volatile
    private var application: Application? = null
    @Volatile
    private var engineStarted = false
    @Volatile
    private var registered = false
    /**
     * Set only after the engine request has been issued, not after it succeeds, so init does not
     * retry a failed request.
     */
    @Volatile
    private var reportedToken: String? = null
    @Volatile
    private var tokenReportPending = false

    /** 当前 registrationId，未初始化时为空。 */
    @JvmStatic
    val token: String
        get() = application?.let { engine.getRegistrationId(it) }.orEmpty()

    @JvmStatic
    fun init(application: Application) {
        // A call from a non-main process sets only engineStarted, so a later call in the main
        // process still gets past this check and registers.
        if (engineStarted && registered) {
            return
        }
        this.application = application
        val mainProcess = ProcessUtils.isMainProcess()
        Log.i(TAG, "init provider=$providerName, main=$mainProcess")
        if (!engineStarted) {
            engine.setEnabled(application, false)
            engineStarted = true
        }
        // Non-main processes stop here, without the event subscription, id request or alias setup.
        if (!mainProcess || registered) {
            return
        }
        // EventBus rejects registering the same subscriber twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        engine.requestToken(application, object : PushCallback {
            override fun onSuccess(token: String) {
                dispatchToken(token)
            }

            override fun onError(errCode: Int, msg: String) {
                SentryLogcatAdapter.e(TAG, "register fail, errCode=$errCode, msg=$msg")
            }
        })
        setLanguageAlias(application)
        registered = true
        // If the engine already has an id it is reported now; otherwise the pending flag makes
        // dispatchToken report it later.
        reportRegistrationIdIfNeeded()
    }

    @JvmStatic
    fun addTokenListener(listener: OnTokenListener?) {
        if (listener == null) {
            return
        }
        tokenListeners.add(listener)
        val current = token
        // A listener added after an id is known gets it at once, and it may get the same id again
        // from a later dispatch.
        if (current.isNotEmpty()) {
            listener.onToken(current)
        }
    }

    @JvmStatic
    fun removeTokenListener(listener: OnTokenListener?) {
        if (listener == null) {
            return
        }
        tokenListeners.remove(listener)
    }

    @JvmStatic
    fun onRegistrationIdReady(registrationId: String) {
        if (registrationId.isEmpty()) {
            return
        }
        Log.i(TAG, "onRegistrationIdReady rid=$registrationId")
        dispatchToken(registrationId)
    }

    /** 已登录时上报 registrationId；尚未拿到时等回调后再上报。 */
    @JvmStatic
    fun reportRegistrationIdIfNeeded() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            return
        }
        val rid = token
        if (rid.isEmpty()) {
            tokenReportPending = true
            return
        }
        reportRegistrationId(rid)
    }

    @JvmStatic
    fun setLanguageAlias(context: Context) {
        val alias = getPushAlias(context)
        val tags = buildTags(context)
        Log.i(TAG, "setLanguageAlias alias=$alias tags=$tags")
        engine.setAlias(context, alias, null)
        engine.setTags(context, tags, null)
        // Reads the alias back after setting it; onAliasOperatorResult only logs query and set
        // results and ignores every other operator type.
        engine.queryAlias(context)
    }

    @JvmStatic
    fun queryAlias(context: Context) {
        engine.queryAlias(context)
    }

    @JvmStatic
    fun parseLaunchIntent(intent: Intent?, out: PushLaunchData): Boolean {
        return engine.handleLaunchIntent(intent, out)
    }

    @JvmStatic
    fun clearBadge(context: Context) {
        engine.clearNotifications(context)
    }

    /** 别名操作结果，仅记录日志。 */
    @JvmStatic
    fun onAliasOperatorResult(operatorType: Int, errCode: Int, alias: String?) {
        val value = alias.orEmpty()
        val success = errCode == 0
        when (operatorType) {
            EngageLabPushEngine.GET_ALIAS_CODE -> {
                if (success) {
                    Log.i(TAG, "query alias success: $value")
                } else {
                    SentryLogcatAdapter.e(TAG, "query alias fail, errCode=$errCode")
                }
            }
            EngageLabPushEngine.SET_ALIAS_CODE -> {
                if (success) {
                    Log.d(TAG, "set alias success: $value")
                } else {
                    SentryLogcatAdapter.e(TAG, "set alias fail, errCode=$errCode, alias=$value")
                }
            }
        }
    }

    private fun dispatchToken(token: String) {
        if (token.isEmpty()) {
            return
        }
        (engine as? EngageLabPushEngine)?.setRegistrationId(token)
        tokenListeners.forEach { it.onToken(token) }
        // The pending flag is cleared even when the user has logged out since;
        // reportRegistrationId then rechecks login and sends nothing.
        if (tokenReportPending || UserUtil.getInstance().isLoggedIn()) {
            tokenReportPending = false
            reportRegistrationId(token)
        }
    }

    private fun reportRegistrationId(token: String) {
        // Example: "abc" succeeds, so reportedToken becomes "abc" and a second dispatch of "abc"
        // sends nothing; a failed request leaves reportedToken unchanged, so the next call
        // retries.
        if (!UserUtil.getInstance().isLoggedIn() || token == reportedToken) {
            return
        }
        // ApplicationLifecycle ties the request to the application rather than to any screen.
        EasyHttp.post(ApplicationLifecycle())
            .api(RegistrationIdApi().apply {
                setRegistrationId(token)
            })
            .request(object : HttpCallback<HttpData<Void?>?>(null) {
                override fun onSucceed(result: HttpData<Void?>?) {
                    reportedToken = token
                    Log.d(TAG, "report registrationId success")
                }

                override fun onFail(e: Exception) {
                    SentryLogcatAdapter.e(TAG, "report registrationId fail", e)
                }
            })
    }

    private fun getPushAlias(context: Context): String {
        return AppLanguage.pushAlias(context)
    }

    private fun buildTags(context: Context): Set<String> {
        // Insertion order keeps the language tag first. Example: alias "en" and country " US "
        // give lang#en, country#US, and a blank country adds no tag.
        val tags = LinkedHashSet<String>()
        val lang = getPushAlias(context)
        if (lang.isNotEmpty()) {
            tags.add("lang#$lang")
        }
        if (UserUtil.getInstance().isLoggedIn()) {
            val country = UserUtil.getInstance().getUserInfo()?.country?.trim().orEmpty()
            if (country.isNotEmpty()) {
                tags.add("country#$country")
            }
        }
        return tags
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        reportedToken = null
        application?.let { setLanguageAlias(it) }
        reportRegistrationIdIfNeeded()
    }

}
