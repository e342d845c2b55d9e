/*
 * Drives a developer settings screen where the user picks, adds, edits and deletes server
 * addresses in six groups (api, socket, host, HR, check and upload), then saves or resets them.
 * The injected presenter owns every list and the current selection. This activity only turns taps
 * into presenter calls, and the presenter answers through renderData and refreshView. Taps are
 * routed by the adapter's row view type or header type code, so those numbers must stay in step
 * with ApiAdapter. setView needs the injected presenter and the ButterKnife bindings to be in
 * place already.
 */
package com.lorbedor.presentation.ui.other;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.adapter.ApiAdapter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.view.IApiSettingView;
import com.lorbedor.presentation.ui.other.viewholder.ApiHeaderViewHolder;
import com.lorbedor.presentation.ui.other.viewholder.ApiViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Serves as the IApiSettingView for the presenter, so the presenter can push lists, request
 * refreshes and open the add, edit and reset dialogs through these overrides.
 */
public class ApiSettingActivity extends BaseActivityV2 implements IApiSettingView {

    /**
     * Filled by DaggerOtherComponent in initInjector, and null before that; every callback below
     * dereferences it.
     */
    @Inject
    IApiSettingPresenter mPresenter;

    /**
     * These views are assigned by the generated view binder when ButterKnife.bind runs in
     * onCreate, and cleared again on unbind.
     */
    RecyclerView mRecyclerView;
    /**
     * The four preset shortcut views that initClick subscribes to.
     */
    TextView mTvApi;
    TextView mTvApi2;
    TextView mTvApi3;
    TextView mTvApi4;
    LinearLayout mLlTopCheck;

    /**
     * Created in setView; it holds all six lists plus their header rows, so positions and view
     * types are only meaningful against its current data.
     */
    private ApiAdapter mAdapter;

    private static final String API_PREFILL = "";
    /**
     * Message shown when an added or edited address is already present in its target list; the
     * dialog's input is then dropped.
     */
    private static final String API_ADDRESS_ALREADY_EXIST = "地址已存在";

    @Override
    protected void initInjector() {
        // Builds the component from the application component and fills the @Inject fields of this
        // activity.
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Lets Bundler populate any Bundler-annotated fields of this activity.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Hands the injected presenter to the base class; it must already be injected when this is
        // called.
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle("API Setting");
        // A vertical list that holds every group, each group's header followed by its rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ApiAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // A row's view type names its group: 5 api, 6 socket, 7 host, 8 HR, 9 check, 11 upload.
        // Any other type, such as a header, falls through and does nothing. For example, tapping a
        // type 7 row calls selectHost with that row's entity.
        mAdapter.setActionListener(new ApiViewHolder.ActionListener() {
            @Override
            public void onItemClick(int position) {
                // Read before the switch so every branch acts on the same entity that the adapter
                // holds at the clicked position.
                final APIEntity apiEntity = mAdapter.getItem(position);
                switch (mAdapter.getItemViewType(position)) {
                    case 5:
                        mPresenter.selectApi(apiEntity);
                        break;
                    case 6:
                        mPresenter.selectApiSocket(apiEntity);
                        break;
                    case 7:
                        mPresenter.selectHost(apiEntity);
                        break;
                    case 8:
                        mPresenter.selectHrApi(apiEntity);
                        break;
                    case 9:
                        mPresenter.selectCheckApi(apiEntity);
                        break;
                    case 11:
                        mPresenter.selectUpload(apiEntity);
                        break;
                }
            }

            // A long press offers edit and delete only for entries the user added. Entries found
            // in the presenter's matching default list return early, so no sheet appears for them.
            // Each branch opens the same menu_api_item sheet and routes its choice to that group's
            // edit dialog or remove call.
            @Override
            public void onItemLongClick(int position) {
                final APIEntity apiEntity = mAdapter.getItem(position);
                switch (mAdapter.getItemViewType(position)) {
                    case 5:
                        // contains uses APIEntity equality, so a user entry equal to a default
                        // entry is treated as a default and cannot be edited.
                        if(mPresenter.getDefaultApiList().contains(apiEntity)){
                            return;
                        }
                        // The entity is captured as final so the sheet's listener acts on the row
                        // that was long-pressed, even after the list changes.
                        new BottomSheet.Builder(ApiSettingActivity.this).sheet(R.menu.menu_api_item).listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.menu_edit:
                                        showApiEditDialog(apiEntity);
                                        break;
                                    case R.id.menu_delete:
                                        mPresenter.removeApi(apiEntity);
                                        break;
                                }
                                // Reports the menu click as not consumed; the action has already
                                // been dispatched above.
                                return false;
                            }
                        }).show();
                        break;
                    case 6:
                        if(mPresenter.getDefaultApiSocketList().contains(apiEntity)){
                            return;
                        }
                        new BottomSheet.Builder(ApiSettingActivity.this).sheet(R.menu.menu_api_item).listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.menu_edit:
                                        showApiSocketEditDialog(apiEntity);
                                        break;
                                    case R.id.menu_delete:
                                        mPresenter.removeApiSocket(apiEntity);
                                        break;
                                }
                                return false;
                            }
                        }).show();
                        break;
                    case 7:
                        if(mPresenter.getDefaultHostList().contains(apiEntity)){
                            return;
                        }
                        new BottomSheet.Builder(ApiSettingActivity.this).sheet(R.menu.menu_api_item).listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.menu_edit:
                                        showHostEditDialog(apiEntity);
                                        break;
                                    case R.id.menu_delete:
                                        mPresenter.removeHost(apiEntity);
                                        break;
                                }
                                return false;
                            }
                        }).show();
                        break;
                    case 8:
                        if(mPresenter.getDefaultHrApiList().contains(apiEntity)){
                            return;
                        }
                        new BottomSheet.Builder(ApiSettingActivity.this).sheet(R.menu.menu_api_item).listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.menu_edit:
                                        showHrApiEditDialog(apiEntity);
                                        break;
                                    case R.id.menu_delete:
                                        mPresenter.removeHrApi(apiEntity);
                                        break;
                                }
                                return false;
                            }
                        }).show();
                        break;
                    case 9:
                        if(mPresenter.getDefaultCheckApiList().contains(apiEntity)){
                            return;
                        }
                        new BottomSheet.Builder(ApiSettingActivity.this).sheet(R.menu.menu_api_item).listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.menu_edit:
                                        showCheckApiEditDialog(apiEntity);
                                        break;
                                    case R.id.menu_delete:
                                        mPresenter.removeCheckApi(apiEntity);
                                        break;
                                }
                                return false;
                            }
                        }).show();
                        break;
                    case 11:
                        // The guard here checks the default upload list.
                        if(mPresenter.getDefaultUploadList().contains(apiEntity)){
                            return;
                        }
                        new BottomSheet.Builder(ApiSettingActivity.this).sheet(R.menu.menu_api_item).listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.menu_edit:
                                        showUploadEditDialog(apiEntity);
                                        break;
                                    case R.id.menu_delete:
                                        mPresenter.removeUpload(apiEntity);
                                        break;
                                }
                                return false;
                            }
                        }).show();
                        break;
                }
            }
        });

        // Header add buttons pass a type code that differs from the row view types: 0 api, 1
        // socket, 2 host, 3 HR, 4 check, 10 upload. For example, type 3 opens the HR add dialog,
        // and unknown codes are ignored.
        mAdapter.setAddClickListener(new ApiHeaderViewHolder.ActionListener() {
            @Override
            public void onAddClick(int type) {
                switch (type) {
                    case 0:
                        showApiAddDialog();
                        break;
                    case 1:
                        showApiSocketAddDialog();
                        break;
                    case 2:
                        showHostAddDialog();
                        break;
                    case 3:
                        showHrApiAddDialog();
                        break;
                    case 4:
                        showCheckApiAddDialog();
                        break;
                    case 10:
                        showUploadApiDialog();
                        break;
                }
            }
        });

        // Runs after the adapter is set up and only subscribes to clicks, so the presenter's lists
        // may still be empty at this point.
        initClick();
    }

    // Preset shortcuts: each selects an api, socket and host entry together
    private void initClick() {
        // Each shortcut reads fixed indexes from the presenter's lists and selects them in the
        // order api, socket, host. A list that is too short throws IndexOutOfBoundsException from
        // get.
        RxViewUtil.clicks(mTvApi).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.selectApi(mPresenter.getApiList().get(0));
                mPresenter.selectApiSocket(mPresenter.getApiSocketList().get(0));
                mPresenter.selectHost(mPresenter.getHostList().get(0));
            }
        });

        RxViewUtil.clicks(mTvApi2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The second preset pairs api and host index 1 with the first socket, the same
                // socket used by the first preset.
                mPresenter.selectApi(mPresenter.getApiList().get(1));
                mPresenter.selectApiSocket(mPresenter.getApiSocketList().get(0));
                mPresenter.selectHost(mPresenter.getHostList().get(1));

            }
        });

        RxViewUtil.clicks(mTvApi3).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.selectApi(mPresenter.getApiList().get(2));
                mPresenter.selectApiSocket(mPresenter.getApiSocketList().get(1));
                mPresenter.selectHost(mPresenter.getHostList().get(2));
            }
        });

        RxViewUtil.clicks(mTvApi4).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The fourth preset skips index 3 of the api and host lists. It needs at least
                // five api entries, four sockets and five hosts.
                mPresenter.selectApi(mPresenter.getApiList().get(4));
                mPresenter.selectApiSocket(mPresenter.getApiSocketList().get(3));
                mPresenter.selectHost(mPresenter.getHostList().get(4));
            }
        });
    }

    /**
     * Adds an upload address. The typed text becomes an APIEntity, which is rejected when
     * getUploadList already contains an equal entity and passed to addUploadApi otherwise.
     */
    private void showUploadApiDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.input(null, null, true, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                APIEntity entity = new APIEntity(input.toString());
                if (mPresenter.getUploadList().contains(entity)) {
                    showMsg(API_ADDRESS_ALREADY_EXIST);
                    return;
                }
                mPresenter.addUploadApi(entity);
            }
        }).show();
    }

    private void showUploadEditDialog(final APIEntity entity) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.input(null, entity.url, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                APIEntity apiEntity = new APIEntity(input.toString());
                if (mPresenter.getUploadList().contains(apiEntity)) {
                    showMsg(API_ADDRESS_ALREADY_EXIST);
                    return;
                }
                mPresenter.editUpload(entity, input.toString());
            }
        }).show();
    }

    @Override
    protected void initData() {
        // Asks the presenter to load its lists; the result comes back through renderData.
        mPresenter.initData();
    }

    @Override
    public void renderData(List<APIEntity> apiList, List<APIEntity> apiSocketList, List<APIEntity> hostList, List<APIEntity> hrApiList, List<APIEntity> checkApiList, List<APIEntity> uploadList) {
        // The adapter receives all six lists in this fixed parameter order, and its view types and
        // header codes follow that grouping.
        mAdapter.setData(apiList, apiSocketList, hostList, hrApiList, checkApiList, uploadList);
    }

    @Override
    public void showApiAddDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.input("", "", false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                APIEntity entity = new APIEntity(input.toString());
                // The duplicate check runs against the presenter's current api list before
                // anything is added, so the presenter's add is only reached with an entity not
                // already in that list.
                if (mPresenter.getApiList().contains(entity)) {
                    showMsg(API_ADDRESS_ALREADY_EXIST);
                    return;
                }
                mPresenter.addApi(entity);
            }
        }).show();
    }

    @Override
    public void showApiSocketAddDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.input(null, null, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                APIEntity entity = new APIEntity(input.toString());
                if (mPresenter.getApiSocketList().contains(entity)) {
                    showMsg(API_ADDRESS_ALREADY_EXIST);
                    return;
                }
                mPresenter.addApiSocket(entity);
            }
        }).show();
    }

    @Override
    public void showHostAddDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.input(null, null, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                APIEntity entity = new APIEntity(input.toString());
                // A duplicate check against the host list keeps two equal host entries from ever
                // being added through this dialog.
                if (mPresenter.getHostList().contains(entity)) {
                    showMsg(API_ADDRESS_ALREADY_EXIST);
                    return;
                }
                mPresenter.addHost(entity);
            }
        }).show();
    }

    @Override
    public void showHrApiAddDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.input(null, null, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                APIEntity entity = new APIEntity(input.toString());
                // The HR group checks duplicates against getApprovalApiList and adds through
                // addHrApi.
                if (mPresenter.getApprovalApiList().contains(entity)) {
                    showMsg(API_ADDRESS_ALREADY_EXIST);
                    return;
                }
                mPresenter.addHrApi(entity);
            }
        }).show();
    }

    @Override
    public void showCheckApiAddDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.input(null, null, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                APIEntity entity = new APIEntity(input.toString());
                if (mPresenter.getCheckApiList().contains(entity)) {
                    showMsg(API_ADDRESS_ALREADY_EXIST);
                    return;
                }
                mPresenter.addCheckApi(entity);
            }
        }).show();
    }

    @Override
    public void showApiEditDialog(final APIEntity entity) {
        DialogBuilder builder = new DialogBuilder(this);
        // Prefilled with the entry's current url. The original entity and the new text both go to
        // the presenter, so the presenter updates the existing entry instead of adding a new one.
        builder.input(null, entity.url, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                APIEntity apiEntity = new APIEntity(input.toString());
                // The new text is checked against the whole api list; if it equals any entry
                // there, the edit is refused with the duplicate message.
                if (mPresenter.getApiList().contains(apiEntity)) {
                    showMsg(API_ADDRESS_ALREADY_EXIST);
                    return;
                }
                mPresenter.editApi(entity, input.toString());
            }
        }).show();
    }

    @Override
    public void showApiSocketEditDialog(final APIEntity entity) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.input(null, entity.url, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                APIEntity apiEntity = new APIEntity(input.toString());
                if (mPresenter.getApiSocketList().contains(apiEntity)) {
                    showMsg(API_ADDRESS_ALREADY_EXIST);
                    return;
                }
                mPresenter.editApiSocket(entity, input.toString());
            }
        }).show();
    }

    @Override
    public void showHostEditDialog(final APIEntity entity) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.input(null, entity.url, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                APIEntity apiEntity = new APIEntity(input.toString());
                if (mPresenter.getHostList().contains(apiEntity)) {
                    showMsg(API_ADDRESS_ALREADY_EXIST);
                    return;
                }
                mPresenter.editHost(entity, input.toString());
            }
        }).show();
    }

    @Override
    public void showHrApiEditDialog(final APIEntity entity) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.input(null, entity.url, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                APIEntity apiEntity = new APIEntity(input.toString());
                // Like the HR add dialog, this duplicate check uses getApprovalApiList.
                if (mPresenter.getApprovalApiList().contains(apiEntity)) {
                    showMsg(API_ADDRESS_ALREADY_EXIST);
                    return;
                }
                mPresenter.editHrApi(entity, input.toString());
            }
        }).show();
    }

    @Override
    public void showCheckApiEditDialog(final APIEntity entity) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.input(null, entity.url, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                APIEntity apiEntity = new APIEntity(input.toString());
                if (mPresenter.getCheckApiList().contains(apiEntity)) {
                    showMsg(API_ADDRESS_ALREADY_EXIST);
                    return;
                }
                mPresenter.editCheckApi(entity, input.toString());
            }
        }).show();
    }

    @Override
    public void showResetConfirmDialog() {
        // Reset runs only from the positive button; dismissing the dialog leaves the lists
        // untouched.
        new DialogBuilder(this)
                .content(R.string.reset_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.reset();
                    }
                })
                .show();
    }

    @Override
    public void refreshView() {
        // Rebinds every row, because a presenter change can touch any group and the set of
        // selected rows.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the confirm and reset actions handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_api, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Confirm saves through the presenter, and reset asks for confirmation first. Both still
        // fall through to the superclass handler, whose result is returned.
        switch (item.getItemId()) {
            case R.id.menu_confirm:
                mPresenter.save();
                break;
            case R.id.menu_reset:
                showResetConfirmDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views through the generated ApiSettingActivity$$ViewBinder; the view
        // fields stay null until this returns.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain recycler_view, tv_api, tv_api_2, tv_api_3, tv_api_4 and
        // ll_top_check, because the view binder requires each of them.
        return R.layout.activity_api_setting;
    }
}
