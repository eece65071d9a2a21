/*
 * Preview screen for one image. The state builder emits a single SimplePreviewState from the
 * resolved strings and the view model's document interactor, and the fragment renders it into
 * views built in code. The fragment creates a DocumentInteractor lazily from the image argument's
 * file and hands the same instance to the view model factory. The rotate button, the render and
 * the accept result all read rotation from an interactor. Accept and retake each call setResult
 * with a bundle under "result_data", and view references are dropped when the view is destroyed.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.core.presentation.base.ScreenViewState
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.features.domain.documents.DocumentInteractor
import com.ixrevan.sns.internal.features.domain.documents.PreviewAccepted
import com.ixrevan.sns.internal.features.domain.documents.PreviewImage
import com.ixrevan.sns.internal.features.domain.documents.PreviewRetake
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/** The preview's texts and image: the file, its rotation, and the button labels. */
class SimplePreviewState(
    val file: File?,
    val rotation: Int,
    val title: CharSequence?,
    val acceptText: CharSequence?,
    val retakeText: CharSequence?,
) : SimplePreviewBaseViewModel()

/** Builds the preview's state from the strings and the previewed document. */
class SimplePreviewViewStateBuilder(
    private val state: ScreenViewState,
    private val viewModel: SimplePreviewViewModel,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Strings may be null; then the title is null and the buttons fall back to "OK" and
        // "Retake".
        val strings = state.strings
        // Emits once; the file and rotation are read from the interactor when the flow is
        // collected, not when the builder is made.
        collector.emit(
            SimplePreviewState(
                viewModel.documentInteractor.file,
                viewModel.documentInteractor.rotation,
                strings?.resolve("sns_preview_photo_title"),
                strings?.resolve("sns_preview_photo_action_accept") ?: "OK",
                strings?.resolve("sns_preview_photo_action_retake") ?: "Retake",
            )
        )
    }
}

/**
 * Shows a picked or captured image; the user accepts it (with a rotation) or retakes it. The
 * answer goes back as "result_data" (PreviewAccepted or PreviewRetake). Arguments: "image_data"
 * (PreviewImage) and "doc_set_type".
 */
open class SimplePreviewFragment : FragmentResultHelper() {

    /**
     * Re-read from the arguments on every access; it is null when "image_data" is missing.
     */
    private val image: PreviewImage? get() = arguments?.getParcelableCompat("image_data", PreviewImage::class.java, null)

    /**
     * lazy, so the interactor is created once on first use, when the arguments are already set;
     * with no image its file is null.
     */
    private val interactor by lazy { DocumentInteractor(null, image?.file) }

    override val viewModel: SimplePreviewViewModel by viewModels { SimplePreviewViewModelFactory(interactor, this, arguments, serviceLocator) }

    override val screen: Screen get() = Screen.PreviewScreen

    /**
     * Gives an empty string when "doc_set_type" is absent.
     */
    override val idDocSetType: String get() = arguments?.getString("doc_set_type").orEmpty()

    /**
     * The views are nullable because they exist only between onCreateView and onDestroyView.
     */
    private var imageView: ImageView? = null
    private var titleView: TextView? = null
    private var accept: Button? = null
    private var retake: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The layout is built in code as a vertical stack: title, image, then the rotate, accept
        // and retake buttons.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).also { titleView = it })
            // Height 0 with weight 1 gives the image all the vertical space the title and the
            // three buttons leave.
            addView(ImageView(context).also { imageView = it }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            // The rotate label is fixed text, not a resolved string.
            addView(Button(context).apply { text = "Rotate"; setOnClickListener { rotate() } })
            addView(Button(context).also { accept = it })
            addView(Button(context).also { retake = it })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each state is rendered; values of other types are ignored.
        viewModel.viewState.collectWithLifecycle(viewLifecycleOwner) { state -> (state as? SimplePreviewState)?.let { render(it) } }
        // PreviewAccepted carries the interactor's rotation at tap time, so it includes every
        // Rotate press made before the tap.
        accept?.setOnClickListener { setResult(bundleOf("result_data" to PreviewAccepted(interactor.rotation))) }
        // Retake returns PreviewRetake, which carries no data.
        retake?.setOnClickListener { setResult(bundleOf("result_data" to PreviewRetake)) }
    }

    private fun rotate() {
        // The interactor's rotation is updated first, then copied to the image view so the view
        // follows it at once without waiting for a new state.
        interactor.rotate()
        imageView?.rotation = interactor.rotation.toFloat()
    }

    private fun render(state: SimplePreviewState) {
        titleView?.text = state.title
        accept?.text = state.acceptText
        retake?.text = state.retakeText
        // Decodes only when the path is an existing regular file; decodeFile returns null for an
        // undecodable file, and a null bitmap leaves the view empty.
        state.file?.takeIf { it.isFile }?.let { imageView?.setImageBitmap(BitmapFactory.decodeFile(it.path)) }
        // The state's rotation is applied on every render, even when no bitmap was set.
        imageView?.rotation = state.rotation.toFloat()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the fields lets the destroyed views be collected; the nullable calls elsewhere
        // then do nothing until the view is created again.
        imageView = null
        titleView = null
        accept = null
        retake = null
    }
}

/** The preview of a document picked for a form field. */
class SimpleDocumentViewerFragment : SimplePreviewFragment()
