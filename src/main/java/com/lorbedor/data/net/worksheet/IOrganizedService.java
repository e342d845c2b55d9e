/*
 * Fetches organization roles for a project, either by paged keyword search over GET or by account
 * through a POST whose JSON body the caller builds.
 */
package com.lorbedor.data.net.worksheet;

import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IOrganizedService {
    /**
     * The route is kept exactly as the server expects it, and the keywords parameter is left out
     * of the URL when it is null.
     */
    @GET("v1/Organzie/GetOrganizes")
    @Headers("Accept: application/json")
    Observable<ArrayList<ProjectRole>> getProjectRoles(@Query("access_token") String auth, @Query("projectId") String projectId,
                                                       @Query("keywords") String keywords, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Only the token goes in the query; the caller puts everything else in the body.
     */
    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST("v1/Organzie/GetOrganizesByAccountId")
    Observable<ContactProjectRolesData> getProjectRolesByAccountId(@Query("access_token") String auth, @Body RequestBody body);
}
