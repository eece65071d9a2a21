/*
 * Forwards MediaPlayer errors to SelfieFragment.onPlaybackError and returns its answer. Under the
 * MediaPlayer contract, false means the error was not handled, and the player then calls its
 * completion listener.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import android.media.MediaPlayer;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public PlaybackErrorListener() {}

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return SelfieFragment.onPlaybackError(mediaPlayer, what, extra);
    }

    // The argument is ignored.
    public PlaybackErrorListener(int ignored) {}
}
