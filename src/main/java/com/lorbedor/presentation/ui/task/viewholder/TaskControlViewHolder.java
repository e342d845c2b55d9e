/*
 * Shows one custom field of a task as a row with a name, a value, an optional unit and an arrow,
 * and forwards taps and long presses on the row to the adapter's listeners with the row's position
 * at that moment. The constructor inflates the layout, fills the view fields through ButterKnife
 * and subscribes to clicks once, while bind may run many times on the same holder as RecyclerView
 * reuses it, so bind resets each view it touches. Select-type fields turn their stored value into
 * option labels through getOptionSelectIndexBinary, sort them and join them. Other types show the
 * raw value, or a type-dependent hint when it is empty.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskControlOption;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * 任务自定义字段
 */

public class TaskControlViewHolder extends RecyclerView.ViewHolder {

    TextView mTvControlName;
    TextView mTvControlValue;
    TextView mTvUnit;
    ImageView mIvRightArrow;

    /**
     * Decides whether the row shows edit-style hints; set in the constructor and overwritten by
     * each bind call.
     */
    private boolean mHasPermissionEdit;

    public TaskControlViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener, final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener, boolean hasPermissionEdit) {

        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control, parent, false));

        // Fills the four view fields; they stay null until this call, so it must come before any
        // code that reads them.
        ButterKnife.bind(this, itemView);
        mHasPermissionEdit = hasPermissionEdit;
        // Passes itemView and the layout position read at tap time, not at construction, so a
        // reused row reports its current position.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        // Long presses report mTvControlValue rather than itemView as the view, with the same
        // tap-time position.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(mTvControlValue, getLayoutPosition());
                }
            }
        });
    }

    public void bind(TaskCustomControl customControl, boolean hasPermissionEdit) {

        mHasPermissionEdit = hasPermissionEdit;
        //类型 10010 不能点击进行编辑
        if (customControl.type == 10010) {
            itemView.setClickable(false);
        } else {
            itemView.setClickable(true);
        }

        // Null or empty names are written as an empty string so a reused row never keeps an
        // earlier field's name.
        if (!TextUtils.isEmpty(customControl.controlName)) {
            mTvControlName.setText(customControl.controlName);
        } else {
            mTvControlName.setText("");
        }

        //判断单选，多选，下拉框（类型 9、10、11）
        if (customControl.type == 9
                || customControl.type == 10
                || customControl.type == 11) {

            // Decodes the stored value into the matching options; the list is empty when the value
            // is empty or no key matches, and the text then becomes an empty string.
            List<SelectOptionValue> checkedItems = getOptionSelectIndexBinary(customControl
                    .options, customControl);
            StringBuilder sb = new StringBuilder();
            // Sorting uses SelectOptionValue's own ordering, so labels come out in that order
            // rather than the options' order; two labels "A" and "B" become "A、B" with no trailing
            // separator.
            Collections.sort(checkedItems);
            for (int i = 0; i < checkedItems.size(); i++) {
                if (i == checkedItems.size() - 1) {
                    sb.append(checkedItems.get(i).mValue);
                } else {
                    sb.append(checkedItems.get(i).mValue).append("、");
                }
            }
            mTvControlValue.setText(sb.toString());
            if (mHasPermissionEdit) {
                // With edit permission and an empty field hint, the hint from an earlier bind is
                // cleared.
                if (!TextUtils.isEmpty(customControl.hint)) {
                    mTvControlValue.setHint(customControl.hint);
                    mTvControlValue.setSingleLine(true);
                    mTvControlValue.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    mTvControlValue.setHint(null);
                }
            } else {
                // Without edit permission the hint is always the not-selected string, whatever
                // hint the field carries.
                mTvControlValue.setHint(R.string.not_select);
            }
            mIvRightArrow.setVisibility(View.VISIBLE);
            mTvUnit.setVisibility(View.GONE);
        } else if (customControl.type == 10010) {
            // Type 10010 is read-only, so the arrow and unit views are hidden.
            mTvControlValue.setText(customControl.dataSource);
            mIvRightArrow.setVisibility(View.GONE);
            mTvUnit.setVisibility(View.GONE);
        } else {
            mIvRightArrow.setVisibility(View.GONE);

            //单位回填
            if (!TextUtils.isEmpty(customControl.unit)) {
                mTvUnit.setVisibility(View.VISIBLE);
                mTvUnit.setText(customControl.unit);
            } else {
                mTvUnit.setVisibility(View.GONE);
            }

            //控制值回填
            if (!TextUtils.isEmpty(customControl.value)) {
                //类型 15 只显示前 10 个字符
                if (customControl.type == 15) {
                    // A value of exactly 10 characters also goes through substring, which returns
                    // it whole; a 16-character value is cut to its first 10.
                    if (customControl.value.length() >= 10) {
                        mTvControlValue.setText(customControl.value.substring(0, 10));
                    } else {
                        mTvControlValue.setText(customControl.value);
                    }
                } else {
                    mTvControlValue.setText(customControl.value);
                }
            } else {
                // The text is cleared before a hint is chosen, since a reused row may still hold
                // an earlier value.
                mTvControlValue.setText("");
                if (!TextUtils.isEmpty(customControl.hint)) {
                    if (mHasPermissionEdit) {
                        mTvControlValue.setHint(customControl.hint);
                        mTvControlValue.setSingleLine(true);
                        mTvControlValue.setEllipsize(TextUtils.TruncateAt.END);
                    } else {
                        // Without edit permission, a field that has its own hint shows the
                        // not-filled string instead.
                        mTvControlValue.setHint(R.string.not_filled);
                    }
                } else {
                    //下面用回自定义字段的 提示文字，要是没有提示文字 就要显示默认的 hint了

                    if (customControl.type == 15 || customControl.type == 16) {
                        if (mHasPermissionEdit) {
                            mTvControlValue.setHint("请选择日期");
                        } else {
                            mTvControlValue.setHint(R.string.not_select);
                        }
                    } else if (customControl.type == 19) {
                        if (mHasPermissionEdit) {
                            mTvControlValue.setHint("省");
                        } else {
                            mTvControlValue.setHint(R.string.not_select);
                        }
                    } else if (customControl.type == 23) {
                        if (mHasPermissionEdit) {
                            mTvControlValue.setHint("省-市");
                        } else {
                            mTvControlValue.setHint(R.string.not_select);
                        }
                    } else if (customControl.type == 24) {
                        if (mHasPermissionEdit) {
                            mTvControlValue.setHint("省-市-区");
                        } else {
                            mTvControlValue.setHint(R.string.not_select);
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits a numeric value into option keys whose sum equals it, by repeatedly taking the
     * largest key not above the remaining amount and scanning again from the start. With keys 1,
     * 2, 4 in that order, target 5 takes 4 at the last index, leaves 1 and then matches 1, giving
     * [4, 1]; target 3 meets 4, takes the previous key 2, then matches 1. A target of zero or
     * less, or a first key already above the target, gives an empty list; keys and target are
     * parsed as doubles, so a non-numeric string throws NumberFormatException.
     */
    private List<SelectOptionValue> getOptionSelectIndex(List<TaskControlOption> options, String str) {

        ArrayList<SelectOptionValue> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        double tarDouble = Double.parseDouble(str);
        if (tarDouble > 0) {
            for (int i = 0; i < options.size(); i++) {
                if (Double.parseDouble(options.get(i).key) == tarDouble) { // 若遍历到的元素key等于目标值，则加入结果并跳出循环（因为已经找到对应的元素了，没必要再找了）
                    SelectOptionValue doubleStr = new SelectOptionValue();
                    doubleStr.mIndex = options.get(i).index;
                    doubleStr.mValue = options.get(i).value;
                    doubleStr.mKey = options.get(i).key;
                    list.add(doubleStr);
                    break;
                } else if (Double.parseDouble(options.get(i).key) > tarDouble) {
                    if (i == 0) {
                        break;
                    }
                    SelectOptionValue doubleStr = new SelectOptionValue();
                    doubleStr.mIndex = options.get(i - 1).index;
                    doubleStr.mValue = options.get(i - 1).value;
                    doubleStr.mKey = options.get(i - 1).key;
                    list.add(doubleStr);
                    //重新根据此次算法和原始值 进行再次查找
                    //先减去 此次的 上一个的值
                    tarDouble -= Double.parseDouble(options.get(i - 1).key);
                    //再次从头查找
                    i = -1;
                } else if (i == options.size() - 1) {
                    SelectOptionValue doubleStr = new SelectOptionValue();
                    doubleStr.mIndex = options.get(i).index;
                    doubleStr.mValue = options.get(i).value;
                    doubleStr.mKey = options.get(i).key;
                    list.add(doubleStr);
                    //重新根据此次算法和原始值 进行再次查找
                    //先减去 此次选中项的值
                    tarDouble -= Double.parseDouble(options.get(i).key);
                    //再次从头查找
                    i = -1;
                }
            }
        }
        return list;
    }

    /**
     * Maps a stored value to the selected options: types 9 and 11 match one key exactly, while
     * every other type reads the value as a string of binary digits with one bit per option. A
     * null or empty value gives an empty list, and a character other than a digit throws
     * NumberFormatException from Integer.parseInt.
     */
    private List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskControlOption> options, TaskCustomControl taskCustomControl) {
        ArrayList<SelectOptionValue> list = new ArrayList<>();
        String value = taskCustomControl.value;
        if (TextUtils.isEmpty(value)) {
            return list;
        }
        if (taskCustomControl.type == 9
                || taskCustomControl.type == 11) {

                for (TaskControlOption option : options) {
                    if (option.key.equals(value)) {
                        SelectOptionValue doubleStr = new SelectOptionValue();
                        doubleStr.mIndex = option.index;
                        doubleStr.mValue = option.value;
                        doubleStr.mKey = option.key;
                        list.add(doubleStr);
                    }
                }
        } else {
            //每个为 1 的位拆成只含该位的二进制串，再与选项 key 匹配
            ArrayList<String> stringArrayList = new ArrayList<>();

            for (int i = 0; i < value.length(); i++) {
                if (Integer.parseInt(String.valueOf(value.charAt(i))) == 1) {

                    // Each 1 keeps its position and every later digit becomes 0, so value "101"
                    // yields "100" at index 0 and "1" at index 2, each then compared with the
                    // option keys as strings.
                    stringArrayList.add("1" + value.substring(i + 1, value.length()).replace("1", "0"));
                }
            }
            // The outer loop over options keeps the result in option order; the built strings all
            // differ in length, so each option matches at most one of them.
            for (TaskControlOption option : options) {
                for (String s : stringArrayList) {
                    if (option.key.equals(s)) {
                        SelectOptionValue doubleStr = new SelectOptionValue();
                        doubleStr.mIndex = option.index;
                        doubleStr.mValue = option.value;
                        doubleStr.mKey = option.key;
                        list.add(doubleStr);
                    }
                }
            }
        }

        return list;
    }

}
