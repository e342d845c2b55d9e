/*
 * Builds the JSON body for one post attachment from an uploaded file, a full URL or a web link,
 * splitting each into server, folder path, stored name, extension and original name. Each
 * constructor fills a different subset of fields, and the ones left unset stay null. mAllowDown is
 * set true everywhere except when an upload has no key.
 */
package com.lorbedor.presentation.ui.post.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class SendPostAttachment {

    @SerializedName("fileName")
    public String mFileName;

    @SerializedName("serverName")
    public String mServerName;

    @SerializedName("filePath")
    public String mFilePath;

    @SerializedName("fileSize")
    public long mFileSize;

    @SerializedName("fileExt")
    public String mFileExt;

    @SerializedName("originalFileName")
    public String mOriginalFileName;

    /**
     * 是否允许下载
     */
    @SerializedName("allowDown")
    public boolean mAllowDown;

    @SerializedName("originLinkUrl")
    public String mOriginLinkUrl;

    /**
     * The server must be assigned before getFilePath runs, because that method reads mServerName.
     * With an empty key only size and server are filled. A path that does not start with "/" gives
     * its own extension; otherwise the extension comes from the key.
     */
    public SendPostAttachment(QiNiuUploadInfo attachment) {
        this.mFileSize = attachment.size;
        this.mServerName = attachment.server;

        if (!TextUtils.isEmpty(attachment.key)) {
            this.mFilePath = getFilePath(attachment.key);
            this.mFileName = FileUtil.getFileNameWithoutExtension(attachment.key);
            this.mAllowDown = true;
            if (!attachment.filePath.startsWith("/")) {
                this.mFileExt = FileUtil.getFileExtensionWithSeparator(attachment.filePath);
                this.mOriginalFileName = FileUtil.getFileNameWithoutExtension(attachment.filePath);
            } else {
                this.mFileExt = FileUtil.getFileExtensionWithSeparator(attachment.key);
                this.mOriginalFileName = FileUtil.getFileNameWithoutExtension(attachment.filePath);
            }
        }
    }

    /**
     * Splits the URL with java.net.URL: for a path ending in /x/y/f.pdf the folder is "/x/y/", the
     * name "f" and the extension ".pdf". A last segment without a dot leaves name and extension
     * null. A malformed URL is rethrown as IllegalArgumentException.
     */
    public SendPostAttachment(String path, int fileSize, String fileName) {
        mFileSize = fileSize;
        mOriginalFileName = FileUtil.getFileNameWithoutExtension(fileName);

        try {
            URL url = new URL(path);
            this.mServerName = url.getProtocol() + "://" + url.getHost();
            String pageName = url.getPath();

            int lastNamePos = pageName.lastIndexOf("/");
            if (lastNamePos > -1) {
                this.mFilePath = pageName.substring(0, pageName.lastIndexOf("/") + 1);
                pageName = pageName.substring(pageName.lastIndexOf("/") + 1);
            } else {
                this.mFilePath = pageName;
            }

            if (pageName.length() > 0) {
                int pos = pageName.lastIndexOf(".");
                if (pos > -1) {
                    this.mFileName = pageName.substring(0, pos);
                    this.mFileExt = pageName.substring(pos);
                }
            }
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("url 参数转换失败");
        }
        this.mAllowDown = true;
    }

    /**
     * Link attachment: the extension is forced to .url, and every ".url" in the title is removed
     * to form the original name. title must be non-null.
     */
    public SendPostAttachment(String title, String linkUrl) {
        mOriginLinkUrl = linkUrl;
        mFileExt = ".url";
        mOriginalFileName = title.replace(".url", "");
        mAllowDown = true;
    }


    /**
     * Returns the key's folder with a separator appended, or a lone separator when the server name
     * has no separator; an empty folder is returned unchanged.
     */
    private String getFilePath(String fkey) {
        String path = FileUtil.getFolderName(fkey);
        if (!TextUtils.isEmpty(path)) {
            if (mServerName != null && !mServerName.contains(File.separator))
                path = File.separator;
            else
                path += File.separator;
        }
        return path;
    }

}
