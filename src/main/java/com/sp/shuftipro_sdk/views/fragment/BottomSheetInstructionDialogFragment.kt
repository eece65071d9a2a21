/*
 * Shows an instruction bottom sheet whose visible sections are chosen from the main view model's
 * current service and from the fragment arguments. The view model is shared with the host
 * activity. The sheet sets its persistent flag to true while started and back to false on
 * dismissal. Hosts follow the sheet through two optional callbacks: onStartCallback runs on every
 * start, and onDismissCallback receives false for a cancel and true for any dismissal.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import com.sp.shuftipro_sdk.databinding.InstructionBottomSheetBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BottomSheetInstructionDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Service names that count as documents; they are used only to decide flag2 for the address
     * step.
     */
    private val documentTypes = arrayOf("id_card", "passport", "driving_license", "credit_or_debit_card")
    /**
     * Scoped to the activity, so the sheet reads and writes the same MainViewModel instance as its
     * host.
     */
    private val mainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }
    /**
     * Inflated lazily with no parent view and then kept for the fragment's lifetime.
     */
    private val binding by lazy { DataBindingUtil.inflate<InstructionBottomSheetBinding>(layoutInflater, R.layout.instruction_bottom_sheet, null, false) }

    companion object

    var onStartCallback:(()->Unit)? = null
    var onDismissCallback:((Boolean)->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // getBoolean returns false for a missing key, so the true default applies only when no
        // arguments bundle was set at all.
        val showingGuideLine = arguments?.getBoolean("GUIDE_LINE_TYPE") ?: true
        val isFirstTime = arguments?.getBoolean("IS_FIRST_TIME") ?: false


        binding.flag3 = showingGuideLine
        binding.viewModel = mainViewModel
        // Every flag except flag3 starts false. The when below turns on only the flags its service
        // needs, and an unknown or null service leaves them all off.
        binding.flag1 = false
        binding.flag2 = false
        binding.flag5 = false
        binding.flag6 = false
        binding.flag4 = false
        binding.colors = AppColors



        when (mainViewModel.currentServiceLiveData.value) {
            "document", "document_two" -> {
                binding.flag2 = true
                binding.flag5 = true
            }
            "face" -> {
                binding.flag6 = true
            }
            "address" -> {
                // After a passport step, lastServiceName is "passport" and flag2 becomes true;
                // after "face" it stays false.
                binding.flag2 = documentTypes.contains(mainViewModel.lastServiceName)
                binding.flag1 = true
            }
            "consent" -> {
                binding.flag4 = true
            }
        }
        binding.ivCross.setSafeOnClickListener(1000){
            dismiss()
        }

        // On a first showing, the sheet closes itself after five seconds. The wait runs only while
        // the sheet is resumed and starts over when it is resumed again, so the sheet is never
        // dismissed after its state was saved.
        lifecycleScope.launch {
            if (isFirstTime){
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    delay(5000)
                    dismiss()
                }
            }
        }
        return binding.root
    }



    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Android follows a cancel with a dismiss, so a cancelled sheet calls onDismissCallback
        // twice: false here, then true from onDismiss.
        onDismissCallback?.invoke(false)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on each return to the started state, so the flag is set again and
        // onStartCallback fires again each time.
        mainViewModel.persistentLiveData.value = true
        onStartCallback?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mainViewModel.persistentLiveData.value = false
        onDismissCallback?.invoke(true)
    }
}
