package com.dorbefen.poetrynine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A poem's course, run as a user runs it: drawer section, start screen, parts, count screen, finish dialog. */
class Course {

    /**
     * Entries of parts and answers share an index: answers.get(i) holds the right answers for
     * parts.get(i).
     */
    private final int section;
    private final Class<?> start;
    private final List<Class<?>> parts = new ArrayList<>();
    private final List<String[]> answers = new ArrayList<>();
    private Class<?> count;
    private int total;

    Course(int section, Class<?> start) {
        this.section = section;
        this.start = start;
    }

    /**
     * The right answers go in the order the screen shows its fields; type() requires one answer
     * per field.
     */
    Course part(Class<?> part, String... rightAnswers) {
        parts.add(part);
        answers.add(rightAnswers);
        return this;
    }

    /**
     * n is the count of right answers across all parts; the count screen is expected to show n -
     * 1.
     */
    Course count(Class<?> countScreen, int n) {
        count = countScreen;
        total = n;
        return this;
    }

    /**
     * Types the right answers in every part but one wrong answer in part {@code wrongPart}
     * (counted from 0), takes that part on with "no", and finishes at the count screen, whose
     * finish dialog's yes_next brings back the poem's start screen.
     */
    void runWithOneWrongAnswerIn(int wrongPart) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Lets pending fragment transactions commit, so the drawer and container can be read.
        ShadowLooper.idleMainLooper();
        Fragment shown = chooseSection(activity, section);
        assertSame(start, shown.getClass());
        shown = click(activity, shown, R.id.totearn);
        for (int i = 0; i < parts.size(); i++) {
            assertSame(parts.get(i), shown.getClass());
            // Cloned so the caller's array, which may be shared as I_LOVED_YOU is, keeps its right
            // answers.
            String[] typed = answers.get(i).clone();
            if (i == wrongPart) {
                // Needs at least one field. A wrongPart outside 0..parts.size()-1 leaves all
                // answers right, and the count check then fails.
                typed[0] = "неверно";
            }
            type(shown, typed);
            tapTwice(activity, shown, R.id.exam1);
            // "No" moves on past a part with a wrong answer; the neutral button moves on past an
            // all-right part.
            shown = answer(activity, i == wrongPart ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL);
        }
        assertSame(count, shown.getClass());
        // The number is padded with one space on each side: a total of 12 expects " 11 ".
        assertEquals(" " + (total - 1) + " ",
                ((TextView) shown.getView().findViewById(R.id.tentv2)).getText().toString());
        tapTwice(activity, shown, R.id.bfinish);
        shown = answer(activity, AlertDialog.BUTTON_POSITIVE);
        assertSame(start, shown.getClass());
    }

    static Fragment chooseSection(MainActivity activity, int section) {
        ListView drawer = (ListView) activity.findViewById(R.id.navigation_drawer);
        // Sections are numbered from 1 and drawer positions from 0, so section 9 is position 8.
        drawer.performItemClick(null, section - 1, section - 1);
        return shown(activity);
    }

    static Fragment shown(MainActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static Fragment click(MainActivity activity, Fragment fragment, int buttonId) {
        fragment.getView().findViewById(buttonId).performClick();
        return shown(activity);
    }

    /** Taps a button twice quickly, before the dialog it opens is up: one dialog opens. */
    static void tapTwice(MainActivity activity, Fragment fragment, int buttonId) {
        // Counts against the dialogs already shown, so dialogs left from earlier steps do not
        // matter.
        int dialogs = ShadowDialog.getShownDialogs().size();
        View button = fragment.getView().findViewById(buttonId);
        button.performClick();
        button.performClick();
        shown(activity);
        assertEquals("one dialog opens", dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    /** Presses a button of the dialog that is showing, and returns the screen shown then. */
    static Fragment answer(MainActivity activity, int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        return shown(activity);
    }

    /** The part's answer fields, in the order that the screen shows them. */
    static List<EditText> fields(Fragment part) {
        List<EditText> found = new ArrayList<>();
        // Depth-first, so fields come in layout order.
        collect(part.getView(), found);
        return found;
    }

    static void type(Fragment part, String... typed) {
        List<EditText> fields = fields(part);
        assertEquals(typed.length, fields.size());
        for (int i = 0; i < typed.length; i++) {
            fields.get(i).setText(typed[i]);
        }
    }

    private static void collect(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }
}
