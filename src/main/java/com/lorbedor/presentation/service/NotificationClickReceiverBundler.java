/*
 * Packs a PushEntity for NotificationClickReceiver under the "m_push_entity" key and reads it back
 * onto a receiver instance. Unlike the service bundlers, it has no Intent parser and its Builder
 * only produces a Bundle.
 */
package com.lorbedor.presentation.service;

import android.os.Bundle;

import com.lorbedor.presentation.util.push.PushEntity;

public class NotificationClickReceiverBundler {

  public static final String TAG = "NotificationClickReceiverBundler";

  public interface Keys {
    String M_PUSH_ENTITY = "m_push_entity";
  }

  public static Bundle saveState(NotificationClickReceiver into, Bundle outState) {
    // Saves nothing; returns outState, or a new empty bundle for null.
    if (outState == null) outState = new Bundle();
    return outState;
  }

  public static void restoreState(NotificationClickReceiver into, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMPushEntity() {
      return !isNull() && bundle.containsKey(Keys.M_PUSH_ENTITY);
    }

    public PushEntity mPushEntity() {
      if (isNull()) return null;
      // Read back as a parcelable; a null bundle or missing key gives null.
      return bundle.getParcelable(Keys.M_PUSH_ENTITY);
    }

    public  void into(NotificationClickReceiver notificationClickReceiver) {
      // Leaves the receiver's field untouched when the key is absent.
      if (hasMPushEntity()) notificationClickReceiver.mPushEntity = mPushEntity();

    }
  }

  public static class Builder {
    private PushEntity mPushEntity;
    private Builder() {
    }

    public Builder mPushEntity(PushEntity _mPushEntity) {
      mPushEntity = _mPushEntity;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null entity is not written, so a parser later sees no key.
      if (mPushEntity != null) bundle.putParcelable(Keys.M_PUSH_ENTITY, mPushEntity);
      return bundle;
    }

  }
}
