/*
 * Shows one legend row above a clicked report chart. The row is either a coloured swatch with a
 * label and value, or just the entry's x text when it has no legend. The constructor inflates
 * item_report_chart_click_top_legend and binds mIvLegend and mTvValue. bind then fills them from a
 * ReportChartData and the adapter position.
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
import com.lorbedor.data.model.net.worksheet.report.ReportChartData;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

public class WorkSheetReportChartClickTopViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_legend)
    ImageView mIvLegend;
    @BindView(R.id.tv_value)
    TextView mTvValue;

    public WorkSheetReportChartClickTopViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_chart_click_top_legend, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(ReportChartData reportChartData, int position) {
        // Entries flagged mNotLegend hide the swatch and show only x, without the value.
        if (reportChartData.mNotLegend) {
            mIvLegend.setVisibility(View.GONE);
            mTvValue.setText(reportChartData.x);
        } else {
            mIvLegend.setVisibility(View.VISIBLE);
            if (reportChartData.isContrast) {
                ImageUtil.changeDrawableColor(mIvLegend.getBackground(), ResUtil.getColorRes(R.color.text_gray_3));
            } else {
                // Positions 0 and 1 both use colour index 0, and position 3 uses index 2. The
                // modulo then wraps the index into the palette, so long lists repeat colours.
                if (position != 0) {
                    position = position - 1;
                }
                // An explicit pieColor wins over the palette; Color.parseColor throws on text it
                // cannot parse.
                if (TextUtils.isEmpty(reportChartData.pieColor)) {
                    ImageUtil.changeDrawableColor(mIvLegend.getBackground(), Color.parseColor(WorkSheetReportUtils.COLORS[position % WorkSheetReportUtils.COLORS.length]));
                } else {
                    ImageUtil.changeDrawableColor(mIvLegend.getBackground(), Color.parseColor(reportChartData.pieColor));
                }
            }
            // An empty label, or the literal text "null", falls back to the legend_null string;
            // the value follows after one space.
            mTvValue.setText((!TextUtils.isEmpty(reportChartData.mLabels) && !"null".equals(reportChartData.mLabels) ? reportChartData.mLabels : ResUtil.getStringRes(R.string.legend_null)) + " " + reportChartData.v);
        }
    }
}
