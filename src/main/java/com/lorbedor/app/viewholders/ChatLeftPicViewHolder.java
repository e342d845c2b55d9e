/*
 * Picture-style incoming chat row. It exposes its image and progress views through IChatPic and
 * reports taps to the ActionListener. Butter Knife binds the views during super(). The constructor
 * then restyles rlMessage in setRlBackground and subscribes to clicks on the item view and to
 * clicks and long clicks on the image.
 */
package com.lorbedor.app.viewholders;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

public class ChatLeftPicViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatPic{
    public ImageView sdvPic;
    @Override
    public ImageView getShapedDraweeView() {
        return sdvPic;
    }

    public FrameLayout mLayoutPicProgress;

    public TextView mTvPicProgress;

    public ChatLeftPicViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        // Runs after super(), so rlMessage is already bound. It takes the place of the
        // setRlMessageOffset step that the card and location holders use.
        setRlBackground();
        setClickListener(itemView, listener);
    }

    private void setClickListener(View itemView, final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(listener != null)
                            listener.onItemClick(getLayoutPosition());
                    }
                });

        RxViewUtil.clicks(sdvPic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(listener != null)
                            listener.onMsgPicClick(getLayoutPosition(), sdvPic);
                    }
                });

        RxViewUtil.longClicks(sdvPic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(listener != null)
                            listener.onMsgPicLongClick(sdvPic, getLayoutPosition(),false);
                    }
                });
    }

    @Override
    public FrameLayout getProgressLayout() {
        return mLayoutPicProgress;
    }

    @Override
    public TextView getProgressTextView() {
        return mTvPicProgress;
    }

    @Override
    public void setRlBackground() {
        try {
            // The cast throws ClassCastException if rlMessage's layout params are not
            // RelativeLayout.LayoutParams, and a null rlMessage throws NullPointerException. The
            // catch below handles either one, and every step after the failing one is skipped.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlMessage.getLayoutParams();
            layoutParams.leftMargin = DisplayUtil.dp2Px(16.0F);
            // The changed params are set back through setLayoutParams so that the new left margin
            // takes effect in the next layout pass.
            rlMessage.setLayoutParams(layoutParams);
            rlMessage.setGravity(Gravity.NO_GRAVITY);
            rlMessage.setRound(5);
            rlMessage.setBackgroundResource(R.drawable.shape_gray_light_bg);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public RelativeLayout getgetRlContainer(){
        return rlMessage;
    }
}
