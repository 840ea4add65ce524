/*
 * Switches the main screen between sections chosen from a navigation drawer, and sets the action
 * bar title to match. A drawer tap first puts a placeholder fragment tagged "start" into the
 * container. When that placeholder attaches, it calls back into onSectionAttached with its section
 * number. That method sets mTitle and, for most numbers, swaps in that section's own fragment
 * after removing the placeholder. The options menu opens a dialog for font size.
 */
package com.dorbefen.poetrynine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class MainActivity extends ActionBarActivity implements
		NavigationDrawerFragment.NavigationDrawerCallbacks {

	/**
	 * Fragment managing the behaviors, interactions and presentation of the
	 * navigation drawer.
	 */
	private NavigationDrawerFragment mNavigationDrawerFragment;

	/**
	 * Used to store the last screen title. For use in
	 * {@link #restoreActionBar()}.
	 */
	private CharSequence mTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
				.findFragmentById(R.id.navigation_drawer);
		// mTitle starts as the activity title, so restoreActionBar has a value before any section
		// has attached.
		mTitle = getTitle();

		// Set up the drawer.
		mNavigationDrawerFragment.setUp(R.id.navigation_drawer,
				(DrawerLayout) findViewById(R.id.drawer_layout));
	}

	@Override
	public void onNavigationDrawerItemSelected(int position) {
		// Section numbers are one-based: drawer position 0 becomes section 1 and position 3
		// becomes section 4. The "start" tag is what clean() later searches for.
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager
				.beginTransaction()
				.replace(R.id.container,
						PlaceholderFragment.newInstance(position + 1), "start")
				.commit();
	}

	/**
	 * Called from PlaceholderFragment.onAttach, so it runs each time a placeholder attaches.
	 * Numbers 2 to 14 each replace the container with a section fragment and 15 closes the app.
	 * Any number outside 1 to 15 leaves the fragments alone and only re-applies the current title.
	 */
	public void onSectionAttached(int number) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fTrans = fragmentManager.beginTransaction();
		switch (number) {
		// Section 1 only changes the title, so the placeholder stays on screen.
		case 1:
			mTitle = getString(R.string.title_app);
			break;
		case 2:
			mTitle = getString(R.string.title_anchar);
			Learn_oneFragment lof = new Learn_oneFragment();
			// clean() commits its own transaction that removes the "start" placeholder, and that
			// commit comes before this transaction's commit. The replacing fragment is tagged
			// "first".
			clean();
			fTrans.replace(R.id.container, lof, "first");
			fTrans.commit();
			break;
		case 3:
			mTitle = getString(R.string.title_lom_oda);
			LomonOdaStart los = new LomonOdaStart();
			clean();
			fTrans.replace(R.id.container,los);
			fTrans.commit();
			break;
		case 4:
			mTitle = getString(R.string.derzhvlastitle);
			DerzhVlastStart dvs = new DerzhVlastStart();
			clean();
			fTrans.replace(R.id.container,dvs).commit();
			break;
		case 5:
			mTitle = getString(R.string.derzhpam);
			DerzhPamStart dps = new DerzhPamStart();
			clean();
			fTrans.replace(R.id.container,dps).commit();
			break;
		case 6:
			mTitle = getString(R.string.title_chaad);
			PushkChaadStart pch = new PushkChaadStart();
			clean();
			fTrans.replace(R.id.container,pch).commit();
			break;
		case 7:
			mTitle = getString(R.string.title_prorok);
			PushkPrtart pprs = new PushkPrtart();
			clean();
			fTrans.replace(R.id.container,pprs).commit();
			break;
		case 8:
			mTitle = getString(R.string.title_yavas);
			PushkYavasstart pyas = new PushkYavasstart();
			clean();
			fTrans.replace(R.id.container,pyas).commit();
			break;
		case 9:
			mTitle = getString(R.string.title_george);
			PushkGeorgstart pgs= new PushkGeorgstart();
			clean();
			fTrans.replace(R.id.container,pgs).commit();
			break;
		case 10:
			mTitle = getString(R.string.title_ppam);
			PpamStart pps = new PpamStart();
			clean();
			fTrans.replace(R.id.container,pps).commit();
			break;
		case 11:
			mTitle = getString(R.string.tit_zhv_bab);
			ZvbabStart zbs = new ZvbabStart();
			clean();
			fTrans.replace(R.id.container,zbs).commit();
			break;
		case 12:
			mTitle = getString(R.string.tit_zmozh);
			ZabmozhStart zms = new ZabmozhStart();
			clean();
			fTrans.replace(R.id.container,zms).commit();
			break;
		case 13:
			mTitle = getString(R.string.title_zkras);
			ZabkrasotaStart zbk = new ZabkrasotaStart();
			clean();
			fTrans.replace(R.id.container,zbk).commit();
			break;
		case 14:
			mTitle = getString(R.string.title_kmelp);
			KmelpStart kms= new KmelpStart();
			clean();
			fTrans.replace(R.id.container,kms).commit();
			break;
		case 15:
			// Exit entry: it removes the placeholder, finishes the activity and then ends the
			// process.
			mTitle = getString(R.string.exit_settings);
			clean();
			finish();
			System.exit(0);
			break;
		}
		// Runs for every number, so the title is either the one the matching case set or the
		// previous one.
		restoreActionBar();
	}

	public void restoreActionBar() {
		ActionBar actionBar = getSupportActionBar();
		// Standard navigation with the title shown, so the drawer's section name appears in the
		// bar.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(mTitle);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds a single item with no id, so the item-selected handler does not need to tell items
		// apart.
		menu.add("размер шрифта");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any selected item opens the Changest dialog, using the framework fragment manager rather
		// than the support one.
		new Changest().show(getFragmentManager(), "changest");
		return true;
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {
		/**
		 * The fragment argument representing the section number for a fragment.
		 */
		private static final String ARG_SECTION_NUMBER = "section_number";

		/**
		 * Returns a new instance of this fragment for the given section number.
		 */
		public static PlaceholderFragment newInstance(int sectionNumber) {
			// The section number travels in the arguments bundle, so onAttach can still read it
			// when the fragment is recreated.
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			fragment.setArguments(args);
			return fragment;
		}

		/**
		 * Fragments need a public no-argument constructor so the system can recreate them.
		 */
		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			
			View rootView = inflater.inflate(
					R.layout.fragment_main, container, false);
			return rootView;
		}

		@Override
		public void onAttach(Activity activity) {
			// The host must be a MainActivity, or the cast fails. Attaching passes the stored
			// section number on, which is what drives the section switch.
			super.onAttach(activity);
			((MainActivity) activity).onSectionAttached(getArguments().getInt(
					ARG_SECTION_NUMBER));
		}
	}
	
	
    private void clean(){
    	FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fTrans = fragmentManager.beginTransaction();
		// Finds the placeholder by its tag. If none is found, the commit below runs an empty
		// transaction.
		Fragment f =  getSupportFragmentManager().findFragmentByTag("start");
    	if(f!=null){
    	fTrans.remove(f);
    	}
    	fTrans.commit();
    }

}
