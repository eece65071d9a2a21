/*
 * An abstract BaseViewState subtype that adds no members of its own.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import com.ixrevan.sns.core.presentation.base.BaseViewState;

public abstract class SimplePreviewBaseViewModel extends BaseViewState {}
