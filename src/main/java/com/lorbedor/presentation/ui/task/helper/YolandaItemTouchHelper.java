/*
 * Extends ItemTouchHelper to keep the callback it was built with and hand it back through
 * getCallback.
 */
package com.lorbedor.presentation.ui.task.helper;

import androidx.recyclerview.widget.ItemTouchHelper;

public class YolandaItemTouchHelper extends ItemTouchHelper {


    private ItemTouchHelper.Callback mCallback;

    public YolandaItemTouchHelper(ItemTouchHelper.Callback callback) {
        super(callback);
        this.mCallback = callback;
    }


    /**
     * Returns the exact object given to the constructor, so a subclass can cast it back to its
     * concrete type.
     */
    public ItemTouchHelper.Callback getCallback() {
        return mCallback;
    }
}
