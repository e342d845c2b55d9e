package com.lorbedor.app.utils.emoji;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.input.ChatEmoji;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The built-in emoji: each is written in text as "[name]" and shown as its picture; the keyboard
 * ends each page with the delete key.
 */
public class SmileyParser {

    /**
     * The emoji names, as they appear between the brackets.
     */
    public static final List<String> SMILEY_TEXT_LIST = Collections.unmodifiableList(Arrays.asList(
            "smile", "laugh", "wink", "cry", "angry", "surprise", "love", "thumbsup"));

    private static final int[] SMILEY_RES = {
            R.drawable.emoji_smile, R.drawable.emoji_laugh, R.drawable.emoji_wink, R.drawable.emoji_cry,
            R.drawable.emoji_angry, R.drawable.emoji_surprise, R.drawable.emoji_love, R.drawable.emoji_thumbsup};

    /**
     * The emoji texts in keyboard order.
     */
    public static final String[] SMILEY_TEXT_DEFAULT = new String[SMILEY_TEXT_LIST.size()];

    public static final Map<String, Integer> SMILEY_TEXT_TO_RES_MAP = new HashMap<>();

    private static final ChatEmoji DELETE_SMILEY = new ChatEmoji();

    static {
        for (int i = 0; i < SMILEY_TEXT_DEFAULT.length; i++) {
            SMILEY_TEXT_DEFAULT[i] = "[" + SMILEY_TEXT_LIST.get(i) + "]";
            SMILEY_TEXT_TO_RES_MAP.put(SMILEY_TEXT_DEFAULT[i], SMILEY_RES[i]);
        }
        DELETE_SMILEY.setId(R.drawable.emoji_delete);
        DELETE_SMILEY.setCharacter("");
    }

    /**
     * The delete key; the keyboard tells it apart by identity.
     */
    public static ChatEmoji getDeleteSmiley() {
        return DELETE_SMILEY;
    }
}
