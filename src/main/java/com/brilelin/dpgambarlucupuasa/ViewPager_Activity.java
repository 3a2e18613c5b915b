/*
 * Pages full screen through the images of one asset folder, starting at the position passed by the
 * grid screen, with prev and next buttons that wrap around. The inner adapter decodes each page
 * from the asset stream into a TouchImage_Activity view, using the folder and name array that
 * onCreate filled in. Save and share both call SaveBackground, which snapshots the pager to a PNG
 * in a folder named after the app on external storage; share then sends that file. The name array,
 * last index and latest page view are static, so every instance of this screen shares them.
 */
package com.brilelin.dpgambarlucupuasa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.util.ExtendedViewPager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ViewPager_Activity extends Activity {
	ExtendedViewPager mViewPager;
	private static String[] arrImagesStrings;
	String Foldername;
	private static int LAST_IMAGE_INDEX;
	/**
	 * Holds the page view created most recently, which may be a neighbouring page rather than the
	 * one on screen.
	 */
	static TouchImage_Activity img;
	ImageView imgdown, imagenext, imagprev, imageshare;
	static Dialog dialog;
	private AdView mAdView;

	int pos;
	TextView tv;
	private int currentPosition = 0;
	/**
	 * Base save directory, built once in onCreate and reused by every save.
	 */
	StringBuilder sb;




	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		 sb = new StringBuilder();
	      // For example, this yields the external storage root, then a separator, then the
	      // app_name string.
	      sb.append(Environment.getExternalStorageDirectory().toString()).append(File.separator)
	      .append(getString(R.string.app_name));
	  	
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        mViewPager = findViewById(R.id.view_pager);
		imagprev = findViewById(R.id.prev_image);
		imageshare = findViewById(R.id.share_image);
		imagenext = findViewById(R.id.next_image);
		imgdown = findViewById(R.id.setwall_down);
		Intent intent = getIntent();
		pos=intent.getIntExtra("position", 0);

		Foldername=intent.getStringExtra("Folder");
		arrImagesStrings=listAssetFiles(Foldername);
		
		mViewPager.setAdapter(new TouchImageAdapter());
		// The adapter is set first so that the requested position falls within its count.
		mViewPager.setCurrentItem(pos);
		// Five files give an index of 4, which the prev and next buttons use as the wrap point.
		LAST_IMAGE_INDEX=arrImagesStrings.length-1;
		
		Picasso.with(getApplicationContext()).load(Uri.parse("file:///android_asset/"+Foldername+"/" + mViewPager));
		
		mViewPager.setOnPageChangeListener(new OnPageChangeListener() {
			public void onPageSelected(int position) {
				
				
			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			public void onPageScrollStateChanged(int state) {}
		});
		imagprev.setOnClickListener(new OnClickListener() {
	 
			public void onClick(View v) {
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition - 1;
				// Going back from page 0 jumps to the last page, for example 4 of five.
				if (positionToMoveTo < 0) {
					positionToMoveTo = LAST_IMAGE_INDEX;
				}
				mViewPager.setCurrentItem(positionToMoveTo);
			}
		});

		imagenext.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition + 1;
				// The check is on the current page, so next on the last page goes to 0.
				if (currentPosition == LAST_IMAGE_INDEX) {
					positionToMoveTo = 0;
				}
				mViewPager.setCurrentItem(positionToMoveTo);
			}
		});
		imageshare.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				
				String path= SaveBackground();
				// A null path means the save failed and its toast has already been shown, so
				// nothing is shared.
				if (path == null)
					return;
				File imageFileToShare = new File(path);
				Intent i = new Intent(Intent.ACTION_SEND);
				// Matches the PNG format that SaveBackground writes.
				i.setType("image/png");
				i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFileToShare));
				startActivity(Intent.createChooser(i, "Share Image"));
				
			}
		});

		imgdown.setOnClickListener(new OnClickListener() {

			public void onClick(View v) 
			{
				if (SaveBackground() != null)
					Toast.makeText(ViewPager_Activity.this, "Image Save Sucessfull", Toast.LENGTH_SHORT).show();
			}
		});

		
	}
	
	
	/**
	 * Must list the same folder as the grid screen so that the incoming position points at the
	 * same file.
	 */
	private String[] listAssetFiles(String path) {

		String[] list;
		try {
			list = getAssets().list(path);
			if (list.length > 0) {
				// This is a folder
				System.out.println(list.length);
				return list;
			}
		} catch (IOException e) {
		}
		return null;
	}

	public class TouchImageAdapter extends PagerAdapter {
		public int getCount() {
			return arrImagesStrings.length;
		
		
		}
		
		
		

		/**
		 * Opens the file named folder/name, decodes it to a drawable, closes the stream and adds
		 * the view filling the container. The returned view also serves as the key object for the
		 * page.
		 */
		public View instantiateItem(ViewGroup container, int position) {
			img = new TouchImage_Activity(container.getContext());
			InputStream ims = null;
			try {
				ims = getAssets().open(Foldername + "/" + arrImagesStrings[position]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// After decoding, the drawable no longer needs the stream, so it is closed right away.
			Drawable d = Drawable.createFromStream(ims, null);
			try {
				if (ims != null)
					ims.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			img.setImageDrawable(d);
			container.addView(img, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			
			return img;
		
		}
		
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		public boolean isViewFromObject(View view, Object object) {
			
			// Works because instantiateItem returns the page view itself as its key.
			return view == object;
		}
		
		
	
	}

	
	
	/**
	 * Renders the pager, scales it to the full display size, writes a PNG and returns its absolute
	 * path, or null after a toast when the file cannot be opened. For example, a 1080x1920
	 * display gives a 1080-wide, 1920-tall image.
	 */
	public String SaveBackground() {
		
		mViewPager.invalidate();
		
		// The pager's current render is captured through its drawing cache.
		mViewPager.setDrawingCacheEnabled(true);
		mViewPager.buildDrawingCache();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// The cache is copied before it is turned off below and then stretched to the full display
		// size, whatever the pager's own size is.
		Bitmap bmp = Bitmap.createScaledBitmap(Bitmap.createBitmap(mViewPager.getDrawingCache()),
				displayMetrics.widthPixels, displayMetrics.heightPixels, true);
		
	    // disable drawing cache
		mViewPager.setDrawingCacheEnabled(false);
		
		File dir = new File(sb.toString());
		// mkdir creates only the last directory level, and its result is not checked.
		if (!dir.isDirectory())
			dir.mkdir();
		

		FileOutputStream fos = null;
		// The millisecond timestamp gives each save a new file name.
		String fileName = "Story" + "_Images_" + System.currentTimeMillis() + ".png";
		try {
			fos = new FileOutputStream(new File(dir, fileName));
		} catch (FileNotFoundException e) 
		{
			
			e.printStackTrace();
			Toast.makeText(this, "Image Save Failed", Toast.LENGTH_SHORT).show();
			return null;
		}
		// PNG is lossless, so the quality value of 100 has no effect on the output.
		bmp.compress(CompressFormat.PNG, 100, fos);
		
		StringBuilder filepath=new StringBuilder(); 
		filepath.append(sb.toString()).append(File.separator).append(fileName);
		
		try {
			
			
			fos.flush();
			fos.close();
			
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Registers the new file with the media store so gallery apps can find it; the completion
		// callback does nothing.
		MediaScannerConnection.scanFile(this,new String[] {filepath.toString()},null,new MediaScannerConnection.OnScanCompletedListener() {
			
			public void onScanCompleted(String path, Uri uri) {
				
			}
		});
		
		// Concatenating with an empty string turns the builder into the returned path string.
		return ""+filepath;
		
	}


}
