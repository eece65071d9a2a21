/*
 * Switches the activity window to full screen while a camera screen's view exists, but only when
 * the CAMERA_FULL_SCREEN argument reads true. The argument is built with the camera full-screen
 * feature flag's value. On view creation, the window is laid out edge to edge and the system bars
 * are hidden, with transient reveal by swipe. The decor view is tagged with this instance's string
 * as the owner. On view destruction, bars and insets are restored only if the tag still holds that
 * string. This way an instance that did not set full screen, or was superseded by another, leaves
 * the window alone.
 */
package com.ixrevan.sns.internal.core.presentation.common

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.ixrevan.sns.R
import com.ixrevan.sns.internal.features.presentation.camera.CameraFragment
import com.ixrevan.sns.internal.features.presentation.camera.ContextInfo
import com.ixrevan.sns.internal.ff.FeatureFlags

internal class TransparentStatusBarComponent : LifecycleComponent {

    override val logPrefix: String = "TransparentStatusBar"

    private val fullScreenFlag: BooleanArgument

    /**
     * Used as a root component on a camera fragment.
     */
    constructor(fragment: CameraFragment) : super(fragment, null) {
        fullScreenFlag = BooleanArgument(
            "CAMERA_FULL_SCREEN",
            FeatureFlags.cameraFullScreen.isEnabled
        )
    }

    /**
     * Used as a child that joins the context's children and shares its fragment.
     */
    constructor(context: ContextInfo) : super(context.fragment, context) {
        fullScreenFlag = BooleanArgument(
            "CAMERA_FULL_SCREEN",
            FeatureFlags.cameraFullScreen.isEnabled
        )
    }

    override fun onCreateViewHook() {
        // The flag is read again in each hook rather than cached as a boolean.
        if (fullScreenFlag.readArgument(this)) {
            fragment.requireActivity().window.apply {
                // Passing false lets content draw behind the system bars.
                WindowCompat.setDecorFitsSystemWindows(this, false)

                val windowInsetsController =
                    WindowInsetsControllerCompat(this, fragment.requireView())

                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                windowInsetsController.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                )

                // Marks this component as the owner of the fullscreen mode
                decorView.setTag(R.id.sns_fullscreen_owner, this@TransparentStatusBarComponent.toString())
            }
        }
    }

    override fun onDestroyViewHook() {
        if (fullScreenFlag.readArgument(this)) {
            fragment.requireActivity().window.apply {
                // Restores only when this instance's string is still the stored owner.
                if (decorView.getTag(R.id.sns_fullscreen_owner) == this@TransparentStatusBarComponent.toString()) {
                    // The tag is cleared first, which releases ownership before the window is
                    // reset.
                    decorView.setTag(R.id.sns_fullscreen_owner, null)
                    WindowCompat.setDecorFitsSystemWindows(this, true)

                    WindowInsetsControllerCompat(this, fragment.requireView())
                        .show(WindowInsetsCompat.Type.systemBars())
                }
            }
        }
    }
}
