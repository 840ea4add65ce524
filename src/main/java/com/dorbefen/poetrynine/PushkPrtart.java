/*
 * Builds a start screen with a scrollable text view, a banner ad and a button that swaps the
 * fragment in the container view for a Pprone fragment. An interstitial ad is created and loaded
 * when the view is inflated, and loaded again each time it is closed, so an ad can be ready for
 * the next button press.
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

public class PushkPrtart extends Fragment {

    FragmentTransaction fTrans;
    Pprone pprone;
    InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inf = inflater.inflate(R.layout.pprstart, container, false);

        // The interstitial is built from the hosting activity, which getActivity returns only
        // while this fragment is attached.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial cannot be shown again, so a fresh load is requested as soon
                // as it closes.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        TextView tv=(TextView)inf.findViewById(R.id.textView);
        // Without a scrolling movement method the text view would cut off long text instead of
        // scrolling it.
        tv.setMovementMethod(new ScrollingMovementMethod());
        Button btn = (Button) inf.findViewById(R.id.totearn);
        // One Pprone instance is created per inflated view and reused for every button press.
        pprone=new Pprone();

        View.OnClickListener oclBtnOk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLoaded stays false until a load request finishes, so presses right after the
                // screen opens skip the ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    FragmentManager fragmentManager =getFragmentManager();
                    fTrans = fragmentManager.beginTransaction();
                    // Replacing into R.id.container removes this fragment from that container, and
                    // the transaction is not added to the back stack.
                    fTrans.replace(R.id.container, pprone);
                    fTrans.commit();
                }

                FragmentManager fragmentManager =getFragmentManager();
                fTrans = fragmentManager.beginTransaction();
                fTrans.replace(R.id.container, pprone);
                fTrans.commit();
            }
        };
        btn.setOnClickListener(oclBtnOk);
        AdView mAdView = (AdView) inf.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return inf;
    }





    /**
     * Starts an asynchronous load with a default request, and isLoaded reports when it has
     * finished.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
