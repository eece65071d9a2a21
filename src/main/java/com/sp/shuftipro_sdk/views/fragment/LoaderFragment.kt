/*
 * Binds the shared MainViewModel and the app colors to the loader layout. It then wires the retry
 * and cancel buttons to the host activity in onViewCreated, after the view exists. Retry hands the
 * view model's exceptionModel to the activity's checkResumeApiCalling. Cancel sends the activity's
 * exit map through sendEvent.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentLoaderBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.views.ShuftiProMainActivity

/**
 * This is the name getScreenName reports for this screen.
 */
private val TAG = "LoaderFragment"

/**
 * The screen under the loader (the navigation's start) and the retry screen after a failed call:
 * retry repeats the call that failed, cancel ends the verification as cancelled.
 */
class LoaderFragment : BaseFragment() {

    private val mainViewModel: MainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }
    /**
     * The binding is inflated once, with no parent, on first use. Each onCreateView on this
     * instance returns the same root.
     */
    private val binding: FragmentLoaderBinding by lazy {
        DataBindingUtil.inflate<FragmentLoaderBinding>(layoutInflater, R.layout.fragment_loader, null, false)
    }

    override fun getScreenName(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.setViewModel(mainViewModel)
        binding.setColors(AppColors)
        // The view lifecycle owner lets LiveData in the layout update the views and stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws unless the host is ShuftiProMainActivity.
        val activity = requireActivity() as ShuftiProMainActivity
        // A second tap within 1000 ms is ignored, so one retry cannot start the call twice.
        binding.retryButton.setSafeOnClickListener(1000) { activity.checkResumeApiCalling(mainViewModel.exceptionModel) }
        binding.cancelButton.setSafeOnClickListener(1000) { mainViewModel.sendEvent(activity.returnExitHashMap()) }
    }
}
