/*
 * Declares the contract for a worksheet detail screen, on top of IBaseView. It receives the
 * detail, summary roles and members, and the outcome of several edits. Most outcomes are a boxed
 * Boolean paired with a message string.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetDetailView extends IBaseView {
    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void renderSummaryRole(ArrayList<SummaryRole> roles);

    /**
     * This Boolean and the ones in the next callbacks are boxed and can be null by type, so
     * implementations must check them before unboxing.
     */
    void updateRowNameResult(Boolean result, String message);

    void renderDescResult(Boolean result, String message);

    void renderChargerResult(Boolean result);

    /**
     * Unlike the other result callbacks, this one takes only a message and no success flag.
     */
    void updateNameSuccess(String message);

    void renderMembers(SummaryRole role, WorkSheetMember member);

    void editBtnResult(Boolean result, String message);
}
