/*
 * Contract for building an IUploadInfo from a FileDispatchEntity, a url and a module type.
 */
package com.lorbedor.presentation.ui.dispatch.model.converter;

import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;

public interface IFileDispatchConverter {
    IUploadInfo convert(FileDispatchEntity fileDispatchEntity, String realUrl, int moduleType);
}
