/*
 * Builds a two-tab emoji panel: an outer pager holds one inner pager of default smiley grids and
 * one of bear grids, switched by the radio group and tracked by one shared dot indicator. Emoji
 * lists are paged at construction. The default grids are built right away, and the bear grids only
 * the first time the second tab is selected. Grid taps forward the chosen ChatEmoji to the
 * listener given to setOnInputLayoutListener, long presses open an EmojiPopupWindow preview, and
 * lifting the finger closes it. Taps are resolved through the adapter list at the index of the
 * visible page, so adapters and pages must stay in the same order.
 */
package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.bigfat.library.DotsView;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.emoji.BearEmoji;
import com.lorbedor.app.utils.emoji.SmileyParser;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.view.NonScrollableGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 结合 SmileyParser 使用
public class SmileyLayout extends RelativeLayout {
    /**
     * Created in code by initView rather than found in the layout, and handed to the outer pager
     * as its page 0.
     */
    private ViewPager mVpExpression; // 自定义原创表情布局      显示表情详情
    private ViewPager mVpExpressionContainer; // 表情控制布局   普通表情 + 熊表情
    private RadioGroup mRgExpression; // 单选布局区域 (表情类型切换)
    /**
     * Shared by both inner pagers: its count is reset whenever the outer tab changes, and its
     * current dot follows whichever inner pager is turned.
     */
    private DotsView mDvIndicator; // 自定义, 指示view

    /**
     * Index of the shown default page, and also the index into mAdapterList used to find a tapped
     * item, so it must follow mVpExpression's page listener.
     */
    private int mCurrentPage = 0;
    /**
     * Preview opened by a long press, kept so the touch listener can dismiss it when the finger
     * lifts, then set back to null.
     */
    private EmojiPopupWindow mEmojiPopupWindow;

    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private SoftHandleLayout.OnInputLayoutListener mOnInputLayoutListener;
    private List<List<ChatEmoji>> mExpressionList; //自定义原创表情集合
    /**
     * One FaceAdapter per default page, in the same order as mExpressionList; onPageSelected
     * treats null as not yet built.
     */
    private List<FaceAdapter> mAdapterList;
    private List<List<ChatEmoji>> mBearExpressionList; //熊表情集合
    private ViewPager mVpExpressionBear;   //熊布局
    /**
     * Bear counterpart of mAdapterList; it stays null until the bear tab is first selected, and
     * tab-1 clicks read it only after that.
     */
    private List<FaceAdapter> mBearAdapterList;
    /**
     * Index of the shown bear page, used like mCurrentPage for lookups in mBearAdapterList.
     */
    private int mBearCurrentPage = 0;

    public SmileyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmileyLayout(Context context) {
        this(context, null);
    }

    public SmileyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Stops here in the layout editor, where init returned before mOnPageChangeListener was
        // created; otherwise selection of page 0 is fired by hand so the dot count and radio check
        // for the default tab are set before any tab switch.
        if (isInEditMode()) return;
        //为了在onFinishInflate后, 第一次打开表情面板, 选中第 0 页
        mOnPageChangeListener.onPageSelected(0);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_smiley, this);
        // The layout is inflated in every mode so the editor can show it, and the steps needing
        // runtime emoji data are skipped there.
        if (isInEditMode()) return;
        // Order matters: the emoji lists come first, bindView must run before the listeners and
        // grids that use the indicator and radio group, and initView creates the inner pagers that
        // initExpression fills.
        initData();
        initBearData();
        bindView();
        initView();
        setListener();
        initExpression();
    }

    private void bindView() {
        mVpExpressionContainer = (ViewPager) findViewById(R.id.vp_layout_chat_input_face);
        mRgExpression = (RadioGroup) findViewById(R.id.rg_layout_chat_input_face);
        mDvIndicator = (DotsView) findViewById(R.id.dv_layout_chat_input_face);
    }

    private void initView() {
        // Inner pagers become the outer pager's two pages, default at index 0 and bear at index 1,
        // matching the radio switch and the onPageSelected cases.
        mVpExpression = new ViewPager(getContext());
        mVpExpression.setId(R.id.id_view_pager_face_child);
        mVpExpressionBear = new ViewPager(getContext());
        mVpExpressionBear.setId(R.id.id_view_pager_face_child);
        List<View> listPager = new ArrayList<>();
        // One params object is shared by both inner pagers: full width, height from content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mVpExpression.setLayoutParams(layoutParams);
        listPager.add(mVpExpression);
        mVpExpressionBear.setLayoutParams(layoutParams);
        listPager.add(mVpExpressionBear);
        mVpExpressionContainer.setAdapter(new ViewPagerAdapter(listPager));
    }

    /**
     * Links tabs both ways: a radio check moves the outer pager, and an outer page change checks
     * the matching radio button and refits the indicator. That check fires the radio listener
     * again, which asks the pager for the page it already shows.
     */
    private void setListener() {
        /** 表情布局逻辑 */
        mRgExpression.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int optionId) {
                switch (optionId) {
                    case R.id.rbtn_layout_chat_input_face_normal:
                        mVpExpressionContainer.setCurrentItem(0);
                        break;
                    case R.id.rbtn_layout_chat_input_face_xiong:
                        mVpExpressionContainer.setCurrentItem(1);
                        break;
                }
            }
        });
        // 表情 viewpager 切换接动监听 (刷新小圆点布局)
         mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // After init the default grids already exist, so this only rebuilds them
                        // if the adapter list is missing.
                        if (mAdapterList == null) {
                            initExpression();
                        }
                        // The indicator is sized to the chosen inner pager's page count and
                        // pointed at that pager's own current page, so each tab keeps its
                        // position.
                        mDvIndicator.setCount(mVpExpression.getAdapter().getCount());
                        mDvIndicator.setCurrent(mVpExpression.getCurrentItem());
                        mRgExpression.check(R.id.rbtn_layout_chat_input_face_normal);
                        break;
                    case 1:
                        // The first visit to the bear tab builds its grids here.
                        if (mBearAdapterList == null) {
                            initBearExpression();
                        }
                        mDvIndicator.setCount(mVpExpressionBear.getAdapter().getCount());
                        mDvIndicator.setCurrent(mVpExpressionBear.getCurrentItem());
                        mRgExpression.check(R.id.rbtn_layout_chat_input_face_xiong);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        };
         // Kept in a field as well as registered, so onFinishInflate can call it directly.
         mVpExpressionContainer.addOnPageChangeListener(mOnPageChangeListener);
    }

    private void initData() {
        List<ChatEmoji> emojis = new ArrayList<ChatEmoji>();

        String defaultEmoji[] = SmileyParser.SMILEY_TEXT_DEFAULT;
        for (String face : defaultEmoji) {
            ChatEmoji emoji = new ChatEmoji();
            // The Integer from SMILEY_TEXT_TO_RES_MAP is unboxed, so every default smiley text
            // must have an entry or a NullPointerException is thrown.
            int index = SmileyParser.SMILEY_TEXT_TO_RES_MAP.get(face);
            emoji.setId(index);
            emoji.setCharacter(face);
            emojis.add(emoji);
        }
        // 表情布局分页 (每页20个)
        int num = 20;
        // Page count is size / 20 + 1, not a rounded-up division: 45 smileys give 3 pages of 20,
        // 20 and 5, while 40 give 3 pages whose last holds only the delete key.
        int columns = emojis.size() / num;
        columns = columns + 1;
        mExpressionList = new ArrayList<>();
        for (int j = 0; j < columns; j++) {
            List<ChatEmoji> eachs = new ArrayList<>();
            // Slots past the end of the list add nothing, so the last page holds fewer than 20
            // smileys.
            for (int i = j * num; i < (j * num) + num; i++) {
                if (i > emojis.size() - 1) {
                    new ChatEmoji().setCharacter("");
                } else {
                    eachs.add(emojis.get(i));
                }
            }
            // 每页末尾是删除键
            eachs.add(SmileyParser.getDeleteSmiley());
            // A full page is 20 smileys plus the delete key, 21 cells, exactly three rows of the
            // 7-column grid.
            mExpressionList.add(eachs);
        }
    }

    private void initBearData() {
        List<ChatEmoji> emojis = new ArrayList<>();
        // Texts, resource map and keys come from BearEmoji, and emojiKeys is read at the same
        // index as the texts, so it must be at least as long.
        HashMap<String, Integer> mFaceMap = BearEmoji.getSignToRes(getContext());
        String defaultEmoji[] = BearEmoji.getEmojiText(getContext());
        String[] emojiKeys = BearEmoji.emojiKeys;
        for (int i = 0; i < defaultEmoji.length; i++) {
            ChatEmoji emoji = new ChatEmoji();
            int index = mFaceMap.get(defaultEmoji[i]);
            emoji.setId(index);
            emoji.setCharacter(defaultEmoji[i]);
            // The key is "emotion/" plus the emojiKeys entry with each underscore turned into a
            // slash, so a key a_b becomes emotion/a/b.
            emoji.key = "emotion/" + emojiKeys[i].replaceAll("_", "/");
            emojis.add(emoji);
        }
        // 表情布局分页(2x4 = 8个)
        int num = 8;
        // Pages of 8 use rounded-up division: 19 bear emojis give 2 full pages plus one of 3, and
        // 16 give exactly 2. Bear pages carry no delete key.
        int columns = emojis.size() / num;
        int remainder = emojis.size() % num;
        columns = columns + (remainder == 0 ? 0 : 1);
        mBearExpressionList = new ArrayList<>();
        for (int j = 0; j < columns; j++) {
            List<ChatEmoji> eachs = new ArrayList<>();
            for (int i = j * num; i < (j * num) + num; i++) {
                if (i > emojis.size() - 1) {
                    new ChatEmoji().setCharacter("");
                } else {
                    eachs.add(emojis.get(i));
                }
            }
            mBearExpressionList.add(eachs);
        }
    }

    /**
     * Builds one 7-column grid per default page with 16dp padding above and below, and stores each
     * adapter in mAdapterList in page order for click lookups. It resets mCurrentPage to 0 with
     * the new pager adapter, and each call registers another page listener on mVpExpression.
     */
    private void initExpression() {
        ArrayList<View> pagerViews = new ArrayList<>();
        mAdapterList = new ArrayList<>();
        int padding = DisplayUtil.dp2Px(LorbedorApp.getContext(),16);
        for (int i = 0; i < mExpressionList.size(); i++) {
            NonScrollableGridView gridview = new NonScrollableGridView(getContext());
            FaceAdapter adapter = new FaceAdapter(getContext(), mExpressionList.get(i), 1);
            gridview.setAdapter(adapter);
            mAdapterList.add(adapter);
            gridview.setOnItemClickListener(new MyOnItemClickListener());
            // Each grid gets its own listener objects, but they all read this layout's fields, so
            // the outer pager's current tab decides which list a position refers to.
            gridview.setOnTouchListener(new MyOnTouchListener());
            gridview.setOnItemLongClickListener(new MyOnItemLongClickListener());
            gridview.setNumColumns(7);
            gridview.setBackgroundColor(Color.TRANSPARENT);
            gridview.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridview.setCacheColorHint(0);
            gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridview.setLayoutParams(new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            gridview.setPadding(0, padding, 0, padding);
            gridview.setGravity(Gravity.CENTER);
            // setScrollBarSize is called only on Jelly Bean or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                gridview.setScrollBarSize(0);
            }
            pagerViews.add(gridview);
        }
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(pagerViews);
        mVpExpression.setAdapter(pagerAdapter);
        mCurrentPage = 0;
        // Inner page changes record the page for item lookups and move the shared dot, while the
        // dot count is set by the outer listener.
        mVpExpression.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                mDvIndicator.setCurrent(position);
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Same build as initExpression for the bear pages, with 4 columns so 8 emojis fill two rows
     * and FaceAdapter given 2 instead of 1; it fills mBearAdapterList and resets mBearCurrentPage.
     */
    private void initBearExpression() {
        ArrayList<View> pagerViews = new ArrayList<>();
        mBearAdapterList = new ArrayList<>();
        int padding = DisplayUtil.dp2Px(LorbedorApp.getContext(),16);
        for (int i = 0; i < mBearExpressionList.size(); i++) {
            NonScrollableGridView gridview = new NonScrollableGridView(getContext());
            FaceAdapter adapter = new FaceAdapter(getContext(), mBearExpressionList.get(i), 2);
            gridview.setAdapter(adapter);
            mBearAdapterList.add(adapter);
            gridview.setOnItemClickListener(new MyOnItemClickListener());
            gridview.setOnTouchListener(new MyOnTouchListener());
            gridview.setOnItemLongClickListener(new MyOnItemLongClickListener());
            gridview.setNumColumns(4);
            gridview.setBackgroundColor(Color.TRANSPARENT);
            gridview.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridview.setCacheColorHint(0);
            gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridview.setLayoutParams(new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            gridview.setPadding(0, padding, 0, padding);
            gridview.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                gridview.setScrollBarSize(0);
            }
            pagerViews.add(gridview);
        }
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(pagerViews);
        mVpExpressionBear.setAdapter(pagerAdapter);
        mBearCurrentPage = 0;
        mVpExpressionBear.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mBearCurrentPage = position;
                mDvIndicator.setCurrent(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Without a listener, taps on emojis are ignored, but long-press previews still work.
     */
    public void setOnInputLayoutListener(SoftHandleLayout.OnInputLayoutListener onInputLayoutListener) {
        mOnInputLayoutListener = onInputLayoutListener;
    }

    /**
     * Closes the preview when the finger lifts or a parent takes the gesture, and returns false so
     * the grid still gets the touch and can report clicks and long clicks.
     */
    class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: // 当ViewParent要接管的时候会传一个这个进来
                    if (mEmojiPopupWindow != null) {
                        mEmojiPopupWindow.dismiss();
                    }
                    mEmojiPopupWindow = null;
                    break;
            }
            return false;
        }
    }

    /**
     * The adapter is chosen by the outer tab and that tab's page index, so position counts within
     * the visible page. The default tab's delete key gets no preview, and true is returned in
     * every case, consuming the long press.
     */
    class MyOnItemLongClickListener implements AdapterView.OnItemLongClickListener {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (mVpExpressionContainer.getCurrentItem() == 0) {
                ChatEmoji chatEmoji = (ChatEmoji) mAdapterList.get(mCurrentPage).getItem(position);
                if (chatEmoji.equals(SmileyParser.getDeleteSmiley())
                        ) {
                    return true;
                }
                mEmojiPopupWindow = new EmojiPopupWindow(getContext(), chatEmoji.getId());
                mEmojiPopupWindow.showUp(view);
            } else if (mVpExpressionContainer.getCurrentItem() == 1) {
                ChatEmoji chatEmoji = (ChatEmoji) mBearAdapterList.get(mBearCurrentPage).getItem(position);
                mEmojiPopupWindow = new EmojiPopupWindow(getContext(), chatEmoji.getId());
                mEmojiPopupWindow.showUp(view);
            }
            return true;
        }
    }

    /**
     * Sends the tapped entry of the visible page onward: default entries, the delete key among
     * them, go to onEmojiSelected, and bear emojis go to onBearSelected.
     */
    class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
            switch (mVpExpressionContainer.getCurrentItem()) {
                case 0:
                    if (mOnInputLayoutListener != null) {
                        ChatEmoji chatEmoji = (ChatEmoji) mAdapterList.get(mCurrentPage).getItem(position);
                        mOnInputLayoutListener.onEmojiSelected(chatEmoji);
                    }
                    break;
                case 1:
                    if (mOnInputLayoutListener != null) {
                        ChatEmoji chatEmoji = (ChatEmoji) mBearAdapterList.get(mBearCurrentPage).getItem(position);
                        mOnInputLayoutListener.onBearSelected(chatEmoji);
                    }
                    break;

            }

        }
    }


}
