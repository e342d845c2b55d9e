/*
 * Declares the schedule data operations: querying and searching events, managing custom
 * categories, creating and editing events and their members, answering invitations, and reading or
 * posting event comments, plus a few node, address and subscription lookups. Every operation
 * returns an RxJava Observable, so results and errors reach callers through subscription rather
 * than as return values. ScheduleRepositoryImpl implements it by forwarding each call to remote
 * services and adding the session token itself, which is why most methods take no token argument.
 */
package com.lorbedor.data.repository.schedule;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentAttachment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleCommentData;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleShareUrl;
import com.lorbedor.data.model.net.schedule.ScheduleUrl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IScheduleRepository {
    /**
     * The implementation joins accountIds into one comma-separated string, so the list must be
     * non-null; an empty list sends an empty string.
     */
    Observable<List<ScheduleDetail>> getSchedules(List<String> accountIds, int category, String categoryIds, String beginTime, String endTime);

    /**
     * Takes the same inputs as getSchedules, but results come back grouped in ScheduleDateList
     * entries, and the implementation also sends the current time zone.
     */
    Observable<List<ScheduleDateList>> getSchedulesWithDateGroup(List<String> accountIds, int category, String categoryIds, String beginTime, String endTime);

    Observable<List<ScheduleCategory>> getAllCustomCategories();

    Observable<Void> deleteCategory(String categoryId);

    Observable<ArrayList<ScheduleDetail>> searchSchedule(String beginTime, String endTime, String keyword);

    Observable<ScheduleCategory> createCategory(int color, String name);

    Observable<Void> editCategory(int color, String categoryId, String name);

    Observable<ScheduleDetail> getScheduleDetail(String eventId, String recurTime);

    /**
     * eventRecurringTime and the boolean flag go to the service unchanged; the repository adds no
     * recurring-event logic of its own.
     */
    Observable<Void> removeMember(String eventId, String eventRecurringTime, boolean modifyingAllRecurringEvents, String accountId, String satelliteUsername);

    Observable<Void> removeSchedule(String eventId, String eventRecurringTime, boolean removingAllRecurringEvents);

    Observable<ScheduleShareUrl> editShare(String eventId, String eventRecurringTime, Boolean isShareable);

    Observable<Void> editScheduleCategory(String eventId, String categoryId);

    Observable<Void> editScheduleRemind(String eventId, int remindTime, int relationship);

    /**
     * The implementation forwards these arguments by position, in this order. Several ints sit
     * next to each other (repeatFrequency through repeatEndType, then remindTime), so a caller who
     * swaps two of them still compiles.
     */
    Observable<ScheduleDetail> createSchedule(String attachments, String name, String beginDate, String endDate, Boolean isAllDayEvent,
                                              String address, String eventDescription, Boolean isPrivateEvent, String memberIds, String invitedAccounts,
                                              Boolean isRecurringEvent, int repeatFrequency, int repeatInterval, int repeatWeekday, int repeatTimes,
                                              int repeatEndType, String repeatEndDate, int remindTime, String categoryId, boolean voiceRemind);

    /**
     * Unlike createSchedule, this takes no repeatEndType, remindTime or categoryId; category and
     * reminder have their own methods, editScheduleCategory and editScheduleRemind.
     */
    Observable<Boolean> editSchedule(String eventId, String name, String beginDate, String endDate, Boolean isAllDayEvent, String address, String notes,
                                     Boolean isRecurringEvent, int repeatFrequency, int repeatInterval, int repeatWeekday, int repeatTimes, String repeatEndDate,
                                     Boolean modifyingAllRecurringEvents, String knowledgeAtts, Boolean needMembersToConfirm, String eventRecurringTime);

    Observable<Void> reInviteMember(String eventId, String eventRecurringTime, String accountId, Boolean modifyingAllRecurringEvents);

    /**
     * Either list may be null or empty, and then null is sent for that group. Regular accounts are
     * sent as a bracketed list of quoted ids, and temporary ones as a plain comma join.
     */
    Observable<List<Contact>> addMembers(String eventId, String eventRecurringTime, Boolean modifyingAllRecurringEvents, List<String> mAddAccounts, List<String> mAddTempAccounts);

    Observable<Void> rejectEventInvitation(String eventId, String eventRecurringTime, String reasonForRejecting);

    Observable<Void> confirmEventInvitation(String eventId, String eventRecurringTime);

    Observable<List<ScheduleDetail>> getUnconfirmedEvents(int pageIndex, int pageSize);

    Observable<List<ScheduleDetail>> getConflictEvents(String accountId, String startTime, String endTime);

    Observable<Void> editSchedulePrivate(String id, boolean isPrivate);

    Observable<ScheduleCommentData> getSceduleDiscussion(String CalendarId, String RecurTime, boolean isNewModel, int PageIndex, int pageSize, boolean Filter);

    Observable<ScheduleCommentCount> getScheduleCommentCount(String CalendarId);

    Observable<Boolean> removeScheduleComment(String DiscussionId);

    Observable<ScheduleComment> addScheduleComment(String Token, String CalendarId, String Message, String RecurTime,
                                                   String ReplyId, String Mentions, String KnowledgeAtts, String Location);

    Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments(String calendarId, String recurringTime, int pageIndex, int pageSize);

    /**
     * Returns a Node but is served by the calendar service, while getNodeDetail below goes to the
     * knowledge service.
     */
    Observable<Node> getUserExitRoot(String projectId);

    Observable<Node> getNodeDetail(String nodeId);

    Observable<Boolean> updateVoiceRemind(String CalendarId, boolean VoiceRemind);

    /**
     * The implementation sends only the node number, without the session token, and hands back the
     * raw response body.
     */
    Observable<ResponseBody> decodeAddress(String NodeNumber);

    Observable<ScheduleUrl> getSubscriptionUrl();
}
