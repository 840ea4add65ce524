/*
 * Runs a five-blank fill-in check on the zvbab3 layout. onCreateView binds five EditText fields
 * and wires three buttons: check, clear wrong answers and clear all. exam() compares each
 * normalised field with its expected word, marks it red or black, and records correct1–correct5
 * and errorCount. The clear buttons rely on that state, so clear-wrong empties only the fields the
 * last check marked wrong. exam() then opens a BadExamDialog when any field is wrong or a
 * NextPartDf when all five match, passing idf under the key "idf".
 */
package com.dorbefen.poetrynine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

public class Zvbabthree extends Fragment {
    EditText answerField1, answerField2, answerField3, answerField4, answerField5;
    /**
     * Written only by exam(). They are not reset by either clear button, so they always describe
     * the most recent check.
     */
    boolean correct1, correct2, correct4, correct3, correct5;
    String answer1;
    ImageButton exam1, cleanFalse, cleanAll;
    /**
     * Red fields from the last check, from 0 to 5. Clear-wrong lowers it one per field it empties,
     * and the guard keeps it from going negative.
     */
    int errorCount = 0;
    /**
     * Static, so the most recent error count is shared by every instance of this fragment.
     */
    public static int tt = 0;
    public static int idf = 88;

    /**
     * One instance of each dialog per fragment, reused across checks, which is what the isAdded()
     * guard in exam() relies on.
     */
    BadExamDialog exam = new BadExamDialog();
    NextPartDf npart = new NextPartDf();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment system attaches the returned view.
        View inf = inflater.inflate(R.layout.zvbab3, container, false);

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
        //подсказки при длительном нажатии на кнопки
        exam1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "Короткое нажатие - проверка ответов", Toast.LENGTH_SHORT).show();
                // Consuming the long press keeps it from also counting as a click that would run a
                // check.
                return true;
            }
        });
        exam1.setLongClickable(true);
        exam1.setClickable(true);
        View.OnClickListener clF = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorCount == 0) return; // нет отмеченных (красных) ошибок - нечего удалять
                // Each wrong field is emptied and counted off. For example, with fields 1, 3 and 5
                // wrong, errorCount goes 3 → 2 → 1 → 0, and fields 2 and 4 keep their text.
                if (!correct1) {
                    cleanstr(answerField1);
                    if (errorCount >= 1) --errorCount;
                }
                if (!correct2) {
                    cleanstr(answerField2);
                    if (errorCount >= 1) --errorCount;
                }
                if (!correct3) {
                    cleanstr(answerField3);
                    if (errorCount >= 1) --errorCount;
                }
                if (!correct4) {
                    cleanstr(answerField4);
                    if (errorCount >= 1) --errorCount;
                }
                if (!correct5) {
                    cleanstr(answerField5);
                    if (errorCount >= 1) --errorCount;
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
        View.OnClickListener clA = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanstr(answerField1);
                cleanstr(answerField2);
                cleanstr(answerField3);
                cleanstr(answerField4);
                cleanstr(answerField5);
                // With the count at zero, clear-wrong returns immediately until exam() runs again,
                // so the stale correctN flags have no effect.
                errorCount = 0;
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

    public void exam() {

        String answer2, answer3, answer4, answer5;

        // Each answer loses its plain spaces and is lowercased, so "Ба бушка" becomes "бабушка"
        // and matches. Tabs and line breaks are not removed and make the match fail.
        answer1 = answerField1.getText().toString().replaceAll(" ", "").toLowerCase();
        answer2 = answerField2.getText().toString().replaceAll(" ", "").toLowerCase();
        answer3 = answerField3.getText().toString().replaceAll(" ", "").toLowerCase();
        answer4 = answerField4.getText().toString().replaceAll(" ", "").toLowerCase();
        answer5 = answerField5.getText().toString().replaceAll(" ", "").toLowerCase();

        // Reset before grading so one check's errors are not added to the previous ones.
        errorCount = 0;

        // Comparing from the literal gives false for an empty or differing field.
        correct1 = "взыскательный".equals(answer1);
        if (!correct1) {
            answerField1.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else answerField1.setTextColor(getResources().getColor(R.color.black));

        correct2 = "обороне".equals(answer2);
        if (!correct2) {
            answerField2.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else answerField2.setTextColor(getResources().getColor(R.color.black));

        correct3 = "готовый".equals(answer3);
        if (!correct3) {
            answerField3.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else answerField3.setTextColor(getResources().getColor(R.color.black));

        correct4 = "женщины".equals(answer4);
        if (!correct4) {
            answerField4.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else answerField4.setTextColor(getResources().getColor(R.color.black));

        correct5 = "бабушка".equals(answer5);
        if (!correct5) {
            answerField5.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else answerField5.setTextColor(getResources().getColor(R.color.black));


        // Stored after all five comparisons, so it holds this check's full count.
        tt = errorCount;

        FragmentManager fm = getActivity().getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putInt("idf", idf);
        // show() commits asynchronously. Flushing first lets isAdded() see a dialog opened by a
        // tap just before, so a second copy is not shown.
        fm.executePendingTransactions();
        if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
        // With one wrong field out of five, errorCount is 1 and the error dialog opens. With all
        // five correct it is 0 and the next-part dialog opens.
        if (errorCount > 0) {
            exam.setArguments(args);
            exam.show(fm, "exam");
        } else {
            npart.setArguments(args);
            npart.show(fm, "npart");
        }
    }

    /**
     * Empties one field and resets its colour to black. Callers keep errorCount in step
     * themselves.
     */
    public void cleanstr(EditText et) {
        et.setText("");
        et.setTextColor(getResources().getColor(R.color.black));
    }

}
