/*
 * Checks the first state of MainActivity after launch: the drawer lists fifteen titles in section
 * order with position 0 checked, and the container holds the placeholder screen for section 1.
 */
package com.dorbefen.poetrynine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheDrawerListingTheSectionsAndTheHomeSectionShown() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs queued main-looper work, so the drawer's start selection and the fragment it shows
        // are in place before anything is read.
        ShadowLooper.idleMainLooper();

        ListView drawer = (ListView) activity.findViewById(R.id.navigation_drawer);
        String[] expected = { "Поэзия 9", "Пушкин «Анчар»", "Ломоносов «Ода 1747 года»",
                "Державин «Властителям и судиям»", "Державин «Памятник»", "Пушкин «К Чаадаеву»",
                "Пушкин «Пророк»", "Пушкин «Я вас любил…»", "Пушкин «На холмах Грузии…»",
                "Пушкин «Памятник»", "Цветаева «Бабушке»", "Заболоцкий «Можжевеловый куст»",
                "Заболоцкий «О красоте человеческих лиц»", "Гораций «К Мельпомене»", "Выход" };
        assertEquals(expected.length, drawer.getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], drawer.getItemAtPosition(i));
        }
        // The drawer fragment selects position 0 itself when it is created without saved state,
        // and that checks the row.
        assertEquals(0, drawer.getCheckedItemPosition());

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof MainActivity.PlaceholderFragment);
        // Section numbers count from 1, so drawer position 0 maps to section 1.
        assertEquals(1, shown.getArguments().getInt("section_number"));
    }
}
