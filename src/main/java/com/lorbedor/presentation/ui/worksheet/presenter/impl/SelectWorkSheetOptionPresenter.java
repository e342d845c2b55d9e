/*
 * Adds a user-typed option to a worksheet control's option list. The shared helper
 * addNewOptionIntoOptions copies the control's current options, then appends a new option with a
 * random key, the next one-based index and a colour derived from the last option. saveCollection
 * only builds the option locally and hands it to the view, with no request sent.
 * getWorkSheetControlsAndSaveOption instead fetches the template, appends the option to the
 * matching control and saves the whole control set. It reports the option to the view only when
 * the save emits true.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetOptionPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetOptionView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SelectWorkSheetOptionPresenter<T extends ISelectWorkSheetOptionView> extends BasePresenter<T> implements ISelectWorkSheetOptionPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public SelectWorkSheetOptionPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void saveCollection(String appId, String workSheetId, WorksheetTemplateControl control, String optionName) {
        // A fresh list is passed, so the copied options are discarded; only the returned option is
        // used, and nothing is saved to the server.
        TaskProjectOption option = addNewOptionIntoOptions(control, optionName, new ArrayList<>());//新增选项值入集合
        mView.addOptionSunccess(option);
    }

    //新增选项值入集合
    private TaskProjectOption addNewOptionIntoOptions(WorksheetTemplateControl control, String value, ArrayList<TaskProjectOption> newOptions) {
        // Stays at its initial value when the control has no options; otherwise it takes the
        // colour of the last existing option, and getOptionColor derives the new option's colour
        // from it.
        String lastColor = "";
        ArrayList<TaskProjectOption> options = control.mOptions;
        if (options != null) {
            if (control.mOptions.size() > 0) {
                lastColor = control.mOptions.get(control.mOptions.size() - 1).color;
            }
            // Existing options are copied first, so the new option ends up last and the original
            // order is kept.
            newOptions.addAll(control.mOptions);
        }

        TaskProjectOption newOption = new TaskProjectOption();
        newOption.key = UUID.randomUUID().toString();
        // One-based position after the existing options: with 3 options the new one gets index 4,
        // and with a null list it gets 1.
        newOption.index = (options != null ? control.mOptions.size() : 0) + 1;
        newOption.value = value;
        newOption.isSelected = true;
        newOption.isNew = true;
        newOption.color = WorkSheetControlUtils.getOptionColor(lastColor);

        // Both callers pass a non-null list, so the option is always appended here.
        if (newOptions != null) {
            newOptions.add(newOption);
        }
        return newOption;
    }

    @Override
    public void getWorkSheetControlsAndSaveOption(String appId, String workSheetId, WorksheetTemplateControl control, String optionName, String projectId) {
        // A one-element array lets the anonymous Func1 hand the created option to the subscriber,
        // since locals captured by inner classes must be effectively final.
        final TaskProjectOption[] newOption = new TaskProjectOption[1];
        mWorkSheetViewData.getWorksheetTemplateFiled(workSheetId)
                .flatMap(new Func1<WorksheetTemplateEntity, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(WorksheetTemplateEntity worksheetTemplateEntity) {
                        // A missing template emits false, so the subscriber shows nothing and no
                        // save is attempted.
                        if (worksheetTemplateEntity == null) {
                            return Observable.just(false);
                        }
                        ArrayList<WorksheetTemplateControl> lists = worksheetTemplateEntity.mControls;
                        //添加后对应的control
                        WorksheetTemplateControl optionControl = WorkSheetControlUtils.getControlById(lists, control.mControlId);

                        ArrayList<TaskProjectOption> newOptions = new ArrayList<>();
                        if (optionControl != null) {
                            newOption[0] = addNewOptionIntoOptions(optionControl, optionName, newOptions);//新增选项值入集合
                            // Replacing mOptions with the extended list makes generateControlJson
                            // below serialize the control together with the new option.
                            optionControl.mOptions = newOptions;
                            new Gson().toJson(newOptions);
                        }

                        // Ids of controls whose mCol equals 1 are collected and sent along with
                        // the control JSON.
                        ArrayList<String> titleControlIds = new ArrayList<>();
                        for (WorksheetTemplateControl control : worksheetTemplateEntity.mControls) {
                            if (control.mCol == 1) {
                                titleControlIds.add(control.mControlId);
                            }
                        }
                        String controlJson = WorkSheetControlUtils.generateControlJson(lists, titleControlIds);
                        // The save reuses the fetched template's id, version and name, and adds
                        // the app's version name read through the view's context.
                        return mWorkSheetViewData.saveTemplateFiled(projectId, workSheetId, worksheetTemplateEntity.mTemplateId
                                , worksheetTemplateEntity.getVersion(), worksheetTemplateEntity.getTemplateName(), controlJson, PackageUtil.getVersionName(mView.context()));
                    }
                })
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // newOption[0] stays null when no control matched the id. In that case the
                        // template is still saved, but the view is not told about any option.
                        if (aBoolean && newOption[0] != null) {
                            mView.addOptionSunccess(newOption[0]);
                        }
                    }

                });
    }
}
