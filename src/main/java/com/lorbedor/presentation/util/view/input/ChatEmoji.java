package com.lorbedor.presentation.util.view.input;

/**
 * One key of the emoji keyboard: its picture, the text it inserts, and for stickers the sticker's
 * key sent to the server.
 */
public class ChatEmoji {

    private int id;
    private String character;
    public String key;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCharacter() {
        return character;
    }

    public ChatEmoji setCharacter(String character) {
        this.character = character;
        return this;
    }
}
