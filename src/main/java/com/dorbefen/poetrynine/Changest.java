/*
 * Offers a three-button dialog for choosing a text size and applies the choice directly to views
 * in the host activity. onCreateDialog builds an AlertDialog whose buttons all route to this
 * fragment's onClick. onClick maps the pressed button to 15, 22 or 30 sp, shows a short toast
 * naming the choice, and resizes a fixed list of TextView and EditText ids found in the activity.
 * The dismiss and cancel callbacks only log. This class does not keep the chosen size, so it
 * reaches only the views that exist when the button is pressed.
 */
package com.dorbefen.poetrynine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Acts as its own click listener, so one onClick handles all three dialog buttons, told apart by
 * their which constant.
 */
public class Changest extends DialogFragment implements DialogInterface.OnClickListener {
	final String LOG_TAG = "myLogs";
	int idf;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// Passing this as the listener for each button ties the positive, negative and neutral
		// buttons to the small, middle and large branches of onClick. The title is a literal
		// rather than a string resource.
		AlertDialog.Builder adb = new AlertDialog.Builder(getActivity())
		.setTitle("размер шрифта")
		.setPositiveButton(R.string.litles, this)
		.setNegativeButton(R.string.midles, this)
        .setNeutralButton(R.string.highs, this);

		return adb.create();

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Each branch appends its size label, so pressing the positive button toasts "Pressed
		// litle size".
		String result = "Pressed ";
		

		// which holds one of the Dialog.BUTTON_* constants; any other value falls to default and
		// changes nothing.
		switch (which) {
		
		
		//litle
		case Dialog.BUTTON_POSITIVE:
			Log.d("positive", "positive");
			result += "litle size";
			// The toast appears before any view is touched, so it shows even when none of the ids
			// below exist in the current layout.
			Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
			// Each lookup sits in its own try. A missing id makes findViewById return null and the
			// setTextSize call then throws, and a view of another type fails the cast. Either way
			// only that view is skipped and the rest are still resized.
			try {
				TextView text1 = (TextView) getActivity().findViewById(
						R.id.tv1);
				// COMPLEX_UNIT_SP makes 15 a scaled-pixel size, so the system font scale still
				// multiplies it.
				text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			} catch (Exception e) {
			}
			try {
				TextView text11 = (TextView) getActivity().findViewById(
						R.id.tv11);
				text11.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			} catch (Exception e) {
			}
			try {
				TextView text2 = (TextView) getActivity().findViewById(
						R.id.tentv2);
				text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			} catch (Exception e) {
			}
			try {
				TextView text3 = (TextView) getActivity().findViewById(
						R.id.tv3);
				text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			} catch (Exception e) {
			}
			try {
				TextView text4 = (TextView) getActivity().findViewById(
						R.id.tv4);
				text4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			} catch (Exception e) {
			}
			try {
				TextView text5 = (TextView) getActivity().findViewById(
						R.id.tv5);
				text5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			} catch (Exception e) {
			}
			
			// The EditText ids eText through eText6 get the same size as the plain text views, so
			// typed input matches the surrounding text.
			try {
				EditText eText = (EditText) getActivity().findViewById(
						R.id.eText);
				eText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			} catch (Exception e) {
			}
			try {
				EditText eText1 = (EditText) getActivity().findViewById(
						R.id.eText1);
				eText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			} catch (Exception e) {
			}
			
			try {
				EditText eText2 = (EditText) getActivity().findViewById(
						R.id.eText2);
				eText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			} catch (Exception e) {
			}
			try {
				EditText eText3 = (EditText) getActivity().findViewById(
						R.id.eText3);
				eText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			} catch (Exception e) {
			}
			try {
				EditText eText4 = (EditText) getActivity().findViewById(
						R.id.eText4);
				eText4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			} catch (Exception e) {
			}
			try {
				EditText eText5 = (EditText) getActivity().findViewById(
						R.id.eText5);
				eText5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			} catch (Exception e) {
			}
			try {
				EditText eText6 = (EditText) getActivity().findViewById(
						R.id.eText6);
				eText6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			} catch (Exception e) {
			}
			
			// textView closes the list. Any new id that should follow the chosen size has to be
			// added to all three branches alike, because each branch keeps its own copy of the
			// list.
			try {
				TextView tv = (TextView) getActivity().findViewById(
						R.id.textView);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			} catch (Exception e) {
			}
			
			
			break;

		// mid
		case Dialog.BUTTON_NEGATIVE:
			Log.d("negative", "negative");
			result += "midle size";
			Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
			try {
				TextView text1 = (TextView) getActivity().findViewById(R.id.tv1);
				text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
				
			} catch (Exception e) {
			}
			try {
				TextView text11 = (TextView) getActivity().findViewById(R.id.tv11);
				text11.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			} catch (Exception e) {
			}
			try {
				TextView text2 = (TextView) getActivity().findViewById(R.id.tentv2);
				text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			} catch (Exception e) {
			}
			try {
				TextView text3 = (TextView) getActivity().findViewById(R.id.tv3);
				text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			} catch (Exception e) {
			}
			try {
				TextView text4 = (TextView) getActivity().findViewById(R.id.tv4);
				text4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			} catch (Exception e) {
			}
			try {
				TextView text5 = (TextView) getActivity().findViewById(R.id.tv5);
				text5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			} catch (Exception e) {
			}
			    
			try {
				EditText eText = (EditText) getActivity().findViewById(
						R.id.eText);
				eText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			} catch (Exception e) {
			}
			try {
				EditText eText1 = (EditText) getActivity().findViewById(
						R.id.eText1);
				eText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			} catch (Exception e) {
			}
			
			try {
				EditText eText2 = (EditText) getActivity().findViewById(
						R.id.eText2);
				eText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			} catch (Exception e) {
			}
			try {
				EditText eText3 = (EditText) getActivity().findViewById(
						R.id.eText3);
				eText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			} catch (Exception e) {
			}
			try {
				EditText eText4 = (EditText) getActivity().findViewById(
						R.id.eText4);
				eText4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			} catch (Exception e) {
			}
			try {
				EditText eText5 = (EditText) getActivity().findViewById(
						R.id.eText5);
				eText5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			} catch (Exception e) {
			}
			try {
				EditText eText6 = (EditText) getActivity().findViewById(
						R.id.eText6);
				eText6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			} catch (Exception e) {
			}
			
			try {
				TextView tv = (TextView) getActivity().findViewById(
						R.id.textView);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			} catch (Exception e) {
			}
			
			
			
			break;
		// high
		case Dialog.BUTTON_NEUTRAL:
			Log.d("neural", "neutral");
			result += "high size";
			Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
			try {
				TextView text1 = (TextView) getActivity().findViewById(
						R.id.tv1);
				text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
			} catch (Exception e) {
			}
			try {
				TextView text11 = (TextView) getActivity().findViewById(
						R.id.tv11);
				text11.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
			} catch (Exception e) {
			}
			try {
				TextView text2 = (TextView) getActivity().findViewById(
						R.id.tentv2);
				text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
			} catch (Exception e) {
			}
			try {
				TextView text3 = (TextView) getActivity().findViewById(
						R.id.tv3);
				text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
			} catch (Exception e) {
			}
			try {
				TextView text4 = (TextView) getActivity().findViewById(
						R.id.tv4);
				text4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
			} catch (Exception e) {
			}
			try {
				TextView text5 = (TextView) getActivity().findViewById(
						R.id.tv5);
				text5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
			} catch (Exception e) {
			}

			try {
				EditText eText = (EditText) getActivity().findViewById(
						R.id.eText);
				eText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
			} catch (Exception e) {
			}
 try {
	 EditText eText1 = (EditText) getActivity().findViewById(
			 R.id.eText1);
	 eText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
 } catch (Exception e) {
 }
			try {
				EditText eText2 = (EditText) getActivity().findViewById(
						R.id.eText2);
				eText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
			} catch (Exception e) {
			}
			try {
				EditText eText3 = (EditText) getActivity().findViewById(
						R.id.eText3);
				eText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
			} catch (Exception e) {
			}
			try {
				EditText eText4 = (EditText) getActivity().findViewById(
						R.id.eText4);
				eText4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
			} catch (Exception e) {
			}
			try {
				EditText eText5 = (EditText) getActivity().findViewById(
						R.id.eText5);
				eText5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
			} catch (Exception e) {
			}
			try {
				EditText eText6 = (EditText) getActivity().findViewById(
						R.id.eText6);
				eText6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
			} catch (Exception e) {
			}
			
			try {
				TextView tv = (TextView) getActivity().findViewById(
						R.id.textView);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
			} catch (Exception e) {
			}
			
			
			break;
			
		
			
		// Reached only for a which value that none of the three buttons sends; nothing is resized
		// and no toast is shown.
		default:
			break;
		}
		
	      
	}

	/**
	 * Calls super first so DialogFragment still runs its own dismiss handling, then logs under
	 * LOG_TAG.
	 */
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		Log.d(LOG_TAG, "Dialog 2: onDismiss");
	}

	/**
	 * Runs when the dialog is cancelled without a button, for example by a back press. It only
	 * logs, and no size is applied.
	 */
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		Log.d(LOG_TAG, "Dialog 2: onCancel");
	}
	

}
