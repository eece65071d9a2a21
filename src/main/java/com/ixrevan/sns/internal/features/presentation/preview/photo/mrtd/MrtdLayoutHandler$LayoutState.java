package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

/**
 * Which buttons the chip-reading screen shows: the intro, while reading, and the result.
 */
public enum MrtdLayoutHandler$LayoutState {
    INTRO,
    READING,
    RESULT_SUCCESS,
    RESULT_ERROR
}
