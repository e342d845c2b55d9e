/*
 * Shows invitation view models through the shared load-more adapter, building every row as a
 * UsingLinkAdapterItem that reports to one callback.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;

import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.addressbook.adapteritem.UsingLinkAdapterItem;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

/**
 * 使用中的链接
 */

public class UsingLinksAdapter extends BaseLoadMoreAdapter<InvitationEntityVM> {

    /**
     * Callback given at construction and shared by every item this adapter creates.
     */
    private UsingLinkAdapterItem.UsingLinkItemCallback mUsingLinkItemCallback;

    private Context mContext;

    public UsingLinksAdapter(Context context, List<InvitationEntityVM> data, UsingLinkAdapterItem.UsingLinkItemCallback linkItemCallback) {
        super(context, data);
        mContext = context;
        mUsingLinkItemCallback = linkItemCallback;
    }

    @Override
    public BaseAdapterItem onCreateItem(int type) {
        // The type argument is ignored, so every row gets the same kind of item.
        return new UsingLinkAdapterItem(mUsingLinkItemCallback);
    }
}
