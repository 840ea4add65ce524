/*
 * Same check-and-clear screen with five text fields, each compared with its own fixed word. exam()
 * fills t1–t5 and t, the clear-wrong button reads them back, and the clear-all button resets
 * everything. The error count goes into the static tt, and this screen passes idf 5 to whichever
 * dialog is opened.
 */
package com.dorbefen.poetrynine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

public class F5Fragment extends Fragment {

    /**
     * tv1 is bound to eText and tv2–tv5 to eText1–eText4, so the numbering is shifted by one
     * against the ids.
     */
    EditText tv1, tv2, tv3, tv4, tv5;
    ImageButton exam1,cleanFalse,cleanAll;
    /**
     * Count of fields still counted as wrong, kept in step with the clear buttons.
     */
    int t = 0;
    /**
     * Per-field match results of the last check; they remain false until exam() runs.
     */
    boolean t1,t2,t3,t4,t5;
    public static int idf = 5;
    /**
     * Static, shared by every F5Fragment.
     */
    public static int tt = 0;
    /**
     * Reused dialog instances, so isAdded() can detect one that is already open.
     */
    BadExamDialog exam = new BadExamDialog();
    NextPartDf npart = new NextPartDf();

    public F5Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inf = inflater.inflate(R.layout.fragment_ffive, container, false);
        tv1 = (EditText) inf.findViewById(R.id.eText);
        tv2 = (EditText) inf.findViewById(R.id.eText1);
        tv3 = (EditText) inf.findViewById(R.id.eText2);
        tv4 = (EditText) inf.findViewById(R.id.eText3);
        tv5 = (EditText) inf.findViewById(R.id.eText4);

        exam1 = (ImageButton) inf.findViewById(R.id.exam1);
        cleanFalse = (ImageButton) inf.findViewById(R.id.cleanFalse);
        cleanAll = (ImageButton) inf.findViewById(R.id.cleanAll);

        Log.d("FfiveFragment", "FfiveFragment");

        OnClickListener oclBtnOk = new OnClickListener() {
            @Override
            public void onClick(View v) {
                exam();
            }
        };
        exam1.setOnClickListener(oclBtnOk);

        OnClickListener clF = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (t == 0) return; // нет отмеченных (красных) ошибок - нечего удалять

                // Empties each field that failed the last check and lowers t by one for each,
                // stopping at 0. With t2 and t5 false and t = 2, both are cleared and t becomes 0,
                // and the next press returns early.
                if (!t1) {
                    cleanstr(tv1);
                    if(t>=1)
                        t = t-1;
                }

                if (!t2) {
                    cleanstr(tv2);
                    if(t>=1)
                        t = t-1;
                }

                if (!t3) {
                    cleanstr(tv3);
                    if(t>=1)
                        t = t-1;
                }

                if (!t4) {
                    cleanstr(tv4);
                    if(t>=1)
                        t = t-1;
                }

                if (!t5) {
                    cleanstr(tv5);
                    if(t>=1)
                        t = t-1;
                }
            }
        };
        cleanFalse.setOnClickListener(clF);

        OnClickListener clA = new OnClickListener() {
            @Override
            public void onClick(View v) {

                cleanstr(tv1);
                cleanstr(tv2);
                cleanstr(tv3);
                cleanstr(tv4);
                cleanstr(tv5);
                // t1–t5 are left unchanged; only the count is reset.
                t = 0;
            }
        };
        cleanAll.setOnClickListener(clA);

        return inf;
    }

    public void exam() {

        // Only plain spaces are stripped, and case is folded with the default locale before
        // comparing.
        String ttv1 = tv1.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv2 = tv2.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv3 = tv3.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv4 = tv4.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv5 = tv5.getText().toString().replaceAll(" ", "").toLowerCase();

        t = 0;
        // A mismatch marks the field red and counts it, while a match turns it black again, so old
        // red marks disappear once the field is correct.
        t1 = "оросит".equals(ttv1); if (!t1) {tv1.setTextColor(getResources().getColor(R.color.red));t++;} else tv1.setTextColor(getResources().getColor(R.color.black));Log.d("t1", "t1 = " + t1);
        t2 = "блуждая".equals(ttv2); if (!t2) {tv2.setTextColor(getResources().getColor(R.color.red));t++;} else tv2.setTextColor(getResources().getColor(R.color.black));Log.d("t2", "t2 = " + t2);
        t3 = "ядовит".equals(ttv3); if (!t3) {tv3.setTextColor(getResources().getColor(R.color.red));t++;} else tv3.setTextColor(getResources().getColor(R.color.black));Log.d("t3", "t3 = " + t3);
        t4 = "песок".equals(ttv4); if (!t4) {tv4.setTextColor(getResources().getColor(R.color.red));t++;} else tv4.setTextColor(getResources().getColor(R.color.black));Log.d("t4", "t4 = " + t4);
        t5 = "горючий".equals(ttv5); if (!t5) {tv5.setTextColor(getResources().getColor(R.color.red));t++;} else tv5.setTextColor(getResources().getColor(R.color.black));

        tt = t;

        Bundle args = new Bundle();
        args.putInt("idf", idf);
        // Completes queued transactions so the isAdded() guard sees a dialog shown by an earlier
        // tap.
        getActivity().getSupportFragmentManager().executePendingTransactions();
        if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
        // With at least one error BadExamDialog is shown, otherwise NextPartDf; each receives idf
        // under the "idf" key.
        if (t>0) {
            exam.setArguments(args);
            exam.show(getActivity().getSupportFragmentManager(), "exam");
        }
        else {
            npart.setArguments(args);
            npart.show(getActivity().getSupportFragmentManager(), "npart");
        }
    }

    /**
     * Shared by both clear buttons: empties the text and undoes the red colour.
     */
    public void cleanstr(EditText et){
        et.setText("");
        et.setTextColor(getResources().getColor(R.color.black));
    }
}
