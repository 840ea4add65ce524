/*
 * Shows a yes/no alert and, when the user picks no, moves the host activity's container from the
 * current screen to the next one in a fixed chain of fragment classes. The caller puts an int
 * under "idf" in this fragment's arguments; onClick reads it and hands it to choosef. For each
 * known id, choosef copies the static tt of the screen it names into the matching numbered field,
 * then swaps a new instance of the following class into R.id.container. Picking yes only writes a
 * log line; an id with no case shows a toast and changes nothing.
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
 * The same object is both the dialog fragment and the click listener for its two buttons, so
 * button presses come back to onClick with this fragment's arguments and fragment manager at hand.
 */
public class BadExamDialog extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Tag for both Log.d calls in onClick, so the dialog's button output can be filtered together
     * with other entries under the same tag.
     */
    final String LOG_TAG = "myLogs";
    /**
     * idf holds the last id read from the arguments, and each tN is written only by the choosef
     * case numbered N, so ids with no case, such as 12, 20 or 82, have no field. These are
     * instance fields, so every new dialog starts them at 0, and they keep their values only while
     * this fragment instance exists.
     */
    int idf, t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11,
            t13, t14, t15, t16, t17, t18, t19, t21, t22, t23, t24, t25,
            t31, t32, t33, t34, t41, t42, t43, t44, t45, t51, t61, t71,
            t72, t73, t74, t75, t76, t77, t78, t79, t80, t81, t83, t84,
            t86, t87, t88, t89, t90;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title is a literal string, while the buttons and message come from string resources.
        String title = "Есть ошибки!";

        // The builder is tied to the hosting activity, and this fragment is passed as the listener
        // for both buttons. Because no neutral button is set, onClick normally sees only
        // BUTTON_POSITIVE or BUTTON_NEGATIVE.
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setPositiveButton(R.string.yes, this)
                .setNegativeButton(R.string.no, this)
                .setMessage(R.string.message_text);
        return adb.create();
    }

    /**
     * Both buttons come through here. i starts at 0 and is set to a string resource id only for a
     * known button, so it doubles as the flag that decides whether anything is logged.
     */
    public void onClick(DialogInterface dialog, int which) {
        int i = 0;
        switch (which) {
            // Yes does not navigate; it only chooses the text that gets logged, and the current
            // screen stays in the container.
            case Dialog.BUTTON_POSITIVE:
                i = R.string.yes;
                break;
            // No is the only path that changes the screen: it reads the id and hands it to choosef
            // before the log line runs.
            case Dialog.BUTTON_NEGATIVE:
                i = R.string.no;
                // The arguments must be set before the dialog is shown. If the key "idf" is
                // missing, getInt returns 0, and choosef has no case 0, so the user sees the
                // toast. If the fragment has no arguments Bundle at all, this call fails with a
                // NullPointerException.
                idf = getArguments().getInt("idf");
                // The id is read again on every press rather than cached, so idf always matches
                // the arguments at the time of the click.
                choosef(idf);


                break;
        }
        // Resource ids are positive, so this is true only when one of the two buttons set i; any
        // other which value leaves i at 0 and skips the log.
        if (i > 0) {
            Log.d(LOG_TAG, "Dialog 2: " + getResources().getString(i));
        }
    }

    /**
     * A single switch maps each screen id to one step. It records the current screen's static tt,
     * then replaces the container with the next screen. For example, ffrom 3 sets t3 to
     * F3Fragment.tt and puts a new FfourFragment in R.id.container. An id with no case reaches the
     * default branch, and the open transaction is never committed.
     */
    public void choosef(int ffrom) {
        // This is the manager this dialog was shown through. Its container R.id.container must
        // exist in the host activity's layout, or the commit fails when it runs.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        switch (ffrom) {
            case 1:
                // Both branches leave t1 equal to FoneFragment.tt, whether that value is zero or
                // not. The same pattern repeats in every case below.
                if (FoneFragment.tt != 0) t1 = FoneFragment.tt ;
                else t1 = 0;
                FtwoFragment ftwo = new FtwoFragment();
                // replace removes whatever is currently in the container and adds the new
                // fragment. The transaction is never added to the back stack, so pressing back
                // does not return to the screen that was left. commit() schedules the change
                // rather than running it at once, and it throws if called after the activity has
                // saved its state.
                ft.replace(R.id.container, ftwo);
                ft.commit();
                break;
            case 2:
                if (FtwoFragment.tt != 0) t2 = FtwoFragment.tt ;
                else t2 = 0;
                F3Fragment fthree = new F3Fragment();
                ft.replace(R.id.container, fthree);
                ft.commit();
                break;
            case 3:
                if (F3Fragment.tt != 0) t3 = F3Fragment.tt ;
                else t3 = 0;
                FfourFragment ffour = new FfourFragment();
                ft.replace(R.id.container, ffour);
                ft.commit();
                break;
            case 4:
                if (FfourFragment.tt != 0) t4 = FfourFragment.tt ;
                else t4 = 0;
                F5Fragment ffive = new F5Fragment();
                ft.replace(R.id.container, ffive);
                ft.commit();
                break;
            case 5:
                if (F5Fragment.tt != 0) t5 = F5Fragment.tt ;
                else t5 = 0;
                FsixFragment fsix = new FsixFragment();
                ft.replace(R.id.container, fsix);
                ft.commit();
                break;
            case 6:
                if (FsixFragment.tt != 0) t6 = FsixFragment.tt ;
                else t6 = 0;
                FsevenFragment fseven = new FsevenFragment();
                ft.replace(R.id.container, fseven);
                ft.commit();
                break;
            case 7:
                if (FsevenFragment.tt != 0) t7 = FsevenFragment.tt ;
                else t7 = 0;
                FeightFragment feight = new FeightFragment();
                ft.replace(R.id.container, feight);
                ft.commit();
                break;
            case 8:
                if (FeightFragment.tt != 0) t8 = FeightFragment.tt ;
                else t8 = 0;
                FnineFragment fnine = new FnineFragment();
                ft.replace(R.id.container, fnine);
                ft.commit();
                break;
            case 9:
                if (FnineFragment.tt != 0) t9 = FnineFragment.tt ;
                else t9 = 0;
                FtenFragment ften = new FtenFragment();
                // From here on each replace gives the new fragment a tag, which findFragmentByTag
                // can look up later; cases 1 to 8 add theirs untagged. The tag here is "fnine", so
                // looking up that tag returns this FtenFragment instance.
                ft.replace(R.id.container, ften, "fnine");
                ft.commit();
                break;
            case 10:
                // Ids 10 and 11 form their own short chain, Lomodaone to Lomodatwo to Lomodacount.
                // Id 12 has no case, so it falls to the toast.
                if (Lomodaone.tt != 0) t10 = Lomodaone.tt ;
                else t10 = 0;
                Lomodatwo lodatwo = new Lomodatwo();
                ft.replace(R.id.container, lodatwo, "lodatwo");
                ft.commit();
                break;
            case 11:
                if (Lomodatwo.tt != 0) t11 = Lomodatwo.tt ;
                else t11 = 0;
                Lomodacount lodacount = new Lomodacount();
                ft.replace(R.id.container, lodacount, "lodacount");
                ft.commit();
                break;
            // Ids 13 to 19 step through Dvlastone to Dvlastseven, and id 19 leads to
            // Derzhavincount.
            case 13:
                if (Dvlastone.tt != 0) t13 = Dvlastone.tt ;
                else t13 = 0;
                Dvlasttwo dv2 = new Dvlasttwo();
                ft.replace(R.id.container, dv2, "dv2");
                ft.commit();
                break;
            case 14:
                if (Dvlasttwo.tt != 0) t14 = Dvlasttwo.tt ;
                else t14 = 0;
                Dvlastthree dv3 = new Dvlastthree();
                ft.replace(R.id.container, dv3, "dv3");
                ft.commit();
                break;
            case 15:
                if (Dvlastthree.tt != 0) t15 = Dvlastthree.tt ;
                else t15 = 0;
                Dvlastfour dv4 = new Dvlastfour();
                ft.replace(R.id.container, dv4, "dv4");
                ft.commit();
                break;
            case 16:
                if (Dvlastfour.tt != 0) t16 = Dvlastfour.tt ;
                else t16 = 0;
                Dvlastfive dv5 = new Dvlastfive();
                ft.replace(R.id.container, dv5, "dv5");
                ft.commit();
                break;
            case 17:
                if (Dvlastfive.tt != 0) t17 = Dvlastfive.tt ;
                else t17 = 0;
                Dvlastsix dv6 = new Dvlastsix();
                ft.replace(R.id.container, dv6, "dv6");
                ft.commit();
                break;
            case 18:
                if (Dvlastsix.tt != 0) t18 = Dvlastsix.tt ;
                else t18 = 0;
                Dvlastseven dv7 = new Dvlastseven();
                ft.replace(R.id.container, dv7, "dv7");
                ft.commit();
                break;
            case 19:
                if (Dvlastseven.tt != 0) t19 = Dvlastseven.tt ;
                else t19 = 0;
                Derzhavincount dv8 = new Derzhavincount();
                ft.replace(R.id.container, dv8, "dv8");
                ft.commit();
                break;
            // Each later group works the same way. A run of consecutive ids steps through numbered
            // screens and ends on the group's count screen. The group's first id, such as 21, 31,
            // 41, 71, 76, 79, 83 or 86, starts at that group's first screen.
            case 21:
                if (Dpamone.tt != 0) t21 = Dpamone.tt ;
                else t21 = 0;
                Dpamtwo dp2 = new Dpamtwo();
                ft.replace(R.id.container, dp2, "dp2");
                ft.commit();
                break;
            case 22:
                if (Dpamtwo.tt != 0) t22 = Dpamtwo.tt ;
                else t22 = 0;
                Dpamthree dp3 = new Dpamthree();
                ft.replace(R.id.container, dp3, "dp3");
                ft.commit();
                break;
            case 23:
                if (Dpamthree.tt != 0) t23 = Dpamthree.tt ;
                else t23 = 0;
                Dpamfour dp4 = new Dpamfour();
                ft.replace(R.id.container, dp4, "dp4");
                ft.commit();
                break;
            case 24:
                if (Dpamfour.tt != 0) t24 = Dpamfour.tt ;
                else t24 = 0;
                Dpamfive dp5 = new Dpamfive();
                ft.replace(R.id.container, dp5, "dp5");
                ft.commit();
                break;
            case 25:
                if (Dpamfive.tt != 0) t25 = Dpamfive.tt ;
                else t25 = 0;
                Dpamcount dpam = new Dpamcount();
                ft.replace(R.id.container, dpam, "dpam");
                ft.commit();
                break;
            case 31:
                if (Pchaadone.tt != 0) t31 = Pchaadone.tt ;
                else t31 = 0;
                Pchaadtwo pchtwo = new Pchaadtwo();
                ft.replace(R.id.container, pchtwo, "pch2");
                ft.commit();
                break;
            case 32:
                if (Pchaadtwo.tt != 0) t32 = Pchaadtwo.tt ;
                else t32 = 0;
                Pchaadthree pchthree = new Pchaadthree();
                ft.replace(R.id.container, pchthree, "pch3");
                ft.commit();
                break;
            case 33:
                if (Pchaadthree.tt != 0) t33 = Pchaadthree.tt ;
                else t33 = 0;
                Pchaadfour pch4 = new Pchaadfour();
                ft.replace(R.id.container, pch4, "pch4");
                ft.commit();
                break;
            case 34:
                if (Pchaadfour.tt != 0) t34 = Pchaadfour.tt ;
                else t34 = 0;
                Pchcount pchc = new Pchcount();
                ft.replace(R.id.container, pchc, "pchc");
                ft.commit();
                break;
            case 41:
                if (Pprone.tt != 0) t41 = Pprone.tt ;
                else t41 = 0;
                Pprtwo pr2 = new Pprtwo();
                ft.replace(R.id.container, pr2, "pr2");
                ft.commit();
                break;
            case 42:
                if (Pprtwo.tt != 0) t42 = Pprtwo.tt ;
                else t42 = 0;
                Pprthree pr3 = new Pprthree();
                ft.replace(R.id.container, pr3, "pr3");
                ft.commit();
                break;
            case 43:
                if (Pprthree.tt != 0) t43 = Pprthree.tt ;
                else t43 = 0;
                Pprfour pr4 = new Pprfour();
                ft.replace(R.id.container, pr4, "pr4");
                ft.commit();
                break;
            case 44:
                if (Pprfour.tt != 0) t44 = Pprfour.tt ;
                else t44 = 0;
                Pprfive pr5 = new Pprfive();
                ft.replace(R.id.container, pr5, "pr5");
                ft.commit();
                break;
            case 45:
                if (Pprfive.tt != 0) t45 = Pprfive.tt ;
                else t45 = 0;
                Pprcount prc = new Pprcount();
                ft.replace(R.id.container, prc, "prc");
                ft.commit();
                break;
            // This group has only one step, so id 51 goes straight from Pgeorgone to its count
            // screen; id 61 below does the same for Pyavasone.
            case 51:
                if (Pgeorgone.tt != 0) t51 = Pgeorgone.tt ;
                else t51 = 0;
                Pgeorgcount pgc = new Pgeorgcount();
                ft.replace(R.id.container, pgc, "pgc");
                ft.commit();
                break;
            case 61:
                if (Pyavasone.tt != 0) t61 = Pyavasone.tt ;
                else t61 = 0;
                Pyavascount pyac = new Pyavascount();
                ft.replace(R.id.container, pyac, "pyac");
                ft.commit();
                break;
            case 71:
                if (Ppamone.tt != 0) t71 = Ppamone.tt ;
                else t71 = 0;
                Ppamtwo ppam2 = new Ppamtwo();
                ft.replace(R.id.container, ppam2, "ppam2");
                ft.commit();
                break;
            case 72:
                if (Ppamtwo.tt != 0) t72 = Ppamtwo.tt ;
                else t72 = 0;
                Ppamthree ppam3 = new Ppamthree();
                ft.replace(R.id.container, ppam3, "ppam3");
                ft.commit();
                break;
            case 73:
                if (Ppamthree.tt != 0) t73 = Ppamthree.tt ;
                else t73 = 0;
                Ppamfour ppam4 = new Ppamfour();
                ft.replace(R.id.container, ppam4, "ppam4");
                ft.commit();
                break;
            case 74:
                if (Ppamfour.tt != 0) t74 = Ppamfour.tt ;
                else t74 = 0;
                Ppamfive ppam5 = new Ppamfive();
                ft.replace(R.id.container, ppam5, "ppam5");
                ft.commit();
                break;
            case 75:
                if (Ppamfive.tt != 0) t75 = Ppamfive.tt ;
                else t75 = 0;
                Ppamcount ppamc = new Ppamcount();
                ft.replace(R.id.container, ppamc, "ppamc");
                ft.commit();
                break;
            case 76:
                if (Kmelpone.tt != 0) t76 = Kmelpone.tt ;
                else t76 = 0;
                Kmelptwo kmtwo = new Kmelptwo();
                ft.replace(R.id.container, kmtwo, "kmtwo");
                ft.commit();
                break;
            case 77:
                if (Kmelptwo.tt != 0) t77 = Kmelptwo.tt ;
                else t77 = 0;
                Kmelpthree kmthree = new Kmelpthree();
                ft.replace(R.id.container, kmthree, "kmthree");
                ft.commit();
                break;
            case 78:
                if (Kmelpthree.tt != 0) t78 = Kmelpthree.tt ;
                else t78 = 0;
                Kmelpcount kmc = new Kmelpcount();
                ft.replace(R.id.container, kmc, "kmc");
                ft.commit();
                break;
            case 79:
                if (Zabkrasone.tt != 0) t79 = Zabkrasone.tt ;
                else t79 = 0;
                Zabkrastwo zkt = new Zabkrastwo();
                ft.replace(R.id.container, zkt, "zkt");
                ft.commit();
                break;
            case 80:
                if (Zabkrastwo.tt != 0) t80 = Zabkrastwo.tt ;
                else t80 = 0;
                Zabkrasthree zktree = new Zabkrasthree();
                ft.replace(R.id.container, zktree, "zktree");
                ft.commit();
                break;
            case 81:
                if (Zabkrasthree.tt != 0) t81 = Zabkrasthree.tt ;
                else t81 = 0;
                Zabkrcount zkc = new Zabkrcount();
                ft.replace(R.id.container, zkc, "zkc");
                ft.commit();
                break;
            case 83:
                if (Zabmozhone.tt != 0) t83 = Zabmozhone.tt ;
                else t83 = 0;
                Zabmozhtwo zmtwo = new Zabmozhtwo();
                ft.replace(R.id.container, zmtwo, "zmtwo");
                ft.commit();
                break;
            case 84:
                if (Zabmozhtwo.tt != 0) t84 = Zabmozhtwo.tt ;
                else t84 = 0;
                Zabmozhcount zmc = new Zabmozhcount();
                ft.replace(R.id.container, zmc, "zmc");
                ft.commit();
                break;
            case 86:
                if (Zvbabone.tt != 0) t86 = Zvbabone.tt ;
                else t86 = 0;
                Zvbabtwo zbtwo = new Zvbabtwo();
                ft.replace(R.id.container, zbtwo, "zbtwo");
                ft.commit();
                break;
            case 87:
                if (Zvbabtwo.tt != 0) t87 = Zvbabtwo.tt ;
                else t87 = 0;
                Zvbabthree zbthree = new Zvbabthree();
                ft.replace(R.id.container, zbthree, "zbthree");
                ft.commit();
                break;
            case 88:
                if (Zvbabthree.tt != 0) t88 = Zvbabthree.tt ;
                else t88 = 0;
                Zvbabfour zbfour = new Zvbabfour();
                ft.replace(R.id.container, zbfour, "zbfour");
                ft.commit();
                break;
            case 89:
                if (Zvbabfour.tt != 0) t89 = Zvbabfour.tt ;
                else t89 = 0;
                Zvbabfive zbfive = new Zvbabfive();
                ft.replace(R.id.container, zbfive, "zbfive");
                ft.commit();
                break;
            case 90:
                if (Zvbabfive.tt != 0) t90 = Zvbabfive.tt ;
                else t90 = 0;
                Zvcount zbcount = new Zvcount();
                ft.replace(R.id.container, zbcount, "zbcount");
                ft.commit();
                break;
            // Any id without a case lands here, including 0 from a missing argument and gap values
            // such as 20, 35 or 85. The toast is the only effect: no tN field changes and the
            // container keeps its current screen.
            default:
                Toast.makeText(getActivity(), "I don't understand you :(", Toast.LENGTH_SHORT).show();
                break;
        }


    }

    /**
     * This only passes the call on to DialogFragment's own dismiss handling; no screen change or
     * field update happens here.
     */
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    /**
     * A cancel, such as the back key or a touch outside the dialog, arrives here instead of
     * onClick. It therefore neither logs nor navigates, and the container keeps its current
     * screen.
     */
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

    }

}
