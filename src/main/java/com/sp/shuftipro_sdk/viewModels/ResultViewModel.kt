/*
 * Exposes asset URLs for the success, failed and pending icons and fetches the final verification
 * result for a reference. getFinalResult logs the request body under SPMOB71 and then has the
 * repository post the outcome into finalResult on Dispatchers.IO.
 */
package com.sp.shuftipro_sdk.viewModels

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class ResultViewModel : ViewModel() {

    @JvmField val successIcon = MutableLiveData("file:///android_asset/successful.svg")
    @JvmField val failedIcon = MutableLiveData("file:///android_asset/failed.svg")
    @JvmField val pendingIcon = MutableLiveData("file:///android_asset/thumb_pending.svg")
    private val repository: IShuftiRepositoryImp = DependencyProvider.provideRepository()
    val finalResult: MutableLiveData<Any> = MutableLiveData()

    fun getFinalResult(
        authToken: String,
        ref: String,
    ) {
        // The body carries only the reference, and authToken is passed to the repository on its
        // own.
        val post = JsonObject()
        post.addProperty("reference", ref)
        SocketIOManager.saveDetailedLog("SPMOB71", post.toString())
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchFinalResult(
                authToken,
                post,
                finalResult
            )
        }
    }

}
