package com.obvitec.cpt.ui.home

import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.hjq.http.EasyHttp
import com.obvitec.cpt.databinding.CptHomeNewUserTaskBinding
import com.obvitec.cpt.demo.activity.BrowserActivity
import com.obvitec.cpt.entity.NewUserActivityEntity
import com.obvitec.cpt.http.cptapi.InviteCodeShowApi
import com.obvitec.cpt.http.cptapi.NewUserTasksApi
import com.obvitec.cpt.util.UserUtil
import kotlin.jvm.internal.Ref

/**
 * The new-user task bar on Home. For a logged-in user it loads the new-user activity and the
 * invite flag together; once both requests have ended it shows the first running activity (name,
 * reward earned of total, time left) or hides the bar. A load is tied to a token, so an older load
 * that ends late changes nothing.
 */
class NewUserTaskBarController(private val fragment: Fragment, private val bar: View) {

    private val binding = CptHomeNewUserTaskBinding.bind(bar)
    private var dialogToken = 0
    private var closedByUser = false
    private var countdown: CountDownTimer? = null
    private var current: NewUserActivityEntity? = null

    init {
        binding.ivNewUserClose.setOnClickListener {
            closedByUser = true
            hide()
        }
        binding.tvNewUserAction.setOnClickListener {
            val url = current?.jumpUrl
            if (!url.isNullOrBlank()) {
                BrowserActivity.start(fragment.requireContext(), url)
            }
        }
        bar.visibility = View.GONE
    }

    fun isShowing(): Boolean = bar.visibility == View.VISIBLE

    /** Reloads the bar; it stays hidden when logged out or closed by the user. */
    fun refresh() {
        if (!UserUtil.getInstance().isLoggedIn() || closedByUser) {
            dialogToken++
            hide()
            return
        }
        val token = ++dialogToken
        val userId = UserUtil.getInstance().getUserInfo()?.getUserId()
        val tasks = Ref.ObjectRef<List<NewUserActivityEntity>?>()
        val invite = Ref.ObjectRef<Boolean>().apply { element = false }
        val tasksDone = Ref.BooleanRef()
        val tasksFailed = Ref.BooleanRef()
        val inviteDone = Ref.BooleanRef()
        EasyHttp.get(fragment).api(NewUserTasksApi()).request(
            NewUserTaskBarControllerTasksCallback(tasks, this, tasksFailed, tasksDone, token, userId, inviteDone, invite)
        )
        EasyHttp.get(fragment).api(InviteCodeShowApi()).request(
            NewUserTaskBarControllerInviteCallback(invite, inviteDone, token, this, userId, tasksDone, tasksFailed, tasks)
        )
    }

    /** Stops the countdown; called when Home goes away. */
    fun stop() {
        countdown?.cancel()
        countdown = null
    }

    /** The activities in a tasks reply, or null when the reply is not a JSON array. */
    fun parseActivities(json: JsonElement?): List<NewUserActivityEntity>? {
        if (json == null || !json.isJsonArray) return null
        return Gson().fromJson(json, NewUserActivityListType().type)
    }

    private fun hide() {
        stop()
        current = null
        bar.visibility = View.GONE
    }

    private fun show(activity: NewUserActivityEntity, invited: Boolean) {
        current = activity
        val currency = activity.rewardCurrency.orEmpty()
        binding.tvNewUserTitle.text = activity.activityName.orEmpty()
        binding.tvNewUserEarned.text = formatAmount(activity.earnedRewardAmount, currency)
        binding.tvNewUserMax.text = formatAmount(activity.totalRewardAmount, currency)
        binding.tvNewUserDesc.text = activity.groups.orEmpty().mapNotNull { it.groupName }.joinToString(" / ")
        binding.tvNewUserChip.visibility = if (invited) View.VISIBLE else View.GONE
        bar.visibility = View.VISIBLE
        startCountdown(activity.activityEndTimeStamp)
    }

    private fun startCountdown(endMillis: Long?) {
        stop()
        val left = (endMillis ?: 0L) - System.currentTimeMillis()
        if (left <= 0) {
            binding.tvNewUserCountdown.text = ""
            return
        }
        countdown = object : CountDownTimer(left, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvNewUserCountdown.text = formatDuration(millisUntilFinished)
            }

            override fun onFinish() {
                hide()
            }
        }.start()
    }

    private fun formatAmount(amount: Double?, currency: String): String {
        val text = NUMBER.replace((amount ?: 0.0).toString()) { handleMatch(it) as CharSequence }
        return if (currency.isEmpty()) text else "$text $currency"
    }

    private fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        val days = seconds / 86400
        val clock = String.format("%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60)
        return if (days > 0) "${days}d $clock" else clock
    }

    companion object {
        private val NUMBER = Regex("\\d+\\.\\d+")

        /**
         * Called by both request callbacks when one ends; acts once both have ended for the newest
         * load: shows the first running activity (status 1), otherwise hides the bar.
         */
        @JvmStatic
        fun onLoadFinished(
            dialogToken: Int,
            controller: NewUserTaskBarController,
            userId: Int?,
            tasksDone: Ref.BooleanRef,
            tasksFailed: Ref.BooleanRef,
            inviteDone: Ref.BooleanRef,
            invite: Ref.ObjectRef<Boolean>,
            tasks: Ref.ObjectRef<List<NewUserActivityEntity>?>
        ) {
            if (!tasksDone.element || !inviteDone.element) return
            if (dialogToken != controller.dialogToken || controller.closedByUser) return
            if (userId != UserUtil.getInstance().getUserInfo()?.getUserId()) return
            val activity = tasks.element?.firstOrNull { it.activityStatus == 1 }
            if (tasksFailed.element || activity == null) {
                controller.hide()
            } else {
                controller.show(activity, invite.element == true)
            }
        }

        /** Drops trailing zeros of a matched decimal number: "12.50" gives "12.5", "3.00" gives "3". */
        @JvmStatic
        fun handleMatch(match: MatchResult): Any = match.value.trimEnd('0').trimEnd('.')
    }
}
