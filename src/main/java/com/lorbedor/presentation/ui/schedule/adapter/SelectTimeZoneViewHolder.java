/*
 * Fills one time-zone row: the zone's local time, its GMT offset in parentheses, the name, country
 * and city in a language chosen from settings, and a selection tick. bind stores the search flag
 * first, because each name setter passes it on to TimeZoneUtils.getCity. The item listener given
 * at construction is handed to the base holder.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.presentation.util.calendar.TimeZoneUtils;

public class SelectTimeZoneViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_country_name)
    TextView mTvCountryName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_short_name)
    TextView mTvShortName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tv_country)
    TextView mTvCountry;

    /**
     * Set at the start of bind and read by the three name setters, so it must be assigned before
     * any of them runs.
     */
    private boolean mIsSearch;

    public SelectTimeZoneViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // Inflated with no parent, so the root's layout_ attributes are not applied; the click
        // listener goes to the base holder.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_time_zone, null), onRecyclerItemClickListener, null);
        ButterKnife.bind(this, itemView);
    }

    public void bind(LocalTimeZone mCurrentTimeZone, boolean isSearch) {
        mIsSearch = isSearch;

        mTvTime.setText(mCurrentTimeZone.hourMinute);
        mTvShortName.setText("(" + mCurrentTimeZone.GMTOffset + ")");

        // Type 0 follows the system locale's country: CN gives simplified names, TW gives
        // traditional names, and anything else gives English. Types 1 to 3 fix the language
        // directly. Any other value sets none of the three name views, so they keep the text they
        // already had.
        switch (LanguageUtil.getSetLanguageType()) {
            case 0:
                switch (LanguageUtil.getSystemLocale().getCountry()) {
                    case "CN":
                        setSimplifiedName(mCurrentTimeZone);
                        break;
                    case "TW":
                        setComplexName(mCurrentTimeZone);
                        break;
                    default:
                        setEnglishName(mCurrentTimeZone);
                        break;
                }
                break;

            case 1:  //简体中文时区语言为简体
                setSimplifiedName(mCurrentTimeZone);
                break;
            case 2: //繁体中文时区语言为繁体
                setComplexName(mCurrentTimeZone);
                break;
            case 3://英文时区语言为英文
                setEnglishName(mCurrentTimeZone);
                break;
        }

        // Outside a search the tick follows mIsSelected. In a search it also needs isSubSelected
        // to be false.
        if (!mIsSearch) {
            mIvSelected.setVisibility(mCurrentTimeZone.mIsSelected ? View.VISIBLE : View.GONE);
        } else {
            mIvSelected.setVisibility(mCurrentTimeZone.mIsSelected && !mCurrentTimeZone.isSubSelected
                    ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The language code passed to getCity matches bind's cases: 3 English here, 2 traditional and
     * 1 simplified below.
     */
    private void setEnglishName(LocalTimeZone mCurrentTimeZone) {
        mTvName.setText(mCurrentTimeZone.enName);
        mTvCountry.setText(mCurrentTimeZone.countyEn);
        mTvCountryName.setText(TimeZoneUtils.getCity(mCurrentTimeZone, 3, mIsSearch));
    }

    private void setComplexName(LocalTimeZone mCurrentTimeZone) {
        mTvName.setText(mCurrentTimeZone.hantName);
        mTvCountry.setText(mCurrentTimeZone.countyHant);
        mTvCountryName.setText(TimeZoneUtils.getCity(mCurrentTimeZone, 2, mIsSearch));
    }

    private void setSimplifiedName(LocalTimeZone mCurrentTimeZone) {
        mTvName.setText(mCurrentTimeZone.hansName);
        mTvCountry.setText(mCurrentTimeZone.countyHans);
        mTvCountryName.setText(TimeZoneUtils.getCity(mCurrentTimeZone, 1, mIsSearch));
    }
}
