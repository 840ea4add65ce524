/*
 * Checks six typed answers on one quiz screen and opens one of two dialogs with the outcome.
 * onCreateView binds the six EditText fields and three buttons: one calls exam(), one empties only
 * the fields flagged wrong, and one empties every field. exam() normalizes each input, compares it
 * with its fixed word, colors the field red for a miss or black for a match, and stores six flags
 * and the miss count. The count is copied into the static tt, which a summary screen adds to the
 * other screens' counts.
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

public class FtwoFragment extends Fragment {


    /**
     * Holds the misses of the last exam(); clearing fields does not change it.
     */
    public static int tt = 0;
    public static int idf = 2;
    ImageButton cleanFalse;
    ImageButton exam1;
    ImageButton cleanAll;
    EditText answer1;
    EditText answer2;
    EditText answer3;
    EditText answer4;
    EditText answer5;
    EditText answer6;
    /**
     * Per-field outcome of the last exam(); clear-wrong reads these and never resets them.
     */
    boolean correct1;
    boolean correct2;
    boolean correct3;
    boolean correct4;
    boolean correct5;
    boolean correct6;
    /**
     * Miss count shared by exam() and both clear buttons; only exam() raises it.
     */
    int errorCount = 0;


    BadExamDialog exam = new BadExamDialog();

    NextPartDf npart = new NextPartDf();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ftwo, container, false);

        // Fields map in order to eText and then eText2 through eText6, matching the order of the
        // expected words in exam().
        answer1 = ( EditText ) view.findViewById(R.id.eText);
        answer2 = ( EditText ) view.findViewById(R.id.eText2);
        answer3 = ( EditText ) view.findViewById(R.id.eText3);
        answer4 = ( EditText ) view.findViewById(R.id.eText4);
        answer5 = ( EditText ) view.findViewById(R.id.eText5);
        answer6 = ( EditText ) view.findViewById(R.id.eText6);
        exam1 = (ImageButton) view.findViewById(R.id.exam1);
        cleanFalse = (ImageButton) view.findViewById(R.id.cleanFalse);
        cleanAll = (ImageButton) view.findViewById(R.id.cleanAll);


        View.OnClickListener oclBtnOk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exam();
            }
        };
        exam1.setOnClickListener(oclBtnOk);

        View.OnClickListener cleanFalseListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorCount == 0) return; // нет отмеченных (красных) ошибок - нечего удалять
                // Every flagged field is emptied and the count drops by one, floored at zero.
                // Three misses go 3, 2, 1, 0, and a later tap stops at the guard above.
                if (!correct1) {cleanstr(answer1); if ((errorCount)>=1) {errorCount--;}}
                if (!correct2) {cleanstr(answer2); if ((errorCount)>=1) {errorCount--;}}
                if (!correct3) {cleanstr(answer3); if ((errorCount)>=1) {errorCount--;}}
                if (!correct4) {cleanstr(answer4); if ((errorCount)>=1) {errorCount--;}}
                if (!correct5) {cleanstr(answer5); if ((errorCount)>=1) {errorCount--;}}
                if (!correct6) {cleanstr(answer6); if ((errorCount)>=1) {errorCount--;}}

            }
        };
        cleanFalse.setOnClickListener(cleanFalseListener);

        View.OnClickListener cleanAllListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanstr(answer1);
                cleanstr(answer2);
                cleanstr(answer3);
                cleanstr(answer4);
                cleanstr(answer5);
                cleanstr(answer6);
                // Zeroing the count makes clear-wrong do nothing until the next check.
                errorCount=0;


            }
        };
        cleanAll.setOnClickListener(cleanAllListener);
        return view;
    }


    public void exam (){

        // Plain spaces are dropped and letters lowercased, so " Ab C " becomes "abc"; other
        // whitespace is kept.
        String input1 = answer1.getText().toString().replaceAll(" ", "").toLowerCase();
        String input2 = answer2.getText().toString().replaceAll(" ", "").toLowerCase();
        String input3 = answer3.getText().toString().replaceAll(" ", "").toLowerCase();
        String input4 = answer4.getText().toString().replaceAll(" ", "").toLowerCase();
        String input5 = answer5.getText().toString().replaceAll(" ", "").toLowerCase();
        String input6 = answer6.getText().toString().replaceAll(" ", "").toLowerCase();

        // Without this reset, repeated checks would add up misses from earlier taps.
        errorCount=0;


        correct1 = "жаждущих".equals(input1);
        if (correct1 == false) {
            answer1.setTextColor(getResources().getColor(R.color.red));
            errorCount ++;
        } else {
            answer1.setTextColor(getResources().getColor(R.color.black));
        }
        correct2 = "породила".equals(input2);
        if (correct2 == false) {
            answer2.setTextColor(getResources().getColor(R.color.red));
            errorCount ++;
        } else {
            answer2.setTextColor(getResources().getColor(R.color.black));
        }
        correct3 = "мертвую".equals(input3);
        if (correct3 == false) {
            answer3.setTextColor(getResources().getColor(R.color.red));
            errorCount ++;
        } else {
            answer3.setTextColor(getResources().getColor(R.color.black));
        }
        correct4 = "ветвей".equals(input4);
        if (correct4 == false) {
            answer4.setTextColor(getResources().getColor(R.color.red));
            errorCount ++;
        } else {
            answer4.setTextColor(getResources().getColor(R.color.black));
        }
        Log.d("t1", "t1 = " + correct4);
        correct5 = "ядом".equals(input5);
        if (correct5 == false) {
            answer5.setTextColor(getResources().getColor(R.color.red));
            errorCount ++;
        } else {
            answer5.setTextColor(getResources().getColor(R.color.black));
        }
        correct6 = "напоила".equals(input6);
        if (correct6 == false) {
            answer6.setTextColor(getResources().getColor(R.color.red));
            errorCount ++;
        } else {
            answer6.setTextColor(getResources().getColor(R.color.black));
        }


        // Saved before the guard below, so a summary screen sees this result even if no dialog
        // opens.
        tt = errorCount;
        Bundle args = new Bundle();
        args.putInt("idf", idf);

        // Runs a pending show() from an earlier tap so isAdded() is accurate and a second dialog
        // is not opened.
        getActivity().getSupportFragmentManager().executePendingTransactions();
        if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
        // One or more misses opens exam and none opens npart; each receives idf = 2 under the key
        // "idf".
        if (errorCount > 0) {exam.setArguments(args); exam.show(getActivity().getSupportFragmentManager(), "exam");}


        else {
            npart.setArguments(args);
            npart.show(getActivity().getSupportFragmentManager(), "npart");


        }

    }

    /**
     * Resets the red marking left by exam() along with the text.
     */
    public void cleanstr (EditText et){
        et.setText("");
        et.setTextColor(getResources().getColor(R.color.black));
    }


}
