/*
 * Declares the Retrofit endpoints for workflow processes and instances: starting them, acting on
 * them, counting and listing to-do items, reading details and ending an instance. Each method
 * returns an RxJava Observable that emits the JSON response parsed into the declared type. Every
 * call sends the session token as the access_token query parameter. The POST methods take a
 * prebuilt okhttp RequestBody, so the caller must serialize the JSON itself. Several reads come in
 * unversioned, v1 and v2 forms that share a return type, so the caller chooses the route by
 * choosing the method.
 */
package com.lorbedor.data.net.workflow;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 工作流api接口
 *
 */
public interface IWorkflowService {
    /**
     * startProcess and startProcessByPbc share headers, token and body shape and differ only in
     * route; both emit a Boolean parsed from the response.
     */
    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST("workflow/process/startProcess")
    Observable<Boolean> startProcess(@Query("access_token") String auth,@Body RequestBody body);

    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST("workflow/process/startProcessByPBC")
    Observable<Boolean> startProcessByPbc(@Query("access_token") String auth,@Body RequestBody body);

    /**
     * The path argument replaces {path} in the route, so this one method posts to any endpoint
     * under workflow/instance/; for example, path "x" posts to workflow/instance/x.
     */
    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST("workflow/instance/{path}")
    Observable<Boolean> action(@Path("path") String path, @Query("access_token") String auth, @Body RequestBody body);

    /**
     * The unversioned count emits a bare Integer, while getToDoCount below reads the v1 route into
     * a WorkFlowUnreadCount object.
     */
    @GET("workflow/instance/count")
    @Headers("Accept: application/json")
    Observable<Integer> getPendingCount(@Query("access_token") String auth);

    @GET("workflow/v1/instance/getTodoCount")
    @Headers("Accept: application/json")
    Observable<WorkFlowUnreadCount> getToDoCount(@Query("access_token") String auth);

    /**
     * Paging and the complete flag travel as query parameters, and Retrofit writes the boolean as
     * "true" or "false".
     */
    @GET("workflow/instance/getTodoList")
    @Headers("Accept: application/json")
    Observable<ArrayList<WorkflowTodoEntity>> getTodoList(@Query("access_token") String auth,@Query("complete") boolean complete,@Query("pageIndex") int pageIndex,@Query("pageSize") int pageSize);

    /**
     * getNewToDoList and getNewToDoListV2 both post the filter in the body and parse the result
     * into the same entity list; only the route version differs.
     */
    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST("workflow/v1/instance/getTodoList")
    Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoList(@Query("access_token") String auth, @Body RequestBody body);

    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST("workflow/v2/instance/getTodoList")
    Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoListV2(@Query("access_token") String auth, @Body RequestBody body);

    @GET("workflow/v1/process/getProcessByCompanyId")
    @Headers("Accept: application/json")
    Observable<WorkFlowProcessOutData> getAppProcessList(@Query("access_token") String auth, @Query("apkId") String apkId, @Query("companyId") String companyId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The ids to mark come only from the request body, because this method has no query parameter
     * besides the token.
     */
    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST("workflow/v1/instance/batch")
    Observable<Boolean> batchRead(@Query("access_token") String auth, @Body RequestBody body);

    /**
     * Both id and workId are sent as query parameters, and Retrofit leaves out any that is null.
     */
    @GET("workflow/v1/instance/get")
    @Headers("Accept: application/json")
    Observable<NewWorkflowDetailInfoEntity> getDetailInfo(@Query("access_token") String auth, @Query("id") String id, @Query("workId") String workId);


    /**
     * Ending an instance is a GET, so the instance id goes in the query and no body is sent.
     */
    @GET("workflow/v1/instance/endInstance")
    @Headers("Accept: application/json")
    Observable<Boolean> stopInstance(@Query("access_token") String auth, @Query("instanceId") String instanceId);


    /**
     * Takes the same parameters as getDetailInfo and returns the same type; only the route
     * differs.
     */
    @GET("workflow/v2/instance/get")
    @Headers("Accept: application/json")
    Observable<NewWorkflowDetailInfoEntity> getDetailInfoV2(@Query("access_token") String auth, @Query("id") String id, @Query("workId") String workId);
}
