/*
 * Shows one filter value as a removable text tab. The control's type chooses how the raw value
 * string becomes a label. The constructor inflates and binds the views, and wires the delete icon
 * to report the captured filter item and the current layout position. bind reads mControl on every
 * call, so the value must match the control passed at construction. Some branches leave the text
 * untouched, for example when no option key matches, when the filter item is null, or when parsing
 * fails. In those cases a reused holder keeps its previous label.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetFilterTextTabViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    /**
     * Supplies the type, options and enum setting that bind uses to interpret each value.
     */
    private final WorksheetTemplateControl mControl;
    private final Gson mGson;


    public WorkSheetFilterTextTabViewHolder(ViewGroup parent, WorksheetTemplateControl control, WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener, WorkSheetFilterItem workSheetFilterItem) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_text_value_tab, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
        mControl = control;
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener makes the delete tap a no-op.
                if (onFilterValuesActionListener != null) {
                    onFilterValuesActionListener.onDeleteClick(workSheetFilterItem, getLayoutPosition());
                }
            }
        });
        mGson = new Gson();
    }

    public void bind(String value, WorkSheetFilterItem filterItem) {

        // For type 30 the control's source type decides the branch. For example, mType 30 with
        // mSourceControlType 11 takes the option-lookup path.
        int dataType = mControl.mType == 30 ? mControl.mSourceControlType : mControl.mType;

        switch (dataType) {
            case 10:
            case 11:
            case 9:
                // Every option is checked. If several keys equal the value, the last match wins,
                // and if none match the text is not set.
                for (TaskProjectOption option : mControl.mOptions) {
                    if (option.key.equals(value)) {
                        mTvValue.setText(option.value);
                    }
                }
                break;
            case 19:
            case 23:
            case 24:
            case 48:
                // Member-type values are JSON objects whose name is shown. Parsing is not wrapped
                // in a try, so bad JSON propagates out of bind.
                WorkSheetFilterMember member = mGson.fromJson(value, WorkSheetFilterMember.class);
                mTvValue.setText(member.name);
                break;
            case 27:
                // Type 27 values are parsed and shown the same way as the member types above.
                WorkSheetFilterMember member1 = mGson.fromJson(value, WorkSheetFilterMember.class);
                mTvValue.setText(member1.name);
                break;
            case 29:
                //关联表
                if (null != filterItem) {
                    // Filter types 24 and 25 show the related row's name. Any other filter type
                    // shows its row id, and falls back to the raw string if parsing throws.
                    switch (filterItem.filterType) {
                        case 24:
                        case 25:
                            try {
                                RelevanceRowFilterBean bean = new Gson().fromJson(value, RelevanceRowFilterBean.class);
                                if (bean != null) {
                                    mTvValue.setText(bean.mRowName);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            try {
                                RelevanceRowFilterBean bean = new Gson().fromJson(value, RelevanceRowFilterBean.class);
                                if (bean != null) {
                                    mTvValue.setText(bean.mRowId);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Only this branch shows the raw value on a parse error. The other
                                // catch blocks just print the error.
                                mTvValue.setText(value);
                            }
                            break;
                    }
                }

                break;

            case 28:
                // mEnumDefault 1 formats the value as a star rating, and anything else formats it
                // as a progress value. For example, value "3" with mEnumDefault 1 passes 3 to the
                // relation_grade_star string. A non-integer value makes parseInt throw, and
                // nothing here catches it.
                if (mControl.mEnumDefault == 1) {
                    //星级
                    mTvValue.setText(ResUtil.getStringRes(R.string.relation_grade_star, Integer.parseInt(value)));
                } else {
                    //进度
                    mTvValue.setText(ResUtil.getStringRes(R.string.relation_grade_seek_bar, Integer.parseInt(value)));
                }
                break;

            case 35:
                try {
                    // Type 35 shows the row name. A null result or a parse failure leaves the text
                    // unchanged.
                    RelevanceRowFilterBean bean = new Gson().fromJson(value, RelevanceRowFilterBean.class);
                    if (bean != null) {
                        mTvValue.setText(bean.mRowName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Any other type shows the stored string as it is.
                mTvValue.setText(value);
                break;
        }

    }
}
