/*
 * Builds a screen with scrollable text, a button that swaps in FoneFragment, and a banner ad.
 * onCreateView inflates the layout, wires the button and starts the ad load. Each click runs one
 * transaction that drops any fragment tagged "second" and puts fof into R.id.container.
 */
package com.dorbefen.poetrynine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Learn_oneFragment extends Fragment {
	FragmentTransaction fTrans;
	FoneFragment fof;
	@Override
	public View onCreateView (LayoutInflater inflater, 
			final ViewGroup container, Bundle savedInstanceState) {

		View inf = inflater.inflate(R.layout.frl_one,container,false);	
		TextView tv = (TextView)inf.findViewById(R.id.textView);
		// Lets the text view scroll its own content when the text is taller than the view.
		tv.setMovementMethod(new ScrollingMovementMethod());
		Button btn = (Button)inf.findViewById(R.id.totearn);
		// A new FoneFragment is made each time the view is created, and every click reuses it.
		fof = new FoneFragment();
		OnClickListener  oclBtnOk = new OnClickListener() {

			@Override
			public void onClick(View v) { 
					FragmentManager fragmentManager = getFragmentManager();
					
					fTrans = fragmentManager.beginTransaction();
					// Removing it by tag drops it even if it sits outside R.id.container, which
					// replace alone would not clear.
					Fragment f = getFragmentManager().findFragmentByTag("second");
					if (f != null) {
						fTrans.remove(f);		  
					}
					fTrans.replace(R.id.container, fof);
					
					// The commit is scheduled and runs later on the main thread, not immediately.
					fTrans.commit();
			}
		};
		btn.setOnClickListener(oclBtnOk);
		AdView mAdView = (AdView) inf.findViewById(R.id.adView1);

		   // The emulator and the listed device get test ads instead of live ones.
		   AdRequest adRequest = new AdRequest.Builder()
		   	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)       // All emulators
		   	.addTestDevice("EP731500WY")  
		   	.build();
		   mAdView.loadAd(adRequest);
		return inf;
	}
}
