/*
 * Abstract base for the library's bottom sheets that only adds a debug log entry on view creation,
 * then returns the view the Material base class creates.
 */
package com.sp.shuftipro_sdk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sp.shuftipro_sdk.utilities.SPUtils

/**
 * Taken from the base class itself, so every subclass logs under this same tag.
 */
private val TAG = BaseBottomSheetDialogFragment::class.java.simpleName

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment{
    constructor(): super()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        SPUtils.printLog(TAG, "onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
