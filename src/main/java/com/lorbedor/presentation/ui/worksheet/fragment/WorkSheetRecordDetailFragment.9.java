/*
 * Fragment that shows a worksheet record's controls and writes values from event-bus results into
 * them: OCR text, photos, camera picture lists, video recording and QR scans. Every result is
 * filtered by the per-instance mEventBusId, by this class, or by the current control id, so other
 * screens' events are ignored. OCR values are matched to controls by type, normalized by
 * handleWrapControlValue and written straight into the shared mControls list. Relation-record
 * values then fan out to the controls that depend on them, and a single mAdapter refresh shows the
 * result. QR scan text is sent to mPresenter, which answers through renderCanRelevanceList.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.Manifest;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventOCRResultSelect;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceNextFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceResult;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.other.MatcherUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tencentcloudapi.ocr.v20181119.models.TextDetection;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2
        implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {


    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * Control that QR scan events target. Its id is accepted as an event tag, and its data source,
     * view and relevance settings drive the scan lookup and the row picker.
     */
    private WorksheetTemplateControl mControl;
    /**
     * All controls of the record. OCR matching and relevance propagation read and overwrite the
     * values of these entries in place. Null or empty means no matches and no updates.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Collects OCR candidates. handleCustomMatchValue only appends to it and never creates it, so
     * it must be non-null before that method runs.
     */
    private ArrayList<WorkSheetOcrControl> mMatchedControls;
    /**
     * Besides showing a count, it serves as the handle for posting camera results back to the main
     * thread. While it is null, picked pictures are dropped.
     */
    TextView mTvCommentNum;

    String mWorkSheetId;
    Class mClass;
    String mAppId;
    String mRowId;
    String mProjectId;



    /**
     * File of a non-OCR photo. onEventTakePhoto wraps it as an original, uncompressed image.
     */
    private File mTmpFile;


    public interface OnRecordDetailActionListener {

        void onNextRowClick();

        void onNextSunRowClick();


        void onLastSunRowClick();

        /**
         * changeToOcrMode calls this with true before the adapter switches mode.
         */
        void changeToOcrBlackMode(boolean isOcrBlackMode);


        /**
         * 修改底部导航栏菜单显示
         */
        void refreshMenu();

        void changeToEditMode(boolean isEdit);

        void refreshOwnerItem();
    }

    /**
     * Runs the network lookups for scanned content. Its results come back through
     * renderCanRelevanceList and the other view callbacks.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * While this picker's dialog is showing, onEventOnlyGetCamera2PicList ignores incoming picture
     * lists.
     */
    private SelectFileV4Fragment selectFragment;


    /**
     * Set to true once OCR results are applied. Nothing in this code resets it.
     */
    private boolean mIsOcrBlackMode;
    public OnRecordDetailActionListener mOnRecordDetailActionListener;
    /**
     * Random for each instance, so events tagged with it reach only this fragment and not another
     * instance of the same class.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * Pairs the controls of one type with the pattern matches for that type, by position.
     * mEnumDefaul -1 accepts any control of the type. With 3 phone controls and 2 phone numbers
     * found, the first two controls get the numbers and the third gets nothing.
     */
    private void handleCustomMatchValue(EventOcrResult event, int type, int mEnumDefaul) {
        ArrayList<WorksheetTemplateControl> lista = getControlsByType(type, mEnumDefaul);
        List<String> matchListAvailabe = getMatchsByType(type, event.mOCRTextDetections, mEnumDefaul);
        if (lista != null && lista.size() > 0 && matchListAvailabe != null && matchListAvailabe.size() > 0) {
            // Extra matches or extra controls beyond the shorter list are ignored.
            int mini = Math.min(lista.size(), matchListAvailabe.size());
            for (int i = 0; i < mini; i++) {
                WorksheetTemplateControl control = lista.get(i);
                WorkSheetOcrControl ocr = new WorkSheetOcrControl(control);
                ocr.mType = control.mType;
                ocr.mControlId = control.mControlId;
                ocr.mControlName = control.mControlName;
                ocr.mValue = matchListAvailabe.get(i);
                // Empty matches are not offered as candidates.
                if (!TextUtils.isEmpty(ocr.mValue)) {
                    mMatchedControls.add(ocr);
                }
            }
        }
    }

    /**
     * Scans every detection's text and keeps the matches in order: detection order first, then
     * order within a text. Type 5 uses the email pattern and 3 the telephone pattern. Type 7 uses
     * the ID-card pattern for mEnumDefaul 1 and the passport pattern for 2. Any other type yields
     * an empty list.
     */
    private List<String> getMatchsByType(int type, ArrayList<TextDetection> OCRTextDetections, int mEnumDefaul) {
        List<String> result = new ArrayList<>();
        if (OCRTextDetections != null && OCRTextDetections.size() > 0) {
            for (TextDetection detection : OCRTextDetections) {
                // Starts empty, so a type with no pattern adds nothing for this detection.
                List strs = new ArrayList();
                if (type == 5) {
                    strs = PatternUtils.getEmailStringList(detection.getDetectedText());
                } else if (type == 3) {
                    strs = PatternUtils.getTelphonesStringList(detection.getDetectedText());
                } else if (type == 7) {
                    if (mEnumDefaul == 1) {
                        strs = PatternUtils.getIDCardStringList(detection.getDetectedText());
                    } else if (mEnumDefaul == 2) {
                        strs = PatternUtils.getPassportCardStringList(detection.getDetectedText());
                    }
                }
                // Guards against a null result from the pattern helpers.
                if (strs != null && strs.size() > 0) {
                    result.addAll(strs);
                }
            }
        }
        return result;
    }

    /**
     * Returns, in mControls order, what clone() gives for each control of the type. An enumDefault
     * of -1 skips the mEnumDefault filter; any other value must equal it.
     */
    private ArrayList<WorksheetTemplateControl> getControlsByType(int type, int enumDefault) {
        ArrayList<WorksheetTemplateControl> result = new ArrayList<>();
        if (mControls != null && mControls.size() > 0) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mType == type) {
                    if (enumDefault == -1) {
                        result.add(control.clone());
                    } else if (enumDefault == control.mEnumDefault) {
                        result.add(control.clone());
                    }
                }
            }
        }
        return result;
    }

    /**
     * 按控件类型对 OCR 识别出的值进行校验和格式化
     *
     * @param control
     */
    private String handleWrapControlValue(String strValue, WorksheetTemplateControl control) {
        // Returns "" when nothing valid is found or an exception is thrown. onEventOCRResultSelect
        // writes that "" into the control, clearing it.
        String result = "";
        try {
            switch (control.mType) {
                case 6://数字
                case 8://金额
                    // Keeps only the first number in the text, then hands it with control.mDot to
                    // getResultStringByDot.
                    strValue = MatcherUtil.getFirstNumberByString(strValue);
                    result = getResultStringByDot(strValue, control.mDot);
                    break;
                case 29://关联记录，值原样保留
                    result = strValue;
                    break;
                case 15://时间日期
                case 16:
                    // Without the check rule, date types keep "" here rather than the raw text.
                    // The default branch behaves differently.
                    if (control.needOcrCheckRule()) {
                        String resultTemp = "";
                        // Type 15 prefers a date. If none is found, it falls back to a date-time
                        // and re-formats it to the date-only pattern.
                        if (control.mType == 15) {
                            resultTemp = PatternUtils.getFirstDateString(strValue);
                            if (TextUtils.isEmpty(resultTemp)) {
                                //如果没有日期，寻找时间
                                resultTemp = PatternUtils.getFirstDateTimeString(strValue);
                                if (!TextUtils.isEmpty(resultTemp)) {
                                    Date date = DateUtil.getDate(resultTemp, "yyyy-MM-dd HH:mm:ss");
                                    if (date != null) {
                                        result = DateUtil.getStr(date, "yyyy-MM-dd");
                                    }
                                }
                            } else {
                                Date date = DateUtil.getDate(resultTemp, "yyyy-MM-dd");
                                if (date != null) {
                                    result = DateUtil.getStr(date, "yyyy-MM-dd");
                                }
                            }
                        } else {
                            // Type 16 prefers a date-time in the HH:mm pattern. A date-only match
                            // is re-formatted with that pattern as well.
                            resultTemp = PatternUtils.getFirstDateTimeString(strValue);
                            if (TextUtils.isEmpty(resultTemp)) {
                                //寻找日期
                                resultTemp = PatternUtils.getFirstDateString(strValue);
                                if (!TextUtils.isEmpty(resultTemp)) {
                                    Date date = DateUtil.getDate(resultTemp, "yyyy-MM-dd");
                                    if (date != null) {
                                        result = DateUtil.getStr(date, "yyyy-MM-dd HH:mm");
                                    }
                                }
                            } else {
                                Date date = DateUtil.getDate(resultTemp, "yyyy-MM-dd HH:mm");
                                if (date != null) {
                                    result = DateUtil.getStr(date, "yyyy-MM-dd HH:mm");
                                }
                            }
                        }
                    }
                    break;
                default:
                    // With the check rule, only types 3, 4, 5 and 7 can produce a value, namely
                    // the first pattern match. Every other type ends as "".
                    if (control.needOcrCheckRule()) {
                        switch (control.mType) {
                            case 3://手机号码
                                List phones = PatternUtils.getTelphonesStringList(strValue);
                                if (phones != null && !phones.isEmpty()) {
                                    result = (String) phones.get(0);
                                }
                                break;
                            case 4://固定电话
                                List landlines = PatternUtils.getLandlineStringList(strValue);
                                if (landlines != null && !landlines.isEmpty()) {
                                    result = (String) landlines.get(0);
                                }
                                break;
                            case 5:
                                List eMails = PatternUtils.getEmailStringList(strValue);
                                if (eMails != null && !eMails.isEmpty()) {
                                    result = (String) eMails.get(0);
                                }
                                break;
                            // For type 7, an mEnumDefault other than 1 or 2 leaves the result "".
                            case 7:
                                if (control.mEnumDefault == 1) {
                                    List<String> idcardstrs = PatternUtils.getIDCardStringList(strValue);
                                    if (idcardstrs != null && !idcardstrs.isEmpty()) {
                                        result = idcardstrs.get(0);
                                    }
                                } else if (control.mEnumDefault == 2) {
                                    List<String> pass_port_strs = PatternUtils.getPassportCardStringList(strValue);
                                    if (pass_port_strs != null && !pass_port_strs.isEmpty()) {
                                        result = pass_port_strs.get(0);
                                    }
                                }
                                break;
                        }
                    } else {
                        //无需校验时保留原值
                        result = strValue;
                    }
            }

        } catch (Exception e) {
            // Any exception returns whatever result held at that point, usually "".
            e.printStackTrace();
        }
        return result;
    }

    //ocr修改为黑色模式
    private void changeToOcrMode() {
        // The listener may be absent; mAdapter is required here.
        if(mOnRecordDetailActionListener!=null){
            mOnRecordDetailActionListener.changeToOcrBlackMode(true);
        }
        mIsOcrBlackMode = true;
        mAdapter.setOcrBlackMode(true);
    }

    @Subscribe
    public void onEventOCRResultSelect(EventOCRResultSelect event) {
        // Only events tagged with this instance's id are handled.
        if (event.check(mEventBusId)) {
            // Nested scan over controls × selected items. Each match overwrites both the OCR
            // item's value and the live control's value with the normalized text.
            for (WorksheetTemplateControl control : mControls) {
                for (WorkSheetOcrControl ocrControl : event.mSelectedControls) {
                    if (control.mControlId.equals(ocrControl.mControlId)) {
                        ocrControl.mValue = handleWrapControlValue(ocrControl.mValue, control);
                        control.value = ocrControl.mValue;
                        // A relation-record control (type 29) keeps its raw JSON, which is pushed
                        // to the controls that take fields from it.
                        if(control.mType == 29){
                            handleControlRelevanceFiledValue(control);
                        }
                    }
                }
            }
            //修改模式
            changeToOcrMode();
            //更改ui
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * A single Gson instance shared by all instances of this fragment.
     */
    private static Gson mGson = new Gson();
    /**
     * Reads the updated control's value as a JSON list of relation rows and parses the first row's
     * sourcevalue as a JSON object. Every control whose mDataSource contains the updated control's
     * id and whose mSourceContrilId is a key in that object then gets a value from it. An empty
     * value or an empty list returns early, and any parse failure ends the update silently.
     */
    private void handleControlRelevanceFiledValue (WorksheetTemplateControl updateControl){
        try{
            if(TextUtils.isEmpty(updateControl.value)){
                return;
            }
            ArrayList<WorkSheetRelevanceRowData> filedDatas = mGson.fromJson(updateControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
            if(filedDatas == null || filedDatas.size() == 0){
                return;
            }
            // Only the first related row feeds the dependent controls.
            String sourcevalue = filedDatas.get(0).sourcevalue;

            JsonParser parser = new JsonParser();
            JsonObject objectSource = parser.parse(sourcevalue).getAsJsonObject();

            for (WorksheetTemplateControl control : mControls) {
                if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(updateControl.mControlId)) {
                    if (!TextUtils.isEmpty(control.mSourceContrilId) && objectSource.has(control.mSourceContrilId)) {
                        try{
                            // The dependent control's current value is read as a JSON list of
                            // strings. A parse failure skips only this control and the loop
                            // continues.
                            ArrayList<String> selectValues = mGson.fromJson(control.value, new TypeToken<List<String>>() {
                            }.getType());
                            if(selectValues == null){
                                selectValues = new ArrayList<>();
                            }
                            // The looked-up string is appended, so get(0) below keeps an existing
                            // first entry. A value of ["a"] becomes ["a", looked-up] and stays
                            // "a". Only a null or empty prior list lets the looked-up string be
                            // chosen.
                            selectValues.add(getJsonString(control.mSourceContrilId, objectSource));
                            try {
                                // The literal "[]" is stored as an empty value.
                                control.value = "[]".equals(selectValues.get(0))?"":selectValues.get(0);

                                String controlValue = control.value;
                                ArrayList<RelevanceControl> relevanceControls = null;
                                try {
                                    // Tries to read the new value as relation controls. On failure
                                    // the list stays null, and the display name and follow-up
                                    // checks are skipped while the assigned value stays.
                                    relevanceControls = new Gson().fromJson(controlValue, (new TypeToken<List<RelevanceControl>>() {}).getType());
                                } catch (Exception e) {
                                    L.e(e);
                                }
                                if(relevanceControls != null){
                                    // Shows the first relation's name instead of its JSON when
                                    // that name is non-empty.
                                    if(!TextUtils.isEmpty(relevanceControls.get(0).name)){
                                        control.value = relevanceControls.get(0).name;
                                    }
                                    // After the value changes, the text-stitching check runs
                                    // first, then the default-move check, for this dependent
                                    // control.
                                    checkControlsTextStitching(control);
                                    checkControlMoveDefault(control, false, true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }catch (Exception e){
                            L.d(e.getMessage());
                        }
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Subscribe
    public void onEventTakePhoto(EventTakePhoto event) {
        // Filtered by class only, not by mEventBusId, so every instance of this fragment reacts.
        if (event.mClass.equals(getClass())) {
            if (event.mIsOcr) {
                // OCR photos go to startOcr. Other photos are fed straight into the
                // image-selection handler, as if picked from an album.
                startOcr(false, false, "");
            } else {
                ImageFile imageFile = new ImageFile(mTmpFile);
                imageFile.isOriginFile = true;
                List<ImageFile> imageFiles = new ArrayList<>();
                imageFiles.add(imageFile);
                SelectKnowledgeAndImageEvent takePhotoOrAlbumEvent = new SelectKnowledgeAndImageEvent();
                ImageSelectResultEvent imageSelectResultEvent = new ImageSelectResultEvent(imageFiles, WorkSheetRecordDetailFragment.class, mEventBusId);
                takePhotoOrAlbumEvent.imageSelectResultEvent = imageSelectResultEvent;
                // A photo carries no knowledge node, only the image.
                takePhotoOrAlbumEvent.nodeSelectResultEvent = null;
                takePhotoOrAlbumEvent.mClass = WorkSheetRecordDetailFragment.class;
                takePhotoOrAlbumEvent.mId = mEventBusId;
                onSelectImageAndKnowledgeResult(takePhotoOrAlbumEvent);
            }
        }
    }


    @Subscribe
    public void onEventOnlyGetCamera2PicList(final EventOnlyGetCamera2PicList event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // Lists are skipped while the file-select dialog is open.
            if (selectFragment != null && selectFragment.getDialog() != null
                    && selectFragment.getDialog().isShowing()) {
                return;
            }
            // Files are wrapped off the main thread, because reading a video's duration touches
            // the file.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (event.piclist != null && !event.piclist.isEmpty()) {
                        List<ImageFile> imageFileList = new ArrayList<>();
                        for (String path : event.piclist) {
                            File imageFile = new File(path);
                            ImageFile imageFile1 = new ImageFile(imageFile);
                            //是否需要压缩
                            imageFile1.isOriginFile = !event.mNeedCompress;
                            if (FileUtil.isVideo(path)) {
                                imageFile1.duration = FileUtil.getVideoDuration(getActivity(), imageFile);
                            }
                            imageFileList.add(imageFile1);
                        }
                        final SelectKnowledgeAndImageEvent selEvent = new SelectKnowledgeAndImageEvent();
                        selEvent.imageSelectResultEvent = new ImageSelectResultEvent(imageFileList, WorkSheetRecordDetailFragment.class, mEventBusId);
                        selEvent.nodeSelectResultEvent = null;
                        selEvent.mClass = WorkSheetRecordDetailFragment.class;
                        selEvent.mId = mEventBusId;
                        if (mTvCommentNum != null) {
                            // Posting through the view returns to the main thread before handing
                            // the images over.
                            mTvCommentNum.post(new Runnable() {
                                @Override
                                public void run() {
                                    onSelectImageAndKnowledgeResult(selEvent);
                                }
                            });
                        }
                    }
                }
            }).start();
        }
    }

    private void requestsToVideoRecord(final WorksheetTemplateControl customControl) {
        // All three permissions must be granted: all() emits true only if every Permission is
        // granted.
        requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
                .subscribeOn(AndroidSchedulers.mainThread())
                .all(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission permission) {
                        return permission.granted;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // Default limit of 10. A control with a configured maximum uses the
                            // count that WorkSheetControlUtils returns instead.
                            int canSelectMaxCount = 10;
                            if (customControl.isAttachmentHasMaxCount()) {
                                canSelectMaxCount = WorkSheetControlUtils.getControlCanMaxSelectCount(customControl);
                            }
                            // A count of 0 shows the configured maximum in a message and does not
                            // open the recorder.
                            if (canSelectMaxCount == 0) {
                                showMsg(res().getString(R.string.row_attachment_max_count_select, customControl.getAttachmentMaxCount()));
                                return;
                            }
                            // Passes this class and mEventBusId so the recorder's result event
                            // comes back to this instance.
                            Bundler.camera2RecordActivity(0, canSelectMaxCount, WorkSheetRecordDetailFragment.class, mEventBusId, 2).mNewFirst(customControl.isNewFirst()).mCurrentControl(customControl).start(WorkSheetRecordDetailFragment.this.getActivity());
                        } else {
                            DeviceUtil.showNoPermissionDialog(getContext(), getString(R.string.need_video_permission));
                        }
                    }
                });
    }


    /**
     * 第三方二维码扫描 下一个
     * @param event
     */
    @Subscribe
    public void onEventQrScanAddRelevanceNextFiled(final EventQrScanAddRelevanceNextFiled event) {
        // mControl may be null; its id then becomes "" for the tag check.
        String controlid = mControl == null ? "" : mControl.mControlId;
        // The event is accepted if it is tagged with either this instance's id or the current
        // control's id.
        if (!event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && !event.check(WorkSheetRecordDetailFragment.class,controlid)) {
            return;
        }
        checkHasNextInputOrSubmit();
    }


    /**
     * 扫码结果内容
     *
     * @param event
     */
    @Subscribe
    public void onEventQrScanAddRelevanceResult(final EventQrScanAddRelevanceResult event) {
        String controlid = mControl == null ? "" : mControl.mControlId;
        // Same acceptance rule as the next-field event.
        if (!event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && !event.check(WorkSheetRecordDetailFragment.class,controlid)) {
            return;
        }
        final String content = event.content;
        // The dispatch runs on the UI thread. The checks are ordered: share link without "row",
        // then print link, then internal row link, then free text.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (content.contains("/worksheetshare") && !content.contains("row")) {
                    //分享连接 扫描
                    int start_size = "worksheetshare/".length();
                    // The share id is the 24 characters after "worksheetshare/" (15 characters
                    // long), that is, from index+15 to index+39.
                    String filterUrl = content.substring(content.indexOf("worksheetshare/") + start_size, content.indexOf("worksheetshare/") + start_size + 24);
                    mPresenter.getShareInfoByShareId(filterUrl);
                } else if (content.contains("/printshare")) {
                    //打印连接
                    Uri uri = Uri.parse(content);
                    // The id is the last path segment cut at the first "&&": a segment "abc&&x"
                    // gives "abc".
                    String filterUrl = uri.getLastPathSegment();
                    try {
                        if (!TextUtils.isEmpty(filterUrl)) {
                            String[] params = filterUrl.split("&&");
                            if (params != null && params.length > 0) {
                                filterUrl = params[0];
                                mPresenter.getShareInfoByShareId(filterUrl);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if (content.contains("/app/") && content.contains("/row/")) {
                    //内部链接
                    mPresenter.getRowByInnerUrl(content);
                } else {
                    //自定义链接
                    mPresenter.getCanRelevanceRowList(mControl.mDataSource, mWorkSheetId, mRowId, mControl.mControlId, mAppId, mControl.viewId, event.content, mControl,getRowDetailDataDymanic());
                }
            }
        });
    }


    /**
     * 渲染可以关联的列表
     *
     * @param sRowDetails
     */

    @Override
    public void renderCanRelevanceList(String[] sRowDetails, String scanResult) {
        // More than one match opens the picker with the scan text prefilled. Exactly one is
        // resolved directly. Zero does nothing.
        if (sRowDetails.length > 1) {
            // Row data and the control are stored under keys built from mRowId (or no suffix) and
            // the control id before the picker starts.
            WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY"+(TextUtils.isEmpty(mRowId)?"":mRowId), getRowDetailDataDymanic());
            WeakDataHolder.getInstance().saveData("control"+mControl.mControlId, mControl);
            Bundler.selectRelevanceRowActivity(mControl.mDataSource, mControl.value, mControl.mEnumDefault == 1, mControl.sourceEntityName, mControl.mControlId, WorkSheetRecordDetailFragment.class, mProjectId, mWorkSheetId,mControl.mSourceContrilId,mAppId,mControl.viewId,getCurrentRowId(),mControl.appId,null).mSearchKey(scanResult).start(getActivity());
        } else if (sRowDetails.length == 1) {
            // A single match is parsed to a record entity, and the presenter is asked for its row
            // id, with the raw JSON passed along.
            WorksheetRecordListEntity recordListEntity = mGson.fromJson(sRowDetails[0], WorksheetRecordListEntity.class);
            mPresenter.getEntityRowId(recordListEntity,sRowDetails[0]);
        }
    }
}
