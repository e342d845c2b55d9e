/*
 * Carries launch arguments for CustomPageShareActivity through an Intent. Builder collects
 * optional values, writes only the non-null ones into a Bundle under the Keys names, and starts
 * the activity with optional flags, options and transition animations. Parser wraps a Bundle or an
 * Intent's extras, tells for each key whether it is present, and reads it with null or a caller
 * default as fallback. into copies only the present keys onto the activity's fields, so absent
 * extras leave those fields as they were. saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;

import in.workarounds.bundler.annotations.Utils;

public class CustomPageShareActivityBundler {
    /**
     * Passed as the tag argument to Utils.silentCast when reading mClass.
     */
    public static final String TAG = "CustomPageShareActivityBundler";

    /**
     * Builder.bundle and Parser share these names; extras stored under any other string are not
     * picked up by into.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_PAGE_ID = "m_page_id";
        String M_CHART_ID = "m_chart_id";
        String M_CUSTOM_PAGE_SHARE_ENTITY = "m_custom_page_share_entity";
        String M_CAN_EDIT_STATUS = "m_can_edit_status";
        String M_SHARE_TITLE = "m_share_title";
    }

// save instance state
public static Bundle saveState(CustomPageShareActivity $customActivity, Bundle outState) {
    // A null outState is replaced by a fresh Bundle, so the result is never null; no fields are
    // written into it.
    if (outState == null) {
        outState = new Bundle();
    }
    return outState;
}

// restore instance state
public static void restoreState(CustomPageShareActivity $customActivity, Bundle savedInstanceState) {
    // Nothing is restored; the method returns without touching the activity whether or not the
    // bundle is null.
    if (savedInstanceState == null) {
        return;
    }
}

public static Builder build() {
    return new Builder();
}

public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
}

public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, whose has-methods return false and whose
    // getters return null or the caller's default.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
}

public static class Builder {
    /**
     * -1 marks an animation as not chosen; start overrides the transition when at least one of the
     * two was set.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;
    private int flags;

    private Class mClass;
    private String mId;
    private String mPageId;
    private String mChartId;
    private CustomPageShareEntity mCustomPageShareEntity;
    /**
     * Boxed so that an unset value stays null and bundle() omits the key, whereas an explicit
     * false is written; into then leaves the activity's own mCanEditStatus as it was.
     */
    private Boolean mCanEditStatus;
    private String mShareTitle;

    private Builder() {

    }

    public Builder mClass(Class mClass) {
        this.mClass = mClass;
        return this;
    }

    public Builder mId(String mId) {
        this.mId = mId;
        return this;
    }

    public Builder mPageId(String mPageId) {
        this.mPageId = mPageId;
        return this;
    }

    public Builder mChartId(String mChartId) {
        this.mChartId = mChartId;
        return this;
    }

    public Builder mCustomPageShareEntity(CustomPageShareEntity mCustomPageShareEntity) {
        this.mCustomPageShareEntity = mCustomPageShareEntity;
        return this;
    }

    public Builder mCanEditStatus(boolean mCanEditStatus) {
        this.mCanEditStatus = mCanEditStatus;
        return this;
    }

    public Builder mShareTitle(String mShareTitle) {
        this.mShareTitle = mShareTitle;
        return this;
    }

    public Builder addFlag(int flag) {
        // Flags accumulate by bitwise OR: addFlag(0x1) followed by addFlag(0x4) leaves flags at
        // 0x5, which intent() sets on the new Intent.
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
     * The class goes in as Serializable and the entity as Parcelable, matching the getSerializable
     * and getParcelable calls in Parser.
     */
    public Bundle bundle() {
        Bundle bundle = new Bundle();
        if (mClass != null) {
            bundle.putSerializable(Keys.M_CLASS, mClass);
        }
        if (mId != null) {
            bundle.putString(Keys.M_ID, mId);
        }
        if (mPageId != null) {
            bundle.putString(Keys.M_PAGE_ID, mPageId);
        }
        if (mChartId != null) {
            bundle.putString(Keys.M_CHART_ID, mChartId);
        }
        if (mCustomPageShareEntity != null) {
            bundle.putParcelable(Keys.M_CUSTOM_PAGE_SHARE_ENTITY, mCustomPageShareEntity);
        }
        if (mCanEditStatus != null) {
            bundle.putBoolean(Keys.M_CAN_EDIT_STATUS, mCanEditStatus);
        }
        if (mShareTitle != null) {
            bundle.putString(Keys.M_SHARE_TITLE, mShareTitle);
        }

        return bundle;
    }

    public Intent intent(Context context) {
        Intent intent = new Intent(context, CustomPageShareActivity.class);
        intent.putExtras(bundle());
        intent.setFlags(flags);

        return intent;
    }

    public void start(Context context) {
        // The options Bundle is passed to startActivity only when one was given.
        if (options == null) {
            context.startActivity(intent(context));
        } else {
            context.startActivity(intent(context), options);
        }
        // overridePendingTransition exists only on Activity, so a non-Activity context starts the
        // screen without the custom animation.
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

    public boolean isNull() {
        return bundle == null;
    }

    public boolean hasMClass() {
        return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
        if (hasMClass()) {
            // The stored value goes through Utils.silentCast with the expected type name, null as
            // fallback and TAG.
            return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        } else {
            return null;
        }
    }

    public boolean hasMId() {
        return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
        // Null when there is no bundle; a bundle without the key also yields null from getString.
        if (isNull()) {
            return null;
        }
        return bundle.getString(Keys.M_ID);
    }

    public boolean hasMPageId() {
        return !isNull() && bundle.containsKey(Keys.M_PAGE_ID);
    }

    public String mPageId() {
        if (isNull()) {
            return null;
        }
        return bundle.getString(Keys.M_PAGE_ID);
    }

    public boolean hasMChartId() {
        return !isNull() && bundle.containsKey(Keys.M_CHART_ID);
    }

    public String mChartId() {
        if (isNull()) {
            return null;
        }
        return bundle.getString(Keys.M_CHART_ID);
    }

    public boolean hasMCustomPageShareEntity() {
        return !isNull() && bundle.containsKey(Keys.M_CUSTOM_PAGE_SHARE_ENTITY);
    }

    public CustomPageShareEntity mCustomPageShareEntity() {
        if (isNull()) {
            return null;
        }
        return bundle.getParcelable(Keys.M_CUSTOM_PAGE_SHARE_ENTITY);
    }

    public boolean hasMCanEditStatus() {
        return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT_STATUS);
    }

    /**
     * Returns defaultModeValue when there is no bundle or no boolean under the key; for example,
     * an absent key with default true gives true.
     */
    public boolean mCanEditStatus(boolean defaultModeValue) {
        if (isNull()) {
            return defaultModeValue;
        }
        return bundle.getBoolean(Keys.M_CAN_EDIT_STATUS, defaultModeValue);
    }

    public boolean hasMShareTitle() {
        return !isNull() && bundle.containsKey(Keys.M_SHARE_TITLE);
    }

    public String mShareTitle() {
        if (isNull()) {
            return null;
        }
        return bundle.getString(Keys.M_SHARE_TITLE);
    }


    /**
     * Each field is assigned only when its key is present, so a missing extra keeps the value the
     * activity already had instead of writing null or false.
     */
    public void into(CustomPageShareActivity $customActivity) {
        if (hasMClass()) {
            $customActivity.mClass = mClass();
        }
        if (hasMId()) {
            $customActivity.mId = mId();
        }
        if (hasMPageId()) {
            $customActivity.mPageId = mPageId();
        }
        if (hasMChartId()) {
            $customActivity.mChartId = mChartId();
        }
        if (hasMCustomPageShareEntity()) {
            $customActivity.mCustomPageShareEntity = mCustomPageShareEntity();
        }
        if (hasMCanEditStatus()) {
            // The current field value serves as the fallback, so a key holding a non-boolean
            // leaves mCanEditStatus unchanged.
            $customActivity.mCanEditStatus = mCanEditStatus($customActivity.mCanEditStatus);
        }
        if (hasMShareTitle()) {
            $customActivity.mShareTitle = mShareTitle();
        }
    }
}
}
