/*
 * Produces an IUploadInfo by passing a dispatch entity, a URL and a module type to a converter.
 * The Builder collects the values, and build() creates the factory. The factory falls back to a
 * new FileDispatchConverter when no converter was supplied. getUploadInfo() passes the stored
 * values to that converter's convert method.
 */
package com.lorbedor.presentation.ui.dispatch.model;

import com.lorbedor.presentation.ui.dispatch.model.converter.FileDispatchConverter;
import com.lorbedor.presentation.ui.dispatch.model.converter.IFileDispatchConverter;

public class FileDispatchConvertFactory {
    private FileDispatchEntity mDispatchEntity;
    private int mDispatchModuleType;
    /**
     * Filled from the builder's mConvertUrl.
     */
    private String mRealUrl;

    private IFileDispatchConverter mFileDispatchConverter;

    private FileDispatchConvertFactory(Builder builder) {
        this.mDispatchEntity = builder.mDispatchEntity;
        this.mDispatchModuleType = builder.mDispatchModuleType;
        this.mRealUrl = builder.mConvertUrl;

        // The default converter is written back into the builder, so a second build() from the
        // same builder reuses that converter instance.
        if (builder.mFileDispatchConverter == null) {
            builder.mFileDispatchConverter = new FileDispatchConverter();
        }

        this.mFileDispatchConverter = builder.mFileDispatchConverter;
    }

    /**
     * No caching: every call runs convert again on the stored values.
     */
    public IUploadInfo getUploadInfo() {
        return mFileDispatchConverter.convert(mDispatchEntity, mRealUrl, mDispatchModuleType);
    }

    public static final class Builder {
        private FileDispatchEntity mDispatchEntity;
        /**
         * Stays 0 if never set, which matches none of the DispatchModuleType constants.
         */
        private int mDispatchModuleType;
        private String mConvertUrl;
        private IFileDispatchConverter mFileDispatchConverter;

        public Builder() {
        }

        public Builder mDispatchEntity(FileDispatchEntity val) {
            mDispatchEntity = val;
            return this;
        }

        public Builder mDispatchModuleType(int val) {
            mDispatchModuleType = val;
            return this;
        }

        public Builder mConvertUrl(String val) {
            mConvertUrl = val;
            return this;
        }

        public Builder mFileDispatchConverter(IFileDispatchConverter val) {
            mFileDispatchConverter = val;
            return this;
        }

        public FileDispatchConvertFactory build() {
            return new FileDispatchConvertFactory(this);
        }
    }
}
