/*
 * Collects a new shared folder's name, company and member list, then asks the presenter to create
 * it. Dagger supplies the presenter and Bundler fills the launch arguments. setView then
 * subscribes to the event bus, which returns results from the company picker, the contact picker
 * and the member editor. The members list is the shared state: it starts with the current user,
 * grows or is replaced by those events, and is pushed to the adapter after each change. After a
 * successful create, one of three events is posted depending on how the screen was opened, and the
 * screen finishes.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.apk.event.EventCreateShareFolder;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderOnSelectEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ICreateShareFolderView;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutAdapter;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutListener;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class CreateShareFolderActivity extends BaseActivityV2 implements ICreateShareFolderView {
    @Inject
    ICreateShareFolderPresenter mPresenter;
    @BindView(R.id.tv_folder_create_name_label)
    TextView mTvFolderCreateNameLabel;
    @BindView(R.id.et_folder_create_name)
    EditText mEtFolderCreateName;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.rl_folder_create_member)
    RelativeLayout mRlFolderCreateMember;
    @BindView(R.id.rl_select_company)
    RelativeLayout mRlSelectCompany;
    @BindView(R.id.cml_members)
    CommonMemberLayout<FolderMember> mCommonMemberLayout;

    /**
     * Shown by the member layout; index 0 is the current user after initData, and every change is
     * followed by setData so the adapter stays in step.
     */
    private ArrayList<FolderMember> members = new ArrayList<>();
    private MemberLayoutAdapter<FolderMember> mMemberLayoutAdapter;
    /**
     * Set only through the company callbacks; onOptionsItemSelected and onCreateSuccess read its
     * companyId, so a company must have arrived before the create menu is tapped.
     */
    private Company selectedCompany;

    /**
     * Launch arguments filled by Bundler.inject from the starting intent; a key absent from the
     * intent leaves its field null.
     */
    @Arg
    Company defaultCompany;

    @Arg
    String mAppId;

    @Arg
    String mProjectid;

    /**
     * Passed back unchanged in EventCreateShareFolder when the screen was opened with an app id.
     */
    @Arg
    Class mClass;

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Runs after the Dagger injection and fills the @Arg fields that setView reads.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Registration must come before any picker is launched, or their result events would be
        // missed; onDestroy undoes it.
        MDEventBus.getBus().register(this);

        setTitle(getString(R.string.create_root_folder));
        // Both calls go to the presenter; when mAppId is non-empty, the second call, keyed by
        // mProjectid, follows the first.
        mPresenter.initCompanyData(defaultCompany);
        if (!TextUtils.isEmpty(mAppId)) {
            mPresenter.initCompanyData(mProjectid);//如果从应用创建文件夹 只能创建自己企业的
        }

        mMemberLayoutAdapter = new MemberLayoutAdapter<FolderMember>() {
            @Override
            public void displayAvatar(ImageView imageView, FolderMember member) {
                ImageLoader.displayCircleImage(CreateShareFolderActivity.this, member.avatar, R.drawable.ic_default, imageView);
            }

            @Override
            public boolean displayAdminIcon(FolderMember member) {
                // No member gets an admin badge on this screen.
                return false;
            }
        };
        mMemberLayoutAdapter.setMemberLayoutListener(new MemberLayoutListener<FolderMember>() {
            @Override
            public void onMemberClick(FolderMember member, int position) {
                Bundler.contactDetailActivity(member.contactId)
                        .start(CreateShareFolderActivity.this);
            }

            @Override
            public void onAddClick() {
                // Opens the contact picker tagged with this class and its simple name;
                // onSelectMemberEvent accepts only results that carry that same pair.
                Bundler.addressBookSelectActivity(3, CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName())
                        .mSourceId(CreateShareFolderActivity.class.getSimpleName())
                        .mShieldContactList(members)
                        .start(CreateShareFolderActivity.this);
            }
        });
        mCommonMemberLayout.setTitle(getString(R.string.members_folder));
        mCommonMemberLayout.setAdapter(mMemberLayoutAdapter);

        RxViewUtil.clicks(mRlSelectCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!TextUtils.isEmpty(mAppId)) {
                    return; //如果从应用创建文件夹 只能创建自己企业的
                }
                // More than one entry means members beyond the creator exist. For example, size 1
                // (just the current user) goes straight to the company list, while size 3 asks
                // first.
                if (members != null && members.size() > 1) {
                    showClearMemberDialog();
                } else {
                    Bundler.companyListActivity(CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName())
                            .mMyCompanyName(getString(R.string.share_with_friend))
                            .start(CreateShareFolderActivity.this);
                }
            }
        });
        // Tapping the layout opens the member editor with the current list; its result returns as
        // CreateFolderMemberUpdateEvent.
        RxViewUtil.clicks(mCommonMemberLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.shareFolderMemberForCreateActivity(members)
                        .start(CreateShareFolderActivity.this);
            }
        });
    }

    /**
     * Both buttons lead to the company list; only the positive one first resets the members to the
     * current user alone.
     */
    public void showClearMemberDialog() {
        new DialogBuilder(this)
                .title(mEtFolderCreateName.getText().toString())
                .positiveText(getString(R.string.clear))
                .negativeText(getString(R.string.keep))
                .content(getString(R.string.company_change_hint))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Clearing and then re-adding keeps the creator as the sole member instead
                        // of leaving the list empty.
                        members.clear();
                        members.add(myselfAsMember());
                        mMemberLayoutAdapter.setData(members);
                        Bundler.companyListActivity(CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName())
                                .mMyCompanyName(getString(R.string.share_with_friend))
                                .start(CreateShareFolderActivity.this);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Bundler.companyListActivity(CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName())
                                .mMyCompanyName(getString(R.string.share_with_friend))
                                .start(CreateShareFolderActivity.this);
                    }
                })
                .show();
    }

    /**
     * Builds the current user's entry with permission 1 and member_status 1, the values the
     * creator gets here.
     */
    private FolderMember myselfAsMember() {
        FolderMember member = new FolderMember(mPresenter.getCurUser());
        member.permission = 1;
        member.member_status = 1;
        return member;
    }

    @Override
    protected void initData() {
        // Seeds the list with the creator; the adapter created in setView must already exist at
        // this point.
        members.add(myselfAsMember());
        mMemberLayoutAdapter.setData(members);

    }

    @Subscribe
    public void onSelectCompanyEvent(CompanySelectEvent companySelectEvent) {
        // Both the source class and the entity tag must match, so company picks started by other
        // screens are ignored.
        if (companySelectEvent.mFromClass.equals(CreateShareFolderActivity.class) &&
                companySelectEvent.mFromEntityId.equals(CreateShareFolderActivity.class.getSimpleName())) {
            selectedCompany = companySelectEvent.mCompany;
            updateSelectedCompany(companySelectEvent.mCompany);
        }
    }

    @Subscribe
    public void onSelectMemberEvent(ContactSelectResultEvent event) {
        if (event.check(CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName())) {
            for (Contact contact : event.mSelectedContactList) {
                // Each picked contact is appended with member_status 1 and no permission set; this
                // loop does no duplicate check.
                FolderMember member = new FolderMember(contact);
                member.member_status = 1;
                members.add(member);
            }
            mMemberLayoutAdapter.setData(members);
        }
    }

    @Override
    public void updateSelectedCompany(Company company) {
        selectedCompany = company;
        mCompanyName.setText(company.companyName);
    }

    @Override
    @Subscribe
    public void onCreateFolderMemberUpdateEvent(CreateFolderMemberUpdateEvent createFolderMemberUpdateEvent) {
        // Replaces the whole list with the editor's result instead of merging, and applies no
        // source filter, so any such event on the bus rewrites it.
        members.clear();
        members.addAll(createFolderMemberUpdateEvent.mMembers);
        mMemberLayoutAdapter.setData(members);
    }

    @Override
    public void onCreateSuccess(ShareFolder shareFolder) {
        // Stores the chosen company id through the presenter before routing the result.
        mPresenter.saveCompanyId(selectedCompany.companyId);
        // Launch mode picks the branch. A non-empty mAppId opens the new folder's node list and
        // notifies with mClass. A defaultCompany posts CreateFolderOnSelectEvent. Otherwise
        // CreateFolderEvent is posted.
        if (!TextUtils.isEmpty(mAppId)) {
            Bundler.nodeListActivity(0)
                    .rootNode(Node.fromShareFolder(shareFolder))
                    .start(CreateShareFolderActivity.this);
            MDEventBus.getBus().post(new EventCreateShareFolder(mClass, mAppId));
        } else if (defaultCompany != null) {
            CreateFolderOnSelectEvent createFolderOnSelectEvent = new CreateFolderOnSelectEvent();
            createFolderOnSelectEvent.mShareFolder = shareFolder;
            MDEventBus.getBus().post(createFolderOnSelectEvent);
        } else {
            CreateFolderEvent createFolderEvent = new CreateFolderEvent();
            createFolderEvent.mShareFolder = shareFolder;
            MDEventBus.getBus().post(createFolderEvent);
        }

        // Sets the onboarding flag once a folder exists, then confirms and closes the screen.
        util().preferenceManager().uPut("onboard_share_folder_created", true);
        util().toastor().showToast(getString(R.string.create_success));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_create_project) {
            // Because of the trim, a name of only spaces, such as "  ", becomes empty and is
            // rejected with a message instead of reaching the presenter.
            String foldName = mEtFolderCreateName.getText().toString().trim();
            if (TextUtils.isEmpty(foldName))
                showMsg(getString(R.string.task_file_title_cant_be_null));
            else
                mPresenter.createShareFolder(foldName, members, selectedCompany.companyId, mAppId);
        }
        // The superclass still sees every item, including the create action handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in setView so a destroyed screen stops receiving bus events.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_share_folder;
    }

}
