/*
 * Declares approval count endpoints that ask for JSON through a fixed Accept header and pass the
 * token as a query parameter.
 */
package com.lorbedor.data.net.approval;

import com.google.gson.JsonObject;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 审批接口
 */

public interface IApprovalServices {

    @GET("v1/approval/countGroup")
    @Headers("Accept: application/json")
    Observable<ApprovalTodoEntity> getApprovalTodo(@Query("access_token") String accessToken, @Query("project_id") String projectId);

    /**
     * Returns an untyped Gson JsonObject, so callers read its fields by name.
     */
    @GET("v1/approval/getReqTodoCount")
    @Headers("Accept: application/json")
    Observable<JsonObject> getReqTodoCount(@Query("access_token") String accessToken);


}
