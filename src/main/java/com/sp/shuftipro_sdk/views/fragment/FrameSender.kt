/*
 * Chooses which stored bitmap the auto-capture fragment sends over its socket, either right away
 * or after posting to the view's queue.
 */
package com.sp.shuftipro_sdk.views.fragment

internal fun sendFrame(fragment: AutoCaptureFragment) {

    // While the hold-still message shows, only a pending front bitmap is sent. Otherwise
    // capturedBitmap must be non-null.
    if(fragment.binding.holdStillMessage==true){
        if(fragment.pendingFrontBitmap !=null){
            fragment.sendFrameToNsSocket(fragment.pendingFrontBitmap!!)
        }
    }else{
        fragment.sendFrameToNsSocket(fragment.capturedBitmap!!)
    }
}


internal fun sendFrameOnDemand( isFront:Boolean, fragment: AutoCaptureFragment) {
       if (isFront){
           fragment.sendFrameToNsSocket(fragment.capturedBitmap!!)
       }else{
           // Back-side sends are posted to the root view, so sendFrame runs on the main thread
           // after pending UI work.
           fragment.binding.root.post {
               sendFrame(fragment = fragment)
           }
       }

}
