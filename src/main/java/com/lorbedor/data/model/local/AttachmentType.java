/*
 * Source-only annotation whose int constants 0 to 5 classify attachment kinds for annotated int
 * values.
 */
package com.lorbedor.data.model.local;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AttachmentType {
    int OTHER = 0; //其他
    int PIC = 1; //图片
    int DOC = 2; //文档
    int ZIP = 3; //压缩文档
    int LINK_URL = 4;  //链接
    int FOLDER = 5;   //文件夹
}
