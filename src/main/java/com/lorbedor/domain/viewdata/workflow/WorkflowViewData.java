/*
 * Sits between the UI and IWorkflowRepository: read calls fetch workflow data and reshape it in
 * place inside Rx operators, and action calls build a JSON request body before handing it to the
 * repository with a numeric operation code. Detail responses pass through handleInfoEntity, which
 * marks the current node, copies node data onto work items, moves the first control with attribute
 * 1 to the front, and sets per-control edit rules. Most actions share generateBody, which fills
 * defaults and serializes with Gson. startProcessByPbc builds a separate request from button
 * configuration. The only state is the repository reference.
 */
package com.lorbedor.domain.viewdata.workflow;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.RowApprovalUser;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.data.model.net.workflow.submit.RequestWork;
import com.lorbedor.data.model.net.workflow.submit.WorkFlowSignature;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.ComponentButtonProcessInputValue;
import com.lorbedor.data.model.net.worksheet.ComponentButtonProcessInputs;
import com.lorbedor.data.model.net.worksheet.StartProcessByPbcRequest;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class WorkflowViewData {
    /**
     * Every method delegates to this repository, so it must be set to a non-null instance before
     * any call.
     */
    public IWorkflowRepository mWorkflowRepository;

    public WorkflowViewData(IWorkflowRepository workflowRepository) {
        mWorkflowRepository = workflowRepository;
    }

    public Observable<Integer> getPendingCount() {
        return mWorkflowRepository.getPendingCount();
    }

    /**
     * Entities with an empty or null title get defaultTitle, and the list is changed in place. A
     * null list would throw inside map and reach subscribers through onError.
     */
    public Observable<ArrayList<WorkflowTodoEntity>> getTodoList(final String defaultTitle, boolean isFinish, int pageIndex, int pageSize) {
        return mWorkflowRepository
                .getTodoList(isFinish, pageIndex, pageSize)
                .map(new Func1<ArrayList<WorkflowTodoEntity>, ArrayList<WorkflowTodoEntity>>() {
                    @Override
                    public ArrayList<WorkflowTodoEntity> call(ArrayList<WorkflowTodoEntity> workflowTodoEntities) {
                        for (WorkflowTodoEntity workflowTodoEntity : workflowTodoEntities) {
                            if (TextUtils.isEmpty(workflowTodoEntity.mTitle)) {
                                workflowTodoEntity.mTitle = defaultTitle;
                            }
                        }
                        return workflowTodoEntities;
                    }
                });
    }

    /**
     * Shares handleInfoEntity with getDetailInfoV2; the two differ only in which repository call
     * supplies the entity.
     */
    public Observable<NewWorkflowDetailInfoEntity> getDetailInfo(String id, String workId, final String defaultTitle) {
        return mWorkflowRepository
                .getDetailInfo(id, workId)
                .map(new Func1<NewWorkflowDetailInfoEntity, NewWorkflowDetailInfoEntity>() {
                    @Override
                    public NewWorkflowDetailInfoEntity call(NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity) {
                        handleInfoEntity(newWorkflowDetailInfoEntity, defaultTitle);
                        return newWorkflowDetailInfoEntity;
                    }
                });

    }


    public Observable<NewWorkflowDetailInfoEntity> getDetailInfoV2(String id, String workId, final String defaultTitle) {
        return mWorkflowRepository
                .getDetailInfoV2(id, workId)
                .map(new Func1<NewWorkflowDetailInfoEntity, NewWorkflowDetailInfoEntity>() {
                    @Override
                    public NewWorkflowDetailInfoEntity call(NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity) {
                        handleInfoEntity(newWorkflowDetailInfoEntity, defaultTitle);
                        return newWorkflowDetailInfoEntity;
                    }
                });
    }


    /**
     * Expects mWorks to be non-null, and for each work that has items, mFlowNode and mApp must be
     * non-null. The steps run in a fixed order: annotate works, move the attribute-1 control, then
     * either set permissions or insert send content at the front.
     */
    private void handleInfoEntity(NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity, String defaultTitle) {
        for (WorkflowBean workflowBean : newWorkflowDetailInfoEntity.mWorks) {
            // Only works whose id equals the current work's id are flagged. Flags already true on
            // other works are left alone.
            if (newWorkflowDetailInfoEntity.mCurrentWork != null && TextUtils.equals(workflowBean.mWorkId, newWorkflowDetailInfoEntity.mCurrentWork.mWorkId)) {
                workflowBean.mIsCurrentNode = true;
            }
            if (workflowBean.mWorkItems != null) {
                for (WorkItemEntity workItemEntity : workflowBean.mWorkItems) {
                    // Counts the node's form properties that have the value 3. For example, the
                    // values 1, 3, 3, 2 give 2. The count depends only on the work, so every item
                    // of that work receives the same number.
                    int count = 0;
                    if (workflowBean.mFlowNode.mWorkflowFormProperties != null) {
                        for (WorkflowFormProperties workflowFormProperties : workflowBean.mFlowNode.mWorkflowFormProperties) {
                            if (workflowFormProperties.mProperty == 3) {
                                count++;
                            }
                        }
                    }
                    workItemEntity.mCanInputFiledCount = count;
                    // A numeric trigger id such as "12" becomes 12, and text that does not parse
                    // becomes -1. An empty id leaves mTriggerType as it was.
                    if (!TextUtils.isEmpty(workflowBean.mFlowNode.mTriggerId)) {
                        try {
                            workItemEntity.mTriggerType = Integer.parseInt(workflowBean.mFlowNode.mTriggerId);
                        } catch (Exception e) {
                            workItemEntity.mTriggerType = -1;
                            e.printStackTrace();
                        }
                    }
                    workItemEntity.mAppName = workflowBean.mApp.mName;
                    workItemEntity.mCountersign = workflowBean.mCountersign;
                    workItemEntity.mCountersignType = workflowBean.mCountersignType;
                    workItemEntity.condition = workflowBean.condition;
                }
            }
        }

        // Only the first control with attribute 1 is replaced, by a clone of type 101 that keeps
        // the old type in mOrginType and falls back to defaultTitle when its value is empty. For
        // example, [A, B(attr 1), C] becomes [B', A, C].
        if (newWorkflowDetailInfoEntity.mTemplateEntity != null && newWorkflowDetailInfoEntity.mTemplateEntity.mControls != null) {
            WorksheetTemplateControl firstEditCell = null;
            Iterator<WorksheetTemplateControl> it = newWorkflowDetailInfoEntity.mTemplateEntity.mControls.iterator();
            while (it.hasNext()) {
                WorksheetTemplateControl needChangeToText = it.next();
                if (needChangeToText.mAttribute == 1) {
                    firstEditCell = needChangeToText.clone();
                    firstEditCell.mOrginType = needChangeToText.mType;
                    firstEditCell.mType = 101;
                    firstEditCell.mControlId = needChangeToText.mControlId;
                    firstEditCell.value = !TextUtils.isEmpty(needChangeToText.value) ? needChangeToText.value : defaultTitle;
                    firstEditCell.mControlName = needChangeToText.mControlName;
                    // Removing through the iterator avoids a ConcurrentModificationException, and
                    // the break keeps this to a single control.
                    it.remove();
                    break;
                }
            }
            if (firstEditCell != null) {
                newWorkflowDetailInfoEntity.mTemplateEntity.mControls.add(0, firstEditCell);
            }
        }

        // Permission rules apply only when the current item has node type 3 and either has no
        // operation time or has countersign type -1. This branch dereferences mFlowNode without a
        // null check.
        if (newWorkflowDetailInfoEntity.mCurrentWorkItem != null && newWorkflowDetailInfoEntity.mCurrentWorkItem.mNodeType == 3
                && (TextUtils.isEmpty(newWorkflowDetailInfoEntity.mCurrentWorkItem.mOperationTime) || newWorkflowDetailInfoEntity.mCurrentWorkItem.mCountersignType == -1)) {
            if (newWorkflowDetailInfoEntity.mFlowNode.mWorkflowFormProperties != null && newWorkflowDetailInfoEntity.mTemplateEntity != null
                    && newWorkflowDetailInfoEntity.mTemplateEntity.mControls != null) {
                for (WorkflowFormProperties workflowFormProperties : newWorkflowDetailInfoEntity.mFlowNode.mWorkflowFormProperties) {
                    for (WorksheetTemplateControl worksheetTemplateControl : newWorkflowDetailInfoEntity.mTemplateEntity.mControls) {
                        // A matched control is first reset to editable and not required, so a
                        // property value outside 1 to 4 leaves it editable and optional. The break
                        // at the end stops at the first control with that id.
                        if (TextUtils.equals(worksheetTemplateControl.mControlId, workflowFormProperties.mId)) {
                            worksheetTemplateControl.mCanEditable = true;
                            worksheetTemplateControl.mRequired = false;
                            switch (workflowFormProperties.mProperty) {
                                case 1:
                                    worksheetTemplateControl.mCanEditable = false;
                                    break;
                                case 2:
                                    // Values 2 and 3 both raise the node's mInputFiledCount, so
                                    // the count equals the number of matched editable-field
                                    // properties.
                                    newWorkflowDetailInfoEntity.mFlowNode.mInputFiledCount++;
                                    worksheetTemplateControl.mCanEditable = true;
                                    worksheetTemplateControl.mTitleColor = Color.parseColor("#2196F3");
                                    break;
                                case 3:
                                    newWorkflowDetailInfoEntity.mFlowNode.mInputFiledCount++;
                                    worksheetTemplateControl.mCanEditable = true;
                                    worksheetTemplateControl.mRequired = true;
                                    worksheetTemplateControl.mTitleColor = Color.parseColor("#2196F3");
                                    break;
                                case 4:
                                    worksheetTemplateControl.mCanEditable = false;
                                    worksheetTemplateControl.mDisable = true;
                                    break;
                            }
                            // Only the first control whose id matches this property is changed,
                            // even if later controls share the id.
                            break;
                        }
                    }
                }
            }
        } else if (newWorkflowDetailInfoEntity.mFlowNode != null && newWorkflowDetailInfoEntity.mFlowNode.mType == 5 && !TextUtils.isEmpty(newWorkflowDetailInfoEntity.mFlowNode.mSendContent)) {
            if (newWorkflowDetailInfoEntity.mTemplateEntity == null) {
                newWorkflowDetailInfoEntity.mTemplateEntity = new WorksheetTemplateEntity();
            }
            if (newWorkflowDetailInfoEntity.mTemplateEntity.mControls == null) {
                newWorkflowDetailInfoEntity.mTemplateEntity.mControls = new ArrayList<>();
            }
            WorksheetTemplateControl worksheetTemplateControl = new WorksheetTemplateControl(102);
            worksheetTemplateControl.value = newWorkflowDetailInfoEntity.mFlowNode.mSendContent;
            worksheetTemplateControl.mCanEditable = false;
            newWorkflowDetailInfoEntity.mTemplateEntity.mControls.add(0, worksheetTemplateControl);
        }
    }

    /**
     * Transfer and forward build identical bodies and differ only in the action code, 1 versus 4.
     */
    public Observable<Boolean> transfer(String id, String workId, String forwardAccountId, String forwardOpinion) {
        RequestBody body = generateBody(id, workId, forwardAccountId, false, null, forwardOpinion, null, null, 0, null);
        return mWorkflowRepository.action(1, body);
    }

    public Observable<Boolean> forward(String id, String workId, String forwardAccountId, String forwardOpinion) {
        RequestBody body = generateBody(id, workId, forwardAccountId, false, null, forwardOpinion, null, null, 0, null);
        return mWorkflowRepository.action(4, body);
    }

    /**
     * Pass uses code 0 and carries form data, a signature and a log id. Because its operation type
     * is 0, generateBody leaves operationType at the RequestWork default.
     */
    public Observable<Boolean> pass(String id, String workId, String dataJson, String forwardOpinion, WorkFlowSignature signature, String logId) {
        RequestBody body = generateBody(id, workId, null, false, dataJson, forwardOpinion, null, signature, 0, logId);
        return mWorkflowRepository.action(0, body);
    }

    /**
     * The back node chosen here becomes backNodeId in the body; without one, an empty string is
     * sent.
     */
    public Observable<Boolean> vote(String id, String workId, String forwardOpinion, WorkflowFlowNodeEntity backNode, WorkFlowSignature signature, String logId) {
        RequestBody body = generateBody(id, workId, null, false, null, forwardOpinion, backNode, signature, 0, logId);
        return mWorkflowRepository.action(5, body);
    }

    /**
     * This is the only action that can send before as true, taken from signBeforeFlow.
     */
    public Observable<Boolean> sign(String id, String workId, String signAccountId, boolean signBeforeFlow, String dataJson, String forwardOpinion, WorkFlowSignature signature, String logId) {
        RequestBody body = generateBody(id, workId, signAccountId, signBeforeFlow, dataJson, forwardOpinion, null, signature, 0, logId);
        return mWorkflowRepository.action(2, body);
    }

    public Observable<Boolean> addHuiQianSign(String id, String workId, String signAccountId, String forwardOpinion) {
        // The code 16 is passed both as the body's operationType and as the action code. Urge,
        // jumpCurrentFlow, changeFlowNodeAccount and stageSave use the same pattern with 18, 15,
        // 14 and 13.
        RequestBody body = generateBody(id, workId, signAccountId, false, null, forwardOpinion, null, null, 16, null);
        return mWorkflowRepository.action(16, body);
    }

    public Observable<Boolean> submitFiled(String id, String workId, String dataJson, String logId) {
        RequestBody body = generateBody(id, workId, null, false, dataJson, null, null, null, 0, logId);
        return mWorkflowRepository.action(6, body);
    }

    /**
     * Builds the body shared by the action methods. The account id, opinion and before flag are
     * always set. operationType is written only when it is non-zero, the signature only when its
     * key is non-empty, and the log id only when non-empty.
     */
    private RequestBody generateBody(String id, String workId, String forwardAccountId, boolean before, String fileDataJsonStr, String forwardOpinion, WorkflowFlowNodeEntity backNode, WorkFlowSignature signature, int operationType, String logId) {
        RequestWork requestWork = new RequestWork();
        requestWork.id = id;
        requestWork.workId = workId;
        requestWork.forwardAccountId = forwardAccountId;
        requestWork.opinion = forwardOpinion;
        requestWork.before = before;
        if (operationType != 0) {
            requestWork.operationType = operationType;
        }
        if (signature != null && !TextUtils.isEmpty(signature.key)) {
            requestWork.mWorkFlowSignature = signature;
        }
        // Missing form data becomes the JSON text "[]", so the field is never null or empty in the
        // request.
        requestWork.mFormData = TextUtils.isEmpty(fileDataJsonStr) ? "[]" : fileDataJsonStr;
        // backNodeId is always set, either to the node id or to an empty string. Gson drops null
        // fields by default, so this field appears in the JSON even when the other optional fields
        // are absent.
        if (backNode != null && !TextUtils.isEmpty(backNode.mId)) {
            requestWork.backNodeId = backNode.mId;
        } else {
            requestWork.backNodeId = "";
        }
        if (!TextUtils.isEmpty(logId)) {
            requestWork.logId = logId;
        }
        String jsonStr = new Gson().toJson(requestWork);
        L.d("工作流操作json", jsonStr);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
    }

    public Observable<WorkFlowUnreadCount> getWorkFlowNewToDoCount() {
        return mWorkflowRepository.getWorkFlowNewToDoCount();
    }

    /**
     * Passes the repository result through as is, unlike getNewToDoListV2, which rebuilds each
     * entity's approval user list.
     */
    public Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoList(RequestBody body) {
        return mWorkflowRepository.getNewToDoList(body);
    }

    public Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoListV2(RequestBody body) {
        // Runs as a side effect on each emitted list. For every entity with current work items,
        // mApprovalUserList is cleared or created and then refilled with one row per item.
        // Entities that are null or have no items are skipped and keep their old list.
        return mWorkflowRepository.getNewToDoListV2(body).doOnNext(new Action1<ArrayList<NewWorkflowDetailInfoEntity>>() {
            @Override
            public void call(ArrayList<NewWorkflowDetailInfoEntity> newWorkflowDetailInfoEntities) {
                if (newWorkflowDetailInfoEntities != null) {
                    for (NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity : newWorkflowDetailInfoEntities) {
                        if (newWorkflowDetailInfoEntity == null || newWorkflowDetailInfoEntity.mCurrentWorkItems == null) {
                            continue;
                        }
                        if (newWorkflowDetailInfoEntity.mApprovalUserList == null) {
                            newWorkflowDetailInfoEntity.mApprovalUserList = new ArrayList<>();
                        } else {
                            newWorkflowDetailInfoEntity.mApprovalUserList.clear();
                        }
                        ArrayList<RowApprovalUser> rowApprovalUsers = new ArrayList<>();
                        for (WorkItemEntity workItemEntity : newWorkflowDetailInfoEntity.mCurrentWorkItems) {
                            rowApprovalUsers.add(new RowApprovalUser(workItemEntity.mOperationType, workItemEntity.mWorkItemAccount, workItemEntity));
                        }
                        // 这段代码的目的是为了让自己到前面来显示---- 开始
                        try {
                            // A null current user id makes the equals call throw. That exception,
                            // like any other here, is caught and the rows keep their original
                            // order.
                            String curUserId = new GlobalEntity().getCurUserId();
                            RowApprovalUser rowApprovalUser = null;
                            for (RowApprovalUser user : rowApprovalUsers) {
                                if (user.mContact != null && curUserId.equals(user.mContact.contactId)) {
                                    // Removing from the list inside a for-each loop is safe only
                                    // because the break follows at once. For example, rows [X, Me,
                                    // Y] become [Me, X, Y], and only the first matching row moves.
                                    rowApprovalUsers.remove(user);
                                    rowApprovalUser = user;
                                    break;
                                }
                            }
                            if (rowApprovalUser != null) {
                                rowApprovalUsers.add(0, rowApprovalUser);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 这段代码的目的是为了让自己到前面来显示---- 结束
                        newWorkflowDetailInfoEntity.mApprovalUserList.addAll(rowApprovalUsers);
                    }
                }
            }
        });
    }

    public Observable<Boolean> startProcess(RequestBody body) {
        return mWorkflowRepository.startProcess(body);
    }

    public Observable<Boolean> batchRead(RequestBody body) {
        return mWorkflowRepository.batchRead(body);
    }

    public Observable<Boolean> revote(String id, String workId) {
        RequestBody body = generateBody(id, workId, null, false, null, null, null, null, 0, null);
        return mWorkflowRepository.action(7, body);
    }

    public Observable<Boolean> urge(String id, String workId) {
        RequestBody body = generateBody(id, workId, null, false, null, null, null, null, 18, null);
        return mWorkflowRepository.action(18, body);
    }

    //工作流应用内所有流程列表
    public Observable<WorkFlowProcessOutData> getAppProcessList(String appId, String companyId) {
        return mWorkflowRepository.getAppProcessList(appId, companyId);
    }

    /**
     * buttonListBean.config must be non-null. Each non-null configured input becomes a control
     * copied field by field, and its value is built by joining the resolved text of its value
     * sources in order. Inputs with no value list keep an unset value.
     */
    public Observable<Boolean> startProcessByPbc(ComponentButton.ButtonListBean buttonListBean, String text, String appId, CurUser curUser, ArrayList<SelectDepartment> currentDepartmentList, String pushUniqueId) {
        StartProcessByPbcRequest startProcessByPbcRequest = new StartProcessByPbcRequest();
        startProcessByPbcRequest.triggerId = buttonListBean.btnId;
        startProcessByPbcRequest.title = buttonListBean.name;
        startProcessByPbcRequest.processId = buttonListBean.processId;
        startProcessByPbcRequest.appId = appId;
        startProcessByPbcRequest.controls = new ArrayList<>();
        Gson gson = new Gson();
        if (buttonListBean.config.inputs != null) {
            for (ComponentButtonProcessInputs inputs : buttonListBean.config.inputs) {
                if (inputs != null) {
                    WorksheetTemplateControl input = new WorksheetTemplateControl();
                    input.mControlId = inputs.mControlId;
                    input.mControlName = inputs.mControlName;
                    input.mDesc = inputs.mDesc;
                    input.mDot = inputs.mDot;
                    input.mEnumDefault = inputs.mEnumDefault;
                    input.mEnumDefault2 = inputs.mEnumDefault2;
                    input.mOptions = inputs.mOptions;
                    input.mRequired = inputs.mRequired;
                    input.mSourceControlType = inputs.mSourceControlType;
                    input.mType = inputs.mType;
                    if (inputs.values != null) {
                        StringBuilder sb = new StringBuilder();
                        for (ComponentButtonProcessInputValue value : inputs.values) {
                            // Each source is resolved by its cid, which must be non-null:
                            // codeResult uses the text argument, triggerUser gives a JSON array of
                            // the user's contact id for type 26 or the full name otherwise,
                            // triggerTime gives the current time as yyyy-MM-dd HH:mm:ss,
                            // triggerDepartment gives departments, and anything else uses
                            // staticValue.
                            String resultValue = "";
                            if (value.cid.equals("codeResult")) {
                                resultValue = text;
                            } else if (value.cid.equals("triggerUser")) {
                                if (inputs.mType == 26) {
                                    ArrayList<String> usersId = new ArrayList<>();
                                    usersId.add(curUser.contactId);
                                    resultValue = gson.toJson(usersId);
                                } else {
                                    resultValue = curUser.fullName;
                                }
                            } else if (value.cid.equals("triggerTime")) {
                                resultValue = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss");
                            } else if (value.cid.equals("triggerDepartment")) {
                                // In both branches, departments with an empty id are skipped, even
                                // when names are collected. For example, (d1, Sales) and ("", HR)
                                // give ["d1"] for type 27 and ["Sales"] otherwise. A null or empty
                                // department list leaves the result as an empty string.
                                ArrayList<String> departments = new ArrayList<>();
                                if (inputs.mType == 27) {
                                    if (currentDepartmentList != null && currentDepartmentList.size() > 0) {
                                        for (SelectDepartment department : currentDepartmentList) {
                                            if (!TextUtils.isEmpty(department.departmentId)) {
                                                departments.add(department.departmentId);
                                            }
                                        }
                                        resultValue = gson.toJson(departments);
                                    }
                                } else {
                                    if (currentDepartmentList != null && currentDepartmentList.size() > 0) {
                                        for (SelectDepartment department : currentDepartmentList) {
                                            if (!TextUtils.isEmpty(department.departmentId)) {
                                                departments.add(department.departmentName);
                                            }
                                        }
                                        resultValue = gson.toJson(departments);
                                    }
                                }
                            } else {
                                resultValue = value.staticValue;
                            }
                            // Sources are joined with no separator. For example, a static "A-"
                            // followed by codeResult with text "42" gives "A-42".
                            sb.append(resultValue);
                        }
                        input.value = sb.toString();
                    }
                    startProcessByPbcRequest.controls.add(input);
                }
            }
        }
        // The push id is set after all controls are built and is serialized with them in one Gson
        // pass.
        startProcessByPbcRequest.mPushUniqueId = pushUniqueId;
        String json = new Gson().toJson(startProcessByPbcRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        L.d("执行参数:" + json);
        return mWorkflowRepository.startProcessByPbc(body);
    }

    /**
     * Passes the batch instance id straight through, with no request body built here.
     */
    public Observable<Boolean> stopInstance(String batchInstanceId) {
        return mWorkflowRepository.stopInstance(batchInstanceId);
    }

    public Observable<Boolean> jumpCurrentFlow(String id, String workId) {
        RequestBody body = generateBody(id, workId, null, false, null, null, null, null, 15, null);
        return mWorkflowRepository.action(15, body);
    }

    public Observable<Boolean> changeFlowNodeAccount(String id, String workId, ArrayList<Contact> list) {
        // Joins contact ids with commas and no trailing comma; for example, ids a, b and c become
        // "a,b,c". A repeated contact appears once per occurrence. A null list sends an empty
        // string.
        StringBuilder accountIds = new StringBuilder();
        if (list != null) {
            for (int index = 0; index < list.size(); index++) {
                Contact contact = list.get(index);
                accountIds.append(contact.contactId);
                if (index < list.size() - 1) {
                    accountIds.append(",");
                }
            }
        }
        // The joined ids go in the forwardAccountId field of the body.
        RequestBody body = generateBody(id, workId, accountIds.toString(), false, null, null, null, null, 14, null);
        return mWorkflowRepository.action(14, body);
    }

    /**
     * 保存当前节点值
     */
    public Observable<Boolean> stageSave(String id, String workId, String dataJson, String forwardOpinion, String logId) {
        // Like pass, stageSave sends form data, an opinion and a log id, but it uses code 13 for
        // both the operation type and the action and includes no signature.
        RequestBody body = generateBody(id, workId, null, false, dataJson, forwardOpinion, null, null, 13, logId);
        return mWorkflowRepository.action(13, body);
    }

}
