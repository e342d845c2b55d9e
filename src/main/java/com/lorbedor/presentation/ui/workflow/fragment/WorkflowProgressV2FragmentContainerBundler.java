/*
 * Builds and reads the argument Bundle of the container fragment. Builder collects values,
 * bundle() writes only the ones that were set under fixed string keys, and create() makes a
 * fragment carrying that bundle. Parser wraps a bundle that may be null, and into copies each key
 * that is present into the fragment's fields, leaving the others as they were. Keys lists the same
 * key strings. saveState and restoreState keep no extra state.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkflowProgressV2FragmentContainerBundler {
    /**
     * Passed to Utils.silentCast when the mClass value is read back.
     */
    public static final String TAG = "WorkflowProgressV2FragmentContainerBundler";

    public
    static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle $bundle) {
        return new Parser($bundle);
    }

    public
    static class Builder {
        private java.lang.Class mClass;
        private java.lang.String mId;
        private java.util.ArrayList<com.lorbedor.data.model.net.workflow.WorkflowBean> mWorkflowBeans;
        private com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity mEntity;
        /**
         * Boxed so that null means "never set"; bundle() then omits the key and the fragment field
         * keeps its own default.
         */
        private Boolean needLoadFromNet;
        private Boolean mIsAppAdmin;
        private Boolean mIsFromRow;

        private Builder() {
        }

        public
        Builder mClass(java.lang.Class argument) {
            mClass = argument;
            return this;
        }

        public
        Builder mId(java.lang.String argument) {
            mId = argument;
            return this;
        }

        public
        Builder mWorkflowBeans(java.util.ArrayList<com.lorbedor.data.model.net.workflow.WorkflowBean> argument) {
            mWorkflowBeans = argument;
            return this;
        }

        public
        Builder mEntity(com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity argument) {
            mEntity = argument;
            return this;
        }

        public
        Builder needLoadFromNet(boolean argument) {
            needLoadFromNet = argument;
            return this;
        }

        public
        Builder mIsAppAdmin(boolean argument) {
            mIsAppAdmin = argument;
            return this;
        }

        public
        Builder mIsFromRow(boolean argument) {
            mIsFromRow = argument;
            return this;
        }

        /**
         * Each value is written only if it is non-null; for example
         * build().mIsAppAdmin(true).bundle() holds just the key m_is_app_admin.
         */
        public
        Bundle bundle() {
            Bundle $bundle = new Bundle();
            if (mClass != null) {
                $bundle.putSerializable("m_class", mClass);
            }
            if (mId != null) {
                $bundle.putString("m_id", mId);
            }
            if (mWorkflowBeans != null) {
                // putParcelableArrayList needs WorkflowBean to be Parcelable, and putParcelable
                // likewise needs the entity type to be Parcelable.
                $bundle.putParcelableArrayList("m_workflow_beans", mWorkflowBeans);
            }
            if (mEntity != null) {
                $bundle.putParcelable("m_entity", mEntity);
            }
            if (needLoadFromNet != null) {
                $bundle.putBoolean("need_load_from_net", needLoadFromNet);
            }
            if (mIsAppAdmin != null) {
                $bundle.putBoolean("m_is_app_admin", mIsAppAdmin);
            }
            if (mIsFromRow != null) {
                $bundle.putBoolean("m_is_from_row", mIsFromRow);
            }
            return $bundle;
        }

        public
        WorkflowProgressV2FragmentContainer create() {
            WorkflowProgressV2FragmentContainer fragment = new WorkflowProgressV2FragmentContainer();
            // Arguments stay with the fragment when the framework re-creates it, so injection can
            // read them again after a restore.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static
    class Parser {
        private Bundle bundle;

        private Parser(Bundle $bundle) {
            bundle = $bundle;
        }

        /**
         * parse accepts a null bundle, so every accessor checks this first and returns null or the
         * given default.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey("m_class");
        }

        public java.lang.Class mClass() {
            if (hasMClass()) {
                // The serializable value goes through Utils.silentCast with null as the fallback,
                // along with the field name, the expected type name and TAG.
                return Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
            } else {
                return null;
            }
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey("m_id");
        }

        public java.lang.String mId() {
            if (isNull()) return null;
            // Returns null when the key is absent, the same as for a null bundle.
            return bundle.getString("m_id");
        }

        public boolean hasMWorkflowBeans() {
            return !isNull() && bundle.containsKey("m_workflow_beans");
        }

        public java.util.ArrayList<com.lorbedor.data.model.net.workflow.WorkflowBean> mWorkflowBeans() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList("m_workflow_beans");
        }

        public boolean hasMEntity() {
            return !isNull() && bundle.containsKey("m_entity");
        }

        public com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity mEntity() {
            if (isNull()) return null;
            return bundle.getParcelable("m_entity");
        }

        public boolean hasNeedLoadFromNet() {
            return !isNull() && bundle.containsKey("need_load_from_net");
        }

        /**
         * $default is returned when the bundle is null or the key is missing; otherwise the stored
         * boolean is returned.
         */
        public boolean needLoadFromNet(boolean $default) {
            if (isNull()) return $default;
            return bundle.getBoolean("need_load_from_net", $default);
        }

        public boolean hasMIsAppAdmin() {
            return !isNull() && bundle.containsKey("m_is_app_admin");
        }

        public boolean mIsAppAdmin(boolean $default) {
            if (isNull()) return $default;
            return bundle.getBoolean("m_is_app_admin", $default);
        }

        public boolean hasMIsFromRow() {
            return !isNull() && bundle.containsKey("m_is_from_row");
        }

        public boolean mIsFromRow(boolean $default) {
            if (isNull()) return $default;
            return bundle.getBoolean("m_is_from_row", $default);
        }

        /**
         * Only keys that are present overwrite fields. A bundle holding just
         * need_load_from_net=true sets needLoadFromNet to true and leaves mId, mEntity and the
         * rest as they were. The boolean readers get the current field as their default, but when
         * the key is present the stored value wins.
         */
        public
        void into(WorkflowProgressV2FragmentContainer injectionTarget) {
            if (hasMClass()) injectionTarget.mClass = mClass();
            if (hasMId()) injectionTarget.mId = mId();
            if (hasMWorkflowBeans()) injectionTarget.mWorkflowBeans = mWorkflowBeans();
            if (hasMEntity()) injectionTarget.mEntity = mEntity();
            if (hasNeedLoadFromNet()) injectionTarget.needLoadFromNet = needLoadFromNet(injectionTarget.needLoadFromNet);
            if (hasMIsAppAdmin()) injectionTarget.mIsAppAdmin = mIsAppAdmin(injectionTarget.mIsAppAdmin);
            if (hasMIsFromRow()) injectionTarget.mIsFromRow = mIsFromRow(injectionTarget.mIsFromRow);
        }
    }

    /**
     * These must match the literals used in bundle() and Parser; a key renamed in one place only
     * would lose that value.
     */
    public
    interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_WORKFLOW_BEANS = "m_workflow_beans";
        String M_ENTITY = "m_entity";
        String NEED_LOAD_FROM_NET = "need_load_from_net";
        String M_IS_APP_ADMIN = "m_is_app_admin";
        String M_IS_FROM_ROW = "m_is_from_row";
    }

    public static
    void restoreState(WorkflowProgressV2FragmentContainer injectionTarget, Bundle savedState) {
    }

    public static
    Bundle saveState(WorkflowProgressV2FragmentContainer injectionTarget, Bundle state) {
        // With a null state a new empty Bundle is returned; otherwise the same bundle comes back
        // unchanged.
        if (state == null) state = new Bundle();
        return state;
    }
}
