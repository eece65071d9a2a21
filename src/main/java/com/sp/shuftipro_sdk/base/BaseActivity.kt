package com.sp.shuftipro_sdk.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG = BaseActivity::class.java.simpleName

/**
 * Base for the SDK's activities that logs their creation and destruction under the class name.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SPUtils.printLog(TAG, "${javaClass.simpleName}: onCreate")
    }

    override fun onDestroy() {
        SPUtils.printLog(TAG, "${javaClass.simpleName}: onDestroy")
        super.onDestroy()
    }
}
