/*
 * Builds the launcher screen: it loads Model, turns each category's cover image into a grid cell,
 * opens List_Activity with the tapped category's folder, and opens About_Activity from the about
 * button.
 */
package com.brilelin.dpgambarlucupuasa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * The launcher: the categories of Model as a grid of covers, and the way to About.
 */
public class Main_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		Model.LoadModel();
		ArrayList<List_Item> covers = new ArrayList<List_Item>();
		for (CatItem cat : Model.Items)
			covers.add(new List_Item(cat.Image));
		GridView gridView = findViewById(R.id.main_gridview);
		gridView.setAdapter(new ListView_Adapter(this, R.layout.list_item, covers, "covers"));
		gridView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Main_Activity.this, List_Activity.class);
				// Grid position p maps to the item with Id p+1, so the third cover (position 2)
				// opens the folder of Id 3; the covers must be in Id order from 1 for this to
				// match.
				intent.putExtra("Folder", Model.GetbyId(position + 1).Folder);
				startActivity(intent);
			}
		});
		findViewById(R.id.about_button).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Main_Activity.this, About_Activity.class));
			}
		});
	}
}
