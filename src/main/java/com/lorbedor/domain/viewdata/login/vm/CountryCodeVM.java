/*
 * A list item for one country code that carries the letter it is grouped under, and orders items
 * by that letter with "#" after every other letter.
 */
package com.lorbedor.domain.viewdata.login.vm;

import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.domain.viewdata.base.BaseListItem;

public class CountryCodeVM extends BaseListItem<CountryCode> implements Comparable<CountryCodeVM>{


    private String firstLetter;

    public void setFirstLetter(String firstLetter){
        this.firstLetter = firstLetter;
    }

    public String getFirstLetter(){
        return firstLetter;
    }


    // Items grouped under "#" sort after all lettered items
    @Override
    public int compareTo(CountryCodeVM another) {
        if ("#".equals(firstLetter))
            return "#".equals(another.firstLetter) ? 0 : 1;
        if ("#".equals(another.firstLetter))
            return -1;

        // Otherwise this is a plain string comparison, so "A" sorts before "B". firstLetter must
        // be set on both items.
        return firstLetter.compareTo(another.firstLetter);
    }
}
