/*
 * Drives the poems of drawer sections 9 to 14 through the shared Course helper. Each test names
 * the section, the start screen, each part screen with the words that fill its fields in screen
 * order, and the count screen with the total number of fields. Course plays the whole course with
 * one wrong word in the chosen part. It then checks that the count screen shows the total less
 * one, and that the finish dialog's yes returns to the start screen.
 */
package com.dorbefen.poetrynine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The poems of drawer sections 9-14, each run through from its section to Finishdp. */
@RunWith(RobolectricTestRunner.class)
public class LaterPoemCoursesTest {

    @Test
    public void onTheHillsOfGeorgiaCourse() {
        // The single part holds all twelve fields, so index 0 puts the wrong word there and the
        // count screen must read 11.
        new Course(9, PushkGeorgstart.class)
                .part(Pgeorgone.class, "лежит", "ночная", "шумит", "грустно", "легко", "полна", "тобою", "унынья",
                        "тревожит", "сердце", "вновь", "горит")
                .count(Pgeorgcount.class, 12)
                .runWithOneWrongAnswerIn(0);
    }

    @Test
    public void pushkinMonumentCourse() {
        // Count 34 is the sum of the five parts' fields, 6 + 7 + 7 + 7 + 7; index 1 puts the wrong
        // word in Ppamtwo, so the screen must read 33.
        new Course(10, PpamStart.class)
                .part(Ppamone.class, "нерукотворный", "народная", "тропа", "вознесся", "непокорной", "столпа")
                .part(Ppamtwo.class, "заветной", "лире", "переживет", "подлунном", "мире", "один", "пиит")
                .part(Ppamthree.class, "пройдет", "великой", "всяк", "сущий", "славян", "друг", "степей")
                .part(Ppamfour.class, "любезен", "народу", "лирой", "пробуждал", "восславил", "свободу",
                        "призывал")
                .part(Ppamfive.class, "будь", "послушна", "требуя", "венца", "приемли", "равнодушно", "оспоривай")
                .count(Ppamcount.class, 34)
                .runWithOneWrongAnswerIn(1);
    }

    @Test
    public void toGrandmotherCourse() {
        // The parts hold 4, 5, 5, 4 and 5 fields, 23 in all; index 4 makes the last part the one
        // answered with no, and the count shows 22.
        new Course(11, ZvbabStart.class)
                .part(Zvbabone.class, "твердый", "черного", "целовал", "надменные")
                .part(Zvbabtwo.class, "залах", "дворца", "шопена", "ледяного", "локоны")
                .part(Zvbabthree.class, "взыскательный", "обороне", "готовый", "женщины", "бабушка")
                .part(Zvbabfour.class, "возможностей", "невозможностей", "ненасытимую", "полька")
                .part(Zvbabfive.class, "невинен", "свеж", "темные", "жестокий", "мятеж")
                .count(Zvcount.class, 23)
                .runWithOneWrongAnswerIn(4);
    }

    @Test
    public void juniperBushCourse() {
        // The two parts give 13 + 9 = 22 fields; the first word of Zabmozhone is the wrong one, so
        // 21 is expected.
        new Course(12, ZabmozhStart.class)
                .part(Zabmozhone.class, "можжевеловый", "металлический", "аметистовых", "тишине", "понравился",
                        "запах", "смолы", "отогнув", "невысокие", "древесных", "ветвей", "подобье",
                        "улыбки")
                .part(Zabmozhtwo.class, "остывающий", "изменчивых", "легкий", "отдающий", "смертоносной", "золотых",
                        "небесах", "проплывают", "безжизнен")
                .count(Zabmozhcount.class, 22)
                .runWithOneWrongAnswerIn(0);
    }

    @Test
    public void onTheBeautyOfHumanFacesCourse() {
        // The three parts give 8 + 9 + 7 = 24; the wrong word goes into Zabkrasthree, leaving 23.
        new Course(13, ZabkrasotaStart.class)
                .part(Zabkrasone.class, "пышным", "порталам", "великое", "лачуг", "мокнет", "сычуг", "мертвые",
                        "темница")
                .part(Zabkrastwo.class, "башни", "смотрит", "малую", "хижинку", "неказиста", "небогата", "окошка",
                        "струилось", "весеннего")
                .part(Zabkrasthree.class, "велик", "подобья", "ликующих", "солнце", "сияющих", "составлена",
                        "небесных")
                .count(Zabkrcount.class, 24)
                .runWithOneWrongAnswerIn(2);
    }

    @Test
    public void toMelpomeneCourse() {
        // The three parts give 9 + 9 + 8 = 26; the wrong word goes into Kmelptwo, so the count
        // must read 25.
        new Course(14, KmelpStart.class)
                .part(Kmelpone.class, "бронзы", "литой", "выше", "поднявшийся", "аквилон", "разрушит", "сокрушит",
                        "нескончаемых", "бегущее")
                .part(Kmelptwo.class, "избежит", "похорон", "восхваляем", "деву", "безмолвную", "неистовый",
                        "скудный", "водой", "селян")
                .part(Kmelpthree.class, "ничтожества", "первым", "приобщил", "славой", "заслуженной",
                        "благосклонная", "увенчай", "главу")
                .count(Kmelpcount.class, 26)
                .runWithOneWrongAnswerIn(1);
    }
}
