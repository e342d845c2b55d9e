/*
 * Posts a search keyword to contact-search subscribers.
 */
package com.lorbedor.presentation.ui.addressbook.event;

public class SearchContactEvent {

    public String mKeyword;

    public SearchContactEvent(String keyword) {
        mKeyword = keyword;
    }
}
