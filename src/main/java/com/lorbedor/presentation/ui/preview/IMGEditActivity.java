/*
 * Loads the file at mUri into a Bitmap, lets the user turn it in 90-degree steps, and on done
 * compresses it as JPEG to mSavePath. When the source is a chat with a source id, done asks the
 * presenter for the session instead. showSendMessageDialog and sendMessageSuccess then carry on
 * that path when the presenter calls them. Otherwise the events are posted and the screen closes
 * at once. The presenter can also call renderIMGLatlongTime to show a time and address caption.
 */
package com.lorbedor.presentation.ui.preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.event.EventEditImage;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.ui.preview.presenter.IImgEditPresenter;
import com.lorbedor.presentation.ui.preview.view.IImgEditView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;
import me.alnerix.imaging.core.IMGLatlongTime;
import me.alnerix.imaging.core.IMGMode;

/**
 * Shows a picture to turn and keep: "done" writes it to mSavePath and tells the screen that opened
 * the editor (EventEditImage, and EventTakePhoto to mClass); opened from a chat it first offers to
 * send the picture to that chat.
 */
public class IMGEditActivity extends BaseEditImageActivityV2 implements IImgEditView {

    @Inject
    IImgEditPresenter mPresenter;

    Uri mUri;
    String mSavePath;
    PreviewModel mPreviewModel;
    int mTypeFrom;
    String mSourceId;
    String mSourceName;
    String mRootId;
    String mParentId;
    Class mClass;
    String mExtendsId;
    IMGMode mDefaultMode;
    boolean misOcr;

    private ImageView mImage;
    private TextView mTvLatlongTime;
    private Bitmap mBitmap;

    @Override
    protected void initInjector() {
        // mPresenter comes from the preview component built on the application component, and
        // bindPresenter returns it; Bundler.inject then fills the launch fields.
        DaggerPreviewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_edit;
    }

    @Override
    protected void setView() {
        // The editor base sets no layout of its own, so the screen sets its own here.
        setContentView(getLayoutId());
        mImage = (ImageView) findViewById(R.id.image);
        mTvLatlongTime = (TextView) findViewById(R.id.tv_latlong_time);
        findViewById(R.id.tv_rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to turn when loading failed.
                if (mBitmap == null) return;
                // Each tap makes a new bitmap turned a further 90 degrees from the current one, so
                // four taps bring it back to the start.
                mBitmap = rotate(mBitmap, 90);
                mImage.setImageBitmap(mBitmap);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishView();
            }
        });
        findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDone();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the Uri's path is read, so the Uri must name a local file. A null Uri or an
        // undecodable file shows the failure message and leaves mBitmap null; rotate then does
        // nothing and done reports a save failure.
        String path = mUri == null ? null : mUri.getPath();
        mBitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (mBitmap == null) {
            showMsg(R.string.open_image_failed);
            return;
        }
        mImage.setImageBitmap(mBitmap);
    }

    /**
     * With the filter flag on, createBitmap sizes the result to the turned bounds, so a 400x300
     * bitmap becomes 300x400 after 90 degrees.
     */
    static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private File save() {
        // Null means there is no picture or no target path, and onDone then shows the save
        // failure.
        if (mBitmap == null || TextUtils.isEmpty(mSavePath)) return null;
        File file = new File(mSavePath);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Writes over any file already at mSavePath. ImagePreviewActivity.editFile passes the
            // same file as both source and target, so in that case the original picture is
            // replaced.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            // The stream is closed on both the success and failure paths; an error on close is
            // ignored because the result is already decided.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void onDone() {
        File file = save();
        if (file == null) {
            showMsg(R.string.save_image_failed);
            return;
        }
        // Chat path: the file is already saved, and notifying and closing wait until
        // sendMessageSuccess.
        if (mTypeFrom == PreviewType.Chat && !TextUtils.isEmpty(mSourceId)) {
            mPresenter.getSessionById(mSourceId);
            return;
        }
        notifyEdited(file);
        finishView();
    }

    private void notifyEdited(File file) {
        // Carries both the source path and the saved path, so listeners can swap one for the
        // other.
        MDEventBus.getBus().post(new EventEditImage(mUri.getPath(), file.getAbsolutePath()));
        // EventTakePhoto is posted only when a target class was given, and it carries the OCR
        // flag.
        if (mClass != null) {
            MDEventBus.getBus().post(new EventTakePhoto(mClass, misOcr));
        }
    }

    @Override
    public void showSendMessageDialog(final Session session) {
        new MaterialDialog.Builder(this)
                .content(R.string.send)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Builds one-item lists: the given session and the file that save just
                        // wrote to mSavePath.
                        ArrayList<Session> sessions = new ArrayList<>();
                        sessions.add(session);
                        ArrayList<File> files = new ArrayList<>();
                        files.add(new File(mSavePath));
                        mPresenter.sendShareMessage(sessions, null, files, true);
                    }
                })
                .show();
    }

    @Override
    public void sendMessageSuccess(ArrayList<Session> sessions) {
        // Sends the same notification as the non-chat path, but only once sending has succeeded.
        notifyEdited(new File(mSavePath));
        finishView();
    }

    @Override
    public void renderIMGLatlongTime(IMGLatlongTime time) {
        mTvLatlongTime.setVisibility(View.VISIBLE);
        // Shows the time alone when there is no address; otherwise the time, then the address on
        // the next line.
        mTvLatlongTime.setText(TextUtils.isEmpty(time.getAddress()) ? time.getTime() : time.getTime() + "\n" + time.getAddress());
    }
}
