/*
 * Row holder for a list of home apps that shows each app's name and, at the start of each group, a
 * header. The constructor inflates the row, binds its views through ButterKnife and forwards each
 * item click with the current layout position to the listener, if one is set. bind compares the
 * app with the one before it in the list to decide whether the header shows. A change of type
 * starts a new group, and within types 2 and 5 a change of project name does too.
 */
package com.lorbedor.widget.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WidgetSelectAppViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;


    public WidgetSelectAppViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_select_app, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(HomeApp homeApp, HomeApp lastHomeApp) {
        mTvName.setText(homeApp.name);
        // The first row has no predecessor, so it shows a header.
        if (lastHomeApp == null) {
            mTvProjectName.setVisibility(View.VISIBLE);
            setNameByType(homeApp);
        } else {
            if (lastHomeApp.mHomeAppType != homeApp.mHomeAppType) {
                mTvProjectName.setVisibility(View.VISIBLE);
                setNameByType(homeApp);
            } else {
                // Types 2 and 5 group by project name. For example, type 2 apps in projects A, A,
                // B show a header on the first row (A) and on the third (B), and hide it on the
                // second.
                if (homeApp.mHomeAppType == 2 || homeApp.mHomeAppType == 5) {
                    if (TextUtils.equals(lastHomeApp.projectName, homeApp.projectName)) {
                        mTvProjectName.setVisibility(View.GONE);
                    } else {
                        mTvProjectName.setVisibility(View.VISIBLE);
                        mTvProjectName.setText(homeApp.projectName);
                    }
                } else {
                    // Other types get one header per run of the same type, so later rows in the
                    // run hide it.
                    mTvProjectName.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Header text comes from a fixed string for types 1, 3 and 4 and from the project name for
     * types 2 and 5. Any other type leaves whatever text the recycled view already had.
     */
    private void setNameByType(HomeApp homeApp) {
        switch (homeApp.mHomeAppType) {
            case 1:
                mTvProjectName.setText(ResUtil.getStringRes(R.string.star_app));
                break;
            case 2:
                mTvProjectName.setText(homeApp.projectName);
                break;
            case 3:
                mTvProjectName.setText(ResUtil.getStringRes(R.string.personal));
                break;
            case 4: {
                mTvProjectName.setText(ResUtil.getStringRes(R.string.cooperation_outside));
            }
            break;
            case 5:
                mTvProjectName.setText(homeApp.projectName);
                break;
            default:
                break;
        }
    }
}
