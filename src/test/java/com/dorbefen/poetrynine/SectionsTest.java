/*
 * Checks what each poem section shows when it is chosen from the drawer, and the font size dialog
 * opened from the options menu. One activity is reused while sections 2 to 14 open in turn. The
 * menu test builds a RoboMenu, lets the activity fill it, selects its only item and presses a
 * dialog button.
 */
package com.dorbefen.poetrynine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    @Test
    public void eachSectionOpensItsPoemWithItsTitleInTheActionBar() {
        // starts[i] and titles[i] belong to drawer section i + 2, since section 1 is the home
        // screen.
        Class<?>[] starts = { Learn_oneFragment.class, LomonOdaStart.class,
                DerzhVlastStart.class, DerzhPamStart.class, PushkChaadStart.class,
                PushkPrtart.class, PushkYavasstart.class, PushkGeorgstart.class,
                PpamStart.class, ZvbabStart.class, ZabmozhStart.class,
                ZabkrasotaStart.class, KmelpStart.class };
        int[] titles = { R.string.title_anchar, R.string.title_lom_oda,
                R.string.derzhvlastitle, R.string.derzhpam, R.string.title_chaad,
                R.string.title_prorok, R.string.title_yavas, R.string.title_george,
                R.string.title_ppam, R.string.tit_zhv_bab, R.string.tit_zmozh,
                R.string.title_zkras, R.string.title_kmelp };
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < starts.length; i++) {
            Fragment shown = Course.chooseSection(activity, i + 2);
            assertSame(starts[i], shown.getClass());
            // Choosing a section must set the action bar title to that poem's title string.
            assertEquals(activity.getString(titles[i]), activity.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void theMenuItemOpensTheFontSizeDialogWhichSetsTheTextSize() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        Fragment start = Course.chooseSection(activity, 3);
        // RoboMenu stands in for the menu the system would build, so onCreateOptionsMenu and
        // onOptionsItemSelected are called directly.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(1, menu.size());
        activity.onOptionsItemSelected(menu.getItem(0));
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The test expects the neutral button to give 30 sp text on the start screen of section 3.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        TextView text = (TextView) start.getView().findViewById(R.id.textView);
        // applyDimension turns 30 sp into pixels with the display metrics, which is the unit
        // getTextSize returns; 0.01 allows for float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
                activity.getResources().getDisplayMetrics()), text.getTextSize(), 0.01);
    }
}
