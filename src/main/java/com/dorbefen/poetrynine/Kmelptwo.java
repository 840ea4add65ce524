/*
 * Runs a nine-blank fill-in check: each EditText's text is stripped of spaces, lowercased and
 * compared with a fixed word. Fields that don't match turn red and count as errors; matching
 * fields turn black. The result is kept in errorCount, the correctN flags and the static tt. The
 * check then opens one dialog, chosen by whether any error was found, and passes it idf. Two other
 * buttons clear either the wrong fields or all fields and adjust errorCount, and a long press on
 * any of the three buttons only shows a hint toast.
 */
package com.dorbefen.poetrynine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

public class Kmelptwo extends Fragment {
	/**
	 * Copy of errorCount from the last check, kept static so it can be read through the class
	 * without a fragment instance.
	 */
	public static int tt = 0;
	/**
	 * Sent to whichever dialog exam() opens, under the key "idf".
	 */
	public static int idf = 77;
	EditText answer1, answer2, answer3, answer4, answer5, answer6, answer7,
			answer8, answer9;
	/**
	 * Set only by exam(), and read by the clear-wrong button to pick which fields to empty; they
	 * stay false until the first check.
	 */
	boolean correct1, correct2, correct3, correct4, correct5, correct6,
			correct7, correct8, correct9;
	ImageButton exam1, cleanFalse, cleanAll;
	/**
	 * Mistakes found by the last check, lowered by clear-wrong and set to 0 by clear-all;
	 * clear-wrong does nothing while it is 0.
	 */
	int errorCount = 0;
	/**
	 * Each dialog is created once per fragment and reused, so exam() can use isAdded() to avoid
	 * showing it twice.
	 */
	BadExamDialog exam = new BadExamDialog();
	NextPartDf npart = new NextPartDf();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View inf = inflater.inflate(R.layout.kmelp2, container, false);
		answer1 = (EditText) inf.findViewById(R.id.eText);
		answer2 = (EditText) inf.findViewById(R.id.eText1);
		answer3 = (EditText) inf.findViewById(R.id.eText2);
		answer4 = (EditText) inf.findViewById(R.id.eText3);
		answer5 = (EditText) inf.findViewById(R.id.eText4);
		answer6 = (EditText) inf.findViewById(R.id.eText5);
		answer7 = (EditText) inf.findViewById(R.id.eText6);
		answer8 = (EditText) inf.findViewById(R.id.eText7);
		answer9 = (EditText) inf.findViewById(R.id.eText8);
		exam1 = (ImageButton) inf.findViewById(R.id.exam1);
		cleanFalse = (ImageButton) inf.findViewById(R.id.cleanFalse);
		cleanAll = (ImageButton) inf.findViewById(R.id.cleanAll);
		OnClickListener oclBtnOk = new OnClickListener() {

			@Override
			public void onClick(View v) {

				exam();

			}

		};
		exam1.setOnClickListener(oclBtnOk);
		exam1.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {

				Toast.makeText(getActivity(), "Короткое нажатие - проверка ответов", Toast.LENGTH_SHORT).show();

				// Returning true consumes the long press, so the short-press check doesn't also
				// run.
				return true;
			}

		});
		exam1.setLongClickable(true);
		exam1.setClickable(true);

		// Clears only the wrong answers and lowers the error count for each
		OnClickListener clF = new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no counted errors (before the first check, or after clear-all) nothing is
				// cleared, even though all correctN flags may be false.
				if (errorCount == 0) return; // нет отмеченных (красных) ошибок - нечего удалять

				// Each wrong field is emptied and the count drops by one, never below zero; e.g. 2
				// errors and two wrong fields give 0. The flags are not reset, so a second press
				// finds errorCount 0 and stops at the early return.
				if (correct1!=true) {cleanstr(answer1); if (errorCount>=1)	errorCount = errorCount - 1;		}
				if (correct2!=true) {cleanstr(answer2); if (errorCount>=1)	errorCount = errorCount - 1;	}
				if (correct3!=true) {cleanstr(answer3); if (errorCount>=1)	errorCount = errorCount - 1;	}
				if (correct4!=true) {cleanstr(answer4); if (errorCount>=1)	errorCount = errorCount - 1;	}
				if (correct5!=true) {cleanstr(answer5); if (errorCount>=1)	errorCount = errorCount - 1;	}
				if (correct6!=true) {cleanstr(answer6); if (errorCount>=1)	errorCount = errorCount - 1;	}
				if (correct7!=true) {cleanstr(answer7); if (errorCount>=1)	errorCount = errorCount - 1;	}
				if (correct8!=true) {cleanstr(answer8); if (errorCount>=1)	errorCount = errorCount - 1;	}
				if (correct9!=true) {cleanstr(answer9); if (errorCount>=1)	errorCount = errorCount - 1;	}
			}

		};
		cleanFalse.setOnClickListener(clF);
		cleanFalse.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {

				Toast.makeText(getActivity(), "удаление неверных ответов", Toast.LENGTH_SHORT).show();		

				return true;
			}
		});
		cleanFalse.setLongClickable(true);
		cleanFalse.setClickable(true);

		OnClickListener clA = new OnClickListener() {

			@Override
			public void onClick(final View v) {

				cleanstr(answer1);
				cleanstr(answer2);
				cleanstr(answer3);
				cleanstr(answer4);
				cleanstr(answer5);
				cleanstr(answer6);
				cleanstr(answer7);
				cleanstr(answer8);
				cleanstr(answer9);
				// Only the count is reset; the correctN flags keep the values from the last check.
				errorCount = 0;
			}

		};
		cleanAll.setOnClickListener(clA);
		cleanAll.setOnLongClickListener(new OnLongClickListener() {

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
		// Only the ASCII space is removed, not tabs or newlines, and lowercasing uses the default
		// locale; e.g. " Деву " becomes "деву".
		String ttv1 = answer1.getText().toString().replaceAll(" ", "").toLowerCase();
		String ttv2 = answer2.getText().toString().replaceAll(" ", "").toLowerCase();
		String ttv3 = answer3.getText().toString().replaceAll(" ", "").toLowerCase();
		String ttv4 = answer4.getText().toString().replaceAll(" ", "").toLowerCase();
		String ttv5 = answer5.getText().toString().replaceAll(" ", "").toLowerCase();
		String ttv6 = answer6.getText().toString().replaceAll(" ", "").toLowerCase();
		String ttv7 = answer7.getText().toString().replaceAll(" ", "").toLowerCase();
		String ttv8 = answer8.getText().toString().replaceAll(" ", "").toLowerCase();
		String ttv9 = answer9.getText().toString().replaceAll(" ", "").toLowerCase();

		// Reset first so repeated checks recount from scratch instead of adding up.
		errorCount = 0;
		// Calling equals on the literal means the comparison needs no null check on the field
		// text.
		correct1 = "избежит".equals(ttv1);
		if (!correct1) {answer1.setTextColor(getResources().getColor(R.color.red));	errorCount++;		}
		else {answer1.setTextColor(getResources().getColor(R.color.black));}
		correct2 = "похорон".equals(ttv2);
		if (!correct2) {answer2.setTextColor(getResources().getColor(R.color.red));	errorCount++;}
		else {answer2.setTextColor(getResources().getColor(R.color.black));}
		correct3 = "восхваляем".equals(ttv3);
		if (!correct3) {answer3.setTextColor(getResources().getColor(R.color.red));	errorCount++;}
		else {answer3.setTextColor(getResources().getColor(R.color.black));}
		correct4 = "деву".equals(ttv4);
		if (!correct4) {answer4.setTextColor(getResources().getColor(R.color.red));	errorCount++;}
		else {answer4.setTextColor(getResources().getColor(R.color.black));}
		Log.d("t1","t1 = "+correct4);

		correct5 = "безмолвную".equals(ttv5);
		if (!correct5) {answer5.setTextColor(getResources().getColor(R.color.red));	errorCount++;}
		else {answer5.setTextColor(getResources().getColor(R.color.black));}
		correct6 = "неистовый".equals(ttv6);
		if (!correct6) {answer6.setTextColor(getResources().getColor(R.color.red));	errorCount++;}
		else {answer6.setTextColor(getResources().getColor(R.color.black));}
		correct7 = "скудный".equals(ttv7);
		if (!correct7) {answer7.setTextColor(getResources().getColor(R.color.red));	errorCount++;}
		else {answer7.setTextColor(getResources().getColor(R.color.black));}
		correct8 = "водой".equals(ttv8);
		if (!correct8) {answer8.setTextColor(getResources().getColor(R.color.red));	errorCount++;}
		else {answer8.setTextColor(getResources().getColor(R.color.black));}
		correct9 = "селян".equals(ttv9);
		if (!correct9) {answer9.setTextColor(getResources().getColor(R.color.red));	errorCount++;}
		else {answer9.setTextColor(getResources().getColor(R.color.black));}

		tt = errorCount;
		
		Bundle args = new Bundle();
		args.putInt("idf",idf);
		// show() commits its transaction asynchronously, so pending ones are run first; otherwise
		// isAdded() could still be false after a quick double tap.
		getActivity().getSupportFragmentManager().executePendingTransactions();
		if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
		// Any mismatch opens the error dialog; only all nine matches open the next-part dialog.
		if (errorCount > 0) {
			exam.setArguments(args);
			exam.show(getActivity().getSupportFragmentManager(), "exam");
		} else {
			npart.setArguments(args);
			npart.show(getActivity().getSupportFragmentManager(), "npart");
		}
		
	}

	/**
	 * The colour is reset along with the text, so a red mark from an earlier check doesn't stay on
	 * the new input.
	 */
	public void cleanstr(EditText et) {
		et.setText("");
		et.setTextColor(getResources().getColor(R.color.black));
	}
}
