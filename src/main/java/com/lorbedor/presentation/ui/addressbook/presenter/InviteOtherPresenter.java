package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteOtherView;
import com.lorbedor.presentation.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone numbers and email addresses entered one by one on the invite-other screen. The list
 * is the adapter's own, so each change only asks the view to redraw.
 */
public class InviteOtherPresenter<T extends IInviteOtherView> extends BasePresenter<T> implements IInviteOtherPresenter {

    private final List<String> mData = new ArrayList<>();

    @Override
    public List<String> getData() {
        return mData;
    }

    @Override
    public void add(String name) {
        if (checkIfExist(name)) return;
        mData.add(name);
        mView.refresh();
    }

    @Override
    public void remove(String name) {
        mData.remove(name);
        mView.refresh();
    }

    @Override
    public boolean checkIfExist(String name) {
        return mData.contains(name);
    }

    @Override
    public void replace(String oldName, String newName) {
        int index = mData.indexOf(oldName);
        if (index < 0 || checkIfExist(newName)) return;
        mData.set(index, newName);
        mView.refresh();
    }

    @Override
    public void submit() {
        mView.finishView();
    }
}
