/*
 * Boots the app the way the launcher does, under Robolectric with native graphics so views really
 * draw. It resolves the launcher activity from the manifest, pages through three welcome pages,
 * taps on to the login screen and checks its fields. Each screen is saved as a PNG, so a run
 * leaves pictures of what was drawn.
 */
package com.ixtatra.fruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixtatra.fruit.activity.SysApplication;
import com.ixtatra.fruit.activity.login.LoginActivity;

/** Starts the app as a user does: the launcher activity, the welcome pages, then the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

	@Test
	public void launcherWalksWelcomePagesToLogin() throws Exception {
		assertEquals(SysApplication.class, RuntimeEnvironment.getApplication().getClass());
		// Asking the package manager keeps the test on whatever activity the manifest marks as
		// launcher, not on a fixed class.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ixtatra.fruit");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		ViewPager pager = (ViewPager) splash.findViewById(R.id.splash_vp_wel);
		// Pages 0 to 2; jumping without animation and then idling the looper lets each page lay
		// out before it is drawn.
		for (int page = 0; page < 3; page++) {
			pager.setCurrentItem(page, false);
			ShadowLooper.idleMainLooper();
			screenshot(splash, "welcome" + page);
		}
		// The button on the last welcome page must start the login activity.
		splash.findViewById(R.id.welc3).performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

		Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		assertNotNull((EditText) login.findViewById(R.id.editUser));
		assertNotNull((EditText) login.findViewById(R.id.editpassword));
		assertNotNull((Button) login.findViewById(R.id.logo_bt));
		screenshot(login, "login");
	}

	/** Draws the activity's window into target/screens/NAME.png. */
	static void screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Clamped to 1 because Bitmap.createBitmap rejects a zero width or height, which a window
		// that has not been laid out would give.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Relative to the working directory; mkdirs does nothing when the directory already
		// exists.
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
