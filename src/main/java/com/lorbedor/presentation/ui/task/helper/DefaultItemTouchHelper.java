/*
 * Builds an item touch helper around a new DefaultItemTouchHelpCallback built from the given
 * listener, and forwards the drag and swipe switches to that callback.
 */
package com.lorbedor.presentation.ui.task.helper;

public class DefaultItemTouchHelper extends YolandaItemTouchHelper {
    private DefaultItemTouchHelpCallback itemTouchHelpCallback;

    public DefaultItemTouchHelper(DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener) {
        super(new DefaultItemTouchHelpCallback(onItemTouchCallbackListener));
        // The cast holds because this constructor passed a DefaultItemTouchHelpCallback to super,
        // and getCallback returns that same object.
        itemTouchHelpCallback = (DefaultItemTouchHelpCallback) getCallback();
    }

    public void setDragEnable(boolean dragEnable) {
        itemTouchHelpCallback.setDragEnable(dragEnable);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        itemTouchHelpCallback.setSwipeEnable(swipeEnable);
    }
}
