/*
 * Runs one fill-in-the-blank check over nine EditText fields. exam() strips plain spaces from each
 * answer, lowercases it and compares it with a fixed word. It colours each field red or black,
 * counts the misses into wrongCount and copies the count to the static tt. It then opens
 * BadExamDialog if anything is wrong, or NextPartDf if nothing is. The clear-errors button empties
 * the fields the last check marked wrong and the clear-all button empties every field; both work
 * from the flags and count that exam() left behind. Each of the three buttons shows a hint toast
 * on a long press.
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

public class Zabkrastwo extends Fragment{
	
	/**
	 * Copy of wrongCount from the last exam(); it is static so the score fragment can add it to
	 * the other parts' totals, and the clear buttons do not change it.
	 */
	public static int tt =0;		//итоговое значение ошибок
	/**
	 * Put into the bundle under the key "idf" for whichever result dialog exam() opens.
	 */
	public static int idf =80;
	
	EditText answerField1;  // поле для ввода ответа	
	EditText answerField2;
	EditText answerField3;
	EditText answerField4;
	EditText answerField5;
	EditText answerField6;
	EditText answerField7;
	EditText answerField8;
	EditText answerField9;

	
	String typedAnswer1; 	// введенный ответ
	
	ImageButton exam1; 		// основная кнопка
	ImageButton cleanFalse;	//чистим ошибки
	ImageButton cleanAll;		//чистим все
		
	/**
	 * Set only by exam() and false until the first check; both clear buttons leave these flags as
	 * they are, so clearing errors always acts on the result of the last check.
	 */
	boolean answerCorrect1;
	boolean answerCorrect2;
	boolean answerCorrect3;
	boolean answerCorrect4;
	boolean answerCorrect5;
	boolean answerCorrect6;
	boolean answerCorrect7;
	boolean answerCorrect8;
	boolean answerCorrect9;	
	
	/**
	 * Number of fields marked red: exam() resets and recounts it, the clear-errors button lowers
	 * it and the clear-all button sets it to zero.
	 */
	int wrongCount=0;		//actual sum of faults
	
	/**
	 * Each dialog is created once per fragment instance and reused, so isAdded() in exam() can
	 * tell whether it is already on screen.
	 */
	BadExamDialog exam = new BadExamDialog();
	NextPartDf npart = new NextPartDf();
			
	  @Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) {
	 	  View inf = inflater.inflate(R.layout.zkras2, container, false);
	 	  
	 	  answerField1 = (EditText) inf.findViewById(R.id.eText);
	 	  answerField2 = (EditText) inf.findViewById(R.id.eText1);
	 	  answerField3 = (EditText) inf.findViewById(R.id.eText2);
	 	  answerField4 = (EditText) inf.findViewById(R.id.eText3);
	 	  answerField5 = (EditText) inf.findViewById(R.id.eText4);
	 	  answerField6 = (EditText) inf.findViewById(R.id.eText5);
	 	  answerField7 = (EditText) inf.findViewById(R.id.eText6);
	 	  answerField8 = (EditText) inf.findViewById(R.id.eText7);
	 	  answerField9 = (EditText) inf.findViewById(R.id.eText8);		
	 	  
	 	  exam1 = (ImageButton) inf.findViewById(R.id.exam1);
	 	  cleanFalse = (ImageButton) inf.findViewById(R.id.cleanFalse);
	 	  cleanAll = (ImageButton) inf.findViewById(R.id.cleanAll);
		 	  
	 	  View.OnClickListener oclBtnOk = new View.OnClickListener() {
    	    public void onClick(View v) {
    	      exam();
    	    }
    	  };
    	  exam1.setOnClickListener(oclBtnOk);
    	  
    	  
    	  // Returning true consumes the long press, so the toast hint appears without the answers
    	  // also being checked.
    	  exam1.setOnLongClickListener (new View.OnLongClickListener() {
  			
  			@Override
  			public boolean onLongClick(View v) {
  				Toast.makeText(getActivity(), "Короткое нажатие - проверка ответов", Toast.LENGTH_SHORT).show();
  				return true;
  			}
  		});
  		exam1.setLongClickable(true);
  		exam1.setClickable(true);
    	  
    	  View.OnClickListener cleanFalseListener = new View.OnClickListener() {
      	    public void onClick(View v) {
      	    	// The early return also covers the state before any check, when every flag is
      	    	// still false and all nine fields would otherwise be emptied.
      	    	if (wrongCount == 0) return; // нет отмеченных (красных) ошибок - нечего удалять
      	    	if (answerCorrect1 != true){
					cleanstr(answerField1);
					// Right after exam() the count equals the number of false flags, so each
					// decrement pairs with one red field. The guard keeps the count from dropping
					// below zero.
					if (wrongCount>=1) wrongCount= wrongCount-1;
      	    	}
      	    	if (answerCorrect2 != true){
					cleanstr(answerField2);
					if (wrongCount>=1) wrongCount= wrongCount-1;
      	    	}
      	    	if (answerCorrect3 != true){
					cleanstr(answerField3);
					if (wrongCount>=1) wrongCount= wrongCount-1;
      	    	}
      	    	if (answerCorrect4 != true){
					cleanstr(answerField4);
					if (wrongCount>=1) wrongCount= wrongCount-1;
      	    	}
      	    	if (answerCorrect5 != true){
					cleanstr(answerField5);
					if (wrongCount>=1) wrongCount= wrongCount-1;
      	    	}
      	    	if (answerCorrect6 != true){
					cleanstr(answerField6);
					if (wrongCount>=1) wrongCount= wrongCount-1;
      	    	}
      	    	if (answerCorrect7 != true){
					cleanstr(answerField7);
					if (wrongCount>=1) wrongCount= wrongCount-1;
      	    	}
      	    	if (answerCorrect8 != true){
					cleanstr(answerField8);
					if (wrongCount>=1) wrongCount= wrongCount-1;
      	    	}
      	    	if (answerCorrect9 != true){
					cleanstr(answerField9);
					if (wrongCount>=1) wrongCount= wrongCount-1;
      	    	}

      	    }
      	  };
      	  
      	cleanFalse.setOnClickListener(cleanFalseListener);
      	
      	cleanFalse.setOnLongClickListener (new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				Toast.makeText(getActivity(), "удаление неверных ответов", Toast.LENGTH_SHORT).show();
				return true;
			}
		});
      	cleanFalse.setLongClickable(true);
      	cleanFalse.setClickable(true);
      	
      	View.OnClickListener cleanAllListener = new View.OnClickListener() {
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
				
				// Every field is now empty and black, so the count goes to zero; the answerCorrect
				// flags keep their old values.
				wrongCount=0;
	      	    }
	      	  };
      	cleanAll.setOnClickListener(cleanAllListener);
      	
      	cleanAll.setOnLongClickListener (new View.OnLongClickListener() {
			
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
	  
	public void exam(){
			 		  
		 // Removes only plain spaces before lowercasing, so " Ab C" becomes "abc" while tabs or
		 // line breaks stay and make the answer miss.
		 typedAnswer1  = (answerField1.getText().toString()).replaceAll(" ", "").toLowerCase();
		 String typedAnswer2  = (answerField2.getText().toString()).replaceAll(" ", "").toLowerCase();
		 String typedAnswer3  = (answerField3.getText().toString()).replaceAll(" ", "").toLowerCase();
		 String typedAnswer4  = (answerField4.getText().toString()).replaceAll(" ", "").toLowerCase();
		 String typedAnswer5  = (answerField5.getText().toString()).replaceAll(" ", "").toLowerCase();
		 String typedAnswer6  = (answerField6.getText().toString()).replaceAll(" ", "").toLowerCase();
		 String typedAnswer7  = (answerField7.getText().toString()).replaceAll(" ", "").toLowerCase();
		 String typedAnswer8  = (answerField8.getText().toString()).replaceAll(" ", "").toLowerCase();
		 String typedAnswer9  = (answerField9.getText().toString()).replaceAll(" ", "").toLowerCase();
		 
		// The count is rebuilt from scratch on each check, so repeated presses do not add up.
		wrongCount=0;
		
	    // equals() on the literal gives an exact match. A miss turns the field red and adds one; a
	    // match sets the field back to black, which also undoes red from an earlier check.
	    answerCorrect1 = "башни".equals(typedAnswer1);				
		if (answerCorrect1!= true){
			answerField1.setTextColor(getResources().getColor(R.color.red));
			wrongCount++;
		}
		else answerField1.setTextColor(getResources().getColor(R.color.black));
		
		    answerCorrect2 = "смотрит".equals(typedAnswer2);				
			if (answerCorrect2!= true){
				answerField2.setTextColor(getResources().getColor(R.color.red));
				wrongCount++;
			}
			else answerField2.setTextColor(getResources().getColor(R.color.black));
				
		    answerCorrect3 = "малую".equals(typedAnswer3);				
			if (answerCorrect3!= true){
				answerField3.setTextColor(getResources().getColor(R.color.red));
				wrongCount++;
			}
			else answerField3.setTextColor(getResources().getColor(R.color.black));
			
		    answerCorrect4 = "хижинку".equals(typedAnswer4);				
			if (answerCorrect4!= true){
				answerField4.setTextColor(getResources().getColor(R.color.red));
				wrongCount++;
			}
			else answerField4.setTextColor(getResources().getColor(R.color.black));
			Log.d("t1", "t1 = "+answerCorrect4);
		    answerCorrect5 = "неказиста".equals(typedAnswer5);				
			if (answerCorrect5!= true){
				answerField5.setTextColor(getResources().getColor(R.color.red));
				wrongCount++;
			}
			else answerField5.setTextColor(getResources().getColor(R.color.black));
			
		    answerCorrect6 = "небогата".equals(typedAnswer6);				
			if (answerCorrect6!= true){
				answerField6.setTextColor(getResources().getColor(R.color.red));
				wrongCount++;
			}
			else answerField6.setTextColor(getResources().getColor(R.color.black));
			
		    answerCorrect7 = "окошка".equals(typedAnswer7);				
			if (answerCorrect7!= true){
				answerField7.setTextColor(getResources().getColor(R.color.red));
				wrongCount++;
			}
			else answerField7.setTextColor(getResources().getColor(R.color.black));
			
		    answerCorrect8 = "струилось".equals(typedAnswer8);				
			if (answerCorrect8!= true){
				answerField8.setTextColor(getResources().getColor(R.color.red));
				wrongCount++;
			}
			else answerField8.setTextColor(getResources().getColor(R.color.black));
			
		    answerCorrect9 = "весеннего".equals(typedAnswer9);				
			if (answerCorrect9!= true){
				answerField9.setTextColor(getResources().getColor(R.color.red));
				wrongCount++;
			}
			else answerField9.setTextColor(getResources().getColor(R.color.black));
			
		// Publishes the result for the score fragment before any dialog opens.
		tt = wrongCount;
														
		 Bundle args = new Bundle();
         args.putInt("idf", idf);
		// Runs any queued show() first so that isAdded() sees a dialog opened by an earlier tap; a
		// quick double tap then returns instead of showing the same dialog twice.
		getActivity().getSupportFragmentManager().executePendingTransactions();
		if (exam.isAdded() || npart.isAdded()) return; // окно уже открыто (повторное нажатие)
		// One or more errors opens BadExamDialog and zero errors opens NextPartDf; both receive
		// the same bundle carrying idf.
		if (wrongCount>0) {	
			exam.setArguments(args);			
		    exam.show(getActivity().getSupportFragmentManager(), "exam");	        	           
		 } else {
			 	npart.setArguments(args);
			 	npart.show(getActivity().getSupportFragmentManager(), "npart");
		 }
		 		
	}
	
	/**
	 * Empties the field and resets its colour so it no longer shows as wrong; it leaves the
	 * answerCorrect flags and wrongCount unchanged.
	 */
	public void cleanstr(EditText editText){
		editText.setText("");
		editText.setTextColor(getResources().getColor(R.color.black));
	}  
	  
 
}
