/*
 * Adds up the static tt values of nine fragments, shows how many answers were right, and ends the
 * session from a finish button. An interstitial ad is loaded when the view is built and reloaded
 * after each close. When the total is zero the app finishes and exits, right away if no ad is
 * ready or else once the ad is closed. Otherwise a Finishques dialog is shown.
 */
package com.dorbefen.poetrynine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FtenFragment extends Fragment {

    public static int tt;
    public static int idf = 10;
    ImageButton bfinish;
    BadExamDialog exam = new BadExamDialog();


    Finishques finq = new Finishques();

    InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ften, container, false);

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reached after the button showed the ad. tt is the static total, so a run with
                // zero misses exits here instead of reloading.
                if (tt == 0) { getActivity().finish(); System.exit(0); }
                requestNewInterstitial();

            }
        });
        requestNewInterstitial();









        // Read once when the view is built; for FtwoFragment and FsixFragment each term is the
        // miss count of their last exam().
        tt = FoneFragment.tt + FtwoFragment.tt + F3Fragment.tt + FfourFragment.tt + F5Fragment.tt + FsixFragment.tt + FsevenFragment.tt + FeightFragment.tt + FnineFragment.tt;


        TextView tv = (TextView)view.findViewById(R.id.tentv2);
        // Shown as 51 minus the total, so four misses display " 47 ".
        int correctCount = 51 - tt;
        tv.setText(" " + correctCount + " ");
        Log.d("tt ten", "tt ten = " + tt);
        bfinish = (ImageButton)view.findViewById(R.id.bfinish);



        Bundle args = new Bundle();
        args.putInt("idf", idf);



                exam.setArguments(args);






        View.OnClickListener oclBtnOk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().executePendingTransactions();
                // Flushing pending transactions lets isAdded() see a dialog shown by a quick
                // earlier tap.
                if (finq.isAdded()) return; // окно уже открыто (повторное нажатие)
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // With misses, execution continues so the dialog opens beneath the ad.
                    if (tt == 0) return; // выход - когда реклама закроется (onAdClosed)
                }
                        if (tt !=0)
                        {   finq.show(getActivity().getSupportFragmentManager(), "finq");}
                        else {getActivity().finish();
                            System.exit(0);}
            }
        };

        bfinish.setOnClickListener(oclBtnOk);

        AdView mAdView = (AdView) view.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdView.loadAd(adRequest);


        return view;
    }



    private void requestNewInterstitial () {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

}
