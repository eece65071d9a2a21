/*
 * Shows a two-item popup menu, anchored to a given view, that lets the user pick the camera or the
 * gallery as a document source. showSourcePicker first loads the localized strings in a coroutine
 * tied to the fragment's view lifecycle, and only then builds and shows the menu. Each item
 * records an analytics control event and then invokes the matching callback passed to the
 * constructor. Titles are tinted with the theme's alert color when the theme defines one, and item
 * icons come from the shared icon handler, tinted with the weak content color.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.content.res.ColorStateList
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseBindingFragment
import com.ixrevan.sns.core.presentation.helper.resolveThemeColor
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.trackControl
import com.ixrevan.sns.internal.core.common.JsonConfig
import com.ixrevan.sns.internal.features.data.repository.dynamic.StringResolver
import kotlinx.coroutines.launch

internal class AttachSourceSelector(
    fragment: BaseBindingFragment<*, *, *>,
    private val cameraCallback: () -> Unit,
    private val galleryCallback: () -> Unit,
) : LifecycleComponent(fragment, null) {

    override val logPrefix: String = "AttachSourceSelector"

    private fun showSourceMenu(view: View, cameraTitle: String?, galleryTitle: String?, galleryCallback: () -> Unit, cameraCallback: () -> Unit) {
        val context = fragment.requireContext()
        // Falls back to the bundled color resource when the theme has no weak content color, so
        // the icon tint below is always a concrete color.
        val contentWeak = view.resolveThemeColor(SNSColorElement.CONTENT_WEAK)
            ?: ContextCompat.getColor(context, R.color.sns_contentWeak)
        // Stays nullable on purpose: when the theme has no alert tint, the titles are added as
        // plain, unstyled strings.
        val alertTint = view.resolveThemeColor(SNSColorElement.ALERT_TINT)
        // Asks the enclosing scroll containers to bring the whole anchor view on screen before the
        // popup attaches to it. The true argument requests an immediate scroll rather than an
        // animated one.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        val menu = PopupMenu(context, view, 0)
        // PopupMenu hides item icons by default, so this call is needed for the camera and gallery
        // icons to appear.
        menu.setForceShowIcon(true)
        menu.menu.add(
            cameraTitle?.let {
                if (alertTint != null) {
                    // The span runs from 0 to the title's length, so it colors the whole title;
                    // for example, all six characters of "Camera".
                    SpannableString(it).apply { setSpan(ForegroundColorSpan(alertTint), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                } else it
            },
        ).also {
            val image = SNSIconHandler.SNSCommonIcons.ICON_CAMERA.imageName.let { name ->
                JsonConfig.iconHandler.onResolveIcon(context, name)?.apply {
                    setTintList(ColorStateList.valueOf(contentWeak))
                }
            }
            it.icon = image
        }.setOnMenuItemClickListener {
            onCameraSelected(cameraCallback, it)
        }
        menu.menu.add(
            galleryTitle?.let {
                if (alertTint != null) {
                    SpannableString(it).apply { setSpan(ForegroundColorSpan(alertTint), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                } else it
            },
        ).also {
            val image = SNSIconHandler.SNSCommonIcons.GALLERY_SMALL.imageName.let { name ->
                JsonConfig.iconHandler.onResolveIcon(context, name)?.apply { setTintList(ColorStateList.valueOf(contentWeak)) }
            }
            it.icon = image
        }.setOnMenuItemClickListener {
            onGallerySelected(galleryCallback, it)
        }
        menu.show()
    }

    /**
     * Returns at once, and the menu appears only after the strings have loaded.
     */
    fun showSourcePicker(view: View) {
        val onStringsLoaded: (StringResolver) -> Unit = { strings ->
            showSourceMenu(
                view,
                strings.getString("sns_prompt_documentSource_action_camera"),
                strings.getString("sns_prompt_documentSource_action_gallery"),
                galleryCallback,
                cameraCallback,
            )
        }
        // The menu titles are resolved asynchronously before the menu is shown
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // lifecycleScope cancels this coroutine when the view lifecycle is destroyed, so a
            // menu is never built for a view that is already gone.
            onStringsLoaded(fragment.getStrings())
        }
    }

    /**
     * Tracks the analytics event before running the callback, so the event is recorded even if the
     * callback navigates away. Returning true marks the click as handled.
     */
    private fun onCameraSelected(callback: () -> Unit, item: MenuItem): Boolean {
        fragment.analyticsDelegate.trackControl(Control.DocumentSourceCamera)
        callback()
        return true
    }

    private fun onGallerySelected(callback: () -> Unit, item: MenuItem): Boolean {
        fragment.analyticsDelegate.trackControl(Control.DocumentSourceGallery)
        callback()
        return true
    }

}
