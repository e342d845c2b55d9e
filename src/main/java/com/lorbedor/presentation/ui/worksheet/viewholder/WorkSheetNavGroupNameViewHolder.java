/*
 * Displays one navigation group as a row with a name, item count, colour swatch and an optional
 * arrow to the next level. When the group carries a JSON path of segments, bind parses it with the
 * injected Gson and joins the segments with " / ". Parts of each segment that match the search
 * keywords, ignoring case, are coloured blue. A click on the whole row is reported as a detail
 * click, and a click on the arrow as a next-level click, each with the holder's current layout
 * position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetNavGroupNameAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetNavGroupNameViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_right_arrow)
    LinearLayout mLlRightArrow;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.view_option_color)
    View mViewOptionColor;

    /**
     * Supplied by the caller and used only to parse the group's path string into a list of
     * segments.
     */
    private final Gson mGson;

    public WorkSheetNavGroupNameViewHolder(ViewGroup parent, final WorkSheetNavGroupNameAdapter.OnGroupItemClickListenter onRecyclerItemClickListener, Gson gson) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_view_nav_group, parent, false));
        ButterKnife.bind(this, itemView);
        mGson = gson;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemDetailClick(itemView, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mLlRightArrow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemNextLevelClick(mLlRightArrow, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkSheetNavGroupShowName navGroupShowName, String keywords) {
        // When there is no path, the plain name is shown; the path, when present, replaces the
        // name entirely.
        if (TextUtils.isEmpty(navGroupShowName.path)) {
            mTvName.setText(navGroupShowName.name);
        } else {
            ArrayList<String> pathList = new ArrayList<>();
            // If parsing throws, the exception is printed and pathList stays the empty list, so
            // the code below falls back to the name.
            try {
                pathList = mGson.fromJson(navGroupShowName.path, new TypeToken<ArrayList<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (pathList == null || pathList.size() <= 0) {
                mTvName.setText(navGroupShowName.name);
            } else {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                for (int index = 0; index < pathList.size(); index++) {
                    String item = pathList.get(index);
                    // With empty or null keywords, each segment is appended as plain text with no
                    // highlight.
                    if (!TextUtils.isEmpty(keywords)) {
                        try {
                            SpannableString spannableString = new SpannableString(item);
                            int searchFromIndex = 0;
                            // The loop runs at most item.length() times, and each pass searches
                            // the lowercased segment from searchFromIndex onward. For example,
                            // with item "abcab" and keywords "ab", the first pass colours 0 to 2
                            // and moves to 2. The second finds "ab" at offset 1 of "cab", colours
                            // 3 to 5 and moves to 5. Later passes find nothing and just set
                            // searchFromIndex to 4.
                            for (int i = 0; i < item.length(); i++) {
                                int currentIndex = item.toLowerCase().substring(searchFromIndex, item.length()).indexOf(keywords.toLowerCase());
                                if (currentIndex >= 0) {
                                    searchFromIndex += currentIndex;
                                    spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), searchFromIndex,
                                            searchFromIndex + keywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    searchFromIndex += keywords.length();
                                } else {
                                    // After a failed search, the start moves near the end of the
                                    // segment, so the remaining passes search only the last
                                    // character.
                                    searchFromIndex = item.length() - 1;
                                }
                            }
                            stringBuilder.append(spannableString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        stringBuilder.append(item);
                    }
                    // The separator goes only between segments, so ["A", "B", "C"] is shown as "A
                    // / B / C".
                    if (index < pathList.size() - 1) {
                        stringBuilder.append(" / ");
                    }
                }
                mTvName.setText(stringBuilder);
            }
        }
        // The arrow, and therefore the next-level click, is available only when the group has
        // children.
        mLlRightArrow.setVisibility(navGroupShowName.hasChildren ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(navGroupShowName.optionColor)) {
            // An option colour that cannot be parsed is logged and resets the swatch to white.
            try {
                ImageUtil.changeDrawableColor(mViewOptionColor.getBackground(), Color.parseColor(navGroupShowName.optionColor));
            } catch (Exception e) {
                e.printStackTrace();
                ImageUtil.changeDrawableColor(mViewOptionColor.getBackground(), ResUtil.getColorRes(R.color.white));
            }
        } else {
            // With no option colour, the swatch is set to white, so a recycled holder does not
            // keep the previous group's colour.
            ImageUtil.changeDrawableColor(mViewOptionColor.getBackground(), ResUtil.getColorRes(R.color.white));
        }
        mTvCount.setText(navGroupShowName.count);
    }
}
