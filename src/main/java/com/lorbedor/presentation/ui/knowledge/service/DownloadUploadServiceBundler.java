/*
 * Packs arguments for DownloadUploadService into a Bundle and an Intent, and reads them back on
 * the service side. Builder collects optional upload and download info lists, a single re-download
 * info and four boolean flags, writes only the values that were set, and start() launches the
 * service with them. Parser wraps the received Bundle, and into() copies into the service's fields
 * only the keys actually present, so a key that was never set leaves the service's current value
 * in place. saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.knowledge.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;

import java.util.ArrayList;

public class DownloadUploadServiceBundler {
    public static final String TAG = "DownloadUploadServiceBundler";

    /**
     * Bundle keys used by both Builder.bundle() and Parser; a value only arrives when both sides
     * use the same constant.
     */
    public interface Keys {
        String TO_UPLOAD_INFOS = "to_upload_infos";
        String TO_PAUSE_DOWNLOAD_INFOS = "to_pause_download_infos";
        String TO_DOWNLOAD_INFOS = "to_download_infos";
        String TO_PAUSE_UPLOAD_INFOS = "to_pause_upload_infos";
        String TO_REMOVED_UPLOAD_INFOS = "to_removed_upload_infos";
        String TO_REMOVE_DOWNLOAD_INFOS = "to_remove_download_infos";
        String TO_RE_DOWNLOAD_INFO = "to_re_download_info";
        String IS_EMPTY_START = "is_empty_start";
        String START_ALL = "start_all";
        String PAUSE_ALL = "pause_all";
        String SHOW_DIALOG = "show_dialog";
    }

    /**
     * Read-only view over a possibly null Bundle; each getter returns null, or the default it is
     * given, when the bundle is missing.
     */
    public static class Parser{
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True when there is no bundle at all, e.g. a service Intent sent without extras; every
         * has and get method checks this first so none of them throws on a null bundle.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasToUploadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_UPLOAD_INFOS);
        }

        /**
         * Builder never stores a null list, so a null here means either no bundle or no key; use
         * hasToUploadInfos to tell whether the key was sent.
         */
        public ArrayList<UploadInfo> toUploadInfos() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.TO_UPLOAD_INFOS);
        }

        public boolean hasToPauseDownloadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_PAUSE_DOWNLOAD_INFOS);
        }

        public ArrayList<DownloadInfo> toPauseDownloadInfos() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.TO_PAUSE_DOWNLOAD_INFOS);
        }

        public boolean hasToDownloadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_DOWNLOAD_INFOS);
        }

        public ArrayList<DownloadInfo> toDownloadInfos() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.TO_DOWNLOAD_INFOS);
        }

        public boolean hasToPauseUploadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_PAUSE_UPLOAD_INFOS);
        }

        public ArrayList<UploadInfo> toPauseUploadInfos() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.TO_PAUSE_UPLOAD_INFOS);
        }

        public boolean hasToRemovedUploadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_REMOVED_UPLOAD_INFOS);
        }

        public ArrayList<UploadInfo> toRemovedUploadInfos() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.TO_REMOVED_UPLOAD_INFOS);
        }

        public boolean hasToRemoveDownloadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_REMOVE_DOWNLOAD_INFOS);
        }

        public ArrayList<DownloadInfo> toRemoveDownloadInfos() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.TO_REMOVE_DOWNLOAD_INFOS);
        }

        public boolean hasToReDownloadInfo() {
            return !isNull() && bundle.containsKey(Keys.TO_RE_DOWNLOAD_INFO);
        }

        /**
         * The re-download key holds one parcelable rather than a list, so it is read with
         * getParcelable.
         */
        public DownloadInfo toReDownloadInfo() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.TO_RE_DOWNLOAD_INFO);
        }

        public boolean hasIsEmptyStart() {
            return !isNull() && bundle.containsKey(Keys.IS_EMPTY_START);
        }

        /**
         * The default is returned both for a missing bundle and for a missing key; into() passes
         * the service's current flag as the default.
         */
        public boolean isEmptyStart(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.IS_EMPTY_START, defaultValue);
        }

        public boolean hasStartAll() {
            return !isNull() && bundle.containsKey(Keys.START_ALL);
        }

        public boolean startAll(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.START_ALL, defaultValue);
        }

        public boolean hasPauseAll() {
            return !isNull() && bundle.containsKey(Keys.PAUSE_ALL);
        }

        public boolean pauseAll(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.PAUSE_ALL, defaultValue);
        }

        public boolean hasShowDialog() {
            return !isNull() && bundle.containsKey(Keys.SHOW_DIALOG);
        }

        public boolean showDialog(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.SHOW_DIALOG, defaultValue);
        }

        /**
         * Copies each present key into the matching service field and skips absent ones, so an
         * Intent without, say, TO_DOWNLOAD_INFOS leaves a list set by an earlier Intent untouched;
         * the flags are only overwritten when their key exists.
         */
        public void into(DownloadUploadService downloadUploadService) {
            if (hasToUploadInfos())
                downloadUploadService.toUploadInfos = toUploadInfos();
            if (hasToPauseDownloadInfos())
                downloadUploadService.toPauseDownloadInfos = toPauseDownloadInfos();
            if (hasToDownloadInfos())
                downloadUploadService.toDownloadInfos = toDownloadInfos();
            if (hasToPauseUploadInfos())
                downloadUploadService.toPauseUploadInfos = toPauseUploadInfos();
            if (hasToRemovedUploadInfos())
                downloadUploadService.toRemovedUploadInfos = toRemovedUploadInfos();
            if (hasToRemoveDownloadInfos())
                downloadUploadService.toRemoveDownloadInfos = toRemoveDownloadInfos();
            if (hasToReDownloadInfo())
                downloadUploadService.toReDownloadInfo = toReDownloadInfo();
            if (hasIsEmptyStart())
                downloadUploadService.isEmptyStart = isEmptyStart(downloadUploadService.isEmptyStart);
            if (hasStartAll())
                downloadUploadService.startAll = startAll(downloadUploadService.startAll);
            if (hasPauseAll())
                downloadUploadService.pauseAll = pauseAll(downloadUploadService.pauseAll);
            if (hasShowDialog())
                downloadUploadService.showDialog = showDialog(downloadUploadService.showDialog);
        }
    }

    /**
     * Accumulates optional arguments; unset lists and infos stay null, and the flags are boxed
     * Booleans so an unset flag can be told apart from false and left out of the Bundle.
     */
    public static class Builder {
        private ArrayList<UploadInfo> toUploadInfos;
        private ArrayList<DownloadInfo> toPauseDownloadInfos;
        private ArrayList<DownloadInfo> toDownloadInfos;
        private ArrayList<UploadInfo> toPauseUploadInfos;
        private ArrayList<UploadInfo> toRemovedUploadInfos;
        private ArrayList<DownloadInfo> toRemoveDownloadInfos;
        private DownloadInfo toReDownloadInfo;
        /**
         * Null means not set: bundle() writes the key only after the setter was called, even when
         * it was called with false.
         */
        private Boolean isEmptyStart;
        private Boolean startAll;
        private Boolean pauseAll;
        private Boolean showDialog;

        /**
         * Private so instances only come from build().
         */
        private Builder() {}

        public Builder toUploadInfos(ArrayList<UploadInfo> value) {
            toUploadInfos = value;
            return this;
        }

        public Builder toPauseDownloadInfos(ArrayList<DownloadInfo> value) {
            toPauseDownloadInfos = value;
            return this;
        }

        public Builder toDownloadInfos(ArrayList<DownloadInfo> value) {
            toDownloadInfos = value;
            return this;
        }

        public Builder toPauseUploadInfos(ArrayList<UploadInfo> value) {
            toPauseUploadInfos = value;
            return this;
        }

        public Builder toRemovedUploadInfos(ArrayList<UploadInfo> value) {
            toRemovedUploadInfos = value;
            return this;
        }

        public Builder toRemoveDownloadInfos(ArrayList<DownloadInfo> value) {
            toRemoveDownloadInfos = value;
            return this;
        }

        public Builder toReDownloadInfo(DownloadInfo value) {
            toReDownloadInfo = value;
            return this;
        }

        public Builder isEmptyStart(boolean value) {
            isEmptyStart = value;
            return this;
        }

        public Builder startAll(boolean value) {
            startAll = value;
            return this;
        }

        public Builder pauseAll(boolean value) {
            pauseAll = value;
            return this;
        }

        public Builder showDialog(boolean value) {
            showDialog = value;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call holding only non-null values; e.g.
         * build().startAll(true).bundle() contains just START_ALL=true, so on the Parser side only
         * hasStartAll() is true and into() changes only startAll.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (toUploadInfos != null)
                bundle.putParcelableArrayList(Keys.TO_UPLOAD_INFOS, toUploadInfos);
            if (toPauseDownloadInfos != null)
                bundle.putParcelableArrayList(Keys.TO_PAUSE_DOWNLOAD_INFOS, toPauseDownloadInfos);
            if (toDownloadInfos != null)
                bundle.putParcelableArrayList(Keys.TO_DOWNLOAD_INFOS, toDownloadInfos);
            if (toPauseUploadInfos != null)
                bundle.putParcelableArrayList(Keys.TO_PAUSE_UPLOAD_INFOS, toPauseUploadInfos);
            if (toRemovedUploadInfos != null)
                bundle.putParcelableArrayList(Keys.TO_REMOVED_UPLOAD_INFOS, toRemovedUploadInfos);
            if (toRemoveDownloadInfos != null)
                bundle.putParcelableArrayList(Keys.TO_REMOVE_DOWNLOAD_INFOS, toRemoveDownloadInfos);
            if (toReDownloadInfo != null)
                bundle.putParcelable(Keys.TO_RE_DOWNLOAD_INFO, toReDownloadInfo);
            if (isEmptyStart != null)
                bundle.putBoolean(Keys.IS_EMPTY_START, isEmptyStart);
            if (startAll != null)
                bundle.putBoolean(Keys.START_ALL, startAll);
            if (pauseAll != null)
                bundle.putBoolean(Keys.PAUSE_ALL, pauseAll);
            if (showDialog != null)
                bundle.putBoolean(Keys.SHOW_DIALOG, showDialog);
            return bundle;
        }

        /**
         * An explicit Intent aimed at DownloadUploadService, carrying the built bundle as its
         * extras.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, DownloadUploadService.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            // Hands the Intent to Android's startService, which delivers it to the service,
            // creating the service only if it is not already running.
            context.startService(intent(context));
        }
    }

    /**
     * Saves nothing from target; it returns the given bundle, or a new empty one when null, so
     * callers always get a non-null Bundle.
     */
    public static Bundle saveState(DownloadUploadService target, Bundle bundle) {
        if (bundle == null)
            bundle = new Bundle();

        return bundle;
    }

    /**
     * Restores nothing; both arguments are ignored.
     */
    public static void restoreState(DownloadUploadService target, Bundle savedState) {
        return;
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Wraps the bundle as given; a null bundle is accepted, and the Parser then answers false and
     * null or the default.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent yields a Parser over a null bundle, so each has method returns false instead
     * of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null)
            return new Parser(null);
        return parse(intent.getExtras());
    }

}
