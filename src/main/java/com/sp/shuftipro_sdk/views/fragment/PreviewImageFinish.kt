/*
 * Reveals the fragment's upload button once a picked image has been handled.
 */
package com.sp.shuftipro_sdk.views.fragment

class PreviewImageFinish(
    private val fragment: UploadFragment
) {
    fun execute() {
        fragment.showUploadButton()
    }
}
