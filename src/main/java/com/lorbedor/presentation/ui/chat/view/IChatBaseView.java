/*
 * Voice playback start and completion callbacks, extended by the chat history and conversation
 * views.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IChatBaseView extends IBaseView {

    void onVoicePlayedStart();

    void onVoicePlayedCompletion();
}
