/*
 * Restart prompt shown while mistakes remain. Yes empties the back stack, drops any fragment
 * tagged "lodatwo" and puts a new LomonOdaStart into R.id.container tagged "first". No empties the
 * back stack, removes the fragment tagged "first" and opens MainActivity. A cancelled dialog
 * reaches neither branch, since onCancel only calls the default.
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

public class Finishoda extends DialogFragment implements
        DialogInterface.OnClickListener {

    /**
     * Both buttons report to this fragment, which handles them in onClick by button code.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity())
                .setTitle("остались ошибки").setPositiveButton(R.string.yes_next, this)
                .setNegativeButton(R.string.nono, this)
                .setMessage("повторить сначала?");
        return adb.create();

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentManager fragmentManager = getActivity()
                .getSupportFragmentManager();
        switch (which) {
            case Dialog.BUTTON_POSITIVE:

                // Each popBackStack() call is queued rather than run at once, so the count used in
                // the loop does not shrink and each entry gets one queued pop; two entries give
                // two pops.
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    fragmentManager.popBackStack();
                }
                // Removing the old fragment and adding the new start fragment in one transaction
                // applies both steps at the same commit.
                FragmentTransaction fTrans1 = fragmentManager
                        .beginTransaction();
                Fragment f = getFragmentManager().findFragmentByTag("lodatwo");
                if (f != null) {
                    fTrans1.remove(f);
                }
                LomonOdaStart los = new LomonOdaStart();
                // Tagging the new fragment "first" lets a later No answer find and remove it.
                fTrans1.replace(R.id.container, los, "first");
                fTrans1.commit();
                break;
            case Dialog.BUTTON_NEGATIVE:
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    fragmentManager.popBackStack();
                }
                FragmentTransaction fTrans2 = fragmentManager
                        .beginTransaction();
                Fragment ff1 = getFragmentManager().findFragmentByTag("first");
                if (ff1 != null) {
                    fTrans2.remove(ff1);
                }

                Fragment f2 = getFragmentManager().findFragmentByTag("first");
                if (f2 != null) {
                    fTrans2.remove(f2);
                }


                fTrans2.commit();
                // The intent is sent after commit() is called, while that commit still waits in
                // the queue.
                Intent maina = new Intent(getActivity(), MainActivity.class);
                startActivity(maina);
                break;
            // Only a button code other than positive or negative lands here; no neutral button is
            // configured.
            default:
                Toast.makeText(getActivity(), "I don't understand you :(",
                        Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Default behaviour only; no navigation happens on dismissal.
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
