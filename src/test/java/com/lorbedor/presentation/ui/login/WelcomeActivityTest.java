package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J01: the launcher hands on to login without a signed-in user, and to home with one. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

  @Test
  public void withoutAUserTheLauncherOpensLogin() throws Exception {
    assertEquals(LorbedorApp.class, RuntimeEnvironment.getApplication().getClass());
    Intent next = launchAndWait();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void withASignedInUserTheLauncherOpensHome() throws Exception {
    GlobalEntity global = LorbedorApp.getInstance().getApplicationComponent().globalEntity();
    CurUser user = new CurUser();
    user.contactId = "a0000001";
    AuthEntity auth = new AuthEntity();
    auth.access_token = "token";
    auth.curUserId = user.contactId;
    global.setUser(user);
    global.setAuthEntity(auth);
    Intent next = launchAndWait();
    assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
  }

  private static Intent launchAndWait() throws InterruptedException {
    WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    Intent next = null;
    for (int i = 0; i < 100 && next == null; i++) {
      ShadowLooper.idleMainLooper();
      next = shadowOf(activity).getNextStartedActivity();
      if (next == null) {
        Thread.sleep(50);
      }
    }
    return next;
  }
}
