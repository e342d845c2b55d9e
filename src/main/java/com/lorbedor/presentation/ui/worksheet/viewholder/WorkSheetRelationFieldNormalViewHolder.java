/*
 * Shows a read-only text field of a related worksheet record: the title in the control's color,
 * the value text, an optional unit and an optional description icon. The adapter builds the
 * holder, whose description click reports the last bound control, then calls bind for each
 * control.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetRelationFieldNormalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.et_control_value)
    TextView mEtControlValue;
    @BindView(R.id.linearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;

    private Context mContext;
    private final Gson mGson;
    /**
     * Set by bind and read by the description click; it is null before the first bind.
     */
    private WorksheetTemplateControl mControl;

    public WorkSheetRelationFieldNormalViewHolder(ViewGroup parent, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_record_relation_field_normal, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mGson = new Gson();

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control) {
        mControl = control;
        mTvControlName.setTextColor(control.mTitleColor);
        if (!TextUtils.isEmpty(control.mControlName)) {
            mTvControlName.setText(control.mControlName);
        } else {
            mTvControlName.setText("");
        }
        // The unit view is removed from layout when the control has no unit, so a reused holder
        // does not show the previous unit.
        if (!TextUtils.isEmpty(control.mUnit)) {
            mTvUnit.setVisibility(View.VISIBLE);
            mTvUnit.setText(control.mUnit);
        } else {
            mTvUnit.setVisibility(View.GONE);
        }

        // control.value must be a JSON array of strings. Gson's parse is not caught here, so any
        // other JSON makes bind throw. WorkSheetControlUtils.getStringBuilder builds the shown
        // text from the control and that list.
        if (!TextUtils.isEmpty(control.value)) {
            Gson gson = new Gson();
            ArrayList<String> valueList = new ArrayList<>();
            String json = control.value;
            valueList = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            StringBuilder builder = WorkSheetControlUtils.getStringBuilder(control, valueList);
            mEtControlValue.setText(builder.toString());
        } else {
            // An empty value clears the text left from an earlier bind.
            mEtControlValue.setText("");
        }

        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
    }
}
