/*
 * Pairs a country name with the list of types selected for it.
 */
package com.sp.shuftipro_sdk.models

data class CountryType (val country: String , val selectedType : List<String>)
