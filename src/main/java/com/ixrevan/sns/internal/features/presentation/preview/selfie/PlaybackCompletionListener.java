package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import android.media.MediaPlayer;

/**
 * Forwards MediaPlayer completion to SelfieFragment.onPlaybackCompleted. It holds no state, so one
 * instance can serve any player.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public PlaybackCompletionListener() {}

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SelfieFragment.onPlaybackCompleted(mediaPlayer);
    }

    // The argument is ignored.
    public PlaybackCompletionListener(int ignored) {}
}
