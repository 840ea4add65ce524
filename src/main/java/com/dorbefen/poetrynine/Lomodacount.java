/*
 * Shows a score screen with banner and interstitial ads. The score is 25 minus the sum of the
 * static tt counters of two other fragments. The finish button shows the interstitial when one is
 * loaded, then either opens the Finishoda dialog when the sum is nonzero, or closes the activity
 * and exits the process when it is zero. If an ad is shown with a zero sum, the exit waits for the
 * ad listener's close callback.
 */
package com.dorbefen.poetrynine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Lomodacount extends Fragment {

	ImageButton bfinish;
	InterstitialAd mInterstitialAd;

	BadExamDialog exam = new BadExamDialog();
	Finishoda finq = new Finishoda();

	/**
	 * Put into the BadExamDialog arguments under "idf".
	 */
	public static int idf = 12;
	public static int tt = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View inf = inflater.inflate(R.layout.lomodacount, container, false);


		mInterstitialAd = new InterstitialAd(getActivity());
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// A zero total exits here, after the ad is dismissed; otherwise a fresh
				// interstitial is requested so the next press can show one.
				if (tt == 0) { getActivity().finish(); System.exit(0); }
				requestNewInterstitial();

			}
		});
		
		requestNewInterstitial();
		// e.g. counters 3 and 2 give tt 5, displayed as " 20 ".
		tt = Lomodaone.tt + Lomodatwo.tt;
		TextView tv = (TextView) inf.findViewById(R.id.tentv2);
		int correctCount = 25-tt;
		tv.setText(" "+correctCount+" ");
		bfinish = (ImageButton) inf.findViewById(R.id.bfinish);
		Bundle args = new Bundle();
		args.putInt("idf", idf);
		exam.setArguments(args);

		OnClickListener oclBtnOk = new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Pending transactions run first so isAdded() sees a dialog opened by a previous
				// tap.
				getActivity().getSupportFragmentManager().executePendingTransactions();
				if (finq.isAdded()) return; // окно уже открыто (повторное нажатие)
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
					// With tt 0 the exit is left to onAdClosed; with a nonzero tt the dialog is
					// opened right after the ad starts.
					if (tt == 0) return; // выход - когда реклама закроется (onAdClosed)
				}


				if (tt != 0) {
					finq.show(getActivity().getSupportFragmentManager(),
							"finq");
				} else {
					getActivity().finish();
					System.exit(0);
				}
			}
		};

		bfinish.setOnClickListener(oclBtnOk);
		AdView mAdView = (AdView) inf.findViewById(R.id.adView1);
		   AdRequest adRequestb = new AdRequest.Builder().build();
			
		   mAdView.loadAd(adRequestb);

		return inf;
	}
	private void requestNewInterstitial() {
			   AdRequest adRequest = new AdRequest.Builder().build();
			   
		mInterstitialAd.loadAd(adRequest);
	}
}
