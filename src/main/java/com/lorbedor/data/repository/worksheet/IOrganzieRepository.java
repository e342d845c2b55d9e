package com.lorbedor.data.repository.worksheet;

import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;

import rx.Observable;

/**
 * The token is added by the implementation; getProjectRoles takes the project id and the search
 * text.
 */
public interface IOrganzieRepository {

    Observable<ArrayList<ProjectRole>> getProjectRoles(String projectId, String keywords, int pageIndex, int pageSize);

    /**
     * The account and project filters go in the request body, not in parameters.
     */
    Observable<ContactProjectRolesData> getProjectRolesByAccountId(@Body RequestBody requestBody);
}
