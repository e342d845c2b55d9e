/*
 * Holds the combined result of one search: Gson fills six sections from JSON, each a wrapper with
 * a count and a list, while mContacts and mApps carry no annotation. isEmpty reports true only
 * when every section has nothing, treating a null wrapper, a null list and an empty list alike.
 * Post results reuse the account type nested in TasksWrapperEntity, so both sections read their
 * authors the same way.
 */
package com.lorbedor.data.model.net.search;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.model.net.apk.HomeApp;

import java.util.List;

/**
 * The result of the global search: one section per kind (people, groups, posts, tasks, files,
 * chat messages), each with the server's total count and the first items. Contacts and apps are
 * searched on the phone and filled in by the search screen.
 */
public class GlobalSearch {

    /**
     * A section whose key is missing from the JSON leaves its wrapper null, which isEmpty counts
     * as empty.
     */
    @SerializedName("users")
    public UsersWrapperEntity users;
    @SerializedName("groups")
    public GroupsWrapperEntity groups;
    @SerializedName("posts")
    public PostsWrapperEntity posts;
    @SerializedName("tasks")
    public TasksWrapperEntity tasks;
    @SerializedName("kcnodes")
    public KcnodesWrapperEntity kcnodes;
    @SerializedName("chats")
    public ChatWrapperEntity chats;
    /**
     * Without an annotation Gson would match these only to keys spelled mContacts and mApps;
     * otherwise they stay null until code assigns them.
     */
    public List<Contact> mContacts;
    public List<HomeApp> mApps;

    public GlobalSearch() {
    }

    /**
     * Private, yet the nested wrapper classes call it, which Java allows because they sit inside
     * this class.
     */
    private static boolean empty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** True when no section found anything. */
    public boolean isEmpty() {
        // Example: users null, groups with an empty list, chats with one message and the rest null
        // gives false, because only the chats term fails. users has no isEmpty of its own, so its
        // list is checked here; count is never consulted, so a count of 5 with an empty list still
        // counts as empty.
        return empty(mContacts) && empty(mApps)
                && (users == null || empty(users.users))
                && (groups == null || groups.isEmpty())
                && (posts == null || posts.isEmpty())
                && (tasks == null || tasks.isEmpty())
                && (kcnodes == null || kcnodes.isEmpty())
                && (chats == null || chats.isEmpty());
    }

    /**
     * Each person found is a Contact, so this list is parsed with Contact's own field annotations.
     */
    public static class UsersWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("list")
        public List<Contact> users;
    }

    /**
     * The keys name, enName and status land in groupName, enGroupName and groupStatus.
     */
    public static class GroupsWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("list")
        public List<GroupsEntity> groups;

        public boolean isEmpty() {
            return empty(groups);
        }

        public static class GroupsEntity {
            @SerializedName("groupId")
            public String groupId;
            @SerializedName("name")
            public String groupName;
            @SerializedName("enName")
            public String enGroupName;
            @SerializedName("avatar")
            public String avatar;
            @SerializedName("about")
            public String about;
            @SerializedName("projectId")
            public String projectId;
            @SerializedName("companyName")
            public String companyName;
            @SerializedName("status")
            public int groupStatus;
        }
    }

    public static class PostsWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("list")
        public List<PostsEntity> posts;

        public boolean isEmpty() {
            return empty(posts);
        }

        public static class PostsEntity {
            @SerializedName("postId")
            public String postId;
            @SerializedName("message")
            public String postMessage;
            @SerializedName("createTime")
            public String createTime;
            /**
             * Typed with the tasks section's AccountEntity, so changing that class changes how
             * post authors are parsed as well.
             */
            @SerializedName("account")
            public TasksWrapperEntity.TasksEntity.AccountEntity account;
        }
    }

    public static class TasksWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("list")
        public List<TasksEntity> tasks;

        public boolean isEmpty() {
            return empty(tasks);
        }

        public static class TasksEntity {
            @SerializedName("taskId")
            public String taskId;
            @SerializedName("name")
            public String name;
            @SerializedName("account")
            public AccountEntity account;

            /** The person a result belongs to. */
            public static class AccountEntity {
                /**
                 * The key fullname, in lower case, maps to fullName.
                 */
                @SerializedName("accountId")
                public String accountId;
                @SerializedName("fullname")
                public String fullName;
                @SerializedName("avatar")
                public String avatar;
            }
        }
    }

    /**
     * The nodes' many flags, sizes and links are read as sent, with no checks or derived values
     * here.
     */
    public static class KcnodesWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("list")
        public List<KcnodesEntity> kcnodes;

        public boolean isEmpty() {
            return empty(kcnodes);
        }

        /** A file or folder of the knowledge store. */
        public static class KcnodesEntity {
            @SerializedName("nodeId")
            public String nodeId;
            @SerializedName("rootId")
            public String rootId;
            @SerializedName("position")
            public String position;
            @SerializedName("type")
            public int type;
            @SerializedName("name")
            public String name;
            @SerializedName("companyName")
            public String companyName;
            @SerializedName("createTime")
            public String createTime;
            @SerializedName("filePath")
            public String filePath;
            @SerializedName("thumbnail")
            public String thumbnail;
            @SerializedName("nodeHash")
            public String nodeHash;
            @SerializedName("shareUrl")
            public String shareUrl;
            /**
             * The key size lands in nodeSize; a missing key leaves 0.
             */
            @SerializedName("size")
            public long nodeSize;
            /**
             * Each permission flag is taken as sent; when its key is absent the field stays false.
             */
            @SerializedName("star")
            public boolean star;
            @SerializedName("canDownload")
            public boolean canDownload;
            @SerializedName("isDownloadable")
            public boolean isDownloadable;
            @SerializedName("isEditable")
            public boolean isEditable;
            @SerializedName("isAdmin")
            public boolean isAdmin;
            @SerializedName("canEdit")
            public boolean canEdit;
            @SerializedName("canChangeDownloadable")
            public boolean canChangeDownloadable;
            @SerializedName("canChangeEditable")
            public boolean canChangeEditable;
            @SerializedName("canChangeSharable")
            public boolean canChangeSharable;
            @SerializedName("canDelete")
            public boolean canDelete;
            @SerializedName("canInsert")
            public boolean canInsert;
            @SerializedName("canPreview")
            public boolean canPreview;
            @SerializedName("visibleType")
            public int visibleType;
            @SerializedName("originLinkUrl")
            public String originLinkUrl;
            @SerializedName("shortLinkUrl")
            public String shortLinkUrl;
            @SerializedName("duration")
            public double duration;
            @SerializedName("width")
            public int width;
            @SerializedName("height")
            public int height;
        }
    }

    public static class ChatWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("list")
        public List<SearchChatMsgEntity> chatMsgs;

        public boolean isEmpty() {
            return empty(chatMsgs);
        }

        /** A chat message that matched; messageType is its session's type (1 person, 2 group). */
        public static class SearchChatMsgEntity {
            @SerializedName("id")
            public String id;
            /**
             * from and to reuse the chat SessionUser type, so they are parsed with that class's
             * annotations.
             */
            @SerializedName("from")
            public SessionUser from;
            @SerializedName("to")
            public SessionUser to;
            @SerializedName("time")
            public String time;
            /**
             * The key type lands in messageType and msg in message.
             */
            @SerializedName("type")
            public int messageType;
            @SerializedName("msg")
            public String message;
        }
    }
}
