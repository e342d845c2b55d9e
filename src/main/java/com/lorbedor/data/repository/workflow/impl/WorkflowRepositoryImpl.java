/*
 * Implements the workflow repository by forwarding each call to the IWorkflowService proxy from
 * ApiServiceProxy, adding the session token from GlobalEntity. The token is the first service
 * argument in every call except action, where it comes second. Both helpers run afresh on each
 * call, so neither the service nor the token is cached here. action is the only method that
 * reshapes its input, turning a numeric type into a path segment, and getAppProcessList adds fixed
 * arguments.
 */
package com.lorbedor.data.repository.workflow.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.workflow.IWorkflowService;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class WorkflowRepositoryImpl implements IWorkflowRepository {

    private ApiServiceProxy mApiServiceProxy;
    private GlobalEntity mGlobalEntity;

    /**
     * Dagger builds this through WorkflowRepositoryImpl_Factory, and both collaborators are kept
     * for the object's lifetime.
     */
    @Inject
    public WorkflowRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Asks the proxy for the service on every call instead of storing it, so each request uses
     * whatever the proxy returns at that moment.
     */
    private IWorkflowService getService() {
        return mApiServiceProxy.getProxy(IWorkflowService.class);
    }

    /**
     * The token is read when a repository method builds its Observable, not when the Observable is
     * subscribed, so a token changed between those two points is not seen by that request.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }


    @Override
    public Observable<Integer> getPendingCount() {
        return getService().getPendingCount(getToken());
    }

    @Override
    public Observable<ArrayList<WorkflowTodoEntity>> getTodoList(boolean completed, int pageIndex, int pageSize) {
        return getService().getTodoList(getToken(), completed, pageIndex, pageSize);
    }


    @Override
    public Observable<WorkFlowUnreadCount> getWorkFlowNewToDoCount() {
        return getService().getToDoCount(getToken());
    }


    @Override
    public Observable<NewWorkflowDetailInfoEntity> getDetailInfo(String id, String workId) {
        return getService().getDetailInfo(getToken(), id, workId);
    }

    @Override
    public Observable<NewWorkflowDetailInfoEntity> getDetailInfoV2(String id, String workId) {
        return getService().getDetailInfoV2(getToken(), id, workId);
    }

    @Override
    public Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoList(RequestBody requestBody) {
        return getService().getNewToDoList(getToken(), requestBody);
    }

    @Override
    public Observable<Boolean> batchRead(RequestBody requestBody) {
        return getService().batchRead(getToken(), requestBody);
    }

    @Override
    public Observable<Boolean> startProcess(RequestBody requestBody) {
        return getService().startProcess(getToken(), requestBody);
    }

    @Override
    public Observable<Boolean> action(int type, RequestBody requestBody) {
        // maps the action type to the endpoint path segment
        String action;
        // Several types share a segment: 2 and 3 both give "sign", and 13, 14, 15, 16 and 18 all
        // give "operation". For example, type 5 calls the service with "overrule". Values such as
        // 8 to 12 or 17 fall through to the default.
        switch (type) {
            case 0:
                action = "pass";
                break;
            case 1:
                action = "transfer";
                break;
            case 2:
            case 3:
                action = "sign";
                break;
            case 7:
                action = "revoke";
                break;
            case 5:
                action = "overrule";
                break;
            case 6:
                action = "submit";
                break;
            case 4:
                action = "forward";
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 18:
                action = "operation";
                break;
            default:
                action = "";
        }
        return getService().action(action, getToken(), requestBody);
    }

    @Override
    public Observable<WorkFlowProcessOutData> getAppProcessList(String appkey, String projectId) {
        // The last two arguments are fixed at 1 and Integer.MAX_VALUE, so callers supply only the
        // app key and the project id.
        return getService().getAppProcessList(getToken(), appkey, projectId, 1, Integer.MAX_VALUE);
    }

    @Override
    public Observable<Boolean> startProcessByPbc(RequestBody body) {
        return getService().startProcessByPbc(getToken(), body);
    }

    @Override
    public Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoListV2(RequestBody body) {
        return getService().getNewToDoListV2(getToken(), body);
    }

    @Override
    public Observable<Boolean> stopInstance(String processId) {
        return getService().stopInstance(getToken(), processId);
    }

}
