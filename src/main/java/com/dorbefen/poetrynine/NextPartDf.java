/*
 * Shows a confirmation dialog and, when its neutral button is pressed, replaces whatever fragment
 * sits in the R.id.container view with a new fragment chosen by an integer. The integer comes from
 * the fragment's arguments under the key "idf", so whoever shows this dialog must call
 * setArguments with that key before the user can press the button. onCreateDialog wires both
 * buttons back to this object's onClick. onClick logs the chosen button and, for the neutral one,
 * hands the integer to choosef, which runs a single replace transaction. Numbers with no case
 * leave the screen as it is and show a toast instead.
 */
package com.dorbefen.poetrynine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.Toast;

/**
 * Acts as its own button listener, so every button press on the dialog it builds lands in onClick
 * below.
 */
public class NextPartDf extends DialogFragment implements DialogInterface.OnClickListener{
    /**
     * Tag used for the debug log line written after each recognised button press.
     */
    final String LOG_TAG = "myLogs";
    /**
     * Holds the last "idf" value read in onClick; it is written only there and otherwise read only
     * on the line right after.
     */
    int targetId;

    /**
     * Builds a dialog with only a negative and a neutral button and no positive one, so onClick
     * only gets those two button codes from this dialog. getActivity() is the builder's context,
     * so this must run while the fragment is attached.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity())
                .setTitle("все верно")
                .setNegativeButton(R.string.no_next, this)

                .setNeutralButton(R.string.yes_next, this)
                .setMessage(R.string.mes_next);
        // The dialog is created here, but the DialogFragment base class shows and dismisses it.
        return adb.create();
    }

    /**
     * Called by the dialog with the code of the pressed button, which is one of the
     * Dialog.BUTTON_* constants and not a resource id.
     */
    public void onClick(DialogInterface dialog, int which) {
        // Zero means no branch matched. Generated resource ids are positive, so the check below
        // logs only when a case set i.
        int i = 0;
        switch (which) {
            case Dialog.BUTTON_NEGATIVE:
                i = R.string.no;
                break;
            // Only this branch navigates. The negative branch just picks a log message, and the
            // dialog closes either way.
            case Dialog.BUTTON_NEUTRAL:

                i = R.string.maybe;
                // Bundle.getInt returns 0 when the key is absent, and 0 falls to the default case
                // in choosef and shows the toast. If no arguments bundle was set at all,
                // getArguments() returns null and this call throws.
                targetId = getArguments().getInt("idf");
                // Runs before the log line below, so a failing transaction stops that log line
                // from being written.
                choosef(targetId);
                break;

        }
        // Example: pressing the neutral button sets i to R.string.maybe, so the log reads "Dialog
        // 2: " plus that string's text.
        if (i > 0)
            Log.d(LOG_TAG, "Dialog 2: " + getResources().getString(i));
    }

    /**
     * Maps an integer to one fragment class and swaps it into R.id.container. The transaction is
     * never added to the back stack, so Back does not bring the old fragment back. Each call
     * creates a fresh instance, so no state carries over from an earlier fragment of the same
     * class.
     */
    public void choosef(int targetPart) {
        // This is the manager that hosts this dialog fragment, so the container must belong to the
        // same activity or parent fragment.
        FragmentManager fragmentManager = getFragmentManager();
        // The transaction is opened before the switch. In the default case it is dropped without
        // commit, so nothing changes on screen.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The accepted values form separate runs: 1–11, 13–19, 21–25, 31–34, 41–45, 51, 61, 71–81,
        // 83–84 and 86–90. Gaps such as 12, 20, 26–30, 35–40, 82 and 85, and anything below 1 or
        // above 90, reach the default case.
        switch (targetPart) {
            // Cases 1 to 11 replace the fragment without a tag, so findFragmentByTag cannot find
            // those fragments later.
            case 1:
                FtwoFragment ftwoFragment = new FtwoFragment();
                fragmentTransaction.replace(R.id.container, ftwoFragment);
                // commit() only schedules the change. The new fragment appears when the manager
                // runs its pending transactions, not at this point.
                fragmentTransaction.commit();
                break;

            case 2:
                F3Fragment f3Fragment = new F3Fragment();
                fragmentTransaction.replace(R.id.container, f3Fragment);
                fragmentTransaction.commit();
                break;


            case 3:
                FfourFragment ffourFragment = new FfourFragment();
                fragmentTransaction.replace(R.id.container, ffourFragment);
                fragmentTransaction.commit();
                break;


            case 4:
                F5Fragment f5Fragment = new F5Fragment();
                fragmentTransaction.replace(R.id.container, f5Fragment);
                fragmentTransaction.commit();
                break;


            case 5:
                FsixFragment fsixFragment = new FsixFragment();
                fragmentTransaction.replace(R.id.container, fsixFragment);
                fragmentTransaction.commit();
                break;


            case 6:
                FsevenFragment fsevenFragment = new FsevenFragment();
                fragmentTransaction.replace(R.id.container, fsevenFragment);
                fragmentTransaction.commit();
                break;


            case 7:
                FeightFragment feightFragment = new FeightFragment();
                fragmentTransaction.replace(R.id.container, feightFragment);
                fragmentTransaction.commit();
                break;


            case 8:
                FnineFragment fnineFragment = new FnineFragment();
                fragmentTransaction.replace(R.id.container, fnineFragment);
                fragmentTransaction.commit();
                break;


            case 9:
                FtenFragment ftenFragment = new FtenFragment();
                fragmentTransaction.replace(R.id.container, ftenFragment);
                fragmentTransaction.commit();
                break;


            // Cases 10 and 11 finish the untagged run with two more classes.
            case 10:
                Lomodatwo lomodatwo = new Lomodatwo();
                fragmentTransaction.replace(R.id.container, lomodatwo);
                fragmentTransaction.commit();
                break;


            case 11:
                Lomodacount lomodacount = new Lomodacount();
                fragmentTransaction.replace(R.id.container, lomodacount);
                fragmentTransaction.commit();
                break;
            // From here on, each replace passes a third argument, a tag such as "dv2". Other code
            // can then look up the current fragment by that tag, so changing a tag string breaks
            // any lookup that uses the old one.
            case 13:
                Dvlasttwo dvlasttwo = new Dvlasttwo();
                fragmentTransaction.replace(R.id.container, dvlasttwo, "dv2");
                fragmentTransaction.commit();
                break;
            case 14:
                Dvlastthree dvlastthree = new Dvlastthree();
                fragmentTransaction.replace(R.id.container, dvlastthree, "dv3");
                fragmentTransaction.commit();
                break;
            case 15:
                Dvlastfour dvlastfour = new Dvlastfour();
                fragmentTransaction.replace(R.id.container, dvlastfour, "dv4");
                fragmentTransaction.commit();
                break;
            case 16:
                Dvlastfive dvlastfive = new Dvlastfive();
                fragmentTransaction.replace(R.id.container, dvlastfive, "dv5");
                fragmentTransaction.commit();
                break;
            case 17:
                Dvlastsix dvlastsix = new Dvlastsix();
                fragmentTransaction.replace(R.id.container, dvlastsix, "dv6");
                fragmentTransaction.commit();
                break;
            case 18:
                Dvlastseven dvlastseven = new Dvlastseven();
                fragmentTransaction.replace(R.id.container, dvlastseven, "dv7");
                fragmentTransaction.commit();
                break;
            case 19:
                Derzhavincount derzhavincount = new Derzhavincount();
                // Case 19 uses the tag "dv8", which continues the "dv" tag sequence even though
                // the class name differs from the ones above.
                fragmentTransaction.replace(R.id.container, derzhavincount, "dv8");
                fragmentTransaction.commit();
                break;
            // Cases 21–25 use "dp" tags. Case 25 uses "dpam" rather than a numbered tag.
            case 21:
                Dpamtwo dpamtwo = new Dpamtwo();
                fragmentTransaction.replace(R.id.container, dpamtwo, "dp2");
                fragmentTransaction.commit();
                break;
            case 22:
                Dpamthree dpamthree = new Dpamthree();
                fragmentTransaction.replace(R.id.container, dpamthree, "dp3");
                fragmentTransaction.commit();
                break;
            case 23:
                Dpamfour dpamfour = new Dpamfour();
                fragmentTransaction.replace(R.id.container, dpamfour, "dp4");
                fragmentTransaction.commit();
                break;
            case 24:
                Dpamfive dpamfive = new Dpamfive();
                fragmentTransaction.replace(R.id.container, dpamfive, "dp5");
                fragmentTransaction.commit();
                break;
            case 25:
                Dpamcount dpamcount = new Dpamcount();
                fragmentTransaction.replace(R.id.container, dpamcount, "dpam");
                fragmentTransaction.commit();
                break;
            // Cases 31–34 use "pch" tags, ending with "pchc" for case 34.
            case 31:
                Pchaadtwo pchaadtwo = new Pchaadtwo();
                fragmentTransaction.replace(R.id.container, pchaadtwo, "pch2");
                fragmentTransaction.commit();
                break;
            case 32:
                Pchaadthree pchaadthree = new Pchaadthree();
                fragmentTransaction.replace(R.id.container, pchaadthree, "pch3");
                fragmentTransaction.commit();
                break;
            case 33:
                Pchaadfour pchaadfour = new Pchaadfour();
                fragmentTransaction.replace(R.id.container, pchaadfour, "pch4");
                fragmentTransaction.commit();
                break;
            case 34:
                Pchcount pchcount = new Pchcount();
                fragmentTransaction.replace(R.id.container, pchcount, "pchc");
                fragmentTransaction.commit();
                break;
            // Cases 41–45 use "pr" tags, ending with "prc".
            case 41:
                Pprtwo pprtwo = new Pprtwo();
                fragmentTransaction.replace(R.id.container, pprtwo, "pr2");
                fragmentTransaction.commit();
                break;
            case 42:
                Pprthree pprthree = new Pprthree();
                fragmentTransaction.replace(R.id.container, pprthree, "pr3");
                fragmentTransaction.commit();
                break;
            case 43:
                Pprfour pprfour = new Pprfour();
                fragmentTransaction.replace(R.id.container, pprfour, "pr4");
                fragmentTransaction.commit();
                break;
            case 44:
                Pprfive pprfive = new Pprfive();
                fragmentTransaction.replace(R.id.container, pprfive, "pr5");
                fragmentTransaction.commit();
                break;
            case 45:
                Pprcount pprcount = new Pprcount();
                fragmentTransaction.replace(R.id.container, pprcount, "prc");
                fragmentTransaction.commit();
                break;
            // Cases 51 and 61 are single entries, and nothing in this switch leads to the numbers
            // next to them.
            case 51:
                Pgeorgcount pgeorgcount = new Pgeorgcount();
                fragmentTransaction.replace(R.id.container, pgeorgcount, "pgc");
                fragmentTransaction.commit();
                break;


            case 61:
                Pyavascount pyavascount = new Pyavascount();
                fragmentTransaction.replace(R.id.container, pyavascount, "pyac");
                fragmentTransaction.commit();
                break;
            // Cases 71–75 use "ppam" tags. Cases 76–78, which follow directly, switch to "km"
            // tags.
            case 71:
                Ppamtwo ppamtwo = new Ppamtwo();
                fragmentTransaction.replace(R.id.container, ppamtwo, "ppam2");
                fragmentTransaction.commit();
                break;
            case 72:
                Ppamthree ppamthree = new Ppamthree();
                fragmentTransaction.replace(R.id.container, ppamthree, "ppam3");
                fragmentTransaction.commit();
                break;
            case 73:
                Ppamfour ppamfour = new Ppamfour();
                fragmentTransaction.replace(R.id.container, ppamfour, "ppam4");
                fragmentTransaction.commit();
                break;
            case 74:
                Ppamfive ppamfive = new Ppamfive();
                fragmentTransaction.replace(R.id.container, ppamfive, "ppam5");
                fragmentTransaction.commit();
                break;
            case 75:
                Ppamcount ppamcount = new Ppamcount();
                fragmentTransaction.replace(R.id.container, ppamcount, "ppamc");
                fragmentTransaction.commit();
                break;
            case 76:
                Kmelptwo kmelptwo = new Kmelptwo();
                fragmentTransaction.replace(R.id.container, kmelptwo, "kmtwo");
                fragmentTransaction.commit();
                break;
            case 77:
                Kmelpthree kmelpthree = new Kmelpthree();
                fragmentTransaction.replace(R.id.container, kmelpthree, "kmthree");
                fragmentTransaction.commit();
                break;
            case 78:
                Kmelpcount kmelpcount = new Kmelpcount();
                fragmentTransaction.replace(R.id.container, kmelpcount, "kmc");
                fragmentTransaction.commit();
                break;
            // Cases 79–81 use "zk" tags. Case 80's tag is "zktree", spelled as written here, and a
            // lookup must use that exact string.
            case 79:
                Zabkrastwo zabkrastwo = new Zabkrastwo();
                fragmentTransaction.replace(R.id.container, zabkrastwo, "zkt");
                fragmentTransaction.commit();
                break;
            case 80:
                Zabkrasthree zabkrasthree = new Zabkrasthree();
                fragmentTransaction.replace(R.id.container, zabkrasthree, "zktree");
                fragmentTransaction.commit();
                break;
            case 81:
                Zabkrcount zabkrcount = new Zabkrcount();
                fragmentTransaction.replace(R.id.container, zabkrcount, "zkc");
                fragmentTransaction.commit();
                break;
            // Number 82 is skipped, so only 83 and 84 belong to the "zm" tags.
            case 83:
                Zabmozhtwo zabmozhtwo = new Zabmozhtwo();
                fragmentTransaction.replace(R.id.container, zabmozhtwo, "zmtwo");
                fragmentTransaction.commit();
                break;
            case 84:
                Zabmozhcount zabmozhcount = new Zabmozhcount();
                fragmentTransaction.replace(R.id.container, zabmozhcount, "zmc");
                fragmentTransaction.commit();
                break;
            // Number 85 is skipped. Cases 86–90 use "zb" tags, and case 90 ends the list with
            // "zbcount".
            case 86:
                Zvbabtwo zvbabtwo = new Zvbabtwo();
                fragmentTransaction.replace(R.id.container, zvbabtwo, "zbtwo");
                fragmentTransaction.commit();
                break;
            case 87:
                Zvbabthree zvbabthree = new Zvbabthree();
                fragmentTransaction.replace(R.id.container, zvbabthree, "zbthree");
                fragmentTransaction.commit();
                break;
            case 88:
                Zvbabfour zvbabfour = new Zvbabfour();
                fragmentTransaction.replace(R.id.container, zvbabfour, "zbfour");
                fragmentTransaction.commit();
                break;
            case 89:
                Zvbabfive zvbabfive = new Zvbabfive();
                fragmentTransaction.replace(R.id.container, zvbabfive, "zbfive");
                fragmentTransaction.commit();
                break;

            case 90:
                Zvcount zvcount = new Zvcount();
                fragmentTransaction.replace(R.id.container, zvcount, "zbcount");
                fragmentTransaction.commit();
                break;

            // Reached for any number not listed, including the 0 that onClick reads when "idf" is
            // missing. It only shows a short toast and leaves the current fragment in place.
            default:
                Toast.makeText(getActivity(), "I don't understand you :(", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Adds nothing beyond the base class, which closes the dialog and, when the dialog is
     * dismissed, removes this fragment.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Also defers to the base class. A cancel (Back or a touch outside the dialog) never reaches
     * onClick, so no navigation happens.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }
}
