/*
 * Abstract base fragment that logs view creation, view setup, view destruction and fragment
 * destruction, each tagged with the subclass's screen name, without changing the standard Fragment
 * lifecycle.
 */
package com.sp.shuftipro_sdk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG = BaseFragment::class.java.simpleName

abstract class BaseFragment : Fragment {
    constructor() : super()


    /**
     * Supplies the name used in every log line; a null return is printed as the text null.
     */
    abstract fun getScreenName(): String?

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        SPUtils.printLog(TAG, "${getScreenName()}: onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        SPUtils.printLog(TAG, "${getScreenName()}: onDestroyView")
        super.onDestroyView()
    }

    override fun onDestroy() {
        SPUtils.printLog(TAG, "${getScreenName()}: onDestroy")
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged after the super call here but before it in the destroy callbacks.
        SPUtils.printLog(TAG, "${getScreenName()}: onViewCreated")
    }
}
