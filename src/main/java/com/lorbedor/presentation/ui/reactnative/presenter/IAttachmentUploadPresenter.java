/*
 * Contract between the attachment-upload screen and its presenter. A caller starts with init,
 * passing the starting attachment list together with a worksheet row id and a control id. Later
 * calls add, remove or re-upload single entries or batches, and bring in knowledge-base files
 * through addKcListFile and addKcListFiles. A multi-selection is handled through getSelectedNum,
 * clearSelected and deleteSelected. The rest read the list back in several forms (all data,
 * uploaded entries, images, knowledge files) or push results out through updateView,
 * updateControlValue and updateTaskAttachments.
 */
package com.lorbedor.presentation.ui.reactnative.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;
import java.util.List;

public interface IAttachmentUploadPresenter extends IPresenter {
    void init(ArrayList<AttachmentUploadInfo> attachmentUploadInfo, String workSheetRowId, String controlId);

    void updateView();

    void reUploadAttachment(AttachmentUploadInfo attachmentUploadInfo);

    void addAttachment(AttachmentUploadInfo attachmentUploadInfo);

    void addAttachments(ArrayList<AttachmentUploadInfo> attachmentUploadInfo);

    void removeAttachment(AttachmentUploadInfo attachmentUploadInfo);

    List<AttachmentUploadInfo> getData();

    List<AttachmentUploadInfo> getUploadedAttachments();

    ArrayList<AttachmentUploadInfo> getUploadInfos();

    void getCompayAndShowAttachmentDialog(String fileID);

    void checkSelectFileOver(long size, String fileId, AttachmentUploadInfo info, ArrayList<AttachmentUploadInfo>
            infos);

    boolean isUploading();

    void doUpload();

    void setUploadWorksheetInfo(ArrayList<AttachmentUploadInfo> attachmentUploadInfoList);

    void addKcListFiles(ArrayList<PostDocFromKnowledge> attachmentList);

    List<AttachmentUploadInfo> getUpLoadKcFiles();

    void setControl(WorksheetTemplateControl control);

    void updateControlValue();

    void updateTaskAttachments();

    void clearSelected();

    void deleteSelected();

    int getSelectedNum();

    List<AttachmentUploadInfo> getUploadImages();

    void addKcListFile(PostDocFromKnowledge kcFile);

    TaskpreviewImagesModel uploadInfo2File(AttachmentUploadInfo info);
}
