/*
 * Builds and parses the Intent extras that start GroupSettingActivity: an int type, a group id
 * string and a Parcelable Session. Builder stores nullable values and writes only the ones that
 * are set into a Bundle. It also carries launch flags, optional start options and an optional
 * transition animation. Parser reads the extras back, and into copies only the present keys onto
 * the activity. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

@SuppressWarnings("unused")
public class GroupSettingActivityBundler {
    public static final String TAG = "GroupSettingActivityBundler";
    
    public static interface Keys {
        String M_TYPE = "m_type";
        String M_GROUP_ID = "m_group_id";
        String M_SESSION = "m_session";
    }
    
    public static Builder build() {
        return new Builder();
    }
    
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
    
    /**
     * A null Intent, or one without extras, yields a Parser over a null Bundle, so every has*
     * check returns false.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }
    
    public static Bundle saveState(GroupSettingActivity $activity,
                                   Bundle $bundle) {
        if ($bundle == null) {
            $bundle = new Bundle();
        }
        
        return $bundle;
    }
    
    public static void restoreState(final GroupSettingActivity $activity,
                                    Bundle $bundle) {
    }
    
    public static class Builder {
        private Integer mType;
        
        private String mGroupId;
        
        private Session mSession;
        
        /**
         * Bits are combined by addFlag and applied with setFlags on the new Intent; with no
         * addFlag calls this stays 0.
         */
        private int flags;
        
        /**
         * A value of -1 means no animation was set. start calls overridePendingTransition when at
         * least one of the two differs from -1, passing both values as stored.
         */
        private int enterAnimRes = -1;
        
        private int exitAnimRes = -1;
        
        private Bundle options;
        
        private Builder() {
        }
        
        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }
        
        public Builder mGroupId(String mGroupId) {
            this.mGroupId = mGroupId;
            return this;
        }
        
        public Builder mSession(Session mSession) {
            this.mSession = mSession;
            return this;
        }
        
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
        
        public Bundle bundle() {
            Bundle $ = new Bundle();
            
            if (mType != null) {
                $.putInt("m_type", mType);
            }
            
            if (mGroupId != null) {
                $.putString("m_group_id", mGroupId);
            }
            
            if (mSession != null) {
                // Session goes in as a Parcelable, so it travels with the Intent, and Parser reads
                // it back with getParcelable under the same key.
                $.putParcelable("m_session", mSession);
            }
            
            return $;
        }
        
        /**
         * Each call builds a fresh Intent from the current Builder state, so later setter calls
         * affect later intents.
         */
        public Intent intent(Context context) {
            Intent $ = new Intent(context, GroupSettingActivity.class);
            $.putExtras(bundle());
            $.setFlags(flags);
            return $;
        }
        
        /**
         * options are passed to startActivity only when they were set. The transition is applied
         * only when context is an Activity, because overridePendingTransition is an Activity
         * method.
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
        
        public boolean isNull() {
            return bundle == null;
        }
        
        public boolean hasMType() {
            return !isNull() && bundle.containsKey("m_type");
        }
        
        /**
         * The default is returned both when the Bundle is null and when m_type is missing.
         */
        public int mType(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt("m_type", defaultValue);
        }
        
        public boolean hasMGroupId() {
            return !isNull() && bundle.containsKey("m_group_id");
        }
        
        public String mGroupId() {
            if (isNull()) return null;
            return bundle.getString("m_group_id");
        }
        
        public boolean hasMSession() {
            return !isNull() && bundle.containsKey("m_session");
        }
        
        public Session mSession() {
            if (isNull()) return null;
            return bundle.getParcelable("m_session");
        }
        
        /**
         * Only present keys overwrite activity fields; for example, extras holding only m_group_id
         * leave mType and mSession as they were.
         */
        public void into(GroupSettingActivity $activity) {
            if (hasMType()) {
                $activity.mType = mType($activity.mType);
            }
            
            if (hasMGroupId()) {
                $activity.mGroupId = mGroupId();
            }
            
            if (hasMSession()) {
                $activity.mSession = mSession();
            }
        }
    }
}
