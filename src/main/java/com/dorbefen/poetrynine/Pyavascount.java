/*
 * Shows a result screen: it copies the static tt counter from Pyavasone and displays 13 minus that
 * value. It also wires up a finish button. An interstitial is loaded on creation and shown as soon
 * as loading completes, without any user action. The finish button opens the Finishdp dialog when
 * tt is nonzero, and otherwise finishes the activity and ends the process. A guard keeps the
 * dialog from opening twice.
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

public class Pyavascount extends Fragment {

    public static int idf=46;
    /**
     * Static copy of Pyavasone.tt, refreshed on each view creation; the click handler reads this
     * field.
     */
    public static int tt;
    ImageButton bfinish;
    BadExamDialog exam=new BadExamDialog();
    Finishdp finq=new Finishdp();

    private InterstitialAd interstitial;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inf = inflater.inflate(R.layout.pyavascount, container, false);

        tt=Pyavasone.tt;
        TextView tv=(TextView)inf.findViewById(R.id.tentv2);
        // For example, tt of 3 gives 10, and tt of 0 gives 13.
        int correctCount=13-tt;

        // Spaces pad the number on both sides inside the label.
        tv.setText(" "+correctCount+" ");

        bfinish = (ImageButton) inf.findViewById(R.id.bfinish);
        Bundle args = new Bundle();
        args.putInt("idf", idf);
        exam.setArguments(args);

        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        AdRequest adRequestp = new AdRequest.Builder().build();
        interstitial.loadAd(adRequestp);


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
                // Applies any queued show() from an earlier press so isAdded below sees it.
                // Without this, a fast double tap could pass the check twice.
                getActivity().getSupportFragmentManager().executePendingTransactions();
                if (finq.isAdded()) return; // окно уже открыто (повторное нажатие)
                // Only a zero tt skips the dialog and exits directly.
                if (tt!=0) {
                    finq.show(getActivity().getSupportFragmentManager(), "finqd");
                }
                else{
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
     * Shows only when isLoaded is true; the onAdLoaded callback meets that condition.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
