package com.lorbedor.data.model.local.message;

import com.google.gson.annotations.SerializedName;

/**
 * A message of the worksheet inbox: the record (sourceId, extendsId) and its sheet (united_name).
 */
public class MessageWorksheet extends MessageBase {

    @SerializedName("united_name")
    public String united_name;
    @SerializedName("sourceId")
    public String sourceId;
    @SerializedName("extendsId")
    public String extendsId;
    @SerializedName("discussionId")
    public String discussionId;
    @SerializedName("is_delete")
    public boolean is_delete;
}
