/*
 * Shows the activity hall: a title bar whose left button closes the page and whose right button
 * opens the help center, plus a container that holds one ActivityCenterFragment.
 */
package com.obvitec.cpt.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.ui.fragment.ActivityCenterFragment

/**
 * 活动大厅页：标题栏 + 容器，内容由 [com.obvitec.cpt.ui.fragment.ActivityCenterFragment] 负责。
 */
class ActivityCenterActivity : AppActivity() {

    private lateinit var titleBar: TitleBar

    override fun getLayoutId(): Int = R.layout.cpt_activity_activity_center

    override fun initView() {
        titleBar = findViewById(R.id.title_bar_activity_center)
        titleBar.setOnTitleBarListener(
            object : OnTitleBarListener {
                override fun onTitleClick(view: View) {}

                override fun onLeftClick(view: View) {
                    finish()
                }

                override fun onRightClick(view: View) {
                    HelpCenterActivity.start(context)
                }
            },
        )
        // After recreation the fragment manager restores the fragment already in the container, so
        // a new one is added only when none is found; otherwise two would stack.
        if (supportFragmentManager.findFragmentById(R.id.fl_activity_center_container) == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fl_activity_center_container, ActivityCenterFragment.newInstance(), null)
                .commit()
        }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ActivityCenterActivity::class.java)
            // Starting an activity from an application or service context requires
            // FLAG_ACTIVITY_NEW_TASK, so it is added only for non-Activity callers.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
