/*
 * Checks seven typed answers from the ppam3 layout against fixed expected words, using the same
 * flow as the six-field screen. onCreateView binds the seven EditText fields and three image
 * buttons: a check button that calls exam, a button that empties only the fields the last check
 * marked wrong, and one that empties them all. exam stores a correctN flag per field, colors each
 * field red or black, tallies errorCount and copies it into the static tt. It then shows
 * BadExamDialog when the tally is above zero or NextPartDf when it is zero, passing idf 73, unless
 * one of them is already on screen.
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

public class Ppamthree extends Fragment{
    /**
     * Holds the wrong-field tally from the last check; clear-wrong counts it down per emptied
     * field and clear-all zeroes it, and at 0 clear-wrong does nothing.
     */
    int errorCount =0;
    /**
     * Shared by all instances of this class because it is static; replaced with errorCount at the
     * end of every exam call.
     */
    public static int tt =0;
    /**
     * Passed to the opened dialog in its arguments under "idf".
     */
    public static int idf = 73;
    /**
     * Start as false and are set only by exam, which clear-wrong relies on to decide which fields
     * to empty.
     */
    boolean correct1,correct2,correct3,correct4,correct5,correct6,correct7;
    EditText answerField1,answerField2,answerField3,answerField4,answerField5,answerField6,answerField7;
    String answer1;
    ImageButton cleanAll,cleanFalse,exam1;
    /**
     * Kept as fields rather than made per tap, so isAdded can tell exam that one of these dialogs
     * is still open.
     */
    BadExamDialog exam = new BadExamDialog();
    NextPartDf npart = new NextPartDf();

    public Ppamthree(){
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The view is returned unattached; the fragment manager places it in the container.
        View inf = inflater.inflate(R.layout.ppam3,container,false);

        answerField1 = (EditText)inf.findViewById(R.id.eText );
        answerField2 = (EditText)inf.findViewById(R.id.eText1);
        answerField3 = (EditText)inf.findViewById(R.id.eText2);
        answerField4 = (EditText)inf.findViewById(R.id.eText3);
        answerField5 = (EditText)inf.findViewById(R.id.eText4);
        answerField6 = (EditText)inf.findViewById(R.id.eText5);
        answerField7 = (EditText)inf.findViewById(R.id.eText6);

        exam1=(ImageButton) inf.findViewById(R.id.exam1);
        cleanFalse = (ImageButton)inf.findViewById(R.id.cleanFalse);
        cleanAll = (ImageButton)inf.findViewById(R.id.cleanAll);

        View.OnClickListener oclBtnOk = new View.OnClickListener()
        { @Override
        public void onClick (View v)
        { exam();
        }};
        exam1.setOnClickListener(oclBtnOk);
        exam1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "Короткое нажатие - проверка ответов", Toast.LENGTH_SHORT).show();
                // Returning true marks the long press as handled, so only the hint toast appears
                // and the answers are not checked.
                return true;
            }
        });
        exam1.setLongClickable(true);
        exam1.setClickable(true);

        View.OnClickListener clF = new View.OnClickListener()
        { @Override
        public void onClick (View v)
        {
          if (errorCount == 0) return; // нет отмеченных (красных) ошибок - нечего удалять
          if (!correct1) {
            cleanstr(answerField1);
            // Each cleared wrong field lowers the tally by one, never below zero. Example: fields
            // 1, 4 and 7 wrong gives errorCount 3; one tap empties all three and ends at 0.
            if(errorCount >= 1) errorCount = errorCount - 1;
        }
            if (!correct2) {
                cleanstr(answerField2);
                if(errorCount >= 1) errorCount = errorCount - 1;
            }
            if (!correct3) {
                cleanstr(answerField3);
                if(errorCount >= 1) errorCount = errorCount - 1;
            }
            if (!correct4) {
                cleanstr(answerField4);
                if(errorCount >= 1) errorCount = errorCount - 1;
            }
            if (!correct5) {
                cleanstr(answerField5);
                if(errorCount >= 1) errorCount = errorCount - 1;
            }
            if (!correct6){
                cleanstr(answerField6);
                if(errorCount >= 1) errorCount = errorCount - 1;
            }
            if (!correct7){
                cleanstr(answerField7);
                if(errorCount >= 1) errorCount = errorCount - 1;
            }

        }
        };
        cleanFalse.setOnClickListener(clF);
        cleanFalse.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "удаление неверных ответов", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        cleanFalse.setLongClickable(true);
        cleanFalse.setClickable(true);

        View.OnClickListener clA = new View.OnClickListener()
        { @Override
        public void onClick (View v)
        {
            cleanstr(answerField1);
            cleanstr(answerField2);
            cleanstr(answerField3);
            cleanstr(answerField4);
            cleanstr(answerField5);
            cleanstr(answerField6);
            cleanstr(answerField7);
            // After this reset the clear-wrong button stays idle until a new check finds errors.
            errorCount =0;
        }
        };
        cleanAll.setOnClickListener(clA);
        cleanAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "удаление всех ответов", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        cleanAll.setLongClickable(true);
        cleanAll.setClickable(true);

        return inf;
    }
    public void exam(){
        // Plain spaces anywhere are stripped and the text lower-cased, so "Сущ ий" turns into
        // "сущий" and counts as correct; other whitespace is kept.
        answer1 = (answerField1.getText().toString() ).replaceAll(" ", "").toLowerCase();
        String answer2 = (answerField2.getText().toString() ).replaceAll(" ", "").toLowerCase();
        String answer3 = (answerField3.getText().toString() ).replaceAll(" ", "").toLowerCase();
        String answer4 = (answerField4.getText().toString() ).replaceAll(" ", "").toLowerCase();
        String answer5 = (answerField5.getText().toString() ).replaceAll(" ", "").toLowerCase();
        String answer6 = (answerField6.getText().toString() ).replaceAll(" ", "").toLowerCase();
        String answer7 = (answerField7.getText().toString() ).replaceAll(" ", "").toLowerCase();

        // Starts each check from zero so the tally reflects only the current entries.
        errorCount=0;
        // The literal is the receiver of equals, and the else branch resets the color to black for
        // a field that is now right.
        correct1 = ("пройдет".equals(answer1));
        if (correct1==false){
            answerField1.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else answerField1.setTextColor(getResources().getColor(R.color.black));

        correct2 = ("великой".equals(answer2));
        if (correct2==false){
            answerField2.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else answerField2.setTextColor(getResources().getColor(R.color.black));

        correct3 = ("всяк".equals(answer3));
        if (correct3==false){
            answerField3.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else answerField3.setTextColor(getResources().getColor(R.color.black));

        correct4 = ("сущий".equals(answer4));
        if (correct4==false){
            answerField4.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else answerField4.setTextColor(getResources().getColor(R.color.black));
        Log.d("t1", "t1 = " + correct4);

        correct5 = ("славян".equals(answer5));
        if (correct5==false){
            answerField5.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else answerField5.setTextColor(getResources().getColor(R.color.black));

        correct6 = ("друг".equals(answer6));
        if (correct6==false){
            answerField6.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else answerField6.setTextColor(getResources().getColor(R.color.black));

        correct7 = ("степей".equals(answer7));
        if (correct7==false){
            answerField7.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else answerField7.setTextColor(getResources().getColor(R.color.black));

        // Recorded before the dialog guard, so the value updates even when a dialog is already
        // open and nothing new is shown.
        tt=errorCount;
        Bundle args = new Bundle();
        args.putInt("idf",idf);
        // Executes pending fragment transactions so that a dialog requested by a rapid earlier tap
        // already counts as added and is not shown a second time.
        getActivity().getSupportFragmentManager().executePendingTransactions();
        if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
        // Example: any wrong field among the seven shows the "exam" dialog; all seven right shows
        // the "npart" dialog, both with idf 73.
        if(errorCount>0){
            exam.setArguments(args);
            exam.show(getActivity().getSupportFragmentManager(), "exam");
        } else {
            npart.setArguments(args);
            npart.show(getActivity().getSupportFragmentManager(), "npart");
        }
    }

    /**
     * Empties the given field and sets its text to black so it no longer looks marked as wrong.
     */
    public void cleanstr(EditText et){
        et.setText("");
        et.setTextColor(getResources().getColor(R.color.black));
    }
}
