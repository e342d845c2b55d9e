package com.lorbedor.data.model.local.message;

import com.dalteza.utils.FileUtil;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * One message of an inbox (posts, tasks, calendar, files, approvals, worksheets, workflows,
 * system). inboxType tells what happened; eventContent carries the ids the message points at,
 * "id|name" parts separated by "|".
 */
public class MessageBase {

    @SerializedName("inboxId")
    public String inboxId;
    @SerializedName("inboxType")
    public int inboxType;
    @SerializedName("eventType")
    public int eventType;
    @SerializedName("eventContent")
    public String eventContent;
    @SerializedName("message")
    public String message;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("isFavorite")
    public boolean isFavorite;
    @SerializedName("createUser")
    public Contact create_user;
    @SerializedName("extras")
    public Extras extras;
    @SerializedName("attachments")
    public List<MessageAttachment> attachments;

    /** The parts of eventContent; the second is the name the message text highlights. */
    public String[] getEventInfo() {
        return eventContent == null ? new String[0] : eventContent.split("\\|");
    }

    /** The pictures and videos attached. */
    public List<MessageAttachment> getPics() {
        List<MessageAttachment> list = new ArrayList<>();
        if (attachments != null) {
            for (MessageAttachment a : attachments) {
                if (FileUtil.isPicOrVideo(a.original_file_name)) {
                    list.add(a);
                }
            }
        }
        return list;
    }

    /** The other files attached. */
    public List<MessageAttachment> getFiles() {
        List<MessageAttachment> list = new ArrayList<>();
        if (attachments != null) {
            for (MessageAttachment a : attachments) {
                if (!FileUtil.isPicOrVideo(a.original_file_name)) {
                    list.add(a);
                }
            }
        }
        return list;
    }

    /** Where a worksheet, app or attendance message leads. */
    public static class Extras {
        @SerializedName("appId")
        public String appId;
        @SerializedName("worksheetId")
        public String worksheetId;
        @SerializedName("rowId")
        public String rowId;
        @SerializedName("viewId")
        public String viewId;
        @SerializedName("groupId")
        public String groupId;
        @SerializedName("date")
        public String date;
    }
}
