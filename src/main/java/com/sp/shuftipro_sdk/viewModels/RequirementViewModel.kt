/*
 * Keeps four boolean flags that act as a single-choice group. toggleOption flips the chosen flag
 * and sets every other flag to false.
 */
package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RequirementViewModel : ViewModel() {
    val optionFirst = MutableLiveData(false)
    val optionSecond = MutableLiveData(false)
    val optionThird = MutableLiveData(false)
    val optionFourth = MutableLiveData(false)

    private val optionList =
        arrayListOf(optionFirst, optionSecond, optionThird, optionFourth)

    fun toggleOption(data: MutableLiveData<Boolean>) {
        // The list is built from indices, so a LiveData that is not in optionList gets index -1
        // and all four flags are cleared.
        val selected = optionList.filter {
            optionList.indexOf(it) != optionList.indexOf(data)
        }
        // If the value is null, the flag is left as it is, although every flag starts as false.
        data.value?.let {
            data.value = !it
        }
        selected.forEach {
            it.value = false
        }
    }
}
