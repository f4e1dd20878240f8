/*
 * Fragment whose layout holds three image buttons; each starts its own activity: KONU, vecizeler,
 * or the favourite-quote screen favorivecizem. The intents use getActivity() as their context, so
 * a click works only while the fragment is attached. onBackPressed is not a Fragment callback, so
 * it runs only when called explicitly, and then it opens the home screen.
 */
package com.ixvevio.nurdanvecize;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class risalemenu extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Defines the xml file for the fragment
		View view = inflater.inflate(R.layout.risalemenu, container, false);

		final ImageButton Konular = (ImageButton) view.findViewById(R.id.Konular);
		Konular.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent ss = new Intent(getActivity(), KONU.class);
				startActivity(ss);

			}

		});

		final ImageButton vecizeler = (ImageButton) view.findViewById(R.id.tumvecizeler);
		vecizeler.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent ss = new Intent(getActivity(), vecizeler.class);
				startActivity(ss);

			}

		});

		
		
		
		final ImageButton favorivecizem = (ImageButton) view.findViewById(R.id.vecizelerim);
		favorivecizem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent ss = new Intent(getActivity(), favorivecizem.class);
				startActivity(ss);

			}

		});

		return view;

	} 
	
	
	/**
	 * ACTION_MAIN with CATEGORY_HOME resolves to the launcher. NEW_TASK starts it in its own task
	 * rather than on top of this one.
	 */
	public void onBackPressed() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);	
		}

	
}
