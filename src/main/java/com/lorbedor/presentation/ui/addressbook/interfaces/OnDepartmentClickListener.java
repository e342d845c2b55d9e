package com.lorbedor.presentation.ui.addressbook.interfaces;

/**
 * Callback for a tap on a department, given its id and list position.
 */
public interface OnDepartmentClickListener {
    void onDepartmentClick(String departId, int position);
}
