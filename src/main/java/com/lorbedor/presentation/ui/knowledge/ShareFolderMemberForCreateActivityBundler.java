/*
 * Builds launch intents for ShareFolderMemberForCreateActivity and reads their extras back.
 * Builder collects the member list, intent flags, start options and transition animations.
 * bundle() stores the list under m_members, intent() wraps that bundle, and start() launches it
 * and applies any animations. Parser wraps a received Bundle, and into() copies the list onto the
 * activity only when the key is present. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.FolderMember;

import java.util.ArrayList;

public class ShareFolderMemberForCreateActivityBundler {
    public static final String TAG = "ShareFolderMemberForCreateActivityBundler";

    public interface Keys {
        /**
         * The same literal is written by bundle() and read by Parser, so all three must stay
         * identical.
         */
        String M_MEMBERS = "m_members";
    }

    public static ShareFolderMemberForCreateActivityBundler.Builder build() {
        return new ShareFolderMemberForCreateActivityBundler.Builder();
    }

    public static Bundle saveState(ShareFolderMemberForCreateActivity target, Bundle state) {
        // A null state gets a fresh Bundle. Nothing is added, so the result is either the passed
        // bundle unchanged or an empty one.
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(ShareFolderMemberForCreateActivity target, Bundle state) {
        return;
    }

    public static ShareFolderMemberForCreateActivityBundler.Parser parse(Bundle bundle) {
        return new ShareFolderMemberForCreateActivityBundler.Parser(bundle);
    }

    public static ShareFolderMemberForCreateActivityBundler.Parser parse(Intent intent) {
        // A null intent yields a Parser over a null bundle: isNull is true, and into leaves the
        // target untouched.
        return intent == null ? new ShareFolderMemberForCreateActivityBundler.Parser((Bundle)null) : parse(intent.getExtras());
    }

    public static class Builder {
        private ArrayList<FolderMember> mMembers;
        private Bundle options;
        private int flags;

        /**
         * -1 marks an animation as unset. start overrides the transition when at least one of the
         * two is set, passing both values as they are.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public ShareFolderMemberForCreateActivityBundler.Builder mMembers(ArrayList<FolderMember> mMembers) {
            this.mMembers = mMembers;
            return this;
        }

        public ShareFolderMemberForCreateActivityBundler.Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so repeated calls combine; for example, 0x10 then
            // 0x04 gives 0x14.
            this.flags |= flag;
            return this;
        }

        public ShareFolderMemberForCreateActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public ShareFolderMemberForCreateActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public ShareFolderMemberForCreateActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null list writes no key. hasMMembers is then false, and the activity's mMembers is
            // left as it was.
            if (this.mMembers != null) {
                bundle.putParcelableArrayList("m_members", this.mMembers);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ShareFolderMemberForCreateActivity.class);
            intent.putExtras(this.bundle());
            // setFlags replaces any flags on the new intent with the accumulated value, which is 0
            // if addFlag was never called.
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            // The options Bundle is passed to startActivity only when one was supplied.
            if (this.options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), this.options);
            }

            // overridePendingTransition needs an Activity, so other contexts start without the
            // animation override.
            if (context instanceof Activity) {
                if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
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
            return this.bundle == null;
        }

        public boolean hasMMembers() {
            return !this.isNull() && this.bundle.containsKey("m_members");
        }

        public ArrayList<FolderMember> mMembers() {
            // Returns null when there is no bundle or no entry under the key.
            return this.isNull() ? null : this.bundle.getParcelableArrayList("m_members");
        }

        public void into(ShareFolderMemberForCreateActivity target) {
            // Only a present key overwrites the field; an absent key leaves mMembers as it was.
            if (this.hasMMembers()) {
                target.mMembers = this.mMembers();
            }

        }
    }
}
