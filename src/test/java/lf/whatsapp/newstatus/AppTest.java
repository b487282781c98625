/*
 * Drives the app through Robolectric the way a user would. Each test starts the launcher activity
 * resolved from the manifest, follows the intents each screen starts by building them again as
 * activities, and reads results from views and the app's SQLite database. AsyncTask work is
 * diverted into a paused executor, so the splash's seeding runs only when a test calls
 * background.runAll, and main-looper callbacks run only on idle. launch and open chain these
 * steps, so subclasses begin from the menu or a status screen.
 */
package lf.whatsapp.newstatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the app as its user does: from the manifest's launcher entry, through the intents that
 * its screens start, over the database that its splash seeds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** Runs the splash's background task only when a test says so. */
	final PausedExecutorService background = new PausedExecutorService();

	@Before
	public void runBackgroundWorkByHand() {
		// Runs before each test, so the splash's AsyncTask work waits in background until a test
		// calls runAll.
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	/** The intent that a device's launcher sends, resolved from the manifest. */
	static Intent launcherIntent() {
		// Limiting the query to the package that BuildConfig is in keeps resolveActivity to this
		// app's launcher entry; the resolved ActivityInfo then supplies the class that the intent
		// names explicitly.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(BuildConfig.class.getPackage().getName());
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(main, 0).activityInfo;
		return main.setClassName(info.packageName, info.name);
	}

	/** Starts the activity that an intent names, as the system would. */
	static ActivityController<? extends Activity> start(Intent intent) {
		try {
			// Needs an explicit component. An intent from next is null when nothing was started,
			// and an implicit one has no component, so either case throws here.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup runs create, start, post-create, resume and visible, so the returned activity
			// is already on screen.
			return Robolectric.buildActivity(type, intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Returns the oldest intent the activity started and removes it, so reading after each click
	 * keeps intents apart; null when none is left.
	 */
	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the app from the launcher, lets the splash do its work and opens the menu. */
	Activity launch() {
		Activity splash = start(launcherIntent()).get();
		// Order matters: runAll executes the seeding task, and idle then runs its completion on
		// the main looper, which starts the menu intent read by next.
		background.runAll();
		idle();
		return start(next(splash)).get();
	}

	/** Opens the status screen from the menu row that the user taps. */
	ActivityController<? extends Activity> open(int menuRow) {
		Activity menu = launch();
		menu.findViewById(menuRow).performClick();
		return start(next(menu));
	}

	static void click(Activity activity, int... ids) {
		for (int id : ids) {
			activity.findViewById(id).performClick();
		}
	}

	static String shown(Activity activity) {
		return ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString();
	}

	static String[] statuses() {
		return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.newg_array);
	}

	/** The NAME column of a table, in ID order. */
	static List<String> rows(String table) {
		// Opens the same database file the app writes, by name; mode 0 is Context.MODE_PRIVATE.
		// The table name is pasted into the SQL, so an unknown table makes rawQuery throw.
		SQLiteDatabase db = RuntimeEnvironment.getApplication()
				.openOrCreateDatabase("newwhatsap.db", 0, null);
		List<String> names = new ArrayList<String>();
		try (Cursor c = db.rawQuery("SELECT NAME FROM " + table + " ORDER BY ID", null)) {
			while (c.moveToNext()) {
				names.add(c.getString(0));
			}
		} finally {
			db.close();
		}
		return names;
	}
}
