/*
 * Shows a start screen with scrollable text, a banner ad and a button that replaces the fragment
 * in the container view with a Ppamone fragment. An interstitial ad is created and loaded when the
 * view is built. Its listener starts a new load each time the ad is closed, so a later click can
 * show it.
 */
package com.dorbefen.poetrynine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PpamStart extends Fragment {

    FragmentTransaction fTrans;
    Ppamone ppamone;

    InterstitialAd mInterstitialAd;
    /**
     * Builds a default request and loads it into the shared interstitial; called at view creation
     * and after each close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ppamstart, container, false);
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // A shown interstitial cannot be shown again, so a fresh load starts when it is dismissed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();
        TextView textView1 = (TextView) view.findViewById(R.id.textView);
        // Lets the text view scroll its own content when it is longer than the view.
        textView1.setMovementMethod(new ScrollingMovementMethod());

        final Button btn = (Button) view.findViewById(R.id.totearn);
        // One Ppamone instance is created per view and reused by each click's transaction.
        ppamone = new Ppamone();

        View.OnClickListener oclBtnOk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLoaded is true only once a load has finished.
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else {
                    FragmentManager fragmentManager = getFragmentManager();

                    fTrans = fragmentManager.beginTransaction();
                    fTrans.replace(R.id.container, ppamone);
                    fTrans.commit();
                }

                FragmentManager fragmentManager = getFragmentManager();
                fTrans = fragmentManager.beginTransaction();
                fTrans.replace(R.id.container, ppamone);
                fTrans.commit();
            }
        };
        btn.setOnClickListener(oclBtnOk);

        // The banner gets its own request, separate from the interstitial.
        AdView mAdView = (AdView) view.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        return view;
    }
}
