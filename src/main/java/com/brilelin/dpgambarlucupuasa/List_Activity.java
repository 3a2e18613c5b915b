/*
 * Shows the images of one asset folder, named by the "Folder" extra, as a grid and opens the pager
 * screen at the tapped position. Each creation of this screen raises a counter kept in shared
 * preferences. Leaving with Back shows a preloaded interstitial ad only when that counter is a
 * multiple of a number read from a string resource. The folder name flows from the incoming intent
 * into the adapter and on to the pager intent, which also carries the tapped index.
 */
package com.brilelin.dpgambarlucupuasa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

public class List_Activity extends Activity {
	GridView gridView;
	ArrayList<List_Item> arritem;
	ListView_Adapter objAdapter;
	String Foldername;
	private String[] arrImagesStrings;
	private InterstitialAd mInterstitial;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	int clickCount;
	private AdView mAdView;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		mAdView = findViewById(R.id.adView);
	    mAdView.loadAd(new AdRequest.Builder().build());
	    mInterstitial = new InterstitialAd(this);
        
        // Set Ad Unit Id
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
         
        // Begin loading your interstitial.
        mInterstitial.loadAd(new AdRequest.Builder().build());

		prefs = getSharedPreferences("myPrefsKey",
				Context.MODE_PRIVATE);
		// The counter lives under "intertialkali" in private prefs and starts at 0, so the first
		// visit stores 1.
		clickCount = prefs.getInt("intertialkali", 0);
		
		editor = prefs.edit();
		clickCount++;
		editor.putInt("intertialkali", clickCount);
		// commit writes synchronously, so the new count is on disk before the grid is built.
		editor.commit();
		
		gridView=findViewById(R.id.home_gridview);
		arritem = new ArrayList<List_Item>();
		Foldername=getIntent().getStringExtra("Folder");
		// Grid order follows the order the asset listing returns, and the pager lists the same
		// folder, so a grid position maps to the same file there.
		arrImagesStrings=listAssetFiles(Foldername);
		for(int i=0;i<arrImagesStrings.length;i++)
		{
			List_Item obj = new List_Item();
			obj.setimg(arrImagesStrings[i]);
			arritem.add(obj);
		}
		objAdapter = new ListView_Adapter(List_Activity.this, R.layout.list_item, arritem,Foldername);
		gridView.setAdapter(objAdapter);
		gridView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent intentdraw = new Intent(getApplicationContext(), ViewPager_Activity.class);
				intentdraw.putExtra("position", position);
				intentdraw.putExtra("Folder", Foldername);
				Log.e("id", ""+Foldername);
				startActivity(intentdraw);
			}
		});
	
	    
	}
	/**
	 * Returns the entry names under the asset path, or null when the listing is empty or throws
	 * IOException.
	 */
	private String[] listAssetFiles(String path) {

		String [] list;
		try {
			list = getAssets().list(path);
			if (list.length > 0)
			{
				// This is a folder
				System.out.println(list.length);
				return list;
			}
		} catch (IOException e) {
		}
		return null;

		
	}
	@Override
	public void onBackPressed() {
		
		// With a resource value of 3, visits counted 3, 6, 9 show the ad if it has finished
		// loading; other visits go straight back.
		int kali =  Integer.parseInt(getResources().getString(R.string.tiap_berapa_kali));
		 if (clickCount%kali==0 && mInterstitial.isLoaded()) {
	            mInterstitial.show();
	        }
		// Runs after the ad check either way, so Back always finishes the activity.
		super.onBackPressed();
	}
	
}
