/*
 * Asks the server whether the growth plan may be shown and reports the inverted answer as a hidden
 * flag through a callback. The request is bound to the given lifecycle owner.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import androidx.lifecycle.LifecycleOwner
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.http.cptapi.GrowthPlanShowEnableApi
import com.obvitec.cpt.http.model.HttpData

object GrowthPlanGate {

    fun fetchGrowthPlanHidden(owner: LifecycleOwner, onHidden: (Boolean) -> Unit) {
        EasyHttp.get(owner)
            .api(GrowthPlanShowEnableApi())
            .request(object : HttpCallback<HttpData<Boolean>>(null) {
                override fun onSucceed(data: HttpData<Boolean>?) {
                    // A missing body or value counts as not enabled, so the plan is hidden. A
                    // failed request hides it too.
                    onHidden(!(data?.data ?: false))
                }

                override fun onFail(e: Exception) {
                    onHidden(true)
                }
            })
    }
}
