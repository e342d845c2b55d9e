/*
 * Shows the chosen groups in a bottom sheet and reports row taps to the owner through
 * OnSelectChangeCallback. The constructor wraps each given group's data in a new PostGroupVM
 * marked selected, so selection flags changed here stay off the caller's objects. The callback
 * receives the dialog, the position and that copy. updateCountView then recounts the selected
 * copies and redraws the rows. Nothing inside the dialog calls updateCountView itself.
 */
package com.lorbedor.presentation.ui.post;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.adapter.SelectedGroupAdapter;
import com.lorbedor.presentation.ui.post.listener.OnGroupRangeItemClickListener;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SendRangeSelectedDialog extends BottomSheetDialog {

	private static final int HEADER_HEIGHT = 48;
	/**
	 * Row height in dp, used to size the list.
	 */
	private static final int ITEM_HEIGHT = 57;

	private Context mContext;

	private RecyclerView mRvSelectedGroup;
	private TextView mTvDialogCount;

	private SelectedGroupAdapter mSelectedGroupAdapter;
	private List<PostGroupVM> mSelectedGroupList = new ArrayList<>();

	private OnSelectChangeCallback mOnSelectChangeCallback;

	public SendRangeSelectedDialog(Context context, List<PostGroupVM> selectedGroupList, OnSelectChangeCallback callback) {
		super(context);
		this.mContext = context;
		// A null list throws here. Every copy starts selected, so the initial count equals the
		// list size.
		for(PostGroupVM postGroupVM : selectedGroupList) {
			PostGroupVM temp = new PostGroupVM();
			temp.setData(postGroupVM.getData());
			temp.setSelected(true);
			mSelectedGroupList.add(temp);
		}
		mOnSelectChangeCallback = callback;
		buildDialog();
	}

	private void buildDialog() {
		View contentView = getLayoutInflater().inflate(R.layout.layout_bottom_select_groups, null);

		mRvSelectedGroup = ((RecyclerView) contentView.findViewById(R.id.rv_selected_group));
		mTvDialogCount = ((TextView) contentView.findViewById(R.id.tv_selected_count));

		mRvSelectedGroup.setLayoutManager(new LinearLayoutManager(mContext));
		mSelectedGroupAdapter = new SelectedGroupAdapter(mContext, mSelectedGroupList);
		mRvSelectedGroup.setAdapter(mSelectedGroupAdapter);
		mSelectedGroupAdapter.setGroupItemClickListener(new OnGroupRangeItemClickListener() {
			@Override
			public void onGroupItemClick(int position, PostGroupVM postGroupVM) {
				// Taps are ignored when no callback was given.
				if(mOnSelectChangeCallback != null) {
					mOnSelectChangeCallback.onGroupSelectStatusChanged(SendRangeSelectedDialog.this, position, postGroupVM);
				}
			}
		});

		setContentView(contentView);

		// After setContentView, the content's parent is the sheet container whose
		// BottomSheetBehavior is adjusted. Its collapsed peek height is set to 276dp.
		View vBottomSheet = ((View) contentView.getParent());
		BottomSheetBehavior behavior = BottomSheetBehavior.from(vBottomSheet);
		contentView.measure(0, 0);  //height有多高
		behavior.setPeekHeight(DisplayUtil.dp2Px(276));

		CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) vBottomSheet.getLayoutParams();
		layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		vBottomSheet.setLayoutParams(layoutParams);

		// list height is capped at 400dp
		int recyclerViewHeight = mSelectedGroupList.size() * DisplayUtil.dp2Px(ITEM_HEIGHT);
		// The list is sized per row and capped at 400dp. For example, 5 groups give 5 × 57 =
		// 285dp, which is used as is, while 10 groups give 570dp, cut to 400dp. Each row is
		// converted to pixels before multiplying.
		recyclerViewHeight = DisplayUtil.dp2Px(400) > recyclerViewHeight ? recyclerViewHeight : DisplayUtil.dp2Px(400);
		LinearLayout.LayoutParams rvParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidthPixel(), recyclerViewHeight);
		mRvSelectedGroup.setLayoutParams(rvParams);

		// Shows the starting count, which is every item because all copies begin selected.
		mTvDialogCount.setText(String.valueOf(mSelectedGroupList.size()));
	}

	public void updateCountView() {
		int count = 0;
		for(PostGroupVM postGroupVM : mSelectedGroupList) {
			if(postGroupVM.isSelected()) {
				count ++;
			}
		}
		// At zero the counter is hidden instead of showing "0".
		if(count > 0) {
			mTvDialogCount.setText(String.valueOf(count));
			mTvDialogCount.setVisibility(View.VISIBLE);
		} else {
			mTvDialogCount.setVisibility(View.GONE);
		}
		// Redraws every row so selection changes made by the callback appear.
		mSelectedGroupAdapter.notifyDataSetChanged();
	}


	public interface OnSelectChangeCallback {
		void onGroupSelectStatusChanged(SendRangeSelectedDialog sendRangeSelectedDialog, int position, PostGroupVM postGroupVM);
	}
}
