/*
 * Callbacks for editing a company card and joining a company. They cover rendering the card and
 * company settings, picking a work site or a job, and confirm dialogs for cancelling an edit or a
 * join. They also cover a verify-code image, update and refusal results, and the join outcomes: a
 * need-audit message with a member size, or join success. checkContentNotEmpty is the only member
 * that returns a value, so callers can ask the view about its form state.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IEditCompanyCardView extends IBaseView {

    void refreshView(Company.CompanyCard card);

    void loadData();

    boolean checkContentNotEmpty();

    void onDataError(Throwable throwable);

    void onUpdateCompanyCardSuccess();

    void onRequestSettingSuccess(CompanySetting setting);

    void refuseSuccess(Boolean aBoolean);

    void showWorkLocationPickDialog(List<CompanyWorkSite> workSites);

    void showConfirmCancelModifyDialog();

    void showConfirmCancelJoinDialog();

    void renderCompanySetting(CompanySetting companySetting);
    void loadVerifyCodeImage(String verifyCodeUrl);
    void showSelectJobDialog(ArrayList<CompanyJob> companyJobs);
    void showNeedAuditMessage(int memberSize);
    void showJoinSuccessMessage();
}
