/*
 * Keeps at most one MediaPlayer in mMediaPlayer, and every method that touches it is synchronized.
 * play stops the current player, builds a fresh one for speech, prepares it synchronously and
 * starts it. A player is released when it completes, reports an error, fails to start or is
 * stopped. release clears the field only if the field still points at that player, so a late
 * callback from an older player cannot drop the current one.
 */
package com.lorbedor.presentation.util.audio;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays voice messages through one MediaPlayer; starting a new one stops the one playing.
 */
public class AudioManagerImpl implements IAudioManager {

    private MediaPlayer mMediaPlayer;

    /**
     * The application is not needed to play a file path.
     */
    public AudioManagerImpl(Application application) {
    }

    @Override
    public synchronized void play(String filePath, final MediaPlayer.OnCompletionListener onCompletionListener,
                                  final MediaPlayer.OnErrorListener onErrorListener) throws IOException {
        // Stopping first keeps two messages from ever playing at once.
        stop();
        final MediaPlayer player = new MediaPlayer();
        // The player is stored before setup so that a failure below, through release, clears the
        // field again.
        mMediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release(mp);
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release(mp);
                // The caller's listener chooses the result, and without a listener the result is
                // false.
                return onErrorListener != null && onErrorListener.onError(mp, what, extra);
            }
        });
        try {
            player.setDataSource(filePath);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            // The player is released and the exception rethrown, so the caller sees the failure
            // and no half-set-up player is kept.
            release(player);
            throw e;
        }
    }

    private synchronized void release(MediaPlayer player) {
        player.release();
        if (mMediaPlayer == player) {
            mMediaPlayer = null;
        }
    }

    @Override
    public synchronized void stop() {
        if (mMediaPlayer != null) {
            try {
                // Calling stop on a player that never started or is in an error state throws
                // IllegalStateException. It is ignored because the player is released next anyway.
                mMediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            release(mMediaPlayer);
        }
    }
}
