/*
 * Renders one read-only custom task field as a board list row. bind picks the layout from the
 * field type: type 28 shows a grade title with either a star bar or a ten-step seek bar, and every
 * other type shows a single "name：value" line built by getShowContent. getShowContent formats the
 * raw value according to the type. For option types it turns the stored value into the matching
 * option entries through getOptionSelectIndexBinary and joins their labels.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskControlOption;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProjectBoardShowControlViewHolder extends RecyclerView.ViewHolder {

    TextView mTvContent;
    TextView mTvGradeTitle;
    StarBar mStarBar;
    CustomSeekBar mSeekBar;
    LinearLayout mLlGradeControl;
    TextView mTvValue;


    public ProjectBoardShowControlViewHolder(ViewGroup itemView) {
        super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_project_board_show_control, itemView, false));

        ButterKnife.bind(this, this.itemView);
    }

    public void bind(TaskCustomControl taskCustomControl) {
        // Only type 28 uses the grade container. Each branch sets the visibility of both the
        // content text and the container, because a reused row may have shown the other layout.
        if (taskCustomControl.type == 28) {
            mTvContent.setVisibility(View.GONE);
            mLlGradeControl.setVisibility(View.VISIBLE);
            // enum_default 1 selects the star display, where value's first character sets the star
            // count and the whole value sets the mark. Otherwise value is parsed as an integer for
            // the seek bar and shown as "n/10". An empty value sets either bar to 0.
            if (taskCustomControl.enum_default == 1) {
                mStarBar.setVisibility(View.VISIBLE);
                mSeekBar.setVisibility(View.GONE);
                mStarBar.setCanEdit(false);
                if (!TextUtils.isEmpty(taskCustomControl.value)) {
                    // For value "3.5" the star count is 3, taken from the first character, and the
                    // mark is 3.5.
                    mStarBar.setStarCount(Integer.parseInt(taskCustomControl.value.substring(0, 1)));
                    mStarBar.setStarMark(Float.parseFloat(taskCustomControl.value));
                } else {
                    mStarBar.setStarMark(0);
                }
                mTvGradeTitle.setText(taskCustomControl.controlName);
                mTvValue.setVisibility(View.GONE);
            } else {
                mStarBar.setVisibility(View.GONE);
                mSeekBar.setVisibility(View.VISIBLE);
                mSeekBar.setCanEdit(false);
                if (!TextUtils.isEmpty(taskCustomControl.value)) {
                    // Integer.parseInt needs a whole number here, such as "7", unlike the star
                    // branch, which parses a float.
                    mSeekBar.setSelect(Integer.parseInt(taskCustomControl.value));
                } else {
                    mSeekBar.setSelect(0);
                }
                mTvGradeTitle.setText(taskCustomControl.controlName);
                // For value "7" the bar is set to 7 and the label reads "7/10".
                mTvValue.setText(taskCustomControl.value + "/10");
                mTvValue.setVisibility(View.VISIBLE);
            }
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mLlGradeControl.setVisibility(View.GONE);
            // The content line always starts with the control name, even when the value is empty.
            String content = getShowContent(taskCustomControl);
            mTvContent.setText(content);
        }
    }


    private String getShowContent(TaskCustomControl taskCustomControl) {
        // Every line starts with the control name followed by a full-width colon, and the value
        // part depends on the type.
        StringBuilder strStringBuilder = new StringBuilder();
        strStringBuilder.append(taskCustomControl.controlName);
        strStringBuilder.append("：");
        // Selected options are sorted by SelectOptionValue's natural order and their labels are
        // joined with "、", with no separator after the last one. An empty selection leaves just
        // the name and colon.
        if (taskCustomControl.type == 9 || taskCustomControl.type == 10 || taskCustomControl.type == 11) {//下拉框
            List<SelectOptionValue> optionSelectIndex = getOptionSelectIndexBinary(
                    taskCustomControl.options, taskCustomControl);
            Collections.sort(optionSelectIndex);
            for (int j = 0; j < optionSelectIndex.size(); j++) {
                if (j == optionSelectIndex.size() - 1) {
                    strStringBuilder.append(optionSelectIndex.get(j).mValue);
                } else {
                    strStringBuilder.append(optionSelectIndex.get(j).mValue).append("、");
                }
            }
        } else if (taskCustomControl.type == 10010) {
            // Type 10010 shows dataSource instead of value.
            strStringBuilder.append(taskCustomControl.dataSource);
        } else if (taskCustomControl.type == 14) {
            String value = taskCustomControl.value;
            Gson gson = new Gson();
            // For type 14 the value is a JSON array of file entries. Gson returns null for a null
            // value, and the check below then appends nothing after the colon.
            ArrayList<TaskpreviewImagesModel> images = gson.fromJson(value,
                    new TypeToken<List<TaskpreviewImagesModel>>() {
                    }.getType());
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    TaskpreviewImagesModel taskpreviewImagesModel = images.get(i);
                    // Each entry contributes its original file name passed through
                    // FileUtil.getFileFrontName, with "、" between entries and none after the last.
                    strStringBuilder
                            .append(FileUtil
                                    .getFileFrontName(taskpreviewImagesModel.original_file_name));
                    if (i != images.size() - 1) {
                        strStringBuilder.append("、");
                    }
                }
            }
        } else if (taskCustomControl.type == 15) {//日期
            String date = taskCustomControl.value;
            if (!TextUtils.isEmpty(date)) {
                // A value longer than ten characters is cut to its first ten, so a 19-character
                // value shows only characters 0 to 9. An empty value appends nothing.
                strStringBuilder.append(date.length() > 10 ? date.substring(0, 10) : date);
            }
        } else {
            // Any other type appends value unchanged. Because StringBuilder is used, a null value
            // appends the text "null".
            strStringBuilder.append(taskCustomControl.value);
        }
        return strStringBuilder.toString();
    }

    /**
     * Decodes a value that is a sum of option keys and relies on the options being in ascending
     * numeric key order. It scans for the first key larger than the remainder and takes the key
     * before it, or takes the last key if none is larger. It subtracts that key from the remainder
     * and restarts the scan, and it stops once a key equals the remainder. For keys 1, 2, 4 and
     * value "5", it takes 4, leaving 1, then matches 1, giving [4, 1].
     */
    private List<SelectOptionValue> getOptionSelectIndex(List<TaskControlOption> options, String value) {
        List<SelectOptionValue> mSelectOptionIndexs = new ArrayList<>();
        if (TextUtils.isEmpty(value)) return mSelectOptionIndexs;
        Long i = Long.parseLong(value);
        // Zero or a negative value returns the empty list without scanning.
        if (i > 0) {
            for (int strs = 0; strs < options.size(); strs++) {
                SelectOptionValue mTempIndexs;
                if (Long.parseLong(options.get(strs).key) == i) {
                    mTempIndexs = new SelectOptionValue();
                    mTempIndexs.mIndex = options.get(strs).index;
                    mTempIndexs.mValue = options.get(strs).value;
                    mTempIndexs.mKey = options.get(strs).key;
                    mSelectOptionIndexs.add(mTempIndexs);
                    return mSelectOptionIndexs;
                } else if (Long.parseLong(options.get(strs).key) > i) {
                    // If even the first key is larger than the remainder, no key fits and the
                    // options collected so far are returned.
                    if (strs == 0) {
                        return mSelectOptionIndexs;
                    }
                    mTempIndexs = new SelectOptionValue();
                    mTempIndexs.mIndex = options.get(strs - 1).index;
                    mTempIndexs.mValue = options.get(strs - 1).value;
                    mTempIndexs.mKey = options.get(strs - 1).key;
                    mSelectOptionIndexs.add(mTempIndexs);
                    i = i - Long.parseLong(options.get(strs - 1).key);
                    // Setting strs to -1 makes the loop increment restart the scan at index 0 with
                    // the reduced remainder.
                    strs = -1;
                } else if (strs == options.size() - 1) {
                    mTempIndexs = new SelectOptionValue();
                    mTempIndexs.mIndex = options.get(strs).index;
                    mTempIndexs.mValue = options.get(strs).value;
                    mTempIndexs.mKey = options.get(strs).key;
                    mSelectOptionIndexs.add(mTempIndexs);
                    i = i - Long.parseLong(options.get(strs).key);
                    strs = -1;
                }
            }
        }
        return mSelectOptionIndexs;
    }

    /**
     * Returns the options selected by the control's value. An empty value gives an empty list
     * before options is read.
     */
    private List<SelectOptionValue> getOptionSelectIndexBinary(
            List<TaskControlOption> options, TaskCustomControl taskCustomControl) {
        List<SelectOptionValue> selectOptionValues = new ArrayList<>();
        String value = taskCustomControl.value;
        if (TextUtils.isEmpty(value)) {
            return selectOptionValues;
        } else {
            if (taskCustomControl.type == 9
                    || taskCustomControl.type == 11) {//单选和等级,值就是当前的key的值
                for (TaskControlOption taskControlOption : options) {
                    if (taskControlOption.key.equals(value)) {
                        SelectOptionValue temp = new SelectOptionValue();
                        temp.mIndex = taskControlOption.index;
                        temp.mValue = taskControlOption.value;
                        temp.mKey = taskControlOption.key;
                        selectOptionValues.add(temp);
                    }
                }
            } else {
                // For type 10 the value is a binary string. For each '1' at position i it builds
                // the key for that bit alone: "1" followed by the rest of the string with every
                // '1' turned into '0'. For example, value "101" yields "100" and "1". Any
                // character that is not a decimal digit makes parseInt throw.
                ArrayList<String> positivePosition = new ArrayList<>();//多选
                for (int i = 0; i < value.length(); i++) {
                    if (Integer.parseInt(String.valueOf(value.charAt(i))) == 1) {
                        positivePosition.add(("1" + value.substring(i + 1, value.length())
                                .replace("1", "0")));
                    }
                }
                // Options are matched against the built keys by exact string equality, so option
                // keys must use the same binary form with no leading zeros. Results come out in
                // option order, and the caller then sorts them.
                for (TaskControlOption taskControlOption : options) {
                    for (String k : positivePosition) {
                        if (taskControlOption.key.equals(k)) {
                            SelectOptionValue temp = new SelectOptionValue();
                            temp.mIndex = taskControlOption.index;
                            temp.mValue = taskControlOption.value;
                            temp.mKey = taskControlOption.key;
                            selectOptionValues.add(temp);
                        }
                    }
                }
            }
        }
        return selectOptionValues;
    }
}
