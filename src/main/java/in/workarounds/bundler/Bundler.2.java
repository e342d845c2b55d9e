package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.service.NotificationClickReceiver;
import com.lorbedor.presentation.service.NotificationClickReceiverBundler;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivityBundler;
import com.lorbedor.presentation.ui.other.VideoRecordActivity;
import com.lorbedor.presentation.ui.other.VideoRecordActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragmentBundler;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.TaskLogFragment;
import com.lorbedor.presentation.ui.task.TaskLogFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDraftActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDraftActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler;
import com.lorbedor.presentation.util.push.PushEntity;

import java.util.ArrayList;

/**
 * Static entry point for passing arguments into each screen, fragment, service and receiver below.
 * Each target gets up to four members: inject reads its launch arguments into its fields, a
 * factory method starts a builder with the required values, and saveState and restoreState keep
 * those fields across recreation. The inject, saveState and restoreState methods are overloads
 * picked by the static type of the argument, so a caller holding a supertype reference will not
 * compile against them.
 */
public class Bundler {

    // SelectCalendarViewColorFiledActivity

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity receiver) {
        // Activities are read from the Intent they were started with. Fragments below read
        // getArguments instead, so the two kinds cannot share one inject path.
        Intent intent = receiver.getIntent();
        SelectCalendarViewColorFiledActivityBundler.Parser parser = SelectCalendarViewColorFiledActivityBundler.parse(intent);
        // The parser reports null when there is nothing to read. In that case the receiver's
        // fields keep whatever values they already hold rather than being overwritten.
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * The four Strings are positional and share one type. Passing them in a different order still
     * compiles and silently stores each value under the wrong field, so callers must follow this
     * parameter order exactly.
     */
    public static SelectCalendarViewColorFiledActivityBundler.Builder selectCalendarViewColorFiledActivity(
            String mEventBusId,
            String mSelectColorId,
            String mWorkSheetId,
            String mProjectId) {
        return SelectCalendarViewColorFiledActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mSelectColorId(mSelectColorId)
                .mWorkSheetId(mWorkSheetId)
                .mProjectId(mProjectId);
    }

    /**
     * Writes the receiver's bundled fields into the given Bundle and returns the result. Pair it
     * with restoreState on the same Bundle so the values survive activity recreation.
     */
    public static Bundle saveState(
            SelectCalendarViewColorFiledActivity emitter,
            Bundle bundle) {
        return SelectCalendarViewColorFiledActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            SelectCalendarViewColorFiledActivity receiver,
            Bundle bundle) {
        SelectCalendarViewColorFiledActivityBundler.restoreState(receiver, bundle);
    }

    // WorkSheetLogFragment

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragment receiver) {
        // Fragment arguments come from getArguments. If the fragment was created without
        // arguments, the parser's isNull check below leaves its fields untouched.
        Bundle bundle = receiver.getArguments();
        WorkSheetLogFragmentBundler.Parser parser = WorkSheetLogFragmentBundler.parse(bundle);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * Both ids are Strings, so the worksheet id and the row id can be swapped without a compile
     * error. Keep the order worksheet id first, then row id.
     */
    public static WorkSheetLogFragmentBundler.Builder workSheetLogFragment(
            String mWorkSheetId,
            String mRowId) {
        return WorkSheetLogFragmentBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mRowId(mRowId);
    }

    public static Bundle saveState(
            WorkSheetLogFragment emitter,
            Bundle bundle) {
        return WorkSheetLogFragmentBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            WorkSheetLogFragment receiver,
            Bundle bundle) {
        WorkSheetLogFragmentBundler.restoreState(receiver, bundle);
    }

    // SelectableFieldFragment

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment receiver) {
        Bundle bundle = receiver.getArguments();
        SelectableFieldFragmentBundler.Parser parser = SelectableFieldFragmentBundler.parse(bundle);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * This builder starts with no required values. Any options are set by the caller on the
     * returned builder.
     */
    public static SelectableFieldFragmentBundler.Builder selectableFieldFragment() {
        return SelectableFieldFragmentBundler.build();
    }

    public static Bundle saveState(
            SelectableFieldFragment emitter,
            Bundle bundle) {
        return SelectableFieldFragmentBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            SelectableFieldFragment receiver,
            Bundle bundle) {
        SelectableFieldFragmentBundler.restoreState(receiver, bundle);
    }

    // KnowledgeActivity

    public static void inject(
            com.lorbedor.presentation.ui.knowledge.KnowledgeActivity receiver) {
        Intent intent = receiver.getIntent();
        KnowledgeActivityBundler.Parser parser = KnowledgeActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    public static KnowledgeActivityBundler.Builder knowledgeActivity() {
        return KnowledgeActivityBundler.build();
    }

    public static Bundle saveState(
            KnowledgeActivity emitter,
            Bundle bundle) {
        return KnowledgeActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            KnowledgeActivity receiver,
            Bundle bundle) {
        KnowledgeActivityBundler.restoreState(receiver, bundle);
    }

    // TaskLogFragment

    public static void inject(
            com.lorbedor.presentation.ui.task.TaskLogFragment receiver) {
        Bundle bundle = receiver.getArguments();
        TaskLogFragmentBundler.Parser parser = TaskLogFragmentBundler.parse(bundle);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    public static TaskLogFragmentBundler.Builder taskLogFragment(
            String mTaskId) {
        return TaskLogFragmentBundler.build()
                .mTaskId(mTaskId);
    }

    public static Bundle saveState(
            TaskLogFragment emitter,
            Bundle bundle) {
        return TaskLogFragmentBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            TaskLogFragment receiver,
            Bundle bundle) {
        TaskLogFragmentBundler.restoreState(receiver, bundle);
    }

    // ScheduleUnconfirmedFragment

    public static void inject(
            com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment receiver) {
        Bundle bundle = receiver.getArguments();
        ScheduleUnconfirmedFragmentBundler.Parser parser = ScheduleUnconfirmedFragmentBundler.parse(bundle);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    public static ScheduleUnconfirmedFragmentBundler.Builder scheduleUnconfirmedFragment() {
        return ScheduleUnconfirmedFragmentBundler.build();
    }

    public static Bundle saveState(
            ScheduleUnconfirmedFragment emitter,
            Bundle bundle) {
        return ScheduleUnconfirmedFragmentBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            ScheduleUnconfirmedFragment receiver,
            Bundle bundle) {
        ScheduleUnconfirmedFragmentBundler.restoreState(receiver, bundle);
    }

    // WorkSheetRowErrorActivity

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity receiver) {
        Intent intent = receiver.getIntent();
        WorkSheetRowErrorActivityBundler.Parser parser = WorkSheetRowErrorActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * The result code is stored as a plain int. No range is checked here.
     */
    public static WorkSheetRowErrorActivityBundler.Builder workSheetRowErrorActivity(
            int mResultCode) {
        return WorkSheetRowErrorActivityBundler.build()
                .mResultCode(mResultCode);
    }

    public static Bundle saveState(
            WorkSheetRowErrorActivity emitter,
            Bundle bundle) {
        return WorkSheetRowErrorActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            WorkSheetRowErrorActivity receiver,
            Bundle bundle) {
        WorkSheetRowErrorActivityBundler.restoreState(receiver, bundle);
    }

    // VideoRecordActivity

    public static void inject(
            com.lorbedor.presentation.ui.other.VideoRecordActivity receiver) {
        Intent intent = receiver.getIntent();
        VideoRecordActivityBundler.Parser parser = VideoRecordActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * The Class argument is only carried through to the activity. Nothing here checks it against
     * the id.
     */
    public static VideoRecordActivityBundler.Builder videoRecordActivity(
            String mId,
            Class mClass) {
        return VideoRecordActivityBundler.build()
                .mId(mId)
                .mClass(mClass);
    }

    public static Bundle saveState(
            VideoRecordActivity emitter,
            Bundle bundle) {
        return VideoRecordActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            VideoRecordActivity receiver,
            Bundle bundle) {
        VideoRecordActivityBundler.restoreState(receiver, bundle);
    }

    // WorkSheetAttachmentUploadService

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService receiver,
            Intent intent) {
        // When the passed Intent carries no extras, the isNull check leaves the service fields as
        // they were from any earlier start.
        WorkSheetAttachmentUploadServiceBundler.Parser parser = WorkSheetAttachmentUploadServiceBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    public static WorkSheetAttachmentUploadServiceBundler.Builder workSheetAttachmentUploadService() {
        return WorkSheetAttachmentUploadServiceBundler.build();
    }

    public static Bundle saveState(
            WorkSheetAttachmentUploadService emitter,
            Bundle bundle) {
        return WorkSheetAttachmentUploadServiceBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            WorkSheetAttachmentUploadService receiver,
            Bundle bundle) {
        WorkSheetAttachmentUploadServiceBundler.restoreState(receiver, bundle);
    }

    // NotificationClickReceiver

    public static void inject(
            com.lorbedor.presentation.service.NotificationClickReceiver receiver,
            Bundle bundle) {
        NotificationClickReceiverBundler.Parser parser = NotificationClickReceiverBundler.parse(bundle);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * The push entity is placed in the bundle by the builder. Whether it is copied or passed by
     * reference depends on how the builder writes it, so avoid mutating it after building.
     */
    public static NotificationClickReceiverBundler.Builder notificationClickReceiver(
            PushEntity mPushEntity) {
        return NotificationClickReceiverBundler.build()
                .mPushEntity(mPushEntity);
    }

    public static Bundle saveState(
            NotificationClickReceiver emitter,
            Bundle bundle) {
        return NotificationClickReceiverBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            NotificationClickReceiver receiver,
            Bundle bundle) {
        NotificationClickReceiverBundler.restoreState(receiver, bundle);
    }

    // StarTaskListActivity

    public static void inject(
            com.lorbedor.presentation.ui.task.StarTaskListActivity receiver) {
        Intent intent = receiver.getIntent();
        StarTaskListActivityBundler.Parser parser = StarTaskListActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    public static StarTaskListActivityBundler.Builder starTaskListActivity() {
        return StarTaskListActivityBundler.build();
    }

    public static Bundle saveState(
            StarTaskListActivity emitter,
            Bundle bundle) {
        return StarTaskListActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            StarTaskListActivity receiver,
            Bundle bundle) {
        StarTaskListActivityBundler.restoreState(receiver, bundle);
    }

    // TaskStructureActivity

    public static void inject(
            com.lorbedor.presentation.ui.task.TaskStructureActivity receiver) {
        Intent intent = receiver.getIntent();
        TaskStructureActivityBundler.Parser parser = TaskStructureActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * The Task object travels inside the Intent. Changes the activity makes to its copy are not
     * seen by the caller's instance once the Intent has been parceled.
     */
    public static TaskStructureActivityBundler.Builder taskStructureActivity(
            Task mTask) {
        return TaskStructureActivityBundler.build()
                .mTask(mTask);
    }

    public static Bundle saveState(
            TaskStructureActivity emitter,
            Bundle bundle) {
        return TaskStructureActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            TaskStructureActivity receiver,
            Bundle bundle) {
        TaskStructureActivityBundler.restoreState(receiver, bundle);
    }

    // WorkSheetDraftActivity

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.WorkSheetDraftActivity receiver) {
        Intent intent = receiver.getIntent();
        WorkSheetDraftActivityBundler.Parser parser = WorkSheetDraftActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * Six positional arguments mixing Strings and Classes. mId and worksheetViewid are both
     * Strings, and mClass and mFromClass are both Classes, so swapping either pair compiles but
     * breaks the target screen. Keep this order.
     */
    public static WorkSheetDraftActivityBundler.Builder workSheetDraftActivity(
            String mAppId,
            String mWorksheetId,
            Class mClass,
            String mId,
            Class mFromClass,
            String worksheetViewid) {
        return WorkSheetDraftActivityBundler.build()
                .mAppId(mAppId)
                .mWorksheetId(mWorksheetId)
                .mClass(mClass)
                .mId(mId)
                .mFromClass(mFromClass)
                .worksheetViewid(worksheetViewid);
    }

    public static Bundle saveState(
            WorkSheetDraftActivity emitter,
            Bundle bundle) {
        return WorkSheetDraftActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            WorkSheetDraftActivity receiver,
            Bundle bundle) {
        WorkSheetDraftActivityBundler.restoreState(receiver, bundle);
    }

    // Camera2PicListPreviewActivity

    public static void inject(
            com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity receiver) {
        Intent intent = receiver.getIntent();
        Camera2PicListPreviewActivityBundler.Parser parser = Camera2PicListPreviewActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * Nine positional arguments. mIndex, mCallBackMode and mCurrentUiMode are all ints, and
     * mEventBusId and mWorkSheetId are both Strings, so a swap within either group is not caught
     * by the compiler. mIndex is presumably a position in mDataList, but this method does not
     * check it against the list size. An empty or null list is passed through unchanged.
     */
    public static Camera2PicListPreviewActivityBundler.Builder camera2PicListPreviewActivity(
            ArrayList<String> mDataList,
            int mIndex,
            int mCallBackMode,
            Class mClass,
            String mEventBusId,
            int mCurrentUiMode,
            boolean mNewFirst,
            String mWorkSheetId,
            WorksheetTemplateControl mControl) {
        return Camera2PicListPreviewActivityBundler.build()
                .mDataList(mDataList)
                .mIndex(mIndex)
                .mCallBackMode(mCallBackMode)
                .mClass(mClass)
                .mEventBusId(mEventBusId)
                .mCurrentUiMode(mCurrentUiMode)
                .mNewFirst(mNewFirst)
                .mWorkSheetId(mWorkSheetId)
                .mControl(mControl);
    }

    public static Bundle saveState(
            Camera2PicListPreviewActivity emitter,
            Bundle bundle) {
        return Camera2PicListPreviewActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            Camera2PicListPreviewActivity receiver,
            Bundle bundle) {
        Camera2PicListPreviewActivityBundler.restoreState(receiver, bundle);
    }

    // KcSelectPicActivity

    public static void inject(
            com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity receiver) {
        Intent intent = receiver.getIntent();
        KcSelectPicActivityBundler.Parser parser = KcSelectPicActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * Origin class and origin id, in that order. Both are only forwarded by this method.
     */
    public static KcSelectPicActivityBundler.Builder kcSelectPicActivity(
            Class fromClass,
            String fromId) {
        return KcSelectPicActivityBundler.build()
                .fromClass(fromClass)
                .fromId(fromId);
    }

    public static Bundle saveState(
            KcSelectPicActivity emitter,
            Bundle bundle) {
        return KcSelectPicActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            KcSelectPicActivity receiver,
            Bundle bundle) {
        KcSelectPicActivityBundler.restoreState(receiver, bundle);
    }

    // ScheduleActivity

    public static void inject(
            com.lorbedor.presentation.ui.schedule.ScheduleActivity receiver) {
        Intent intent = receiver.getIntent();
        ScheduleActivityBundler.Parser parser = ScheduleActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    public static ScheduleActivityBundler.Builder scheduleActivity() {
        return ScheduleActivityBundler.build();
    }

    public static Bundle saveState(
            ScheduleActivity emitter,
            Bundle bundle) {
        return ScheduleActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            ScheduleActivity receiver,
            Bundle bundle) {
        ScheduleActivityBundler.restoreState(receiver, bundle);
    }

    // WorkSheetRecordHistroyListFragment

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment receiver) {
        Bundle bundle = receiver.getArguments();
        WorkSheetRecordHistroyListFragmentBundler.Parser parser = WorkSheetRecordHistroyListFragmentBundler.parse(bundle);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * Class before id here, which is the reverse of the id-then-class order used by
     * videoRecordActivity. Check the order at each call site.
     */
    public static WorkSheetRecordHistroyListFragmentBundler.Builder workSheetRecordHistroyListFragment(
            Class mClass,
            String mId) {
        return WorkSheetRecordHistroyListFragmentBundler.build()
                .mClass(mClass)
                .mId(mId);
    }

    public static Bundle saveState(
            WorkSheetRecordHistroyListFragment emitter,
            Bundle bundle) {
        return WorkSheetRecordHistroyListFragmentBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            WorkSheetRecordHistroyListFragment receiver,
            Bundle bundle) {
        WorkSheetRecordHistroyListFragmentBundler.restoreState(receiver, bundle);
    }

    // SelectFolderActivity

    public static void inject(
            com.lorbedor.presentation.ui.knowledge.SelectFolderActivity receiver) {
        Intent intent = receiver.getIntent();
        SelectFolderActivityBundler.Parser parser = SelectFolderActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    public static SelectFolderActivityBundler.Builder selectFolderActivity() {
        return SelectFolderActivityBundler.build();
    }

    public static Bundle saveState(
            SelectFolderActivity emitter,
            Bundle bundle) {
        return SelectFolderActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            SelectFolderActivity receiver,
            Bundle bundle) {
        SelectFolderActivityBundler.restoreState(receiver, bundle);
    }

    // SelectCardCoverActivity

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivity receiver) {
        Intent intent = receiver.getIntent();
        SelectCardCoverActivityBundler.Parser parser = SelectCardCoverActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * The hidden control id list is forwarded as given. A null list and an empty list are both
     * passed through without substitution.
     */
    public static SelectCardCoverActivityBundler.Builder selectCardCoverActivity(
            String mEventBusId,
            WorkSheetView mWorkSheetView,
            ArrayList<String> mHideControlIds) {
        return SelectCardCoverActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mWorkSheetView(mWorkSheetView)
                .mHideControlIds(mHideControlIds);
    }

    public static Bundle saveState(
            SelectCardCoverActivity emitter,
            Bundle bundle) {
        return SelectCardCoverActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            SelectCardCoverActivity receiver,
            Bundle bundle) {
        SelectCardCoverActivityBundler.restoreState(receiver, bundle);
    }

    // NewSelectCoverModeActivity

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivity receiver) {
        Intent intent = receiver.getIntent();
        NewSelectCoverModeActivityBundler.Parser parser = NewSelectCoverModeActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * mConverType is an int forwarded without validation. Its meaning is defined by the target
     * activity.
     */
    public static NewSelectCoverModeActivityBundler.Builder newSelectCoverModeActivity(
            String mEventBusId,
            int mConverType,
            WorkSheetView mWorkSheetView) {
        return NewSelectCoverModeActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mConverType(mConverType)
                .mWorkSheetView(mWorkSheetView);
    }

}
