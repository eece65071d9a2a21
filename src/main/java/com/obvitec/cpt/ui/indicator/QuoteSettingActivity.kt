/*
 * Screen for choosing whether green or red marks a rising price. initView sets the content from
 * the binding and makes the title bar's left button close the screen. initData wires the two
 * choice buttons and then draws the current state. Each click stores the flag through ConfigUtil
 * first and then redraws by reading it back through UpDownColorUtil, so the markers show the value
 * that was read back rather than the button that was pressed.
 */
package com.obvitec.cpt.ui.indicator

import android.content.Context
import android.content.Intent
import android.view.View
import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.databinding.CptActivityQuoteSettingBinding
import com.obvitec.cpt.util.ConfigUtil

class QuoteSettingActivity : AppActivity() {

    /**
     * Inflated on first access, which happens in initView when it is passed to setContentView.
     */
    private val binding by lazy {
        CptActivityQuoteSettingBinding.inflate(layoutInflater)
    }



    // The content view comes from the view binding in initView
    override fun getLayoutId(): Int {
        return 0
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, QuoteSettingActivity::class.java))
        }
    }

    override fun initView() {
        setContentView(binding.root)
        initSoftKeyboard()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(view: View?) {}
            override fun onLeftClick(titleBar: View) {
                finish()
            }

            override fun onRightClick(view: View?) {}
        })
    }

    override fun initData() {
        binding.btnGreenUp.setOnClickListener {
            // The choice is stored before the redraw, because initGreenColorRose reads the stored
            // value rather than this button.
            ConfigUtil.getInstance().setGreenRoseColor(true)
            initGreenColorRose()
        }

        binding.btnRedUp.setOnClickListener {
            ConfigUtil.getInstance().setGreenRoseColor(false)
            initGreenColorRose()
        }

        // Draws the stored choice before any click, so one marker is visible when the screen
        // opens.
        initGreenColorRose()
    }

    // Marks which up/down color scheme is currently chosen
    private fun initGreenColorRose(){
        // Exactly one of the two markers is visible: true shows the up marker, false shows the
        // down marker.
        if (UpDownColorUtil.isGreenColorRose(context)){
            binding.ivSelectedUp.visibility  = View.VISIBLE
            binding.ivSelectedDown.visibility  = View.GONE
        }else{
            binding.ivSelectedUp.visibility  = View.GONE
            binding.ivSelectedDown.visibility  = View.VISIBLE
        }
    }
}
