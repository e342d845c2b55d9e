/*
 * Implements the schedule repository by forwarding each request to a calendar service proxy, or to
 * a knowledge service proxy for node details; both proxies come from the shared ApiServiceProxy.
 * Nearly every call reads the session token from GlobalEntity and passes it as the first argument.
 * The exception is decodeAddress, which sends only the node number. A few methods reshape their
 * inputs before forwarding: account id lists become comma-joined strings, the date-grouped query
 * adds a time zone, and addMembers builds a bracketed, quoted list for regular accounts. Results
 * are returned as the service's Observable with no further mapping.
 */
package com.lorbedor.data.repository.schedule.impl;

import com.lorbedor.data.model.global.GlobalEntity;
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
import com.lorbedor.data.net.calendar.ICalendarService;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public class ScheduleRepositoryImpl implements IScheduleRepository {

    /**
     * Source of the service proxies. getService and getKnowledgeService ask it for an interface
     * proxy on each call instead of caching one.
     */
    ApiServiceProxy mApiServiceProxy;
    /**
     * Holds the session state. Only its token is read, through getToken, at the moment each
     * request is built, so a token change takes effect on the next call.
     */
    GlobalEntity mGlobalEntity;

    public ScheduleRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Reads the token fresh for every request instead of storing it at construction.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    /**
     * Looked up from the proxy on each call. The returned service's Observables are passed
     * straight back to callers.
     */
    private ICalendarService getService() {
        return mApiServiceProxy.getProxy(ICalendarService.class);
    }

    @Override
    public Observable<List<ScheduleDetail>> getSchedules(List<String> accountIds, int category, String categoryIds, String beginTime, String endTime) {
        // Builds a comma-separated id string: ["a","b","c"] gives "a,b,c," after the loop, and
        // dropping the trailing comma gives "a,b,c". A null list throws NullPointerException in
        // the for-each loop.
        StringBuilder accountIdsBuilder = new StringBuilder();
        for (String id : accountIds) {
            accountIdsBuilder.append(id);
            accountIdsBuilder.append(",");
        }
        // The guard is needed because deleteCharAt on an empty builder throws
        // StringIndexOutOfBoundsException; with the guard, an empty list sends "".
        if (accountIdsBuilder.length() > 0) {
            accountIdsBuilder = accountIdsBuilder.deleteCharAt(accountIdsBuilder.length() - 1);
        }
        // category, categoryIds and the time bounds are forwarded unchanged; only the account list
        // is reshaped.
        return getService().getEventsByConditions(getToken(), accountIdsBuilder.toString(), category,
                categoryIds, beginTime, endTime);
    }

    @Override
    public Observable<List<ScheduleDateList>> getSchedulesWithDateGroup(List<String> accountIds, int category, String categoryIds, String beginTime, String endTime) {
        // Same joining as in getSchedules; the two copies must change together if the separator
        // changes.
        StringBuilder accountIdsBuilder = new StringBuilder();
        for (String id : accountIds) {
            accountIdsBuilder.append(id);
            accountIdsBuilder.append(",");
        }
        if (accountIdsBuilder.length() > 0) {
            accountIdsBuilder = accountIdsBuilder.deleteCharAt(accountIdsBuilder.length() - 1);
        }
        // Unlike getSchedules, this endpoint also receives DateUtil.getCurTimeZone(), which is
        // evaluated on each call.
        return getService().getEventsByConditionWithDateGroup(getToken(), accountIdsBuilder.toString(), category,
                categoryIds, beginTime, endTime, DateUtil.getCurTimeZone());
    }

    @Override
    public Observable<List<ScheduleCategory>> getAllCustomCategories() {
        return getService().getAllUserDefinedCategories(getToken());
    }

    @Override
    public Observable<Void> deleteCategory(String categoryId) {
        return getService().removeUserDefinedCategory(getToken(), categoryId);
    }

    @Override
    public Observable<ArrayList<ScheduleDetail>> searchSchedule(String beginTime, String endTime, String keyword) {
        return getService().searchEventsByKeyword(getToken(), beginTime, endTime, keyword);
    }

    @Override
    public Observable<ScheduleCategory> createCategory(int color, String name) {
        return getService().createUserDefinedCategory(getToken(), color, name);
    }

    @Override
    public Observable<Void> editCategory(int color, String categoryId, String name) {
        return getService().editProperitesOnCategory(getToken(), color, categoryId, name);
    }

    @Override
    public Observable<ScheduleDetail> getScheduleDetail(String eventId, String recurTime) {
        return getService().getEventDetails(getToken(), eventId, recurTime);
    }

    @Override
    public Observable<Void> removeMember(String eventId, String eventRecurringTime, boolean modifyingAllRecurringEvents, String accountId, String satelliteUsername) {
        return getService().removeAMemberOnEvent(getToken(), eventId, eventRecurringTime, modifyingAllRecurringEvents, accountId, satelliteUsername);
    }

    @Override
    public Observable<Void> removeSchedule(String eventId, String eventRecurringTime, boolean removingAllRecurringEvents) {
        return getService().removeEvent(getToken(), eventId, eventRecurringTime, removingAllRecurringEvents);
    }

    @Override
    public Observable<ScheduleShareUrl> editShare(String eventId, String eventRecurringTime, Boolean isShareable) {
        return getService().editSharePropertyOnEvent(getToken(), eventId, eventRecurringTime, isShareable);
    }

    @Override
    public Observable<Void> editScheduleCategory(String eventId, String categoryId) {
        return getService().editCategoryOfAnEvent(getToken(), eventId, categoryId);
    }

    @Override
    public Observable<Void> editScheduleRemind(String eventId, int remindTime, int relationship) {
        return getService().editReminderOnEvent(getToken(), eventId, remindTime, relationship);
    }

    @Override
    public Observable<ScheduleDetail> createSchedule(String attachments, String name, String beginDate, String endDate,
                                                     Boolean isAllDayEvent, String address, String eventDescription,
                                                     Boolean isPrivateEvent, String memberIds, String invitedAccounts,
                                                     Boolean isRecurringEvent, int repeatFrequency, int repeatInterval,
                                                     int repeatWeekday, int repeatTimes, int repeatEndType, String repeatEndDate,
                                                     int remindTime, String categoryId, boolean voiceRemind) {
        // Arguments go to createEvent in the order they arrive, with the token in front. The
        // service signature must match this order, because several int repeat fields sit next to
        // each other and a swap would compile without error.
        return getService().createEvent(getToken(), attachments, name, beginDate, endDate, isAllDayEvent, address,
                eventDescription, isPrivateEvent, memberIds, invitedAccounts, isRecurringEvent, repeatFrequency,
                repeatInterval, repeatWeekday, repeatTimes, repeatEndType, repeatEndDate, remindTime, categoryId, voiceRemind);
    }

    @Override
    public Observable<Boolean> editSchedule(String eventId, String name, String beginDate, String endDate,
                                            Boolean isAllDayEvent, String address, String notes,
                                            Boolean isRecurringEvent, int repeatFrequency, int repeatInterval,
                                            int repeatWeekday, int repeatTimes, String repeatEndDate,
                                            Boolean modifyingAllRecurringEvents, String knowledgeAtts,
                                            Boolean needMembersToConfirm, String eventRecurringTime) {
        // Forwards by position as createSchedule does. name, address, notes, knowledgeAtts and
        // eventRecurringTime are all Strings, so a mix-up between them, or among the consecutive
        // int repeat values, would not be caught by the compiler.
        return getService().editCommonPropertiesOnEvent(getToken(), eventId, name, beginDate, endDate, isAllDayEvent, address, notes, isRecurringEvent,
                repeatFrequency, repeatInterval, repeatWeekday, repeatTimes, repeatEndDate,
                modifyingAllRecurringEvents, knowledgeAtts, needMembersToConfirm, eventRecurringTime);
    }

    @Override
    public Observable<Void> reInviteMember(String eventId, String eventRecurringTime, String accountId, Boolean modifyingAllRecurringEvents) {
        return getService().reinviteAMemberToEvent(getToken(), eventId, eventRecurringTime, accountId, modifyingAllRecurringEvents);
    }

    @Override
    public Observable<List<Contact>> addMembers(String eventId, String eventRecurringTime, Boolean modifyingAllRecurringEvents, List<String> mAddAccounts, List<String> mAddTempAccounts) {
        // Stays null when mAddAccounts is null or empty, and that null is forwarded as it is.
        String accountString = null;
        if (mAddAccounts != null && mAddAccounts.size() > 0) {
            StringBuilder accountStringBuilder = new StringBuilder();
            for (String accountId : mAddAccounts) {
                // Each regular account id is wrapped in single quotes, so ["a","b"] becomes
                // "'a','b'," after the loop.
                accountStringBuilder.append("'");
                accountStringBuilder.append(accountId);
                accountStringBuilder.append("'");
                accountStringBuilder.append(",");
            }
            // Always true here, because the list was non-empty and each pass appends at least
            // three characters. The trailing comma is removed and the result bracketed, turning
            // "'a','b'," into "['a','b']".
            if (accountStringBuilder.length() > 0) {
                accountStringBuilder = accountStringBuilder.deleteCharAt(accountStringBuilder.length() - 1);
                accountStringBuilder.insert(0, "[");
                accountStringBuilder.append("]");
                accountString = accountStringBuilder.toString();
            }
        }
        // Temporary accounts use a different format from regular ones: a plain comma join with no
        // quotes or brackets, so ["x","y"] becomes "x,y". Null or empty input leaves this null.
        String tempString = null;
        if (mAddTempAccounts != null && mAddTempAccounts.size() > 0) {
            StringBuilder tempStringBuilder = new StringBuilder();
            for (String accountId : mAddTempAccounts) {
                tempStringBuilder.append(accountId);
                tempStringBuilder.append(",");
            }
            if (tempStringBuilder.length() > 0) {
                tempStringBuilder = tempStringBuilder.deleteCharAt(tempStringBuilder.length() - 1);
                tempString = tempStringBuilder.toString();
            }
        }
        // Either string may be null when its list was null or empty.
        return getService().addMembersToEvent(getToken(), eventId, eventRecurringTime, modifyingAllRecurringEvents, accountString, tempString);
    }

    @Override
    public Observable<Void> rejectEventInvitation(String eventId, String eventRecurringTime, String reasonForRejecting) {
        return getService().rejectEventInvitation(getToken(), eventId, eventRecurringTime, reasonForRejecting);
    }

    @Override
    public Observable<Void> confirmEventInvitation(String eventId, String eventRecurringTime) {
        return getService().confirmEventInvitation(getToken(), eventId, eventRecurringTime);
    }

    @Override
    public Observable<List<ScheduleDetail>> getUnconfirmedEvents(int pageIndex, int pageSize) {
        return getService().getUnconfirmedEvents(getToken(), pageIndex, pageSize);
    }

    @Override
    public Observable<List<ScheduleDetail>> getConflictEvents(String accountId, String startTime, String endTime) {
        return getService().getConflictedEvents(getToken(), accountId, startTime, endTime);
    }

    @Override
    public Observable<Void> editSchedulePrivate(String id, boolean isPrivate) {
        return getService().editIsPrivatePropertyOnEvent(getToken(), id, isPrivate);
    }

    @Override
    public Observable<ScheduleCommentData> getSceduleDiscussion(String CalendarId, String RecurTime, boolean isNewModel, int PageIndex, int pageSize, boolean Filter) {
        return getService().getSceduleDiscussion(getToken(), CalendarId, RecurTime, isNewModel, PageIndex, pageSize, Filter);
    }

    @Override
    public Observable<ScheduleCommentCount> getScheduleCommentCount(String CalendarId) {
        return getService().getScheduleCommentCount(getToken(), CalendarId);
    }

    @Override
    public Observable<Boolean> removeScheduleComment(String DiscussionId) {
        return getService().removeScheduleComment(getToken(), DiscussionId);
    }

    @Override
    public Observable<ScheduleComment> addScheduleComment(String Token, String CalendarId, String Message, String RecurTime,
                                                          String ReplyId, String Mentions, String KnowledgeAtts,
                                                          String Location) {
        return getService().addScheduleComment(getToken(), CalendarId, Message, RecurTime, ReplyId, Mentions, KnowledgeAtts, Location);
    }

    @Override
    public Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments(String Event_id, String Event_Recurring_time, int pageIndex, int pageSize) {
        return getService().getScheduleCommentAttachments(getToken(), Event_id, Event_Recurring_time, pageIndex, pageSize);
    }

    @Override
    public Observable<Node> getUserExitRoot(String projectId) {
        // Returns a Node but uses the calendar service, unlike getNodeDetail.
        return getService().getUserExitRoot(getToken(), projectId);
    }

    @Override
    public Observable<Node> getNodeDetail(String nodeId) {
        // Node details come from the knowledge service, not the calendar service that every other
        // method here uses.
        return getKnowledgeService().getNodeDetail(getToken(),nodeId);
    }

    /**
     * Resolved through the same ApiServiceProxy as getService, on each call.
     */
    private IKnowledgeService getKnowledgeService() {
        return mApiServiceProxy.getProxy(IKnowledgeService.class);
    }


    @Override
    public Observable<Boolean> updateVoiceRemind(String CalendarId, boolean VoiceRemind) {
        return getService().updateVoiceRemind(getToken(), CalendarId, VoiceRemind);
    }

    @Override
    public Observable<ResponseBody> decodeAddress(String NodeNumber) {
        // The only request here that sends no token: only the node number goes to the service, and
        // the caller gets the raw ResponseBody.
        return getService().decodeAddress(NodeNumber);
    }

    @Override
    public Observable<ScheduleUrl> getSubscriptionUrl() {
        return getService().getSubscriptionUrl(getToken());
    }
}
