/*
 * Callbacks the attachment-upload presenter uses on its screen: redraw the list, report over-limit
 * files by company or file id, signal uploading, close, and read the task id, control id, type and
 * two task flags.
 */
package com.lorbedor.presentation.ui.reactnative.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.List;

public interface IAttachmentUploadView extends IBaseView {
    void updateView(List<AttachmentUploadInfo> attachmentUploadInfo);

    String getTaskID();

    void showAttachmentOverDialogByCompany(Company company);

    void showAttachmentOverDialog(String fileId);

    void doExit();

    boolean isNeedClose();

    void onbackPressed();

    boolean mIsTaskAttachment();

    boolean mIsTaskUpload();

    void postUploading();

    String getControlId();

    int getType();
}
