/*
 * Adds an isEdit flag, read by Gson from the JSON key isEdit, to the WorkSheetAttachments fields
 * it inherits.
 */
package com.lorbedor.data.model.net.worksheet;

import com.google.gson.annotations.SerializedName;

public class WorkSheetAttachmentsIsEdit extends WorkSheetAttachments {

    @SerializedName("isEdit")
    public boolean isEdit;
}
