/*
 * An eight-blank fill-in quiz screen. onCreateView inflates the dpam2 layout, binds eight EditText
 * fields and three ImageButtons, and wires the buttons to exam() and cleanstr(). exam() normalises
 * each field and compares it with a fixed expected word. It paints wrong fields red and right ones
 * black, records each result in t1..t8 and the wrong count in t, then shows either the exam or the
 * npart dialog. The clear-wrong button reads that state, so it does nothing until exam() has run
 * and left t above zero; the clear-all button resets t to 0.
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

public class Dpamtwo extends Fragment {
    /**
     * Answer fields in check order: tvN is compared with the Nth expected word in exam().
     */
    EditText tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8;
    ImageButton exam1,cleanFalse,cleanAll;
    /**
     * Number of fields currently marked wrong. exam() sets it, the clear-wrong button lowers it
     * and the clear-all button zeroes it.
     */
    int t = 0;
    /**
     * Result of the last exam() run for each field, true when the field matched. Before any check
     * they are all false, the same as wrong answers.
     */
    boolean t1,t2,t3,t4,t5,t6,t7,t8;
    String ttv1;
    /**
     * Static, so shared by every instance. tt holds the wrong count of the most recent check, and
     * idf is the value passed to either dialog under the key "idf".
     */
    public  static int tt = 0, idf = 22;

    /**
     * Both dialogs are created once per fragment and reused on every check, which is why exam()
     * tests isAdded before showing either one.
     */
    BadExamDialog exam = new BadExamDialog();
    NextPartDf npart = new NextPartDf();

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching (false), because the fragment manager adds the returned view
        // to container itself.
        View inf = inflater.inflate(R.layout.dpam2, container, false);
        tv1 = (EditText) inf.findViewById(R.id.eText);
        tv2 = (EditText) inf.findViewById(R.id.eText1);
        tv3 = (EditText) inf.findViewById(R.id.eText2);
        tv4 = (EditText) inf.findViewById(R.id.eText3);
        tv5 = (EditText) inf.findViewById(R.id.eText4);
        tv6 = (EditText) inf.findViewById(R.id.eText5);
        tv7 = (EditText) inf.findViewById(R.id.eText6);
        tv8 = (EditText) inf.findViewById(R.id.eText7);
        exam1 = (ImageButton) inf.findViewById(R.id.exam1);
        cleanFalse = (ImageButton) inf.findViewById(R.id.cleanFalse);
        cleanAll =  (ImageButton) inf.findViewById(R.id.cleanAll);
        View.OnClickListener oclBtnOk = new View.OnClickListener() {
            public void onClick(View v) {
                exam();
            }
        };
        exam1.setOnClickListener(oclBtnOk);
        exam1.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View v) {
                        Toast.makeText(getActivity(), "Короткое нажатие - проверка ответов" , Toast.LENGTH_SHORT).show();
                        // Returning true consumes the long press, so the short-click check does
                        // not also fire.
                        return true;
                    }
                }
        );
        // разрешаем запускать длительное нажатие
        exam1.setLongClickable(true);
        exam1.setClickable(true);

        View.OnClickListener clF = new View.OnClickListener() {
            public void onClick(View v) {
                if (t == 0) return; // нет отмеченных (красных) ошибок - нечего удалять
                // Each field left false by the last exam() is cleared and t is lowered once; the t
                // >= 1 guard keeps t from going negative. Example: exam() finds fields 3 and 7
                // wrong, so t = 2; one press clears both fields and t ends at 0. Correct fields
                // are untouched, and the flags are not reset, so a second press stops at the t ==
                // 0 return.
                if (!t1) { cleanstr(tv1); if (t >= 1) t--;}
                if (!t2) { cleanstr(tv2); if (t >= 1) t--;}
                if (!t3) { cleanstr(tv3); if (t >= 1) t--;}
                if (!t4) { cleanstr(tv4); if (t >= 1) t--;}
                if (!t5) { cleanstr(tv5); if (t >= 1) t--;}
                if (!t6) { cleanstr(tv6); if (t >= 1) t--;}
                if (!t7) { cleanstr(tv7); if (t >= 1) t--;}
                if (!t8) { cleanstr(tv8); if (t >= 1) t--;}
            }
        };
        cleanFalse.setOnClickListener(clF);
        cleanFalse.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View v) {
                        Toast.makeText(getActivity(), "удаление неверных ответов" , Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
        );
        // разрешаем запускать длительное нажатие
        cleanFalse.setLongClickable(true);
        cleanFalse.setClickable(true);

        View.OnClickListener clA = new View.OnClickListener() {
            public void onClick(View v) {
                cleanstr(tv1);
                cleanstr(tv2);
                cleanstr(tv3);
                cleanstr(tv4);
                cleanstr(tv5);
                cleanstr(tv6);
                cleanstr(tv7);
                cleanstr(tv8);
                // Only t is reset, not t1..t8, and that is enough to make the clear-wrong button a
                // no-op until the next check.
                t=0;
            }
        };
        cleanAll.setOnClickListener(clA);
        cleanAll.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View v) {
                        Toast.makeText(getActivity(), "удаление всех ответов" , Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
        );
        //разрешаем запускать длительное нажатие
        cleanAll.setLongClickable(true);
        cleanAll.setClickable(true);

        return inf;
    }

    /**
     * Every comparison is exact once plain spaces are removed and the text is lowercased, so an
     * empty field or one with extra punctuation counts as wrong. Example: " Меня " becomes "меня",
     * passes, and turns black.
     */
    public void exam() {
        //читаем набранный текст, удаляем все пробелы и все буквы переводим в нижний регистр
        ttv1 = tv1.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv2 = tv2.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv3 = tv3.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv4 = tv4.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv5 = tv5.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv6 = tv6.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv7 = tv7.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv8 = tv8.getText().toString().replaceAll(" ", "").toLowerCase();
        // Restart the count so repeated checks don't add up; each failed comparison below adds
        // one.
        t = 0;
        //Проверяем 1 ответ
        t1 = "меня".equals(ttv1);
        if (!t1) {
            tv1.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv1.setTextColor(getResources().getColor(R.color.black));
        }
        //Проверяем 2 ответ
        t2 = "большая".equals(ttv2);
        if (!t2) {
            tv2.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv2.setTextColor(getResources().getColor(R.color.black));
        }
        //Проверяем 3 ответ
        t3 = "тлена".equals(ttv3);
        if (!t3) {
            tv3.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv3.setTextColor(getResources().getColor(R.color.black));
        }
        //Проверяем 4 ответ
        t4 = "убежав".equals(ttv4);
        if (!t4) {
            tv4.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv4.setTextColor(getResources().getColor(R.color.black));
        }
        Log.d("t1","t1 = " + t4);
        //Проверяем 5 ответ
        t5 = "возрастет".equals(ttv5);
        if (!t5) {
            tv5.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv5.setTextColor(getResources().getColor(R.color.black));
        }
        //Проверяем 6 ответ
        t6  = "увядая".equals(ttv6);
        if (!t6) {
            tv6.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv6.setTextColor(getResources().getColor(R.color.black));
        }
        //Проверяем 7 ответ
        t7 = "доколь".equals(ttv7);
        if (!t7) {
            tv7.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv7.setTextColor(getResources().getColor(R.color.black));
        }
        //Проверяем 8 ответ
        t8 = "славянов".equals(ttv8);
        if (!t8) {
            tv8.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv8.setTextColor(getResources().getColor(R.color.black));
        }
        // Copy the count to the static field before either dialog is shown.
        tt = t;
        // создаем аргументы
        Bundle args = new Bundle();
        args.putInt("idf", idf);
        // проверяем, все ли правильно. если есть хотя бы одна ошибка, то показываем диалоговые окна в которых указываются ошибки
        getActivity().getSupportFragmentManager().executePendingTransactions();
        if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
        // Any wrong field (t from 1 to 8) opens the exam dialog; only a fully correct sheet (t ==
        // 0) opens npart.
        if (t>0) {
            // устанавливаем аргументы
            exam.setArguments(args);
            // показываем окно
            exam.show(getActivity().getSupportFragmentManager(), "exam");
        } else {
            // устанавливаем аргументы
            npart.setArguments(args);
            // показываем окно
            npart.show(getActivity().getSupportFragmentManager(), "npart");
        }

    }
    // функция очистки поля EditText
    public void cleanstr(EditText et) {
        //Очищаем строку
        et.setText("");
        //Возвращаем цвет текста
        et.setTextColor(getResources().getColor(R.color.black));
    }
}
