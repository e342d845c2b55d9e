/*
 * Three actions on a company's project group (unattach, hide and archive), each receiving that
 * Company.
 */
package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.data.model.local.Company;

public interface OnProjectMoreClickListener {

    void onUnAttachProjectClick(Company company);

    void onHideProjectClick(Company company);

    void onArchiveProjectClick(Company company);

}
