/*
 * Loads a group's members and keeps them in four shared buckets: unaudited, owner, admin and plain
 * members. parseListWithHeader flattens these buckets into one list for display, adding header
 * rows. After a successful server call, the admin, removal and demotion actions update the buckets
 * in place and rebuild that list. The buckets are filled only by getAllGroupMembersWithRole, so it
 * must run before those actions for their results to be complete.
 */
package com.lorbedor.domain.viewdata.group;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.GroupMemberHeader;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class GroupMemberViewData extends BaseViewData<GroupMember> {
    /**
     * The bucket lists are CopyOnWriteArrayList, so the list can be read while a repository
     * callback changes a bucket without a ConcurrentModificationException.
     */
    public final List<IGroupMember> mGroupUnAuditedMembers = new CopyOnWriteArrayList<>();
    public final List<IGroupMember> mGroupOwnerMembers = new CopyOnWriteArrayList<>();
    public final List<IGroupMember> mGroupAdminMembers = new CopyOnWriteArrayList<>();
    public final List<IGroupMember> mGroupMembers = new CopyOnWriteArrayList<>();
    /**
     * The same instance is cleared and refilled on every rebuild, so any list returned earlier
     * changes along with it.
     */
    public List<IGroupMember> mTotalGroupMembers = new ArrayList<>();

    private IGroupRepository mGroupRepository;

    @Inject
    public GroupMemberViewData(IGroupRepository groupRepository) {
        mGroupRepository = groupRepository;
    }

    public Observable<List<GroupMemberVM>> getAllGroupMembers(String groupId, String keywords) {
        // Uses the same repository query as getAllGroupMembersWithRole but maps the members
        // straight to VMs and leaves the buckets untouched.
        return mGroupRepository.getGroupMembers(groupId, keywords, -1, 1).compose(VMUtil.toVMList(GroupMemberVM.class));
    }


    public Observable<List<IGroupMember>> getAllGroupMembersWithRole(String groupId, String keywords) {
        return mGroupRepository.getGroupMembers(groupId, keywords, -1, 1).flatMap(new Func1<List<GroupMember>, Observable<List<IGroupMember>>>() {
            @Override
            public Observable<List<IGroupMember>> call(List<GroupMember> groupMembers) {
                // The buckets are refilled from the fresh result before the flat list is built
                // from them.
                convertListIntoGroup(groupMembers);
                return Observable.just(parseListWithHeader());
            }
        });
    }


    public Observable<List<Contact>> getAllGroupMembersNoAudited(String groupId, String keywords) {
        // Unlike the other queries, this one passes 20 as the last repository argument.
        return mGroupRepository.getGroupMembers(groupId, keywords, -1, 20).flatMap(new Func1<List<GroupMember>, Observable<List<Contact>>>() {
            @Override
            public Observable<List<Contact>> call(List<GroupMember> members) {
                List<Contact> list = new ArrayList<>();

                // A null or empty result gives an empty list rather than null.
                if (members != null && members.size() > 0) {
                    for (GroupMember member : members) {
                        // Despite the method name, this keeps only members whose status is not 0,
                        // which are the ones that convertListIntoGroup does not treat as
                        // unaudited. Each GroupMember is added as a Contact.
                        if (member.groupMemberStatus != 0) {
                            list.add(member);
                        }
                    }
                }
                return Observable.just(list);
            }
        });
    }

    /**
     * Each member lands in exactly one bucket, tested in this order. Status 0 means unaudited,
     * whatever the role. Otherwise, the creator with role 1 is the owner, any other role 1 is an
     * admin, and everyone else is a plain member. For example, a creator with role 0 goes to plain
     * members.
     */
    private void convertListIntoGroup(List<GroupMember> groupMembers) {
        mGroupUnAuditedMembers.clear();
        mGroupOwnerMembers.clear();
        mGroupMembers.clear();
        mGroupAdminMembers.clear();
        for (GroupMember member : groupMembers) {
            if (member.groupMemberStatus == 0) {
                mGroupUnAuditedMembers.add(getGroupMemberVM(member));
            } else {
                if (member.isCreateUser && member.groupUserRole == 1) {
                    mGroupOwnerMembers.add(getGroupMemberVM(member));
                } else {
                    if (1 == member.groupUserRole) {
                        mGroupAdminMembers.add(getGroupMemberVM(member));
                    } else {
                        mGroupMembers.add(getGroupMemberVM(member));
                    }
                }
            }
        }
    }

    /**
     * Header rows appear only when there are unaudited members: one "未审核" header before them and
     * one "成员" header before the rest. For example, 2 unaudited, 1 owner and 3 members give
     * header, 2, header, 1, 3, which is 8 items. With no unaudited members the list has no
     * headers.
     */
    private List<IGroupMember> parseListWithHeader() {
        mTotalGroupMembers.clear();
        if (mGroupUnAuditedMembers.size() > 0) {
            GroupMemberHeader header = new GroupMemberHeader();
            header.role = "未审核";
            mTotalGroupMembers.add(header);
            mTotalGroupMembers.addAll(mGroupUnAuditedMembers);

            header = new GroupMemberHeader();
            header.role = "成员";
            mTotalGroupMembers.add(header);
        }
        if (mGroupOwnerMembers.size() > 0) {
            mTotalGroupMembers.addAll(mGroupOwnerMembers);
        }
        if (mGroupAdminMembers.size() > 0) {
            mTotalGroupMembers.addAll(mGroupAdminMembers);
        }
        if (mGroupMembers.size() > 0) {
            mTotalGroupMembers.addAll(mGroupMembers);
        }

        return mTotalGroupMembers;
    }


    private GroupMemberVM getGroupMemberVM(GroupMember groupMember) {
        return VMUtil.toVM(groupMember, GroupMemberVM.class);
    }

    public Observable<List<IGroupMember>> moveAdminToMember(String groupId, final GroupMemberVM groupMemberVM) {
        final GroupMember groupMember = groupMemberVM.getData();
        // Only an admin (role 1) with a contact id is sent to the server; any other case emits
        // null at once.
        if (groupMember != null && !TextUtils.isEmpty(groupMember.contactId) && 1 == groupMember.groupUserRole) {
            return mGroupRepository.removeGroupAdminRole(groupId, groupMember.contactId).flatMap(new Func1<Boolean, Observable<List<IGroupMember>>>() {
                @Override
                public Observable<List<IGroupMember>> call(Boolean bool) {
                    if (bool) {
                        // List.remove matches by equals, so the VM passed in must equal the one
                        // stored in the bucket. It is removed from the owner bucket too, because
                        // owners also have role 1.
                        mGroupAdminMembers.remove(groupMemberVM);
                        mGroupOwnerMembers.remove(groupMemberVM);
                        // The role is changed on the shared model before the VM is appended to the
                        // end of the plain-member bucket.
                        groupMember.groupUserRole = 0;
                        mGroupMembers.add(groupMemberVM);
                        return Observable.just(parseListWithHeader());
                    }
                    // A false server result leaves the buckets unchanged and emits null.
                    return Observable.just(null);
                }
            });
        }

        return Observable.just(null);
    }

    /**
     * The bucket to remove from is chosen by role. An owner also has role 1 and an unaudited member
     * may have role 0, so the owner and unaudited buckets are cleared of the member as well.
     */
    public Observable<List<IGroupMember>> removeGroupMember(String groupId, final GroupMemberVM groupMemberVM) {
        final GroupMember groupMember = groupMemberVM.getData();
        if (groupMember != null && !TextUtils.isEmpty(groupMember.contactId)) {
            return mGroupRepository.removeGroupMembers(groupId, groupMember.contactId).flatMap(new Func1<Boolean, Observable<List<IGroupMember>>>() {
                @Override
                public Observable<List<IGroupMember>> call(Boolean aBoolean) {
                    if (aBoolean) {
                        if (groupMember.groupUserRole == 1) {
                            mGroupAdminMembers.remove(groupMemberVM);
                        } else {
                            mGroupMembers.remove(groupMemberVM);
                        }
                        mGroupOwnerMembers.remove(groupMemberVM);
                        mGroupUnAuditedMembers.remove(groupMemberVM);
                        return Observable.just(parseListWithHeader());
                    }
                    // A failed removal emits null and leaves the buckets as they were.
                    return Observable.just(null);
                }
            });
        }
        return Observable.just(null);
    }

    public Observable<List<IGroupMember>> moveMemberToAdmin(String groupId, final GroupMemberVM groupMemberVM) {
        final GroupMember groupMember = groupMemberVM.getData();
        // Only a role-0 member with a contact id is promoted; otherwise null is emitted without
        // any server call.
        if (groupMember != null && !TextUtils.isEmpty(groupMember.contactId) && groupMember.groupUserRole == 0) {
            return mGroupRepository.addGroupAdmin(groupId, groupMember.contactId).flatMap(new Func1<Boolean, Observable<List<IGroupMember>>>() {
                @Override
                public Observable<List<IGroupMember>> call(Boolean bool) {
                    if (bool) {
                        mGroupMembers.remove(groupMemberVM);
                        groupMember.groupUserRole = 1;
                        // This matches convertListIntoGroup: with role now 1, a creator counts as
                        // owner and anyone else as admin.
                        if (groupMember.isCreateUser) {
                            mGroupOwnerMembers.add(groupMemberVM);
                        } else {
                            mGroupAdminMembers.add(groupMemberVM);
                        }
                        return Observable.just(parseListWithHeader());
                    }
                    return Observable.just(null);
                }
            });
        }
        return Observable.just(null);
    }

    /**
     * The single contact id is wrapped in a list to match the repository's batch-style
     * handleJoinGroup call.
     */
    public Observable<Boolean> handleJoinGroup(String groupId, String contactId, boolean isAllow) {
        List<String> list = new ArrayList<>();
        list.add(contactId);
        return mGroupRepository.handleJoinGroup(groupId, list, isAllow);
    }
}
