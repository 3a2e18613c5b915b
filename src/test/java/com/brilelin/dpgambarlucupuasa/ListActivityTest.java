/*
 * Tests of the category grid on folder CAT1: it shows every asset picture, a tap opens the viewer
 * at that picture, and openings are counted to time the interstitial on back.
 */
package com.brilelin.dpgambarlucupuasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

	private List_Activity open() {
		return Robolectric.buildActivity(List_Activity.class, new Intent().putExtra("Folder", "CAT1")).setup().get();
	}

	@Test
	public void gridShowsEveryPictureAndOpensTheViewerAtTheTappedOne() throws Exception {
		List_Activity list = open();
		GridView grid = list.findViewById(R.id.home_gridview);
		assertEquals(list.getAssets().list("CAT1").length, grid.getAdapter().getCount());
		ImageView thumbnail = (ImageView) grid.getChildAt(0);
		// Picasso decodes on a background thread and posts the result to the main looper, so the
		// test sleeps in real time and drains the paused looper, for up to 100 rounds.
		for (int i = 0; i < 100 && thumbnail.getDrawable() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertNotNull(thumbnail.getDrawable());

		grid.performItemClick(null, 1, 1);
		Intent viewer = shadowOf(list).getNextStartedActivity();
		assertEquals(ViewPager_Activity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(1, viewer.getIntExtra("position", -1));
		assertEquals("CAT1", viewer.getStringExtra("Folder"));

		// A second opening raises the intertialkali count to 2, counting from the fresh
		// preferences each test starts with.
		open();
		assertEquals(2, list.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).getInt("intertialkali", 0));
	}

	@Test
	public void backShowsTheInterstitialOnlyOnEveryNthOpening() {
		int kali = Integer.parseInt(open().getString(R.string.tiap_berapa_kali));
		// The first open() above was opening 1; the interstitial's show() posts a toast, so no
		// toast appears until opening kali.
		for (int opening = 2; opening <= kali; opening++) {
			open().onBackPressed();
			assertEquals(opening == kali ? 1 : 0, ShadowToast.shownToastCount());
		}
	}
}
