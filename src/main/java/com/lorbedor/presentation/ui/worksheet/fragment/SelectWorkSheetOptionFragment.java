/*
 * Lists a worksheet control's options in a RecyclerView and keeps each option's selection and
 * hidden flags in step with user taps and the search box. setView marks the options that are
 * already chosen, leaves out deleted ones, and installs the adapter and listeners. A tap toggles
 * options when the control is multi-select. On a single-choice control, a tap picks one option and
 * closes the host dialog, which then reads getSelectedString. Typing filters the list, and a row
 * just past the data asks the presenter to save the typed text as a new option.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectRowRadioOptionAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddControlNewOption;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetOptionPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetOptionView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectWorkSheetOptionFragment extends BaseFragmentV2 implements ISelectWorkSheetOptionView {

	/**
	 * Holds the options that are not deleted, in control order. The adapter shows this same list,
	 * so changing a flag here changes what is displayed.
	 */
	ArrayList<TaskProjectOption> mDataList = new ArrayList<>();
	WorksheetTemplateControl mControl;
	String mAppId;
	String mWorkSheetId;
	String mProjectId;

	ImageView mIvSearch;
	RelativeLayout mRlSearch;
	LinearLayout mLlSearch;
	RecyclerView mRecyclerView;
	EditText mEtSearch;
	ImageView mIvClear;
	private SelectRowRadioOptionAdapter mAdapter;
	Unbinder unbinder;

	@Inject
	ISelectWorkSheetOptionPresenter mPresenter;
	private SelectWorkSheetOptionDialogFragment mDialogFragment;

	@Override
	protected void initInjector() {
		// Arguments are injected before Dagger runs, so mControl and the ids are set before
		// setView uses them.
		Bundler.inject(this);
		DaggerWorkSheetComponent.builder()
				.applicationComponent(getAppComponent())
				.build()
				.inject(this);
	}

	@Override
	protected IPresenter bindPresenter() {
		return mPresenter;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setView() {
		// The stored selection is a list of option keys. An option counts as selected only if its
		// key appears in that list.
		ArrayList<String> optionSelectIndexBinary = (ArrayList<String>) mControl.getOptionSelectIndexBinary();
		for (int i = 0; i < mControl.mOptions.size(); i++) {
			String key = mControl.mOptions.get(i).key;
			if (optionSelectIndexBinary != null && !optionSelectIndexBinary.isEmpty()) {
				if (optionSelectIndexBinary.contains(key)) {
					mControl.mOptions.get(i).isSelected = true;
				} else {
					mControl.mOptions.get(i).isSelected = false;
				}
			} else {
				mControl.mOptions.get(i).isSelected = false;
			}
			// Deleted options still get their flag reset but are kept out of mDataList, so they
			// are never shown or selected.
			if (!mControl.mOptions.get(i).mIsDelete) {
				mDataList.add(mControl.mOptions.get(i));
			}
		}
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mAdapter = new SelectRowRadioOptionAdapter(mDataList, mControl.mEnumDefault2 == 1, isCheckBoxControl(), mControl);
		mRecyclerView.setAdapter(mAdapter);
		// The hint tells the user whether typing can also create an option.
		mEtSearch.setHint(mControl.canUserAddOption() ? R.string.search_or_add_option : R.string.search);
		initClick();
	}


	private void initClick() {
		mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// A position equal to mDataList.size() is the extra add row below the options. Any
				// larger position does nothing.
				if (position < mDataList.size()) {
					if (isCheckBoxControl()) {
						mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
					} else {
						// For example, if option 0 is selected and option 2 is tapped, option 0 is
						// cleared and option 2 becomes selected. Tapping option 0 again clears all
						// others and then toggles it off. If several options start out selected,
						// all are cleared and only the tapped one ends up selected.
						if (getSelectedSize() > 1) {
							//选中一个之后，在选择新的，需要相同的都先取消掉旧的，选择点击的新的
							for (TaskProjectOption option : mDataList) {
								option.isSelected = false;
							}
						} else {
							for (TaskProjectOption option : mDataList) {
								if (mDataList.indexOf(option) != position) {
									option.isSelected = false;
								}
							}
						}
						mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
						mAdapter.notifyDataSetChanged();
						// The host dialog's dismiss reads getSelectedString, so the selection must
						// be updated before this call.
						if (mDialogFragment != null) {
							mDialogFragment.dismiss();
						}
					}
				} else if (position == mDataList.size()) {
					// The typed text becomes the new option's value.
					mPresenter.saveCollection(mAppId, mWorkSheetId, mControl, mEtSearch.getText().toString());
				}
			}
		});

		// RxBinding emits the current text as soon as this subscribes, so the list starts
		// unfiltered with the clear icon hidden.
		RxTextView.textChanges(mEtSearch)
				.subscribe(new Action1<CharSequence>() {
					@Override
					public void call(CharSequence charSequence) {
						if (TextUtils.isEmpty(charSequence)) {
							showAll();
							mIvClear.setVisibility(View.GONE);
						} else {
							mIvClear.setVisibility(View.VISIBLE);
							searchData(charSequence);
						}
					}
				});

		RxViewUtil.clicks(mIvClear).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// Setting empty text fires the text listener, which calls showAll and hides this
				// icon.
				mEtSearch.setText("");
			}
		});
	}

	@Override
	public void addOptionSunccess(TaskProjectOption newOption) {
		// A single-choice control clears every existing selection before the new option is added.
		if (!isCheckBoxControl()) {
			for (TaskProjectOption option : mDataList) {
				option.isSelected = false;
			}
		}
		mDataList.add(newOption);
		// This resets the search, which shows all options again.
		mIvClear.performClick();
		// Adding to the control's options as well keeps the new option after this fragment's list
		// is gone. The event informs other listeners.
		mControl.mOptions.add(newOption);
		MDEventBus.getBus().post(new EventAddControlNewOption(newOption, mControl));
	}

	private void searchData(CharSequence charSequence) {
		String content = charSequence.toString();
		boolean isExitSame = false;
		for (TaskProjectOption option : mDataList) {
			// Matching is case-sensitive substring. An option with a null value never matches and
			// is hidden.
			option.hided = option.value == null || !option.value.contains(charSequence);
			// Only an exact, case-sensitive match counts as an existing option. For example, with
			// "Red" and "Reddish", typing "Red" keeps both visible and hides the add button.
			if (!TextUtils.isEmpty(option.value) && option.value.equals(content)) {
				isExitSame = true;
			}
		}
		// If there is no exact match and the user may not add options, the add-button state is
		// left as it was.
		if (!isExitSame && mControl.canUserAddOption()) {
			mAdapter.setShowAddBtn(true, content);
		} else if (isExitSame) {
			mAdapter.setShowAddBtn(false, content);
		}
		mAdapter.notifyDataSetChanged();
	}

	private void showAll() {
		for (TaskProjectOption option : mDataList) {
			option.hided = false;
		}
		// Empty text never offers the add button.
		mAdapter.setShowAddBtn(false, "");
		mAdapter.notifyDataSetChanged();
	}

	public void setSelectWorkSheetOptionDialogFragment(SelectWorkSheetOptionDialogFragment fragment) {
		mDialogFragment = fragment;
	}

	private int getSelectedSize() {
		int size = 0;
		if (mDataList != null && mDataList.size() > 0) {
			for (TaskProjectOption option : mDataList) {
				if (option.isSelected) {
					size++;
				}
			}
		}
		return size;
	}

	/**
	 * Hidden options still count. For example, keys "a" and "c" selected give the JSON array
	 * ["a","c"]. No selection gives "".
	 */
	public String getSelectedString() {
		Gson gson = new Gson();
		ArrayList<String> keys = new ArrayList<>();
		for (TaskProjectOption option : mDataList) {
			if (option.isSelected) {
				keys.add(option.key);
			}
		}
		return keys.size() == 0 ? "" : gson.toJson(keys);
	}

	public boolean isCheckBoxControl() {
		// Both the click handling and addOptionSunccess use this check to choose between
		// multi-select and single-choice behaviour.
		return mControl.mType == 10;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The base class inflates the view; it must exist before ButterKnife can look up the
		// fields.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the six view fields once the view is destroyed.
		unbinder.unbind();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_select_worksheet_option;
	}
}
