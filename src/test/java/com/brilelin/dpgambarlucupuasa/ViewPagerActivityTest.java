/*
 * Tests of the picture viewer on folder CAT1: opening at a position and wrapping round, saving and
 * sharing the shown picture as PNG, the failure toast without storage, and synthetic touches
 * proving a swipe turns the page except after a two-finger zoom. Native graphics mode gives
 * bitmaps real pixels.
 */
package com.brilelin.dpgambarlucupuasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.example.util.ExtendedViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ViewPagerActivityTest {
	/**
	 * Event time of the last synthetic touch; each touch moves it 20 ms on, so the events of a
	 * gesture carry increasing times.
	 */
	private long time;

	private ViewPager_Activity open(int position) {
		return Robolectric.buildActivity(ViewPager_Activity.class,
				new Intent().putExtra("position", position).putExtra("Folder", "CAT1")).setup().get();
	}

	@Test
	public void opensAtPositionAndWrapsRound() throws Exception {
		int last = open(0).getAssets().list("CAT1").length - 1;
		ViewPager_Activity viewer = open(last);
		assertEquals(last, viewer.mViewPager.getCurrentItem());
		viewer.findViewById(R.id.next_image).performClick();
		// Next from the last page wraps to 0, and previous from 0 goes back to the last.
		assertEquals(0, viewer.mViewPager.getCurrentItem());
		viewer.findViewById(R.id.prev_image).performClick();
		assertEquals(last, viewer.mViewPager.getCurrentItem());
	}

	/** Decodes a picture that must be a PNG in <external storage>/<app_name>/. */
	private static Bitmap savedPng(File file) throws Exception {
		// The file must sit directly in the folder named after the app, and decoding must report a
		// PNG MIME type.
		assertEquals(new File(Environment.getExternalStorageDirectory(),
				RuntimeEnvironment.getApplication().getString(R.string.app_name)), file.getParentFile());
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap png = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
		assertEquals("image/png", options.outMimeType);
		return png;
	}

	@Test
	public void saveWritesTheShownPageAsPngAndToasts() throws Exception {
		ViewPager_Activity viewer = open(1);
		viewer.findViewById(R.id.setwall_down).performClick();
		File[] saved = new File(Environment.getExternalStorageDirectory(), viewer.getString(R.string.app_name)).listFiles();
		assertEquals(1, saved.length);
		Bitmap png = savedPng(saved[0]);
		Bitmap shown = BitmapFactory.decodeStream(viewer.getAssets().open("CAT1/" + viewer.getAssets().list("CAT1")[1]));
		// The centre pixel of the saved file must equal that of picture 1 of CAT1 in listing
		// order, the page that was opened.
		assertEquals(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2), png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
		assertEquals("Image Save Sucessfull", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheSavedPng() throws Exception {
		ViewPager_Activity viewer = open(0);
		viewer.findViewById(R.id.share_image).performClick();
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		// The stream URI's path must lead to a saved PNG in the app's folder.
		savedPng(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()));
	}

	@Test
	public void saveAndShareWithNoStorageFolderShowTheFailure() {
		ViewPager_Activity viewer = open(0);
		// Deleting the storage root, possible only while it is empty, leaves save and share
		// nowhere to write.
		assertTrue(Environment.getExternalStorageDirectory().delete());
		viewer.findViewById(R.id.setwall_down).performClick();
		viewer.findViewById(R.id.share_image).performClick();
		assertEquals(null, shadowOf(viewer).getNextStartedActivity());
		assertFalse(ShadowToast.showedToast("Image Save Sucessfull"));
		assertEquals("Image Save Failed", ShadowToast.getTextOfLatestToast());
	}

	/** Sends one touch event to the view, with fingers 0, 1, ... at the given x, y pairs. */
	private void touch(View view, int action, float... xy) {
		// Two floats per finger: an xy of length 4 gives two pointers with ids 0 and 1.
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		int[] ids = new int[coords.length];
		for (int i = 0; i < coords.length; i++) {
			ids[i] = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		time += 20;
		view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, coords.length, ids, coords, 0, 1, 1, 0, 0, 0, 0));
	}

	private void swipe(View pager) {
		touch(pager, MotionEvent.ACTION_DOWN, 300, 150);
		// Moves to x 250, 190, 130, 70 and 10, a 290 px drag to the left.
		for (int x = 250; x > 0; x -= 60)
			touch(pager, MotionEvent.ACTION_MOVE, x, 150);
		touch(pager, MotionEvent.ACTION_UP, 10, 150);
	}

	private static float scaleOf(View page) {
		float[] values = new float[9];
		((TouchImage_Activity) page).getImageMatrix().getValues(values);
		// MSCALE_X is the picture's horizontal scale, as only scaling and translation are applied.
		return values[Matrix.MSCALE_X];
	}

	@Test
	public void spreadZoomsThePictureAndThenASwipeKeepsThePage() {
		ExtendedViewPager pager = open(0).mViewPager;
		swipe(pager);
		assertEquals(1, pager.getCurrentItem());

		pager = open(0).mViewPager;
		View page = null;
		// The current page is the child at left 0; its neighbours lie a page width away.
		for (int i = 0; i < pager.getChildCount(); i++)
			if (pager.getChildAt(i).getLeft() == 0)
				page = pager.getChildAt(i);
		float fitted = scaleOf(page);
		// Pointer index 1 is packed into the action, making the event the second finger's.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		touch(pager, MotionEvent.ACTION_DOWN, 110, 150);
		touch(pager, MotionEvent.ACTION_POINTER_DOWN | second, 110, 150, 210, 150);
		// The fingers start 100 px apart and spread to 300, a span three times wider, so the zoom
		// must exceed 1.5 times the fitted scale.
		for (int d = 10; d <= 100; d += 10)
			touch(pager, MotionEvent.ACTION_MOVE, 110 - d, 150, 210 + d, 150);
		touch(pager, MotionEvent.ACTION_POINTER_UP | second, 10, 150, 310, 150);
		touch(pager, MotionEvent.ACTION_UP, 10, 150);
		assertTrue(scaleOf(page) > fitted * 1.5f);

		swipe(pager);
		// Zoomed, the page claims horizontal drags, so the same swipe leaves the pager on page 0.
		assertEquals(0, pager.getCurrentItem());
	}
}
