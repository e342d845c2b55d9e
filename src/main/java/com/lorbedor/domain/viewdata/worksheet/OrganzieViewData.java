/*
 * Gives worksheet screens access to project-role data by forwarding each request to the injected
 * IOrganzieRepository. It returns the repository's Observable unchanged, with no caching,
 * threading or mapping added here. The GlobalEntity and the repository are supplied once, through
 * the constructor.
 */
package com.lorbedor.domain.viewdata.worksheet;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.ArrayList;

import okhttp3.RequestBody;

import rx.Observable;

public class OrganzieViewData extends BaseViewData<WorkSheet> {

    GlobalEntity mGlobalEntity;

    IOrganzieRepository mIOrganzieRepository;

    public OrganzieViewData(GlobalEntity globalEntity, IOrganzieRepository iOrganzieRepository) {
        mGlobalEntity = globalEntity;
        mIOrganzieRepository = iOrganzieRepository;
    }

    /**
     * Passes the keywords, page index and page size straight through, so the paging rules are the
     * repository's.
     */
    public Observable<ArrayList<ProjectRole>> getProjectRoles(String projectId, String keywords, int pageIndex, int pageSize) {
        return mIOrganzieRepository.getProjectRoles(projectId, keywords, pageIndex, pageSize);
    }

    public Observable<ContactProjectRolesData> getProjectRolesByAccountId(RequestBody requestBody) {
        return mIOrganzieRepository.getProjectRolesByAccountId(requestBody);
    }
}
