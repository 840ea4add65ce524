/*
 * Runs the poems of drawer sections 2 to 8 end to end with Course. One further test steps through
 * a single part by hand to pin down how answers are checked, cleared and hinted, and how the
 * result dialog acts when every word is right. Each course lists its part screens, with words in
 * field order, and the count screen with the total field count. Course types those words, puts one
 * wrong word in the chosen part, and expects the count screen to show that total minus one.
 */
package com.dorbefen.poetrynine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The poems of drawer sections 2-8, each run through from its section to its finish dialog, and a part's rules. */
@RunWith(RobolectricTestRunner.class)
public class PoemCoursesTest {

    /**
     * The thirteen words of section 8's only part, shared by its course and by the rules test; the
     * rules test clones the array before changing words, so this constant stays whole for later
     * typing.
     */
    private static final String[] I_LOVED_YOU = { "угасла", "не", "совсем", "больше", "не", "тревожит",
            "вас", "ничем", "безнадежно", "робостью", "ревностью", "искренно", "нежно" };

    @Test
    public void ancharCourse() {
        // Nine parts of 5, 6, 6, 7, 5, 5, 6, 5 and 6 fields give 51; index 4 puts the wrong word
        // in F5Fragment, so the count screen must read 50.
        new Course(2, Learn_oneFragment.class)
                .part(FoneFragment.class, "скупой", "раскаленной", "грозный", "часовой", "вселенной")
                .part(FtwoFragment.class, "жаждущих", "породила", "мертвую", "ветвей", "ядом", "напоила")
                .part(F3Fragment.class, "каплет", "растопясь", "зною", "ввечеру", "прозрачною", "смолою")
                .part(FfourFragment.class, "птица", "не", "летит", "вихорь", "черный", "набежит", "тлетворный")
                .part(F5Fragment.class, "оросит", "блуждая", "ядовит", "песок", "горючий")
                .part(FsixFragment.class, "человек", "властным", "взглядом", "потек", "возвратился")
                .part(FsevenFragment.class, "смертную", "листами", "бледному", "челу", "струился", "хладными")
                .part(FeightFragment.class, "лег", "сводом", "шалаша", "умер", "бедный")
                .part(FnineFragment.class, "напитал", "послушливые", "гибель", "разослал", "чуждые", "пределы")
                .count(FtenFragment.class, 51)
                .runWithOneWrongAnswerIn(4);
    }

    @Test
    public void lomonosovOdeCourse() {
        // The two parts give 13 + 12 = 25 fields; index 1 makes the second part's first word
        // wrong, giving 24.
        new Course(3, LomonOdaStart.class)
                .part(Lomodaone.class, "отраду", "в", "счастливой", "жизни", "случай", "берегут", "утеха", "не",
                        "помеха", "среди", "народов", "наедине", "сладки")
                .part(Lomodatwo.class, "милости", "источник", "ангел", "всевышний", "своей", "дерзнет", "завидя",
                        "против", "тебя", "сохранит", "беспреткновенну", "сравнит")
                .count(Lomodacount.class, 25)
                .runWithOneWrongAnswerIn(1);
    }

    @Test
    public void derzhavinToRulersAndJudgesCourse() {
        // Seven parts of 7, 6, 5, 5, 5, 6 and 6 fields give 40; the wrong word is the first field
        // of Dvlastone, so 39 is expected.
        new Course(4, DerzhVlastStart.class)
                .part(Dvlastone.class, "восстал", "всевышний", "земных", "доколь", "вам", "щадить", "неправедных")
                .part(Dvlasttwo.class, "сохранять", "законы", "сильных", "обороны", "сирот", "вдов")
                .part(Dvlastthree.class, "невинных", "несчастливым", "защищать", "бессильных", "исторгнуть")
                .part(Dvlastfour.class, "внемлют", "видят", "покрыты", "потрясают", "неправда")
                .part(Dvlastfive.class, "властны", "никто", "подобно", "страстны", "смертны")
                .part(Dvlastsix.class, "подобно", "увядший", "лист", "подобно", "последний", "раб")
                .part(Dvlastseven.class, "воскресни", "внемли", "карай", "лукавых", "царем", "земли")
                .count(Derzhavincount.class, 40)
                .runWithOneWrongAnswerIn(0);
    }

    @Test
    public void derzhavinMonumentCourse() {
        // The five parts give 6 + 8 + 7 + 7 + 6 = 34; the wrong word goes into Dpamfive, leaving
        // 33.
        new Course(5, DerzhPamStart.class)
                .part(Dpamone.class, "чудесный", "вечный", "металлов", "тверже", "быстротечный", "времени")
                .part(Dpamtwo.class, "меня", "большая", "тлена", "убежав", "возрастет", "увядая", "доколь",
                        "славянов")
                .part(Dpamthree.class, "слух", "пройдет", "рифея", "льет", "народах", "неисчетных", "безвестности")
                .part(Dpamfour.class, "забавном", "русском", "добродетелях", "простоте", "беседовать", "улыбкой",
                        "говорить")
                .part(Dpamfive.class, "заслугой", "справедливой", "презирай", "непринужденною", "бессмертия",
                        "венчай")
                .count(Dpamcount.class, 34)
                .runWithOneWrongAnswerIn(4);
    }

    @Test
    public void toChaadaevCourse() {
        // Pchaadtwo's words are written as Unicode escapes, which Java reads as ordinary string
        // literals; the four parts give 10 + 6 + 7 + 7 = 30.
        new Course(6, PushkChaadStart.class)
                .part(Pchaadone.class, "тихой", "славы", "недолго", "исчезли", "утренний", "туман", "власти",
                        "роковой", "нетерпеливою", "душой")
                .part(Pchaadtwo.class, "\u0442\u043e\u043C\u043B\u0435\u043D\u044C\u0435\u043C",
                        "\u0443\u043F\u043E\u0432\u0430\u043D\u044C\u044F",
                        "\u0432\u043E\u043B\u044C\u043D\u043E\u0441\u0442\u0438",
                        "\u043B\u044E\u0431\u043E\u0432\u043D\u0438\u043A",
                        "\u043C\u043E\u043B\u043E\u0434\u043E\u0439",
                        "\u043C\u0438\u043D\u0443\u0442\u044B")
                .part(Pchaadthree.class, "свободою", "пока", "сердца", "отчизне", "посвятим", "души", "прекрасные")
                .part(Pchaadfour.class, "товарищ", "пленительного", "счастья", "россия", "вспрянет", "самовластья",
                        "напишут")
                .count(Pchcount.class, 30)
                .runWithOneWrongAnswerIn(2);
    }

    @Test
    public void prophetCourse() {
        // The five parts give 8 + 11 + 9 + 6 + 8 = 42; the wrong word goes into Pprfour at index
        // 3, so 41 is expected.
        new Course(7, PushkPrtart.class)
                .part(Pprone.class, "духовной", "пустыне", "мрачной", "серафим", "перепутье", "перстами",
                        "моих", "зениц")
                .part(Pprtwo.class, "отверзлись", "испуганной", "коснулся", "наполнил", "содроганье", "горний",
                        "ангелов", "морских", "подводный", "лозы", "прозябанье")
                .part(Pprthree.class, "устам", "моим", "вырвал", "грешный", "празднословный", "змеи", "замершие",
                        "вложил", "десницею")
                .part(Pprfour.class, "грудь", "рассек", "трепетное", "пылающий", "огнем", "отверстую")
                .part(Pprfive.class, "пустыне", "воззвал", "восстань", "внемли", "исполнись", "обходя", "моря",
                        "глаголом")
                .count(Pprcount.class, 42)
                .runWithOneWrongAnswerIn(3);
    }

    @Test
    public void iLovedYouCourse() {
        // One part of 13 fields, so the count screen expects 12.
        new Course(8, PushkYavasstart.class)
                .part(Pyavasone.class, I_LOVED_YOU)
                .count(Pyavascount.class, 13)
                .runWithOneWrongAnswerIn(0);
    }

    @Test
    public void aPartChecksClearsAndHintsByItsRules() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        // Opens section 8 and its first part; each helper click idles the looper, so the part is
        // in the container when it is returned.
        Fragment part = Course.click(activity, Course.chooseSection(activity, 8), R.id.totearn);
        List<EditText> fields = Course.fields(part);
        String[] typed = I_LOVED_YOU.clone();
        // Only field 0 holds a wrong word; field 1 differs from the right word "не" only by spaces
        // and letter case.
        typed[0] = "угасло";
        typed[1] = " Н е ";
        Course.type(part, typed);

        Course.click(activity, part, R.id.exam1);
        // After the check, the wrong field turns red and every other field stays black, including
        // the spaced, upper-case one, so the check ignores spaces and case.
        assertEquals(activity.getResources().getColor(R.color.red), fields.get(0).getCurrentTextColor());
        for (int i = 1; i < fields.size(); i++) {
            assertEquals(activity.getResources().getColor(R.color.black), fields.get(i).getCurrentTextColor());
        }
        // Yes on the result dialog leaves the same part instance in the container, so the user can
        // correct the answers.
        assertSame("yes keeps the part", part, Course.answer(activity, AlertDialog.BUTTON_POSITIVE));

        Course.click(activity, part, R.id.cleanFalse);
        // cleanFalse empties only the red field; the field checked right and the last field keep
        // their text.
        assertEquals("", fields.get(0).getText().toString());
        assertEquals(" Н е ", fields.get(1).getText().toString());
        assertEquals("нежно", fields.get(12).getText().toString());
        Course.click(activity, part, R.id.cleanAll);
        for (EditText field : fields) {
            assertEquals("", field.getText().toString());
        }

        int[] buttons = { R.id.exam1, R.id.cleanFalse, R.id.cleanAll };
        String[] hints = { "Короткое нажатие - проверка ответов", "удаление неверных ответов",
                "удаление всех ответов" };
        // A long press on each of the three buttons must show its hint toast, matched by index to
        // the hints array.
        for (int i = 0; i < buttons.length; i++) {
            part.getView().findViewById(buttons[i]).performLongClick();
            assertEquals(hints[i], ShadowToast.getTextOfLatestToast());
        }

        Course.type(part, I_LOVED_YOU);
        Course.click(activity, part, R.id.exam1);
        // With every word right, no on the result dialog keeps the part; after a wrong answer, the
        // same button moves on, as the next steps show.
        assertSame("no_next keeps the part", part, Course.answer(activity, AlertDialog.BUTTON_NEGATIVE));
        Course.type(part, typed);
        Course.click(activity, part, R.id.exam1);
        Fragment count = Course.answer(activity, AlertDialog.BUTTON_NEGATIVE);
        // This poem has only one part, so moving on from it leads straight to the count screen.
        assertSame(Pyavascount.class, count.getClass());
        Course.click(activity, count, R.id.bfinish);
        Course.answer(activity, AlertDialog.BUTTON_NEGATIVE);
        // No on the finish dialog starts MainActivity through an intent, whereas yes in Course
        // brings back the poem's start screen.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
