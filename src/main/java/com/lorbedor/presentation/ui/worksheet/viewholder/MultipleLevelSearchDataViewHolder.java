/*
 * Shows one search hit of a multi-level list as its path, with each occurrence of the search
 * keywords tinted. The constructor inflates the row, binds mTvName and forwards taps on the whole
 * row to the listener. bind parses the entity's mPath, a JSON array of strings, and joins the
 * levels with " / ", highlighting matches inside each level. One Gson instance per holder is
 * reused across bind calls.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

// 多级搜索结果项：路径以 / 分隔，关键字高亮
public class MultipleLevelSearchDataViewHolder extends RecyclerView.ViewHolder {
    TextView mTvName;

    private final Gson mGson;

    public MultipleLevelSearchDataViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_level_search_data, parent, false));
        ButterKnife.bind(this, itemView);
        mGson = new Gson();
        // The position is read with getLayoutPosition() at tap time, so it follows the item the
        // holder shows then, not the one it was created for.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Clears the text when mPath is empty, unparsable or an empty list, so a recycled holder
     * does not keep showing the last row's text.
     */
    public void bind(WorksheetRecordListEntity entity, String keywords) {
        mTvName.setText("");
        if (TextUtils.isEmpty(entity.mPath)) {
            return;
        }
        // If fromJson throws, this empty list is kept, so the size check below returns early just
        // as it does for a JSON array with no items; a JSON null gives null, which the same check
        // catches.
        ArrayList<String> list = new ArrayList<>();
        try {
            list = mGson.fromJson(entity.mPath, new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null || list.size() <= 0) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int index = 0;
        for (String filter : list) {
            if (!TextUtils.isEmpty(keywords)) {
                try {
                    SpannableString span = new SpannableString(filter);
                    // stratPos is where the next search begins, and the loop runs at most
                    // filter.length() times. For filter "abcab" and keywords "ab": the first pass
                    // tints 0–2 and moves to 2, the second finds "ab" at offset 1 of "cab", tints
                    // 3–5 and moves to 5, and the remaining passes find nothing.
                    int stratPos = 0;
                    for (int i = 0; i < filter.length(); i++) {
                        String subString = filter.substring(stratPos, filter.length());
                        int current = subString.indexOf(keywords);
                        int selectStart;
                        if (current >= 0) {
                            selectStart = current + stratPos;
                            span.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)),
                                    selectStart, selectStart + keywords.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Resuming past the end of the match means occurrences never overlap:
                            // "aaa" with keywords "aa" tints only 0–2.
                            stratPos = selectStart + keywords.length();
                        } else {
                            // No match remains in the rest, so stratPos moves to the last
                            // character and the remaining passes search only that one-character
                            // tail.
                            selectStart = filter.length() - 1;
                            stratPos = selectStart;
                        }
                    }
                    spannableStringBuilder.append(span);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                spannableStringBuilder.append(filter);
            }
            // Separators go only between levels: ["A","B","C"] gives "A / B / C" with no trailing
            // slash.
            if (index < list.size() - 1) {
                spannableStringBuilder.append(" / ");
            }
            index++;
        }
        mTvName.setText(spannableStringBuilder);
    }
}
