/*
 * Converts the picked video's URI to Base64 through the upload view model. It stores the result as
 * the front or back value according to the view model's side, and any side other than FRONT_SIDE
 * counts as back.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.net.Uri

class PreviewVideoEncode(
    private val fragment: UploadFragment,
    private val uri: Uri
) {
    suspend fun execute() {
        val vm = fragment.uploadViewModel
        if (vm.side == "FRONT_SIDE") {
            vm.frontBase64 = vm.convertUriToBase64(fragment.requireContext(), uri)
        } else {
            vm.backBase64 = vm.convertUriToBase64(fragment.requireContext(), uri)
        }
    }
}
