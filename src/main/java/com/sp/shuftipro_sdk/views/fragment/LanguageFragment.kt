/*
 * Shows the verification's language codes by display name in a list. Each text change filters the
 * codes and rebuilds the list. A tap calls onLanguageSelected and then dismisses the sheet. Every
 * dismissal, whether from a tap or the close icon, runs onDismiss and so calls onClose. A
 * selection therefore fires onLanguageSelected first and onClose after it.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sp.shuftipro_sdk.adapters.SimpleDropDownAdapter
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import com.sp.shuftipro_sdk.databinding.SpLanguageBottomSheetBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import java.util.Locale

/**
 * Sheet listing the languages the verification can be shown in, searchable by name or code.
 * A tap reports the language code through onLanguageSelected; closing reports onClose.
 */
class LanguageFragment : BaseBottomSheetDialogFragment() {
    /**
     * Both callbacks are set by the caller; while one is null, its event does nothing.
     */
    var onClose: (() -> Unit)? = null
    var onLanguageSelected: ((String) -> Unit)? = null

    private val mainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }
    private lateinit var binding: SpLanguageBottomSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SpLanguageBottomSheetBinding.inflate(inflater, container, false)
        binding.setColors(AppColors)
        // The title comes from the phrase list loaded in the shared MainViewModel.
        binding.titleView.text = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "3373")
        // Missing data or a missing languages list gives an empty sheet.
        val codes = mainViewModel.verificationResponse.data?.languages.orEmpty()
        binding.languageList.layoutManager = LinearLayoutManager(requireContext())
        show(codes)
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString()?.trim().orEmpty()
                // The query is matched against the code and the display name, ignoring case. An
                // empty query shows every code, and "fra" matches "fr" through "Français (FR)".
                show(codes.filter { query.isEmpty() || it.contains(query, true) || displayName(it).contains(query, true) })
            }
        })
        binding.iconView.setOnClickListener { dismiss() }
        return binding.root
    }

    private fun show(codes: List<String>) {
        // A new adapter is built for each filtered list, and the position indexes that same list,
        // so a tap reports the right code after filtering.
        binding.languageList.adapter = SimpleDropDownAdapter(requireActivity(), codes.map { displayName(it) }) { _, position ->
            onLanguageSelected?.invoke(codes[position])
            dismiss()
        }
    }

    /** "fr" becomes "Français (FR)". */
    private fun displayName(code: String): String {
        val locale = Locale.forLanguageTag(code)
        // The language is named in its own locale, and the code is uppercased with Locale.ROOT so
        // the result does not depend on the device language.
        return locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) } + " (" + code.uppercase(Locale.ROOT) + ")"
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after every dismissal, including one caused by a selection.
        onClose?.invoke()
    }

    override fun getTheme(): Int = com.sp.shuftipro_sdk.R.style.BottomSheetDialogTheme
}
