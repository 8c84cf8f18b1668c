package com.ixtatra.fruit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixtatra.fruit.activity.login.LoginActivity;
import com.ixtatra.fruit.server.StandInServer;

/**
 * Base of the tests that run the app against the stand-in server: one server a test class, on a free
 * port, reached through the JVM's proxy setting so the app's fixed host names stay as written.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** Seeded accounts (stubs/server/seed.json). */
	public static final String SUPPLIER = "13800000001", NO_SHOP = "13800000002", RETAILER = "13800000003",
			PASSWORD = "fruit123", RETAILER_PASSWORD = "YOUR_PASSWORD";

	protected static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StandInServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the call gives something other than null or false (10 s at most). */
	public static <T> T await(Callable<T> call) throws Exception {
		for (int i = 0; i < 1000; i++) {
			ShadowLooper.idleMainLooper();
			T t = call.call();
			if (t != null && !Boolean.FALSE.equals(t)) {
				return t;
			}
			Thread.sleep(10);
		}
		fail("timed out");
		return null;
	}

	/** Waits for the activity to start another one and returns its Intent. */
	public static Intent nextStarted(final Activity activity) throws Exception {
		return await(new Callable<Intent>() {
			public Intent call() {
				return shadowOf(activity).getNextStartedActivity();
			}
		});
	}

	/** Waits for a toast with this text. */
	public static void awaitToast(final String text) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.showedToast(text);
			}
		});
	}

	public static <A extends Activity> A start(Class<A> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the activity an Intent names, as the system would. */
	public static Activity start(Intent intent) throws Exception {
		return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/** Logs in through the login screen and returns the Intent of the screen it opens (MainActivity). */
	public static Intent login(String mobile, String password) throws Exception {
		LoginActivity login = start(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.editUser)).setText(mobile);
		((EditText) login.findViewById(R.id.editpassword)).setText(password);
		login.findViewById(R.id.logo_bt).performClick();
		return nextStarted(login);
	}
}
