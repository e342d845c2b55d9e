/*
 * Lists working members in up to two sections, "most" and "all", each headed by a label row.
 * getItemCount, getItemViewType and onBindViewHolder each branch on which of the two lists are
 * non-empty, and they must agree on one layout. That layout is a label at position 0, the most
 * members, a second label, then the all members. Label rows use TextViewHolder, and member rows
 * use ContactViewHolder with the contact click listener.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.net.task.TaskWorkingMember;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TeamWorkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * These are the row kinds returned by getItemViewType and switched on in onCreateViewHolder
	 * and onBindViewHolder.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Type.TYPE_LABEL_MOST, Type.TYPE_LABEL_ALL, Type.TYPE_MEMBER})
	public @interface Type {
		int TYPE_LABEL_MOST = 0;
		int TYPE_LABEL_ALL = 1;
		int TYPE_MEMBER = 2;
	}

	private List<TaskWorkingMember> mMostList = new ArrayList<>();
	private List<TaskWorkingMember> mAllList = new ArrayList<>();

	private OnContactItemClickListener mOnContactItemClickListener;

	private Context mContext;

	private LayoutInflater mInflater;

	public TeamWorkListAdapter(Context context, List<TaskWorkingMember> mostList, List<TaskWorkingMember> allList) {
		// Both lists are kept by reference, so the rows follow whatever the caller puts in them.
		this.mMostList = mostList;
		this.mAllList = allList;
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			// Both label kinds inflate the same layout; their text and background are set in
			// onBindViewHolder.
			case Type.TYPE_LABEL_ALL:
				View itemView1 = LayoutInflater.from(mContext).inflate(R.layout.item_project_top_label, parent, false);
				holder = new TextViewHolder(itemView1, Gravity.START, null, null);
				break;
			case Type.TYPE_LABEL_MOST:
				View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_project_top_label, parent, false);
				holder = new TextViewHolder(itemView, Gravity.START, null, null);
				break;
			case Type.TYPE_MEMBER:
				ContactViewHolder holder1 = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
				// The listener is read here, so setWorkingMemberClickListener must come before
				// holder creation to reach these rows.
				holder1.setOnContactItemClickListener(mOnContactItemClickListener);
				holder = holder1;
				break;

		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int type = getItemViewType(position);
		switch (type) {
			case Type.TYPE_LABEL_MOST:
				if (holder instanceof TextViewHolder) {
					TextViewHolder textViewHolder = (TextViewHolder) holder;
					textViewHolder.tv.setText(com.lorbedor.R.string.most_working_member);
					textViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(com.lorbedor.R.color.bg_chat));
				}
				break;
			case Type.TYPE_LABEL_ALL:
				if (holder instanceof TextViewHolder) {
					TextViewHolder textViewHolder = (TextViewHolder) holder;
					textViewHolder.tv.setText(com.lorbedor.R.string.all_working_member);
					textViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(com.lorbedor.R.color.bg_chat));
				}
				break;
			case Type.TYPE_MEMBER:
				if (holder instanceof ContactViewHolder) {
					ContactViewHolder holder1 = (ContactViewHolder) holder;
					// This starts as an empty member, which is what gets bound if none of the
					// cases below picks one.
					TaskWorkingMember taskWorkingMember = new TaskWorkingMember();
					//mostList and allList all have data
					if (mMostList.size() > 0 && mAllList.size() > 0) {
						// Example with 3 most and 2 all members: positions 1 to 3 give most
						// indices 0 to 2, and position 4 is the all label. Positions 5 and 6 give
						// all indices 0 and 1, after subtracting the 3 members and the 2 labels.
						if (position > mMostList.size()) {
							taskWorkingMember = mAllList.get(position - mMostList.size() - 2);
						} else {
							taskWorkingMember = mMostList.get(position - 1);
						}
					}
					//mostList is empty
					if (mMostList.size() == 0 && mAllList.size() > 0) {
						// Only the all label comes before, so position 1 is all index 0.
						taskWorkingMember = mAllList.get(position - 1);
					}
					//allList is empty
					if (mMostList.size() > 0 && mAllList.size() == 0) {
						taskWorkingMember = mMostList.get(position - 1);
					}
					//all are empty
					if (mMostList.size() == 0 && mAllList.size() == 0) {
					}
					holder1.bind(taskWorkingMember);
				}
				break;
		}
	}

	@Override
	public int getItemCount() {
		//mostList and allList all have data
		if (mMostList.size() > 0 && mAllList.size() > 0) {
			// This is one row per member plus two labels; with 3 and 2 members that is 7.
			return mMostList.size() + mAllList.size() + 2;
		}
		//mostList is empty
		if (mMostList.size() == 0 && mAllList.size() > 0) {
			// With only one list filled there is a single label, so 4 members give 5 rows.
			return mAllList.size() + 1;
		}
		//allList is empty
		if (mMostList.size() > 0 && mAllList.size() == 0) {
			return mMostList.size() + 1;
		}
		//all are empty
		if (mMostList.size() == 0 && mAllList.size() == 0) {
			return 0;
		}
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		//mostList and allList all have data
		if (mMostList.size() > 0 && mAllList.size() > 0) {
			if (position == 0) {
				return Type.TYPE_LABEL_MOST;
			} else if (position == mMostList.size() + 1) {
				return Type.TYPE_LABEL_ALL;
			} else {
				return Type.TYPE_MEMBER;
			}
		}
		//mostList is empty
		if (mMostList.size() == 0 && mAllList.size() > 0) {
			if (position == 0) {
				return Type.TYPE_LABEL_ALL;
			} else {
				return Type.TYPE_MEMBER;
			}
		}
		//allList is empty
		if (mMostList.size() > 0 && mAllList.size() == 0) {
			if (position == 0) {
				return Type.TYPE_LABEL_MOST;
			} else {
				return Type.TYPE_MEMBER;
			}
		}
		//all are empty
		if (mMostList.size() == 0 && mAllList.size() == 0) {
		}
		// This is reached only when both lists are empty, the case in which getItemCount returns
		// 0.
		return -1;
	}

	public void setWorkingMemberClickListener(OnContactItemClickListener onContactItemClickListener) {
		this.mOnContactItemClickListener = onContactItemClickListener;
	}

}
