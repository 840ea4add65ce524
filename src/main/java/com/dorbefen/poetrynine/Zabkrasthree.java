/*
 * Runs a seven-blank fill-in exercise with the same flow as Zabkrasone. exam() normalizes each
 * EditText by removing spaces and lowercasing, then compares it with a fixed word. It colors each
 * field red or black and counts mismatches in t. The t1–t7 flags and t are state that exam()
 * writes and the "clear wrong" button reads, so that button only acts after a check. "Clear all"
 * empties every field and zeroes t. Long presses show hint Toasts. The result goes to one of two
 * dialogs along with idf = 81.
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

public class Zabkrasthree extends Fragment {

    EditText tv1;
    EditText tv2;
    EditText tv3;
    EditText tv4;
    EditText tv5;
    EditText tv6;
    EditText tv7;
    /**
     * Count of wrong fields from the last exam(). Clear-wrong lowers it only while it is at least
     * 1, and clear-all sets it to 0.
     */
    int t = 0;
    String ttv1;
    /**
     * Each flag is true when its field matched at the last check. They stay false until exam()
     * first runs.
     */
    boolean t1, t2, t3, t4, t5, t6, t7;
    /**
     * These dialog instances live as long as the fragment and are reused. exam() checks isAdded()
     * on them before showing.
     */
    BadExamDialog exam = new BadExamDialog();
    /**
     * Static copy of the last error count. All instances of this class share it.
     */
    static public int tt = 0;
    /**
     * Passed to the opened dialog under "idf". Zabkrasone sends 79 instead.
     */
    public static int idf = 81;
    NextPartDf npart = new NextPartDf();
    ImageButton exam1 ;
    ImageButton  cleanFalse;
    ImageButton  cleanAll;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inf = inflater.inflate(R.layout.zkras3, container, false);
        // Bound on every inflation, so the fields refer to the widgets of the current view.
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
        View.OnClickListener oclBtnOk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exam();
            }
        };
        exam1.setOnClickListener(oclBtnOk);
        // КНОПКА КОРОТКОЕ НАЖАТИЕ/ДОЛГОЕ НАЖАТИЕ exam()  ПОДСКАЗКИ
        exam1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "Короткое нажатие - проверка ответов",
                        Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        exam1.setLongClickable(true);
        exam1.setClickable(true);


        View.OnClickListener clF = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (t == 0) return; // нет отмеченных (красных) ошибок - нечего удалять

                // Each field flagged wrong is cleared, and t drops by one. Example: fields 1 and 4
                // wrong gives t = 2; one tap clears both and leaves t at 0. The flags stay false,
                // so a later tap exits at the guard above.
                if (t1 == false) {
                    cleanstr(tv1);
                    if (t >= 1) t--;
                }
                if (t2 == false) {
                    cleanstr(tv2);
                    if (t >= 1) t--;
                }
                if (t3 == false) {
                    cleanstr(tv3);
                    if (t >= 1) t--;
                }
                if (t4 == false) {
                    cleanstr(tv4);
                    if (t >= 1) t--;
                }
                if (t5 == false) {
                    cleanstr(tv5);
                    if (t >= 1) t--;
                }
                if (t6 == false) {
                    cleanstr(tv6);
                    if (t >= 1) t--;
                }
                if (t7 == false) {
                    cleanstr(tv7);
                    if (t >= 1) t--;
                }

            }
        };
        cleanFalse.setOnClickListener(clF);
        // КНОПКА КОРОТКОЕ НАЖАТИЕ/ДОЛГОЕ НАЖАТИЕ cleanFalse() ПОДСКАЗКИ
        cleanFalse.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "удаление неверных ответов",
                        Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        cleanFalse.setLongClickable(true);
        cleanFalse.setClickable(true);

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
                // The flags are left as they were. Zeroing t is what disables clear-wrong until
                // the next check.
                t = 0;
            }
        };
        cleanAll.setOnClickListener(clA);
        //  КНОПКА КОРОТКОЕ НАЖАТИЕ/ДОЛГОЕ НАЖАТИЕ cleanAll() (ПОДСКАЗКИ)
        cleanAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "удаление всех ответов",
                        Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        cleanAll.setLongClickable(true);
        cleanAll.setClickable(true);
        return inf;
    }
    // ПРОВЕРКА ОТВЕТОВ
    public void exam() {

        // Only the ' ' character is removed; tabs and other whitespace stay. Lowercasing uses the
        // default locale. Example: "Сол нце" becomes "солнце" and matches question 4. An empty
        // field fails.
        ttv1 = tv1.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv2 = tv2.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv3 = tv3.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv4 = tv4.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv5 = tv5.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv6 = tv6.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv7 = tv7.getText().toString().replaceAll(" ", "").toLowerCase();
        // Count from zero, so earlier checks and clear-wrong decrements do not carry over.
        t = 0;
        //ВОПРОС 1
        t1 = "велик".equals(ttv1);
        if (!t1) {
            // не верно
            tv1.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv1.setTextColor(getResources().getColor(R.color.black));
        }
        //ВОПРОС 2

        t2 = "подобья".equals(ttv2);
        if (!t2) {
            // не верно
            tv2.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv2.setTextColor(getResources().getColor(R.color.black));
        }
        //ВОПРОС 3
        t3 = "ликующих".equals(ttv3);
        if (!t3) {
            // не верно
            tv3.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv3.setTextColor(getResources().getColor(R.color.black));
        }
        //ВОПРОС 4
        t4 = "солнце".equals(ttv4);
        if (!t4) {
            // не верно
            tv4.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv4.setTextColor(getResources().getColor(R.color.black));
        }
        // Writes the fourth flag under the log tag "t1".
        Log.d("t1", "t1 = " + t4);

        // ВОПРОС 5
        t5 = "сияющих".equals(ttv5);
        if (!t5) {
            // не верно
            tv5.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv5.setTextColor(getResources().getColor(R.color.black));
        }

        // 6 ВОПРОС
        t6 = "составлена".equals(ttv6);
        if (!t6) {
            // не верно
            tv6.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv6.setTextColor(getResources().getColor(R.color.black));
        }
        // 7 ВОПРОС
        t7 = "небесных".equals(ttv7);
        if (!t7) {
            // не верно
            tv7.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv7.setTextColor(getResources().getColor(R.color.black));
        }

        tt = t;
        Bundle args = new Bundle();
        args.putInt("idf", idf);
        // Flushes pending transactions, so a dialog committed by a rapid earlier tap already
        // counts as added.
        getActivity().getSupportFragmentManager().executePendingTransactions();
        if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
        // One or more mismatches shows the "exam" dialog. All seven correct shows "npart".
        if (t > 0) {
            exam.setArguments(args);
            exam.show(getActivity().getSupportFragmentManager(), "exam");
        } else {
            npart.setArguments(args);
            npart.show(getActivity().getSupportFragmentManager(), "npart");
        }
    }

    /**
     * Clears the text and resets the color to black. Callers are responsible for updating t.
     */
    public void cleanstr(EditText et) {
        et.setText("");
        et.setTextColor(getResources().getColor(R.color.black));
    }

}
