/*
 * Shows the final score for a four-part test and, when the finish button is pressed, either ends
 * the app or opens a closing dialog. onCreateView sums the static error counters of four
 * fragments, shows 30 minus that sum, and loads a banner ad and an interstitial ad. With zero
 * errors the activity finishes and the process exits, either at once or after the interstitial
 * closes; otherwise the Finishdp dialog is shown.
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

public class Pchcount extends Fragment{
    ImageButton bfinish;
    public static int tt;                    // tt  - число ошибок во всех четырёх частях
    public static int idf = 35;
    BadExamDialog exam = new BadExamDialog();
    Finishdp finq = new Finishdp();
    InterstitialAd mInterstitialAd;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inf = inflater.inflate(R.layout.pchcount, container, false);


        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // After the interstitial is dismissed, a perfect score exits here; otherwise a
                // fresh ad is loaded for the next tap.
                if (tt == 0) { getActivity().finish(); System.exit(0); }
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();
        {
            // The static fields are read when the view is created, so the score reflects the last
            // check in each part. For example, errors of 1, 0, 2 and 1 give tt = 4 and a shown
            // score of 26.
            tt = Pchaadone.tt + Pchaadtwo.tt + Pchaadthree.tt + Pchaadfour.tt;
            TextView tv = (TextView) inf.findViewById(R.id.tentv2);
            int correctCount = 30 - tt;
            tv.setText(" " + correctCount + " ");
            bfinish = (ImageButton) inf.findViewById(R.id.bfinish);
            Bundle args = new Bundle();

            args.putInt("idf", idf);
            exam.setArguments(args);

            View.OnClickListener oclBtnOk = new View.OnClickListener() {
                public void onClick(View v) {
                    // Flushes pending transactions so that isAdded() sees a dialog opened by a
                    // rapid earlier tap.
                    getActivity().getSupportFragmentManager().executePendingTransactions();
                    if (finq.isAdded()) return; // окно уже открыто (повторное нажатие)
                    // If no ad has loaded yet, the tap goes straight to the tt check below.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        if (tt == 0) return; // выход - когда реклама закроется (onAdClosed)
                    }

                    if (tt != 0) { finq.show(getActivity().getSupportFragmentManager(), "finqd");}
                    else {  getActivity().finish(); System.exit(0);  }
                }
            };
            bfinish.setOnClickListener(oclBtnOk);
            AdView mAdView = (AdView) inf.findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        return inf;
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
