/*
 * Lists PostGroupVM filter entries. Each row shows an optional avatar, a name and a tick when
 * selected, and a tap passes that row's view model to OnFilterGroupItemClickListener. The caller's
 * list is used by reference. The listener reaches each holder only when the holder is created, so
 * it must be set first. How a row looks depends on the view model's type: only type 0 loads an
 * avatar, and type 1 shows the localized "all" text instead of a name.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class PostFilterGroupAdapter extends RecyclerView.Adapter<PostFilterGroupAdapter.PostGroupViewHolder> {

	private Context mContext;
	private List<PostGroupVM> mPostGroupVMs;

	private LayoutInflater mInflater;
	private OnFilterGroupItemClickListener mFilterGroupItemClickListener;

	public PostFilterGroupAdapter(Context context, List<PostGroupVM> postGroupVMs) {
		mContext = context;
		mPostGroupVMs = postGroupVMs;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public PostGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		PostGroupViewHolder holder = new PostGroupViewHolder(
				mInflater.inflate(R.layout.item_post_filter_group, parent, false));
		holder.setFilterGroupItemClickListener(mFilterGroupItemClickListener);
		return holder;
	}

	@Override
	public void onBindViewHolder(PostGroupViewHolder holder, int position) {
		holder.bind(mPostGroupVMs.get(position));

	}

	@Override
	public int getItemCount() {
		// The list given to the constructor must not be null, since its size is read directly.
		return mPostGroupVMs.size();
	}

	public void setFilterGroupItemClickListener(OnFilterGroupItemClickListener filterGroupItemClickListener) {
		mFilterGroupItemClickListener = filterGroupItemClickListener;
	}

	public static class PostGroupViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.riv_group_avatar)
		RoundedImageView mRivGroupAvatar;
		@Bind(R.id.tv_name)
		TextView mTvName;
		@Bind(R.id.iv_select_tick)
		ImageView mIvSelectTick;

		private Context mContext;
		private OnFilterGroupItemClickListener mFilterGroupItemClickListener;

		public PostGroupViewHolder(View itemView) {
			super(itemView);
			// Fills the @Bind fields from itemView before bind reads them.
			ButterKnife.bind(this, itemView);
			mContext = itemView.getContext();
		}

		public void bind(final PostGroupVM postGroupVM) {
			// The click handler is attached on every bind, so a recycled row reports its current
			// view model. The listener is read at click time, and a null listener is skipped.
			RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
				@Override
				public void call(Void aVoid) {
					if (mFilterGroupItemClickListener != null)
						mFilterGroupItemClickListener.onFilterGroupClick(postGroupVM);
				}
			});

			// Rows of other types use INVISIBLE rather than GONE, so the avatar's space stays in
			// the row.
			if (postGroupVM.getType() == 0) {
				mRivGroupAvatar.setVisibility(View.VISIBLE);
				ImageLoader.displayAvatar(itemView.getContext(), postGroupVM.getAvatar(), mRivGroupAvatar);
			} else {
				mRivGroupAvatar.setVisibility(View.INVISIBLE);
			}

			// Types 0, 2 and 3 show the group name, and type 1 shows the "all" string. Any other
			// type sets no text, so a recycled view keeps its previous name.
			switch (postGroupVM.getType()) {
				case 0:
					mTvName.setText(postGroupVM.getName());
					break;
				case 1:
					mTvName.setText(mContext.getString(R.string.all));
					break;
				case 2:
				case 3:
					mTvName.setText(postGroupVM.getName());
					break;
			}

			// Selection sets both the text colour and the tick. GONE makes the tick take no space
			// when unselected.
			if (postGroupVM.isSelected()) {
				mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
				mIvSelectTick.setVisibility(View.VISIBLE);
			} else {
				mTvName.setTextColor(mContext.getResources().getColor(R.color.text_dark));
				mIvSelectTick.setVisibility(View.GONE);
			}
		}

		public void setFilterGroupItemClickListener(OnFilterGroupItemClickListener filterGroupItemClickListener) {
			mFilterGroupItemClickListener = filterGroupItemClickListener;
		}
	}

	/**
	 * Receives the tapped row's view model. Picking the selection and rebinding are left to the
	 * caller.
	 */
	public interface OnFilterGroupItemClickListener {
		void onFilterGroupClick(PostGroupVM groupVM);
	}
}
