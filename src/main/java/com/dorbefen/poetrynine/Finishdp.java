/*
 * Shows a two-button alert asking whether to restart after errors remain, and handles the answer
 * by resetting the activity's fragments. On yes it clears the back stack, removes whichever known
 * fragment is present by tag, and puts a matching start fragment in R.id.container under the tag
 * "first". On no it clears the back stack, removes the "first" fragment and starts MainActivity.
 * Fragments being restarted must have been added under one of the tags checked in onClick for the
 * yes branch to do anything.
 */
package com.dorbefen.poetrynine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

/**
 * Both buttons use this instance as their listener, so every button press goes through onClick.
 */
public class Finishdp extends DialogFragment implements
        DialogInterface.OnClickListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Title and message are inline literals, while the button labels come from string
        // resources.
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity())
                .setTitle("остались ошибки")
                .setPositiveButton(R.string.yes_next, this)
                .setNegativeButton(R.string.nono, this)
                .setMessage("повторить сначала?");
        return adb.create();

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Transactions and back-stack pops go through the activity's support manager, but the tag
        // lookups below use getFragmentManager().
        FragmentManager fragmentManager = getActivity()
                .getSupportFragmentManager();
        switch (which) {
            case Dialog.BUTTON_POSITIVE:

                // popBackStack is asynchronous, so the entry count does not drop inside the loop,
                // and one pop is queued for each entry present when the loop started.
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    fragmentManager.popBackStack();
                }
                // All removals and replacements share one transaction, so they apply together on
                // commit.
                FragmentTransaction fTrans1 = fragmentManager
                        .beginTransaction();
                // Each tag pairs with one start fragment. If several tags are found, each adds its
                // own replace under the tag "first", and they run in this code order.
                Fragment f = getFragmentManager().findFragmentByTag("dpam");
                if (f != null) {
                    fTrans1.remove(f);
                    DerzhPamStart dps = new DerzhPamStart();
                    fTrans1.replace(R.id.container, dps, "first");
                }

                Fragment fpch = getFragmentManager().findFragmentByTag("pchc");
                if (fpch != null) {
                    fTrans1.remove(fpch);
                    PushkChaadStart pchs = new PushkChaadStart();
                    fTrans1.replace(R.id.container, pchs, "first");
                }

                Fragment fppr = getFragmentManager().findFragmentByTag("prc");
                if (fppr != null) {
                    fTrans1.remove(fppr);
                    PushkPrtart pprs = new PushkPrtart();
                    fTrans1.replace(R.id.container, pprs, "first");
                }

                Fragment fpg = getFragmentManager().findFragmentByTag("pgc");
                if (fpg != null) {
                    fTrans1.remove(fpg);
                    PushkGeorgstart pgst = new PushkGeorgstart();
                    fTrans1.replace(R.id.container, pgst, "first");
                }

                Fragment fpya = getFragmentManager().findFragmentByTag("pyac");
                if (fpya != null) {
                    fTrans1.remove(fpya);
                    PushkYavasstart pyast = new PushkYavasstart();
                    fTrans1.replace(R.id.container, pyast, "first");
                }

                Fragment fppam = getFragmentManager()
                        .findFragmentByTag("ppamc");
                if (fppam != null) {
                    fTrans1.remove(fppam);
                    PpamStart ppamst = new PpamStart();
                    fTrans1.replace(R.id.container, ppamst, "first");
                }

                Fragment fkmelp = getFragmentManager().findFragmentByTag("kmc");
                if (fkmelp != null) {
                    fTrans1.remove(fkmelp);
                    KmelpStart kmst = new KmelpStart();
                    fTrans1.replace(R.id.container, kmst, "first");
                }
                Fragment fzabl = getFragmentManager().findFragmentByTag("zkc");
                if (fzabl != null) {
                    fTrans1.remove(fzabl);
                    ZabkrasotaStart zkrst = new ZabkrasotaStart();
                    fTrans1.replace(R.id.container, zkrst, "first");
                }

                Fragment fzabm = getFragmentManager().findFragmentByTag("zmc");
                if (fzabm != null) {
                    fTrans1.remove(fzabm);
                    ZabmozhStart zmst = new ZabmozhStart();
                    fTrans1.replace(R.id.container, zmst, "first");
                }

                Fragment zvbabc = getFragmentManager().findFragmentByTag(
                        "zbcount");
                if (zvbabc != null) {
                    fTrans1.remove(zvbabc);
                    ZvbabStart zvbst = new ZvbabStart();
                    fTrans1.replace(R.id.container, zvbst, "first");
                }
                // If no tag matched, this commits an empty transaction and the screen keeps its
                // current fragment.
                fTrans1.commit();
                break;
            case Dialog.BUTTON_NEGATIVE:
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    fragmentManager.popBackStack();
                }
                FragmentTransaction fTrans2 = fragmentManager
                        .beginTransaction();
                // Only the fragment tagged "first" is removed here, which is the tag the yes
                // branch gives every start fragment.
                Fragment ff1 = getFragmentManager().findFragmentByTag("first");
                if (ff1 != null) {
                    fTrans2.remove(ff1);
                }
                fTrans2.commit();
                // The activity is started after the commit is queued, with no flags, so the
                // current activity stays below it.
                Intent maina = new Intent(getActivity(), MainActivity.class);
                startActivity(maina);
                break;
            // The dialog sets only positive and negative buttons, so this toast covers any other
            // which value.
            default:
                Toast.makeText(getActivity(), "I don't understand you :(",
                        Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Only delegates to the base class and adds no behaviour of its own.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

    }

}
