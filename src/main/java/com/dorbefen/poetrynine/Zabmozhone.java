/*
 * Runs a fill-in-the-blanks check screen with thirteen answer fields and three image buttons.
 * Short clicks either grade the answers or clear them, and long clicks only show a hint toast.
 * Grading in exam() normalises each field, compares it with a fixed expected word, paints the
 * field red or black and counts the misses into wrongCount. The answerCorrect flags and wrongCount
 * are shared state: the clear-wrong button depends on both being set by the latest exam() call.
 * After grading, exam() opens one of two reused dialog fragments and passes idf to it as an
 * argument.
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

public class Zabmozhone extends Fragment {

    /**
     * Static, so one value is shared by every instance; exam() copies it into the dialog arguments
     * under the key "idf".
     */
    public static int idf = 83;
    /**
     * The thirteen fields map in order to layout ids eText and eText1 through eText12, so
     * answerFieldN is bound to eText(N-1).
     */
    EditText answerField1;
    EditText answerField2;
    EditText answerField3;
    EditText answerField4;
    EditText answerField5;
    EditText answerField6;
    EditText answerField7;
    EditText answerField8;
    EditText answerField9;
    EditText answerField10;
    EditText answerField11;
    EditText answerField12;
    EditText answerField13;

    ImageButton exam1;
    ImageButton cleanFalse;
    ImageButton cleanAll;

    /**
     * Number of fields marked wrong by the last exam(). The clear-all button resets it to zero,
     * and the clear-wrong button counts it down but never below zero.
     */
    int wrongCount = 0;

    /**
     * Holds the normalised first answer after each check; the other twelve answers are locals of
     * exam().
     */
    String firstAnswer;

    /**
     * Set only by exam(), so before the first check every flag is false; the clear-wrong listener
     * tests wrongCount first for that reason.
     */
    boolean answerCorrect1;
    boolean answerCorrect2;
    boolean answerCorrect3;
    boolean answerCorrect4;
    boolean answerCorrect5;
    boolean answerCorrect6;
    boolean answerCorrect7;
    boolean answerCorrect8;
    boolean answerCorrect9;
    boolean answerCorrect10;
    boolean answerCorrect11;
    boolean answerCorrect12;
    boolean answerCorrect13;

    /**
     * Each dialog is created once per fragment and reused for every check, which is why exam()
     * tests isAdded before showing either one again.
     */
    BadExamDialog exam = new BadExamDialog();
    NextPartDf npart = new NextPartDf();

    /**
     * Static copy of the last wrongCount, so other classes can read it without a reference to this
     * fragment; like idf, it is shared by all instances.
     */
    public static int tt = 0;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.zmozh1, container, false);

        answerField1 = (EditText) view.findViewById(R.id.eText);
        answerField2 = (EditText) view.findViewById(R.id.eText1);
        answerField3 = (EditText) view.findViewById(R.id.eText2);
        answerField4 = (EditText) view.findViewById(R.id.eText3);
        answerField5 = (EditText) view.findViewById(R.id.eText4);
        answerField6 = (EditText) view.findViewById(R.id.eText5);
        answerField7 = (EditText) view.findViewById(R.id.eText6);
        answerField8 = (EditText) view.findViewById(R.id.eText7);
        answerField9 = (EditText) view.findViewById(R.id.eText8);
        answerField10 = (EditText) view.findViewById(R.id.eText9);
        answerField11 = (EditText) view.findViewById(R.id.eText10);
        answerField12 = (EditText) view.findViewById(R.id.eText11);
        answerField13 = (EditText) view.findViewById(R.id.eText12);

        exam1 = (ImageButton) view.findViewById(R.id.exam1);
        cleanFalse = (ImageButton) view.findViewById(R.id.cleanFalse);
        cleanAll = (ImageButton) view.findViewById(R.id.cleanAll);

        // Listeners
        View.OnClickListener oclBtnOk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exam();
            }
        };
        exam1.setOnClickListener(oclBtnOk);
        // Returning true marks the long press as consumed, so a long press only shows the hint
        // toast and does not also run the check.
        exam1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "Короткое нажатие - проверка ответов", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        exam1.setLongClickable(true);exam1.setClickable(true);

        View.OnClickListener cleanFalseListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this guard, a press before any check would wipe every field, since all
                // flags start false. For example, if exam() found 3 wrong, wrongCount is 3; the
                // blocks below clear those three fields and bring it to 0, so a second press
                // returns here.
                if (wrongCount == 0) return; // нет отмеченных (красных) ошибок - нечего удалять
                // The flags are not reset after clearing, so a repeated press is stopped only by
                // the wrongCount guard until exam() runs again.
                if(answerCorrect1 != true) {
                    cleanstr(answerField1);
                    // The clamp keeps the counter from going negative if the flags and the count
                    // ever disagree, for example after cleanAll reset the count but left the
                    // flags.
                    if(wrongCount >= 1)wrongCount-=1;
                }
                if(answerCorrect2 != true) {
                    cleanstr(answerField2);
                    if(wrongCount >= 1)wrongCount-=1;
                }
                if(answerCorrect3 != true) {
                    cleanstr(answerField3);
                    if(wrongCount >= 1)wrongCount-=1;
                }
                if(answerCorrect4 != true) {
                    cleanstr(answerField4);
                    if(wrongCount >= 1)wrongCount-=1;
                }
                if(answerCorrect5 != true) {
                    cleanstr(answerField5);
                    if(wrongCount >= 1)wrongCount-=1;
                }
                if(answerCorrect6 != true) {
                    cleanstr(answerField6);
                    if(wrongCount >= 1)wrongCount-=1;
                }
                if(answerCorrect7 != true) {
                    cleanstr(answerField7);
                    if(wrongCount >= 1)wrongCount-=1;
                }
                if(answerCorrect8 != true) {
                    cleanstr(answerField8);
                    if(wrongCount >= 1)wrongCount-=1;
                }
                if(answerCorrect9 != true) {
                    cleanstr(answerField9);
                    if(wrongCount >= 1)wrongCount-=1;
                }
                if(answerCorrect10 != true) {
                    cleanstr(answerField10);
                    if(wrongCount >= 1)wrongCount-=1;
                }
                if(answerCorrect11 != true) {
                    cleanstr(answerField11);
                    if(wrongCount >= 1)wrongCount-=1;
                }
                if(answerCorrect12 != true) {
                    cleanstr(answerField12);
                    if(wrongCount >= 1)wrongCount-=1;
                }
                if(answerCorrect13 != true) {
                    cleanstr(answerField13);
                    if(wrongCount >= 1)wrongCount-=1;
                }
            }
        };
        cleanFalse.setOnClickListener(cleanFalseListener);
        cleanFalse.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "удаление неверных ответов", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        cleanFalse.setLongClickable(true);cleanFalse.setClickable(true);

        View.OnClickListener cleanAllListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every field whatever its last result and repaints it black through
                // cleanstr.
                cleanstr(answerField1);
                cleanstr(answerField2);
                cleanstr(answerField3);
                cleanstr(answerField4);
                cleanstr(answerField5);
                cleanstr(answerField6);
                cleanstr(answerField7);
                cleanstr(answerField8);
                cleanstr(answerField9);
                cleanstr(answerField10);
                cleanstr(answerField11);
                cleanstr(answerField12);
                cleanstr(answerField13);
                // Only the counter is reset here; the answerCorrect flags keep the last result,
                // but with wrongCount at 0 the clear-wrong button returns at once.
                wrongCount = 0;
            }
        };
        cleanAll.setOnClickListener(cleanAllListener);
        cleanAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "удаление всех ответов", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        cleanAll.setLongClickable(true);cleanAll.setClickable(true);


        return view;

    }

    // Exam
    public void exam(){
        // Each answer is normalised by removing ordinary space characters only, so tabs and line
        // breaks stay, and by lowercasing with the default locale. For example, " Тишине " becomes
        // "тишине" and then matches the fourth expected word.
        firstAnswer = answerField1.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer2 = answerField2.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer3 = answerField3.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer4 = answerField4.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer5 = answerField5.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer6 = answerField6.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer7 = answerField7.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer8 = answerField8.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer9 = answerField9.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer10 = answerField10.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer11= answerField11.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer12 = answerField12.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer13 = answerField13.getText().toString().replaceAll(" ", "").toLowerCase();


        // Reset before grading so the count covers only this check and not earlier presses.
        wrongCount = 0;

        // Проверка ответов
        answerCorrect1 = "можжевеловый".equals(firstAnswer);
        // A field counts as correct only if its normalised text is identical to the expected word,
        // so any extra punctuation or changed letter makes it wrong. Correct fields are repainted
        // black so a field marked red by an earlier check loses its mark.
        if( answerCorrect1 != true) {
            answerField1.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {answerField1.setTextColor(getResources().getColor(R.color.black)); }
        answerCorrect2 = "металлический".equals(answer2);
        if( answerCorrect2 != true) {
            answerField2.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {answerField2.setTextColor(getResources().getColor(R.color.black));}
        answerCorrect3 = "аметистовых".equals(answer3);
        if( answerCorrect3 != true) {
            answerField3.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {answerField3.setTextColor(getResources().getColor(R.color.black));}
        answerCorrect4 = "тишине".equals(answer4);
        if( answerCorrect4 != true) {
            answerField4.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {answerField4.setTextColor(getResources().getColor(R.color.black));}
        Log.d("t1","t1 = " + answerCorrect4);
        answerCorrect5 = "понравился".equals(answer5);
        if( answerCorrect5 != true) {
            answerField5.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {answerField5.setTextColor(getResources().getColor(R.color.black));}
        answerCorrect6 = "запах".equals(answer6);
        if( answerCorrect6 != true) {
            answerField6.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {answerField6.setTextColor(getResources().getColor(R.color.black));}
        answerCorrect7 = "смолы".equals(answer7);
        if( answerCorrect7 != true) {
            answerField7.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {answerField7.setTextColor(getResources().getColor(R.color.black));}
        answerCorrect8 = "отогнув".equals(answer8);
        if( answerCorrect8 != true) {
            answerField8.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {answerField8.setTextColor(getResources().getColor(R.color.black));}
        answerCorrect9 = "невысокие".equals(answer9);
        if( answerCorrect9 != true) {
            answerField9.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {answerField9.setTextColor(getResources().getColor(R.color.black));}
        answerCorrect10 = "древесных".equals(answer10);
        if( answerCorrect10 != true) {
            answerField10.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {answerField10.setTextColor(getResources().getColor(R.color.black));}
        answerCorrect11 = "ветвей".equals(answer11);
        if( answerCorrect11 != true) {
            answerField11.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {answerField11.setTextColor(getResources().getColor(R.color.black));}
        answerCorrect12 = "подобье".equals(answer12);
        if( answerCorrect12 != true) {
            answerField12.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {answerField12.setTextColor(getResources().getColor(R.color.black));}
        answerCorrect13 = "улыбки".equals(answer13);
        if( answerCorrect13 != true) {
            answerField13.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {answerField13.setTextColor(getResources().getColor(R.color.black));}


        // Published after all thirteen comparisons, so it always holds the complete count of this
        // check.
        tt = wrongCount;

        // The same Bundle goes to whichever dialog is shown, so both receive the same idf value.
        Bundle args = new Bundle();
        args.putInt("idf", idf);
        // DialogFragment.show commits its transaction asynchronously, so without running pending
        // transactions first, a fast second press could see isAdded as false and try to add the
        // same dialog instance twice.
        getActivity().getSupportFragmentManager().executePendingTransactions();
        // Grading and recolouring above still run on a repeated press; only the opening of a
        // second dialog is skipped.
        if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
        // Any miss opens the exam dialog, and zero misses open the next-part dialog. For example,
        // one wrong field gives wrongCount 1 and opens the exam dialog.
        if (wrongCount > 0) {
            exam.setArguments(args);
            exam.show(getActivity().getSupportFragmentManager(), "exam");
        } else {  // показываем диалоговое окно перехода к следующей части материала
            npart.setArguments(args);
            npart.show(getActivity().getSupportFragmentManager(), "npart");

        }
    }


    // Clean field
    public void cleanstr(EditText et) {
        // Resetting the colour along with the text is what removes the red mark, since exam()
        // recolours a field only when it grades it.
        et.setText("");
        et.setTextColor(getResources().getColor(R.color.black));
    }



}
