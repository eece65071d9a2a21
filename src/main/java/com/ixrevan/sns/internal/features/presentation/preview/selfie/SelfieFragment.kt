/*
 * Front-camera selfie screen built on CameraFragment's overrides. It fixes the lens, turns the
 * gallery off and reads its document from the arguments. It mirrors the view model's hint text and
 * forwards each photo, with the applicant repository, to the view model's upload. The companion
 * also holds static MediaPlayer callbacks that loop the instruction video and reset the player on
 * error.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.camera.CameraFragment
import java.io.File

/**
 * The selfie step: the front camera, with the step's instructions; the photo taken is uploaded
 * and the step ends. Argument: "document" (the selfie document).
 */
class SelfieFragment : CameraFragment() {

    /**
     * This getter is re-read on every access; without a "document" argument it falls back to a
     * SELFIE document.
     */
    override val document: Document
        get() = arguments?.getParcelableCompat(ARG_DOCUMENT, Document::class.java, null)
            ?: Document(DataTypeModel("SELFIE"), "SELFIE")

    override val viewModel: SelfieViewModel by viewModels { SelfieViewModelFactory(document, this, serviceLocator, arguments) }

    override val screen: Screen get() = Screen.SelfieScreen

    /**
     * Uses the document's type value, so the fallback gives SELFIE.
     */
    override val idDocSetType: String get() = document.type.value

    /**
     * Front lens, so the camera faces the user.
     */
    override val lensFacing: Int get() = CameraSelector.LENS_FACING_FRONT

    override val allowGallery: Boolean get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only SelfieViewState values change the hint; the hint text is shown, or the title when
        // the hint is null.
        viewModel.viewState.collectWithLifecycle(viewLifecycleOwner) { state ->
            (state as? SelfieViewModel.SelfieViewState)?.let { hintView?.text = it.hint ?: it.title }
        }
    }

    /**
     * The repository is read from the service locator when the photo arrives and is passed with
     * the call, so the view model holds no reference to it.
     */
    override fun onPhotoTaken(file: File) = viewModel.upload(serviceLocator.applicantRepository.value, file)

    companion object {
        const val ARG_DOCUMENT = "document"

        // Stores the document under ARG_DOCUMENT, the key the document getter reads.
        fun newInstance(document: Document): SelfieFragment = SelfieFragment().apply { arguments = bundleOf(ARG_DOCUMENT to document) }

        /** The instruction video ended: play it again from the start. */
        @JvmStatic
        fun onPlaybackCompleted(player: MediaPlayer) {
            // Seeking to 0 and starting again replays the video from its beginning after each
            // completion, so it loops.
            player.seekTo(0)
            player.start()
        }

        /** The instruction video failed: stop it; the error is handled. */
        @JvmStatic
        fun onPlaybackError(player: MediaPlayer, what: Int, extra: Int): Boolean {
            // reset returns the player to its idle state, so it must be set up again before it can
            // play.
            player.reset()
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true
        }
    }
}
