/*
 * A fill-in-the-blank check for a passage of verse. The fragment inflates a layout with thirteen
 * text fields and three image buttons, and wires the buttons to check the answers, clear only the
 * wrong ones, or clear everything. The check normalizes each entry and compares it with a fixed
 * expected word. It then colours the field red or black, stores per-field flags and an error
 * count, and shows either the error dialog or the next-part dialog. The clear-wrong button relies
 * on the flags and count left by the most recent check, so it has no effect until a check has run.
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

/**
 * Пример проверки заполнения полей
 */
public class Lomodaone extends Fragment {


    /**
     * Static, so it is shared by every instance and outlives the fragment; exam() copies its local
     * error count into it at the end of each check.
     */
    public static int tt = 0; // количество ошибок в последней проверке
    /**
     * Static value put into the dialog arguments under the key "idf" on every check; nothing in
     * this class changes it.
     */
    public static int idf = 10; // номер, передаваемый в диалоги

    // Список полей для заполнения
    EditText tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13;
    //  Кнопки
    ImageButton exam1, cleanFalse, cleanAll;
    //  Флаги верных ответов
    boolean t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13;
    //  Переменная для подсчета ошибок
    int t = 0;
    // Диалоговые окна
    BadExamDialog exam = new BadExamDialog(); //  сообщение для проверки, если есть ошибки
    /**
     * Both dialogs are created once per fragment and reused across checks, which lets exam() ask
     * isAdded() whether one of them is already on screen.
     */
    NextPartDf npart = new NextPartDf(); // сообщение при переходе на следующую часть

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View inf = inflater.inflate(R.layout.lom_oda1, container, false);
        // Находим на фрагменте все поля для заполнения текста
        tv1 = (EditText) inf.findViewById(R.id.eText);
        // Ids run one behind the field names (tv2 is eText1), and exam() pairs each expected word
        // with a field by field name, so swapping ids here changes which word a field must hold.
        tv2 = (EditText) inf.findViewById(R.id.eText1);
        tv3 = (EditText) inf.findViewById(R.id.eText2);
        tv4 = (EditText) inf.findViewById(R.id.eText3);
        tv5 = (EditText) inf.findViewById(R.id.eText4);
        tv6 = (EditText) inf.findViewById(R.id.eText5);
        tv7 = (EditText) inf.findViewById(R.id.eText6);
        tv8 = (EditText) inf.findViewById(R.id.eText7);
        tv9 = (EditText) inf.findViewById(R.id.eText8);
        tv10 = (EditText) inf.findViewById(R.id.eText9);
        tv11 = (EditText) inf.findViewById(R.id.eText10);
        tv12 = (EditText) inf.findViewById(R.id.eText11);
        tv13 = (EditText) inf.findViewById(R.id.eText12);
        // Находим все кнопки
        exam1 = (ImageButton) inf.findViewById(R.id.exam1);
        cleanFalse = (ImageButton) inf.findViewById(R.id.cleanFalse);
        cleanAll = (ImageButton) inf.findViewById(R.id.cleanAll);

        //  обработчик для кнопки "Проверить"
        View.OnClickListener oclBtnOk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // обрабатываем нажатие кнопки
                exam();
            }
        };
        // присваиваем обработчик кнопке
        exam1.setOnClickListener(oclBtnOk);
        //  длинное нажатие - подсказка
        exam1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "Короткое нажатие - проверка ответов",
                        Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so the hint toast appears without the
                // short-click check also firing.
                return true;
            }
        });
        // обработчики включены
        exam1.setLongClickable(true);
        // Explicitly enables both gestures, whatever the layout declares for this button.
        exam1.setClickable(true);

        // обработчик для кнопки "удалить неверные ответы"
        View.OnClickListener clF = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // t is zero before any check, after a fully correct check and after clear-all, so
                // the button does nothing in those cases.
                if (t == 0) return; // нет отмеченных (красных) ошибок - нечего удалять
                // если ответ верный, не очищаем поле
                // если нет - очищаем
                if (t1 != true) {
                    cleanstr(tv1);
                    // Each cleared field lowers the error count, floored at zero. Example: a check
                    // with 3 wrong fields leaves t = 3, this pass clears those three fields and
                    // brings t to 0, and a second press then stops at the guard.
                    if (t >= 1) t = t - 1;
                }
                if (t2 != true) {
                    cleanstr(tv2);
                    if (t >= 1) t = t - 1;
                }
                if (t3 != true) {
                    cleanstr(tv3);
                    if (t >= 1) t = t - 1;
                }
                if (t4 != true) {
                    cleanstr(tv4);
                    if (t >= 1) t = t - 1;
                }
                if (t5 != true) {
                    cleanstr(tv5);
                    if (t >= 1) t = t - 1;
                }
                if (t6 != true) {
                    cleanstr(tv6);
                    if (t >= 1) t = t - 1;
                }
                if (t7 != true) {
                    cleanstr(tv7);
                    if (t >= 1) t = t - 1;
                }
                if (t8 != true) {
                    cleanstr(tv8);
                    if (t >= 1) t = t - 1;
                }
                if (t9 != true) {
                    cleanstr(tv9);
                    if (t >= 1) t = t - 1;
                }
                if (t10 != true) {
                    cleanstr(tv10);
                    if (t >= 1) t = t - 1;
                }
                if (t11 != true) {
                    cleanstr(tv11);
                    if (t >= 1) t = t - 1;
                }
                if (t12 != true) {
                    cleanstr(tv12);
                    if (t >= 1) t = t - 1;
                }
                if (t13 != true) {
                    cleanstr(tv13);
                    if (t >= 1) t = t - 1;
                }
            }
        };
        // присваиваем обработчик кнопке
        cleanFalse.setOnClickListener(clF);

        // обработчик длинного нажатия кнопки cleanFalse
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

        // обработчик для кнопки "удалить все ответы"
        View.OnClickListener clA = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // очищаем все поля
                cleanstr(tv1);
                cleanstr(tv2);
                cleanstr(tv3);
                cleanstr(tv4);
                cleanstr(tv5);
                cleanstr(tv6);
                cleanstr(tv7);
                cleanstr(tv8);
                cleanstr(tv9);
                cleanstr(tv10);
                cleanstr(tv11);
                cleanstr(tv12);
                cleanstr(tv13);
                // обнуляем количество ошибок
                t = 0;
            }
        };

        // Clear-all empties and blackens every field and sets t to 0, but leaves the t1..t13 flags
        // as they were; because clear-wrong returns early when t is 0, those flags are not read
        // again until the next check refreshes them.
        cleanAll.setOnClickListener(clA);

        // обработчик длинного нажатия кнопки cleanAll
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


        // возвращаем значение фрагмента
        return inf;
    }

    /**
     * Reads all thirteen fields and grades them, then updates t, the flags and the static tt.
     * Finally it opens either the error dialog or the next-part dialog, unless one of them is
     * already showing.
     */
    public void exam() {
        //  Строки с введёнными ответами, приведение к нижнему регистру, удал. пробелов
        String ttv1 = tv1.getText().toString().replaceAll(" ", "").toLowerCase();
        // Every space is removed before lower-casing, so " Отраду " and "ОТРАДУ" both match
        // "отраду"; tabs and line breaks are not removed. An empty field becomes "" and never
        // equals an expected word, so it counts as an error.
        String ttv2 = tv2.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv3 = tv3.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv4 = tv4.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv5 = tv5.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv6 = tv6.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv7 = tv7.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv8 = tv8.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv9 = tv9.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv10 = tv10.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv11 = tv11.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv12 = tv12.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv13 = tv13.getText().toString().replaceAll(" ", "").toLowerCase();

        // The count is reset so it reflects only this check and not errors left over from an
        // earlier press.
        t = 0;
        // проверка на правильность ответа (неверно - красный, верно - черный текст)
        t1 = "отраду".equals(ttv1);
        // Every field follows the same pattern: a mismatch turns the text red and adds one to t,
        // and a match turns it black, so a field corrected since the last check loses its red
        // colour.
        if (t1 != true) {
            tv1.setTextColor(getResources().getColor(R.color.red));
            t = t + 1;
        } else tv1.setTextColor(getResources().getColor(R.color.black));
        t2 = "в".equals(ttv2);
        if (t2 != true) {
            tv2.setTextColor(getResources().getColor(R.color.red));
            t = t + 1;
        } else tv2.setTextColor(getResources().getColor(R.color.black));
        t3 = "счастливой".equals(ttv3);
        if (t3 != true) {
            tv3.setTextColor(getResources().getColor(R.color.red));
            t = t + 1;
        } else tv3.setTextColor(getResources().getColor(R.color.black));
        t4 = "жизни".equals(ttv4);
        if (t4 != true) {
            tv4.setTextColor(getResources().getColor(R.color.red));
            t = t + 1;
        } else tv4.setTextColor(getResources().getColor(R.color.black));
        Log.d("t1", "t1 = " + t4);
        t5 = "случай".equals(ttv5);
        if (t5 != true) {
            tv5.setTextColor(getResources().getColor(R.color.red));
            t = t + 1;
        } else tv5.setTextColor(getResources().getColor(R.color.black));
        t6 = "берегут".equals(ttv6);
        if (t6 != true) {
            tv6.setTextColor(getResources().getColor(R.color.red));
            t = t + 1;
        } else tv6.setTextColor(getResources().getColor(R.color.black));
        t7 = "утеха".equals(ttv7);
        if (t7 != true) {
            tv7.setTextColor(getResources().getColor(R.color.red));
            t = t + 1;
        } else tv7.setTextColor(getResources().getColor(R.color.black));
        t8 = "не".equals(ttv8);
        if (t8 != true) {
            tv8.setTextColor(getResources().getColor(R.color.red));
            t = t + 1;
        } else tv8.setTextColor(getResources().getColor(R.color.black));
        t9 = "помеха".equals(ttv9);
        if (t9 != true) {
            tv9.setTextColor(getResources().getColor(R.color.red));
            t = t + 1;
        } else tv9.setTextColor(getResources().getColor(R.color.black));
        t10 = "среди".equals(ttv10);
        if (t10 != true) {
            tv10.setTextColor(getResources().getColor(R.color.red));
            t = t + 1;
        } else tv10.setTextColor(getResources().getColor(R.color.black));
        t11 = "народов".equals(ttv11);
        if (t11 != true) {
            tv11.setTextColor(getResources().getColor(R.color.red));
            t = t + 1;
        } else tv11.setTextColor(getResources().getColor(R.color.black));
        t12 = "наедине".equals(ttv12);
        if (t12 != true) {
            tv12.setTextColor(getResources().getColor(R.color.red));
            t = t + 1;
        } else tv12.setTextColor(getResources().getColor(R.color.black));
        t13 = "сладки".equals(ttv13);
        if (t13 != true) {
            tv13.setTextColor(getResources().getColor(R.color.red));
            t = t + 1;
        } else tv13.setTextColor(getResources().getColor(R.color.black));

        // Copied into the static field so the result of this check stays readable through the
        // class after this method returns.
        tt = t;
        // A fresh Bundle is built on each check and carries only idf; the error count itself is
        // not put into the arguments.
        Bundle args = new Bundle();
        args.putInt("idf", idf);
        // show() commits its transaction asynchronously, so pending transactions are run first.
        // Otherwise a dialog requested by a quick earlier tap might not yet report isAdded(), and
        // a second show would be attempted.
        getActivity().getSupportFragmentManager().executePendingTransactions();
        if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
        // Example: with 2 wrong fields t is 2 and the error dialog opens under the tag "exam";
        // with all 13 correct t is 0 and the next-part dialog opens under the tag "npart".
        if (t > 0) {
            //  Если есть ошибки, показываем диалоговое окно
            exam.setArguments(args);
            exam.show(getActivity().getSupportFragmentManager(), "exam");
        } else {
            //  Если ошибок нет, выходим на следующую часть.
            npart.setArguments(args);
            npart.show(getActivity().getSupportFragmentManager(), "npart");
        }
    }

    //  метод очистки одного текстового поля
    public void cleanstr(EditText et) {
        // Both clear handlers call this, which is why it also resets the colour: a cleared field
        // must not stay red from an earlier check.
        et.setText("");
        et.setTextColor(getResources().getColor(R.color.black));
    }


}
