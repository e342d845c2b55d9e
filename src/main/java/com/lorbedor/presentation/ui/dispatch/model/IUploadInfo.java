/*
 * Empty interface used as the result type of dispatch converters.
 */
package com.lorbedor.presentation.ui.dispatch.model;

public interface IUploadInfo {
}
