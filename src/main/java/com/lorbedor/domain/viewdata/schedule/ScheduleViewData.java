/*
 * Wraps the schedule repository for the presentation layer. Most methods pass their arguments
 * straight through and return the repository's Observable, and a few reshape data on the way.
 * Schedule lists and details are converted from network models into ScheduleDetailVM or
 * ScheduleCategoryVM through VMUtil. Category and schedule creation reduce the returned model to
 * its id, and schedule creation and editing unpack a ScheduleDetailVM into the repository's flat
 * argument list. The GlobalEntity is read only to compare the current user with a comment's
 * author.
 */
package com.lorbedor.domain.viewdata.schedule;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentAttachment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleCommentData;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleEmailUser;
import com.lorbedor.data.model.net.schedule.ScheduleShareUrl;
import com.lorbedor.data.model.net.schedule.ScheduleUrl;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class ScheduleViewData extends BaseViewData {

    /**
     * Target of every data call in this class; the constructor sets it.
     */
    IScheduleRepository mScheduleRepository;

    /**
     * Read only for its current user, which candeleteComment compares with a comment's creator.
     */
    private final GlobalEntity mGlobaEntity;

    public ScheduleViewData(IScheduleRepository scheduleRepository,GlobalEntity globaEntity) {
        mScheduleRepository = scheduleRepository;
        mGlobaEntity = globaEntity;
    }

    /**
     * Fetches schedules for the given owners, status and date range after normalising the category
     * filter. Any cateIds other than null or the empty string is passed on unchanged.
     */
    public Observable<List<ScheduleDetailVM>> getSchedules(List<String> ownerIds, int status, String cateIds, String beginDate,
                                                           String endDate) {
        if (cateIds == null) { // 假如为null，则传入All
            cateIds = "All";
        } else if ("".equals(cateIds)) { //假如为""，则传入null
            cateIds = null;
        }
        // Each ScheduleDetail the repository emits is wrapped as a ScheduleDetailVM by
        // VMUtil.toVMList.
        return mScheduleRepository.getSchedules(ownerIds, status, cateIds, beginDate, endDate)
                .compose(VMUtil.toVMList(ScheduleDetailVM.class));
    }

    public Observable<List<ScheduleCategoryVM>> getCustomCategories(){
        return  mScheduleRepository.getAllCustomCategories().compose(VMUtil.toVMList(ScheduleCategoryVM.class));
    }

    public Observable<Void> deleteCategory(String categoryId) {
        return mScheduleRepository.deleteCategory(categoryId);
    }

    /**
     * Creates a category and emits only the new category's id, or null when the repository emits
     * no category object.
     */
    public Observable<String> createCategory(int color, String categoryName) {
        return mScheduleRepository.createCategory(color, categoryName).map(new Func1<ScheduleCategory, String>() {
            @Override
            public String call(ScheduleCategory scheduleCategory) {
                if (scheduleCategory != null) {
                  return   scheduleCategory.categoryId;
                } else {
                    return null;
                }
            }
        });
    }

    public Observable<Void> editCategory(int color, String categoryId, String categoryName) {
        return mScheduleRepository.editCategory(color, categoryId, categoryName);
    }

    /**
     * Loads one schedule occurrence, identified by id together with recurringTime, and wraps it as
     * a ScheduleDetailVM.
     */
    public Observable<ScheduleDetailVM> getDetail(String id, String recurringTime) {
        return mScheduleRepository.getScheduleDetail(id,recurringTime).compose(VMUtil.toVM(ScheduleDetailVM.class));
    }

    public Observable<Void> removeMember(String eventId, String eventRecurringTime, boolean modifyingAllRecurringEvents, String accountId, String email) {
        return mScheduleRepository.removeMember(eventId, eventRecurringTime, modifyingAllRecurringEvents, accountId, email);
    }

    public Observable<Void> removeSchedule(String id,String recurTime,boolean isRemovedAllRecur) {
        return mScheduleRepository.removeSchedule(id,recurTime,isRemovedAllRecur);
    }

    /**
     * Emits the ScheduleShareUrl object the repository returns after changing the share setting.
     */
    public Observable<ScheduleShareUrl> editShare(String id,String recurTime,Boolean isShare) {
        return mScheduleRepository.editShare(id,recurTime,isShare);
    }

    public Observable<Void> editScheduleCategory(String id,String categoryId) {
        return mScheduleRepository.editScheduleCategory(id,categoryId);
    }
    public Observable<Void> editScheduleRemind(String id,int remindTime,int reminderType) {
        return mScheduleRepository.editScheduleRemind(id, remindTime,reminderType);
    }

    /**
     * Creates a schedule from a filled-in ScheduleDetailVM and emits the id the repository
     * returns. Members are sent as their contact ids and email invitees as their names, each list
     * joined with commas, so two members with contact ids a and b become a,b. A null VM, or a VM
     * without data, yields an Observable that emits a single null, and the repository is not
     * called.
     */
    public Observable<String> createSchedule(ScheduleDetailVM detailVM) {
        if (detailVM != null && detailVM.getData() != null) {
            // members转为逗号分隔的字符串
            ScheduleDetail detail = detailVM.getData();
            StringBuilder sbMembers = new StringBuilder();
            if (detail.members != null && detail.members.size() > 0) {
                for (ScheduleUser scheduleUser : detail.members) {
                    sbMembers.append(scheduleUser.contactId).append(",");
                }
                // Drops the comma the loop leaves after the last entry, turning a,b, into a,b.
                if (sbMembers.length() > 0) {
                    sbMembers = sbMembers.deleteCharAt(sbMembers.length() - 1);
                }
            }

            // email转为逗号分隔的字符串
            StringBuilder sbEmails = new StringBuilder();
            // Joined the same way as the members, but from the VM's email users rather than from
            // the detail; with no members or email users the matching string is empty, not null.
            if (detailVM.getEmailUsers() != null && detailVM.getEmailUsers().size() > 0) {
                for (ScheduleEmailUser scheduleUser : detailVM.getEmailUsers()) {
                    sbEmails.append(scheduleUser.getName()).append(",");
                }
                if (sbEmails.length() > 0) {
                    sbEmails = sbEmails.deleteCharAt(sbEmails.length() - 1);
                }
            }
            // The recurrence flag comes from detailVM.isRecur() and every other value from the
            // detail; the first argument is always null here.
            return mScheduleRepository.createSchedule(null, detail.name, detail.beginDate, detail.endDate, detail.isAllDay, detail
                            .address, detail.description,
                    detail.isPrivate, sbMembers.toString(), sbEmails.toString(),detailVM.isRecur(),detail.repeatFrequency,detail.repeatInterval,
                    detail.repeatWeekDay,detail.repeatTimes,detail.reminderType,detail.repeatEndDate,detail.remindTime,
                    detail.categoryId,detail.voiceRemind)
                    .map(new Func1<ScheduleDetail, String>() {
                        @Override
                        public String call(ScheduleDetail detail) {
                            // A missing result and an empty id both emit null, so a null from this
                            // Observable marks a create that produced no id.
                            if (detail != null && !TextUtils.isEmpty(detail.id)) {
                                return detail.id;
                            } else {
                                return null;
                            }
                        }
                    });
        }
        return Observable.just(null);
    }

    /**
     * Sends an edited schedule back through the repository. The begin and end dates are parsed and
     * re-formatted with the pattern yyyy-MM-dd HH:mm, so the repository receives them in that
     * pattern. Whether all occurrences change, whether confirmation is needed and which occurrence
     * is edited come from the VM rather than from the detail. Without data it emits a single null.
     */
    public Observable<Boolean> editSchedule(ScheduleDetailVM detailVM) {
        if (detailVM != null && detailVM.getData() != null) {
            ScheduleDetail detail = detailVM.getData();
            // Unlike createSchedule, this passes detail.isRecurring and sends no members, emails,
            // reminder or category; one argument is fixed to null.
            return mScheduleRepository.editSchedule(detail.id,detail.name,
                    DateUtil.getStr(DateUtil.getDate(detail.beginDate,"yyyy-MM-dd HH:mm"),"yyyy-MM-dd HH:mm"),
                    DateUtil.getStr( DateUtil.getDate(detail.endDate,"yyyy-MM-dd HH:mm"),"yyyy-MM-dd HH:mm"),
                    detail.isAllDay,detail.address,
                            detail.description,detail.isRecurring,detail.repeatFrequency,detail.repeatInterval,detail.repeatWeekDay,detail
                            .repeatTimes,
                    detail.repeatEndDate, detailVM.isAllCalendar(),null,
                    detailVM.isNeedConfirm(),detailVM.getRecurTime());
        }
        return Observable.just(null);
    }
    public Observable<Void> reInviteMember(String eventId, String eventRecurringTime, String emailAddress, Boolean modifyingAllRecurringEvents) {
        return mScheduleRepository.reInviteMember(eventId,eventRecurringTime,emailAddress,modifyingAllRecurringEvents);
    }

    public Observable<List<Contact>> addMembers(String eventId, String eventRecurringTime, Boolean modifyingAllRecurringEvents, List<String> emailAddresses, List<String> accountIds) {
        return  mScheduleRepository.addMembers(eventId,eventRecurringTime,modifyingAllRecurringEvents,emailAddresses,accountIds);
    }
    public Observable<Void> rejectEventInvitation(String eventId, String eventRecurringTime, String content) {
        return mScheduleRepository.rejectEventInvitation(eventId,eventRecurringTime,content);
    }

    public Observable<Void> confirmEventInvitation(String eventId, String eventRecurringTime) {
        return  mScheduleRepository.confirmEventInvitation(eventId,eventRecurringTime);
    }

    /**
     * Pages through invitations that have not been answered; every wrapped item is flagged
     * unconfirmed before the list is emitted, and a null list passes through untouched.
     */
    public Observable<List<ScheduleDetailVM>> getUnconfirmedEvents(int pageIndex, int pageSize) {
        return mScheduleRepository.getUnconfirmedEvents(pageIndex,pageSize).compose(VMUtil.toVMList(ScheduleDetailVM.class))
                .map(new Func1<List<ScheduleDetailVM>, List<ScheduleDetailVM>>() {
                    @Override
                    public List<ScheduleDetailVM> call(List<ScheduleDetailVM> detailVMList) {
                        if (detailVMList != null) {
                            for (ScheduleDetailVM vm :detailVMList) {
                                vm.setUnconfirmed(true);
                            }
                        }
                       return detailVMList;
                    }
                });
    }

    public Observable<List<ScheduleDetailVM>> getConflictEvents(String userId,String beginTime,String endTime){
        return mScheduleRepository.getConflictEvents(userId,beginTime,endTime).compose(VMUtil.toVMList(ScheduleDetailVM.class));
    }

    public Observable<Void> editSchedulePrivate(String id, boolean isPrivate){
       return mScheduleRepository.editSchedulePrivate(id,isPrivate);
    }

    /**
     * Lists one user's schedules for a single day. The owner list holds only userId and the
     * category filter is All. The range runs from the given day to the day after, both formatted
     * as yyyy-MM-dd by getChinaDateStr, and the status value 21 is passed as is.
     */
    public Observable<List<ScheduleDetailVM>> getMyScheduleAt(String userId,Date timme){
        List<String> list = new ArrayList<>();
        list.add(userId);
        Date date = DateUtil.addDay(timme,1L);
        return mScheduleRepository.getSchedules(list,21,"All",
        DateUtil.getChinaDateStr(timme,"yyyy-MM-dd"),DateUtil.getChinaDateStr(date,"yyyy-MM-dd")).
                compose(VMUtil.toVMList(ScheduleDetailVM.class));
    }

    /**
     * Fetches one page of an occurrence's discussion; isFocus and show_deleted are forwarded
     * unchanged.
     */
    public Observable<ScheduleCommentData> getSceduleDiscussion(String id, String recurringTime, boolean isFocus, int pageIndex, int pageSize, boolean show_deleted) {
        return mScheduleRepository.getSceduleDiscussion(id,recurringTime,isFocus,pageIndex,pageSize,show_deleted);
    }

    public Observable<ScheduleCommentCount> getScheduleCommentCount(String postId){
        return mScheduleRepository.getScheduleCommentCount(postId);
    }

    public Observable<Boolean> removeScheduleComment(String commentId){
        return mScheduleRepository.removeScheduleComment(commentId);
    }

    /**
     * Posts a comment; attachments and knowledge attachments travel as strings and reach the
     * repository unchanged.
     */
    public Observable<ScheduleComment> addScheduleComment (String group_key, String calendar_id, String message, String recur_time, String reply_id, String attachments, String   knowledge_atts,String location) {
        return mScheduleRepository.addScheduleComment(group_key,calendar_id,message,recur_time,reply_id,attachments,knowledge_atts,location);
    }

    /**
     * A comment counts as deletable only when the current user's contactId equals the contactId of
     * the account that created it; otherwise this returns false.
     */
    public boolean candeleteComment(DiscussionVM commentVM) {
        if (mGlobaEntity.getCurUser().contactId.equals(commentVM.getData().createAccount.contactId)){
            return true;
        }
        return false;
    }

    public Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments (String event_id, String event_recurring_time, int page_index, int page_size) {
        return mScheduleRepository.getScheduleCommentAttachments(event_id,event_recurring_time,page_index,page_size);
    }

    public Observable<Node> getNodeDetail(String view) {
        return mScheduleRepository.getNodeDetail(view);
    }

    public Observable<Boolean> updateVoiceRemind(String id,boolean voiceRemind) {
        return mScheduleRepository.updateVoiceRemind(id,voiceRemind);
    }

    /**
     * Returns the raw response body, so the caller parses the address lookup result itself.
     */
    public Observable<ResponseBody> decodeAddress(String address){
        return mScheduleRepository.decodeAddress(address);
    }

    public Observable<ScheduleUrl> getSubscriptionUrl(){
        return mScheduleRepository.getSubscriptionUrl();
    }
}
