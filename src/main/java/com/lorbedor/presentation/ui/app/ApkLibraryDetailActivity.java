/*
 * Shows one app from the app library and lets the user install it into a company. initInjector
 * fills mAppLibraryId from the launch extras and injects the presenter, and initData then asks the
 * presenter for the details. The presenter answers through the IApkLibraryDetailView callbacks:
 * renderLibraryDetail fills the header, description, tags and pictures, and stores mAppLibrary,
 * which every click handler, the scroll title and the share menu read. Installing is a round trip:
 * the install button asks for companies, showInstallAppDialog lets the user pick one and calls
 * installApp, and installAppResult closes the dialog and acts on the outcome.
 */
package com.lorbedor.presentation.ui.app;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.ApkLibraryCategoryTabAdapter;
import com.lorbedor.presentation.ui.app.adapter.ApkLibraryPicturesAdapter;
import com.lorbedor.presentation.ui.app.adapter.SelectInstallAppCompanyAdapter;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IApkLibraryDetailView;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.share.ShareDialog;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class ApkLibraryDetailActivity extends BaseActivityV2 implements IApkLibraryDetailView {

    /**
     * Injected by Dagger in initInjector; it receives this screen's requests and reports back
     * through the view methods implemented below.
     */
    @Inject
    IApkLibraryDetailPresenter mPresenter;

    /**
     * Filled by Bundler.inject from the launch extras; initData passes it to the presenter, so
     * injection has to happen before initData runs.
     */
    @Arg
    String mAppLibraryId;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.recycler_view_tab)
    RecyclerView mRecyclerViewTab;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_look_more)
    TextView mTvLookMore;
    @BindView(R.id.tv_video)
    DrawableBoundsTextView mTvVideo;
    @BindView(R.id.recycler_view_pictures)
    RecyclerView mRecyclerViewPictures;
    @BindView(R.id.tv_install)
    TextView mTvInstall;
    @BindView(R.id.scroll_view)
    MyVerticalScrollview mScrollView;

    /**
     * Kept as a field so installAppResult can dismiss it when the presenter reports; replaced each
     * time showInstallAppDialog runs.
     */
    private MaterialDialog mInstallDialog;//应用安装Dialog

    private ApkLibraryCategoryTabAdapter mTabAdapter;
    private ApkLibraryPicturesAdapter mPicturesAdapter;

    /**
     * Scroll offset in pixels, set from 16dp in setView, past which the toolbar title switches to
     * the app name.
     */
    private int mHeaderTop;

    /**
     * Null until renderLibraryDetail runs; the video, install, scroll and share handlers check it,
     * so taps made before the details load do nothing.
     */
    private AppLibrary mAppLibrary;//应用信息

    @Override
    protected void initInjector() {
        // Reads the @Arg fields, here mAppLibraryId, out of the intent extras.
        Bundler.inject(this);
        DaggerAPKComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mHeaderTop = DisplayUtil.dp2Px(16f);

        // Category tags flow left to right and wrap to new lines, with 4dp of spacing between
        // items.
        mRecyclerViewTab.setLayoutManager(new FlowLayoutManager());
        mRecyclerViewTab.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4f)));
        mTabAdapter = new ApkLibraryCategoryTabAdapter();
        mRecyclerViewTab.setAdapter(mTabAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewPictures.setLayoutManager(layoutManager);
        // The snap helper makes the horizontal screenshot list settle on one picture after each
        // fling, like a pager.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(mRecyclerViewPictures);
        mPicturesAdapter = new ApkLibraryPicturesAdapter();
        mRecyclerViewPictures.setAdapter(mPicturesAdapter);
        // Listeners are wired only after the adapters exist, because initClick sets the click
        // listener on mPicturesAdapter.
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The player opens only when a video file URL exists; renderLibraryDetail also
                // hides this view in that case.
                if (mAppLibrary != null && !TextUtils.isEmpty(mAppLibrary.video.fileUrl)) {
                    Bundler.videoPlayerActivity(mAppLibrary.video.fileUrl, mAppLibrary.video.previewUrl).start(ApkLibraryDetailActivity.this);
                }
            }
        });

        RxViewUtil.clicks(mTvInstall).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Installation starts by fetching the user's companies; the presenter answers
                // through showInstallAppDialog.
                if (mAppLibrary != null) {
                    mPresenter.getCompanies();
                }
            }
        });

        RxViewUtil.clicks(mTvLookMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Switches between two states: collapsed at four lines with the "more" label, and
                // expanded at Integer.MAX_VALUE with the "retract" label. Any other max-lines
                // value leaves the tap with no effect.
                if (mTvContent.getMaxLines() == Integer.MAX_VALUE) {
                    mTvContent.setMaxLines(4);
                    mTvLookMore.setText(R.string.more);
                } else if (mTvContent.getMaxLines() == 4) {
                    mTvContent.setMaxLines(Integer.MAX_VALUE);
                    mTvLookMore.setText(R.string.retract);
                }
            }
        });

        mScrollView.setOnScrollChangedListener(new MyVerticalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // For example, with mHeaderTop at 48px, y = 60 shows the app name and y = 10
                // clears the title. The equality checks avoid setting the same title again on
                // every scroll event.
                if (mAppLibrary != null) {
                    if (y > mHeaderTop) {
                        if (!getTitle().equals(mAppLibrary.name)) {
                            setTitle(mAppLibrary.name);
                        }
                    } else {
                        if (!getTitle().equals("")) {
                            setTitle("");
                        }
                    }
                }
            }
        });

        mPicturesAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the preview on the tapped picture, within the full list of mobile
                // pictures.
                PreviewUtil.previewImagesNoBottomBar(ApkLibraryDetailActivity.this, mAppLibrary.mobilePictures, mAppLibrary.mobilePictures.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter delivers the result to renderLibraryDetail.
        mPresenter.getApkLibraryDetail(mAppLibraryId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apk_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ApkLibraryDetailActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void renderLibraryDetail(AppLibrary appLibrary) {
        // Stored for later use by the click handlers, the install dialog, the scroll title and the
        // share menu.
        mAppLibrary = appLibrary;

        mTvName.setText(appLibrary.name);
        // Tints the header background with the app's color string; Color.parseColor throws
        // IllegalArgumentException when the string cannot be parsed.
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(appLibrary.iconColor));
        ImageLoader.displayImageWithGlide(this, appLibrary.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mIvIcon.setImageBitmap(bitmap);
                try {
                    // The loaded icon is recolored white to contrast with the tinted background. A
                    // failure here is only printed, and the icon keeps its original colors.
                    ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {
            }
        });
        mTvIntro.setText(appLibrary.intro);

        if (appLibrary.video != null && !TextUtils.isEmpty(appLibrary.video.fileUrl)) {
            mTvVideo.setVisibility(View.VISIBLE);
        } else {
            mTvVideo.setVisibility(View.GONE);
        }

        // The description becomes a Spannable with tappable parts; LinkMovementClickMethod makes
        // those spans react to touches inside the TextView.
        Spannable content = new MDStringFormatter(appLibrary.description).addEvent(true, this).format();
        mTvContent.setMovementMethod(LinkMovementClickMethod.getInstance());
        mTvContent.setText(content);

        mTvContent.getLineCount();
        // Text longer than four lines starts collapsed to four lines with the toggle visible. This
        // four must match the value the toggle in initClick checks.
        if (mTvContent.getLineCount() > 4) {
            mTvLookMore.setVisibility(View.VISIBLE);
            mTvContent.setMaxLines(4);
        } else {
            mTvLookMore.setVisibility(View.GONE);
        }

        // Category tags and screenshots go to their adapters; the pictures list is the same one
        // the preview click reads by position.
        mTabAdapter.setDataList(appLibrary.mCategoryInfos);
        mPicturesAdapter.setDataList(appLibrary.mobilePictures);
    }

    @Override
    public void showInstallAppDialog(final List<Company> companies) {
        // With no company to install into, only a toast is shown and no dialog opens.
        if (CollectionUtil.isEmpty(companies)) {
            Toastor.showToast(ApkLibraryDetailActivity.this, R.string.no_can_install_app_company);
            return;
        }

        // The id of the company used for a previous install is read from preferences under
        // "install_app_project_id" and preselected if it is still in the list.
        String projectId = util().preferenceManager().uGet("install_app_project_id", "");
        final String finalProjectId;
        // Single-element arrays let the anonymous callbacks below change the selection, since
        // captured locals must be effectively final.
        final Company[] mSelectedCompany = new Company[1];
        // With no saved id, the first company is preselected. For example, for companies [A, B], A
        // is marked selected and finalProjectId becomes A's companyId.
        if (TextUtils.isEmpty(projectId)) {
            if (!CollectionUtil.isEmpty(companies)) {
                companies.get(0).isSelected = true;
                mSelectedCompany[0] = companies.get(0);
                finalProjectId = companies.get(0).companyId;
            } else {
                finalProjectId = projectId;
            }
        } else {
            boolean isFind = false;
            if (!CollectionUtil.isEmpty(companies)) {
                for (Company company : companies) {
                    if (company.companyId.equals(projectId)) {
                        company.isSelected = true;
                        mSelectedCompany[0] = company;
                        isFind = true;
                        break;
                    }
                }
                // the saved company is no longer available, fall back to the first one
                if (!isFind) {
                    companies.get(0).isSelected = true;
                    mSelectedCompany[0] = companies.get(0);
                    // Keeps finalProjectId consistent with the fallback selection, so the install
                    // targets the row shown as selected.
                    projectId = companies.get(0).companyId;
                }
            }
            finalProjectId = projectId;
        }

        // The dialog repeats the app header (tinted background, white icon and name) above a list
        // of companies to pick from.
        View contentView = LayoutInflater.from(ApkLibraryDetailActivity.this).inflate(R.layout.dialog_install_app, null);
        RelativeLayout rlBg = (RelativeLayout) contentView.findViewById(R.id.rl_bg);
        final ImageView mIvIcon = (ImageView) contentView.findViewById(R.id.iv_icon);
        TextView tvLibraryName = (TextView) contentView.findViewById(R.id.tv_library_name);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        ImageUtil.changeDrawableColor(rlBg.getBackground(), Color.parseColor(mAppLibrary.iconColor));
        ImageLoader.displayImageWithGlide(this, mAppLibrary.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mIvIcon.setImageBitmap(bitmap);
                try {
                    ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {

            }
        });
        tvLibraryName.setText(mAppLibrary.name);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The cast requires that the list passed in is an ArrayList at runtime; otherwise it
        // throws ClassCastException.
        final SelectInstallAppCompanyAdapter adapter = new SelectInstallAppCompanyAdapter((ArrayList<Company>) companies);
        recyclerView.setAdapter(adapter);
        // Becomes true once an install request is sent, so further taps on the positive button
        // return without sending another request.
        final boolean[] isInstallIng = {false};
        // Holds the company id passed to installApp. It starts as the preselected id and changes
        // with each row tap.
        final String[] mSelectCompanyId = {finalProjectId};

        // autoDismiss(false) keeps the dialog open after the buttons are tapped, so it can show
        // the installing state. It closes only through the explicit dismiss calls here and in
        // installAppResult.
        mInstallDialog = new DialogBuilder(this)
                .customView(contentView, false)
                .autoDismiss(false)
                .positiveText(R.string.install)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (isInstallIng[0]) {
                            return;
                        }
                        MDButton positiveActionButton = dialog.getActionButton(DialogAction.POSITIVE);
                        MDButton negativeActionButton = dialog.getActionButton(DialogAction.NEGATIVE);
                        if (!isInstallIng[0]) {
                            // A company that fails isNormalOrFree gets a PriceDialog with both
                            // buttons hidden, and the install dialog closes without installing.
                            if (!mSelectedCompany[0].isNormalOrFree()) {
                                new PriceDialog(ApkLibraryDetailActivity.this, 5)
                                        .showNegativeButton(false)
                                        .showPositiveButton(false)
                                        .show();
                                dialog.dismiss();
                                return;
                            }
                            // When only managers may create apps in the selected company, a
                            // non-admin gets a toast and the dialog stays open so another company
                            // can be chosen.
                            if (mSelectedCompany[0].mOnlyManagerCreateApp && !mSelectedCompany[0].isAdmin) {
                                Toastor.showToast(ApkLibraryDetailActivity.this, R.string.only_admin_can_add_app);
                                return;
                            }
                            // Enters the installing state: relabels the button, tells the adapter,
                            // and blocks cancel and the negative button until installAppResult
                            // dismisses the dialog.
                            positiveActionButton.setText(R.string.installing);
                            adapter.setInstalling(true);
                            isInstallIng[0] = true;
                            dialog.setCancelable(false);
                            negativeActionButton.setEnabled(false);
                            mPresenter.installApp(mAppLibrary.libraryId, mSelectCompanyId[0]);
                        }
                    }
                })
                .build();
        // Captured so that choosing a row re-enables the install button.
        final MDButton positiveButton = mInstallDialog.getActionButton(DialogAction.POSITIVE);
        adapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Marks only the row at the tapped position as selected and updates both the id
                // and the company used by the positive button. For example, tapping position 1 in
                // [A, B, C] selects B and clears A and C.
                for (Company company : companies) {
                    if (companies.indexOf(company) == pos) {
                        company.isSelected = true;
                        mSelectCompanyId[0] = company.companyId;
                        mSelectedCompany[0] = company;
                    } else {
                        company.isSelected = false;
                    }
                }
                adapter.notifyDataSetChanged();
                positiveButton.setEnabled(true);
            }
        });

        mInstallDialog.show();
    }

    @Override
    public void installAppResult(boolean isSuccess, HomeApp homeApp, Throwable throwable, String finalProjectId) {
        // The dialog closes whatever the outcome.
        if (mInstallDialog != null && mInstallDialog.isShowing()) {
            mInstallDialog.dismiss();
        }

        // On success, this opens the installed app's detail screen, posts EventInstallAppSuccess
        // on the event bus for subscribers elsewhere, and closes this screen.
        if (isSuccess) {
            Bundler.appDetailActivity(homeApp).start(this);
            MDEventBus.getBus().post(new EventInstallAppSuccess(homeApp));
            finishView();
        } else {
            // API error code 300009 shows the company app-limit dialog, with 1 filled into its
            // text. Error code 300010 asks the presenter to look up the company by finalProjectId.
            // Any other failure shows nothing here.
            if (throwable != null && throwable instanceof APIException && ((APIException) throwable).errorCode == 300009) {
                new DialogBuilder(this)
                        .showNegativeButton(false)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .title(R.string.company_app_num_max_title)
                        .content(res().getString(R.string.company_app_num_max_content, 1))
                        .show();
            } else if (throwable != null && throwable instanceof APIException && ((APIException) throwable).errorCode == 300010) {
                mPresenter.getCompanyByIdAndShowDialog(finalProjectId);
            }
        }
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        // Delegates the whole dialog to WorkSheetControlUtils for the given company.
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            if (mAppLibrary != null) {
                // Loads the icon each time share is chosen; if the details have not loaded yet, or
                // the image fails to load, no share dialog appears.
                ImageLoader.displayImageWithGlide(this, mAppLibrary.iconUrl, new ImageLoadGlideCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // fill the transparent icon background with the app color
                        Bitmap shareBitmap = BitmapUtil.replaceBitmapColor(bitmap, Color.TRANSPARENT, Color.parseColor(mAppLibrary.iconColor));
                        // The share carries the app's shareUrl, name and intro together with the
                        // recolored icon.
                        ShareUtil.Builder builder = new ShareUtil.Builder(ApkLibraryDetailActivity.this)
                                .mUrl(mAppLibrary.shareUrl)
                                .mTitle(mAppLibrary.name)
                                .mText(mAppLibrary.intro)
                                .mBitmap(shareBitmap);
                        new ShareDialog(ApkLibraryDetailActivity.this, builder.build())
                                .show();
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        }
        // Always defers to the superclass, so the share item does not mark the event as consumed.
        return super.onOptionsItemSelected(item);
    }
}
