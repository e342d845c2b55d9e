/*
 * Shows a bottom sheet of long-press actions for a preview image as a RecyclerView list. The list
 * starts with two rows and grows to three when showQrCodeScan is called while the dialog is
 * showing. A tap on row 0, 1 or 2 calls the matching OnActionClickCallBack method if one is set,
 * and always dismisses the dialog. The three fixed LinearLayout rows from the layout are hidden,
 * so the list is the only visible set of actions.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;

import java.util.ArrayList;

public class PreviewImageLongActionBottomDialog extends BottomSheetDialog {
    private final Context mContext;
    private View dialogContentView;
    private LinearLayout mLlSaveLocal;
    private LinearLayout mLlSaveKc;
    private LinearLayout mLlScanQrCode;
    private RecyclerView mRecyclerView;
    /**
     * Holds the row labels. The row index is what the click switch maps to a callback, so the
     * order here must match cases 0 to 2.
     */
    private ArrayList<String> mDataList = new ArrayList<>();
    private PreviewImageLongClickAdapter mAdapter;
    private OnActionClickCallBack mOnActionClickCallBack;

    public interface OnActionClickCallBack {

        /**保存到本地*/
        void onSaveLocalClick();

        /**保存到知识中心*/
        void onSaveKcClick();

        /**识别二维码 */
        void onDecodeCodeClick();
    }

    public PreviewImageLongActionBottomDialog(Context context) {
        super(context);
        mContext = context;
        buildDialog();
    }

    /**
     * setContentView has to come before getParent, because the bottom sheet container that
     * BottomSheetBehavior.from needs only becomes the parent once the content is attached.
     */
    private void buildDialog() {
        dialogContentView = getLayoutInflater().inflate(R.layout.preview_image_long_click, null);
        mLlSaveLocal = dialogContentView.findViewById(R.id.ll_save_local);
        mLlSaveKc = dialogContentView.findViewById(R.id.ll_save_kc);
        mLlScanQrCode = dialogContentView.findViewById(R.id.ll_scan_qr_code);
        mRecyclerView = dialogContentView.findViewById(R.id.recycler_view);
        setContentView(dialogContentView);
        setCanceledOnTouchOutside(true);
        View parent = (View) dialogContentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) passes an UNSPECIFIED spec of size 0 in both directions, which gives the
        // content's natural height. That height becomes the peek height, so the collapsed sheet
        // shows every row.
        dialogContentView.measure(0, 0);
        behavior.setPeekHeight(dialogContentView.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER;
        parent.setLayoutParams(params);
        updateView();
        // Resets the sheet to collapsed on dismiss, so it reopens at the peek height rather than
        // wherever it was dragged.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    /**
     * Called once from the constructor while mDataList is empty, so the list starts with exactly
     * two rows.
     */
    private void updateView() {
        mDataList.add(ResUtil.getStringRes(R.string.save_to_local));
        mDataList.add(ResUtil.getStringRes(R.string.save_to_knowledge_center));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new PreviewImageLongClickAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mLlSaveLocal.setVisibility(View.GONE);
        mLlSaveKc.setVisibility(View.GONE);
        mLlScanQrCode.setVisibility(View.GONE);

        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without a callback the tap still dismisses the dialog. Case 2 only exists after
                // showQrCodeScan has added the third row.
                if (mOnActionClickCallBack != null) {
                    switch (position) {
                        case 0:/*保存到本地*/
                            mOnActionClickCallBack.onSaveLocalClick();
                            break;
                        case 1:/*保存到知识中心*/
                            mOnActionClickCallBack.onSaveKcClick();
                            break;
                        case 2:/*识别二维码*/
                            mOnActionClickCallBack.onDecodeCodeClick();
                            break;
                    }
                }
                doDismissDialog();
            }
        });
    }

    /**
     * Does nothing unless the dialog is already showing. The list is cleared and refilled rather
     * than appended to, so repeated calls keep three rows. It then scrolls to index 2 and
     * re-measures the content so the peek height includes the new row.
     */
    public void showQrCodeScan() {
        if (isShowing() && mAdapter != null) {
            mDataList.clear();
            mDataList.add(ResUtil.getStringRes(R.string.save_to_local));
            mDataList.add(ResUtil.getStringRes(R.string.save_to_knowledge_center));
            mDataList.add(ResUtil.getStringRes(R.string.decode_image_qr_code));
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(mDataList.size() - 1);
            View parent = (View) dialogContentView.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            dialogContentView.measure(0, 0);
            behavior.setPeekHeight(dialogContentView.getMeasuredHeight());
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.CENTER;
            parent.setLayoutParams(params);
        }
    }

    public void doDismissDialog() {
        dismiss();
    }

    public void setOnActionClickCallBack(OnActionClickCallBack onActionClickCallBack) {
        this.mOnActionClickCallBack = onActionClickCallBack;
    }
}
