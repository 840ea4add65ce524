package com.dorbefen.poetrynine;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Fragment used for managing interactions for and presentation of a navigation
 * drawer: it lists the sections in the order of
 * {@link MainActivity#onSectionAttached(int)} (section n at position n - 1).
 */
public class NavigationDrawerFragment extends Fragment {

	private static final int[] SECTION_TITLES = { R.string.title_app,
			R.string.title_anchar, R.string.title_lom_oda,
			R.string.derzhvlastitle, R.string.derzhpam, R.string.title_chaad,
			R.string.title_prorok, R.string.title_yavas,
			R.string.title_george, R.string.title_ppam, R.string.tit_zhv_bab,
			R.string.tit_zmozh, R.string.title_zkras, R.string.title_kmelp,
			R.string.exit_settings };

	/**
	 * Callbacks interface that all activities using this fragment must
	 * implement.
	 */
	public static interface NavigationDrawerCallbacks {
		/**
		 * Called when an item in the navigation drawer is selected.
		 */
		void onNavigationDrawerItemSelected(int position);
	}

	private NavigationDrawerCallbacks mCallbacks;

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerListView;
	private View mFragmentContainerView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mCallbacks = (NavigationDrawerCallbacks) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		String[] titles = new String[SECTION_TITLES.length];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = getString(SECTION_TITLES[i]);
		}
		mDrawerListView = new ListView(getActivity());
		mDrawerListView.setBackgroundColor(Color.WHITE);
		mDrawerListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mDrawerListView.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_activated_1, titles));
		mDrawerListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						selectItem(position);
					}
				});
		if (savedInstanceState == null) {
			// at start the home section is shown
			selectItem(0);
		}
		return mDrawerListView;
	}

	/**
	 * Users of this fragment must call this method to set up the navigation
	 * drawer interactions.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;
	}

	private void selectItem(int position) {
		mDrawerListView.setItemChecked(position, true);
		if (mDrawerLayout != null) {
			mDrawerLayout.closeDrawer(mFragmentContainerView);
		}
		mCallbacks.onNavigationDrawerItemSelected(position);
	}
}
