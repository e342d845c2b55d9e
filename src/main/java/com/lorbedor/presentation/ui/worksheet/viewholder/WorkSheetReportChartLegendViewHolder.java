/*
 * Shows one chart legend entry as a tinted swatch and its name. The constructor inflates
 * item_chart_legend and binds both views. bind recolours the swatch background from the entry's
 * colour string and sets the text.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

public class WorkSheetReportChartLegendViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_legend)
    ImageView mIvLegend;
    @BindView(R.id.tv_value)
    TextView mTvValue;

    public WorkSheetReportChartLegendViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_legend, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(ReportLegend reportLegend, int position) {
        // The swatch is set visible on every bind.
        mIvLegend.setVisibility(View.VISIBLE);
        // colorStr goes through Color.parseColor, which throws on null or unparseable text.
        ImageUtil.changeDrawableColor(mIvLegend.getBackground(), Color.parseColor(reportLegend.colorStr));
        // An empty legend, or the text "null", shows the legend_null string instead.
        mTvValue.setText(!TextUtils.isEmpty(reportLegend.legend) && !"null".equals(reportLegend.legend) ? reportLegend.legend : ResUtil.getStringRes(R.string.legend_null));
    }
}
