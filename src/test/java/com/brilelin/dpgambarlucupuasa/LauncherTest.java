/*
 * Robolectric tests of the launcher screen, the about screen and Model's lookup by Id, each
 * driving a real activity lifecycle and reading back the activities it starts.
 */
package com.brilelin.dpgambarlucupuasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void launcherListsCategoriesAndOpensThem() {
		// The manifest must name Main_Activity as the launcher entry for this package.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.brilelin.dpgambarlucupuasa");
		assertEquals(Main_Activity.class.getName(), launch.getComponent().getClassName());
		Main_Activity main = Robolectric.buildActivity(Main_Activity.class, launch).setup().get();
		GridView grid = main.findViewById(R.id.main_gridview);
		// One cover per category: eleven.
		assertEquals(11, grid.getAdapter().getCount());

		// Position 2 is the third cover, which maps to Id 3 and so to folder CAT3.
		grid.performItemClick(null, 2, 2);
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(List_Activity.class.getName(), opened.getComponent().getClassName());
		assertEquals("CAT3", opened.getStringExtra("Folder"));

		main.findViewById(R.id.about_button).performClick();
		assertEquals(About_Activity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aboutShowsItsLayoutWithoutTitle() {
		About_Activity about = Robolectric.buildActivity(About_Activity.class).setup().get();
		// The content view's first child is the root of the set layout, here a TextView showing
		// the app name.
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(about.getString(R.string.app_name), text.getText().toString());
		assertTrue(about.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
	}

	@Test
	public void getByIdFindsTheItemWithThatIdOrNull() {
		// GetbyId reads what LoadModel fills, so the model is loaded first.
		Model.LoadModel();
		assertEquals(7, Model.GetbyId(7).Id);
		assertEquals("CAT7", Model.GetbyId(7).Folder);
		// Id 12 is past the eleven items, so finding no match gives null.
		assertNull(Model.GetbyId(12));
	}
}
