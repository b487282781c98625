/*
 * Measures the status screen's interstitial schedule on Robolectric's main-looper clock. One ad
 * shows on opening, the next after 230 seconds of resumed time, then another 220 seconds later,
 * and none while paused or after destroy. Ads are counted from the log lines that
 * InterstitialAd.show writes.
 */
package lf.whatsapp.newstatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The interstitial cycle through the ad stand-in, on the main looper's clock. */
public class AdCycleTest extends AppTest {
	/**
	 * Each show writes one log line under the tag InterstitialAd, so the number of lines is the
	 * number of ads shown.
	 */
	static int adsShown() {
		return ShadowLog.getLogsForTag("InterstitialAd").size();
	}

	static void wait(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void adsAlternate230And220SecondsOnlyWhileScreenIsShown() {
		ActivityController<? extends Activity> screen = open(R.id.qswmenu_li1);
		assertEquals(1, adsShown());
		wait(100);
		screen.pause();
		wait(1000);
		assertEquals(1, adsShown());

		// The screen ran 100 seconds before the pause, yet the next ad still needs a full 230
		// seconds after resume, so the timer starts over on resume.
		screen.resume();
		wait(229);
		assertEquals(1, adsShown());
		wait(1);
		assertEquals(2, adsShown());
		wait(219);
		assertEquals(2, adsShown());
		wait(1);
		assertEquals(3, adsShown());
		screen.pause().stop().destroy();
		wait(1000);
		assertEquals(3, adsShown());
	}
}
