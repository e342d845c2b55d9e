/*
 * Single callback receiving the CompanyProjectData for a more-expand click.
 */
package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

public interface ProjectMoreExpandClickListener {

    void onMoreExpandClick(CompanyProjectData data);
}
