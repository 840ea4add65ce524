/*
 * A fill-in-the-blanks quiz screen where the user types seven words, and the check button compares
 * each one, with spaces removed and lowercased, against a fixed expected word. Wrong fields turn
 * red and are counted. The per-field results and the count stay in fields, so the clear-wrong
 * button can later blank only the red fields, while clear-all blanks every field and resets the
 * count. After a check, the error dialog opens if anything is wrong and the next-part dialog opens
 * otherwise, each receiving the static idf value in its arguments. exam and cleanstr rely on the
 * view references that onCreateView sets, so they only work after the view exists.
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

public class Pchaadfour extends Fragment {
    ImageButton examButton;
    ImageButton cleanFalse;
    ImageButton cleanAll;
    EditText answerField1;
    EditText answerField2;
    EditText answerField3;
    EditText answerField4;
    EditText answerField5;
    EditText answerField6;
    EditText answerField7;
    /**
     * Only exam sets these flags, and they default to false. Before the first check the
     * clear-wrong button still does nothing, because errorCount is zero and it returns early.
     */
    boolean isCorrect1;
    boolean isCorrect2;
    boolean isCorrect3;
    boolean isCorrect4;
    boolean isCorrect5;
    boolean isCorrect6;
    boolean isCorrect7;
    String normalizedAnswer1;
    /**
     * This counts the fields marked red at the last check. exam rebuilds it from zero, clear-wrong
     * lowers it by one per cleared field, and clear-all sets it to zero.
     */
    int errorCount = 0;
    /**
     * Whichever dialog exam opens receives this value under the key "idf".
     */
    public static int idf = 34;
    /**
     * Each dialog is created once per fragment instance and reused across checks, which is why
     * exam tests isAdded before showing one.
     */
    BadExamDialog badExamDialog = new BadExamDialog();
    NextPartDf nextPartDialog = new NextPartDf();
    /**
     * This is static, so it keeps the error count of the most recent check made by any instance of
     * this fragment.
     */
    public static int tt = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The third argument is false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.pchaad4, container, false);
        answerField1 = (EditText) view.findViewById(R.id.eText);
        answerField2 = (EditText) view.findViewById(R.id.eText1);
        answerField3 = (EditText) view.findViewById(R.id.eText2);
        answerField4 = (EditText) view.findViewById(R.id.eText3);
        answerField5 = (EditText) view.findViewById(R.id.eText4);
        answerField6 = (EditText) view.findViewById(R.id.eText5);
        answerField7 = (EditText) view.findViewById(R.id.eText6);
        examButton = (ImageButton) view.findViewById(R.id.exam1);
        cleanFalse = (ImageButton) view.findViewById(R.id.cleanFalse);
        cleanAll = (ImageButton) view.findViewById(R.id.cleanAll);
        View.OnClickListener oclBtnOk = new View.OnClickListener() {
            public void onClick(View v) {

                exam();
            }
        };
        examButton.setOnClickListener(oclBtnOk);
        // Returning true consumes the long press, so only the hint toast appears and no check
        // runs.
        examButton.setOnLongClickListener(new ImageButton.OnLongClickListener() {
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "Короткое нажатие - проверка ответов", Toast.LENGTH_SHORT).show();

                return true;
            }
        });
        examButton.setLongClickable(true);
        examButton.setClickable(true);
        View.OnClickListener oclBtnDel = new View.OnClickListener() {
            public void onClick(View v) {
                if (errorCount == 0) return; // нет отмеченных (красных) ошибок - нечего удалять
                // The flags still hold the last check's results, so a field the user retyped after
                // that check is cleared anyway if it was red. For example, with three red fields
                // errorCount goes 3 to 0, and a second press returns at the guard. The >=1 test
                // stops the count from going below zero.
                if(!isCorrect1) {
                    cleanstr(answerField1);
                    if(errorCount>=1){errorCount=errorCount-1;}
                }
                if(!isCorrect2) {
                    cleanstr(answerField2);
                    if(errorCount>=1){errorCount=errorCount-1;}
                }
                if(!isCorrect3) {
                    cleanstr(answerField3);
                    if(errorCount>=1){errorCount=errorCount-1;}
                }
                if(!isCorrect4) {
                    cleanstr(answerField4);
                    if(errorCount>=1){errorCount=errorCount-1;}
                }
                if(!isCorrect5) {
                    cleanstr(answerField5);
                    if(errorCount>=1){errorCount=errorCount-1;}
                }
                if(!isCorrect6) {
                    cleanstr(answerField6);
                    if(errorCount>=1){errorCount=errorCount-1;}
                }
                if(!isCorrect7) {
                    cleanstr(answerField7);
                    if(errorCount>=1){errorCount=errorCount-1;}
                }
            }
        };
        cleanFalse.setOnClickListener(oclBtnDel);
        cleanFalse.setOnLongClickListener(new ImageButton.OnLongClickListener() {
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "удаление неверных ответов", Toast.LENGTH_SHORT).show();

                return true;
            }
        });
        cleanFalse.setLongClickable(true);
        cleanFalse.setClickable(true);
        View.OnClickListener oclBtnDel2 = new View.OnClickListener() {
            public void onClick(View v) {
                cleanstr(answerField1);
                cleanstr(answerField2);
                cleanstr(answerField3);
                cleanstr(answerField4);
                cleanstr(answerField5);
                cleanstr(answerField6);
                cleanstr(answerField7);
                // The flags are left unchanged, but a zero count turns clear-wrong into a no-op
                // until the next check.
                errorCount=0;
            }
        };
        cleanAll.setOnClickListener(oclBtnDel2);
        cleanAll.setOnLongClickListener(new ImageButton.OnLongClickListener() {
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "удаление всех ответов", Toast.LENGTH_SHORT).show();

                return true;
            }
        });
        cleanAll.setLongClickable(true);

        cleanAll.setClickable(true);

        // Возвращаем заданный View
        return view;
    }

    public void exam() {
        // Only the plain space character is stripped, so tabs and line breaks remain and make a
        // match fail. Lowercasing uses the default locale. For example, " Рос сия " becomes
        // "россия".
        normalizedAnswer1 = answerField1.getText().toString().replaceAll(" ", "");
        normalizedAnswer1 = normalizedAnswer1.toLowerCase();
        String normalizedAnswer2 = answerField2.getText().toString().replaceAll(" ", "");
        normalizedAnswer2 = normalizedAnswer2.toLowerCase();
        String normalizedAnswer3 = answerField3.getText().toString().replaceAll(" ", "");
        normalizedAnswer3 = normalizedAnswer3.toLowerCase();
        String normalizedAnswer4 = answerField4.getText().toString().replaceAll(" ", "");
        normalizedAnswer4 = normalizedAnswer4.toLowerCase();
        String normalizedAnswer5 = answerField5.getText().toString().replaceAll(" ", "");
        normalizedAnswer5 = normalizedAnswer5.toLowerCase();
        String normalizedAnswer6 = answerField6.getText().toString().replaceAll(" ", "");
        normalizedAnswer6 = normalizedAnswer6.toLowerCase();
        String normalizedAnswer7 = answerField7.getText().toString().replaceAll(" ", "");
        normalizedAnswer7 = normalizedAnswer7.toLowerCase();

        // The count is reset here so repeated checks don't add to the previous total.
        errorCount = 0;

        // The match must be exact after normalization. "Товарищ" passes, while "товарищи" or a
        // blank field fails and counts as an error.
        isCorrect1 = "товарищ".equals(normalizedAnswer1);
        if (isCorrect1 != true) {
            answerField1.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField1.setTextColor(getResources().getColor(R.color.black));
        }
        isCorrect2 = "пленительного".equals(normalizedAnswer2);
        if (isCorrect2 != true) {
            answerField2.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField2.setTextColor(getResources().getColor(R.color.black));
        }
        isCorrect3 = "счастья".equals(normalizedAnswer3);
        if (isCorrect3 != true) {
            answerField3.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField3.setTextColor(getResources().getColor(R.color.black));
        }
        isCorrect4 = "россия".equals(normalizedAnswer4);
        if (isCorrect4 != true) {
            answerField4.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField4.setTextColor(getResources().getColor(R.color.black));
        }
        // This writes the fourth result to the debug log under the tag "t1".
        Log.d("t1", "t1 = " + isCorrect4);
        isCorrect5 = "вспрянет".equals(normalizedAnswer5);
        if (isCorrect5 != true) {
            answerField5.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField5.setTextColor(getResources().getColor(R.color.black));
        }
        isCorrect6 = "самовластья".equals(normalizedAnswer6);
        if (isCorrect6 != true) {
            answerField6.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField6.setTextColor(getResources().getColor(R.color.black));
        }
        isCorrect7 = "напишут".equals(normalizedAnswer7);
        if (isCorrect7 != true) {
            answerField7.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField7.setTextColor(getResources().getColor(R.color.black));
        }

        // The count is copied into the static field before any dialog opens.
        tt = errorCount;
        Bundle bundle = new Bundle();

        bundle.putInt("idf", idf);
        // show() only queues a transaction. Flushing pending transactions makes isAdded reflect a
        // dialog queued by an earlier quick tap, so a second tap doesn't stack a second copy.
        getActivity().getSupportFragmentManager().executePendingTransactions();
        if (badExamDialog.isAdded() || nextPartDialog.isAdded()) return; // окно уже открыто (повторное нажатие)
        // For example, two red fields give errorCount 2, so the error dialog opens under tag
        // "exam". Zero errors open the next-part dialog under tag "npart" instead.
        if (errorCount > 0) {
            badExamDialog.setArguments(bundle);
            badExamDialog.show(getActivity().getSupportFragmentManager(), "exam");
        } else {
            nextPartDialog.setArguments(bundle);
            nextPartDialog.show(getActivity().getSupportFragmentManager(), "npart");
        }


    }

    /**
     * This empties the field and restores black text so it no longer looks marked. It leaves the
     * flags and errorCount alone, and the calling buttons adjust the count themselves.
     */
    public void cleanstr(EditText et) {
        et.setText("");
        et.setTextColor(getResources().getColor(R.color.black));
    }
}
