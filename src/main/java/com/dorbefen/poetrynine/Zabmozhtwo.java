/*
 * Runs a fill-in-the-blank check with nine text fields, comparing each answer against a fixed
 * expected word after removing spaces and lowercasing. exam() stores each field's result in the
 * isCorrect flags and the total in wrongCount, and colors wrong fields red. It then opens a
 * BadExamDialog when any answer is wrong, or a NextPartDf when all are right, passing idf in the
 * arguments. Two clear buttons read and update that same state: one clears only the fields the
 * last check flagged, the other clears all nine and zeroes the count. A long press on any button
 * only shows a hint toast.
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

public class Zabmozhtwo extends Fragment{


    /**
     * Answer fields in layout order, bound in onCreateView to eText through eText8; exam() and
     * both clear handlers address each one by name.
     */
    EditText inputField1, inputField2, inputField3, inputField4, inputField5, inputField6, inputField7, inputField8, inputField9;
    ImageButton exam1, cleanAll, cleanFalse;
    /**
     * Normalized text of the first field from the latest check; the other eight normalized answers
     * live only as locals inside exam().
     */
    String typedFirst;
    /**
     * Per-field results of the latest check, read by the clear-wrong handler. Before any check
     * they are all false by Java default, which is why that handler tests wrongCount first.
     */
    boolean isCorrect1, isCorrect2, isCorrect3, isCorrect4, isCorrect5, isCorrect6, isCorrect7, isCorrect8, isCorrect9;
    /**
     * Number of fields flagged wrong. exam() recounts it from zero, clear-wrong lowers it by one
     * per cleared field, and clear-all sets it to zero.
     */
    int wrongCount = 0;
    /**
     * Static copy of wrongCount from the most recent check, so one value is shared by every
     * instance of this class rather than kept per fragment.
     */
    public static int tt = 0;
    /**
     * Both dialogs are created once per fragment and reused, so exam() can ask whether either is
     * already showing before opening one.
     */
    BadExamDialog exam = new BadExamDialog();
    NextPartDf npart = new NextPartDf();
    /**
     * Static value put into the dialogs' argument bundle under the key idf.
     */
    public static int idf = 84;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View inf = inflater.inflate(R.layout.zmozh2, container, false);

        inputField1 = (EditText) inf.findViewById(R.id.eText);
        inputField2 = (EditText) inf.findViewById(R.id.eText1);
        inputField3 = (EditText) inf.findViewById(R.id.eText2);
        inputField4 = (EditText) inf.findViewById(R.id.eText3);
        inputField5 = (EditText) inf.findViewById(R.id.eText4);
        inputField6 = (EditText) inf.findViewById(R.id.eText5);
        inputField7 = (EditText) inf.findViewById(R.id.eText6);
        inputField8 = (EditText) inf.findViewById(R.id.eText7);
        inputField9 = (EditText) inf.findViewById(R.id.eText8);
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
        // Returning true consumes the long press, so it shows only the hint toast and does not
        // also trigger a check.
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

        // Clears only the answers marked wrong by the last check
        View.OnClickListener clF = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wrongCount == 0) return; // нет отмеченных (красных) ошибок - нечего удалять
                // Each wrong field is cleared and the count lowered by one, never below zero. For
                // example, if fields 2 and 5 failed, wrongCount goes 2, 1, 0. The flags stay
                // false, so a second tap stops at the early return instead of clearing refilled
                // answers.
                if(!isCorrect1){
                    cleanstr(inputField1);
                    if(wrongCount >=1 )    {wrongCount = wrongCount -1;}
                }
                if(!isCorrect2){
                    cleanstr(inputField2);
                    if(wrongCount >=1 )    {wrongCount = wrongCount -1;}
                }
                if(!isCorrect3){
                    cleanstr(inputField3);
                    if(wrongCount >=1 )    {wrongCount = wrongCount -1;}
                }
                if(!isCorrect4){
                    cleanstr(inputField4);
                    if(wrongCount >=1 )    {wrongCount = wrongCount -1;}
                }
                if(!isCorrect5){
                    cleanstr(inputField5);
                    if(wrongCount >=1 )    {wrongCount = wrongCount -1;}
                }
                if(!isCorrect6){
                    cleanstr(inputField6);
                    if(wrongCount >=1 )    {wrongCount = wrongCount -1;}
                }
                if(!isCorrect7){
                    cleanstr(inputField7);
                    if(wrongCount >=1 )    {wrongCount = wrongCount -1;}
                }
                if(!isCorrect8){
                    cleanstr(inputField8);
                    if(wrongCount >=1 )    {wrongCount = wrongCount -1;}
                }
                if(!isCorrect9){
                    cleanstr(inputField9);
                    if(wrongCount >=1 )    {wrongCount = wrongCount -1;}
                }
            }
        };

        cleanFalse.setOnClickListener(clF);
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

        // Clears every field and zeroes the count but leaves the isCorrect flags unchanged. With
        // the count at zero, the clear-wrong handler does nothing until the next check.
        View.OnClickListener clA = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanstr(inputField1);
                cleanstr(inputField2);
                cleanstr(inputField3);
                cleanstr(inputField4);
                cleanstr(inputField5);
                cleanstr(inputField6);
                cleanstr(inputField7);
                cleanstr(inputField8);
                cleanstr(inputField9);
                wrongCount =0;
            }
        };

        cleanAll.setOnClickListener(clA);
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

    // Compares the typed words with the expected ones, marks wrong ones red
    // and opens either the retry dialog or the next-part dialog
    public void exam() {
        // Each answer has plain spaces removed and is lowercased with the default locale, so "Ab
        // c" and "abc" compare equal; tabs and line breaks are not removed.
        typedFirst = inputField1.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv2 = inputField2.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv3 = inputField3.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv4 = inputField4.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv5 = inputField5.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv6 = inputField6.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv7 = inputField7.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv8 = inputField8.getText().toString().replaceAll(" ", "").toLowerCase();
        String ttv9 = inputField9.getText().toString().replaceAll(" ", "").toLowerCase();
        // Reset so the count reflects only this check, not earlier checks or partial clears.
        wrongCount = 0;

        // Each field is set red when wrong and black when right, so a field corrected since the
        // last check loses its red mark.
        isCorrect1 = "остывающий".equals(typedFirst);
        if(!isCorrect1){
            inputField1.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else inputField1.setTextColor(getResources().getColor(R.color.black));

        isCorrect2 = "изменчивых".equals(ttv2);
        if(!isCorrect2){
            inputField2.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else inputField2.setTextColor(getResources().getColor(R.color.black));

        isCorrect3 = "легкий".equals(ttv3);
        if(!isCorrect3){
            inputField3.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else inputField3.setTextColor(getResources().getColor(R.color.black));

        isCorrect4 = "отдающий".equals(ttv4);
        if(!isCorrect4){
            inputField4.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else inputField4.setTextColor(getResources().getColor(R.color.black));
        // Writes the fourth field's result to the debug log under the tag t1.
        Log.d("t1", "t1 = " + isCorrect4);

        isCorrect5 = "смертоносной".equals(ttv5);
        if(!isCorrect5){
            inputField5.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else inputField5.setTextColor(getResources().getColor(R.color.black));

        isCorrect6 = "золотых".equals(ttv6);
        if(!isCorrect6){
            inputField6.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else inputField6.setTextColor(getResources().getColor(R.color.black));

        isCorrect7 = "небесах".equals(ttv7);
        if(!isCorrect7){
            inputField7.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else inputField7.setTextColor(getResources().getColor(R.color.black));

        isCorrect8 = "проплывают".equals(ttv8);
        if(!isCorrect8){
            inputField8.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else inputField8.setTextColor(getResources().getColor(R.color.black));

        isCorrect9 = "безжизнен".equals(ttv9);
        if(!isCorrect9){
            inputField9.setTextColor(getResources().getColor(R.color.red));
            wrongCount++;
        } else inputField9.setTextColor(getResources().getColor(R.color.black));

        // Publishes this check's count in the static field before either dialog is opened.
        tt = wrongCount;
        Bundle args = new Bundle();
        args.putInt("idf", idf);
        // DialogFragment.show() commits its transaction asynchronously. Running pending
        // transactions first makes isAdded() report a dialog opened by a quick earlier tap, so the
        // guard below catches it.
        getActivity().getSupportFragmentManager().executePendingTransactions();
        if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
        // Any wrong answer opens the retry dialog; only zero wrong answers opens the next-part
        // dialog. Both receive the same bundle carrying idf.
        if(wrongCount>0){
            exam.setArguments(args);
            exam.show(getActivity().getSupportFragmentManager(), "exam");
        } else  {
            npart.setArguments(args);
            npart.show(getActivity().getSupportFragmentManager(), "npart");
        }
    }
    /**
     * Empties a field and sets its color back to black, so a red mark from a check is removed
     * along with the text.
     */
    public void cleanstr(EditText et){
        et.setText("");
        et.setTextColor(getResources().getColor(R.color.black));
    }
}
