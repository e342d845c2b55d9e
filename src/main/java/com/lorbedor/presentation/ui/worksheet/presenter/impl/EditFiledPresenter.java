/*
 * Edits a worksheet template's fields. getTemplateFiled loads the worksheet detail and gives the
 * view both the whole detail and its template. saveTemplate clones the edited controls, turns them
 * into JSON through generateControlJson inside an Observable, and posts that JSON with the app's
 * version name through WorksheetViewData. A successful save shows a confirmation, and errors
 * reaching the subscriber are logged. generateControlJson rewrites every control in place: grid
 * position, default values in server form, keys for new options, data sources of new reference
 * controls, and cleared ids for new controls.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IEditFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IEditTemplateFiledView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class EditFiledPresenter<T extends IEditTemplateFiledView> extends BasePresenter<T> implements IEditFiledPresenter {

    public WorksheetViewData mWorksheetViewData;

    @Inject
    public EditFiledPresenter(WorksheetViewData worksheetViewData) {
        mWorksheetViewData = worksheetViewData;
    }

    @Override
    public void getTemplateFiled(String worksheetId, String appId) {
        mWorksheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, appId, false)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<WorkSheetDetail, WorksheetTemplateEntity>() {
                    @Override
                    public WorksheetTemplateEntity call(WorkSheetDetail workSheetDetail) {
                        // The view gets the full detail here, as a side effect of the map step,
                        // before the template reaches onNext.
                        mView.loadWorksheetInfo(workSheetDetail);
                        return workSheetDetail.template;
                    }
                })
                .subscribe(new SimpleSubscriber<WorksheetTemplateEntity>() {
                    @Override
                    public void onNext(WorksheetTemplateEntity worksheetTemplateEntity) {
                        mView.loadFiled(worksheetTemplateEntity);
                    }
                });
    }

    @Override
    public void saveTemplate(final String projectId, final String sourceId, final String templateId, final int version, final String templateName, final ArrayList<WorksheetTemplateControl> data, final ArrayList<String> half) {
        // generateControlJson changes and then clears the list it receives, so it gets clones; the
        // caller's own list is neither reordered nor emptied.
        final ArrayList<WorksheetTemplateControl> cpList = new ArrayList<>();
        for (WorksheetTemplateControl control : data) {
            cpList.add(control.clone());
        }
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Building the JSON happens inside the Observable, so it runs under the same
                // scheduler transformers as the save request.
                String controls = generateControlJson(cpList, half);
                subscriber.onNext(controls);
            }
        }).flatMap(new Func1<String, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(String controls) {
                // The installed package's version name is sent with every save.
                return mWorksheetViewData.saveTemplateFiled(projectId, sourceId, templateId, version, templateName, controls, PackageUtil.getVersionName(mView.context()));
            }
        })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showSuccess();
                    }
                });
    }

    /**
     * Changes the given controls in place and empties data after serialising it, so the list can't
     * be reused after the call. half holds the ids of controls to be placed in column 1.
     */
    public String generateControlJson(ArrayList<WorksheetTemplateControl> data, ArrayList<String> half) {
        Gson gson = new Gson();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            WorksheetTemplateControl control = data.get(i);
            // Row is the control's list index and column is 0 unless its id is in half; for
            // example, the third control with its id in half gets row 2, column 1.
            control.mRow = i;
            control.mCol = 0;

            if (half.contains(control.mControlId)) {
                control.mCol = 1;
            }
        }

        for (WorksheetTemplateControl control : data) {
            switch (control.mType) {
                case 17:
                case 18:
                    Type t = new TypeToken<String[]>() {
                    }.getType();
                    // For types 17 and 18 with mEnumDefault 5, the default is a JSON array of two
                    // "yyyy-MM-dd HH:mm" strings. It is rewritten as the two epoch-millisecond
                    // values joined by a comma, start first.
                    if (control.mEnumDefault == 5) {
                        String[] dates = gson.fromJson(control.mDefault, t);
                        Date startDate = DateUtil.getDate(dates[0], "yyyy-MM-dd HH:mm");
                        Date endDate = DateUtil.getDate(dates[1], "yyyy-MM-dd HH:mm");
                        long startMillis = startDate.getTime();
                        long endMillis = endDate.getTime();
                        control.mDefault = startMillis + ",";
                        control.mDefault = control.mDefault + endMillis;
                    }
                    break;
                case 10: //多选
                case 9: //单选
                case 11: //下拉
                    String maxKey = "";
                    int optionCount = control.mOptions.size();
                    for (int i = 0; i < optionCount; i++) {
                        TaskProjectOption option = control.mOptions.get(i);
                        if (option.isNew) {
                            continue;
                        }
                        if (option.key.length() > maxKey.length()) {
                            maxKey = option.key;
                        }
                    }
                    for (int i = 0; i < optionCount; i++) {
                        TaskProjectOption option = control.mOptions.get(i);
                        if (option.isNew) {
                            // New options get a random UUID key, and they get it before the
                            // selection defaults below are built from the keys.
                            option.key = UUID.randomUUID().toString();
                        }
                        // For types 9 and 11, the default becomes a one-element JSON array holding
                        // the key of a selected, not deleted option. If several are selected, the
                        // last in list order wins. If none is selected, mDefault keeps its old
                        // value.
                        if (control.mType == 9 || control.mType == 11) {
                            if (!option.mIsDelete && option.isSelected) {
                                ArrayList<String> selectIds = new ArrayList<>();
                                selectIds.add(option.key);
                                control.mDefault = gson.toJson(selectIds);
                            }
                        }
                    }
                    // For type 10 the default is always rebuilt, as a JSON array of every selected
                    // option's key in list order; with no selection it becomes "[]".
                    if(control.mType == 10) {
                        ArrayList<String> selectIds = new ArrayList<>();
                        if (optionCount > 0) {
                            for (TaskProjectOption option : control.mOptions) {
                                if (option.isSelected) {
                                    try {
                                        selectIds.add(option.key);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        control.mDefault = gson.toJson(selectIds);
                    }
                    break;
                case 26: //人员
                    // For type 26 each default entry is a JSON Contact and is reduced to its
                    // contactId. The list is swapped only after every entry parses, so one bad
                    // entry leaves the whole list unchanged.
                    if (!CollectionUtil.isEmpty(control.mDefaultMen)) {
                        try {
                            ArrayList<String> ids = new ArrayList<>();
                            for (String id : control.mDefaultMen) {
                                ids.add(gson.fromJson(id, Contact.class).contactId);
                            }
                            control.mDefaultMen = ids;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 25:
                    // a new control's data source is rewritten as the "$row,col$" position of the referenced control
                    if (control.isNewControl) {
                        // Rows and columns were all set in the first loop, so the referenced
                        // control's final position is used. A match at row 4, column 1 gives
                        // "$4,1$". With no match the data source stays as it was.
                        for (WorksheetTemplateControl c : data) {
                            if (TextUtils.equals(c.mControlId, control.mDataSource)) {
                                control.mDataSource = "$" + c.mRow + "," + c.mCol + "$";
                                break;
                            }
                        }
                    }
                    break;
            }
        }

        // New controls' ids are cleared only after the loop above, because that loop still matches
        // references by id.
        for (WorksheetTemplateControl control : data) {
            if (control.isNewControl) {
                control.mControlId = "";
            }
        }

        String controls = gson.toJson(data);
        // The serialised JSON is logged before the list is cleared and the string returned.
        L.d(controls);
        data.clear();
        return controls;
    }

}
