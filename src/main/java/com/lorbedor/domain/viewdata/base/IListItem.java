/*
 * Type tags for list rows: headers use 1, ordinary items use 2.
 */
package com.lorbedor.domain.viewdata.base;

public interface IListItem {

    int HEADER_TYPE = 1;
    int ITEM_TYPE = 2;

    int getType();
}
