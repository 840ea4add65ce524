/*
 * Score screen for the two-part quiz. It adds the static tt of Zabmozhone and Zabmozhtwo into its
 * own static tt and displays 22 minus that sum. It loads a banner ad and an interstitial, and
 * shows the interstitial once it has loaded. The finish button opens a Finishdp dialog when errors
 * were counted, and otherwise closes the activity and ends the process.
 */
package com.dorbefen.poetrynine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Zabmozhcount extends Fragment{
	
	public static int tt =0;		//итоговое значение ошибок
	ImageButton bfinish; 		// основная кнопка
	private InterstitialAd interstitial;
	
	Finishdp finq = new Finishdp();

	  @Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) {
	 	  View inf = inflater.inflate(R.layout.zabmozhcount, container, false); 
	 	 
	 	  // The parts' totals are read when this view is created; for example, 1 + 3 = 4 errors
	 	  // displays " 18 ".
	 	  tt = Zabmozhone.tt+ Zabmozhtwo.tt;	   
		
	 	  TextView tv = (TextView) inf.findViewById(R.id.tentv2);
	 	  int correctCount = 22-tt;  
	 	  tv.setText(" " + correctCount +" ");
         
	 	  bfinish = (ImageButton) inf.findViewById(R.id.bfinish);    	   
		
		interstitial = new InterstitialAd(getActivity());
    	interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

    	AdRequest adRequestp = new AdRequest.Builder().build();

    	// Load ads into Interstitial Ads
    	interstitial.loadAd(adRequestp);
    	// показываем рекламу, когда она загрузится
    	interstitial.setAdListener(new AdListener() {
    		@Override
    		public void onAdLoaded() {
    			displayInterstitial();
    		}
    	});
                
        View.OnClickListener oclBtnOk = new View.OnClickListener() {
        	    public void onClick(View v) {
	    	    	getActivity().getSupportFragmentManager().executePendingTransactions();
	    	    	// After executePendingTransactions(), isAdded() also sees a show() from an
	    	    	// earlier tap, so a double tap opens only one dialog.
	    	    	if (finq.isAdded()) return; // окно уже открыто (повторное нажатие)
	    	    	if(tt!=0)  	        	           
	    				finq.show(getActivity().getSupportFragmentManager(), "finqd");
		    		else {
		    			getActivity().finish();
	 					System.exit(0);
		    		}
        	    }
        	  };
         bfinish.setOnClickListener(oclBtnOk);
         AdView mAdView = (AdView) inf.findViewById(R.id.adView1);
         AdRequest adRequest = new AdRequest.Builder().build();
         mAdView.loadAd(adRequest);
         
		 return inf;	
	  }
	  
	/**
	 * Called from onAdLoaded and shows the ad only if loading succeeded.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	
}
