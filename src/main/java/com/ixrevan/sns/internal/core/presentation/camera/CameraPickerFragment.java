/*
 * Listens for camera picker results on the activity's fragment manager and passes a single
 * DocumentResult to the onResult callback. The listener is registered in onCreateViewHook against
 * the host's view lifecycle, so results are delivered only while that view exists. Unsuccessful
 * bundles, and bundles that hold no document, are dropped without calling back.
 */
package com.ixrevan.sns.internal.core.presentation.camera;

import android.os.Bundle;

import com.ixrevan.sns.core.presentation.base.FragmentResults;
import com.ixrevan.sns.internal.core.common.BundleArgumentsUtils;
import com.ixrevan.sns.internal.core.presentation.common.DocPickerWithPreview;
import com.ixrevan.sns.internal.core.presentation.common.LifecycleComponent;
import com.ixrevan.sns.internal.features.data.model.common.DocumentResult;
import com.ixrevan.sns.internal.features.data.model.common.DocumentResults;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CameraPickerFragment extends LifecycleComponent {
    /**
     * Called at most once per result bundle and never with null.
     */
    public final Function1 onResult;
    public final String logTag;

    public CameraPickerFragment(DocPickerWithPreview docPickerWithPreview, Function1<? super DocumentResult, kotlin.Unit> onResult) {
        super(docPickerWithPreview.fragment, docPickerWithPreview);
        this.onResult = onResult;
        this.logTag = "CameraPicker";
    }

    /**
     * When the DOCUMENT_RESULTS list is empty or null, the single DOCUMENT_RESULT is used. For
     * example, an empty list plus a single result delivers the single one.
     */
    public static final void onFragmentResult(CameraPickerFragment cameraPickerFragment, String requestKey, Bundle bundle) {
        if (FragmentResults.isSuccess(bundle)) {
            DocumentResult result = BundleArgumentsUtils.get(bundle, "DOCUMENT_RESULT", DocumentResult.class, null);
            DocumentResults results = BundleArgumentsUtils.get(bundle, "DOCUMENT_RESULTS", DocumentResults.class, null);
            // A result from the list takes precedence over the single result.
            if (results != null) {
                List list = results.results;
                if (list != null) {
                    DocumentResult first = (DocumentResult) CollectionsKt.firstOrNull(list);
                    if (first != null) {
                        result = first;
                    }
                }
            }
            if (result != null) {
                cameraPickerFragment.onResult.invoke(result);
            }
        }
    }

    @Override
    public final String getLogPrefix() {
        return this.logTag;
    }

    @Override
    public final void onCreateViewHook() {
        // The result must be set on the activity's fragment manager under the same key.
        // Registering again for the key replaces the earlier listener, and the lifecycle-bound
        // listener is removed once the view is destroyed.
        this.fragment.requireActivity().getSupportFragmentManager()
                .setFragmentResultListener("REQUEST_CAMERA_PICKER", this.fragment.getViewLifecycleOwner(),
                        (requestKey, bundle) -> onFragmentResult(this, requestKey, bundle));
    }
}
