/*
 * Grid chooser for media on the device. After setView seeds the checked list from the given paths,
 * initData queries the media store off the view, fills mImages and refreshes the adapter. Taps
 * change mSelected through toggle, or send straight away in single-select mode, and each cell
 * reads mSelected for its dimming. send copies the checked files into an ImageSelectResultEvent
 * posted on the app's event bus and finishes the host activity. A check is matched by path, not by
 * object.
 */
package com.lorbedor.presentation.ui.image;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Grid of the phone's pictures (and videos when asked), newest first. A tap checks a picture, up
 * to mMaxSelectCount (0 means no limit); in single-select mode a tap sends it at once. Sending hands
 * the checked pictures to the screen named by mClass and mId and closes the host.
 */
public class ImageSelectorFragment extends BaseFragmentV2 {

    ArrayList<ImageFile> resultList;
    Class mClass;
    String mId;
    boolean isSingleSelect;
    int mMaxSelectCount;
    boolean isShowCamera;
    boolean mHasVideoFile;
    boolean mShowTakeVideo;
    boolean mHasImageFile = true;
    ArrayList<ImageFile> mAlreadySelectedPicList;
    boolean mOrigin;
    ArrayList<PreviewImage> mOldImages;

    /**
     * The grid's contents, replaced as a whole each time a query result arrives.
     */
    private final List<ImageFile> mImages = new ArrayList<>();
    /**
     * The checked files in the order they were checked; this order is the order of the sent list.
     */
    private final ArrayList<ImageFile> mSelected = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private Button mBtnDone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_selector;
    }

    @Override
    protected void initInjector() {
        // Fills the fields above from the arguments written by
        // ImageSelectorFragmentBundler.build().create() in the host activity.
        ImageSelectorFragmentBundler.parse(getArguments()).into(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        mRecyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        mBtnDone = (Button) getView().findViewById(R.id.btn_done);
        // Seeding comes before the adapter is set, so pictures that are already checked show
        // dimmed on the first bind.
        if (mAlreadySelectedPicList != null) mSelected.addAll(mAlreadySelectedPicList);
        // Four columns; onCreateViewHolder makes each cell a quarter of the screen width to match.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerView.setAdapter(new ImageAdapter());
        // In single-select mode a tap sends at once, so the Done button has no use and is hidden.
        mBtnDone.setVisibility(isSingleSelect ? View.GONE : View.VISIBLE);
        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // Sets the label and enabled state for the seeded selection before any tap.
        updateDone();
    }

    @Override
    protected void initData() {
        final Context context = getActivity().getApplicationContext();
        Observable.fromCallable(new Callable<List<ImageFile>>() {
            @Override
            public List<ImageFile> call() {
                // With both kinds wanted, one Files query sorted by date keeps pictures and videos
                // interleaved by age; two separate queries would place every picture before every
                // video. With neither flag set, the list stays empty.
                if (mHasImageFile && mHasVideoFile) return queryAllMedia(context);
                List<ImageFile> files = new ArrayList<>();
                if (mHasImageFile) files.addAll(queryMedia(context, false));
                if (mHasVideoFile) files.addAll(queryMedia(context, true));
                return files;
            }
        }).compose(RxUtil.<List<ImageFile>>common(this))
                .compose(this.<List<ImageFile>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<ImageFile>>() {
                    @Override
                    public void onNext(List<ImageFile> files) {
                        // Clearing before adding makes a repeated load replace the grid instead of
                        // appending to it.
                        mImages.clear();
                        mImages.addAll(files);
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * The phone's pictures or videos, newest first, each with its name, time and size.
     */
    static List<ImageFile> queryMedia(Context context, boolean video) {
        List<ImageFile> files = new ArrayList<>();
        // The column order fixes the cursor indexes 0 to 3 read into the ImageFile constructor
        // below.
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE};
        Cursor cursor = context.getContentResolver().query(
                video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor gives an empty list rather than an error.
        if (cursor == null) return files;
        try {
            while (cursor.moveToNext()) {
                ImageFile file = new ImageFile(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3));
                file.isVideo = video;
                files.add(file);
            }
        } finally {
            // The finally block closes the cursor even if reading a row throws.
            cursor.close();
        }
        return files;
    }

    /**
     * The phone's pictures and videos together, newest first.
     */
    private static List<ImageFile> queryAllMedia(Context context) {
        List<ImageFile> files = new ArrayList<>();
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE, MediaStore.Files.FileColumns.MEDIA_TYPE};
        // Restricts the shared files table to rows whose media type is image or video, leaving out
        // other files.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                columns, selection, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) return files;
        try {
            while (cursor.moveToNext()) {
                ImageFile file = new ImageFile(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3));
                // Column 4 is the media type, and only the video type sets isVideo.
                file.isVideo = cursor.getInt(4) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                files.add(file);
            }
        } finally {
            cursor.close();
        }
        return files;
    }

    /**
     * Flips a picture's check; a new check past the limit (0 means none) is refused.
     */
    static boolean toggle(List<ImageFile> selected, ImageFile file, int maxSelectCount) {
        // Returning right after the remove ends the loop at once, so the list is not iterated
        // again after it changes. Unchecking is never refused, even at the limit.
        for (ImageFile f : selected) {
            if (f.path != null && f.path.equals(file.path)) {
                selected.remove(f);
                return true;
            }
        }
        // With a limit of 9 and 9 checked, a tenth picture returns false and the list is
        // unchanged; with a limit of 0 this test never applies.
        if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            return false;
        }
        selected.add(file);
        return true;
    }

    private boolean isSelected(ImageFile file) {
        for (ImageFile f : mSelected) {
            if (f.path != null && f.path.equals(file.path)) return true;
        }
        return false;
    }

    private void send() {
        // With nothing checked, nothing is posted and the host stays open.
        if (mSelected.isEmpty()) return;
        for (ImageFile file : mSelected) {
            // Every sent file carries the same mOrigin flag.
            file.isOriginFile = mOrigin;
        }
        // The OCR flag comes only from an ImageSelectorActivity host; under any other host it is
        // false.
        boolean isOcr = getActivity() instanceof ImageSelectorActivity && ((ImageSelectorActivity) getActivity()).mIsOcr;
        // The event gets a copy, so it does not share the fragment's list.
        MDEventBus.getBus().post(new ImageSelectResultEvent(new ArrayList<>(mSelected), mClass, mId, isOcr));
        getActivity().finish();
    }

    private void updateDone() {
        // With three checked, the label is the confirm text followed by (3); with none, it is the
        // confirm text alone and the button is disabled.
        mBtnDone.setText(getString(R.string.confirm) + (mSelected.isEmpty() ? "" : "(" + mSelected.size() + ")"));
        mBtnDone.setEnabled(!mSelected.isEmpty());
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Square cells of a quarter screen width fill the four grid columns.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final ImageFile file = mImages.get(position);
            ImageView imageView = (ImageView) holder.itemView;
            ImageLoader.displayImage(imageView.getContext(), file.path, imageView);
            // Half opacity marks a checked picture; every bind resets it, so recycled cells do not
            // keep a stale state.
            imageView.setAlpha(isSelected(file) ? 0.5f : 1f);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single-select replaces the whole selection with this file and sends it, so
                    // any seeded checks are dropped.
                    if (isSingleSelect) {
                        mSelected.clear();
                        mSelected.add(file);
                        send();
                        return;
                    }
                    // A refused check shows a message and leaves the cell and the button as they
                    // were.
                    if (!toggle(mSelected, file, mMaxSelectCount)) {
                        showMsg(R.string.max_choose);
                        return;
                    }
                    // The holder's current adapter position is read at tap time, because the
                    // position given to this bind may be stale by then.
                    notifyItemChanged(holder.getAdapterPosition());
                    updateDone();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }
    }
}
