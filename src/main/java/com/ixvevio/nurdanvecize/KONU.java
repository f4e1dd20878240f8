/*
 * Full-screen activity that lists either topics from the KONULAR table or book names from the
 * vecizeler table, and opens KONUIC for the tapped entry. onCreate loads the topic list and the
 * YAZI_AYARLARI rows, then binds ImageAdapter to the ListView; the two buttons reload one list or
 * the other and set a new adapter. The loaders, the adapter and the click handlers share
 * Risale_konu_array, the resim flag for row backgrounds and the static KITAP flag sent on with
 * each tap, so a loader must run before the adapter reads the array.
 */
package com.ixvevio.nurdanvecize;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class KONU extends Activity {
	/**
	 * Extra keys for KONUIC: KONUGIDEN carries the row's KONU text and IDGIDEN its ID.
	 */
	public static String KONUGIDEN = "konugit";
	public static String IDGIDEN = "idgit";
	/**
	 * Overwritten with "0" by KayitGetir and "1" by KayitGetir_kitap, then sent as the kitap
	 * extra, so it reflects whichever list was loaded last.
	 */
	public static String KITAP = "KITAP";
	private ListView lstView;
	private ImageAdapter imageAdapter;
	private Veritabani risalenur;
	String sorgu;
	/**
	 * Rows shown in the list; each map has ID and KONU, and each loader replaces the whole list.
	 */
	ArrayList<HashMap<String, Object>> Risale_konu_array = new ArrayList<HashMap<String, Object>>();
	ArrayList<HashMap<String, Object>> AYAR_ARRAY = new ArrayList<HashMap<String, Object>>();
	/**
	 * resim picks the row background in getView, 1 for topics and 0 for books.
	 */
	int resim = 1, renk = 0;

	/**
	 * Loads one entry per KONULAR row in SIRANO order, keeping ID and KONU plus SIRANO.
	 */
	private Cursor KayitGetir() {
		Cursor cursor = risalenur.getReadableDatabase().rawQuery(
				"SELECT * FROM KONULAR ORDER BY SIRANO", null);
		Risale_konu_array.removeAll(Risale_konu_array);
		KITAP="0";
		Risale_konu_array = new ArrayList<HashMap<String, Object>>();
		while (cursor.moveToNext()) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ID", cursor.getString(cursor.getColumnIndex("ID")));
			map.put("KONU", cursor.getString(cursor.getColumnIndex("KONU")));
			map.put("SIRANO", cursor.getString(cursor.getColumnIndex("SIRANO")));
			Risale_konu_array.add(map);
		}
		cursor.close();
		return cursor;
	}

	private Cursor KayitGetir_kitap() {
		Cursor cursor = risalenur.getReadableDatabase().rawQuery(
				"SELECT * FROM vecizeler ORDER BY KITAP ", null);
		Risale_konu_array.removeAll(Risale_konu_array);
		int sorgula =1,say=0;
		String kon = null,kon1 = null;
		KITAP="1";
		Risale_konu_array  = new ArrayList<HashMap<String, Object>>();
		// rows are sorted by book, so only add a row when the book changes
		while (cursor.moveToNext()) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			say++;
			if(sorgula==1){
				map.put("ID", cursor.getString(cursor.getColumnIndex("konu")));
				map.put("KONU", cursor.getString(cursor.getColumnIndex("KITAP")));
				Risale_konu_array.add(map);
				sorgula=0;
			}
			else{
				kon = Risale_konu_array.get(Risale_konu_array.size()-1).get("KONU").toString();
				kon1= cursor.getString(cursor.getColumnIndex("KITAP")).toString();
			    if (!kon.equals(kon1)) {
			    	map.put("ID", cursor.getString(cursor.getColumnIndex("konu")));
					map.put("KONU", cursor.getString(cursor.getColumnIndex("KITAP")));
					Risale_konu_array.add(map);
			    }
			}
		}
		cursor.close();
		return cursor;
	}
	/**
	 * Reads every YAZI_AYARLARI row into AYAR_ARRAY, replacing the list each time.
	 */
	private Cursor AYARLAR() {
		Cursor cursor = risalenur.getReadableDatabase().rawQuery(
				"SELECT * FROM YAZI_AYARLARI", null);
		AYAR_ARRAY.removeAll(AYAR_ARRAY);
		AYAR_ARRAY = new ArrayList<HashMap<String, Object>>();
		while (cursor.moveToNext()) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("KONUBASLIK", cursor.getString(cursor.getColumnIndex("KONUBASLIK")));
			map.put("VECIZEKITAP", cursor.getString(cursor.getColumnIndex("VECIZEKITAP")));
			map.put("VECIZE", cursor.getString(cursor.getColumnIndex("VECIZE")));
			map.put("VECIZEKONU", cursor.getString(cursor.getColumnIndex("VECIZEKONU")));
	

			AYAR_ARRAY.add(map);
		}
		cursor.close();
		return cursor;
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.konu);

		// Above SDK 10 the thread policy permits everything, so the database reads done here on
		// the main thread are not flagged.
		if (android.os.Build.VERSION.SDK_INT > 10) {

			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();

			StrictMode.setThreadPolicy(policy);

		} 
		
		risalenur = new Veritabani(this);
		
		// close runs in finally, so the helper is closed even when a query throws.
		try {
			KayitGetir();
		} finally {
			risalenur.close();
		}
		try {
			AYARLAR();
		} finally {
			risalenur.close();
		}
		renk = 1;
		lstView = (ListView) findViewById(R.id.konulist);
		lstView.setClipToPadding(false);
		lstView.setDivider(null);
		imageAdapter = new ImageAdapter(getApplicationContext());
		lstView.setAdapter(imageAdapter);
		

		
		final Button button_konu = (Button) findViewById(R.id.button_konu);
		final Button button_kitap = (Button) findViewById(R.id.button_kitap);
		button_kitap.setBackgroundResource(R.drawable.kitapp);
		button_konu.setBackgroundResource(R.drawable.kitapp_konu);

		// Reloads topics and settings and sets a new adapter, so the list rebuilds its rows from
		// the fresh array with the topic backgrounds.
		button_konu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resim = 1;
				button_kitap.setBackgroundResource(R.drawable.kitapp);
				button_konu.setBackgroundResource(R.drawable.kitapp_konu);
				try {
					KayitGetir();
				} finally {
					risalenur.close();
				}
				try {
					AYARLAR();
				} finally {
					risalenur.close();
				}
				renk = 1;
				imageAdapter = new ImageAdapter(getApplicationContext());
				lstView.setAdapter(imageAdapter);
			}
		});

		// Same steps for the book list; resim 0 switches every row to the book background.
		button_kitap.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resim = 0;
				button_konu.setBackgroundResource(R.drawable.konuu);
				button_kitap.setBackgroundResource(R.drawable.konuu_kitap);
				try {
					KayitGetir_kitap();
				} finally {
					risalenur.close();
				}
				try {
					AYARLAR();
				} finally {
					risalenur.close();
				}
				renk = 0;
				imageAdapter = new ImageAdapter(getApplicationContext());
				lstView.setAdapter(imageAdapter);
			}
		});

	}

	/**
	 * Adapter over Risale_konu_array; getItem and getItemId both return the position itself.
	 */
	class ImageAdapter extends BaseAdapter {

		public ImageAdapter(Context context) {
			mContext = context;
		}

		public int getCount() {
			return Risale_konu_array.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("NewApi")
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Each call inflates a new row, gives it a click, a background and the KONU text, and
			// plays a 500 ms grow animation, so rows animate each time they are drawn.
			View view = getLayoutInflater().inflate(R.layout.konulist, parent,
					false);
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The click reads the array when tapped, not when the row was built, so a
					// reload since then changes which entry is sent.
					Intent intent = new Intent();
					intent.putExtra(KONUGIDEN,Risale_konu_array.get(position).get("KONU").toString());
					intent.putExtra(IDGIDEN, Risale_konu_array.get(position).get("ID").toString());
					intent.putExtra("kitap", KITAP);
					intent.setClass(getApplicationContext(), KONUIC.class);
					startActivity(intent);
				}
			});
			LinearLayout li = (LinearLayout) view
					.findViewById(R.id.konulist_layout);
			if (resim != 1) {
				li.setBackgroundResource(R.drawable.satirr);
			} else {
				li.setBackgroundResource(R.drawable.satir);
			}
			TextView tv_oda = (TextView) view.findViewById(R.id.tv);
			tv_oda.setText(Risale_konu_array.get(position).get("KONU").toString());
			Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.grow_from_middle);
			animation.setDuration(500);
			view.startAnimation(animation);
			return view;
		}

		private Context mContext;

	}
}
