package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** Sets up the chip-scan animation of the tips sheet: it loops for as long as the sheet shows. */
internal object ConcatHelper {
    fun prepare(view: LottieAnimationView) {
        view.repeatCount = LottieDrawable.INFINITE
        view.repeatMode = LottieDrawable.RESTART
        view.playAnimation()
    }
}
