/*
 * Shows the verification outcome held in the activity's MainViewModel. onCreateView binds the
 * lazily inflated layout to AppColors and both view models under the view lifecycle. onViewCreated
 * logs the screen, turns off the screen-active and loader flags, then observes resultLiveData for
 * the title and status text and reasonLiveData for the body. The button reads the current result
 * at click time and passes it with DataClass.reference to sendEvent.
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
import com.sp.shuftipro_sdk.databinding.FragmentResultBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.ResultViewModel

private val TAG = "ResultFragment"

/**
 * The last screen: the outcome of the verification (resultLiveData) with the decline reason, if
 * any. Its button reports the outcome to the caller's listener, which ends the SDK.
 */
class ResultFragment : BaseFragment() {

    /**
     * Taken from the activity, so it holds the result and reason set by earlier screens; a
     * fragment-scoped one would start with neither.
     */
    private val mainViewModel: MainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }
    private val resultViewModel: ResultViewModel by lazy { ViewModelProvider(this)[ResultViewModel::class.java] }
    private val binding: FragmentResultBinding by lazy {
        DataBindingUtil.inflate<FragmentResultBinding>(layoutInflater, R.layout.fragment_result, null, false)
    }

    override fun getScreenName(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.setColors(AppColors)
        binding.setMainViewModel(mainViewModel)
        binding.setResultViewModel(resultViewModel)
        // Lets bound LiveData expressions update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SocketIOManager.saveDetailedLog("SPMOB27", "Result Screen")
        mainViewModel.setScreenActive(false)
        mainViewModel.showLoader(false)
        // A null status becomes "", which show turns into "Verification pending".
        mainViewModel.resultLiveData.observe(viewLifecycleOwner) { status -> show(status.orEmpty()) }
        mainViewModel.reasonLiveData.observe(viewLifecycleOwner) { reason ->
            binding.textBody.text = reason.orEmpty()
            // Hidden for null or "", shown for any other text.
            binding.textBody.visibility = if (reason.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.buttonPrimary.setSafeOnClickListener(1000) {
            // A missing result, null or "", is reported as "request.pending", the same case that
            // show labels as pending.
            val status = mainViewModel.resultLiveData.value.orEmpty().ifEmpty { "request.pending" }
            mainViewModel.sendEvent(mapOf("event" to status, "reference" to DataClass.reference))
        }
    }

    private fun show(status: String) {
        // Only these three statuses get their own title; anything else, e.g. "request.pending",
        // gets the pending title while textStatus1 still shows the raw status.
        binding.textTitle1.text = when (status) {
            "verification.accepted" -> "Verification accepted"
            "verification.declined" -> "Verification declined"
            "verification.cancelled" -> "Verification cancelled"
            else -> "Verification pending"
        }
        binding.textStatus1.text = status
        binding.buttonPrimary.text = "Done"
    }
}
