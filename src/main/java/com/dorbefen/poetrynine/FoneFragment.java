/*
 * A fill-in-the-blanks check with five text fields. Three image buttons check the answers, clear
 * only the wrong ones, or clear them all, and a long press on each shows a short hint toast
 * instead of running the action. exam() sets the per-field flags and the mismatch count, and the
 * clear-wrong action then reads both. A check ends by opening either the error dialog or the
 * next-part dialog, passing this screen's number under "idf".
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

public class FoneFragment extends Fragment  {

    EditText tv1, tv2, tv3, tv4, tv5;
    ImageButton exam1, cleanFalse, cleanAll;

    /**
     * Written only by exam(); before the first check all are false, and clearing wrong fields
     * leaves them unchanged.
     */
    boolean correct1, correct2, correct3, correct4, correct5;

    /**
     * Static copy of the last mismatch count, shared across all instances of this class.
     */
    public static int tt = 0;

    public static int idf = 1; //текущий фрагмент

    /**
     * Mismatch count from the last check; clear-wrong lowers it per emptied field, and clear-all
     * sets it to 0.
     */
    int wrongCount = 0;

    /**
     * Reused dialog instances; because the same objects are shown again, exam() must skip showing
     * while either is still added.
     */
    BadExamDialog exam = new BadExamDialog();

    NextPartDf npart = new NextPartDf();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inf = inflater.inflate(R.layout.fragment_fone, container, false);

        tv1 = (EditText) inf.findViewById(R.id.eText);
        tv2 = (EditText) inf.findViewById(R.id.eText2);
        tv3 = (EditText) inf.findViewById(R.id.eText3);
        tv4 = (EditText) inf.findViewById(R.id.eText4);
        tv5 = (EditText) inf.findViewById(R.id.eText5);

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


        // Returning true consumes the long press, so the button shows only the hint and does not
        // also run the check.
        exam1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getActivity(), "Короткое нажатие - проверка ответов", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        // These two calls keep the button reacting to both press kinds regardless of its layout
        // attributes.
        exam1.setLongClickable(true);
        exam1.setClickable(true);

        View.OnClickListener clF = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Also covers the case where nothing has been checked yet, since the count starts at
             // 0.
             if (wrongCount == 0) return; // нет отмеченных (красных) ошибок - нечего удалять

             // With fields 1 and 4 wrong the count is 2: both are emptied and set black, and the
             // count falls 2, 1, 0, so a repeat tap returns early.
             if(!correct1) {
                 cleanstr(tv1);
                    if(wrongCount>=1) {
                        wrongCount = wrongCount - 1;
                    }
                }
             if(!correct2) {
                 cleanstr(tv2);
                    if(wrongCount>=1) {
                        wrongCount = wrongCount - 1;
                    }
                }
             if(!correct3) {
                 cleanstr(tv3);
                    if(wrongCount>=1) {
                        wrongCount = wrongCount - 1;
                    }
                }
             if(!correct4) {
                 cleanstr(tv4);
                    if(wrongCount>=1) {
                        wrongCount = wrongCount - 1;
                    }
                }
             if(!correct5) {
                 cleanstr(tv5);
                    if(wrongCount>=1) {
                        wrongCount = wrongCount - 1;
                    }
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

                // Empties every field whatever its flag, which also clears any red colouring.
                cleanstr(tv1);
                cleanstr(tv2);
                cleanstr(tv3);
                cleanstr(tv4);
                cleanstr(tv5);
                wrongCount = 0;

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

    public void exam () {
        // Spaces anywhere in the entry are dropped and case is folded with the default locale, so
        // "Грозный " matches "грозный"; other whitespace is kept and causes a mismatch.
        String ttv1 = tv1.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv2 = tv2.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv3 = tv3.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv4 = tv4.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv5 = tv5.getText().toString().replaceAll(" ", "").toLowerCase();


        // Starts the tally from zero, so each check reflects only the current entries.
        wrongCount = 0;


        // Exact comparison after normalising; an empty field never equals the literal and is
        // counted wrong.
        correct1 = "скупой".equals(ttv1);
        if (!correct1) {
            tv1.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {
            tv1.setTextColor(getResources().getColor(R.color.black));
        }

        correct2 = "раскаленной".equals(ttv2);
        if (!correct2) {
            tv2.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {
            tv2.setTextColor(getResources().getColor(R.color.black));
        }

        correct3 = "грозный".equals(ttv3);
        if (!correct3) {
            tv3.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {
            tv3.setTextColor(getResources().getColor(R.color.black));
        }

        correct4 = "часовой".equals(ttv4);
        if (!correct4) {
            tv4.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {
            tv4.setTextColor(getResources().getColor(R.color.black));
        }
        Log.d("t1", "t1 = " + correct4);

        correct5 = "вселенной".equals(ttv5);
        if (!correct5) {
            tv5.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else {
            tv5.setTextColor(getResources().getColor(R.color.black));
        }


        tt = wrongCount;
        Bundle args = new Bundle();
        args.putInt("idf", idf);
        // Runs transactions still pending from an earlier tap, so isAdded() below already reflects
        // a dialog that is opening.
        getActivity().getSupportFragmentManager().executePendingTransactions();
        if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
        // One or more wrong fields opens the error dialog; zero wrong opens the next-part dialog,
        // and both receive the same "idf" bundle.
        if (wrongCount > 0) {



            exam.setArguments(args);
            exam.show(getActivity().getSupportFragmentManager(), "exam");
        } // if wrongCount>0

        else {


            npart.setArguments(args);
            npart.show(getActivity().getSupportFragmentManager(), "npart");


        }

    } // exam

    /**
     * Shared by both clear actions; the black colour undoes the red that exam() sets on wrong
     * fields.
     */
    public void cleanstr(EditText et){
        et.setText("");
        et.setTextColor(getResources().getColor(R.color.black));
    }

}
