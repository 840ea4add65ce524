/*
 * Checks six typed answers against fixed expected words and opens one of two dialogs depending on
 * whether any answer is wrong. onCreateView binds six EditText fields and three buttons. A short
 * click on exam1 runs exam(), which normalizes each input, colors it red or black, and records
 * per-field results in t1..t6 and the mistake count in t and the static tt. cleanFalse then uses
 * the flags from the last exam() to blank only the wrong fields, while cleanAll blanks every
 * field; both go through cleanstr(), and a long press on any button only shows a hint toast.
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
import android.widget.Toast;

public class Pchaadtwo extends Fragment {
    /**
     * exam() compares the six inputs in order with six fixed strings: tv1 with the first, tv2 with
     * the second, and so on.
     */
    EditText tv1, tv2, tv3, tv4, tv5, tv6;
    ImageButton exam1, cleanFalse, cleanAll;
    /**
     * Counts wrong answers from the most recent exam(). The clean buttons lower it as they blank
     * fields, and their guards keep it from going below zero.
     */
    int t = 0;
    BadExamDialog exam = new BadExamDialog();
    NextPartDf npart = new NextPartDf();
    /**
     * Static, so the error count of the last check outlives this fragment and other classes can
     * read it without an instance.
     */
    public static int tt = 0;
    /**
     * Passed under the key "idf" to whichever dialog exam() opens.
     */
    public static int idf = 32;
    String ttv1;
    /**
     * Per-field result of the last exam(). Before the first check they are all false, but t is
     * still 0 then, so the cleanFalse handler returns without doing anything.
     */
    boolean t1, t2, t3, t4, t5, t6;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inf = inflater.inflate(R.layout.pchaad2, container, false);
        tv1 = (EditText) inf.findViewById(R.id.eText);
        tv2 = (EditText) inf.findViewById(R.id.eText1);
        tv3 = (EditText) inf.findViewById(R.id.eText2);
        tv4 = (EditText) inf.findViewById(R.id.eText3);
        tv5 = (EditText) inf.findViewById(R.id.eText4);
        tv6 = (EditText) inf.findViewById(R.id.eText5);
        exam1 = (ImageButton) inf.findViewById(R.id.exam1);
        cleanFalse = (ImageButton) inf.findViewById(R.id.cleanFalse);
        cleanAll = (ImageButton) inf.findViewById(R.id.cleanAll);
        // A short click runs the full answer check.
        View.OnClickListener oclBtnOk = new View.OnClickListener() {
            public void onClick(View v) {
                exam();
            }
                            };
        exam1.setOnClickListener(oclBtnOk);
        View.OnLongClickListener oclBtn = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press only shows a hint and returns true to consume the event, so the
                // short-click check does not also run.
                Toast.makeText(getActivity(), "\u041a\u043E\u0440\u043E\u0442\u043A\u043E\u0435 \u043D\u0430\u0436\u0430\u0442\u0438\u0435 - " +
                        "\u043F\u0440\u043E\u0432\u0435\u0440\u043A\u0430 \u043E\u0442\u0432\u0435\u0442\u043E\u0432", Toast.LENGTH_SHORT).show();
                return true;
            }
        };
        exam1.setOnLongClickListener(oclBtn);
        exam1.setLongClickable(true);
        exam1.setClickable(true);
        View.OnClickListener clF = new View.OnClickListener() {
            public void onClick(View v) {
                if (t == 0) return; // нет отмеченных (красных) ошибок - нечего удалять
                // Each field flagged wrong by the last check is blanked and t drops by one. For
                // example, with t = 2 and fields 1 and 4 wrong, both are cleared and t ends at 0.
                // Correct fields keep their text and color. The flags are not reset, but a second
                // press stops at the t == 0 check above.
                if (!t1) {                      cleanstr(tv1);
                    if (t >= 1)                 {              t = t - 1; }  }
                if (!t2) {                      cleanstr(tv2);
                    if (t >= 1)                 {              t = t - 1; }  }
                if (!t3) {                      cleanstr(tv3);
                    if (t >= 1)                 {              t = t - 1; }  }
                if (!t4) {                      cleanstr(tv4);
                    if (t >= 1)                 {              t = t - 1; }  }
                if (!t5) {                      cleanstr(tv5);
                    if (t >= 1)                 {              t = t - 1; }  }
                if (!t6) {                      cleanstr(tv6);
                    if (t >= 1)                 {              t = t - 1; }  }
            }
        };
        cleanFalse.setOnClickListener(clF);
        View.OnLongClickListener onc = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "\u0443\u0434\u0430\u043B\u0435\u043D\u0438\u0435 \u043D\u0435\u0432\u0435\u0440\u043D\u044B\u0445 \u043E\u0442\u0432\u0435\u0442\u043E\u0432", Toast.LENGTH_SHORT).show();
                return true;
            }
        };
        cleanFalse.setOnLongClickListener(onc);
        cleanFalse.setLongClickable(true);
        cleanFalse.setClickable(true);

        View.OnClickListener clA = new View.OnClickListener() {
            public void onClick(View v) {
                // Clears every field regardless of the flags and zeroes t. The flags and tt keep
                // their old values until the next exam().
                cleanstr(tv1);
                cleanstr(tv2);
                cleanstr(tv3);
                cleanstr(tv4);
                cleanstr(tv5);
                cleanstr(tv6);
                t = 0;
            }
        };
        cleanAll.setOnClickListener(clA);
        View.OnLongClickListener onl = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "\u0443\u0434\u0430\u043B\u0435\u043D\u0438\u0435 \u0432\u0441\u0435\u0445 \u043E\u0442\u0432\u0435\u0442\u043E\u0432", Toast.LENGTH_SHORT).show();
                return true;
            }
        };
        cleanAll.setOnLongClickListener(onl);
        cleanAll.setLongClickable(true);
        cleanAll.setClickable(true);
        return inf;
    }

    public void exam() {
        // Removes spaces and lowercases before comparing, so " Ab C" compares as "abc". Any other
        // difference, such as punctuation, still makes the answer wrong.
        ttv1 = tv1.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv2 = tv2.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv3 = tv3.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv4 = tv4.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv5 = tv5.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv6 = tv6.getText().toString().replaceAll(" ", "").toLowerCase();
        // Reset before counting so repeated checks do not add up: a check with 2 errors followed
        // by one with 1 error leaves t = 1, not 3.
        t = 0;
        t1 = "\u0442\u043e\u043C\u043B\u0435\u043D\u044C\u0435\u043C".equals(ttv1);
        // Red marks a wrong answer and black a correct one. t grows by one per wrong field, so it
        // ends between 0 and 6.
        if (!t1) {  tv1.setTextColor(getResources().getColor(R.color.red)); t++;
        } else { tv1.setTextColor(getResources().getColor(R.color.black)); }
        t2 = "\u0443\u043F\u043E\u0432\u0430\u043D\u044C\u044F".equals(ttv2);
        if (!t2) {  tv2.setTextColor(getResources().getColor(R.color.red)); t++;
        } else { tv2.setTextColor(getResources().getColor(R.color.black)); }
        t3 = "\u0432\u043E\u043B\u044C\u043D\u043E\u0441\u0442\u0438".equals(ttv3);
        if (!t3) {  tv3.setTextColor(getResources().getColor(R.color.red)); t++;
        } else { tv3.setTextColor(getResources().getColor(R.color.black)); }
        t4 = "\u043B\u044E\u0431\u043E\u0432\u043D\u0438\u043A".equals(ttv4);
        if (!t4) {  tv4.setTextColor(getResources().getColor(R.color.red)); t++;
        } else { tv4.setTextColor(getResources().getColor(R.color.black)); }
        Log.d("t1", "t1 = " + t4);
        t5 = "\u043C\u043E\u043B\u043E\u0434\u043E\u0439".equals(ttv5);
        if (!t5) {  tv5.setTextColor(getResources().getColor(R.color.red)); t++;
        } else { tv5.setTextColor(getResources().getColor(R.color.black)); }
        t6 = "\u043C\u0438\u043D\u0443\u0442\u044B".equals(ttv6);
        if (!t6) {  tv6.setTextColor(getResources().getColor(R.color.red)); t++;
        } else { tv6.setTextColor(getResources().getColor(R.color.black)); }
        tt = t; // tt - ошибки
        Bundle args = new Bundle();
        args.putInt("idf", idf);
        // Flushes pending fragment transactions so that isAdded() below also sees a dialog shown
        // by a quick earlier tap.
        getActivity().getSupportFragmentManager().executePendingTransactions();
        if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
        // Any mistake opens exam and a fully correct set opens npart, both with the idf argument.
        // The same instances held in fields are reused, which is why the isAdded check has to come
        // first.
        if (t > 0) { exam.setArguments(args);
        exam.show(getActivity().getSupportFragmentManager(), "exam");
        } else { npart.setArguments(args);
        npart.show(getActivity().getSupportFragmentManager(), "npart");
        }
    }

    /**
     * Both clean buttons use this. Resetting the color to black removes a wrong answer's red mark
     * along with its text.
     */
    public void cleanstr(EditText et) {
        et.setText("");
        et.setTextColor(getResources().getColor(R.color.black));
    }

}
