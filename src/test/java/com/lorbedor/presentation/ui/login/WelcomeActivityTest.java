package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;
import localserver.SignedInApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (the README's start command): launched from the manifest's launcher with no user,
 * the app hands on to login; pointed at the server stand-in through the private-deployment setting,
 * it logs in with a seeded account and opens home. With a signed-in user the launcher opens home.
 * Each screen reached is printed with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

  @Test
  public void fromTheLauncherThroughLoginAgainstTheServerToHome() throws Exception {
    LocalServer server = new LocalServer(0, "stubs/server/seed.json").start();
    try {
      Context app = RuntimeEnvironment.getApplication();
      assertEquals(LorbedorApp.class, app.getClass());
      Activity welcome = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
      assertEquals(WelcomeActivity.class, welcome.getClass());

      Activity login = show(nextStarted(welcome));
      assertEquals(LoginActivity.class, login.getClass());
      assertFalse(login.findViewById(R.id.tv_login_tip).isShown()); // no "Logging in" before a sign-in

      // The user opens the private-deployment setting and types the stand-in's address.
      SignedInApp.tap(login.findViewById(R.id.tv_private_setting));
      Activity setting = show(nextStarted(login));
      ((TextView) setting.findViewById(R.id.et_input)).setText(server.getHost());
      SignedInApp.tap(setting.findViewById(R.id.sb_local_splicing));
      SignedInApp.tap(setting.findViewById(R.id.btn_confirm));
      for (int i = 0; i < 100 && !setting.isFinishing(); i++) {
        idle();
      }
      assertTrue(setting.isFinishing());
      assertEquals(server.getHost() + "/api/", NetConstant.API);
      System.out.println("  (pointed at " + NetConstant.API + ")");

      // The server's public key, as its operator hands it to the app, then the seeded account.
      LorbedorApp.getInstance().getApplicationComponent().preferenceManager()
          .put("rsa_public_key", server.getPublicKey());
      shadowOf(LorbedorApp.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
      ((TextView) login.findViewById(R.id.email)).setText("ann@example.test");
      ((TextView) login.findViewById(R.id.password)).setText("ann-pass-1");
      SignedInApp.touch(login.findViewById(R.id.cb_privacy_policies));
      SignedInApp.tap(login.findViewById(R.id.btn_login_sign_in));
      Activity home = show(nextStarted(login));
      assertEquals(NewHomeActivity.class, home.getClass());
      assertEquals("a0000001", LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUserId());
    } finally {
      server.stop();
    }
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
    Intent next = nextStarted(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
    assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
  }

  /** Starts the activity the intent names, as Android would, and prints its screen. */
  @SuppressWarnings("unchecked")
  private static Activity show(Intent intent) throws Exception {
    Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    idle();
    List<String> texts = new ArrayList<>();
    collectTexts(activity.getWindow().getDecorView(), texts);
    System.out.println("Screen: " + type.getSimpleName() + "\n  " + String.join(" | ", texts));
    return activity;
  }

  private static void collectTexts(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text.length() == 0) {
        text = ((TextView) view).getHint();
      }
      if (text != null && text.toString().trim().length() > 0) {
        texts.add(text.toString().trim().replace('\n', ' '));
      }
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  private static Intent nextStarted(Activity activity) throws InterruptedException {
    Intent next = null;
    for (int i = 0; i < 100 && next == null; i++) {
      idle();
      next = shadowOf(activity).getNextStartedActivity();
    }
    return next;
  }

  /** Lets the main looper run its animations and posted work, and the network threads answer. */
  private static void idle() throws InterruptedException {
    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    Thread.sleep(50);
  }
}
