/*
 * Wraps the price-alert HTTP endpoints in callback-style calls: create, list by symbol, load all
 * groups, toggle status and delete. Each call hands EasyHttp the host activity, fills an API
 * object, and reduces the HttpData reply to onSuccess or onFail(message). A reply counts as
 * success only when it is non-null and isCodeOk; otherwise the server message (possibly null) goes
 * to onFail. Trade-context values from PriceAlertTradeContext.INSTANCE are read at request time,
 * accountId into setEnv and accountType into setPlatform. Batch deletion chains single deletes so
 * that only one request is in flight at a time.
 */
package com.obvitec.cpt.ui.pushset

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.entity.PriceAlertDto
import com.obvitec.cpt.entity.PriceAlertEntity
import com.obvitec.cpt.entity.PriceAlertFrequency
import com.obvitec.cpt.entity.PriceAlertGroupDto
import com.obvitec.cpt.entity.PriceAlertPriceSide
import com.obvitec.cpt.entity.PriceAlertSymbolGroup
import com.obvitec.cpt.entity.PriceAlertType
import com.obvitec.cpt.http.cptapi.PriceAlertAllApi
import com.obvitec.cpt.http.cptapi.PriceAlertCreateApi
import com.obvitec.cpt.http.cptapi.PriceAlertDeleteApi
import com.obvitec.cpt.http.cptapi.PriceAlertListApi
import com.obvitec.cpt.http.cptapi.PriceAlertStatusApi
import com.obvitec.cpt.http.model.HttpData
import okhttp3.Call

object PriceAlertRepository {

    /** Deletes the ids one after another, taking each from the front of the list. */
    fun deleteRemaining(
        ids: MutableList<Long>,
        onFinished: () -> Unit,
        host: AppActivity,
        onFail: (String?) -> Unit,
    ) {
        // This takes the id off the caller's list, so after a failure the list holds exactly the
        // ids never attempted. For example, with [3, 7], 3 is sent first, and only after it
        // succeeds is 7 sent; if 3 fails, onFail fires and 7 stays in the list.
        val id = ids.removeFirstOrNull()
        if (id == null) {
            onFinished()
            return
        }
        // The recursion happens inside the success callback, so a failure ends the chain and
        // onFinished is never called.
        deleteAlert(
            host = host,
            alertId = id,
            onSuccess = {
                deleteRemaining(ids, onFinished, host, onFail)
            },
            onFail = onFail,
        )
    }

    fun createAlert(
        host: AppActivity,
        symbol: String,
        priceSide: PriceAlertPriceSide,
        alertType: PriceAlertType,
        frequency: PriceAlertFrequency,
        inputValue: String,
        groupName: String,
        onSuccess: () -> Unit,
        onFail: (String?) -> Unit,
    ) {
        EasyHttp.post(host).api(
            PriceAlertCreateApi().apply {
                this.setSymbol(symbol)
                setEnv(PriceAlertTradeContext.INSTANCE.accountId)
                setPlatform(PriceAlertTradeContext.INSTANCE.accountType)
                this.setPriceSide(PriceAlertApiMapper.toApiPriceSide(priceSide))
                this.setAlertType(PriceAlertApiMapper.toApiType(alertType))
                this.setFrequency(PriceAlertApiMapper.toApiFrequency(frequency))
                this.setInputValue(inputValue)
                this.setGroupName(groupName)
            },
        ).request(object : HttpCallback<HttpData<Any?>>(host) {
            override fun onSucceed(data: HttpData<Any?>?) {
                // A transport success with a non-OK code is still reported through onFail, using
                // the server's message.
                if (data != null && data.isCodeOk) {
                    onSuccess()
                } else {
                    onFail(data?.message)
                }
            }

            override fun onFail(e: Exception?) {
                // The base handler runs first so the host's default failure handling still
                // happens; after that the caller's onFail gets the exception message.
                super.onFail(e)
                onFail(e?.message)
            }
        })
    }

    fun deleteAlert(
        host: AppActivity,
        alertId: Long,
        onSuccess: () -> Unit,
        onFail: (String?) -> Unit,
    ) {
        EasyHttp.delete(host).api(PriceAlertDeleteApi(alertId)).request(object : HttpCallback<HttpData<Any?>>(host) {
            override fun onSucceed(data: HttpData<Any?>?) {
                if (data != null && data.isCodeOk) {
                    onSuccess()
                } else {
                    onFail(data?.message)
                }
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                onFail(e?.message)
            }
        })
    }

    fun deleteAlerts(
        host: AppActivity,
        ids: Collection<Long>,
        onSuccess: () -> Unit,
        onFail: (String?) -> Unit,
    ) {
        // Copying means the caller's collection is never drained by deleteRemaining.
        val remaining = ids.toMutableList()
        // An empty input completes immediately without sending any request.
        if (remaining.isEmpty()) {
            onSuccess()
            return
        }
        deleteRemaining(remaining, onSuccess, host, onFail)
    }

    fun loadAll(
        host: AppActivity,
        onSuccess: (List<PriceAlertSymbolGroup>) -> Unit,
        onFail: (String?) -> Unit,
    ) {
        EasyHttp.get(host).api(
            PriceAlertAllApi().apply {
                setPlatform(PriceAlertTradeContext.INSTANCE.accountType)
                setEnv(PriceAlertTradeContext.INSTANCE.accountId)
            },
        ).request(object : HttpCallback<HttpData<MutableList<PriceAlertGroupDto?>?>>(host) {
            override fun onSucceed(data: HttpData<MutableList<PriceAlertGroupDto?>?>?) {
                if (data != null && data.isCodeOk) {
                    // data.data may be null, so the mapper receives the nullable list as is.
                    onSuccess(PriceAlertDtoMapper.mapGroups(data.data))
                } else {
                    onFail(data?.message)
                }
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                onFail(e?.message)
            }
        })
    }

    fun loadListBySymbol(
        host: AppActivity,
        symbol: String,
        symbolName: String,
        onSuccess: (List<PriceAlertEntity>) -> Unit,
        onFail: (String?) -> Unit,
    ) {
        EasyHttp.get(host).api(
            PriceAlertListApi().apply {
                setPlatform(PriceAlertTradeContext.INSTANCE.accountType)
                setEnv(PriceAlertTradeContext.INSTANCE.accountId)
                this.setSymbol(symbol)
            },
        ).request(object : HttpCallback<HttpData<MutableList<PriceAlertDto?>?>>(host) {
            // The empty onStart and onEnd, and an onFail that does not call super, bypass the base
            // callback's start, end and failure handling for this request only.
            override fun onStart(call: Call?) {}

            override fun onSucceed(data: HttpData<MutableList<PriceAlertDto?>?>?) {
                if (data != null && data.isCodeOk) {
                    // The mapper gets symbol and symbolName from the caller because they are
                    // passed to it alongside the returned alert list.
                    onSuccess(PriceAlertDtoMapper.mapAlerts(data.data, symbol, symbolName))
                } else {
                    onFail(data?.message)
                }
            }

            override fun onFail(e: Exception?) {
                onFail(e?.message)
            }

            override fun onEnd(call: Call?) {}
        })
    }

    fun updateStatus(
        host: AppActivity,
        alertId: Long,
        enabled: Boolean,
        onSuccess: () -> Unit,
        onFail: (String?) -> Unit,
    ) {
        // This sends a PUT carrying only the alert id and the new enabled flag, and it does not
        // set env or platform.
        EasyHttp.put(host).api(PriceAlertStatusApi(alertId).apply { this.setEnabled(enabled) })
            .request(object : HttpCallback<HttpData<Any?>>(host) {
                override fun onSucceed(data: HttpData<Any?>?) {
                    if (data != null && data.isCodeOk) {
                        onSuccess()
                    } else {
                        onFail(data?.message)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    onFail(e?.message)
                }
            })
    }
}
