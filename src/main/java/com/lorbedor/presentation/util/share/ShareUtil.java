/*
 * Builds a share request from title, text, link, image and audio fields and sends it either to
 * WeChat through its open SDK or through the system send intent. The Builder collects the fields,
 * the private constructor copies them and fills defaults, and share picks the target from
 * SharePlatForm bit flags. WeChat messages get a JPEG thumbnail from a bitmap, a drawable id, a
 * local path or a URL loaded with Glide, and a URL makes the send asynchronous. shareWxProgram
 * sends a mini program card that takes only the title from the fields.
 */
package com.lorbedor.presentation.util.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.constant.ThirdPartyConstant;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.BitmapUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareUtil{
    /**
     * 分享内容的标题和描述
     */
    private String mTitle;
    /**
     * mText is used as the WeChat description, as the text media object, and as part of the
     * plain-text share.
     */
    private String mText;
    /**
     * 分享内容的链接
     */
    private String mUrl;
    /**
     * 分享内容的图片
     */
    private String mImageUrl;
    /**
     * Beats every other image source in newShare and is not recycled there, so the caller still
     * owns it.
     */
    private Bitmap mBitmap;
    private String mImageLocalPath;
    /**
     * A drawable resource id; 0 means no drawable, because newShare and shareWxProgram test
     * against 0.
     */
    private int mImageId;
    /**
     * 分享内容的音频或者视频
     */
    private String mAudioUrl;
    private String mAudioThumb;
    private String mAudioTitle;
    private String mVideoUrl;
    /**
     * An Activity, since shareOther starts the send intent from it with no new-task flag.
     */
    private Activity mContext;
    private ShareCallback mShareCallback;
    /**
     * Set once from the builder, 0 when never given, and sent as the "from" extra in shareOther.
     */
    private final int mShareFrom;

    private ShareUtil(Builder builder) {
        this.mContext = builder.mContext;
        // An empty or null title falls back to the share string resource.
        if (!TextUtils.isEmpty(builder.mTitle)) {
            this.mTitle = builder.mTitle;
        } else {
            this.mTitle = ResUtil.getStringRes(R.string.share);
        }
        this.mText = builder.mText;
        // An empty URL leaves mUrl null.
        if (!TextUtils.isEmpty(builder.mUrl)) {
            this.mUrl = builder.mUrl;
        }
        this.mImageUrl = builder.mImageUrl;
        this.mBitmap = builder.mBitmap;
        this.mImageLocalPath = builder.mImageLocalPath;
        this.mImageId = builder.mImageId;
        this.mAudioUrl = builder.mAudioUrl;
        this.mAudioThumb = builder.mAudioThumb;
        this.mAudioTitle = builder.mAudioTitle;
        this.mVideoUrl = builder.mVideoUrl;
        this.mShareCallback = builder.mCallback;
        this.mShareFrom = builder.mShareFrom;
    }

    public int getShareFrom() {
        return mShareFrom;
    }

    /**
     * Bits are tested in the order WECHAT, WECHAT_CIRCLE, SINA, QQ, and only the first set one is
     * used: 9 (WECHAT | QQ) goes to WECHAT. OTHER is 0 with no bit, so it, and any value with none
     * of these four bits, reaches shareOther.
     */
    public void share(int sharePlatForm) {
        if ((sharePlatForm & SharePlatForm.WECHAT) != 0) {//微信好友
            newShare(SharePlatForm.WECHAT);
        } else if ((sharePlatForm & SharePlatForm.WECHAT_CIRCLE) != 0) {//微信圈子
            newShare(SharePlatForm.WECHAT_CIRCLE);
        } else if ((sharePlatForm & SharePlatForm.SINA) != 0) {//新浪微博
            newShare(SharePlatForm.SINA);
        } else if ((sharePlatForm & SharePlatForm.QQ) != 0) {//qq
            newShare(SharePlatForm.QQ);
        } else {
            shareOther();
        }
    }

    /**
     * Sends a WeChat mini program card titled mTitle whose page carries shareUrl; the image comes
     * from the arguments, not from the builder fields.
     */
    public void shareWxProgram(String rowId,String appId,String groupId,
                               String worksheetId,String viewId,String shareUrl,
                               String imageUrl,int imgId) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, ThirdPartyConstant.WECHAT_APP_ID);
        // 小程序消息对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // 小程序原始id
        miniProgramObj.userName = ThirdPartyConstant.WECHAT_PROGRAM_APP_ID;
        // 小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        StringBuilder subUrl = new StringBuilder();
        StringBuilder sb = new StringBuilder();
        if(TextUtils.isEmpty(rowId)){
            sb.append(NetConstant.HOST).append("/mobile/").append("recordList").append("/").append(appId).append("/").append(groupId).append("/").append(worksheetId)
                    .append("/").append(viewId).append("?");
        } else {//记录详情页
            sb.append(NetConstant.HOST).append("/mobile/").append("record").append("/")
                    .append(appId).append("/").append(worksheetId).append("/").append(viewId).append("/").append(rowId);
        }
        // shareUrl is appended without encoding, so any "&" or "?" in it becomes part of the page
        // path's own query.
        subUrl.append("pages/sharepage/sharepage").append("?").append("shareUrl=")
                .append(shareUrl);
        miniProgramObj.path = subUrl.toString();
        // 小程序低版本网页分享地址
        miniProgramObj.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = mTitle;
        // Thumbnail order is imgId, then a local path (a string without "http"), then a remote URL
        // through Glide. With imgId 0 and an empty imageUrl, or after a failed load, no request is
        // sent.
        if(imgId != 0){
            sendApiMessage(api, msg, BitmapUtil.vectorDrawableToBitmap(mContext, imgId));
        } else {
            if (!TextUtils.isEmpty(imageUrl)) {
                // Any string containing "http" anywhere counts as remote.
                if(!imageUrl.contains("http")){//本地图片
                    sendApiMessage(api, msg, BitmapUtil.getSmallBitmap(imageUrl, 480, 800));
                } else {
                    ImageLoader.displayImageWithGlide(mContext, imageUrl, 0, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap bmp) {
                            // Runs from the Glide callback, after shareWxProgram has returned.
                            sendApiMessage(api, msg, bmp);
                        }

                        @Override
                        public void onFailed() {
                        }
                    });
                }
            }
        }
    }

    /**
     * JPEG-encodes bmp as the thumbnail and sends the request when WeChat is installed. It then
     * recycles bmp, so the caller must not use it afterwards.
     */
    private void sendApiMessage(IWXAPI api, WXMediaMessage msg, Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Sizes are compared in whole KiB, so up to 132095 bytes pass. The first pass re-encodes
        // at 100, then 90 down to 10; once options reaches 0 the loop stops even if the data is
        // still too large.
        while (baos.toByteArray().length / 1024 > 128) {
            baos.reset();// 重置baos即清空baos
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;
            if (options <= 0) {
                break;
            }
        }
        msg.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.scene = 0;
        req.message = msg;
        // Without WeChat installed the request is dropped silently, but bmp is still recycled
        // below.
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        }
        bmp.recycle();
    }

    /**
     * 分享的时候选择什么平台
     * @param sharePlatForm
     */
    private void newShare(int sharePlatForm) {
        // WECHAT maps to the session scene and anything else to the timeline. The value only
        // matters inside the block below, which runs for the two WeChat values alone; other values
        // return without sending.
        int targetSdk = sharePlatForm == SharePlatForm.WECHAT ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        if (sharePlatForm == SharePlatForm.WECHAT || sharePlatForm == SharePlatForm.WECHAT_CIRCLE) {
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, ThirdPartyConstant.WECHAT_APP_ID);

            //文本对象
            WXTextObject textObject = new WXTextObject();
            textObject.text = mText;
            //链接对象
            WXWebpageObject webObject = new WXWebpageObject();
            //音频对象
            WXMusicObject musicObject = new WXMusicObject();

            // The media object assignments below overwrite each other, so audio beats link and
            // link beats text. With none of them set, the message has no media object.
            WXMediaMessage msg = new WXMediaMessage();
            msg.description = mText;
            msg.title = mTitle;

            //添加文本内容
            if (!TextUtils.isEmpty(mText)) {
                msg.mediaObject = textObject;
            }

            //添加链接地址（设置链接内容优先于文本）
            if (!TextUtils.isEmpty(mUrl)) {
                msg.mediaObject = webObject;
                webObject.webpageUrl = mUrl;
            }

            //添加分享音频
            if (!TextUtils.isEmpty(mAudioUrl)) {
                msg.mediaObject = musicObject;
                musicObject.musicUrl = mAudioUrl;
                //优先显示音频名字
                if (!TextUtils.isEmpty(mAudioTitle)) {
                    // The audio title replaces mTitle only when an audio URL is set.
                    msg.title = mAudioTitle;
                }
            }

            //添加显示图片(设置bitmap优先于drawable)
            if (mBitmap != null) {
                if(mBitmap!=null) {
                    msg.thumbData = convertBitmpToByte(mBitmap);
                }
            } else if(mImageId != 0){
                // Without a bitmap, a drawable id comes next, then a local path, then a remote
                // URL.
                msg.thumbData = convertBitmpToByte(BitmapUtil.vectorDrawableToBitmap(mContext, mImageId));
            } else if (!TextUtils.isEmpty(mImageLocalPath)) {
                msg.thumbData = convertBitmpToByte(BitmapUtil.getSmallBitmap(mImageLocalPath, 480, 800));
            } else if (!TextUtils.isEmpty(mImageUrl)) {
                //把图片设成缩略图，加载完成后再发送
                ImageLoader.displayImageWithGlide(mContext, mImageUrl, 0, new ImageLoadGlideCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The message goes out only after the load; on failure it is sent without
                        // a thumbnail.
                        byte[] thumb = convertBitmpToByte(bitmap);
                        msg.thumbData = thumb;
                        sendWxNormalMessage(targetSdk, api, msg);
                    }

                    @Override
                    public void onFailed() {
                        sendWxNormalMessage(targetSdk, api, msg);
                    }
                });
                // Returning here keeps the send below from firing as well, so the message is sent
                // once, from the callback.
                return;
            }

            sendWxNormalMessage(targetSdk, api, msg);
        }
    }

    /**
     * Sends msg in the given scene with an empty transaction id.
     */
    private void sendWxNormalMessage(int targetSdk, IWXAPI api, WXMediaMessage msg) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        req.scene = targetSdk;
        api.sendReq(req);
    }

    /**
     * Encodes the bitmap as JPEG and lowers quality until it fits within 32 KiB by integer
     * division, that is at most 33791 bytes. The input bitmap is not recycled.
     */
    private byte[] convertBitmpToByte(Bitmap bitmap) {
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        //压缩至32K以内
        int thubSize_WX = 32;
        while (baos.toByteArray().length / 1024 > thubSize_WX) {
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality,
                    baos);// 这里压缩options%，把压缩后的数据存放到baos中
            quality -= 10;
            // After the pass at quality 10 the loop stops, so a large image can still come back
            // over the limit.
            if(quality <= 0)
                break;
        }

        return baos.toByteArray();
    }

    /**
     * 分享到其他的平台
     */
    private void shareOther() {
        // Starts ACTION_SEND straight on the Activity with no chooser; if no app handles
        // text/plain, startActivity throws ActivityNotFoundException.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, getShareContent());
        share.putExtra("from", getShareFrom());
        share.setType("text/plain");
        mContext.startActivity(share);
    }

    /**
     * Joins title, text and link with spaces, then adds the footer. For example, title "T", text
     * "X" and link "u" give "T X " + link label + ": u\n" + footer. Empty parts are left out along
     * with their separators.
     */
    private String getShareContent() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(mTitle)) {
            sb.append(mTitle).append(" ");
        }
        if (!TextUtils.isEmpty(mText)) {
            sb.append(mText).append(" ");
        }

        if (!TextUtils.isEmpty(mUrl)) {
            sb.append(mContext.getString(R.string.link));
            sb.append(": ");
            sb.append(mUrl).append("\n");
        }

        // The footer is always added, formatted with the current app name from OemTypeEnumBiz.
        sb.append(mContext.getString(R.string.share_from_lorbedor, OemTypeEnumBiz.mCurrentAppName));
        return sb.toString();
    }

    /**
     * Only the Activity is required; unset strings stay null and ints stay 0, which the share code
     * reads as not given. Each setter returns the builder for chaining.
     */
    public static final class Builder {
        private Activity mContext;
        private String mTitle;
        private String mText;
        private String mUrl;
        private String mImageUrl;
        private Bitmap mBitmap;
        private String mImageLocalPath;
        private int mShareFrom;
        private int mImageId;
        private String mAudioUrl;
        private String mAudioThumb;
        private String mAudioTitle;
        private String mVideoUrl;
        private ShareCallback mCallback;

        public Builder(Activity context) {
            this.mContext = context;
        }

        public Builder mShareFrom(int from) {
            this.mShareFrom = from;
            return this;
        }

        public Builder mTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder mText(String text) {
            this.mText = text;
            return this;
        }

        public Builder mUrl(String url) {
            this.mUrl = url;
            return this;
        }

        public Builder mImageUrl(String imageUrl) {
            this.mImageUrl = imageUrl;
            return this;
        }

        public Builder mImageLocalPath(String localPath) {
            this.mImageLocalPath = localPath;
            return this;
        }

        public Builder mImageId(int imgId) {
            this.mImageId = imgId;
            return this;
        }

        public Builder mBitmap(Bitmap bmp) {
            this.mBitmap = bmp;
            return this;
        }

        public Builder mAudioUrl(String audioUrl) {
            this.mAudioUrl = audioUrl;
            return this;
        }

        public Builder mAudioThumb(String audioThumb) {
            this.mAudioThumb = audioThumb;
            return this;
        }

        public Builder mAudioTitle(String audioTitle) {
            this.mAudioTitle = audioTitle;
            return this;
        }

        public Builder mVideoUrl(String videoUrl) {
            this.mVideoUrl = videoUrl;
            return this;
        }

        public Builder mShareCallback(ShareCallback callback) {
            this.mCallback = callback;
            return this;
        }

        /**
         * Copies every field into a new ShareUtil, so changing the builder later does not alter
         * it; the Bitmap is shared, not copied.
         */
        public ShareUtil build() {
            return new ShareUtil(this);
        }
    }

    public interface ShareCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * Powers of two, so values can be OR-ed together; share acts on the first set bit in its fixed
     * order.
     */
    public static class SharePlatForm {

        /**
         * OTHER has no bit, so share sends it to the system send intent.
         */
        public static final int OTHER = 0;
        public static final int WECHAT = 1;
        public static final int WECHAT_CIRCLE = 1 << 1;
        public static final int SINA = 1 << 2;
        public static final int QQ = 1 << 3;
    }
}
