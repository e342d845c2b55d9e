/*
 * List item whose type is always HEADER_TYPE, marking a section header.
 */
package com.lorbedor.domain.viewdata.base;

public class HeaderListItem extends BaseListItem {

    @Override
    public int getType() {
        return HEADER_TYPE;
    }

}
