/*
 * Runs a fill-in-the-blank check over seven text fields: exam() normalizes each entry, compares it
 * with a fixed word, colours the field red or black and counts the misses into wrongCount. It then
 * copies that count into the static tt, where other classes can read it, and opens either
 * BadExamDialog or NextPartDf with idf in the arguments. The two clear buttons empty fields
 * through cleanstr. The clear-wrong button depends on the correctN flags and the wrongCount left
 * by the last exam() call, so it only acts after a check has found errors.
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

public class Ppamtwo extends Fragment {
	
	/**
	 * Static, so it outlives this fragment instance; it holds the error count from the most recent
	 * exam() call.
	 */
	public static int tt = 0;
	/**
	 * Passed to whichever dialog exam() opens, under the key "idf".
	 */
	public static int idf = 72;
		
	/**
	 * Misses found by the last exam() call. The clear-wrong button lowers it and the clear-all
	 * button sets it to zero. While it is zero, the clear-wrong button does nothing.
	 */
	int wrongCount = 0;
	
	EditText answerField1;
	EditText answerField2;
	EditText answerField3;
	EditText answerField4;
	EditText answerField5;
	EditText answerField6;
	EditText answerField7;
	
	String normalizedAnswer1;
		
	ImageButton exam1;
	ImageButton cleanFalse;
	ImageButton cleanAll;
	
	/**
	 * Per-field results of the last exam() call. They are all false until exam() first runs, so
	 * the clear-wrong handler tests wrongCount before reading them.
	 */
	boolean correct1;
	boolean correct2;
	boolean correct3;
	boolean correct4;
	boolean correct5;
	boolean correct6;
	boolean correct7;
	
	/**
	 * Each dialog is created once per fragment and reused, so isAdded() on it tells whether that
	 * dialog is already showing.
	 */
	BadExamDialog exam = new BadExamDialog();
	NextPartDf npart = new NextPartDf();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {            
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inf = inflater.inflate( R.layout.ppam2, container,false);
        
        answerField1 = (EditText) inf.findViewById(R.id.eText);
 		answerField2 = (EditText) inf.findViewById(R.id.eText1);
 		answerField3 = (EditText) inf.findViewById(R.id.eText2);
 		answerField4 = (EditText) inf.findViewById(R.id.eText3);
 		answerField5 = (EditText) inf.findViewById(R.id.eText4);
 		answerField6 = (EditText) inf.findViewById(R.id.eText5);
 		answerField7 = (EditText) inf.findViewById(R.id.eText6);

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
        
        // A long press only shows a hint toast. Returning true consumes the event so a click is
        // not fired as well.
        exam1.setOnLongClickListener(new OnLongClickListener(){

			@Override
			public boolean onLongClick(View v) {
				Toast.makeText(getActivity(), "Короткое нажатие - проверка ответов", Toast.LENGTH_SHORT).show();
				return true;
			}
        	
        });
        exam1.setLongClickable(true);
 		exam1.setClickable(true);
        
 		// Clears only the wrongly answered fields and lowers the error count accordingly
 		OnClickListener clF = new OnClickListener() {
 		    @Override
 		    public void onClick(View v) {
 		      if (wrongCount == 0) return; // нет отмеченных (красных) ошибок - нечего удалять
  		    	
 		      // Each field flagged wrong is emptied and turned black, and the count drops by one;
 		      // the >= 1 guard keeps it from going below zero. Example: after a check with fields
 		      // 2 and 5 wrong, wrongCount is 2, so one tap clears both and leaves 0, and a second
 		      // tap returns at once.
 		      if (!correct1){
  		    	  cleanstr(answerField1);
 		    	  if (wrongCount >= 1) {wrongCount = wrongCount - 1;}
  		      }
  		      if (!correct2){
  		    	  cleanstr(answerField2);
 		    	  if (wrongCount >= 1) {wrongCount = wrongCount - 1;}
  		      }
  		      if (!correct3){
  		    	  cleanstr(answerField3);
 		    	  if (wrongCount >= 1) {wrongCount = wrongCount - 1;}	
  		      }
  		      if (!correct4){
  		    	  cleanstr(answerField4);
 		    	  if (wrongCount >= 1) {wrongCount = wrongCount - 1;}
  		      }
  		      if (!correct5){
  		    	  cleanstr(answerField5);
 		    	  if (wrongCount >= 1) {wrongCount = wrongCount - 1;}
  		      }
  		      if (!correct6){
  		    	  cleanstr(answerField6);
		    	  if (wrongCount >= 1) {wrongCount = wrongCount - 1;}
  		      }
  		      if (!correct7){
  		    	  cleanstr(answerField7);
	    		  if (wrongCount >= 1) {wrongCount = wrongCount - 1;}
  		      }
  		      
 		    }
 		};
 		
 		cleanFalse.setOnClickListener(clF);
 		
 		cleanFalse.setOnLongClickListener(new OnLongClickListener(){

			@Override
			public boolean onLongClick(View v) {
				Toast.makeText(getActivity(), "удаление неверных ответов", Toast.LENGTH_SHORT).show();
				return true;
			}
        	
        });
 		cleanFalse.setLongClickable(true);
 		cleanFalse.setClickable(true);
 		
 		// Clears every field whatever its result and zeroes the count; the correctN flags keep
 		// their old values.
 		OnClickListener clA = new OnClickListener() {
 		    @Override
 		    public void onClick(View v) {
 		    	  cleanstr(answerField1);
 		    	  cleanstr(answerField2);
 		    	  cleanstr(answerField3);
 		    	  cleanstr(answerField4);
 		    	  cleanstr(answerField5);
 		    	  cleanstr(answerField6);
 		    	  cleanstr(answerField7);
 		    	  wrongCount = 0;
 		    }
 		};
 		
 		cleanAll.setOnClickListener(clA);
 		
 		cleanAll.setOnLongClickListener(new OnLongClickListener(){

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
	
	
	
		
	/**
	 * Checks all seven answers in order, rebuilding wrongCount from zero, then publishes the total
	 * to tt and shows one result dialog. Example: if only fields 3 and 7 differ from their
	 * expected words, both turn red, wrongCount and tt become 2 and BadExamDialog opens; if none
	 * differ, NextPartDf opens.
	 */
	public void exam(){
		
		// Answers are compared without spaces and in lower case
		normalizedAnswer1 = answerField1.getText().toString().replaceAll(" ", "").toLowerCase();
		// An entry " Лире" becomes "лире" and matches. Only the plain space character is removed,
		// so other whitespace still makes the answer differ.
		String normalizedAnswer2 = answerField2.getText().toString().replaceAll(" ", "").toLowerCase();
		String normalizedAnswer3 = answerField3.getText().toString().replaceAll(" ", "").toLowerCase();
		String normalizedAnswer4 = answerField4.getText().toString().replaceAll(" ", "").toLowerCase();
		String normalizedAnswer5 = answerField5.getText().toString().replaceAll(" ", "").toLowerCase();
		String normalizedAnswer6 = answerField6.getText().toString().replaceAll(" ", "").toLowerCase();
		String normalizedAnswer7 = answerField7.getText().toString().replaceAll(" ", "").toLowerCase();
		 		
		// Reset before counting so a repeated check does not add to the previous total.
		wrongCount = 0;
		      
		// Calling equals on the literal means an empty field just compares unequal. Setting
		// correct fields back to black removes a red mark left by an earlier check.
		correct1 = "заветной".equals(normalizedAnswer1);	            
		if (!correct1){
			answerField1.setTextColor(getResources().getColor(R.color.red));
			wrongCount = wrongCount + 1;	
			      
		} else {
			answerField1.setTextColor(getResources().getColor(R.color.black));
		}		
		
		correct2 = "лире".equals(normalizedAnswer2);
		if (!correct2){
			answerField2.setTextColor(getResources().getColor(R.color.red));
			wrongCount = wrongCount + 1;			  
		} else {
			answerField2.setTextColor(getResources().getColor(R.color.black));
		}
		
		correct3 = "переживет".equals(normalizedAnswer3);
		if (!correct3){
			answerField3.setTextColor(getResources().getColor(R.color.red));
			wrongCount = wrongCount + 1;			  
		} else {
			answerField3.setTextColor(getResources().getColor(R.color.black));
		}
		
		correct4 = "подлунном".equals(normalizedAnswer4);
		if (!correct4){
			answerField4.setTextColor(getResources().getColor(R.color.red));
			wrongCount = wrongCount + 1;			  
		} else {
			answerField4.setTextColor(getResources().getColor(R.color.black));
		}
		Log.d("t1", "t1 = " + correct4);
		
		correct5 = "мире".equals(normalizedAnswer5);
		if (!correct5){
			answerField5.setTextColor(getResources().getColor(R.color.red));
			wrongCount = wrongCount + 1;			  
		} else {
			answerField5.setTextColor(getResources().getColor(R.color.black));
		}
																			
		correct6 = "один".equals(normalizedAnswer6);
		if (!correct6){
			answerField6.setTextColor(getResources().getColor(R.color.red));
			wrongCount = wrongCount + 1;			  
		} else {
			answerField6.setTextColor(getResources().getColor(R.color.black));
		}
		  
		correct7 = "пиит".equals(normalizedAnswer7);
		if (!correct7){
			answerField7.setTextColor(getResources().getColor(R.color.red));
			wrongCount = wrongCount + 1;			  
		} else {
			answerField7.setTextColor(getResources().getColor(R.color.black));
		}
		// Set only after all seven checks, so readers of the static field see the complete count.
		tt = wrongCount;
				
		Bundle args = new Bundle();
		args.putInt("idf", idf);
								          
	    // Runs any queued show() now, so the isAdded() test below sees a dialog opened by an
	    // earlier quick tap.
	    getActivity().getSupportFragmentManager().executePendingTransactions();
	    if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
	    // Any miss opens BadExamDialog, and only a fully correct set opens NextPartDf; both get
	    // the same arguments.
	    if (wrongCount > 0){
	    	exam.setArguments(args);
		    exam.show(getActivity(). getSupportFragmentManager(), "exam");
	    } else {
		    npart.setArguments(args);
		    npart.show(getActivity(). getSupportFragmentManager(), "npart");
	    } 
		
	}
	
	/**
	 * Empties one field and restores black text, so the field no longer shows a red mark from a
	 * past check.
	 */
	public void cleanstr(EditText et){
		et.setText("");
 		et.setTextColor(getResources().getColor(R.color.black));
	}
}
