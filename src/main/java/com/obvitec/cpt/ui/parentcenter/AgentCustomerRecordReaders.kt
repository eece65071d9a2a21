/*
 * Every function here returns one property of an AgentCustomerRecord with no formatting, default
 * or null handling added, so a null field reaches the caller as null. The deposit flag is the one
 * read whose name differs from its source, passing hasStatusAtLeastFour straight through.
 */
package com.obvitec.cpt.ui.parentcenter

import com.obvitec.cpt.entity.AgentCustomerRecord

/*
 * 直客 / 下级代理列表行的读取函数：列表适配器只经由这里读取 [AgentCustomerRecord]。
 */

internal fun AgentCustomerRecord.readCustomerId(): Long = customerId

internal fun AgentCustomerRecord.readCustomerName(): String? = customerName

internal fun AgentCustomerRecord.readCountry(): String? = country

internal fun AgentCustomerRecord.readMobile(): String? = mobile

internal fun AgentCustomerRecord.readEmail(): String? = email

internal fun AgentCustomerRecord.readRegTime(): String? = regTime

internal fun AgentCustomerRecord.readModifyTime(): String? = modifyTime

/** Customers from status 4 on have deposited, so their deposit total is shown. */
internal fun AgentCustomerRecord.readDepositVisible(): Boolean = hasStatusAtLeastFour

internal fun AgentCustomerRecord.readTotalDeposit(): String? = totalDeposit

internal fun AgentCustomerRecord.readCurrency(): String? = currency

internal fun AgentCustomerRecord.readKycStatusStr(): String? = kycStatusStr

/**
 * The raw Int code, next to readKycStatusStr, which gives the ready-made text for the same status.
 */
internal fun AgentCustomerRecord.readKycStatus(): Int = kycStatus
