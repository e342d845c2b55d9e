/*
 * Phone-book contact adapted to the shared list-item interface. The name is the title, the number
 * is the subtitle and the uppercase pinyin initial of the name is the prefix; it has no image and
 * type 0.
 */
package com.lorbedor.presentation.ui.addressbook.model;

import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.domain.viewdata.base.IBaseListItem;

public class PhoneContact implements IBaseListItem {

    public long contactId;
    public String name;
    public String phoneNum;
    public long photoId;
    /**
     * Mutable selection flag kept outside the list-item contract.
     */
    public boolean isChecked;


    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSubTitle() {
        return phoneNum;
    }

    @Override
    public String getPrefix() {
        return PinYinUtil.getInitial(name).toUpperCase();
    }

    public String getPinyin() {
        return PinYinUtil.getPingYin(name);
    }

    @Override
    public String getImage() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
