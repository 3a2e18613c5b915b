/*
 * Shows the about screen layout with no title bar, which has to be requested before the content
 * view is set.
 */
package com.brilelin.dpgambarlucupuasa;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class About_Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
	}
}
