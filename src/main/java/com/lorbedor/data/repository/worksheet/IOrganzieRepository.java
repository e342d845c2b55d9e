package com.lorbedor.data.repository.worksheet;

import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;

import rx.Observable;

/**
 * Unlike the workflow repository, getProjectRoles takes the token from the caller.
 */
public interface IOrganzieRepository {

    Observable<ArrayList<ProjectRole>> getProjectRoles(String token, String projectId, int pageIndex, int pageSize);

    /**
     * The account and project filters go in the request body, not in parameters.
     */
    Observable<ContactProjectRolesData> getProjectRolesByAccountId(@Body RequestBody requestBody);
}
