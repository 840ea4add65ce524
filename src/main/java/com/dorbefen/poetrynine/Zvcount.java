/*
 * Shows the quiz result by adding the static error counts of the five parts and displaying 23
 * minus that total. It also loads a banner ad and an interstitial ad. The finish button opens the
 * Finishdp dialog when there were errors, or closes the app when the total is zero.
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

public class Zvcount extends Fragment {

    private InterstitialAd interstitial;
    public static int tt=0;
    ImageButton bfinish;
    Finishdp finq =new Finishdp();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View inf = inflater.inflate(R.layout.zvcount, container, false);

        // The counts are read once, when the view is created, so each part contributes its last
        // exam() result at that moment. For example, parts with 1, 2, 0, 0 and 1 errors give tt 4
        // and the text " 19 ".
        tt=Zvbabone.tt+ Zvbabtwo.tt+ Zvbabthree.tt+
                Zvbabfour.tt+ Zvbabfive.tt;
        TextView tv= (TextView ) inf.findViewById(R.id.tentv2);
        int correctCount= 23-tt;
        tv.setText(" "+correctCount+" ");

        bfinish = (ImageButton) inf.findViewById(R.id.bfinish);

        interstitial = new InterstitialAd(getActivity());

        // Insert the Ad Unit ID
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");

        AdRequest adRequestp = new AdRequest.Builder().build();
        // Request for Ads
        interstitial.loadAd(adRequestp);
        // Call displayInterstitial() function
        // показываем рекламу, когда она загрузится
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

        View.OnClickListener oclBtnOk = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This is the same double-tap guard as in the quiz parts: pending transactions are
                // applied before isAdded() is tested.
                getActivity().getSupportFragmentManager().executePendingTransactions();
                if (finq.isAdded()) return; // окно уже открыто (повторное нажатие)
                // A non-zero total opens the Finishdp dialog. A zero total finishes the activity
                // and then ends the process with System.exit(0).
                if(tt!=0)
                {finq.show(getActivity().getSupportFragmentManager(),"finqd");}
                else {getActivity().finish();
                    System.exit(0);
                }
            }
        };

        bfinish.setOnClickListener(oclBtnOk);

        final AdView mAdView = (AdView) inf.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        return inf;
    }

    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
