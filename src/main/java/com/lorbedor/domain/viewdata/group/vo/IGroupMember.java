/*
 * List item contract for member lists, adding display text and three type codes for headers,
 * joined members and pending members.
 */
package com.lorbedor.domain.viewdata.group.vo;

import com.lorbedor.domain.viewdata.base.IListItem;

public interface IGroupMember extends IListItem
{
    int TYPE_GROUP_MEMBER_HEADER = 1;
    int TYPE_GROUP_MEMBER = 2;
    int TYPE_PENDING_GROUP_MEMBER = 3;
    String getText();
}
