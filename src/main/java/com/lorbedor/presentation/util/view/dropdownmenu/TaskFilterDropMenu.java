/*
 * Builds a filter bar as a vertical layout: a horizontal row of tab labels sits above a frame
 * holding a dimming mask and a popup list. The constructor reads colours and icons from XML and
 * creates the row and the frame. setDropDownMenu must follow; it adds one tab per list, the
 * optional filter icon, the mask and a RecyclerView with a single shared DropDownItemAdapter.
 * Tapping a tab loads that tab's items into the adapter, and tapping an item stores its index per
 * tab, notifies FilterChangeListener and closes. mCurrentTabIndex is -1 while closed and otherwise
 * names the open tab.
 */
package com.lorbedor.presentation.util.view.dropdownmenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskFilterDropMenu extends LinearLayout {

    // 头部tab容器
    private LinearLayout mTaViewGroup;
    // 遮罩层
    private View mMaskView;
    // 筛选icon
    private RelativeLayout mFilterView;
    private ImageView mFilterIcon;
    private TextView mTvFilter;
    private TextView mTvCount;

    // 菜单容器
    private FrameLayout mContainerView;
    private FrameLayout mPopupMenuViews;

    private RecyclerView mRecyclerView;
    private DropDownItemAdapter mAdapter;

    // 当前菜单下标
    private int mCurrentTabIndex = -1;

    /**
     * Holds only the tab labels, in tab order, so index i is tab i; the filter view lives in
     * mTaViewGroup but not here.
     */
    private List<TextView> mTabViewList = new ArrayList<>();
    /**
     * One option list per tab, replaced by the lists passed to setDropDownMenu.
     */
    private List<List<String>> mTabItems = new ArrayList<>();

    // 已选中的菜单下标
    private int[] mTabCheckedItemIndex;

    private FilterChangeListener mFilterChangeListener;
    private FilterIconClickListener mFilterIconClickListener;

    // 选中的颜色.
    private int mTextSelectedColor = 0xff890c85;
    // 未选中的颜色.
    private int mTextUnselectedColor = 0xff111111;
    // 选中的图标.
    private int mTabSelectedIcon;
    // 未选中的图标.
    private int mTabUnselectedIcon;
    // 菜单背景色.
    private int menuBackgroundColor = 0xffffffff;
    // 遮罩背景.
    private int mMaskColor = 0x99000000;

    public TaskFilterDropMenu(Context context) {
        this(context, null);
    }

    public TaskFilterDropMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each attribute missing from XML keeps the field default; the two icon ids then stay 0.
     */
    public TaskFilterDropMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // 按styleable下标读取属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TaskFilterDropMenu);
        mTextSelectedColor = a.getColor(R.styleable.TaskFilterDropMenu_dd_textSelectedColor, mTextSelectedColor);
        mTextUnselectedColor = a.getColor(R.styleable.TaskFilterDropMenu_dd_textUnselectedColor, mTextUnselectedColor);
        menuBackgroundColor = a.getColor(R.styleable.TaskFilterDropMenu_dd_menuBackgroundColor, menuBackgroundColor);
        mMaskColor = a.getColor(R.styleable.TaskFilterDropMenu_dd_maskColor, mMaskColor);
        mTabSelectedIcon = a.getResourceId(R.styleable.TaskFilterDropMenu_dd_tabSelectedIcon, mTabSelectedIcon);
        mTabUnselectedIcon = a.getResourceId(R.styleable.TaskFilterDropMenu_dd_tabUnselectedIcon, mTabUnselectedIcon);
        // recycle hands the TypedArray back to the framework once all values are read.
        a.recycle();

        // 初始化头部tab容器.
        mTaViewGroup = new LinearLayout(context);
        mTaViewGroup.setOrientation(HORIZONTAL);
        mTaViewGroup.setBackgroundColor(menuBackgroundColor);
        // Padding is 16dp on every side; for example, at density 2.0 that is 32px.
        int twelveDp = dpTpPx(16f);
        mTaViewGroup.setPadding(twelveDp, twelveDp, twelveDp, twelveDp);
        // Index 0 then 1 puts the tab row above the menu frame in this vertical layout.
        addView(mTaViewGroup, 0);

        // 初始化整个内容.
        mContainerView = new FrameLayout(context);
        mContainerView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mContainerView, 1);
    }

    public void setDropDownMenu(List<String> tabTexts, List<List<String>> popupViews, boolean showFilter) {
        // Example: three tab titles with two item lists throw before any view is added.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        // Every tab starts with its first item chosen, so closeMenu can always look up a chosen
        // index.
        mTabCheckedItemIndex = new int[tabTexts.size()];

        // 动态添加几个tabType.
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);

            mTabCheckedItemIndex[i] = 0;
        }

        // 筛选icon.
        if (showFilter) {
            // Added after all tabs, so the filter view is the last child of the tab row.
            mFilterView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_task_tab_filter_icon, mTaViewGroup, false);
            mFilterIcon = mFilterView.findViewById(R.id.iv_filter_icon);
            mTvCount = mFilterView.findViewById(R.id.tv_count);
            mTvFilter = mFilterView.findViewById(R.id.tv_filter);
            mTaViewGroup.addView(mFilterView);

            mFilterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFilterIconClickListener != null) {
                        mFilterIconClickListener.onFilterIconClick(v);
                    }
                }
            });
        }

        mTabItems = popupViews;

        // 半透明阴影部分.
        mMaskView = new View(getContext());
        mMaskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMaskView.setBackgroundColor(mMaskColor);
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // The mask goes in at index 0 and the popup at index 1, so the list draws above the mask;
        // both start hidden.
        mContainerView.addView(mMaskView, 0);
        mMaskView.setVisibility(GONE);

        // 容器layout.
        mPopupMenuViews = new FrameLayout(getContext());
        mPopupMenuViews.setVisibility(GONE);
        mContainerView.addView(mPopupMenuViews, 1);

        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setBackgroundColor(menuBackgroundColor);
        mRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DropDownItemAdapter(getContext());
        mAdapter.setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clicks while no tab is open are ignored, which keeps the array index valid.
                if (mCurrentTabIndex != -1) {
                    mTabCheckedItemIndex[mCurrentTabIndex] = position;
                    if (mFilterChangeListener != null) {
                        mFilterChangeListener.onChanged(mCurrentTabIndex, position);
                    }

                    // Closing after storing the choice lets closeMenu write that item's text onto
                    // the tab.
                    closeMenu();
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        mPopupMenuViews.addView(mRecyclerView);
    }

    /**
     * Inflating with the row as parent but not attaching gives the label the row's margin-capable
     * layout params, which the cast below relies on.
     */
    private void addTab(List<String> tabTexts, int i) {
        final TextView tabView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_task_filter_tab_text, mTaViewGroup, false);
        tabView.setTextColor(mTextUnselectedColor);
        // setCompoundDrawables needs bounds already set on the drawable, so this and later state
        // changes use the intrinsic-bounds variant.
        tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(mTabUnselectedIcon), null);
        tabView.setText(tabTexts.get(i));
        // Every tab but the last gets a 10dp right margin; with three tabs, tabs 0 and 1 get it.
        if (i != tabTexts.size() - 1) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            int ten = dpTpPx(10f);
            params.setMargins(0, 0, ten, 0);
            tabView.setLayoutParams(params);
        }
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(tabView);
            }
        });

        mTabViewList.add(tabView);
        mTaViewGroup.addView(tabView);
        // Runs once per tab and sets the same 3dp elevation on the row each time.
        ViewCompat.setElevation(mTaViewGroup, DisplayUtil.dip2px(getContext(), 3));
    }

    /**
     * Uses the child index in the tab row, which matches the tab index because tabs are added
     * first; closeMenu later replaces this text with the chosen item.
     */
    public void setTabText(String text) {
        if (mCurrentTabIndex != -1) {
            ((TextView) mTaViewGroup.getChildAt(mCurrentTabIndex)).setText(text);
        }
    }

    /**
     * The loop also reaches the filter view when it was added.
     */
    public void setTabClickable(boolean clickable) {
        // Steps by one, so every child is changed.
        for (int i = 0; i < mTaViewGroup.getChildCount(); i++) {
            View tabView = mTaViewGroup.getChildAt(i);
            tabView.setClickable(clickable);
        }
    }

    /**
     * Does nothing while closed; otherwise resets the open tab's colour and icon and sets its text
     * to its chosen item.
     */
    public void closeMenu() {
        if (mCurrentTabIndex != -1) {
            TextView tabView = mTabViewList.get(mCurrentTabIndex);
            tabView.setTextColor(mTextUnselectedColor);
            tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(mTabUnselectedIcon), null);
            // Example: open tab 1 with chosen index 2 shows mTabItems.get(1).get(2).
            tabView.setText(mTabItems.get(mCurrentTabIndex).get(mTabCheckedItemIndex[mCurrentTabIndex]));

            // 恢复最终状态.
            mPopupMenuViews.setVisibility(GONE);
            // Hiding first and then setting the out animation lets the view animate away instead
            // of vanishing at once.
            mPopupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));

            mMaskView.setVisibility(GONE);
            mMaskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));

            // Reset last because the lines above index by the open tab.
            mCurrentTabIndex = -1;
        }
    }

    public boolean isShowing() {
        return mCurrentTabIndex != -1 ;
    }

    /**
     * Walks all tabs: the tapped one toggles, and every other tab is reset to unselected colour
     * and icon.
     */
    private void switchMenu(View target) {
        System.out.println(mCurrentTabIndex);

        for (int i = 0; i < mTabViewList.size(); i++) {
            TextView tabView = mTabViewList.get(i);
            if (target == tabView) {
                if (mCurrentTabIndex == i) {// 如果再次点击tab,则隐藏菜单
                    closeMenu();
                } else {// 打开菜单
                    // The mask and list animate in only when going from closed to open; moving
                    // straight from tab 0 to tab 1 just swaps the items.
                    if (mCurrentTabIndex == -1) {
                        mPopupMenuViews.setVisibility(VISIBLE);
                        mPopupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        mMaskView.setVisibility(VISIBLE);
                        mMaskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                    }

                    // The checked position is set before setItems because only setItems triggers a
                    // redraw.
                    mAdapter.setCheckedPosition(mTabCheckedItemIndex[i]);
                    mAdapter.setItems(mTabItems.get(i));

                    mCurrentTabIndex = i;
                    tabView.setTextColor(mTextSelectedColor);
                    tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(mTabSelectedIcon), null);
                }
            } else {
                tabView.setTextColor(mTextUnselectedColor);
                tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(mTabUnselectedIcon), null);
            }
        }
    }

    public void setFilterChangeListener(FilterChangeListener filterChangeListener) {
        mFilterChangeListener = filterChangeListener;
    }

    public void setFilterIconClickListener(FilterIconClickListener filterIconClickListener) {
        this.mFilterIconClickListener = filterIconClickListener;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel; for example, 16dp at density
     * 1.33 gives 21.28 + 0.5, which is cut to 21.
     */
    private int dpTpPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }

    /**
     * Sets a tab's choice from outside without opening the menu, notifying the listener or
     * touching the adapter; indexes out of range are ignored.
     */
    public void updateTabSelectStatus(int tabPosition, int childPosition) {
        if (tabPosition < 0 || tabPosition >= mTabItems.size()) {
            return;
        }

        if (childPosition < 0 || childPosition >= mTabItems.get(tabPosition).size()) {
            return;
        }

        mTabCheckedItemIndex[tabPosition] = childPosition;
        mTabViewList.get(tabPosition).setText(mTabItems.get(tabPosition).get(childPosition));
    }

    /**
     * The icon and label exist only when setDropDownMenu was called with showFilter true, hence
     * the null check.
     */
    public void toggleFilterIcon(boolean isDefault) {
        if (mFilterIcon != null) {
            mFilterIcon.setImageResource(isDefault ? R.drawable.selector_post_filter_normal : R.drawable.ic_post_filter_after_blue);
            // ColorStateList uses the first matching spec, so the not-pressed entry covers every
            // state except pressed.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_pressed}
            };
            int[] grays = new int[]{
                    getResources().getColor(R.color.gray_not_enable),
                    getResources().getColor(R.color.blue_lorbedor)
            };
            int[] blues = new int[]{
                    getResources().getColor(R.color.blue_lorbedor),
                    getResources().getColor(R.color.blue_lorbedor)
            };
            // Gray text turns blue only while pressed, and the blue list stays blue in both
            // states.
            ColorStateList grayMsl = new ColorStateList(states, grays);
            ColorStateList blueMsl = new ColorStateList(states, blues);
            mTvFilter.setTextColor(isDefault ? grayMsl : blueMsl);
        }

    }

    /**
     * A count of zero or less hides the badge; for example, 3 shows "3".
     */
    public void toogleCount(int count) {
        if (mTvCount != null) {
            if (count > 0) {
                mTvCount.setVisibility(VISIBLE);
                mTvCount.setText(String.valueOf(count));
            } else {
                mTvCount.setVisibility(GONE);
            }

        }
    }
}
