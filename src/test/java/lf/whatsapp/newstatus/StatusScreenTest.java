/*
 * Exercises the status screen in its two modes: every status (cat all) and favourites only (cat
 * fav). Each screen is opened through launch and a menu row, so the splash has seeded the database
 * first. s is in array order, which is also ID order in gujstatus, so s[i] is the status reached
 * with i clicks of next. Favourites are made by paging an all-mode screen and tapping the star
 * row. They are then read back from the gujstatusfav table, the star drawable, toasts, the
 * clipboard and the intents the screen starts.
 */
package lf.whatsapp.newstatus;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StatusScreenTest extends AppTest {
	/**
	 * Index i matches the i-th gujstatus row by ID once the splash has seeded it.
	 */
	final String[] s = statuses();

	Activity all() {
		return open(R.id.qswmenu_li1).get();
	}

	Activity fav() {
		return open(R.id.qswmenu_li2).get();
	}

	/** Marks the statuses at these array positions as favourites, in this order. */
	void favourite(int... positions) {
		// One all-mode screen serves every position. first_btn rewinds to s[0] before the next
		// clicks are counted, so positions can come in any order and are added in the order
		// listed. A position listed twice is toggled off again.
		Activity screen = all();
		for (int position : positions) {
			click(screen, R.id.first_btn);
			for (int i = 0; i < position; i++) {
				click(screen, R.id.next_btn);
			}
			click(screen, R.id.ln_favourite);
		}
	}

	static int star(Activity screen) {
		ImageView star = (ImageView) screen.findViewById(R.id.images_fav);
		// Gives the drawable resource the star was last set from: whats_s_fav for an unmarked
		// status, whats_s_fav_fill for a favourite, as the tests below expect.
		return shadowOf(star.getDrawable()).getCreatedFromResId();
	}

	/** Clicks a button at an end: the text stays and only a toast is shown. */
	static void assertStaysWithToast(Activity screen, int button, String toast) {
		String before = shown(screen);
		// Counting toasts, not just reading the latest, proves a new toast appeared even when its
		// text repeats the previous one.
		int toasts = ShadowToast.shownToastCount();
		click(screen, button);
		assertEquals(before, shown(screen));
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		// null skips the text check, as in favourites mode, where only the count is asserted.
		if (toast != null) {
			assertEquals(toast, ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void opensOnLowestIdWithItsStar() {
		Activity screen = all();
		assertEquals(s[0], shown(screen));
		assertEquals(R.drawable.whats_s_fav, star(screen));
	}

	@Test
	public void buttonsPageById() {
		Activity screen = all();
		click(screen, R.id.next_btn, R.id.next_btn);
		assertEquals(s[2], shown(screen));
		click(screen, R.id.previus_btn);
		assertEquals(s[1], shown(screen));
		click(screen, R.id.last_btn);
		assertEquals(s[s.length - 1], shown(screen));
		click(screen, R.id.first_btn);
		assertEquals(s[0], shown(screen));
		// Moves inside the list show no toast; only the ends do.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void endsOnlyToastInBothModes() {
		Activity screen = all();
		assertStaysWithToast(screen, R.id.previus_btn, "First Record Come");
		assertStaysWithToast(screen, R.id.first_btn, "First Record Come");
		click(screen, R.id.last_btn);
		assertStaysWithToast(screen, R.id.next_btn, "Last Record Come");
		assertStaysWithToast(screen, R.id.last_btn, "Last Record Come");

		// Adds s[1] then s[3], so the favourites list has two entries and opens on s[1].
		favourite(1, 3);
		screen = fav();
		assertStaysWithToast(screen, R.id.previus_btn, null);
		assertStaysWithToast(screen, R.id.first_btn, null);
		click(screen, R.id.last_btn);
		// In favourites mode last goes to the last favourite added, s[3], not the last status.
		assertEquals(s[3], shown(screen));
		assertStaysWithToast(screen, R.id.next_btn, null);
		assertStaysWithToast(screen, R.id.last_btn, null);
	}

	/** The star follows each move, matched by text: favourite ID 1 is not status ID 1. */
	@Test
	public void starFollowsShownTextAcrossMoves() {
		favourite(2);
		Activity screen = all();
		// After favourite(2), favourite ID 1 holds s[2] while the screen shows s[0], status ID 1.
		// An empty star proves the match is by text, not by the shared ID.
		assertEquals(R.drawable.whats_s_fav, star(screen));
		click(screen, R.id.next_btn, R.id.next_btn);
		assertEquals(R.drawable.whats_s_fav_fill, star(screen));
		click(screen, R.id.next_btn);
		assertEquals(R.drawable.whats_s_fav, star(screen));
		click(screen, R.id.previus_btn);
		assertEquals(R.drawable.whats_s_fav_fill, star(screen));
		click(screen, R.id.first_btn);
		assertEquals(R.drawable.whats_s_fav, star(screen));
	}

	@Test
	public void copyPutsShownTextOnClipboard() {
		Activity screen = all();
		// Clicks run in the order given, next first, so the copied text is s[1], not s[0].
		click(screen, R.id.next_btn, R.id.ln_copy);
		assertEquals(s[1], copied(screen));
		assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
	}

	static String copied(Activity screen) {
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Activity.CLIPBOARD_SERVICE);
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}

	@Test
	public void shareOffersShownText() {
		Activity screen = all();
		click(screen, R.id.next_btn, R.id.ln_share);
		Intent send = chosen(screen);
		assertEquals("text/plain", send.getType());
		assertEquals(s[1], send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** The ACTION_SEND inside the "Share with" chooser that the screen started. */
	static Intent chosen(Activity screen) {
		Intent chooser = next(screen);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	@Test
	public void forwardOpensMessagingWithShownText() {
		Activity screen = all();
		click(screen, R.id.next_btn, R.id.ln_forward);
		Intent sms = next(screen);
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		// ACTION_VIEW with type vnd.android-dir/mms-sms addresses the messaging app; the text
		// rides in the sms_body extra.
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals(s[1], sms.getStringExtra("sms_body"));
	}

	@Test
	public void whatsAppShareIsLimitedToWhatsApp() {
		Activity screen = all();
		click(screen, R.id.next_btn, R.id.ln_whatsapp);
		Intent send = chosen(screen);
		// The package is set on the inner SEND intent, not on the chooser, and limits the targets
		// to WhatsApp.
		assertEquals("com.whatsapp", send.getPackage());
		assertEquals(s[1], send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void favouriteTogglesShownText() {
		Activity screen = all();
		click(screen, R.id.next_btn, R.id.ln_favourite);
		// The first tap inserts exactly the shown text; the second tap below deletes it, so in all
		// mode the row is a toggle.
		assertEquals(asList(s[1]), rows("gujstatusfav"));
		assertEquals(R.drawable.whats_s_fav_fill, star(screen));
		assertEquals("Successfully Added To Favourite List !", ShadowToast.getTextOfLatestToast());

		click(screen, R.id.ln_favourite);
		assertEquals(emptyList(), rows("gujstatusfav"));
		assertEquals(R.drawable.whats_s_fav, star(screen));
		assertEquals("This Status Delete !", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noFavouritesToastsAndCloses() {
		Activity screen = fav();
		// With an empty favourites table, the screen shows a toast and finishes during setup,
		// before the test touches it.
		assertEquals("Favourite Table is Empty!", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	/** Favourites page in the order they were added, not by status ID. */
	@Test
	public void favouritesPageThroughFavouritesOnly() {
		// s[3] is added first, so favourites mode opens on s[3] and next moves to s[1], though
		// s[1] has the lower status ID.
		favourite(3, 1);
		Activity screen = fav();
		assertEquals(s[3], shown(screen));
		assertEquals(R.drawable.whats_s_fav_fill, star(screen));
		// In favourites mode the same row is labelled Delete and only removes.
		assertEquals("Delete", ((TextView) screen.findViewById(R.id.data_remove)).getText().toString());
		click(screen, R.id.next_btn);
		assertEquals(s[1], shown(screen));
		click(screen, R.id.previus_btn);
		assertEquals(s[3], shown(screen));
		// The copy after last reads s[1], the last favourite, so copying follows the favourites
		// list.
		click(screen, R.id.last_btn, R.id.ln_copy);
		assertEquals(s[1], copied(screen));
	}

	/** Delete shows the next favourite, or the new last one when the last is deleted. */
	@Test
	public void deleteShowsNextFavouriteThenCloses() {
		// Gives the list s[0], s[4], s[2], and the screen opens on s[0].
		favourite(0, 4, 2);
		Activity screen = fav();
		// Deleting s[0] leaves s[4], s[2] and shows s[4], the next one.
		click(screen, R.id.ln_favourite);
		assertEquals(asList(s[4], s[2]), rows("gujstatusfav"));
		assertEquals(s[4], shown(screen));
		// last reaches s[2]. Deleting that last favourite leaves only s[4], which is shown as the
		// new last.
		click(screen, R.id.last_btn, R.id.ln_favourite);
		assertEquals(asList(s[4]), rows("gujstatusfav"));
		assertEquals(s[4], shown(screen));

		// Deleting the only favourite empties the table, so the screen shows the toast and
		// finishes, as when it opens empty.
		click(screen, R.id.ln_favourite);
		assertEquals(emptyList(), rows("gujstatusfav"));
		assertEquals("Favourite Table is Empty!", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}
}
