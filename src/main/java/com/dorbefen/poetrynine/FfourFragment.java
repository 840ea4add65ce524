/*
 * Fragment for a fill-in-the-gap exercise with seven text fields, each checked against one fixed
 * word. The check button runs exam(), which removes spaces from and lowercases every entry,
 * colours misses red and matches black, stores each result in t1 to t7 and the miss count in t and
 * the static tt. Based on that count it opens BadExamDialog or NextPartDf, passing idf under the
 * key "idf". The clear-wrong button reads t1 to t7 and t from the last exam(); before any check t
 * is 0, so that button does nothing.
 */
package com.dorbefen.poetrynine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

public class FfourFragment extends Fragment {

    /**
     * Answer fields; exam() compares tv1 with the first expected word, tv2 with the second, and so
     * on through tv7.
     */
    EditText tv1;
    EditText tv2;
    EditText tv3;
    EditText tv4;
    EditText tv5;
    EditText tv6;
    EditText tv7;

    ImageButton exam1;
    ImageButton cleanFalse;
    ImageButton cleanAll;

    /**
     * Each dialog is created once per fragment and reused, so exam() can ask isAdded() whether it
     * is already showing.
     */
    BadExamDialog exam = new BadExamDialog();
    NextPartDf npart = new NextPartDf();

    /**
     * Miss count from the last exam(); clear-wrong lowers it by one per cleared field and
     * clear-all sets it to 0.
     */
    int t = 0;
    /**
     * Static copy of t, written at the end of exam() and readable without a fragment instance.
     */
    public static int tt = 0;
    /**
     * Sent to whichever dialog exam() opens, under the key "idf".
     */
    public static int idf = 4;

    /**
     * Results of the last exam(), true where a field held its expected word; before any check they
     * are all false, but clear-wrong returns early then because t is 0.
     */
    boolean t1;
    boolean t2;
    boolean t3;
    boolean t4;
    boolean t5;
    boolean t6;
    boolean t7;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View inf = inflater.inflate(R.layout.fragment_ffour, container,
                false);

        tv1 = (EditText) inf.findViewById(R.id.eText);
        tv2 = (EditText) inf.findViewById(R.id.eText1);
        tv3 = (EditText) inf.findViewById(R.id.eText2);
        tv4 = (EditText) inf.findViewById(R.id.eText3);
        tv5 = (EditText) inf.findViewById(R.id.eText4);
        tv6 = (EditText) inf.findViewById(R.id.eText5);
        tv7 = (EditText) inf.findViewById(R.id.eText6);

        exam1 = (ImageButton) inf.findViewById(R.id.exam1);
        cleanFalse = (ImageButton) inf.findViewById(R.id.cleanFalse);
        cleanAll = (ImageButton) inf.findViewById(R.id.cleanAll);

        Log.d("FtwoFragment", "FtwoFragment");

        View.OnClickListener oclBtnOk = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                exam();

            }
        };

        exam1.setOnClickListener(oclBtnOk);

        // clears only the wrong answers and lowers the error count for each
        View.OnClickListener clF = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (t == 0) return; // нет отмеченных (красных) ошибок - нечего удалять
                // Each field marked wrong is emptied and turned black, and t drops by one but
                // never below 0; for example, t = 2 with fields 2 and 5 wrong ends with t = 0.
                if (t1 == false) {
                    cleanstr(tv1);
                    if (t >= 1)
                        t = t - 1;
                }

                if (t2 == false) {
                    cleanstr(tv2);
                    if (t >= 1)
                        t = t - 1;
                }

                if (t3 == false) {
                    cleanstr(tv3);
                    if (t >= 1)
                        t = t - 1;
                }

                if (t4 == false) {
                    cleanstr(tv4);
                    if (t >= 1)
                        t = t - 1;
                }
                if (t5 == false) {
                    cleanstr(tv5);
                    if (t >= 1)
                        t = t - 1;
                }
                if (t6 == false) {
                    cleanstr(tv6);
                    if (t >= 1)
                        t = t - 1;
                }
                if (t7 == false) {
                    cleanstr(tv7);
                    if (t >= 1)
                        t = t - 1;
                }
            }

        };
        cleanFalse.setOnClickListener(clF);

        // Clear-all empties every field and resets its colour, whatever the last check found.
        View.OnClickListener clA = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cleanstr(tv1);
                cleanstr(tv2);
                cleanstr(tv3);
                cleanstr(tv4);
                cleanstr(tv5);
                cleanstr(tv6);
                cleanstr(tv7);
                // With t at 0, a later clear-wrong press returns at once, because t1 to t7 no
                // longer describe the emptied fields.
                t = 0;
            }

        };
        cleanAll.setOnClickListener(clA);

        return inf;
    }

    /**
     * replaceAll(" ", "") drops every space, inner ones included, so spacing never causes a miss;
     * an empty field never matches and counts as a miss.
     */
    public void exam() {
        String ttv1 = (tv1.getText().toString()).replaceAll(" ", "")
                .toLowerCase();
        String ttv2 = (tv2.getText().toString()).replaceAll(" ", "")
                .toLowerCase();
        String ttv3 = (tv3.getText().toString()).replaceAll(" ", "")
                .toLowerCase();
        String ttv4 = (tv4.getText().toString()).replaceAll(" ", "")
                .toLowerCase();
        String ttv5 = (tv5.getText().toString()).replaceAll(" ", "")
                .toLowerCase();
        String ttv6 = (tv6.getText().toString()).replaceAll(" ", "")
                .toLowerCase();
        String ttv7 = (tv7.getText().toString()).replaceAll(" ", "")
                .toLowerCase();

        // Resetting here makes t count only this check's misses; without it, repeated checks would
        // add up.
        t = 0;

        // The comparison is exact after normalisation, and tabs or other whitespace are not
        // removed; the six fields after this one follow the same pattern.
        t1 = "птица".equals(ttv1);
        if (t1 == false) {
            tv1.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv1.setTextColor(getResources().getColor(R.color.black));
        }

        t2 = "не".equals(ttv2);
        if (t2 == false) {
            tv2.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv2.setTextColor(getResources().getColor(R.color.black));
        }

        t3 = "летит".equals(ttv3);
        if (t3 == false) {
            tv3.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv3.setTextColor(getResources().getColor(R.color.black));
        }

        t4 = "вихорь".equals(ttv4);
        if (t4 == false) {
            tv4.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv4.setTextColor(getResources().getColor(R.color.black));
        }

        t5 = "черный".equals(ttv5);
        if (t5 == false) {
            tv5.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv5.setTextColor(getResources().getColor(R.color.black));
        }

        t6 = "набежит".equals(ttv6);
        if (t6 == false) {
            tv6.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv6.setTextColor(getResources().getColor(R.color.black));
        }

        t7 = "тлетворный".equals(ttv7);
        if (t7 == false) {
            tv7.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv7.setTextColor(getResources().getColor(R.color.black));
        }

        tt = t;
        Bundle args = new Bundle();
        args.putInt("idf", idf);
        // show() commits its transaction asynchronously, so pending transactions run first to make
        // isAdded() true for a dialog that an earlier tap has queued but not yet shown.
        getActivity().getSupportFragmentManager().executePendingTransactions();
        if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
        // Example: two misses give t = 2 and open BadExamDialog; seven matches give t = 0 and open
        // NextPartDf.
        if (t > 0) {
            exam.setArguments(args);
            exam.show(getActivity().getSupportFragmentManager(), "exam");

        } else {
            npart.setArguments(args);
            npart.show(getActivity().getSupportFragmentManager(), "npart");

        }

    }

    /**
     * Empties a field and sets black text, removing the red mark that exam() left.
     */
    public void cleanstr(EditText et) {
        et.setText("");
        et.setTextColor(getResources().getColor(R.color.black));
    }
}
