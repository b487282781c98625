/*
 * Follows the app's first two screens. The splash shows a progress dialog while it seeds the
 * gujstatus table in the background, then hands over to the menu. The tests then check the menu's
 * six rows and the intent or dialog that each row produces. Each test builds on AppTest, so it
 * drives the background task and main looper by hand. Fonts are checked through the shadow
 * typeface, which records the asset it was loaded from.
 */
package lf.whatsapp.newstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class SplashMenuTest extends AppTest {
	/**
	 * The app's own store page: it is expected from Rate us and from the exit dialog's rate
	 * button, and inside the share text.
	 */
	static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=lf.whatsapp.newstatus";

	/** The README's start: the launcher entry leads through the splash to the menu. */
	@Test
	public void launcherStartsSplashThenMenu() {
		Activity splash = start(launcherIntent()).get();
		assertTrue(splash instanceof Whats_New_Splash);
		// Checked right after setup and before any background work, so the labels must get their
		// fonts when the splash is created.
		assertFont("fonts/MANGALB.TTF", splash, R.id.splasht1, R.id.splasht2);
		background.runAll();
		idle();
		Activity menu = start(next(splash)).get();
		int[] labels = { R.id.catt1, R.id.catt2, R.id.catt3, R.id.catt4, R.id.catt5, R.id.catt6 };
		assertFont("fonts/CHAPARRALPRO-ITALIC.OTF", menu, labels);
		StringBuilder shows = new StringBuilder("Menu:");
		for (int label : labels) {
			shows.append(" [").append(((TextView) menu.findViewById(label)).getText()).append(']');
		}
		// Prints the menu as a user would read it; only the assert below decides the test.
		System.out.println(shows);
		assertEquals("Menu: [Category] [Favourite] [More apps] [Rate us] [Share app] [Exit]", shows.toString());
	}

	static void assertFont(String asset, Activity activity, int... labels) {
		for (int label : labels) {
			TextView view = (TextView) activity.findViewById(label);
			// The shadow keeps the description a Typeface was made from. For createFromAsset the
			// family name is the asset path, so a label with any other typeface fails here.
			assertEquals(asset, shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
		}
	}

	@Test
	public void firstRunSeedsEveryStatusInOrderThenOpensMenu() {
		Activity splash = start(launcherIntent()).get();
		// Right after setup, the latest dialog must be the splash's progress dialog, still showing
		// while the seeding waits in the executor.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		// Zero rows here shows that seeding happens only in the background task, not during
		// creation.
		assertEquals(0, rows("gujstatus").size());

		background.runAll();
		idle();
		// rows reads in ID order, so equality with the string array proves every status went in
		// once and in array order; an extra or missing insert changes the size.
		assertEquals(Arrays.asList(statuses()), rows("gujstatus"));
		// Pins one status containing an apostrophe, which must be stored unchanged.
		assertTrue(rows("gujstatus").contains("Don't wait for the perfect moment."));
		assertFalse(progress.isShowing());
		assertEquals(Whats_New_Menu.class.getName(), next(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void laterRunOpensMenuAtOnceAndWritesNothing() {
		// The first launch seeds the database, so the second start below finds it filled.
		launch();
		Activity splash = start(launcherIntent()).get();
		// No queued task means this start skipped the seeding and went straight to the menu.
		assertFalse(background.hasQueuedTasks());
		// The table still matches the array exactly, so the second start inserted no duplicates.
		assertEquals(Arrays.asList(statuses()), rows("gujstatus"));
		assertEquals(Whats_New_Menu.class.getName(), next(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void categoryAndFavouriteRowsOpenStatusScreen() {
		Activity menu = launch();
		click(menu, R.id.qswmenu_li1);
		// next removes each intent as it reads it, so reading after each click keeps the two
		// intents apart.
		Intent all = next(menu);
		click(menu, R.id.qswmenu_li2);
		Intent fav = next(menu);
		assertEquals(Whats_New_Category.class.getName(), all.getComponent().getClassName());
		assertEquals("all", all.getStringExtra("cat"));
		assertEquals(Whats_New_Category.class.getName(), fav.getComponent().getClassName());
		assertEquals("fav", fav.getStringExtra("cat"));
	}

	@Test
	public void moreAppsAndRateUsOpenStorePages() {
		Activity menu = launch();
		click(menu, R.id.qswmenu_li3);
		Intent more = next(menu);
		click(menu, R.id.qswmenu_li4);
		Intent rate = next(menu);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", more.getDataString());
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(STORE_PAGE, rate.getDataString());
	}

	@Test
	public void shareAppOffersChooserOfShareText() {
		Activity menu = launch();
		click(menu, R.id.qswmenu_li5);
		Intent chooser = next(menu);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The SEND intent travels inside the chooser as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));
	}

	@Test
	public void exitDialogRatesOrCloses() {
		Activity menu = launch();
		click(menu, R.id.qswmenu_li6);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog shown = shadowOf(dialog);
		assertEquals("Exit from Application", shown.getTitle().toString());
		assertEquals("Please Rate Us", shown.getMessage().toString());
		assertEquals(R.drawable.app_new_what_i, shown.getIconId());

		// The negative button is the one that opens the store page, and the menu stays open
		// afterwards.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// AlertDialog button clicks reach their listeners through a message on the main looper, so
		// idle must run before the intent is read.
		idle();
		assertEquals(STORE_PAGE, next(menu).getDataString());
		assertFalse(menu.isFinishing());

		click(menu, R.id.qswmenu_li6);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button reads Later, yet it is the one that closes: clicking it finishes the
		// menu.
		assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(menu.isFinishing());
	}
}
