/*
 * Declares a smaller record-detail contract over IBaseView: title and detail rendering, results
 * for row create, update, delete, restore and full removal, role data, node preview, an error
 * code, and prompts for giving up edits.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;

import java.util.ArrayList;

/**
 * Unrelated by inheritance to IWorkSheetRecordDetailFragmentView. Same-named methods there often
 * take other parameters; for example, updateRowSuccess here takes none, while the fragment
 * contract's version takes three.
 */
public interface IWorkSheetRecordDetailView extends IBaseView {
    void updateTitleSuccess(String title);

    void renderDetail(RowDetailData data);

    boolean isEditMode();

    void updateRowSuccess();

    ArrayList<WorksheetTemplateControl> getControls();

    void deletesSuccess(String rowId);

    void restoreRowSuccess(String rowId);

    void removeRowCompletelySucess(String rowId);

    void renderCreateSuccess(WorkSheetRecordHistoryEntity result);

    /**
     * Lacks the trailing isDetail flag that IWorkSheetRecordDetailFragmentView's version of this
     * method takes.
     */
    void renderRowsIdsValue(String[] ids, ArrayList<WorksheetTemplateControl> updateData, String objectId);

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void loadSummaryRole(SummaryRole summaryRole);

    void loadRolePermissions(ArrayList<Integer> permissions);

    void previewNode(Node node);

    void intoErrorActivity(int code);

    void askGiveUpUpdate();

    void askGiveUpAddRow();

    /**
     * The listener type is nested in WorkSheetRecordDetailFragment, which ties this interface to
     * that class at compile time.
     */
    void setOnRecordDetailActionListener(WorkSheetRecordDetailFragment.OnRecordDetailActionListener listener);
}
