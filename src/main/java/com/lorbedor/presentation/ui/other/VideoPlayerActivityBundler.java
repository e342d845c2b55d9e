/*
 * Passes a video URL and a thumbnail URL to VideoPlayerActivity through an Intent's extras.
 * Builder holds the two optional strings plus intent flags, transition animations and launch
 * options; bundle() stores only the non-null strings under Keys, and start() launches the
 * activity. parse() turns the extras, or any Bundle, into a Parser that reads the same keys back,
 * and into() copies the present ones onto the activity.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class VideoPlayerActivityBundler {
  public static final String TAG = "VideoPlayerActivityBundler";

  public interface Keys {
    String M_VIDEO_URL = "m_video_url";

    String M_THUMB_IMAGE_URL = "m_thumb_image_url";
  }

  public static void restoreState(VideoPlayerActivity target, Bundle state) {
  }

  /**
   * Nothing is saved; the result is the given Bundle or, for null, a new empty one.
   */
  public static Bundle saveState(VideoPlayerActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMVideoUrl() {
      return !isNull() && this.bundle.containsKey(Keys.M_VIDEO_URL);
    }

    /**
     * Returns null both for a null Bundle and for an absent key, since Bundle.getString gives null
     * when the key is missing.
     */
    public String mVideoUrl() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.M_VIDEO_URL);
    }

    public boolean hasMThumbImageUrl() {
      return !isNull() && this.bundle.containsKey(Keys.M_THUMB_IMAGE_URL);
    }

    public String mThumbImageUrl() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.M_THUMB_IMAGE_URL);
    }

    /**
     * Assigns only present keys, so a Bundle holding just the video URL leaves mThumbImageUrl as
     * it was; setView then uses the video URL whenever the thumbnail is empty.
     */
    public void into(VideoPlayerActivity target) {
      if (hasMVideoUrl()) {
        target.mVideoUrl = mVideoUrl();
      }
      if (hasMThumbImageUrl()) {
        target.mThumbImageUrl = mThumbImageUrl();
      }
    }
  }

  public static class Builder {
    private String mVideoUrl;

    private String mThumbImageUrl;

    private int flags;

    /**
     * -1 means unset; start() calls overridePendingTransition only when one of the two values
     * differs from -1 and the Context is an Activity.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private android.os.Bundle options;

    private Builder() {
    }

    public Builder mVideoUrl(String mVideoUrl) {
      this.mVideoUrl = mVideoUrl;
      return this;
    }

    public Builder mThumbImageUrl(String mThumbImageUrl) {
      this.mThumbImageUrl = mThumbImageUrl;
      return this;
    }

    public Builder addFlag(int intent) {
      this.flags |= intent;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(android.os.Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * A null URL is left out rather than stored, so hasMVideoUrl() on the receiving side reports
     * false for it.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(this.mVideoUrl != null) {
        bundle.putString(Keys.M_VIDEO_URL, this.mVideoUrl);
      }
      if(this.mThumbImageUrl != null) {
        bundle.putString(Keys.M_THUMB_IMAGE_URL, this.mThumbImageUrl);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, VideoPlayerActivity.class);
      intent.putExtras(this.bundle());
      // The accumulated addFlag value replaces whatever flags the Intent had, and it is 0 when
      // none were added.
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(this.intent(context));
      } else {
        context.startActivity(this.intent(context), options);
      }
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  /**
   * A null Intent still yields a usable Parser whose isNull() is true; the cast picks
   * parse(Bundle) over this overload.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return parse((Bundle)null);
    }
    return parse(intent.getExtras());
  }
}
