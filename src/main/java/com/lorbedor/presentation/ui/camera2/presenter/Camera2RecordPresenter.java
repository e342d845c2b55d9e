/*
 * Presenter behind a camera-based record screen: most public methods start one asynchronous
 * request on an injected view-data object, apply the shared scheduling and loading-dialog
 * transformers, and report the outcome back to the attached view. The scan-driven flows (QR code
 * entities, share ids, related rows and candidate row lists) either render a result or tell the
 * view to continue scanning. createWorkSheetRow turns the form's template controls into a JSON
 * list of upload beans, posts it as a new row and reads the raw reply itself. Photo coordinates
 * are turned into an address through a reverse-geocoding request, and uploaded images can be sent
 * for OCR of a given control.
 */
package com.lorbedor.presentation.ui.camera2.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.LatLong2AddressInfo;
import com.lorbedor.data.model.local.PhotoExifInfo;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.AddWorkSheetRowResultSuccess;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.camera2.view.ICamera2RecordView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.model.WorkSheetSignature;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.alnerix.imaging.core.IMGLatlongTime;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscriber;

public class Camera2RecordPresenter<T extends ICamera2RecordView> extends BasePresenter<T> implements ICamera2RecordPresenter {
  private final InvitationViewData mInvitationViewData;
  private final WorksheetViewData mWorkSheetViewData;
  private final CompanyViewData mCompanyViewData;
  /**
   * Used only by getAddressByLatLong for the reverse-geocoding request; unlike the other three
   * dependencies it is not final.
   */
  private KnowledgeViewData mKnowledgeViewData;

  public Camera2RecordPresenter(InvitationViewData invitationViewData, WorksheetViewData workSheetViewData, CompanyViewData companyViewData,KnowledgeViewData mKnowledgeViewData) {
    mInvitationViewData = invitationViewData;
    mWorkSheetViewData = workSheetViewData;
    mCompanyViewData = companyViewData;
    this.mKnowledgeViewData=mKnowledgeViewData;
  }

  @Override
  public void getQrCodeEntity(final String qrcode) {
    // The view gets handleScanResult whether the lookup succeeds or fails; on error the entity
    // argument is null, so the view has to treat null as an unrecognised code.
    mInvitationViewData.getQrCodeEntity(qrcode)
            .compose(RxUtil.applyAsySchedulers())
            .compose(RxUtil.loadingView(mView))
            .subscribe(new Observer<InvitationQrcodeEntity>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                mView.handleScanResult(qrcode, null);
              }

              @Override
              public void onNext(InvitationQrcodeEntity invitationQrcodeEntity) {
                mView.handleScanResult(qrcode, invitationQrcodeEntity);
              }
            });
  }

  @Override
  public void getShareInfoByShareId(String shareId) {
    mWorkSheetViewData.getShareInfoByShareId(shareId)
            .compose(RxUtil.commonWithDialog(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new Subscriber<WorkSheetShareIds>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                L.d("");
              }

              @Override
              public void onNext(WorkSheetShareIds workSheetShareIds) {
                // A null result renders nothing.
                if (workSheetShareIds != null) {
                  mView.renderShareInfo(workSheetShareIds);
                }
              }
            });
  }

  @Override
  public void getRelevanceRowByIdCheck(String worksheetId, String rowId, int getType, String appId, final String viewId) {
    // The row is fetched with the localized title string, and its control list is pruned in place
    // below before the view sees it.
    mWorkSheetViewData.getRowByIdCheck(worksheetId, rowId, getType, getString(R.string.title), appId, viewId, true).compose(RxUtil.commonWithDialog(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new SimpleSubscriber<RowDetailData>() {
              @Override
              public void onNext(RowDetailData rowDetailData) {
                // When a view id is given but the row is not part of that view, the row is
                // rejected and scanning resumes instead of the row being added.
                if (!TextUtils.isEmpty(viewId) && !rowDetailData.isViewData) {
                  Toastor.showToast(mView.context(), R.string.relevance_row_not_in_view);
                  mView.continueScan();
                } else {
                  if (rowDetailData.controlPermissions != null) {
                    if (rowDetailData.controlPermissions.size() > 0) {
                      for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                        if (permission.notRead) {
                          // An explicit iterator is needed because controls are removed from
                          // receiveControls while it is walked; a for-each loop would throw
                          // ConcurrentModificationException.
                          Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                          while (iterator.hasNext()) {
                            WorksheetTemplateControl templateControl = iterator.next();
                            // A control is hit when its own id equals the unreadable permission's
                            // control id or when its data source string contains that id, e.g.
                            // permission id 'c1' also hits a control whose data source is '$c1$'.
                            if (templateControl.mControlId.equals(permission.controlId) || templateControl.mDataSource.contains(permission.controlId)) {
                              // Hit controls with attribute 1 stay in the list but are flagged
                              // needRemove; all other hit controls are dropped.
                              if (templateControl.mAttribute == 1) {
                                templateControl.needRemove = true;
                              } else {
                                iterator.remove();
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                  // Controls hidden by the row's view are only flagged, and only when their
                  // attribute is 1; hidden controls with any other attribute stay in the list
                  // unchanged.
                  if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                    for (String hidedControlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                      for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                        if (control.mControlId.equals(hidedControlId)) {
                          if (control.mAttribute == 1) {
                            control.needRemove = true;
                          }
                        }
                      }
                    }
                  }
                  // Conversion runs on the already pruned rowDetailData, and the same pruned
                  // control list is passed to the view alongside it.
                  WorkSheetRelevanceRowData workSheetRelevanceRowData = mWorkSheetViewData.changeToWorkSheetRelevanceRowData(rowDetailData);

                  mView.addRelevanceRowData(workSheetRelevanceRowData, rowDetailData.receiveControls);
                }
              }
            });
  }

  @Override
  public void createWorkSheetRow(String worksheetId, ArrayList<WorksheetTemplateControl> data, final String taskid, String appId, String viewId, WorkSheetRowBtn workSheetRowBtn, String rowId) {
    // One upload bean is built per template control, then the whole list is serialised as the row
    // JSON for addWorksheetRow.
    ArrayList<WorkSheetControlUploadBean> uploadBeans = new ArrayList<>();
    Gson gson = new Gson();
    for (WorksheetTemplateControl templateControl : data) {
      // 类型 31、32 的控件不上传
      if (templateControl.mType == 31
              || templateControl.mType == 32) {
        continue;
      }

      WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
      uploadBean.controlid = templateControl.mControlId;
      uploadBean.controlname = templateControl.mControlName;
      uploadBean.type = templateControl.mType;

      if (templateControl.mType == 19 || templateControl.mType == 23 || templateControl.mType == 24) {
        // For these types the upload value is the control's cityId rather than its displayed
        // value.
        uploadBean.value = templateControl.cityId;
      } else if (templateControl.mType == 26) {
        //联系人
        ArrayList<Contact> contactArrayList = gson.fromJson(templateControl.value, new TypeToken<ArrayList<Contact>>() {
        }.getType());
        // The stored JSON contact list is reduced to id and full-name pairs; a null parse, as Gson
        // gives for an empty value, uploads an empty string.
        if (contactArrayList != null) {
          ArrayList<WorksheetRowMember> worksheetRowMembers = new ArrayList<>();
          for (Contact contact : contactArrayList) {
            worksheetRowMembers.add(new WorksheetRowMember(contact.contactId, contact.fullName));
          }
          uploadBean.value = gson.toJson(worksheetRowMembers);
        } else {
          uploadBean.value = "";
        }
      } else if (templateControl.mType == 14) {
        //附件
        ArrayList<AttachmentUploadInfo> attachmentUploadInfos = new ArrayList<>();
        // The list starts empty, so a parse exception leaves no attachments and the control ends
        // up uploading an empty string.
        try {
          attachmentUploadInfos = gson.fromJson(templateControl.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
          }.getType());
        } catch (Exception e) {

        }
        WorkSheetUploadJson worksheetAtt = new WorkSheetUploadJson();
        ArrayList<WorkSheetAttachments> workSheetAttachments = new ArrayList<>();
        ArrayList<WorkSheetKnowledage> workSheetKnowledages = new ArrayList<>();
        if (attachmentUploadInfos != null) {
          for (AttachmentUploadInfo attachmentUploadInfo : attachmentUploadInfos) {
            // index records the item's position in the parsed list as found by indexOf.
            attachmentUploadInfo.index = attachmentUploadInfos.indexOf(attachmentUploadInfo);//设置序号
            // Knowledge items use the node id for both fileID and refId and are collected apart
            // from ordinary file attachments.
            if (attachmentUploadInfo.isKnowledge) {
              //知识
              WorkSheetKnowledage knowledage = new WorkSheetKnowledage();
              knowledage.isUpload = true;
              knowledage.fileID = attachmentUploadInfo.nodeId;
              knowledage.refId = attachmentUploadInfo.nodeId;
              knowledage.originalFileName = attachmentUploadInfo.originalFileName;
              if (!TextUtils.isEmpty(attachmentUploadInfo.ext)) {
                // The extension is normalised to start with a dot: 'png' becomes '.png', while
                // '.png' is kept as is.
                knowledage.fileExt = attachmentUploadInfo.ext.startsWith(".") ? attachmentUploadInfo.ext : "." + attachmentUploadInfo.ext;
              }
              knowledage.fileSize = attachmentUploadInfo.size;
              knowledage.allowDown = attachmentUploadInfo.allowDown;
              knowledage.viewUrl = attachmentUploadInfo.viewUrl;
              knowledage.index = attachmentUploadInfo.index;
              workSheetKnowledages.add(knowledage);
            } else {
              WorkSheetAttachments worksheetAttachment = new WorkSheetAttachments();
              worksheetAttachment.fileID = attachmentUploadInfo.fileID;
              worksheetAttachment.fileSize = attachmentUploadInfo.size;
              worksheetAttachment.serverName = attachmentUploadInfo.server;
              worksheetAttachment.filePath = attachmentUploadInfo.filePath;
              worksheetAttachment.fileName = attachmentUploadInfo.filename;
              worksheetAttachment.originalFileName = attachmentUploadInfo.originalFileName;
              worksheetAttachment.index = attachmentUploadInfo.index;
              if (!TextUtils.isEmpty(attachmentUploadInfo.ext)) {
                worksheetAttachment.fileExt = attachmentUploadInfo.ext.startsWith(".") ? attachmentUploadInfo.ext : "." + attachmentUploadInfo.ext;
              }

              if (!TextUtils.isEmpty(attachmentUploadInfo.key)) {
                // The storage key is split into directory and base name. Example: key 'a/b/c.jpg'
                // with fileExt '.jpg' gives endValueStr 'c.jpg', fPathLen 4, filePath 'a/b/' and
                // fileName 'c'.
                String[] strings = attachmentUploadInfo.key.split("/");
                if (strings != null && strings.length > 0) {
                  String endValueStr = strings[strings.length - 1];
                  int fPathLen = attachmentUploadInfo.key.lastIndexOf(endValueStr);
                  // The path stays '/' when a server name is set that has no slash; otherwise the
                  // key's directory part is used.
                  String fPath = "/";
                  if (attachmentUploadInfo.server == null || attachmentUploadInfo.server.contains("/")) {
                    fPath = attachmentUploadInfo.key.substring(0, fPathLen);
                  }
                  worksheetAttachment.filePath = fPath;
                  // With no extension from the upload, it is taken from the original file name so
                  // the suffix can still be stripped from the base name and key.
                  if (TextUtils.isEmpty(worksheetAttachment.fileExt) && !TextUtils.isEmpty(worksheetAttachment.originalFileName)) {
                    worksheetAttachment.fileExt = FileUtil.getFileExtensionWithSeparator(worksheetAttachment.originalFileName);
                  }
                  if (endValueStr.endsWith(worksheetAttachment.fileExt)) {
                    endValueStr = endValueStr.substring(0, endValueStr.length() - worksheetAttachment.fileExt.length());
                  }
                  worksheetAttachment.fileName = endValueStr;
                }

                // Continuing the example, key 'a/b/c.jpg' is stored as 'a/b/c'.
                worksheetAttachment.key = attachmentUploadInfo.key;
                // Only a trailing extension is removed from the key.
                if (worksheetAttachment.key.endsWith(worksheetAttachment.fileExt)) {
                  worksheetAttachment.key = worksheetAttachment.key.substring(0, worksheetAttachment.key.length() - worksheetAttachment.fileExt.length());
                }
              }
              worksheetAttachment.oldOriginalFileName = attachmentUploadInfo.originalFileName;

              worksheetAttachment.allowDown = attachmentUploadInfo.allowDown;
              workSheetAttachments.add(worksheetAttachment);
            }
          }
        }
        // A control with neither attachments nor knowledge items uploads an empty string rather
        // than an empty JSON object.
        if (workSheetAttachments.isEmpty() && workSheetKnowledages.isEmpty()) {
          uploadBean.value = "";
        } else {
          worksheetAtt.attachments = workSheetAttachments;
          worksheetAtt.knowledgeAtts = workSheetKnowledages;
          uploadBean.value = gson.toJson(worksheetAtt);
        }
      } else if (templateControl.mType == 15 || templateControl.mType == 16) {
        //日期转成中国时间字符串
        if (TextUtils.isEmpty(templateControl.value)) {
          uploadBean.value = "";
        } else {
          // The value is parsed with minute precision and re-formatted by
          // DateUtil.getChinaDateStr.
          uploadBean.value = DateUtil.getChinaDateStr(DateUtil.getDate(templateControl.value, "yyyy-MM-dd HH:mm"));
        }
      } else if (templateControl.mType == 17 || templateControl.mType == 18) {
        //日期时间区间格式处理
        if (TextUtils.isEmpty(templateControl.value)) {
          uploadBean.value = "";
        } else {
          // The range is expected as a JSON array of two strings, start then end. A missing end
          // is sent as an empty string.
          ArrayList<String> value = gson.fromJson(templateControl.value, new TypeToken<List<String>>() {
          }.getType());
          // Each end is parsed with second precision; an empty or absent end becomes an empty
          // string, so a one-element list yields a second element of "".
          if (value == null || value.size() == 0) {
            uploadBean.value = "";
          } else {
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            String start = !TextUtils.isEmpty(value.get(0)) ? DateUtil.getChinaDateStr(DateUtil.getDate(value.get(0), "yyyy-MM-dd HH:mm:ss")) : "";
            String end = value.size() > 1 && !TextUtils.isEmpty(value.get(1)) ? DateUtil.getChinaDateStr(DateUtil.getDate(value.get(1), "yyyy-MM-dd HH:mm:ss")) : "";
            // The result is a hand-built two-element JSON array of the converted start and end
            // strings.
            uploadBean.value = builder.append("\"").append(start).append("\"").append(",").append("\"").append(end).append("\"").append("]").toString();
          }
        }
      } else if (templateControl.mType == 42) {
        //签名
        try {
          // Only the first entry's key is sent, wrapped in a signature object with bucket 4; an
          // empty list or a parse failure leaves uploadBean.value unassigned by this branch.
          ArrayList<AttachmentUploadInfo> attachmentUploadInfos = gson.fromJson(templateControl.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
          }.getType());
          if (attachmentUploadInfos != null && attachmentUploadInfos.size() > 0) {
            String mKey = attachmentUploadInfos.get(0).key;
            WorkSheetSignature worksheetAtt = new WorkSheetSignature();
            worksheetAtt.bucket = 4;
            worksheetAtt.key = mKey;
            uploadBean.value = gson.toJson(worksheetAtt);
          }
        } catch (Exception e) {

        }
      } else {
        // Any other type passes its value through, with null or empty mapped to an empty string.
        uploadBean.value = !TextUtils.isEmpty(templateControl.value) ? templateControl.value : "";
      }
      // 类型 10010 的控件不上传
      if (uploadBean.type != 10010) {
        uploadBeans.add(uploadBean);
      }
    }
    String json = gson.toJson(uploadBeans);

    // The button id, the button's worksheet id and rowId are sent only when a button is given,
    // otherwise all three are null; the socket id comes from the shared socket manager.
    mWorkSheetViewData.addWorksheetRow(worksheetId, json, taskid, util()
            .socketManager().getSocketId(), appId,
            viewId, workSheetRowBtn != null ? workSheetRowBtn.btnId : null, workSheetRowBtn != null ? workSheetRowBtn.worksheetId : null,
            workSheetRowBtn != null ? rowId : null)
            .compose(RxUtil.commonWithDialog(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new Subscriber<ResponseBody>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                CrashReport.postCatchedException(e);
                // Failures are reported to the crash reporter only; the view gets no message.
                if (e instanceof APIException) {

                }
              }

              @Override
              public void onNext(ResponseBody responseBody) {
                try {
                  // The raw body is parsed here so a reply with success false can be inspected for
                  // error_code and error_msg; a success reply is parsed again with Gson into
                  // AddWorkSheetRowResultSuccess.
                  String jsonString = responseBody.string();
                  JSONObject jsonObject = JSONObject.parseObject(jsonString);
                  boolean isSucess = jsonObject.getBoolean("success");
                  Object data = jsonObject.get("data");
                  int errorCode = jsonObject.getIntValue("error_code");
                  if (isSucess) {
                    AddWorkSheetRowResultSuccess result = new Gson().fromJson(jsonString, AddWorkSheetRowResultSuccess.class);
                    // Nothing is rendered when the success reply carries no entity.
                    if (result != null && result.mEntity != null) {
                      mView.renderCreateSuccess(result.mEntity);
                    }
                  } else {
                    // For code 100005 the message is shown only when data is a JSON array; 9998
                    // opens a price dialog; every other code shows error_msg directly.
                    if (errorCode == 100005) {
                      if (data != null && data instanceof List) {
                        try {
                          ArrayList<String> dataSource = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                          String msg = jsonObject.getString("error_msg");
                          mView.showMsg(msg);
                        } catch (Exception exception) {
                          exception.printStackTrace();
                        }
                      }
                    } else if (errorCode == 9998) {
                      PriceDialog priceDialog = new PriceDialog(mView.context(), 5);
                      priceDialog.show();
                    } else {
                      mView.showMsg(jsonObject.getString("error_msg"));
                    }
                  }
                } catch (IOException e) {
                  // An IOException while reading the body is only printed, so the view gets no
                  // callback.
                  e.printStackTrace();
                }
              }
            });
  }

  @Override
  public void getCanRelevanceRowList(String dataSource, final String worksheetId, String rowId, String controlId, String appId, String viewId,final String keyWords) {
    // Keywords are trimmed, with null or empty sent as an empty string; new WorksheetRecordFilter
    // instances supply the default sort value and filter string.
    mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(dataSource, TextUtils.isEmpty(keyWords) ? "" : keyWords.trim(), 1, new WorksheetRecordFilter().getSortValue(), new WorksheetRecordFilter().getFilterString(), null, 1, 1, 20, false, 7, null, false, worksheetId, rowId, controlId, appId, viewId)
            .compose(RxUtil.commonWithDialogDelay(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
              @Override
              public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                // A missing or empty result shows a toast and resumes scanning so another code can
                // be scanned.
                if (workSheetRecordHistoryEntity == null || workSheetRecordHistoryEntity.mDatas == null || workSheetRecordHistoryEntity.mDatas.length == 0) {
                  Toastor.showToast(mView.context(), R.string.no_can_relevance_row);
                  mView.continueScan();
                } else {
                  if (workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length > 0) {
                    mView.renderCanRelevanceList(workSheetRecordHistoryEntity.mDatas, keyWords);
                  }
                }
              }
            });
  }

  @Override
  public void getEntityRowId(final WorksheetRecordListEntity worksheetRecordListEntity, final String sourcevalue) {
    // The row is looked up with type 3 and empty strings for the remaining arguments; only a reply
    // with resultCode 1 reaches the view, and errors give no callback.
    mWorkSheetViewData.getRowById(worksheetRecordListEntity.mWsid, worksheetRecordListEntity.mRowId, 3, "", "", "").compose(RxUtil.commonWithDialogDelay(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new Subscriber<RowDetailData>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onNext(RowDetailData rowDetailData) {
                if (rowDetailData != null && rowDetailData.resultCode == 1) {
                  mView.updateEntityRelevanceRow(worksheetRecordListEntity, rowDetailData, sourcevalue);
                }
              }
            });
  }

  @Override
  public void getCompanySetting(final Company company) {
    // The setting is looked up by the company's code, and the company passed in is handed back
    // with it so the view can pair the two.
    mCompanyViewData.getCompanyByCode(company.companyCode).compose(RxUtil.commonWithDialogDelay(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new SimpleSubscriber<CompanySetting>() {
              @Override
              public void onNext(CompanySetting companySetting) {
                mView.renderCompanySetting(companySetting, company);
              }

              @Override
              public void onError(Throwable e) {

              }
            });
  }

  /**
   * 根据经纬度请求位置信息
   * 高德云查询
   */
  @Override
  public void getAddressByLatLong(final PhotoExifInfo exifInfo) {
    final double lat = exifInfo.lat;
    final double lon = exifInfo.lon;
    // A coordinate of exactly 0 on either axis skips the request and renders only the photo time
    // with an empty address.
    if (lat == 0D || lon == 0D) {
      //不处理，传回数据
      IMGLatlongTime time = new IMGLatlongTime("", exifInfo.time);
      mView.renderIMGLatlongTime(time, true);
      return;
    }


    StringBuilder builder = new StringBuilder("http://restapi.amap.com/v3/geocode/regeo");
    builder.append("?");
    builder.append("key=YOUR_AMAP_KEY");
    // Location is written longitude first, e.g. lat 30.5 and lon 120.1 give location=120.1,30.5.
    builder.append("&location=" + lon + "," + lat);
    builder.append("&poitype=&radius=&extensions=&batch=false&roadlevel=0");
    // Before logging, the regex replaces the key parameter's value with ***.
    com.dalteza.assist.L.d("逆地理编码url:" + builder.toString().replaceAll("key=[^&]*", "key=***"));

    mKnowledgeViewData.getAddressByLatlong(builder.toString())
            .compose(RxUtil.common(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new SimpleSubscriber<ResponseBody>() {
              @Override
              public void onNext(ResponseBody responseBody) {
                try {
                  String json = responseBody.string();
                  Gson gson = new Gson();
                  if (!TextUtils.isEmpty(json)) {
                    LatLong2AddressInfo addressInfo = gson.fromJson(json, LatLong2AddressInfo.class);
                    // The address is rendered only when status is "1" and regeocode is present.
                    // Any other reply renders the time with an empty address.
                    if (addressInfo != null && "1".equals(addressInfo.status) && addressInfo.regeocode != null) {
                      IMGLatlongTime latlongTime = new IMGLatlongTime(addressInfo.regeocode.formattedAddress, exifInfo.time, lat, lon);
                      mView.renderIMGLatlongTime(latlongTime, true);
                      return;
                    }
                  }
                } catch (IOException e) {
                  e.printStackTrace();
                }
                // Also reached after an empty body or an IOException while reading it, so the view
                // always gets the photo time back.
                mView.renderIMGLatlongTime(new IMGLatlongTime("", exifInfo.time), true);
              }
            });


  }

  @Override
  public void startOcr(String worksheetId, String controlId, String url, final QiNiuUploadInfo qiNiuUploadInfo) {
    // The upload info is passed back untouched with the OCR result so the view can tie the result
    // to its uploaded image; errors give no callback.
    mWorkSheetViewData.getOcrControl(worksheetId, controlId, url)
            .compose(RxUtil.commonWithDialogDelay(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new Subscriber<WorkSheetOcrOutData>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onNext(WorkSheetOcrOutData workSheetOcrOutDatas) {
                mView.getOcrControlBack(workSheetOcrOutDatas, qiNiuUploadInfo);
              }
            });
  }
}
