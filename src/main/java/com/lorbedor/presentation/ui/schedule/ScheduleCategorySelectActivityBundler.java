/*
 * Packs and unpacks the launch arguments of ScheduleCategorySelectActivity as Bundle extras under
 * fixed string keys. A caller fills a Builder with chained setters and then calls bundle(),
 * intent() or start(). Each value that was set is written under its constant in Keys, and values
 * never set are left out. On the receiving side, parse() wraps the extras in a Parser. Its into()
 * copies back only the keys that are present, so the activity's own field values remain the
 * fallback. saveState and restoreState store and read nothing.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

import java.util.ArrayList;

@SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
public class ScheduleCategorySelectActivityBundler {
    public static final String TAG = "ScheduleCategorySelectActivityBundler";

    // Returns the given state bundle, or a fresh empty one when it is null, without adding any
    // entries; the target is not read.
    public static Bundle saveState(ScheduleCategorySelectActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(ScheduleCategorySelectActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();

    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    // A null intent yields a Parser over a null bundle, whose has-methods all return false and
    // whose getters return null or the caller's default, so callers need no null check.
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    // Key strings shared by Builder.bundle() and Parser; a value written under one key is read
    // back only through the same constant.
    public interface Keys {
        String PAGE_TYPE = "page_type";
        String SELECT_CATEGORIES = "select_categories";
        String SELECTED_CATEGORY = "selected_category";
        String IS_HIDE_TASK_CATEGORY = "is_hide_task_category";
        String IS_HIDE_WORK_CATEGORY = "is_hide_work_category";
    }

    public static class Builder {
        /**
         * -1 marks an animation that was not set; start() overrides the transition only when at
         * least one of the two values differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        /**
         * These fields are nullable objects: null means the setter was never called, and bundle()
         * then omits the key so the receiver keeps its own default instead of getting false or 0.
         */
        private ArrayList<ScheduleCategoryVM> selectCategories;
        private ScheduleCategoryVM selectedCategory;
        private Boolean isHideTaskCategory;
        private Boolean isHideWorkCategory;
        private Integer pageType;

        private int flags;

        private Bundle options;

        private Builder() {
        }

        public Builder selectCategories(final ArrayList<ScheduleCategoryVM> value) {
            selectCategories = value;

            return this;
        }

        public Builder selectedCategory(final ScheduleCategoryVM value) {
            selectedCategory = value;

            return this;
        }

        public Builder isHideTaskCategory(final boolean value) {
            isHideTaskCategory = value;

            return this;
        }

        public Builder isHideWorkCategory(final boolean value) {
            isHideWorkCategory = value;

            return this;
        }

        public Builder pageType(final int value) {
            pageType = value;

            return this;
        }

        /**
         * Add flag {@link android.content.Intent#addFlags(int)} to the intent
         *
         * @param flag Additional flag to be added.
         * @return Current builder
         */
        public Builder addFlag(final int flag) {
            // Flags accumulate by bitwise OR, e.g. addFlag(0x1) then addFlag(0x4) leaves 0x5;
            // intent() applies the total with setFlags.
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

        /**
         * Set bundle used by {@link android.app.Activity#startActivity(Intent, Bundle)}
         *
         * @param options Bundle of options to be used with the intent
         * @return current builder
         */
        public Builder options(final Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a new Bundle on each call and writes only non-null fields, so a builder with
         * nothing set yields an empty bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (selectCategories != null) {
                bundle.putParcelableArrayList(Keys.SELECT_CATEGORIES, selectCategories);
            }

            if (selectedCategory != null) {
                bundle.putParcelable(Keys.SELECTED_CATEGORY, selectedCategory);
            }

            if (isHideTaskCategory != null) {
                bundle.putBoolean(Keys.IS_HIDE_TASK_CATEGORY, isHideTaskCategory);
            }

            if (isHideWorkCategory != null) {
                bundle.putBoolean(Keys.IS_HIDE_WORK_CATEGORY, isHideWorkCategory);
            }

            if (pageType != null) {
                bundle.putInt(Keys.PAGE_TYPE, pageType);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleCategorySelectActivity.class);

            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the accumulated value, which is 0
            // when addFlag was never called.
            intent.setFlags(flags);

            return intent;
        }

        /**
         * Starts the activity with the options bundle when one was set. The transition override
         * needs an Activity, because overridePendingTransition is an Activity method; with any
         * other Context the animation values are ignored.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True when the parser wraps no bundle, as after parse(null) or an intent without extras;
         * every accessor checks this first.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasSelectCategories() {
            return !isNull() && this.bundle.containsKey(Keys.SELECT_CATEGORIES);
        }

        /**
         * Returns null both when there is no bundle and when the key is absent;
         * hasSelectCategories tells the two apart.
         */
        public ArrayList<ScheduleCategoryVM> selectCategories() {
            if (isNull()) {
                return null;
            }

            return this.bundle.getParcelableArrayList(Keys.SELECT_CATEGORIES);
        }

        public boolean hasSelectedCategory() {
            return !isNull() && this.bundle.containsKey(Keys.SELECTED_CATEGORY);
        }

        public ScheduleCategoryVM selectedCategory() {
            if (isNull()) {
                return null;
            }

            return this.bundle.getParcelable(Keys.SELECTED_CATEGORY);
        }

        public boolean hasIsHideTaskCategory() {
            return !isNull() && this.bundle.containsKey(Keys.IS_HIDE_TASK_CATEGORY);
        }

        /**
         * The default comes back when the bundle is null, and Bundle.getBoolean also returns it
         * when the key is missing.
         */
        public boolean isHideTaskCategory(final boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return this.bundle.getBoolean(Keys.IS_HIDE_TASK_CATEGORY, defaultValue);
        }

        public boolean hasIsHideWorkCategory() {
            return !isNull() && this.bundle.containsKey(Keys.IS_HIDE_WORK_CATEGORY);
        }

        public boolean isHideWorkCategory(final boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return this.bundle.getBoolean(Keys.IS_HIDE_WORK_CATEGORY, defaultValue);
        }

        public boolean hasPageType() {
            return !isNull() && this.bundle.containsKey(Keys.PAGE_TYPE);
        }

        public int pageType(final int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return this.bundle.getInt(Keys.PAGE_TYPE, defaultValue);
        }

        /**
         * Copies each present value onto the target's fields and leaves fields untouched for
         * absent keys. For the primitive fields the target's current value is passed as the
         * default. With no page_type key, for example, target.pageType keeps its prior value.
         */
        public void into(ScheduleCategorySelectActivity target) {
            if (hasSelectCategories()) {
                target.selectCategories = selectCategories();
            }

            if (hasSelectedCategory()) {
                target.selectedCategory = selectedCategory();
            }

            if (hasIsHideTaskCategory()) {
                target.isHideTaskCategory = isHideTaskCategory(target.isHideTaskCategory);
            }

            if (hasIsHideWorkCategory()) {
                target.isHideWorkCategory = isHideWorkCategory(target.isHideWorkCategory);
            }

            if (hasPageType()) {
                target.pageType = pageType(target.pageType);
            }
        }
    }
}
