/*
 * A five-blank fill-in quiz screen. onCreateView inflates dvlast5, binds fields tv1..tv5 and three
 * buttons, and routes a short press on exam1 to exam(). exam() strips spaces, lowercases each
 * field, compares it with its expected word and colours it red or black. It records each match in
 * t1..t5 and the mismatch count in t, copies t to the static tt, then shows the exam dialog on any
 * mismatch or npart otherwise. The two clear buttons reset fields through cleanstr() and keep t in
 * step with the red marks.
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

public class Dvlastfive extends Fragment {
    EditText tv1,tv2,tv3,tv4,tv5;
    ImageButton exam1,cleanFalse,cleanAll;
    /**
     * Count of fields still marked red. It is rebuilt by exam(), lowered by the clear-wrong button
     * and zeroed by the clear-all button.
     */
    int t = 0;
    /**
     * Per-field match flags from the last check. They start false, so before any check every field
     * looks wrong.
     */
    boolean t1,t2,t3,t4,t5;
    /**
     * Static and shared across instances: tt keeps the last wrong count, and idf is sent to the
     * dialogs under "idf".
     */
    public  static int tt = 0, idf = 17;
    /**
     * One dialog instance of each kind lives for the life of this fragment and is reused on every
     * check.
     */
    BadExamDialog exam = new BadExamDialog();
    NextPartDf npart = new NextPartDf();

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inf = inflater.inflate(R.layout.dvlast5, container, false);
        tv1 = (EditText) inf.findViewById(R.id.eText);
        tv2 = (EditText) inf.findViewById(R.id.eText1);
        tv3 = (EditText) inf.findViewById(R.id.eText2);
        tv4 = (EditText) inf.findViewById(R.id.eText3);
        tv5 = (EditText) inf.findViewById(R.id.eText4);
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
                        // Consuming the long press (true) keeps it from also triggering the answer
                        // check.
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
                // Only fields whose flag is false are cleared, each lowering t by one but never
                // below zero. Example: fields 2 and 5 wrong gives t = 2, and one press brings it
                // to 0.
                if (!t1) { cleanstr(tv1); if (t >= 1) t--;}
                if (!t2) { cleanstr(tv2); if (t >= 1) t--;}
                if (!t3) { cleanstr(tv3); if (t >= 1) t--;}
                if (!t4) { cleanstr(tv4); if (t >= 1) t--;}
                if (!t5) { cleanstr(tv5); if (t >= 1) t--;}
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
                // The flags keep their old values; zeroing t alone makes the clear-wrong button
                // return early until exam() runs again.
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
     * A field counts as correct only if it equals the expected word exactly after plain spaces are
     * removed and letters are lowercased, so empty input is always wrong.
     */
    public void exam() {
        //читаем набранный текст, удаляем все пробелы и все буквы переводим в нижний регистр
        String ttv1 = tv1.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv2 = tv2.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv3 = tv3.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv4 = tv4.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv5 = tv5.getText().toString().replaceAll(" ", "").toLowerCase();
        // Reset before counting so a re-check reflects only the current text.
        t = 0;
        //Проверяем 1 ответ
        t1 = "властны".equals(ttv1);
        if (!t1) {
            tv1.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv1.setTextColor(getResources().getColor(R.color.black));
        }
        //Проверяем 2 ответ
        t2 = "никто".equals(ttv2);
        if (!t2) {
            tv2.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv2.setTextColor(getResources().getColor(R.color.black));
        }
        //Проверяем 3 ответ
        t3 = "подобно".equals(ttv3);
        if (!t3) {
            tv3.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv3.setTextColor(getResources().getColor(R.color.black));
        }
        //Проверяем 4 ответ
        t4 = "страстны".equals(ttv4);
        if (!t4) {
            tv4.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv4.setTextColor(getResources().getColor(R.color.black));
        }
        Log.d("t1","t1 = " + t4);
        //Проверяем 5 ответ
        t5 = "смертны".equals(ttv5);
        if (!t5) {
            tv5.setTextColor(getResources().getColor(R.color.red));
            t++;
        } else {
            tv5.setTextColor(getResources().getColor(R.color.black));
        }
        // Publish the wrong count to the static field before choosing a dialog.
        tt = t;
        // создаем аргументы
        Bundle args = new Bundle();
        args.putInt("idf", idf);
        // проверяем, все ли правильно. если есть хотя бы одна ошибка, то показываем диалоговые окна в которых указываются ошибки
        getActivity().getSupportFragmentManager().executePendingTransactions();
        if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
        // One or more wrong fields open the exam dialog; zero opens npart. Both receive the same
        // idf argument.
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
