/*
 * Declares Retrofit endpoints for calendar events and their categories, members, reminders,
 * sharing and discussion threads, each returning an RxJava Observable that sends its request when
 * subscribed. Every call except decodeAddress passes access_token, as a query parameter on GETs or
 * as a form field on @FormUrlEncoded POSTs. Events are addressed by an event id, often together
 * with an event_recurring_time string, and several edits add an all-occurrences flag. Null object
 * arguments are dropped from the request, while primitive int and boolean arguments are always
 * sent.
 */
package com.lorbedor.data.net.calendar;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface ICalendarService {

    /**
     * Uses the same path as getCalendarSubscriptionUrl below, but this variant converts the reply
     * into ScheduleUrl.
     */
    @GET("v1/calendar/get_calendar_subscription_url")
    Observable<ScheduleUrl> getSubscriptionUrl(@Query("access_token") String accessToken);

    /**
     * Hits the same endpoint and discards the body, so subscribers learn only whether the request
     * succeeded or failed.
     */
    @GET("v1/calendar/get_calendar_subscription_url")
    Observable<Void> getCalendarSubscriptionUrl(@Query("access_token") String token);

    /**
     * The reply is parsed straight into a list, so the server must return a JSON array at the top
     * level.
     */
    @GET("v1/calendar/get_all_user_defined_categories")
    Observable<List<ScheduleCategory>> getAllUserDefinedCategories(@Query("access_token") String accessToken);


    /**
     * The color is a primitive int and so is always sent, while category_name is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("v1/calendar/create_user_defined_category")
    Observable<ScheduleCategory> createUserDefinedCategory(@Field("access_token") String accessToken, @Field("color") int color, @Field("category_name") String name);


    /**
     * Identifies the category by category_id and resends both color and name; a null name is
     * omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_properites_on_category")
    Observable<Void> editProperitesOnCategory(@Field("access_token") String accessToken, @Field("color") int color, @Field("category_id") String categoryId, @Field("category_name") String name);


    /**
     * Only the category id is needed, and the reply is discarded.
     */
    @FormUrlEncoded
    @POST("v1/calendar/remove_user_defined_category")
    Observable<Void> removeUserDefinedCategory(@Field("access_token") String accessToken, @Field("category_id") String categoryId);

    /**
     * Checks against the account given in conflicting_account_id within the begin and end range;
     * dates travel as strings the caller formats.
     */
    @GET("v1/calendar/get_conflicted_events")
    Observable<List<ScheduleDetail>> getConflictedEvents(@Query("access_token") String accessToken, @Query("conflicting_account_id") String targetAccountId, @Query("begin_date") String beginDate, @Query("end_date") String endDate);

    /**
     * Paged query; page_index and page_size are ints and so always appear in the URL.
     */
    @GET("v1/calendar/get_unconfirmed_events")
    Observable<List<ScheduleDetail>> getUnconfirmedEvents(@Query("access_token") String accessToken, @Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    /**
     * Passing a null event_recurring_time drops that field from the form entirely.
     */
    @FormUrlEncoded
    @POST("v1/calendar/confirm_event_invitation")
    Observable<Void> confirmEventInvitation(@Field("access_token") String accessToken, @Field("event_id") String eventId, @Field("event_recurring_time") String eventRecurringTime);

    /**
     * Sends the same fields as confirm plus reason_for_rejecting, which is dropped when null.
     */
    @FormUrlEncoded
    @POST("v1/calendar/reject_event_invitation")
    Observable<Void> rejectEventInvitation(@Field("access_token") String accessToken, @Field("event_id") String eventId,
                                           @Field("event_recurring_time") String eventRecurringTime, @Field("reason_for_rejecting") String reason);


    /**
     * Boxed Boolean flags are omitted when null, but every int repeat and reminder field and
     * voice_remind are always sent, even for a non-recurring event. attachments, member_ids and
     * invited_accounts are single strings, so the caller must serialise any list first.
     */
    @FormUrlEncoded
    @POST("v1/calendar/create_event")
    Observable<ScheduleDetail> createEvent(@Field("access_token") String accessToken, @Field("attachments") String attachments, @Field("name") String name,
                                           @Field("begin_date") String beginTime, @Field("end_date") String endTime, @Field("is_all_day_event") Boolean isAllDay, @Field("address") String address,
                                           @Field("event_description") String description, @Field("is_private_event") Boolean isPrivate,
                                           @Field("member_ids") String memberIds, @Field("invited_accounts") String invitedAccounts,
                                           @Field("is_recurring_event") Boolean isRecurring, @Field("repeat_frequency") int repeat_frequency, @Field("repeat_interval") int repeat_interval,
                                           @Field("repeat_weekday") int repeat_weekday, @Field("repeat_times") int repeat_times, @Field("reminder_type") int reminder_type,
                                           @Field("repeat_end_date") String repeat_end_date, @Field("remind_time") int remind_time, @Field("category_id") String category_id,
                                           @Field("voice_remind") boolean voice_remind);


    /**
     * Both invited_accounts and member_ids travel as single strings, and the reply is converted
     * into a Contact list.
     */
    @FormUrlEncoded
    @POST("v1/calendar/add_members_to_event")
    Observable<List<Contact>> addMembersToEvent(@Field("access_token") String accessToken, @Field("event_id") String eventId, @Field("event_recurring_time") String eventRecurringTime, @Field("modifying_all_recurring_events") Boolean isRecurring, @Field("invited_accounts") String invitedAccounts, @Field("member_ids") String memberIds);

    /**
     * Targets one member by member_id within the event and occurrence given.
     */
    @FormUrlEncoded
    @POST("v1/calendar/reinvite_a_member_to_event")
    Observable<Void> reinviteAMemberToEvent(@Field("access_token") String accessToken, @Field("event_id") String eventId, @Field("event_recurring_time") String eventRecurringTime, @Field("member_id") String memberId, @Field("modifying_all_recurring_events") Boolean iseditAllRecurring);

    /**
     * Unlike the neighbouring calls, the all-occurrences flag is a primitive boolean here and so
     * is always sent; third_party_user_id is dropped when null.
     */
    @FormUrlEncoded
    @POST("v1/calendar/remove_a_member_on_event")
    Observable<Void> removeAMemberOnEvent(@Field("access_token") String accessToken, @Field("event_id") String eventId, @Field("event_recurring_time") String eventRecurringTime, @Field("modifying_all_recurring_events") boolean editRecurrence, @Field("member_id") String memberId, @Field("third_party_user_id") String third_party_user_id);


    /**
     * Carries the whole set of editable common fields in one request, and the reply is converted
     * to a Boolean. The int repeat fields are always included in the form, even when
     * is_recurring_event is false or null.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_common_properties_on_event")
    Observable<Boolean> editCommonPropertiesOnEvent(@Field("access_token") String accessToken, @Field("event_id") String eventId, @Field("name") String name, @Field("begin_date") String begin_date, @Field("end_date") String end_date, @Field("is_all_day_event") Boolean is_all_day_event, @Field("address") String address, @Field("event_description") String event_description, @Field("is_recurring_event") Boolean is_recurring_event, @Field("repeat_frequency") int repeat_frequency, @Field("repeat_interval") int repeat_interval, @Field("repeat_weekday") int repeat_weekday, @Field("repeat_times") int repeat_times, @Field("repeat_end_date") String repeat_end_date, @Field("modifying_all_recurring_events") Boolean isRecurring, @Field("attachments") String attachments, @Field("need_members_to_confirm") Boolean need_members_to_confirm, @Field("event_recurring_time") String event_recurring_time);

    /**
     * Changes the category by id alone; no occurrence field is sent.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_category_of_an_event")
    Observable<Void> editCategoryOfAnEvent(@Field("access_token") String accessToken, @Field("event_id") String eventId, @Field("category_id") String categoryId);


    /**
     * Both reminder values are ints and so are always included.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_reminder_on_event")
    Observable<Void> editReminderOnEvent(@Field("access_token") String accessToken, @Field("event_id") String event_id, @Field("remind_time") int remind_time, @Field("reminder_type") int reminder_type);

    /**
     * The reply to a change of is_shareable is converted into ScheduleShareUrl.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_share_property_on_event")
    Observable<ScheduleShareUrl> editSharePropertyOnEvent(@Field("access_token") String accessToken, @Field("event_id") String eventId, @Field("event_recurring_time") String eventRecurringTime, @Field("is_shareable") Boolean isShareable);

    /**
     * is_private_event is boxed, so a null argument sends no flag at all.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_is_private_property_on_event")
    Observable<Void> editIsPrivatePropertyOnEvent(@Field("access_token") String accessToken, @Field("event_id") String eventId, @Field("is_private_event") Boolean isPrivate);

    /**
     * The flag here is named removing_all_recurring_events, not modifying_all_recurring_events as
     * in the edit calls.
     */
    @FormUrlEncoded
    @POST("v1/calendar/remove_event")
    Observable<Void> removeEvent(@Field("access_token") String accessToken, @Field("event_id") String eventId,
                                 @Field("event_recurring_time") String event_recurring_time, @Field("removing_all_recurring_events") boolean deleteRecurExt);

    /**
     * A null event_recurring_time is left out of the query.
     */
    @GET("v1/calendar/get_event_details")
    Observable<ScheduleDetail> getEventDetails(@Query("access_token") String accessToken,
                                               @Query("event_id") String event_id, @Query("event_recurring_time") String event_recurring_time);


    /**
     * Declared with ArrayList rather than List, so the converter builds an ArrayList directly.
     */
    @GET("v1/calendar/search_events_by_keyword")
    Observable<ArrayList<ScheduleDetail>> searchEventsByKeyword(@Query("access_token") String accessToken, @Query("begin_date") String begin_date,
                                                                @Query("end_date") String end_date, @Query("keyword") String keyword);

    /**
     * account_ids and category_ids are strings the caller joins; event_category_types is an int
     * and is always sent.
     */
    @GET("v1/calendar/get_events_by_conditions")
    Observable<List<ScheduleDetail>> getEventsByConditions(@Query("access_token") String accessToken,
                                                           @Query("account_ids") String account_ids, @Query("event_category_types") int event_category_types,
                                                           @Query("category_ids") String category_ids, @Query("begin_date") String begin_date,
                                                           @Query("end_date") String end_date);


    /**
     * A v2 path with the same filters plus a Time_Zone int, returning results grouped as
     * ScheduleDateList items instead of a flat list.
     */
    @GET("v2/calendar/get_events_by_conditions")
    Observable<List<ScheduleDateList>> getEventsByConditionWithDateGroup(@Query("access_token") String accessToken,
                                                                         @Query("account_ids") String account_ids, @Query("event_category_types") int event_category_types,
                                                                         @Query("category_ids") String category_ids, @Query("begin_date") String begin_date,
                                                                         @Query("end_date") String end_date, @Query("Time_Zone") int time_zone);


    /**
     * The discussion endpoints use capitalised V2 paths and keys such as CalendarId and Message,
     * sent verbatim, so their spelling must match exactly. A null ReplyId omits that field.
     */
    @FormUrlEncoded
    @POST("V2/Calendar/Add_Calendar_Discussion")
    Observable<ScheduleComment> addScheduleComment(@Field("access_token") String access_token, @Field("CalendarId") String eventId,
                                                   @Field("Message") String content, @Field("RecurTime") String recurringTime, @Field("ReplyId") String parentId,
                                                   @Field("Attachments") String attachments, @Field("KnowledgeAtts") String KnowledgeAtts, @Field("location") String location);


    /**
     * Deletes by DiscussionId alone, and the reply is converted to Boolean.
     */
    @FormUrlEncoded
    @POST("V2/Calendar/Remove_Calendar_Discussion")
    Observable<Boolean> removeScheduleComment(@Field("access_token") String accessToken,
                                              @Field("DiscussionId") String commentId);


    /**
     * The query keys here are calendarId and recurtime in lower case, unlike the CalendarId form
     * field used when adding. The boolean flags and paging ints are always sent.
     */
    @GET("V2/Calendar/Get_Calendar_Discussion")
    Observable<ScheduleCommentData> getSceduleDiscussion(@Query("access_token") String accessToken,
                                                         @Query("calendarId") String calendarId, @Query("recurtime") String recurringTime,
                                                         @Query("IsFocus") boolean isCurrentRecur, @Query("PageIndex") int pageIndex,
                                                         @Query("PageSize") int pageSize, @Query("IncludeDeleted") boolean includeDeleted);

    /**
     * Paged attachment list for one event, keyed by Event_id and Event_Recurring_time.
     */
    @GET("V2/Calendar/Get_Calendar_Att")
    Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments(@Query("access_token") String accessToken,
                                                                              @Query("Event_id") String eventId, @Query("Event_Recurring_time") String recurringTime,
                                                                              @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize);

    /**
     * Needs only the event id, passed under the key CalendarId.
     */
    @GET("V2/Calendar/Get_Calendar_Topic_Count")
    Observable<ScheduleCommentCount> getScheduleCommentCount(@Query("access_token") String accessToken,
                                                             @Query("CalendarId") String eventId);

    /**
     * Uses a v2/kc path rather than a calendar path, and the reply is converted to a Node.
     */
    @GET("v2/kc/Get_User_Exist_Root")
    Observable<Node> getUserExitRoot(@Query("access_token") String accessToken, @Query("node_id") String id);

    /**
     * voice_remind is a primitive boolean and so is always sent; the reply is converted to a
     * Boolean.
     */
    @FormUrlEncoded
    @POST("v1/calendar/update_voice_remind")
    Observable<Boolean> updateVoiceRemind(@Field("access_token") String accessToken, @Field("event_id") String event_id, @Field("voice_remind") boolean voice_remind);

    /**
     * Takes a complete URL that replaces the base URL and sends no access_token. The raw
     * ResponseBody is returned unparsed, so the caller must read it and close it.
     */
    @GET
    Observable<ResponseBody> decodeAddress(@Url String url);
}
