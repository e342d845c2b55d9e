/*
 * Presenter contract over a list of names that reads it, adds, removes, replaces or checks for a
 * name, and submits it.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IInviteOtherPresenter extends IPresenter {
    List<String> getData();

    void add(String name);

    void remove(String name);

    boolean checkIfExist(String name);

    void replace(String oldName, String newName);

    void submit();
}
