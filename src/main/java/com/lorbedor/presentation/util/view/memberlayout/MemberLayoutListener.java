/*
 * Callbacks for taps on a member cell, with its item and index, or on the add cell.
 */
package com.lorbedor.presentation.util.view.memberlayout;

public interface MemberLayoutListener<T> {

    void onMemberClick(T t, int position);
    void onAddClick();
}
