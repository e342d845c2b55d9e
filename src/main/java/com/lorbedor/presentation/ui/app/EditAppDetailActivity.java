/*
 * Edits an app's name, colour, icon and description and manages its worksheet sections: adding,
 * renaming, sorting, deleting and drag-reordering them. Colour, icon, name and description edits
 * are kept as pending values until the confirm menu item passes them to the presenter. Section
 * changes go to the presenter one at a time, and each success callback patches mAppDetailData and
 * refreshes the adapter. Icons come from the presenter in initData, are split into pages of 24 in
 * renderIconList and handed to the adapter. Event bus messages keep other screens in step, and
 * this screen accepts sorted sections and description edits back.
 */
package com.lorbedor.presentation.ui.app;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.freelib.multiitem.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.app.AppColor;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.ui.app.event.EventEditAppDescLocal;
import com.lorbedor.presentation.ui.app.event.EventEditAppDetailInfo;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventSectionSort;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IEditAppDetailView;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class EditAppDetailActivity extends BaseActivityNoShadowV2 implements IEditAppDetailView {

    /**
     * Presenter that performs every network edit and reports back through the IEditAppDetailView
     * callbacks below.
     */
    @Inject
    IEditAppDetailPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_toolbar)
    Toolbar mMyToolbar;

    /**
     * App being edited, passed in through Bundler. Section edits and the name change write into it
     * directly, while colour, icon and description wait in the mNew* fields.
     */
    @Arg
    AppDetailData mAppDetailData;
    private EditAppDetailAdapter mAdapter;
    /**
     * One entry per palette colour in HomeAppUtils.colors. Exactly one entry is kept selected.
     */
    private ArrayList<AppColor> mColorList = new ArrayList<>();
    /**
     * Icon pages of at most 24 entries each. The adapter's outer index is the page and the inner
     * index is the slot on that page.
     */
    private ArrayList<ArrayList<AppIcon>> mSystemIconList = new ArrayList<>();
    private ArrayList<ArrayList<AppIcon>> mCustomIconList = new ArrayList<>();
    /**
     * Pending values, seeded from mAppDetailData in setView, sent on confirm and reset in
     * editInfoFailed.
     */
    private String mNewColor;
    private String mNewIconUrl;
    private String mNewName;
    private String mNewDesc;
    /**
     * Name last saved on the server, put back into mAppDetailData by editInfoFailed.
     */
    private String mSavedName;
    /**
     * Page index holding the app's current icon in each list, so switching icon type reopens that
     * page.
     */
    private int mCurrentSystemPos;
    private int mCurrentCustomPos;
    private String mSelectIconUrl;
    private PopupMenu mSectionMorePopMenu;
    /**
     * Drag start and end positions recorded when a drag finishes.
     */
    private int mDragStartRecPos;
    private int mDragStartItemPos;
    private int mDragEndRecPos;
    private int mDragEndItemPos;
    private boolean mIsCustomSelected;
    private ItemDragHelper mDragHelper;

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_app);
        // The pending values must be seeded before any listener can overwrite them, or confirm
        // would send nulls for fields the user never touched.
        mNewColor = mAppDetailData.iconColor;
        mNewIconUrl = mAppDetailData.iconUrl;
        mNewName = mAppDetailData.name;
        mNewDesc = mAppDetailData.description;
        mSavedName = mAppDetailData.name;
        initColorList();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusableInTouchMode(false);
        // Change animations are turned off so that rows redrawn through notifyItemChanged, such as
        // the header after each icon or colour tap, update without a flicker.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EditAppDetailAdapter(mAppDetailData, mAppDetailData.iconColor);
        mRecyclerView.getItemAnimator().setChangeDuration(0l);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setColorList(mColorList);
        // The helper is created after the adapter is attached because drags start from view
        // holders of this RecyclerView.
        mDragHelper = new ItemDragHelper(mRecyclerView);
        mDragHelper.setOnItemDragListener(onDragFinishListener);
        initClickListener();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The drag helper sees every touch first. While it consumes them, normal dispatch to child
        // views is skipped, so the dragged row follows the finger instead of scrolling the list.
        return mDragHelper.onTouch(ev) || super.dispatchTouchEvent(ev);
    }

    /**
     * Depth-first search for the first RecyclerView in a view tree. The view itself counts as a
     * match, and a non-group view that is not a RecyclerView yields null.
     */
    protected RecyclerView findRecyclerView(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            int n = vp.getChildCount();
            for (int i = 0; i < n; i++) {
                View child = vp.getChildAt(i);
                RecyclerView result = findRecyclerView(child);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Converts a screen coordinate into coordinates local to rv and divides by the drag listener's
     * scale. Y is then clamped into the padded content area. For example, with rv at screen y 200,
     * a scale of 1 and padding of 10 top and bottom on a height of 500, an absY of 150 becomes -50
     * and is clamped to 10.
     */
    private float[] getInsideLocation(RecyclerView rv, float absX, float absY) {
        float[] resultPoint = new float[2];
        int[] location = new int[2];

        rv.getLocationOnScreen(location);

        resultPoint[0] = absX - location[0];
        resultPoint[1] = absY - location[1];
        resultPoint[0] /= onDragFinishListener.getScale();
        resultPoint[1] /= onDragFinishListener.getScale();

        int top = rv.getPaddingTop();
        int bottom = rv.getHeight() - rv.getPaddingBottom();

        resultPoint[1] = Math.min(Math.max(resultPoint[1], top), bottom);

        return resultPoint;
    }

    /**
     * Handles drags of worksheets within and between section lists.
     */
    OnItemDragListener onDragFinishListener = new OnItemDragListener() {
        @Override
        public void onDragFinish(RecyclerView recyclerView, int recyclerViewCurPos, int itemCurPos) {
            super.onDragFinish(recyclerView, recyclerViewCurPos, itemCurPos);
            // originalRecyclerPosition and originalItemPosition come from OnItemDragListener and
            // hold where the drag began.
            mDragStartRecPos = originalRecyclerPosition;
            mDragStartItemPos = originalItemPosition;
            mDragEndRecPos = recyclerViewCurPos;
            mDragEndItemPos = itemCurPos;
            // The whole appSections structure is sent as JSON rather than just the moved item, so
            // the server receives the complete section and worksheet order.
            mPresenter.moveWorkSheetForApp(mAppDetailData.appId, new Gson().toJson(mAppDetailData.appSections));
        }

        @Override
        public boolean onRecyclerChanged(RecyclerView fromView, RecyclerView toView, int itemOriginalPos,
                                         int itemCurPos, int recyclerViewOriginalPos, int recyclerViewCurPos) {
            // A worksheet may only be dropped into a list backed by BaseItemAdapter. Returning
            // false refuses the move into any other RecyclerView.
            if (toView.getAdapter() instanceof BaseItemAdapter) {
                return super.onRecyclerChanged(fromView, toView, itemOriginalPos, itemCurPos,
                        recyclerViewOriginalPos, recyclerViewCurPos);
            } else {
                return false;
            }
        }
    };

    private void initClickListener() {
        mAdapter.setOnEditAppHeaderListener(new EditAppDetailAdapter.OnEditAppHeaderListener() {
            @Override
            public void onColorChange(int position) {
                // Marks only the entry at position as selected and clears all the others.
                for (AppColor color : mColorList) {
                    color.isSelected = true ? mColorList.indexOf(color) == position : false;
                }
                // The toolbar, status bar and adapter background preview the colour at once, but
                // it is only saved when confirm is tapped.
                mNewColor = mColorList.get(position).color;
                changeToolBarAndStatusBarColor(mNewColor);
                mAdapter.setBgColor(mNewColor);
            }

            @Override
            public void onIconClick(int outPos, int innerPos) {
                // The adapter's current page list is whichever of the system or custom lists was
                // last given to setIconList, so outPos is a page and innerPos a slot on it.
                ArrayList<ArrayList<AppIcon>> dataChildrenList = mAdapter.getDataList();
                try {
                    // Selection is cleared in both lists, because the chosen icon may move between
                    // system and custom while only one icon may stay selected.
                    if (mSystemIconList != null && mSystemIconList.size() > 0) {
                        for (ArrayList<AppIcon> icons : mSystemIconList) {
                            for (AppIcon icon : icons) {
                                icon.isSelected = false;
                            }
                        }
                    }
                    if (mCustomIconList != null && mCustomIconList.size() > 0) {
                        for (ArrayList<AppIcon> icons : mCustomIconList) {
                            for (AppIcon icon : icons) {
                                icon.isSelected = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dataChildrenList.get(outPos).get(innerPos).isSelected = true;
                mNewIconUrl = dataChildrenList.get(outPos).get(innerPos).iconUrl;
                mAdapter.setCurrentIconPos(outPos);
                // Row 0 is the header that shows the icon, so only it is redrawn.
                mAdapter.notifyItemChanged(0);
            }

            @Override
            public void onNameChange(String appName) {
                mNewName = appName;
                // Unlike colour and icon, the name is written into mAppDetailData straight away, so
                // a header rebind keeps the typed name; editInfoFailed puts the saved one back.
                mAppDetailData.name = mNewName;
            }

            @Override
            public void onIconTypeChange(int type) {
                //0-公共图标,1-自定义图标
                if (type == 0) {
                    // Shows the chosen list at its remembered page. The final false is passed
                    // whichever type is chosen.
                    mAdapter.setIconList(mSystemIconList, mCurrentSystemPos, false, false);
                } else {
                    mAdapter.setIconList(mCustomIconList, mCurrentCustomPos, true, false);
                }
            }

        });

        mAdapter.setOnWorkSheetActionListener(new EditAppDetailAdapter.OnWorkSheetActionListener() {
            @Override
            public void startDrag(BaseViewHolder baseViewHolder) {
                mDragHelper.startDrag(baseViewHolder);
            }

            @Override
            public void onWorksheetSectionMoreClick(final AppSection appSection, View view, final int position) {
                mSectionMorePopMenu = new PopupMenu(EditAppDetailActivity.this, view);
                mSectionMorePopMenu.getMenuInflater().inflate(R.menu.menu_app_worksheet_section_more, mSectionMorePopMenu.getMenu());
                MenuItem miDelete = mSectionMorePopMenu.getMenu().findItem(R.id.delete_section);
                MenuItem miSort = mSectionMorePopMenu.getMenu().findItem(R.id.section_sort);
                // The delete entry is drawn in red through an HTML font tag.
                miDelete.setTitle(Html.fromHtml("<font color='#ff0000'>"
                        + res().getString(R.string.delete_section) + "</font>"));

                //是否有编辑结构权限
                //锁定状态且权限类型不是 300
                if (mAppDetailData.isLock && mAppDetailData.permissionType != 300) {
                    miDelete.setVisible(false);
                    miSort.setVisible(false);
                }
                //应用是否过期
                if (mAppDetailData.isExpire()) {
                    miDelete.setVisible(false);
                    miSort.setVisible(false);
                }

                mSectionMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.delete_section:
                                // A section with no worksheets is deleted outright. One with
                                // worksheets asks where to move them, unless it is the only
                                // section, where there is nowhere to move them and null is passed
                                // as the target.
                                if (appSection.mAppWorkSheets == null || appSection.mAppWorkSheets.isEmpty()) {
                                    submitDeleteSection(appSection, null);
                                } else {
                                    if (mAppDetailData.appSections.size() > 1) {
                                        showDeleteSectionDialog(appSection);
                                    } else {
                                        submitDeleteSection(appSection, null);
                                    }
                                }
                                break;
                            case R.id.edit_section_name:
                                showEditSectionNameDialog(appSection, position);
                                break;
                            case R.id.section_sort:
                                Bundler.appWorkSheetSectionSortActivity(mAppDetailData)
                                        .start(EditAppDetailActivity.this);
                                break;
                        }
                        return true;
                    }
                });
                mSectionMorePopMenu.show();
            }
        });

        mAdapter.setOnEditAppFooterListener(new EditAppDetailAdapter.OnEditAppFooterListener() {
            @Override
            public void onAddSectionClick() {
                showAddSectionDialog();
            }

            @Override
            public void onDeleteAppClick() {
                showDeleteAppDialog();
            }
        });
    }

    /**
     * Builds two parallel lists, names for the dialog and sections for the lookup, both leaving
     * out the section being deleted. That way index which maps straight to the target section.
     */
    private void showDeleteSectionDialog(final AppSection deleteSection) {
        final ArrayList<String> optionsValues = new ArrayList<>();
        final ArrayList<AppSection> canMoveSection = new ArrayList<>();
        for (AppSection section : mAppDetailData.appSections) {
            if (!section.appSectionId.equals(deleteSection.appSectionId)) {
                optionsValues.add(section.name);
                canMoveSection.add(section);
            }
        }
        MaterialDialog dialog = new DialogBuilder(this)
                .title(R.string.delete_section)
                .content(R.string.delete_section_dialog_warn)
                .items(optionsValues)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .positiveText(R.string.move_and_delete)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // which is checked against the option count before it is used as an index
                        // into canMoveSection.
                        if (which < optionsValues.size()) {
                            submitDeleteSection(deleteSection, canMoveSection.get(which).appSectionId);
                        }
                        return false;
                    }
                }).build();
        if (dialog.getContentView() != null) {
            dialog.getContentView().setTextColor(res().getColor(R.color.text_gray_75));
            dialog.getContentView().setTextSize(14);
        }
        dialog.show();
    }

    /**
     * sectionId is the section that receives the worksheets, or null when they are deleted along
     * with the section.
     */
    public void submitDeleteSection(AppSection deleteSection, String sectionId) {
        mPresenter.deleteSection(mAppDetailData.appId, deleteSection, sectionId);
    }

    @Override
    public void editSuccess(AppDetailData appDetailData) {
        // Other screens are told about the new app info and that the app list should reload.
        MDEventBus.getBus().post(new EventEditAppDetailInfo(appDetailData));
        MDEventBus.getBus().post(new EventRefreshAppsList());
    }

    @Override
    public void deleteSectionSuccess(AppSection appSection, String sectionId) {
        // Section rows sit at list index + 1 in the adapter because row 0 is the header.
        MDEventBus.getBus().post(new EventRefreshAppDetailWorkSheet(mAppDetailData.appId));
        //分组内的所有工作表
        if (TextUtils.isEmpty(sectionId)) {
            if (mAppDetailData.appSections.size() > 1) {
                deleteSectionFromLocal(appSection);
            } else {
                mAppDetailData.appSections.get(0).name = "";
                mAdapter.notifyItemChanged(1);
            }
        } else {
            // Worksheets of the deleted section are cloned onto the target section, creating its
            // list if needed, before the deleted section is removed. For example, moving 3 sheets
            // into the section at index 2 redraws adapter row 3.
            for (AppSection section : mAppDetailData.appSections) {
                int positionIndex = mAppDetailData.appSections.indexOf(section);
                if (section.appSectionId.equals(sectionId)) {
                    if (section.mAppWorkSheets == null) {
                        section.mAppWorkSheets = new ArrayList<>();
                    }
                    ArrayList<AppWorkSheet> cloneSheetList = new ArrayList<>();
                    for (AppWorkSheet sheet : appSection.mAppWorkSheets) {
                        cloneSheetList.add(sheet.clone());
                    }
                    section.mAppWorkSheets.addAll(cloneSheetList);
                    mAdapter.notifyItemChanged(positionIndex + 1);
                }
            }
            deleteSectionFromLocal(appSection);
        }
    }

    /**
     * Removes the section with a matching id and notifies the adapter of the removed row.
     */
    private void deleteSectionFromLocal(AppSection appSection) {
        for (AppSection section : mAppDetailData.appSections) {
            int positionIndex = mAppDetailData.appSections.indexOf(section);
            if (section.appSectionId.equals(appSection.appSectionId)) {
                mAppDetailData.appSections.remove(section);
                mAdapter.notifyItemRemoved(positionIndex + 1);
                // The loop must stop right after remove, because going on with the for-each over
                // the modified list would throw ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * Deletion needs the user to type the app's exact name. alwaysCallInputCallback runs onInput
     * on every keystroke, and the positive button is enabled only while the trimmed input equals
     * mAppDetailData.name.
     */
    private void showDeleteAppDialog() {
        MaterialDialog dialog = new DialogBuilder(this)
                .title(R.string.delete_app_dialog_title)
                .content(R.string.delete_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteApp(mAppDetailData.appId, mAppDetailData.projectId);
                    }
                })
                .alwaysCallInputCallback()
                .input(res().getString(R.string.delete_app_hint), null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        MDButton positiveBtn = dialog.getActionButton(DialogAction.POSITIVE);
                        boolean appNameSame = input.toString().trim().equals(mAppDetailData.name);
                        if (!TextUtils.isEmpty(input) && appNameSame) {
                            positiveBtn.setEnabled(true);
                        } else {
                            positiveBtn.setEnabled(false);
                        }
                    }
                }).build();
        // The button starts disabled because onInput has not run before the first keystroke.
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        dialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        dialog.show();
    }

    private void showAddSectionDialog() {
        new DialogBuilder(this)
                .title(R.string.add_section)
                .input(res().getString(R.string.input_section_name), "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // When hasSections() is false, the first entry in appSections is renamed
                        // at adapter row 1 instead of a new section being added, so appSections
                        // must then hold at least one entry.
                        if (mAppDetailData.hasSections()) {
                            mPresenter.addSection(mAppDetailData.appId, input.toString());
                        } else {
                            mPresenter.updateSectionName(mAppDetailData.appId, mAppDetailData.appSections.get(0), input.toString(), 1);
                        }
                    }
                }).show();
    }

    @Override
    public void addSectionSuccess(String appSectionId, String sectionName) {
        // The new section gets an empty worksheet list so that later moves and clones can add to
        // it without a null check. The full refresh also moves the footer down.
        AppSection section = new AppSection();
        section.appSectionId = appSectionId;
        section.name = sectionName;
        section.mAppWorkSheets = new ArrayList<>();
        mAppDetailData.appSections.add(section);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * position is passed to the presenter, which later calls notifyItemChanged with it to redraw
     * the renamed row.
     */
    private void showEditSectionNameDialog(final AppSection appSection, final int position) {
        new DialogBuilder(this)
                .title(R.string.section_name)
                .input(res().getString(R.string.input_section_name), appSection.name,
                        false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                mPresenter.updateSectionName(mAppDetailData.appId, appSection, input.toString(), position);
                            }
                        }).show();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so callers
     * pass palette values or the app's stored colour.
     */
    private void changeToolBarAndStatusBarColor(String color) {
        StatusBarUtils.setColor(EditAppDetailActivity.this, Color.parseColor(color));
        mToolbar.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Marks the palette entry that matches the app's colour, ignoring case, so "#FF0000" matches
     * "#ff0000". When nothing matches, the first palette colour is selected, so exactly one entry
     * is always marked.
     */
    private void initColorList() {
        if (!mColorList.isEmpty()) {
            mColorList.clear();
        }
        boolean isDefSelect = false;
        for (String color : HomeAppUtils.colors) {
            AppColor appColor = new AppColor();
            appColor.color = color;
            if (mAppDetailData.iconColor.toLowerCase().equals(color.toLowerCase())) {
                isDefSelect = true;
                appColor.isSelected = true;
            } else {
                appColor.isSelected = false;
            }
            mColorList.add(appColor);
        }
        if (!isDefSelect) {
            mColorList.get(0).isSelected = true;
        }
    }

    @Override
    protected void initData() {
        // Loads icons for the app's project. The result arrives in renderIconList.
        mPresenter.getIconList(mAppDetailData.projectId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_app_detail;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // The layout's own toolbar is assigned before the base setup runs, since hasToolbar
        // returns false and the base class would otherwise have no toolbar to configure.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        // Falls back to the first palette colour when the app has no colour.
        String defaultColor = HomeAppUtils.colors[0];
        changeToolBarAndStatusBarColor(!TextUtils.isEmpty(mAppDetailData.iconColor) ? mAppDetailData.iconColor : defaultColor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before event bus registration so that event handlers never find null
        // views.
        ButterKnife.bind(this);
        MDEventBus.getBus().register(this);
    }

    /**
     * Splits the system and custom icon lists into pages of 24 and records the page and list that
     * hold the app's current icon. Indices 0 to 23 go on page 0, 24 to 47 on page 1, and so on. An
     * icon at index 50 is on page 50 / 24 = 2, at slot 50 % 24 = 2.
     */
    @Override
    public void renderIconList(ProjectAppIcon projectAppIcon) {
        // The lists are replaced with new instances rather than cleared, so a repeated call starts
        // from empty pages.
        if (!mSystemIconList.isEmpty()) {
            mSystemIconList = new ArrayList<>();
        }
        if (!mCustomIconList.isEmpty()) {
            mCustomIconList = new ArrayList<>();
        }

        mCurrentSystemPos = 0;
        if (projectAppIcon.systemIcon != null && projectAppIcon.systemIcon.size() > 0) {
            ArrayList<AppIcon> appSystemIcons = null;
            for (ProjectAppIcon.IconData data : projectAppIcon.systemIcon) {
                int curDataPos = projectAppIcon.systemIcon.indexOf(data);
                String iconUrl = data.iconUrl;
                AppIcon icon = new AppIcon();
                if (mAppDetailData.iconUrl.equals(iconUrl)) {
                    icon.isSelected = true;
                    mCurrentSystemPos = curDataPos / 24;
                    mSelectIconUrl = iconUrl;
                    mIsCustomSelected = false;
                } else {
                    icon.isSelected = false;
                }
                icon.iconUrl = iconUrl;
                // Index % 24 == 0 starts a new page. A page is added to the list when it reaches
                // its 24th icon or the last icon, so 30 icons make one page of 24 and one of 6.
                if (curDataPos % 24 == 0) {
                    appSystemIcons = new ArrayList<>();
                    appSystemIcons.add(icon);
                } else {
                    if (appSystemIcons == null) {
                        appSystemIcons = new ArrayList<>();
                    }
                    appSystemIcons.add(icon);
                }
                if (curDataPos % 24 == 23 || curDataPos == projectAppIcon.systemIcon.size() - 1) {
                    mSystemIconList.add(appSystemIcons);
                }
            }
        }
        L.d(mSystemIconList.toString());

        mCurrentCustomPos = 0;
        if (projectAppIcon.customIcon != null && projectAppIcon.customIcon.size() > 0) {
            ArrayList<AppIcon> appCustomIcons = null;
            for (ProjectAppIcon.IconData data : projectAppIcon.customIcon) {
                int curDataPos = projectAppIcon.customIcon.indexOf(data);
                String iconUrl = data.iconUrl;
                AppIcon icon = new AppIcon();
                // The custom loop runs after the system loop, so when the current icon URL appears
                // in both, mIsCustomSelected ends up true.
                if (mAppDetailData.iconUrl.equals(iconUrl)) {
                    icon.isSelected = true;
                    mCurrentCustomPos = curDataPos / 24;
                    mSelectIconUrl = iconUrl;
                    mIsCustomSelected = true;
                } else {
                    icon.isSelected = false;
                }
                icon.iconUrl = iconUrl;
                if (curDataPos % 24 == 0) {
                    appCustomIcons = new ArrayList<>();
                    appCustomIcons.add(icon);
                } else {
                    if (appCustomIcons == null) {
                        appCustomIcons = new ArrayList<>();
                    }
                    appCustomIcons.add(icon);
                }
                if (curDataPos % 24 == 23 || curDataPos == projectAppIcon.customIcon.size() - 1) {
                    mCustomIconList.add(appCustomIcons);
                }
            }
        }
        L.d(mCustomIconList.toString());
        // Opens the list that holds the current icon, at its page. The last argument tells the
        // adapter whether there are no custom icons.
        if (mIsCustomSelected) {
            mAdapter.setIconList(mCustomIconList, mCurrentCustomPos, mIsCustomSelected, mCustomIconList == null || mCustomIconList.isEmpty());
        } else {
            mAdapter.setIconList(mSystemIconList, mCurrentSystemPos, mIsCustomSelected, mCustomIconList == null || mCustomIconList.isEmpty());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) { //编辑应用信息
            // Sends the base app data with every pending value, whether changed or not. The result
            // comes back through editSuccess or editInfoFailed.
            mPresenter.updateAppInfo(mAppDetailData, mNewName, mNewIconUrl, mNewColor, mNewDesc);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration in onCreate.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventEditAppDescLocal(EventEditAppDescLocal event) {
        mNewDesc = event.desc;
        mAppDetailData.description = mNewDesc;
        mAdapter.notifyItemChanged(0);
    }

    @Override
    public void editInfoFailed() {
        // Resets pending edits to what mAppDetailData holds and redraws everything, so the screen
        // no longer shows the rejected values.
        mAppDetailData.name = mSavedName;
        mNewColor = mAppDetailData.iconColor;
        mNewIconUrl = mAppDetailData.iconUrl;
        mNewName = mAppDetailData.name;
        mNewDesc = mAppDetailData.description;
        setStatusBar();
        mAdapter.setBgColor(mNewColor);
        initColorList();
        resetIconSelection(mSystemIconList);
        resetIconSelection(mCustomIconList);
        mAdapter.notifyDataSetChanged();
    }

    private void resetIconSelection(ArrayList<ArrayList<AppIcon>> iconList) {
        for (ArrayList<AppIcon> icons : iconList) {
            for (AppIcon icon : icons) {
                icon.isSelected = mAppDetailData.iconUrl.equals(icon.iconUrl);
            }
        }
    }

    @Override
    public void notifyItemChanged(int position) {
        // Ignored when the adapter has not been created yet.
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe
    public void onEventSectionSort(EventSectionSort event) {
        // Only applies sort results for this app. The sorted list replaces appSections as a whole,
        // followed by a full redraw.
        if (mAppDetailData.appId.equals(event.mAppDetailData.appId)) {
            mAppDetailData.appSections = event.mAppDetailData.appSections;
            mAdapter.notifyDataSetChanged();
        }
    }
}
