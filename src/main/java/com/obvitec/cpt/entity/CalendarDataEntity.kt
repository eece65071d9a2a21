/*
 * Holds one calendar event record as an immutable value in which every property is nullable, so
 * any field may be absent.
 */
package com.obvitec.cpt.entity

/**
 * As a data class, equality, hashCode and copy cover all 24 properties; isDeleted is an Int, while
 * isDayLongEvent and isPlottable are Booleans.
 */
data class CalendarDataEntity(
    val actual: String?,
    val createTime: String?,
    val currency: String?,
    val description: String?,
    val eventId: Int?,
    val eventTime: String?,
    val eventTitle: String?,
    val eventType: String?,
    val forecast: String?,
    val id: String?,
    val importance: String?,
    val isDayLongEvent: Boolean?,
    val isDeleted: Int?,
    val isPlottable: Boolean?,
    val lang: String?,
    val lastUpdate: String?,
    val previous: String?,
    val reference: String?,
    val regionCode: String?,
    val revised: String?,
    val tradingEconomicForecast: Int?,
    val unit: String?,
    val updateTime: String?,
    val eventTimeStamp: Long?
)
