package com.sp.shuftipro_sdk.listener

/** Told which country the user tapped in a country list: its shown name and ISO code. */
fun interface CountryNameListener {
    fun onCountrySelected(countryName: String?, iso: String?)
}
