/*
 * Checks five typed answers of one quiz part against fixed words, colours each field red or black,
 * and stores the wrong-answer count in the static tt. Zvcount later adds this value to the other
 * parts' counts. onCreateView wires three buttons: exam1 runs exam(), cleanFalse empties only the
 * fields exam() last marked wrong, and cleanAll empties every field. exam() and the clearing
 * listeners share errorCount and the answerCorrect flags, so clearing wrong answers does nothing
 * until exam() has run. After each check, one of two reused dialogs opens, chosen by whether any
 * answer is wrong.
 */
package com.dorbefen.poetrynine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

public class Zvbabtwo extends Fragment {

    EditText answerField1, answerField2, answerField3, answerField4, answerField5;
    //число ошибок этой части, его суммирует Zvcount
    public static int tt = 0,idf=87;
    String answerText1;
    /**
     * errorCount is the number of fields currently shown as wrong. exam() recounts it, the
     * clear-wrong listener lowers it, and clear-all sets it to zero.
     */
    int errorCount = 0;
    ImageButton exam1,cleanFalse,cleanAll;
    /**
     * These flags start false and are set only by exam(). Before the first check, the clear-wrong
     * listener is stopped by the zero errorCount, not by these flags.
     */
    boolean answerCorrect1, answerCorrect2, answerCorrect3, answerCorrect4, answerCorrect5;
    /**
     * Both dialogs are created once per fragment and reused. This lets exam() test isAdded() to
     * avoid opening either one twice.
     */
    BadExamDialog exam=new BadExamDialog();
    NextPartDf npart=new NextPartDf();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View inf = inflater.inflate(R.layout.zvbab2, container, false);
        answerField1 = (EditText) inf.findViewById(R.id.eText);
        answerField2 = (EditText) inf.findViewById(R.id.eText1);
        answerField3 = (EditText) inf.findViewById(R.id.eText2);
        answerField4 = (EditText) inf.findViewById(R.id.eText3);
        answerField5 = (EditText) inf.findViewById(R.id.eText4);

        exam1 = (ImageButton) inf.findViewById(R.id.exam1);
        cleanFalse = (ImageButton) inf.findViewById(R.id.cleanFalse);
        cleanAll = (ImageButton) inf.findViewById(R.id.cleanAll);

        View.OnClickListener oclBtnOk = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exam();
            }

        };

        exam1.setOnClickListener(oclBtnOk);

        // Returning true consumes the long press, so it shows only the hint and does not also run
        // the check.
        exam1.setOnLongClickListener(new View.OnLongClickListener()  {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity() , "Короткое нажатие - проверка ответов", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        exam1.setLongClickable(true);
        exam1.setClickable (true);

        View.OnClickListener clF= new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorCount == 0) return; // нет отмеченных (красных) ошибок - нечего удалять

                // Each field still flagged wrong is emptied and errorCount drops by one, never
                // below zero. For example, after exam() finds two wrong fields, one press clears
                // both and takes errorCount from 2 to 0. A second press then stops at the early
                // return.
                if(!answerCorrect1) {
                    cleanstr(answerField1);
                    if (errorCount>=1){errorCount=errorCount-1;}
                }

                if(!answerCorrect2) {
                    cleanstr(answerField2);
                    if (errorCount>=1){errorCount=errorCount-1;}
                }

                if(!answerCorrect3) {
                    cleanstr(answerField3);
                    if (errorCount>=1){errorCount=errorCount-1;}
                 }

                if(!answerCorrect4) {
                    cleanstr(answerField4);
                    if (errorCount>=1){errorCount=errorCount-1;}
                }

                if(!answerCorrect5) {
                    cleanstr(answerField5);
                    if (errorCount>=1){errorCount=errorCount-1;}
                  }
            }
        };
        cleanFalse.setOnClickListener(clF);
        cleanFalse.setOnLongClickListener(new View.OnLongClickListener()  {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity() , "удаление неверных ответов", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        cleanFalse.setLongClickable(true);
        cleanFalse.setClickable (true);

        View.OnClickListener clA= new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanstr(answerField1);
                cleanstr(answerField2);
                cleanstr(answerField3);
                cleanstr(answerField4);
                cleanstr(answerField5);
                // Only errorCount is reset here. The answerCorrect flags and the static tt keep
                // their values until exam() runs again.
                errorCount=0;
            }
        };
        cleanAll.setOnClickListener(clA);
        cleanAll.setOnLongClickListener(new View.OnLongClickListener()  {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity() , "удаление всех ответов", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        cleanAll.setLongClickable(true);
        cleanAll.setClickable (true);

        return inf;
    }

    public void exam() {

        // Only ordinary spaces are removed, and case is folded with the default locale, so "
        // Дворца " becomes "дворца". Other whitespace, such as tabs, stays in the text and makes
        // the answer wrong.
        answerText1 = answerField1.getText().toString().replaceAll(" ", "").toLowerCase();
        String answerText2 = answerField2.getText().toString().replaceAll(" ", "").toLowerCase();
        String answerText3 = answerField3.getText().toString().replaceAll(" ", "").toLowerCase();
        String answerText4 = answerField4.getText().toString().replaceAll(" ", "").toLowerCase();
        String answerText5 = answerField5.getText().toString().replaceAll(" ", "").toLowerCase();

        //выставляем число ошибок в ноль
        errorCount = 0;

        //проверить соответствие ответов заданием и если ок
        //то в цветовой индикатор верно
        //при ошибке в цветовой индикатор не верно


        answerCorrect1 = "залах".equals(answerText1);
        // Every field follows the same pattern. A wrong answer turns red and adds one to
        // errorCount; a right answer turns black, so a corrected field loses its earlier red.
        if (!answerCorrect1) {
            answerField1.setTextColor(getResources().getColor(R.color.red));
            errorCount = errorCount + 1;
        }  else {
            answerField1.setTextColor(getResources().getColor(R.color.black));
        }

        answerCorrect2 = "дворца".equals(answerText2);
        if (!answerCorrect2) {
            answerField2.setTextColor(getResources().getColor(R.color.red));
            errorCount = errorCount + 1;
        }  else {
            answerField2.setTextColor(getResources().getColor(R.color.black));
        }

        answerCorrect3 = "шопена".equals(answerText3);
        if (!answerCorrect3) {
            answerField3.setTextColor(getResources().getColor(R.color.red));
            errorCount = errorCount + 1;
        }  else {
            answerField3.setTextColor(getResources().getColor(R.color.black));
        }

        answerCorrect4 = "ледяного".equals(answerText4);
        if (!answerCorrect4) {
            answerField4.setTextColor(getResources().getColor(R.color.red));
            errorCount = errorCount + 1;
        }  else {
            answerField4.setTextColor(getResources().getColor(R.color.black));
        }

        answerCorrect5 = "локоны".equals(answerText5);
        if (!answerCorrect5) {
            answerField5.setTextColor(getResources().getColor(R.color.red));
            errorCount = errorCount + 1;
        }  else {
            answerField5.setTextColor(getResources().getColor(R.color.black));
        }

        // This publishes the count for Zvcount. For example, two wrong fields store 2.
        tt=errorCount;

        Bundle args=new Bundle();
        args.putInt("idf",idf);

        // Pending transactions are applied first so that isAdded() also sees a dialog shown by an
        // earlier tap but not yet committed. A quick second tap then does not open a second copy.
        getActivity().getSupportFragmentManager().executePendingTransactions();
        if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
        // Any wrong answer opens exam, and five right answers open npart. Both receive the same
        // args bundle.
        if(errorCount>0){


            exam.setArguments(args);
            exam.show(getActivity().getSupportFragmentManager(),"exam");
        }
        else {npart.setArguments(args);
            npart.show(getActivity().getSupportFragmentManager(),"npart");}

    }

    /**
     * Both clear buttons use this method. It resets the colour to black so an emptied field no
     * longer looks wrong.
     */
    public void cleanstr(EditText et) {
        et.setText("");
        et.setTextColor(getResources().getColor(R.color.black));
    }
}
