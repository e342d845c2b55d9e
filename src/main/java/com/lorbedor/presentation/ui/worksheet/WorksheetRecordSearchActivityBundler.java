/*
 * Carries the launch arguments of WorksheetRecordSearchActivity inside an Intent's extras Bundle,
 * stored under the string constants in Keys. A caller gets a Builder from build() and sets any of
 * the ten values. It may also set intent flags, enter and exit animation resources, and launch
 * options. It then calls bundle(), intent() or start(). On the receiving side, parse() wraps the
 * extras in a Parser, and its into() copies each key that is present onto the activity's fields.
 * Fields whose key is absent keep their current value. saveState and restoreState touch none of
 * the target's fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetRecordSearchActivityBundler {

    /**
     * Used only by mClass(), which passes it to Utils.silentCast along with the field name and the
     * expected type name.
     */
    public static final String TAG = "WorksheetRecordSearchActivityBundler";

    /**
     * Builder.bundle() writes under these keys and Parser reads under them, so both sides must use
     * the same constant for a field to arrive.
     */
    public interface Keys {
        String M_WORKSHEET_ID = "m_worksheet_id";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_ENTITY = "m_template_entity";
        String M_GET_TYPE = "m_get_type";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_APP_ID = "m_app_id";
        String IS_APP_EXPIRE = "is_app_expire";
        String M_KEY_WORDS = "m_key_words";
        String M_BUTTON_BTN = "m_button_btn";
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /**
     * A null intent gives a Parser over a null bundle. Every has method on it returns false, and
     * every getter returns null or the supplied default instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Returns the given state, or a new empty Bundle when state is null, without writing anything
     * from the target.
     */
    public static Bundle saveState(WorksheetRecordSearchActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorksheetRecordSearchActivity target, Bundle state) {
    }

    public static class Parser {

        /**
         * May be null when the intent or its extras were null; every accessor checks isNull()
         * before touching it.
         */
        private Bundle bundle;

        private Parser(Bundle extras) {
            bundle = extras;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Tells an absent key apart from a key stored with a null value. mWorksheetId() alone
         * cannot do this, because getString returns null in both cases.
         */
        public boolean hasMWorksheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            if (!isNull()) {
                return bundle.getString(Keys.M_WORKSHEET_ID);
            }
            return null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one tests hasMClass() rather than only isNull(). It then
         * hands the stored Serializable to Utils.silentCast with the field name, the type name
         * "java.lang.Class", a null fallback and TAG.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (!isNull()) {
                return bundle.getString(Keys.M_ID);
            }
            return null;
        }

        public boolean hasMTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mTemplateEntity() {
            if (!isNull()) {
                return bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
            }
            return null;
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * The caller's default is returned when the bundle is null or the key is missing. For
         * example, with no extras, mGetType(3) returns 3.
         */
        public int mGetType(int theDefaultValue) {
            if (isNull()) {
                return theDefaultValue;
            }
            return bundle.getInt(Keys.M_GET_TYPE, theDefaultValue);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (!isNull()) {
                return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
            }
            return null;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (!isNull()) {
                return bundle.getString(Keys.M_APP_ID);
            }
            return null;
        }

        public boolean hasIsAppExpire() {
            return !isNull() && bundle.containsKey(Keys.IS_APP_EXPIRE);
        }

        /**
         * Behaves like mGetType: with a null bundle or no is_app_expire key, isAppExpire(true)
         * returns true.
         */
        public boolean isAppExpire(boolean theDefaultValue) {
            if (isNull()) {
                return theDefaultValue;
            }
            return bundle.getBoolean(Keys.IS_APP_EXPIRE, theDefaultValue);
        }

        public boolean hasMKeyWords() {
            return !isNull() && bundle.containsKey(Keys.M_KEY_WORDS);
        }

        public String mKeyWords() {
            if (!isNull()) {
                return bundle.getString(Keys.M_KEY_WORDS);
            }
            return null;
        }

        public boolean hasMButtonBtn() {
            return !isNull() && bundle.containsKey(Keys.M_BUTTON_BTN);
        }

        public ComponentButton.ButtonListBean mButtonBtn() {
            if (!isNull()) {
                return bundle.getParcelable(Keys.M_BUTTON_BTN);
            }
            return null;
        }

        /**
         * Assigns a field only when its key is present, so any value the activity set beforehand
         * survives for keys the caller never put in the intent. The target must not be null.
         */
        public void into(WorksheetRecordSearchActivity target) {
            if (hasMWorksheetId()) {
                target.mWorksheetId = mWorksheetId();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMTemplateEntity()) {
                target.mTemplateEntity = mTemplateEntity();
            }
            if (hasMGetType()) {
                // The field's own value is the default. For example, if mGetType starts at 0 and
                // the extras hold m_get_type = 2, it becomes 2; if getInt falls back, it stays 0.
                target.mGetType = mGetType(target.mGetType);
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasIsAppExpire()) {
                target.isAppExpire = isAppExpire(target.isAppExpire);
            }
            if (hasMKeyWords()) {
                target.mKeyWords = mKeyWords();
            }
            if (hasMButtonBtn()) {
                target.mButtonBtn = mButtonBtn();
            }
        }
    }

    /**
     * Every argument field starts null and is written to the Bundle only if a setter gave it a
     * non-null value.
     */
    public static class Builder {

        private String mWorksheetId;
        private Class mClass;
        private String mId;
        private WorksheetTemplateEntity mTemplateEntity;
        /**
         * Boxed so that "never set" (null) differs from 0. Calling mGetType(0) still writes the
         * key, and the receiver then gets 0 rather than keeping its own value.
         */
        private Integer mGetType;
        private WorkSheetView mWorkSheetView;
        private String mAppId;
        /**
         * Boxed for the same reason as mGetType: isAppExpire(false) writes an explicit false.
         */
        private Boolean isAppExpire;
        private String mKeyWords;
        private ComponentButton.ButtonListBean mButtonBtn;
        /**
         * Combined by addFlag with bitwise OR. For example, addFlag(0x1) then addFlag(0x4) gives
         * 0x5, which intent() applies with setFlags.
         */
        private int flags;

        /**
         * -1 means "not set". start() overrides the transition only when at least one of the two
         * animation values differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * When null, start() calls the single-argument startActivity; otherwise it passes these
         * options along.
         */
        private Bundle options = null;

        private Builder() {
        }

        public WorksheetRecordSearchActivityBundler.Builder mWorksheetId(String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }

        public WorksheetRecordSearchActivityBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public WorksheetRecordSearchActivityBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public WorksheetRecordSearchActivityBundler.Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
            this.mTemplateEntity = mTemplateEntity;
            return this;
        }

        public WorksheetRecordSearchActivityBundler.Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public WorksheetRecordSearchActivityBundler.Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public WorksheetRecordSearchActivityBundler.Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public WorksheetRecordSearchActivityBundler.Builder isAppExpire(boolean isAppExpire) {
            this.isAppExpire = isAppExpire;
            return this;
        }

        public WorksheetRecordSearchActivityBundler.Builder mKeyWords(String mKeyWords) {
            this.mKeyWords = mKeyWords;
            return this;
        }

        public WorksheetRecordSearchActivityBundler.Builder mButtonBtn(ComponentButton.ButtonListBean mButtonBtn) {
            this.mButtonBtn = mButtonBtn;
            return this;
        }

        public WorksheetRecordSearchActivityBundler.Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public WorksheetRecordSearchActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public WorksheetRecordSearchActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public WorksheetRecordSearchActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a new Bundle on every call. A field left null, or set to null, produces no key,
         * so Parser.into() then leaves the matching activity field unchanged.
         */
        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (mWorksheetId != null) {
                bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mTemplateEntity != null) {
                bundle.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
            }
            if (mGetType != null) {
                // Unboxed here, which is safe only because of the null check above.
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (isAppExpire != null) {
                bundle.putBoolean(Keys.IS_APP_EXPIRE, isAppExpire);
            }
            if (mKeyWords != null) {
                bundle.putString(Keys.M_KEY_WORDS, mKeyWords);
            }
            if (mButtonBtn != null) {
                bundle.putParcelable(Keys.M_BUTTON_BTN, mButtonBtn);
            }
            return bundle;
        }

        /**
         * Targets WorksheetRecordSearchActivity explicitly. setFlags replaces the flags on the new
         * Intent with exactly the accumulated value.
         */
        public Intent intent(Context context) {
            final Intent intent = new Intent(context, WorksheetRecordSearchActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Builds a fresh intent through intent(), so the extras reflect the builder's state at the
         * time of the call.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its pending transition. When started from any other
            // Context, the animation values are ignored.
            if (context instanceof Activity) {
                // If only enterAnimRes was set, exitAnimRes is still passed as -1 to
                // overridePendingTransition.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
