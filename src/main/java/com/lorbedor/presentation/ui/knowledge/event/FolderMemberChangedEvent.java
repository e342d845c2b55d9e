/*
 * Carries one RootDetail, which is given to the constructor and stored by reference.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.RootDetail;

public class FolderMemberChangedEvent {

    @SuppressWarnings("unused")
    public RootDetail mRootDetail;

    public FolderMemberChangedEvent(RootDetail rootDetail) {
        mRootDetail = rootDetail;
    }
}
