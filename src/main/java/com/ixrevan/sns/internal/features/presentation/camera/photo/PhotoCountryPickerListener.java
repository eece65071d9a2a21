/*
 * Relays country picker events to the fragment's PhotoViewModel as intents. A selection becomes a
 * CountrySelectedIntent carrying the chosen item. A dismissal sends the
 * CountryPickerDismissedIntent singleton.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import com.ixrevan.sns.internal.features.presentation.country.CountryItem;
import com.ixrevan.sns.internal.features.presentation.country.picker.CountryPickerListener;

public final class PhotoCountryPickerListener implements CountryPickerListener {
    public final PhotoCameraFragment fragment;

    public PhotoCountryPickerListener(PhotoCameraFragment photoCameraFragment) {
        this.fragment = photoCameraFragment;
    }

    /**
     * The view model is fetched through getValue on each event, not kept in this listener.
     */
    public final void onItemSelected(CountryItem countryItem) {
        ((PhotoViewModel) this.fragment.viewModel.getValue()).intent(new CountrySelectedIntent(countryItem));
    }

    public final void onDismiss() {
        ((PhotoViewModel) this.fragment.viewModel.getValue()).intent(CountryPickerDismissedIntent.INSTANCE);
    }
}
