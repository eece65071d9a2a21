/*
 * Common parent for upload states that are both BaseEvent instances and Parcelable.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import android.os.Parcelable;

import com.ixrevan.sns.core.presentation.base.BaseEvent;

public abstract class DocumentUploadState implements BaseEvent, Parcelable {
}
