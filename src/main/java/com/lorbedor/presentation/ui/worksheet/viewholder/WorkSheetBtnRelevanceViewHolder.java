/*
 * Shows a worksheet button row whose label is a control name, optionally followed by a count in
 * full-width parentheses taken from the control's value. The constructor inflates the row, binds
 * the name view and forwards taps on the whole row to the listener. bind then chooses the label
 * from the form of the value.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetBtnRelevanceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;

    public WorkSheetBtnRelevanceViewHolder(ViewGroup parent, final OnRecyclerItemClickListener itemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_btn_relevance, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil
                .clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (itemClickListener != null) {
                            // The position is read at tap time rather than captured in the
                            // constructor, so it stays correct after the holder is reused or items
                            // move.
                            itemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    /**
     * The label depends on control.value. An empty value or "0" shows the name alone. An integer
     * is shown as the count, so "3" gives name（3）. Anything else is read as a JSON list of related
     * rows and its size becomes the count, so a two-element array gives name（2）.
     */
    public void bind(WorksheetTemplateControl control) {
        if (TextUtils.isEmpty(control.value) || "0".equals(control.value)) {
            mTvName.setText(control.mControlName);
        } else {
            try {
                Integer.parseInt(control.value);
                mTvName.setText(control.mControlName + "（" + control.value + "）");
            } catch (Exception e) {
                // Not a number: the value holds the related rows as JSON
                String json = control.value;
                ArrayList<WorkSheetRelevanceRowData> rowData = new ArrayList<>();
                Type type = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }.getType();
                Gson gson = new Gson();
                // If Gson throws, rowData keeps the empty list created above, and a null result is
                // handled below. Malformed text, including an integer too large for parseInt,
                // therefore falls back to the bare name.
                try {
                    rowData = gson.fromJson(json, type);
                } catch (Exception e1) {
                    L.e(e1);
                }
                if (rowData == null || rowData.isEmpty()) {
                    mTvName.setText(control.mControlName);
                } else {
                    mTvName.setText(control.mControlName + "（" + rowData.size() + "）");
                }
                e.printStackTrace();
            }
        }
    }

}
