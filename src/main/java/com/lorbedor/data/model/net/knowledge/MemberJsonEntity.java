/*
 * Reduces folder members to an account id and permission pair, then serializes a list of them with
 * Gson into a JSON array string keyed by the field names.
 */
package com.lorbedor.data.model.net.knowledge;

import com.google.gson.Gson;

import java.util.List;

public class MemberJsonEntity {

    public static String list2JsonString(List<MemberJsonEntity> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    public String accountId;
    public int permission;

    /**
     * accountId comes from the member's contactId.
     */
    public MemberJsonEntity(FolderMember folderMember) {
        this.accountId = folderMember.contactId;
        this.permission = folderMember.permission;
    }

    public MemberJsonEntity() {
    }
}
