/*
 * Checks twelve typed-in words against fixed expected answers and lets the user clear them.
 * onCreateView binds the fields and the three buttons. exam() normalizes each entry, sets the
 * match flags t1..t12, colors each miss red, counts the misses in t, and opens one of two dialogs
 * depending on whether any miss remains. The clear-wrong handler reads those flags and that count,
 * so it only does something after exam() has run. Clear-all resets every field and the count.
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

public class Lomodatwo extends Fragment {
	/**
	 * Copy of the last miss count, written only at the end of exam(); it is public static, so
	 * other classes can read it and it outlives this instance.
	 */
	public static int tt = 0;
	/**
	 * Passed under the key "idf" in the arguments of whichever dialog exam() opens.
	 */
	public static int idf=11;
	ImageButton exam1, cleanFalse, cleanAll;
	EditText tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12;
	/**
	 * Result of the last exam() for each field: true when the entry matched. Before the first
	 * check all are false, but the clear-wrong handler then returns early because t is 0.
	 */
	boolean t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12;
	/**
	 * Number of fields counted as wrong: set by exam(), lowered by clear-wrong, zeroed by
	 * clear-all.
	 */
	int t = 0;
	
	/**
	 * Created once per fragment and reused, so exam() can test isAdded() and avoid showing the
	 * same dialog twice.
	 */
	BadExamDialog exam = new BadExamDialog();
	NextPartDf npart = new NextPartDf();

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View inf = inflater.inflate(R.layout.lom_oda2, container, false);
		// The fields map in order to eText, eText1 … eText11, and tvN is checked against the Nth
		// expected word in exam().
		tv1 = (EditText) inf.findViewById(R.id.eText);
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
		// A long press only shows a hint toast; returning true consumes it so the short-click
		// check does not also fire.
		exam1.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Toast.makeText(getActivity(), "Короткое нажатие - проверка ответов" , Toast.LENGTH_SHORT).show();
				return true;
			}
		});
		exam1.setLongClickable(true);
		exam1.setClickable(true);
		View.OnClickListener clF = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (t == 0) return; // нет отмеченных (красных) ошибок - нечего удалять
				// Each field still marked wrong is emptied and reset to black, and t drops by one,
				// floored at zero. With three misses, three fields are cleared and t ends at 0, so
				// a second tap returns at once even though the flags stay false.
				if (!t1) {
					cleanstr(tv1);
					if(t >=1){
					t = t - 1;
					}
				}
				if (!t2) {
					cleanstr(tv2);
					if(t >=1){
						t = t - 1;
						}
				}
				if (!t3) {
					cleanstr(tv3);
					if(t >=1){
						t = t - 1;
						}
				}
				if (!t4) {
					cleanstr(tv4);
					if(t >=1){
						t = t - 1;
						}
				}
				if (!t5) {
					cleanstr(tv5);
					if(t >=1){
						t = t - 1;
						}
				}
				if (!t6) {
					cleanstr(tv6);
					if(t >=1){
						t = t - 1;
						}
				}
				if (!t7) {
					cleanstr(tv7);
					if(t >=1){
						t = t - 1;
						}
				}
				if (!t8) {
					cleanstr(tv8);
					if(t >=1){
						t = t - 1;
						}
				}
				if (!t9) {
					cleanstr(tv9);
					if(t >=1){
						t = t - 1;
						}
				}
				if (!t10) {
					cleanstr(tv10);
					if(t >=1){
						t = t - 1;
						}
				}
				if (!t11) {
					cleanstr(tv11);
					if(t >=1){
						t = t - 1;
						}
				}
				if (!t12) {
					cleanstr(tv12);
					if(t >=1){
						t = t - 1;
						}
				}
			}
		};
		cleanFalse.setOnClickListener(clF);
		cleanFalse.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Toast.makeText(getActivity(), "удаление неверных ответов" , Toast.LENGTH_SHORT).show();
				return true;
			}
		});
		cleanFalse.setLongClickable(true);
		cleanFalse.setClickable(true);
		View.OnClickListener clA = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// Clears every field whatever its flag. The flags keep their values, but t = 0
					// keeps clear-wrong inactive until the next exam().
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
					
					t=0;
			}
		};
		cleanAll.setOnClickListener(clA);
		cleanAll.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Toast.makeText(getActivity(), "удаление всех ответов" , Toast.LENGTH_SHORT).show();
				return true;
			}
		});
		cleanAll.setLongClickable(true);
		cleanAll.setClickable(true);
		return inf;
	}

	public void exam() {

		// Entries are normalized before comparison. replaceAll(" ", "") removes only plain spaces,
		// not tabs or line breaks, and toLowerCase uses the default locale, so "Ан Гел" becomes
		// "ангел" and matches.
		String ttv1 = tv1.getText().toString().replaceAll(" ", "").toLowerCase();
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
		
		// Reset so the count reflects only this pass; each miss below adds one, giving a value
		// from 0 to 12.
		t =0;

		// Exact match against the expected word after normalization. An empty field never matches,
		// so it is counted and shown red.
		t1 = "милости".equals(ttv1);
		if (!t1) {
			tv1.setTextColor(getResources().getColor(R.color.red));
			t++;
		} else {
			tv1.setTextColor(getResources().getColor(R.color.black));
		}
		t2 = "источник".equals(ttv2);
		if (!t2) {
			tv2.setTextColor(getResources().getColor(R.color.red));
			t++;
		} else {
			tv2.setTextColor(getResources().getColor(R.color.black));
		}
		t3 = "ангел".equals(ttv3);
		if (!t3) {
			tv3.setTextColor(getResources().getColor(R.color.red));
			t++;
		} else {
			tv3.setTextColor(getResources().getColor(R.color.black));
		}
		t4 = "всевышний".equals(ttv4);
		if (!t4) {
			tv4.setTextColor(getResources().getColor(R.color.red));
			t++;
		} else {
			tv4.setTextColor(getResources().getColor(R.color.black));
		}
		Log.d("t1", "t1 = "+t4);
		t5 = "своей".equals(ttv5);
		if (!t5) {
			tv5.setTextColor(getResources().getColor(R.color.red));
			t++;
		} else {
			tv5.setTextColor(getResources().getColor(R.color.black));
		}
		t6 = "дерзнет".equals(ttv6);
		if (!t6) {
			tv6.setTextColor(getResources().getColor(R.color.red));
			t++;
		} else {
			tv6.setTextColor(getResources().getColor(R.color.black));
		}
		t7 = "завидя".equals(ttv7);
		if (!t7) {
			tv7.setTextColor(getResources().getColor(R.color.red));
			t++;
		} else {
			tv7.setTextColor(getResources().getColor(R.color.black));
		}
		t8 = "против".equals(ttv8);
		if (!t8) {
			tv8.setTextColor(getResources().getColor(R.color.red));
			t++;
		} else {
			tv8.setTextColor(getResources().getColor(R.color.black));
		}
		t9= "тебя".equals(ttv9);
		if (!t9) {
			tv9.setTextColor(getResources().getColor(R.color.red));
			t++;
		} else {
			tv9.setTextColor(getResources().getColor(R.color.black));
		}
		t10= "сохранит".equals(ttv10);
		if (!t10) {
			tv10.setTextColor(getResources().getColor(R.color.red));
			t++;
		} else {
			tv10.setTextColor(getResources().getColor(R.color.black));
		}
		t11= "беспреткновенну".equals(ttv11);
		if (!t11) {
			tv11.setTextColor(getResources().getColor(R.color.red));
			t++;
		} else {
			tv11.setTextColor(getResources().getColor(R.color.black));
		}
		t12= "сравнит".equals(ttv12);
		if (!t12) {
			tv12.setTextColor(getResources().getColor(R.color.red));
			t++;
		} else {
			tv12.setTextColor(getResources().getColor(R.color.black));
		}
		// Published for other classes before either dialog is shown.
		tt =t;
		Bundle args = new Bundle();
	    args.putInt("idf", idf); 
		// Runs any queued fragment transaction first, so that isAdded() below sees a dialog shown
		// by a quick previous tap.
		getActivity().getSupportFragmentManager().executePendingTransactions();
		if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
		// Any miss opens BadExamDialog tagged "exam"; zero misses opens NextPartDf tagged "npart".
		// Both get the same args bundle.
		if (t > 0 ){
			exam.setArguments(args);
			exam.show(getActivity().getSupportFragmentManager(), "exam");
		}else{
			npart.setArguments(args);
			npart.show(getActivity().getSupportFragmentManager(), "npart");
		}
		

	}
	/**
	 * Empties the field and restores black text, undoing the red mark set by exam().
	 */
	public void cleanstr(EditText et){
		et.setText("");
		et.setTextColor(getResources().getColor(R.color.black));
	}

}
