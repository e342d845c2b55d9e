/*
 * Carries the launch arguments of ScheduleCreateOrEditActivity in an Intent's extras Bundle under
 * fixed string keys. Builder collects optional values and writes only the non-null ones into a
 * Bundle. It wraps that Bundle in an Intent with the accumulated flags and can start the activity
 * with options and a transition override. Parser reads the same keys back from a Bundle or an
 * Intent, and into copies each present key onto the activity's fields, leaving fields for absent
 * keys unchanged. saveState and restoreState keep no extra state of their own.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleCreateOrEditActivityBundler {

    /**
     * Passed to Utils.silentCast together with the key and the expected type name when the clazz
     * extra is read.
     */
    public static final String TAG = "ScheduleCreateOrEditActivityBundler";

    /**
     * Shared by Builder.bundle and Parser, so writer and reader agree; changing a string here also
     * changes which key Parser looks for, and Intents already built with the previous string will
     * no longer be read.
     */
    public interface Keys{

        String TYPE = "type";

        String CLAZZ = "clazz";

        String ID = "id";

        String M_SCHEDULE_DETAIL = "m_schedule_detail";

        String DEFAULT_DATE = "default_date";

        String MEMBERS = "members";

        String DESCRIPTION = "description";

    }

    /**
     * Stores nothing about the target; it only guarantees a non-null result by creating a Bundle
     * when state is null, so callers can always write into the returned Bundle.
     */
    public static Bundle saveState(ScheduleCreateOrEditActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleCreateOrEditActivity target, Bundle state) {
        // no-op
    }

    public static Builder build(){
        return new Builder();
    }

    public static Parser parse(Bundle state){
        return new Parser(state);
    }

    /**
     * A null Intent gives a Parser over null, and Intent.getExtras returns null when there are no
     * extras, so in both cases every accessor returns its default and into leaves the target
     * untouched.
     */
    public static Parser parse(Intent intent){
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public static class Parser {

        /**
         * May be null; each accessor checks isNull before touching it.
         */
        private Bundle bundle;

        private Parser(Bundle bundle){
            this.bundle = bundle;
        }

        public boolean isNull(){
            return this.bundle == null;
        }

        public boolean hasType() {
            return !isNull() && this.bundle.containsKey(Keys.TYPE);
        }

        /**
         * defValue comes back both when the bundle is null and when TYPE is missing.
         */
        public int type(int defValue) {
            if (isNull()) {
                return defValue;
            }
            return this.bundle.getInt(Keys.TYPE, defValue);
        }

        public boolean hasClazz() {
            return !isNull() && this.bundle.containsKey(Keys.CLAZZ);
        }

        /**
         * Guarded by hasClazz, so a missing key gives null; the serialized value goes through
         * Utils.silentCast with the key, the expected type name and TAG rather than a plain cast.
         */
        public Class clazz() {
            if (hasClazz()) {
                return Utils.<Class>silentCast(Keys.CLAZZ, this.bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasId() {
            return !isNull() && this.bundle.containsKey(Keys.ID);
        }

        public String id() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.ID);
        }

        public boolean hasMScheduleDetail() {
            return !isNull() && this.bundle.containsKey(Keys.M_SCHEDULE_DETAIL);
        }

        public ScheduleDetailVM mScheduleDetail() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getParcelable(Keys.M_SCHEDULE_DETAIL);
        }

        public boolean hasDefaultDate() {
            return !isNull() && this.bundle.containsKey(Keys.DEFAULT_DATE);
        }

        public String defaultDate() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.DEFAULT_DATE);
        }

        public boolean hasMembers() {
            return !isNull() && this.bundle.containsKey(Keys.MEMBERS);
        }

        public java.util.ArrayList<Contact> members() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getParcelableArrayList(Keys.MEMBERS);
        }

        public boolean hasDescription() {
            return !isNull() && this.bundle.containsKey(Keys.DESCRIPTION);
        }

        public String description() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.DESCRIPTION);
        }

        /**
         * Assigns a field only when its key is present, so defaults or earlier values on the
         * activity survive absent keys. For example, a Bundle holding only "id" sets target.id and
         * leaves type, clazz and the rest as they were. Type passes the current target.type as its
         * default.
         */
        public void into(ScheduleCreateOrEditActivity target) {
            if (hasType()) {
                target.type = type(target.type);
            }
            if (hasClazz()) {
                target.clazz = clazz();
            }
            if (hasId()) {
                target.id = id();
            }
            if (hasMScheduleDetail()) {
                target.mScheduleDetail = mScheduleDetail();
            }
            if (hasDefaultDate()) {
                target.defaultDate = defaultDate();
            }
            if (hasMembers()) {
                target.members = members();
            }
            if (hasDescription()) {
                target.description = description();
            }
        }
    }

    public static class Builder {
        /**
         * Boxed so that "never set" (null) differs from 0; bundle writes TYPE only after type was
         * called.
         */
        private Integer type;
        private Class clazz;
        private String id;
        private ScheduleDetailVM mScheduleDetail;
        private String defaultDate;
        private java.util.ArrayList<Contact> members;
        private String description;

        /**
         * Built up by addFlag; the anim fields use -1 to mean no transition override, and options
         * stays null unless given.
         */
        private int flags;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder mScheduleDetail(ScheduleDetailVM mScheduleDetail) {
            this.mScheduleDetail = mScheduleDetail;
            return this;
        }

        public Builder defaultDate(String defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        public Builder members(java.util.ArrayList<Contact> members) {
            this.members = members;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        /**
         * Combines flags with bitwise OR, so adding 0x4 and then 0x10 gives 0x14, and adding the
         * same flag twice changes nothing.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Only non-null values are written, so Parser's has checks report exactly which setters
         * got non-null arguments; the flags, animations and options are not part of this Bundle.
         */
        public Bundle bundle(){
            Bundle bundle = new Bundle();
            if (type != null) {
                bundle.putInt(Keys.TYPE, type);
            }
            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (id != null) {
                bundle.putString(Keys.ID, id);
            }
            if (mScheduleDetail != null) {
                bundle.putParcelable(Keys.M_SCHEDULE_DETAIL, mScheduleDetail);
            }
            if (defaultDate != null) {
                bundle.putString(Keys.DEFAULT_DATE, defaultDate);
            }
            if (members != null) {
                bundle.putParcelableArrayList(Keys.MEMBERS, members);
            }
            if (description != null) {
                bundle.putString(Keys.DESCRIPTION, description);
            }
            return bundle;
        }

        /**
         * Explicit Intent to ScheduleCreateOrEditActivity; setFlags replaces rather than adds to
         * the Intent's flags, so only flags from addFlag remain.
         */
        public Intent intent(Context context){
            Intent intent = new Intent(context, ScheduleCreateOrEditActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options are passed to startActivity only when set. The transition override runs after
         * the start call, and only when the context is an Activity and at least one animation
         * resource was changed from -1.
         */
        public void start(Context context){
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
