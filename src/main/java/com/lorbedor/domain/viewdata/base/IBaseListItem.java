/*
 * List item contract adding title, prefix, subtitle and image strings for display.
 */
package com.lorbedor.domain.viewdata.base;

public interface IBaseListItem extends IListItem {
    String getTitle();

    String getPrefix();

    String getSubTitle();

    String getImage();
}
