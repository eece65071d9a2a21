package com.ixrevan.sns.core.data.listener;

import com.ixrevan.sns.core.data.model.SNSSDKState;

/**
 * Told on the main thread each time the SDK's state changes.
 */
public interface SNSStateChangedHandler {

    void onStateChanged(SNSSDKState prevState, SNSSDKState newState);
}
