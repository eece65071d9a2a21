package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.models.eddModel.EddResponse
import kotlinx.coroutines.launch

/** Loads the questionnaire of the verification for the questionnaire screen. */
class EddViewModel : ViewModel() {
    private val repository = DependencyProvider.provideRepository()
    val eddDataLiveData = MutableLiveData<EddResponse>()

    /** False while loading, true once the questionnaire is in. */
    val loadingLiveData = MutableLiveData(false)

    fun fetchEddData(request: JsonObject) {
        loadingLiveData.value = false
        viewModelScope.launch {
            repository.getQuestionnaire(request, null)?.let { eddDataLiveData.value = it }
            loadingLiveData.value = true
        }
    }
}
