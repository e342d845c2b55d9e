/*
 * A bottom-sheet dialog that lists OCR results for one worksheet template control and lets the
 * user pick from them, then reports the picked values when it closes. onActivityCreated takes the
 * result list from WeakDataHolder under WorkSheetOcrControlKeyList and copies it into
 * mShowDataList for the adapter. Taps update mSelectControls according to the control's mode, and
 * the confirm button's look follows whether anything is selected. Each close runs onDismiss, which
 * joins the selected values, clears their selection flags and posts an EventSelectOcrControlResult
 * with mEventBusId and a hand-input flag.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectOcrControlResultAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrControlResult;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseDragBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

@SuppressWarnings({"unchecked", "RedundantCast", "ConstantConditions"})
public class SelectOcrControlResultDialogFragment extends BaseDragBottomSheetDialogFragment {

    TextView mTvConfirm;
    RelativeLayout mRlTop;
    View mVDivider;
    RecyclerView mRecyclerView;
    LinearLayout mLlEmpty;

    // Its needOcrHandleNumber and isOcrSingleSeleted results choose the tap behaviour in setView.
    WorksheetTemplateControl mControl;
    // Sent back in the posted event so the receiver can match the result to its request.
    String mEventBusId;

    private SelectOcrControlResultAdapter mAdapter;
    ArrayList<WorkSheetOcrControl> mOcrResultsList = new ArrayList<>();
    // mShowDataList backs the adapter; mSelectControls holds picked items in tap order, which is
    // the order their values are joined in onDismiss.
    ArrayList<WorkSheetOcrControl> mShowDataList = new ArrayList<>();
    ArrayList<WorkSheetOcrControl> mSelectControls = new ArrayList<>();
    // Set only when confirm is pressed with nothing selected, and posted as the event's hand-input
    // flag.
    private boolean mIsHandInput;

    Unbinder unbinder;
    // Key under which WeakDataHolder holds the OCR result list this dialog reads.
    public static final String WorkSheetOcrControlKeyList = "WorkSheetOcrControlKey";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_orc_control_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // If the stored data is not an ArrayList, the caught exception skips this assignment
            // and the field keeps its initial empty list; a null result is replaced by an empty
            // list below.
            mOcrResultsList = (ArrayList<WorkSheetOcrControl>) WeakDataHolder.getInstance().getData(WorkSheetOcrControlKeyList);
            if (mOcrResultsList == null) mOcrResultsList = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // handleData must run first, because the adapter and the empty-state check in setView both
        // read mShowDataList.
        handleData();
        setView();
    }

    private void handleData() {
        mShowDataList.addAll(mOcrResultsList);
    }

    private void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectOcrControlResultAdapter(mShowDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The flag is flipped first, and the branches below act on its new value.
                mShowDataList.get(position).mIsSelected = !mShowDataList.get(position).mIsSelected;
                // In hand-number mode, one tap adds the item and closes the dialog at once, so
                // onDismiss posts that item's value.
                if (mControl.needOcrHandleNumber()) {
                    mSelectControls.add(mShowDataList.get(position));
                    setDoneEvent();
                } else if (mShowDataList.get(position).mIsSelected) {
                    // Single-select example: A is selected and B is tapped, so A's flag is
                    // cleared, the list is emptied and B is added, leaving only B.
                    if (mControl.isOcrSingleSeleted() && mSelectControls.size() > 0) {
                        for (WorkSheetOcrControl control : mSelectControls) {
                            control.mIsSelected = false;
                        }
                        mSelectControls.clear();
                    }
                    mSelectControls.add(mShowDataList.get(position));
                } else {
                    // A tap that turns an item off removes it from the selection.
                    mSelectControls.remove(mShowDataList.get(position));
                }
                mAdapter.notifyDataSetChanged();
                refreshBtnName();
            }
        });
        // With no results, the empty layout replaces the list, and because mSelectControls is
        // empty the button shows the hand-input label.
        if (mShowDataList == null || mShowDataList.isEmpty()) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        // Sets the initial button look for the empty selection; each tap refreshes it again.
        refreshBtnName();
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Both branches close the dialog; the empty case also sets mIsHandInput, so the
                // event carries an empty string with the flag true.
                if (mSelectControls == null || mSelectControls.isEmpty()) { //空则支持手写编辑
                    mIsHandInput = true;
                    setDoneEvent();
                } else {
                    setDoneEvent();
                }
            }
        });
    }

    private void refreshBtnName() {
        // Any selection gives a filled blue confirm button; with none, the button becomes blue
        // text for hand input with no background.
        if (mSelectControls != null && !mSelectControls.isEmpty()) {
            mTvConfirm.setText(R.string.confirm);
            mTvConfirm.setTextColor(ResUtil.getColorRes(R.color.white));
            mTvConfirm.setBackground(ResUtil.getDrawableRes(R.drawable.shape_blue_18));
        } else {
            mTvConfirm.setText(R.string.hand_new_create_input);
            mTvConfirm.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            mTvConfirm.setBackground(null);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Values are joined without a separator: selecting "12" then "34" posts "1234", and the
        // flags are reset so those objects are not left marked.
        StringBuilder resultBuilder = new StringBuilder();
        if (mSelectControls != null) {
            for (WorkSheetOcrControl control : mSelectControls) {
                control.mIsSelected = false;
                resultBuilder.append(control.mValue);
            }
        }
        // Posted before super.onDismiss, and on every close, including one with nothing selected.
        MDEventBus.getBus().post(new EventSelectOcrControlResult(mEventBusId, resultBuilder.toString(), mIsHandInput));
        super.onDismiss(dialog);
    }

    private void setDoneEvent() {
        // Dismissing triggers onDismiss, which posts the result, so this method only needs to
        // close the dialog.
        this.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and nulls the five bound view fields.
        unbinder.unbind();
    }
}
