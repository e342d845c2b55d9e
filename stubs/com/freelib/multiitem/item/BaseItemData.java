// Stand-in for MultiItem's BaseItemData: the base of list item data.
package com.freelib.multiitem.item;

public class BaseItemData {
}
