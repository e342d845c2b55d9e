/*
 * Shows one shared file in a chat's file list from a ChatFileEntityVM and reports taps on the
 * creator's name. The layout comes from getLayoutResId and the view fields are filled by the
 * generated binder. setViews subscribes the creator click, and bind then fills the icon, name,
 * size, date and creator for each item. bind stores the item in mVM, so a click forwards whichever
 * item the row shows at that moment. The listener is read only when a click happens, so it can be
 * set at any time.
 */
package com.lorbedor.presentation.ui.chat.adapteritem;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

public class ChatFileAdapterItem extends BaseAdapterItem<ChatFileEntityVM> {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_creator)
    TextView mTvCreator;

    private String dateInfo = "";
    private String lastDateInfo = "";

    /**
     * Holds the item from the latest bind, and stays null until bind first runs.
     */
    private ChatFileEntityVM mVM;

    public interface ActionListener {
        void onCreatorClick(ChatFileEntityVM vm);
    }

    private ActionListener mActionListener;

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_chat_file;
    }

    @Override
    public void setViews() {
        RxViewUtil.clicks(mTvCreator).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no listener set, a tap on the creator does nothing.
                if (mActionListener != null)
                    mActionListener.onCreatorClick(mVM);
            }
        });
    }

    @Override
    public void bind(List<ChatFileEntityVM> dataList, ChatFileEntityVM vm, int position) {
        mVM = vm;
        ChatFileEntity chatFileEntity = vm.getData();
        // 2: image, 3/4: file types shown by icon, 7: video
        switch (chatFileEntity.type) {
            case 2:
                // Images use their thumbnail URL through the default loader path.
                ImageLoader.displayImage(mIvIcon.getContext(), chatFileEntity.thumb_url, mIvIcon);
                break;
            case 3:
            case 4:
                // Any pending load into this view is cancelled first, so a late thumbnail cannot
                // overwrite the file-type icon on a reused row.
                ImageLoader.cancelRequest(mIvIcon.getContext(), mIvIcon);
                // The icon resource is chosen by FileUtil from the file name.
                mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(chatFileEntity.name));
                break;
            case 7:
                // Videos take their thumbnail from the nested video object through the Glide path,
                // so video must be non-null for type 7.
                ImageLoader.displayImageWithGlide(mIvIcon.getContext(), chatFileEntity.video.thumbnail, mIvIcon);
                break;
        }
        mTvName.setText(chatFileEntity.name);
        mTvSize.setText(FileUtil.getFormatSize(chatFileEntity.size));
        // The API time is parsed once for the month-day label and again for dateInfo, and both use
        // the application context.
        mTvTime.setText(DateUtil.getFormattedDateMonthDayStr(LorbedorApp.getContext(), DateUtil.getDateFromAPI(chatFileEntity.time)));
        dateInfo = DateUtil.getFormattedDateStage(LorbedorApp.getContext(), DateUtil.getDateFromAPI(chatFileEntity.time));
        // createAccount must be non-null here.
        mTvCreator.setText(chatFileEntity.createAccount.fullName);
    }


}
