package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Company;

/**
 * Callback for a tap on a company list item, with its position and company.
 */
public interface OnCompanyItemClickListener {
    void onCompanyClick(int position, Company company);
}
