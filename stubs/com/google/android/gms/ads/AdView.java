// Stand-in for the AdMob ad service, which is not served here: the banner's place in a layout,
// which loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does nothing, unlike AdMob's, which fetches a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
