/*
 * Results screen for the five Dpam fragments. It totals their static tt values, displays 34 minus
 * the total, and its finish button either opens a Finishdp dialog or ends the app. The static tt
 * set here is read later by both the click handler and the interstitial's close listener, so they
 * see the last computed total.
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

public class Dpamcount extends Fragment{
	public static int idf = 26;
	public static int tt;
	ImageButton bfinish;
	BadExamDialog exam = new BadExamDialog();
	Finishdp finq = new Finishdp();
	InterstitialAd mInterstitialAd;

	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View inf = inflater.inflate(R.layout.dpamcount, container, false);
		
		mInterstitialAd = new InterstitialAd(getActivity());

		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		mInterstitialAd.setAdListener(new AdListener() {
		  @Override
		  public void onAdClosed() {
		    // tt is read when the ad closes: a zero total finishes the activity and exits the
		    // process, otherwise a new interstitial is loaded.
		    if (tt == 0) { getActivity().finish(); System.exit(0); }
		    requestNewInterstitial();
		  }
		});

		requestNewInterstitial();
		
		tt = Dpamone.tt + Dpamtwo.tt + Dpamthree.tt + Dpamfour.tt
				+ Dpamfive.tt;
		
		TextView tv = (TextView) inf.findViewById(R.id.tentv2);
		// With Dpamthree.tt at 2 and the others at 0, tt is 2 and the field shows " 32 ".
		int correctCount = 34 - tt;
		tv.setText(" " + correctCount + " ");
		
		
		bfinish = (ImageButton) inf.findViewById(R.id.bfinish);
	    Bundle args = new Bundle();
        args.putInt("idf", idf);
        exam.setArguments(args);
        
        View.OnClickListener oclBtnOk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Flushes pending fragment transactions so isAdded sees a dialog whose show() from
            	// a previous tap is not yet committed.
            	getActivity().getSupportFragmentManager().executePendingTransactions();
            	if (finq.isAdded()) return; // окно уже открыто (повторное нажатие)
            	if (mInterstitialAd.isLoaded()) {
	        		  mInterstitialAd.show();
	        		  if (tt == 0) return; // выход - когда реклама закроется (onAdClosed)
	        		}
	                    // A nonzero total opens the dialog under tag "finqd" whether or not an ad
	                    // was shown first. A zero total ends the app here only when no ad was
	                    // loaded.
	                    if (tt != 0) {
	    	            	finq.show(getActivity().getSupportFragmentManager(), "finqd");
	    	                } else {
	    	                	getActivity().finish();
	    	                	System.exit(0);
	                    }
	             
	              
	                
  				
              }
           };
        bfinish.setOnClickListener(oclBtnOk);
	    
	    AdView mAdView = (AdView) inf.findViewById(R.id.adView1);
		AdRequest adRequestb = new AdRequest.Builder()
		.build();
		mAdView.loadAd(adRequestb);
		
		return inf;
		
		
	}

	private void requestNewInterstitial() {
		  AdRequest adRequest = new AdRequest.Builder()
		      .build();

		  mInterstitialAd.loadAd(adRequest);
		}
	
	
}
