/*
 * Loads entity details into chat card views, cancels a view's pending load, and stops all loads
 * when the chat view is destroyed.
 */
package com.lorbedor.presentation.util.cardloader;

import android.content.Context;

import com.lorbedor.data.model.local.chat.MsgCard;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;

public interface ICardLoader {

	void displayCard(ChatActivityAdapter.IChatCard view, MsgCard msgCard, Context context);

	void cancelRequest(ChatActivityAdapter.IChatCard view);

	void onChatViewDestroy();
}
