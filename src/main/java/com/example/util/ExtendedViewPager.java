package com.example.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the picture viewer. ViewPager already leaves a drag to a page whose
 * canScrollHorizontally says yes, as a zoomed TouchImage_Activity does.
 */
public class ExtendedViewPager extends ViewPager {

	/**
	 * This constructor lets the pager be inflated from a layout.
	 */
	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
