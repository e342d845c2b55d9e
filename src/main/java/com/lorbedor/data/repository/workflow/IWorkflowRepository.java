/*
 * Declares the workflow data operations that callers use. Each returns an rx Observable of the
 * response: counts, to-do lists, detail lookups, and actions that start, act on or stop a process.
 * Callers never pass a token, because WorkflowRepositoryImpl adds one to each request.
 */
package com.lorbedor.data.repository.workflow;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;

import rx.Observable;

public interface IWorkflowRepository {
    Observable<Integer> getPendingCount();

    /**
     * The implementation passes all three arguments to the service unchanged.
     */
    Observable<ArrayList<WorkflowTodoEntity>> getTodoList(boolean completed, int pageIndex, int pageSize);

    Observable<WorkFlowUnreadCount> getWorkFlowNewToDoCount();

    Observable<NewWorkflowDetailInfoEntity> getDetailInfo(String id, String workId);

    Observable<NewWorkflowDetailInfoEntity> getDetailInfoV2(String id, String workId);

    Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoList(@Body RequestBody requestBody);

    Observable<Boolean> batchRead(@Body RequestBody requestBody);

    Observable<Boolean> startProcess(@Body RequestBody requestBody);

    /**
     * type selects the action, and the implementation maps it to an endpoint path segment; several
     * type values share one segment.
     */
    Observable<Boolean> action(int type, RequestBody requestBody);

    Observable<WorkFlowProcessOutData> getAppProcessList(String appkey, String projectId);

    Observable<Boolean> startProcessByPbc(@Body RequestBody body);

    Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoListV2(@Body RequestBody body);

    Observable<Boolean> stopInstance(String processId);

}
