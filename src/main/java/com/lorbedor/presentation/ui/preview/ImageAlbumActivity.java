/*
 * Shows a list of PreviewImage items in a three-column grid and reports the chosen one back.
 * setView builds the grid from mImages and puts the item count in the title. Tapping an item posts
 * an ImageAlbumSelectEvent on MDEventBus and then closes the screen. The toolbar's navigation
 * button closes it without posting anything.
 */
package com.lorbedor.presentation.ui.preview;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.adapter.ImageAlbumAdapter;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.event.ImageAlbumSelectEvent;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;
import com.lorbedor.presentation.ui.preview.view.IImageAlbumView;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class ImageAlbumActivity extends BaseActivityV2 implements IImageAlbumView {

  public static final int SPAN_COUNT = 3;

  @Inject
  IImageAlbumPresenter mPresenter;

  RecyclerView mRvImages;
  TextView mToolbarTitle;
  Toolbar mToolbar;

  /**
   * Package-private so that ImageAlbumActivityBundler, in the same package, can set them from the
   * launch extras or the saved state.
   */
  Class mFromClass;
  String mFromId;
  ArrayList<PreviewImage> mImages;

  private ImageAlbumAdapter mAdapter;
  private GridLayoutManager mLayoutManager;

  @Override
  protected void initInjector() {
    DaggerPreviewComponent.builder()
        .applicationComponent(getApplicationComponent())
        .build()
        .inject(this);
    // Called after the Dagger component has injected mPresenter.
    Bundler.inject(this);
  }

  @Override
  protected IPresenter bindPresenter() {
    return mPresenter;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_image_album;
  }

  @Override
  protected void setStatusBar() {
    StatusBarUtils.setColor(this, -433707482);
  }

  @Override
  protected boolean hasToolbar() {
    return false;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void setView() {
    mLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
    mRvImages.setLayoutManager(mLayoutManager);
    // The adapter is given mImages as filled in before setView runs.
    mAdapter = new ImageAlbumAdapter(mImages);
    mAdapter.setAlbumAction(new ImageAlbumAdapter.OnAlbumAction() {
      @Override
      public void onClick(PreviewImage image, int position) {
        // The event carries the class and id the album was opened with, plus the tapped image and
        // its position, so a listener can tell which screen the selection belongs to.
        MDEventBus.getBus().post(new ImageAlbumSelectEvent(mFromClass, mFromId, image, position));
        finishView();
      }
    });
    mRvImages.setAdapter(mAdapter);
    mRvImages.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 8dp on all four sides of each cell, so two neighbouring cells sit 16dp apart and the
        // outer edges get 8dp.
        int space = DisplayUtil.dp2Px(8);
        outRect.set(space, space, space, space);
      }
    });
    int size = mAdapter.getItemCount();
    // Uses the singular wording for counts below two. 0 gives "0 photo/video", 1 gives "1
    // photo/video" and 3 gives "3 photos/videos".
    mToolbarTitle.setText(size + (size < 2 ? " photo/video" : " photos/videos"));
    RxToolbar.navigationClicks(mToolbar).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        finishView();
      }
    });
  }

}
