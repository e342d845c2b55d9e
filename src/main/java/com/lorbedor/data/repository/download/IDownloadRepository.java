/*
 * Declares starting and cancelling downloads. executingTasks is an interface field, so it is one
 * static set shared by every implementation.
 */
package com.lorbedor.data.repository.download;

import java.util.HashSet;
import java.util.Set;

import rx.Observable;

public interface IDownloadRepository {

    Set<String> executingTasks = new HashSet<>();

    Observable<Progress> download(String url, String path, long fileSize, boolean overwriteFile);

    Observable<Boolean> cancelDownload(String url, String path);

}
