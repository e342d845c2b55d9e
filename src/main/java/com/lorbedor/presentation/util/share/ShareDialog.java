/*
 * Shows a full-width bottom dialog with share entries and forwards the tapped one to the ShareUtil
 * given at construction. The constructor inflates the layout and sets up the window at once, so
 * the dialog is ready when show is called. Each tap calls share with one SharePlatForm value and
 * then dismisses. Which entries appear depends on OemTypeEnumBiz.
 */
package com.lorbedor.presentation.util.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.dalteza.utils.DisplayUtil;

/**
 * 分享弹窗的dialog
 */
public class ShareDialog extends Dialog implements View.OnClickListener{
    /**
     * 初始化弹窗的context
     */
    private Context mContext;
    private ShareUtil mShareUtil;

    public ShareDialog(Context context, ShareUtil shareUtil) {
        super(context, R.style.MyDialogStyleBottom);
        this.mContext = context;
        this.mShareUtil = shareUtil;
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Inflated with no parent, so the root's layout attributes are dropped; the width is set
        // on the window below instead.
        View view = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_share,null);
        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Full screen width, read from the application context.
        lp.width = DisplayUtil.getScreenWidthPixel(LorbedorApp.getContext());
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        lp.alpha = 1f;
        lp.dimAmount = 0.6f;
        // lp is changed in place, and setAttributes is what applies it to the window.
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        TextView rlWechat = (TextView) view.findViewById(R.id.rl_dialog_share_wechat);
        TextView rlWechatCircle = (TextView) view.findViewById(R.id.rl_dialog_share_wechat_circle);
        TextView rlQQ = (TextView) view.findViewById(R.id.rl_dialog_share_qq);
        // Despite its name, this view shares to OTHER, the system send intent, rather than
        // cancelling.
        TextView rlCancel = (TextView) view.findViewById(R.id.rl_dialog_share_other);
        // QQ shows only for the LorbeDor build. Both WeChat entries hide when the build asks for
        // it. Hidden views keep their listeners, but they cannot be tapped.
        if (OemTypeEnumBiz.isLorbeDor()) {
            rlQQ.setVisibility(View.VISIBLE);
        } else {
            rlQQ.setVisibility(View.GONE);
        }
        if (OemTypeEnumBiz.isNeedHideWxShare()) {
            rlWechat.setVisibility(View.GONE);
            rlWechatCircle.setVisibility(View.GONE);
        }
        rlWechat.setOnClickListener(this);
        rlWechatCircle.setOnClickListener(this);
        rlQQ.setOnClickListener(this);
        rlCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // share runs before dismiss. A WeChat share with a remote image finishes in a later Glide
        // callback, after the dialog is already gone.
        switch (v.getId()){
            case R.id.rl_dialog_share_wechat://分享到微信
                mShareUtil.share(ShareUtil.SharePlatForm.WECHAT);
                this.dismiss();
                break;
            case R.id.rl_dialog_share_wechat_circle://分享到微信朋友圈
                mShareUtil.share(ShareUtil.SharePlatForm.WECHAT_CIRCLE);
                this.dismiss();
                break;
            case R.id.rl_dialog_share_qq://分享到QQ
                mShareUtil.share(ShareUtil.SharePlatForm.QQ);
                this.dismiss();
                break;
            case R.id.rl_dialog_share_other://分享到其他
                mShareUtil.share(ShareUtil.SharePlatForm.OTHER);
                this.dismiss();
                break;
        }
    }
}
