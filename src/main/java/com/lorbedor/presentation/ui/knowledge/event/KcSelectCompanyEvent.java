/*
 * Carries one Company in a public field that the sender sets after construction.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.local.Company;

public class KcSelectCompanyEvent {
    @SuppressWarnings("unused")
    public Company mCompany;
}
