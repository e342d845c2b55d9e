/*
 * Header row of the app editing list that edits the app's name, color and icon and shows its
 * description. The constructor inflates the row, wires the description, system-tab and custom-tab
 * clicks and creates one icon pager adapter. bind then refills every part for the current app.
 * Name edits and tab switches go out through the header listener, and the pager's selected page is
 * tracked in mCurrentPos. Each bind removes its previous text watcher and page listener first, so
 * rebinding never stacks callbacks.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.app.AppColor;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.presentation.ui.app.adapter.AppColorAdapter;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.ui.app.adapter.ViewPagerAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DisplayUtil;
import com.rd.PageIndicatorView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class EditAppDetailHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_icon_type)
    TextView mTvIconType;
    @BindView(R.id.et_app_name)
    EditText mEtAppName;
    @BindView(R.id.recycler_view_color)
    RecyclerView mRecyclerViewColor;
    @BindView(R.id.view_pager_icon)
    ViewPager mViewPagerIcon;
    @BindView(R.id.view_pager_indicator)
    PageIndicatorView mViewPagerIndicator;
    @BindView(R.id.re_description)
    TextView mReDescription;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.ll_desc)
    LinearLayout mLlDesc;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.tv_desc_empty)
    DrawableBoundsTextView mTvDescEmpty;
    @BindView(R.id.rl_desc)
    RelativeLayout mRlDesc;
    @BindView(R.id.tv_look_more)
    TextView mTvLookMore;
    @BindView(R.id.rl_system_bg)
    RelativeLayout mRlSystemBg;
    @BindView(R.id.rl_custom_bg)
    RelativeLayout mRlCustomBg;
    @BindView(R.id.ll_select_icon_page)
    LinearLayout mLlSelectIconPage;

    private final EditAppDetailAdapter.OnEditAppHeaderListener mOnEditAppHeaderListener;
    private final Context mContext;
    private AppDetailData mAppDetailData;
    private String mBgColor;
    /**
     * Created once in the constructor and kept for the holder's life; bind only feeds it new
     * pages.
     */
    private final ViewPagerAdapter mIconadapter;
    /**
     * Holds one inner list of icons per pager page, and bind refills this same list object instead
     * of replacing it.
     */
    private ArrayList<ArrayList<AppIcon>> mIconList = new ArrayList<>();
    /**
     * Kept in a field so that bind can remove and re-add the same instance.
     */
    private final ItemDecorationAlbumColumns colorItemDecoration;
    private int mCurrentPos;
    private TextWatcher mNameWatcher;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public EditAppDetailHeaderViewHolder(ViewGroup parent, final EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_app_detail_header, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // Uses 8dp spacing and 8 columns, matching the eight-span GridLayoutManager set in bind.
        colorItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(mContext, 8), 8);
        mOnEditAppHeaderListener = onEditAppHeaderListener;

        RxViewUtil.clicks(mLlDesc)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens description editing with the data stored by the latest bind, so a
                        // tap before the first bind passes null.
                        Bundler.editAppDescriptionActivity(mAppDetailData, false).start(mContext);
                    }
                });

        RxViewUtil.clicks(mRlSystemBg)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onEditAppHeaderListener != null) {
                            // Type 0 is sent for the system tab and 1 for the custom tab, and the
                            // adapter cache is cleared only when a listener exists.
                            onEditAppHeaderListener.onIconTypeChange(0);
                            mIconadapter.clearCache();
                        }
                    }
                });
        RxViewUtil.clicks(mRlCustomBg)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onEditAppHeaderListener != null) {
                            onEditAppHeaderListener.onIconTypeChange(1);
                            mIconadapter.clearCache();
                        }
                    }
                });

        //初始化图标ViewPager Adapter
        mIconadapter = new ViewPagerAdapter(mIconList, mContext, mBgColor, onEditAppHeaderListener);
        // mBgColor is still null here, so the background color reaches the adapter only through
        // setDataList in bind.
        mViewPagerIcon.setAdapter(mIconadapter);
    }

    public void bind(AppDetailData appDetailData, ArrayList<AppColor> colorList, ArrayList<ArrayList<AppIcon>> iconList, String bgColor, int currentIconPos, boolean isCustomIconPage, boolean isNoCustomIconlist) {
        mLlSelectIconPage.setVisibility(isNoCustomIconlist ? View.GONE : View.VISIBLE);
        // Exactly one tab gets the selected shape: the custom tab when isCustomIconPage is true,
        // and otherwise the system tab.
        mRlSystemBg.setBackground(isCustomIconPage? null: ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page));
        mRlCustomBg.setBackground(isCustomIconPage? ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page):null);
        mTvIconType.setText(isCustomIconPage? R.string.app_custom_icon:R.string.app_default_icon);

        mAppDetailData = appDetailData;
        mCurrentPos = currentIconPos;
        mBgColor = bgColor;
        // A new layout manager and a new color adapter are created on every bind.
        mRecyclerViewColor.setLayoutManager(new GridLayoutManager(mContext, 8));
        AppColorAdapter adapter = new AppColorAdapter(colorList, mOnEditAppHeaderListener);
        mRecyclerViewColor.setAdapter(adapter);
        // Removing before adding keeps a single decoration however many times the row is rebound.
        mRecyclerViewColor.removeItemDecoration(colorItemDecoration);
        mRecyclerViewColor.addItemDecoration(colorItemDecoration);

        // An empty or null description shows the placeholder and hides the text and see-more
        // views.
        if (TextUtils.isEmpty(appDetailData.description)) {
            mTvDescEmpty.setVisibility(View.VISIBLE);
            mRlDesc.setVisibility(View.GONE);
            mTvLookMore.setVisibility(View.GONE);
        } else {
            mTvDescEmpty.setVisibility(View.GONE);
            mRlDesc.setVisibility(View.VISIBLE);
            // The description is read as HTML after ImageUtil.replaceImageText rewrites it, and
            // toString keeps only the plain text.
            mReDescription.setText(Html.fromHtml(ImageUtil.replaceImageText(appDetailData.description)).toString());
            mTvLookMore.setVisibility(View.VISIBLE);
        }

        // Detaching the old watcher first keeps setText from reporting the bound name to
        // onNameChange as if the user had typed it.
        mEtAppName.removeTextChangedListener(mNameWatcher);
        mEtAppName.setText(appDetailData.name);
        //父布局设置为可获取焦点
        mLlName.setFocusable(true);
        mLlName.setFocusableInTouchMode(true);

        // Every bind replaces the watcher; the previous one was removed before setting the name.
        mNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnEditAppHeaderListener != null) {
                    mOnEditAppHeaderListener.onNameChange(s.toString());
                }
            }
        };
        // Added after setText, so only later edits reach the listener.
        mEtAppName.addTextChangedListener(mNameWatcher);


        // The list is emptied even when iconList is null, but the adapter is given new data only
        // when iconList is non-null.
        mIconList.clear();
        if (iconList != null) {
            mIconList.addAll(iconList);
            mIconadapter.setDataList(mIconList, mBgColor);
        }


        // Every bind replaces the listener; it only records the selected page in mCurrentPos.
        mViewPagerIcon.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mCurrentPos in step with the page the user swipes to.
                mCurrentPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // The listener is attached before the position is set, so a jump made in code also updates
        // mCurrentPos. For example, currentIconPos 2 with the pager on page 0 calls
        // setCurrentItem(2).
        mViewPagerIcon.addOnPageChangeListener(mPageChangeListener);
        if (mViewPagerIcon.getCurrentItem() != mCurrentPos) {
            mViewPagerIcon.setCurrentItem(mCurrentPos);
        }
        // The indicator is attached last, after the adapter data and the current page are settled.
        mViewPagerIndicator.setViewPager(mViewPagerIcon);
    }

}
