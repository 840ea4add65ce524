/*
 * Runs a fill-in-the-blanks check over twelve text fields and reports the result in a dialog. The
 * check button calls exam(), which normalises each entry and compares it with a fixed lowercase
 * word. exam() turns wrong fields red, counts them in errorCount, copies the count to the static
 * tt and records a correctN flag for each field. It then opens BadExamDialog if anything is wrong,
 * or NextPartDf if nothing is. The "clear wrong" button depends on the flags and count left by the
 * last exam(), while "clear all" wipes every field. A long press on any of the three buttons shows
 * a toast hint instead.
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

public class Pgeorgone extends Fragment {
    /**
     * Field N is checked against its own expected word in exam() and paired with flag correctN;
     * the order matters to both click handlers.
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
    /**
     * exam1 runs the check, cleanFalse clears only the fields marked wrong, and cleanAll clears
     * every field.
     */
    ImageButton exam1;
    ImageButton cleanFalse;
    ImageButton cleanAll;
    /**
     * Number of fields marked red by the last exam(). It is reset by exam() and by cleanAll,
     * lowered by cleanFalse, and never goes below zero.
     */
    int errorCount = 0;
    /**
     * One instance of each dialog is created per fragment and reused; exam() checks isAdded() so
     * the same instance is not shown twice.
     */
    BadExamDialog exam = new BadExamDialog();
    NextPartDf npart = new NextPartDf();
    /**
     * Passed to whichever dialog opens, inside its arguments Bundle under the key "idf".
     */
    public static int idf = 51;
    /**
     * Static copy of errorCount from the last exam(), so it can be read without a reference to
     * this fragment instance.
     */
    public static int tt = 0;
    /**
     * Unlike answer2 to answer12, which are locals in exam(), this one is kept as a field; it is
     * overwritten on every check.
     */
    String answer1;
    /**
     * All flags start false, but cleanFalse still does nothing before the first check because
     * errorCount starts at 0 and the handler returns early.
     */
    boolean correct1;
    boolean correct2;
    boolean correct3;
    boolean correct4;
    boolean correct5;
    boolean correct6;
    boolean correct7;
    boolean correct8;
    boolean correct9;
    boolean correct10;
    boolean correct11;
    boolean correct12;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.pgeorg1, container, false);
        // The ids are offset by one: eText feeds answerField1, eText1 feeds answerField2, and so
        // on up to eText11 for answerField12.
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
        // Returning true consumes the long press, so the hint toast does not also trigger a check.
        exam1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(),
                        "Короткое нажатие - проверка ответов", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        exam1.setLongClickable(true);
        exam1.setClickable(true);

        View.OnClickListener clF = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorCount == 0) return; // нет отмеченных (красных) ошибок - нечего удалять
                // Each wrong field is emptied and the count drops by one, with a guard against
                // going negative. For example, with three wrong answers errorCount goes from 3 to
                // 0. A second press then returns early, even though the flags are still false.
                if (correct1 == false) {
                    cleanstr(answerField1);
                    if (errorCount >= 1) {
                        errorCount--;
                    }
                }
                if (correct2 == false) {
                    cleanstr(answerField2);
                    if (errorCount >= 1) {
                        errorCount--;
                    }
                }
                if (correct3 == false) {
                    cleanstr(answerField3);
                    if (errorCount >= 1) {
                        errorCount--;
                    }
                }
                if (correct4 == false) {
                    cleanstr(answerField4);
                    if (errorCount >= 1) {
                        errorCount--;
                    }
                }
                if (correct5 == false) {
                    cleanstr(answerField5);
                    if (errorCount >= 1) {
                        errorCount--;
                    }
                }
                if (correct6 == false) {
                    cleanstr(answerField6);
                    if (errorCount >= 1) {
                        errorCount--;
                    }
                }
                if (correct7 == false) {
                    cleanstr(answerField7);
                    if (errorCount >= 1) {
                        errorCount--;
                    }
                }
                if (correct8 == false) {
                    cleanstr(answerField8);
                    if (errorCount >= 1) {
                        errorCount--;
                    }
                }
                if (correct9 == false) {
                    cleanstr(answerField9);
                    if (errorCount >= 1) {
                        errorCount--;
                    }
                }
                if (correct10 == false) {
                    cleanstr(answerField10);
                    if (errorCount >= 1) {
                        errorCount--;
                    }
                }
                if (correct11 == false) {
                    cleanstr(answerField11);
                    if (errorCount >= 1) {
                        errorCount--;
                    }
                }
                if (correct12 == false) {
                    cleanstr(answerField12);
                    if (errorCount >= 1) {
                        errorCount--;
                    }
                }
            }
        };

        cleanFalse.setOnClickListener(clF);
        cleanFalse.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(),
                        "удаление неверных ответов", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        cleanFalse.setLongClickable(true);
        cleanFalse.setClickable(true);

        // Only the count is zeroed and the correct flags stay as they were, so cleanFalse does
        // nothing until the next exam().
        View.OnClickListener clA = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                errorCount = 0;
            }
        };
        cleanAll.setOnClickListener(clA);
        cleanAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(),
                        "удаление всех ответов", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        cleanAll.setLongClickable(true);
        cleanAll.setClickable(true);
        return view;
    }

    /**
     * Grades all twelve answers and then opens exactly one result dialog, unless one is already
     * showing.
     */
    public void exam() {
        // Only plain space characters are removed, and the result is lowercased in the default
        // locale. For example, " Лежит " becomes "лежит".
        answer1 = answerField1.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer2 = answerField2.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer3 = answerField3.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer4 = answerField4.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer5 = answerField5.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer6 = answerField6.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer7 = answerField7.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer8 = answerField8.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer9 = answerField9.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer10 = answerField10.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer11 = answerField11.getText().toString().replaceAll(" ", "").toLowerCase();
        String answer12 = answerField12.getText().toString().replaceAll(" ", "").toLowerCase();
        // Reset before counting so that repeated checks do not add to the previous total.
        errorCount = 0;
        // The literal comes first in equals(), and a match must be exact. A correct field is set
        // back to black, which clears any red left by an earlier check.
        correct1 = ("лежит".equals(answer1));
        if (correct1 == false) {
            answerField1.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField1.setTextColor(getResources().getColor(R.color.black));
        }
        correct2 = ("ночная".equals(answer2));
        if (correct2 == false) {
            answerField2.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField2.setTextColor(getResources().getColor(R.color.black));
        }
        correct3 = ("шумит".equals(answer3));
        if (correct3 == false) {
            answerField3.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField3.setTextColor(getResources().getColor(R.color.black));
        }
        correct4 = ("грустно".equals(answer4));
        if (correct4 == false) {
            answerField4.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField4.setTextColor(getResources().getColor(R.color.black));
        }
        correct5 = ("легко".equals(answer5));
        if (correct5 == false) {
            answerField5.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField5.setTextColor(getResources().getColor(R.color.black));
        }
        correct6 = ("полна".equals(answer6));
        if (correct6 == false) {
            answerField6.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField6.setTextColor(getResources().getColor(R.color.black));
        }
        correct7 = ("тобою".equals(answer7));
        if (correct7 == false) {
            answerField7.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField7.setTextColor(getResources().getColor(R.color.black));
        }
        correct8 = ("унынья".equals(answer8));
        if (correct8 == false) {
            answerField8.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField8.setTextColor(getResources().getColor(R.color.black));
        }
        correct9 = ("тревожит".equals(answer9));
        if (correct9 == false) {
            answerField9.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField9.setTextColor(getResources().getColor(R.color.black));
        }
        correct10 = ("сердце".equals(answer10));
        if (correct10 == false) {
            answerField10.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField10.setTextColor(getResources().getColor(R.color.black));
        }
        correct11 = ("вновь".equals(answer11));
        if (correct11 == false) {
            answerField11.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField11.setTextColor(getResources().getColor(R.color.black));
        }
        correct12 = ("горит".equals(answer12));
        if (correct12 == false) {
            answerField12.setTextColor(getResources().getColor(R.color.red));
            errorCount++;
        } else {
            answerField12.setTextColor(getResources().getColor(R.color.black));
        }
        // Published only after all twelve fields are graded, so it always holds the full count for
        // this check.
        tt = errorCount;

        Bundle args = new Bundle();
        args.putInt("idf", idf);
        // show() commits its transaction asynchronously. Running pending transactions first makes
        // isAdded() reflect a dialog opened by a quick previous tap.
        getActivity().getSupportFragmentManager().executePendingTransactions();
        if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
        // Any error at all opens BadExamDialog; zero errors opens NextPartDf. Both receive the
        // same idf arguments.
        if (errorCount > 0) {
            exam.setArguments(args);
            exam.show(getActivity().getSupportFragmentManager(), "exam");
        } else {
            npart.setArguments(args);
            npart.show(getActivity().getSupportFragmentManager(), "npart");

        }
    }

    /**
     * Only the text and its colour are reset; callers adjust errorCount themselves.
     */
    public void cleanstr(EditText et) {
        et.setText("");
        et.setTextColor(getResources().getColor(R.color.black));
    }
}
