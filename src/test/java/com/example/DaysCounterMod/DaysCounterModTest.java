/*
 * Drives the whole mod end to end: each play call feeds a list of player lines to Main as standard
 * input and returns everything printed, with chat as "[chat]", drawn text as "[text]" and quads as
 * "[rect]". Main resets the Minecraft fields and the event bus on every call, but the settings
 * file on disk survives. A second play in one test therefore acts as a game restart that must read
 * what the first one saved. The file is deleted before each test, so every test begins from
 * defaults.
 */
package com.example.DaysCounterMod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.client.main.Main;

// Plays the mod in the stand-in client as a player would, and reads what it shows and saves.
public class DaysCounterModTest {
    /**
     * Relative to the working directory; the tests read and delete the same file the mod saves its
     * settings to.
     */
    private static final File CONFIG = new File("config/dayscountermod.cfg");
    /**
     * Output of starting the game and joining once; afterDays checks and strips it, so most
     * expectations below begin after the welcome.
     */
    private static final String JOINED = "[INFO] Days Counter Mod is initializing.\n"
            + "[chat] Welcome! Days Counter Mod counts your days.\n";
    /**
     * The default style's frame: a black outline one pixel outside the 100 by 10 bar at the
     * default 50,50, then the translucent background.
     */
    private static final String BAR = "[rect] 49,49 to 151,61 color FF000000\n[rect] 50,50 to 150,60 color 80000000\n";
    /**
     * On day 0 the green fill has zero width (50 to 50), and "Day 0", 30 pixels wide at 6 per
     * character, is centred on the bar: 100 - 15 = 85. Each test appends the colour it expects.
     */
    private static final String DAY_0 = BAR + "[rect] 50,50 to 50,60 color FF00FF00\n[text] \"Day 0\" at 85,50 color ";
    /**
     * Matches one new-day saying by its opening words; the rest of the line is matched loosely.
     */
    private static final String SAYING = "\\[chat\\] (A new day|The sun|Good morning|Rise and|Another sunrise)[^\n]+\n";

    @Before
    public void freshConfig() {
        // Each test starts with no settings file, so the mod writes defaults; within a test the
        // file carries over between play calls.
        CONFIG.delete();
    }

    private static String play(List<String> lines) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // Lines are joined with newlines; an empty list gives empty input, so the game only starts
        // up and stops.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(seen, true, "UTF-8"));
        // Restoring the streams in finally keeps them for later tests and for JUnit's report even
        // when the game throws.
        try {
            Main.main(new String[] {DaysCounterMod.class.getName()});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return seen.toString("UTF-8");
    }

    // What the player sees after joining a world with a sleep for each of the given days.
    private static String afterDays(int days, String... lines) throws Exception {
        // Every sleep moves the clock to the next multiple of 24000, so this many sleeps leaves
        // the world on that day number; sleeping alone prints nothing.
        List<String> all = new ArrayList<>(Collections.singletonList("join"));
        all.addAll(Collections.nCopies(days, "sleep"));
        all.addAll(Arrays.asList(lines));
        String seen = play(all);
        assertTrue(seen.startsWith(JOINED));
        return seen.substring(JOINED.length());
    }

    private static String inWorld(String... lines) throws Exception {
        return afterDays(0, lines);
    }

    private static String config() throws Exception {
        return new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void startLogsAndRegistersKeysAndCommands() throws Exception {
        // Key 35 is the default toggle key; one reply per line shows that the key binding and all
        // three commands respond.
        assertEquals(JOINED + "[chat] Days HUD disabled.\n[chat] HUD position set to 1, 2.\n"
                + "[chat] Default style font color set to 0000ff.\n[chat] New day messages enabled.\n",
                play(Arrays.asList("join", "key 35", "/sethud 1 2", "/dayscolor 0000ff", "/daymessages on")));
    }

    @Test
    public void settingsAreSavedAndARestartShowsThem() throws Exception {
        // Starting without joining still writes the file with defaults.
        play(Collections.emptyList());
        assertTrue(config().contains("defaultHudX=50"));
        // Switch to the transparent style, then move and recolour it; the next run draws only
        // text, at the saved spot and colour.
        inWorld("key 36", "/sethud 7 9", "/dayscolor 00ff00");
        assertEquals("[text] \"Day 0\" at 7,9 color 00FF00\n", inWorld("render"));
    }

    @Test
    public void settingsAreReadWithinTheirRangesAndRebindKeys() throws Exception {
        // The directory may not exist yet, since only the file is deleted before each test.
        CONFIG.getParentFile().mkdirs();
        // 5000 is clamped to 1000, "x" falls back to 50, 99999999 is clamped to 16777215 (ffffff),
        // and the key codes 30 and 999 replace the defaults.
        Files.write(CONFIG.toPath(), ("[General]\n transparentHudX=5000\n transparentHudY=x\n transparentFontColor=99999999\n"
                + "[Keybindings]\n toggleHUDKey=30\n moveHUDUpKey=999\n").getBytes(StandardCharsets.UTF_8));
        // Key 35 no longer toggles, key 30 does, twice; 999 was clamped to 255, so key 255
        // silently moves the default HUD up by 5, from 50 to 45.
        assertEquals("[chat] Days HUD disabled.\n[chat] Days HUD enabled.\n", inWorld("key 35", "key 30", "key 30", "key 255"));
        // The entries keep the order of the written file, because the loaded ones come first in
        // the saved file.
        assertTrue(config().contains("transparentHudX=1000\n    transparentHudY=50\n    transparentFontColor=16777215\n"));
        assertTrue(config().contains("defaultHudY=45\n"));
    }

    @Test
    public void toggleHudHidesAndShowsIt() throws Exception {
        // While hidden, render draws nothing; once shown again, the bar and the default white text
        // come back.
        assertEquals("[chat] Days HUD disabled.\n[chat] Days HUD enabled.\n" + DAY_0 + "FFFFFF\n", inWorld("key 35", "render", "key 35", "render"));
        // The run ends without leaving the world, so the toggle alone must save the hidden state.
        inWorld("key 35");
        assertTrue(config().contains("hudEnabled=false"));
    }

    @Test
    public void toggleStyleSwitchesBetweenBarAndText() throws Exception {
        // The transparent style draws only the text, at the HUD position itself and in red by
        // default.
        assertEquals("[chat] Days HUD style: transparent.\n[text] \"Day 0\" at 50,50 color FF0000\n"
                + "[chat] Days HUD style: default.\n", inWorld("key 36", "render", "key 36"));
        inWorld("key 36");
        assertTrue(config().contains("transparentStyle=true"));
    }

    @Test
    public void arrowsMoveTheActiveStyleOnlyWhileShownAndNotInChat() throws Exception {
        // Each arrow press moves 5 pixels: two rights and a down take the default HUD to 60,55,
        // then, after the style switch, up and left move only the transparent one to 45,45.
        inWorld("key 205", "key 205", "key 208", "key 36", "key 200", "key 203");
        assertTrue(config().contains("defaultHudX=60\n    defaultHudY=55\n    transparentHudX=45\n    transparentHudY=45\n"));
        // With the chat screen open no key does anything, the style key included.
        assertEquals("", inWorld("chat", "key 35", "key 36", "key 200"));
        // With the HUD hidden the arrows do nothing, so the transparent position stays 45,45 and
        // the style stays transparent.
        inWorld("key 35", "key 200", "key 205");
        assertTrue(config().contains("transparentHudX=45\n    transparentHudY=45\n    transparentStyle=true"));
    }

    @Test
    public void welcomeIsShownOnceOnly() throws Exception {
        // A single run: the second join prints nothing, not even the welcome.
        assertEquals(JOINED, play(Arrays.asList("join", "leave", "join")));
    }

    @Test
    public void aSayingComesWhenADayBeginsOrAfterASleep() throws Exception {
        // At tick 23999 no saying has come yet, since the /sethud reply prints first; the tick
        // that reaches 24000 starts day 1 and brings one.
        assertTrue(inWorld("tick 23999", "/sethud 50 50", "tick 1").matches("\\[chat\\] HUD position set to 50, 50.\n" + SAYING));
        // Sleep sets the clock to 24000, and the next tick gives the saying.
        assertTrue(inWorld("tick 100", "sleep", "tick 1").matches(SAYING));
        // No saying while messages are off, nor, on the next line, while the HUD is hidden.
        assertEquals("[chat] New day messages disabled.\n", inWorld("/daymessages off", "tick 24000", "sleep", "tick 1"));
        assertEquals("[chat] Days HUD disabled.\n", inWorld("key 35", "tick 24000", "sleep", "tick 1"));
    }

    @Test
    public void leavingSavesAndClearsDayTracking() throws Exception {
        // A new world starts at time 0, so the second 24000 ticks reach day 1 again; the second
        // saying shows that leaving forgot the day already greeted.
        assertTrue(inWorld("tick 24000", "leave", "join", "tick 24000").matches(SAYING + SAYING));
        assertTrue(config().contains("[Keybindings]\n    toggleHUDKey=35\n"));
    }

    @Test
    public void barFillsAPixelADayUpTo100AndStaysOnScreen() throws Exception {
        // After 53 sleeps the fill ends at 50 + 53 = 103, and "Day 53", 36 pixels wide, starts at
        // 100 - 18 = 82.
        assertEquals(BAR + "[rect] 50,50 to 103,60 color FF00FF00\n[text] \"Day 53\" at 82,50 color FFFFFF\n", afterDays(53, "render"));
        // The 854 by 480 screen scales by 2 to 427 by 240, so 1000,1000 is pulled back to 327,230,
        // where the 100 by 10 bar just fits; the fill stops at 100 pixels for 150 days, and the
        // 42-pixel text starts at 377 - 21 = 356.
        assertEquals("[chat] HUD position set to 1000, 1000.\n[rect] 326,229 to 428,241 color FF000000\n"
                + "[rect] 327,230 to 427,240 color 80000000\n[rect] 327,230 to 427,240 color FF00FF00\n"
                + "[text] \"Day 150\" at 356,230 color FFFFFF\n", afterDays(150, "/sethud 1000 1000", "render"));
        // The transparent text is pulled in by its own size instead: 427 - 42 = 385 and 240 - 9 =
        // 231, 9 being the font height.
        assertTrue(afterDays(150, "key 36", "/sethud 1000 1000", "render").endsWith("[text] \"Day 150\" at 385,231 color FF0000\n"));
    }

    @Test
    public void daysColorSetsTheActiveStyleAndRefusesBadValues() throws Exception {
        // The default style is active, so it gets the colour; 16711680 is ff0000 in decimal.
        assertEquals("[chat] Default style font color set to ff0000.\n" + DAY_0 + "FF0000\n", inWorld("/dayscolor ff0000", "render"));
        assertTrue(config().contains("defaultFontColor=16711680"));
        // A missing argument, a value outside 000000 to ffffff and a non-hex word are each
        // refused, leaving the colour at ff0000.
        assertEquals("[chat] Usage: /dayscolor <hex>, such as ff0000\n"
                + "[chat] The color must be 000000 to ffffff.\n[chat] The color must be 000000 to ffffff.\n"
                + "[chat] That is not a hex color.\n" + DAY_0 + "FF0000\n",
                inWorld("/dayscolor", "/dayscolor -1", "/dayscolor 1000000", "/dayscolor red", "render"));
    }

    @Test
    public void dayMessagesTurnOnAndOffInAnyCase() throws Exception {
        // The argument ignores case; with messages off the first day passes silently, and the
        // second day, reached at 48000, brings a saying.
        assertTrue(inWorld("/daymessages OFF", "tick 24000", "/daymessages On", "tick 24000")
                .matches("\\[chat\\] New day messages disabled.\n\\[chat\\] New day messages enabled.\n" + SAYING));
        assertTrue(config().contains("newDayMessages=true"));
        // An unknown word and a missing one both print the usage and leave messages on.
        assertTrue(inWorld("/daymessages maybe", "/daymessages", "tick 24000")
                .matches("(\\[chat\\] Usage: /daymessages <on\\|off>\n){2}" + SAYING));
    }

    @Test
    public void setHudMovesTheActiveStyleAndRefusesBadArguments() throws Exception {
        // Each style keeps its own position; a single argument gives the usage, and non-numbers
        // give the format message.
        assertEquals("[chat] HUD position set to 120, 40.\n[chat] Days HUD style: transparent.\n[chat] HUD position set to 7, 9.\n"
                + "[chat] Usage: /sethud <x> <y>\n"
                + "[chat] The position must be two whole numbers.\n[text] \"Day 0\" at 7,9 color FF0000\n",
                inWorld("/sethud 120 40", "key 36", "/sethud 7 9", "/sethud 5", "/sethud a b", "render"));
        assertTrue(config().contains("defaultHudX=120\n    defaultHudY=40\n    transparentHudX=7\n    transparentHudY=9\n"));
    }
}
