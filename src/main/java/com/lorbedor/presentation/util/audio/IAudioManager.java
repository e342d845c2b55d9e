package com.lorbedor.presentation.util.audio;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice message at a time.
 */
public interface IAudioManager {

    void play(String filePath, MediaPlayer.OnCompletionListener onCompletionListener, MediaPlayer.OnErrorListener onErrorListener) throws IOException;

    void stop();
}
