/*
 * Lets the user choose who can see a task project: private, chosen groups, or all colleagues.
 * Bundler injection supplies the ProjectDetail, and initData seeds the radio buttons and the
 * selectedGroup id list from it. Tapping the public row opens a dialog. Its list flips the
 * isSelected flags on the presenter's joined-group list and keeps selectedGroup in step, while its
 * "all" row clears both. Confirming sets visibility to 1 or 2 and rebuilds the label. The finish
 * menu item posts an EventProjectOpenness carrying the ids, visibility, label and id list, then
 * closes the screen.
 */
package com.lorbedor.presentation.ui.task;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.GroupDialogAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectOpenness;
import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;
import com.lorbedor.presentation.ui.task.view.util.IProjectOpennessView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class ProjectOpennessActivity extends BaseActivityV2
        implements IProjectOpennessView {


    /**
     * Filled by Bundler.inject from the launch intent; initData reads it with no null check, so
     * the activity must be started with one.
     */
    ProjectDetail projectDetail;

    /**
     * Ids of the chosen groups, kept in step with the isSelected flags on the presenter's group
     * list; the dialog adds an id only if absent and removes it only if present.
     */
    ArrayList<String> selectedGroup = new ArrayList<>();

    RadioButton rbPrivate;

    RelativeLayout rlPrivate;

    TextView mTvFragTaskProjectVisibilityPublic;

    RadioButton rbPublic;

    TextView tvPublicGroup;

    RelativeLayout rlPublic;

    private GroupDialogAdapter groupAdapter;
    /**
     * True when the dialog's "all" row is ticked; on confirm it takes precedence over the group
     * list and gives visibility 2.
     */
    boolean isSelectAll;

    //0私密 1部分同事可见 2所有同事可见
    private int visibility = 0;

    @Inject
    IProjectOpennessPresenter mPresenter;

    @Override
    protected void initInjector() {
        // The presenter is injected first; Bundler.inject then copies intent extras into
        // projectDetail, selectedGroup and isSelectAll.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.task_project_visibility));
        // Both radio buttons are set by hand here, as on dialog confirm, so that only one shows
        // checked; choosing private also blanks the group label.
        RxViewUtil.clicks(rbPrivate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tvPublicGroup.setText("");
                rbPrivate.setChecked(true);
                rbPublic.setChecked(false);
                visibility = 0;
            }
        });
        // The public option is chosen only through the dialog, and rbPublic changes only when that
        // dialog is confirmed.
        RxViewUtil.clicks(rlPublic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showGroupDialog();
            }
        });
    }

    @Override
    protected void initData() {
        // Adds the project's accessible group ids to selectedGroup; a null or empty list leaves it
        // as it is.
        if(projectDetail.accessible_groups != null && projectDetail.accessible_groups.size() > 0) {
            if(selectedGroup == null){
                selectedGroup = new ArrayList<>();
            }
            selectedGroup.addAll(projectDetail.accessible_groups);
        }
        visibility = projectDetail.visibility;
        // The adapter is built on the presenter's joined-group list, so changing isSelected on
        // those objects and calling notifyDataSetChanged redraws the rows.
        groupAdapter = new GroupDialogAdapter(this, mPresenter.getLocalJoinedGroup());
        // Any visibility other than 0 (1 or 2) shows the public option checked.
        if (visibility == 0){
            rbPrivate.setChecked(true);
        }else {
            rbPublic.setChecked(true);
        }

        mPresenter.getGroupInfo(projectDetail.project_id);
    }

    /**
     * Builds the public label. For 2 it is the all-colleagues string, for 1 the names of the
     * groups flagged isSelected, and for 0 it is empty. For example, selected groups Sales and Ops
     * build "Sales,Ops,", and the trailing comma is cut to give "Sales,Ops".
     */
    private void initPublicGroupName(){
        StringBuilder sb = new StringBuilder();
        if (visibility == 2){
            sb.append(getString(R.string.all_colleague));
        }else if (visibility == 1){
            for (Group group : mPresenter.getLocalJoinedGroup()){
                if (group.isSelected){
                    sb.append(group.groupName).append(",");
                }
            }
            if (sb.toString().endsWith(",")){
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        tvPublicGroup.setText(sb.toString());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_project_visibility, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The label is read back from tvPublicGroup, so it must already match visibility; choosing
        // private therefore clears both the ids and the label first.
        if (item.getItemId() == R.id.menu_task_project_visibility_finish){
            if (visibility == 0){
                selectedGroup.clear();
                tvPublicGroup.setText("");
            }
            MDEventBus.getBus().post(new EventProjectOpenness(
                    getGroupStr(mPresenter.getLocalJoinedGroup()) ,visibility, tvPublicGroup.getText().toString()
                    , selectedGroup));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Joins the groupId of each isSelected group with commas; null, empty or no selection gives
     * "". Every id is followed by a comma, so a non-empty result always ends with one. For
     * example, ids 7 and 9 build "7,9,", which is trimmed to "7,9".
     */
    private String getGroupStr(List<Group> groups) {
        if (groups == null || groups.size() == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (Group group : groups){
            if (group.isSelected){
                sb.append(group.groupId).append(",");
            }
        }
        if (TextUtils.isEmpty(sb.toString())) return "";
        String lastWord = sb.substring(sb.length() - 1);
        if (",".equals(lastWord)) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public void showGroupDialog() {
        // The dialog view holds an "all" row with a tick image and a list backed by groupAdapter.
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_schedule_share_to_trend_range, null);
        final RelativeLayout rlShareToAll = (RelativeLayout) customView.findViewById(R.id.rl_dialog_schedule_share_to_trend_range_all);
        final ImageView imgShareToAll = (ImageView) customView.findViewById(R.id.img_dialog_schedule_share_to_trend_range_all);
        ListView lvShareRange = (ListView) customView.findViewById(R.id.lv_dialog_schedule_share_to_trend_range);
        lvShareRange.setAdapter(groupAdapter);
        lvShareRange.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the presenter's list directly, because that list is also the
                // adapter's data.
                boolean isSelected = mPresenter.getLocalJoinedGroup().get(position).isSelected;
                String groupId = mPresenter.getLocalJoinedGroup().get(position).groupId;
                if (isSelected) {
                    mPresenter.getLocalJoinedGroup().get(position).isSelected = false;
                    if(selectedGroup.contains(groupId)) {
                        selectedGroup.remove(groupId);
                    }
                } else {
                    mPresenter.getLocalJoinedGroup().get(position).isSelected = true;
                    if(!selectedGroup.contains(groupId)) {
                        selectedGroup.add(groupId);
                    }
                }

                groupAdapter.notifyDataSetChanged();

                // Outside friend projects the "all" tick follows the list: it turns on once the
                // last group is deselected and off as soon as one is picked.
                if (!projectDetail.isWithFriendProject()) {
                    isSelectAll = selectedGroup.size() != 0 ? false : true;
                    imgShareToAll.setVisibility(isSelectAll ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });

        RxViewUtil.clicks(rlShareToAll).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Turning "all" on clears every group flag and id; turning it off only hides the
                // tick and leaves the list empty.
                isSelectAll = !isSelectAll;
                imgShareToAll.setVisibility(isSelectAll ? View.VISIBLE : View.INVISIBLE);
                if (isSelectAll) {
                    for (Group model : mPresenter.getLocalJoinedGroup()) {
                        model.isSelected = false;
                    }
                    selectedGroup.clear();
                    groupAdapter.notifyDataSetChanged();
                }
            }
        });

        // Friend projects hide the "all" row, so there only a non-empty group choice can be
        // confirmed.
        if (projectDetail.isWithFriendProject()) {
            rlShareToAll.setVisibility(View.GONE);
        } else {
            rlShareToAll.setVisibility(View.VISIBLE);
            imgShareToAll.setVisibility(isSelectAll ? View.VISIBLE : View.INVISIBLE);

        }
        // autoDismiss(false) keeps the dialog open when onPositive returns early, so the user can
        // fix an empty choice.
        new MaterialDialog.Builder(this)
                .title(R.string.schedule_private_select_share_range)
                .customView(customView, false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Confirm is refused when "all" is off and the adapter reports no selected
                        // group.
                        if (!isSelectAll && groupAdapter.checkIfNothingSelected()) {
                            util().toastor().showToast(R.string.at_least_select_one);
                            return;
                        }
                        if (isSelectAll){
                            visibility = 2;
                        }else {
                            visibility = 1;
                        }
                        rbPrivate.setChecked(false);
                        rbPublic.setChecked(true);
                        initPublicGroupName();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // Cancelling leaves visibility and the label unchanged, but any flags and
                        // ids toggled in the dialog stay as they are.
                        dialog.cancel();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                })
                .show();
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public ProjectDetail getProjectDetail() {
        return projectDetail;
    }

    @Override
    public List<String> getSelectedGroup() {
        // Returns the live list, so the presenter sees later dialog changes.
        return selectedGroup;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_openness;
    }
}
