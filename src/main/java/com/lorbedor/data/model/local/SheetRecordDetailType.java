/*
 * Groups seven int codes, 1 through 7, each described by its own comment; with
 * RetentionPolicy.SOURCE the annotation is dropped at compilation, so only the constant values
 * reach run time.
 */
package com.lorbedor.data.model.local;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SheetRecordDetailType {

    /**
     * 新增
     */
    int AddRecord = 1;
    /**
     * 编辑
     */
    int EditRow = 2;
    /**
     * 回收站回来
     */
    int FromBin = 3;
    /**
     * 流程下一步回来
     */
    int FromWorkFlow = 4;

    /**
     * 按钮新增
     */
    int BtnAddRecord = 5;
    /**
     * 按钮编辑
     */
    int BtnEditRow = 6;
    /**
     * 草稿箱 暂存回来
     */
    int FromDraft = 7;
}
