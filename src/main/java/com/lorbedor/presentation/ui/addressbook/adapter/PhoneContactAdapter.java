/*
 * Binds phone contacts through the shared BaseAdapter, creating a PhoneContactItem for every row
 * and passing it the multiple-choice flag given at construction.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;

import com.lorbedor.presentation.ui.addressbook.adapteritem.PhoneContactItem;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.adapter.BaseAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class PhoneContactAdapter extends BaseAdapter<PhoneContact> {

    private boolean mIsMultipleChoice;

    public PhoneContactAdapter(final Context context, final List<PhoneContact> data, final boolean isMultipleChoice) {
        super(context, data);
        mIsMultipleChoice = isMultipleChoice;
    }

    @Override
    public BaseAdapterItem onCreateItem(final int type) {
        // The type argument is ignored, so every row uses the same item and the same selection
        // mode.
        return new PhoneContactItem(mIsMultipleChoice);
    }
}
