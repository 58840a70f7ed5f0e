package pl.weldevo.notepad.util;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    /** A fresh install has no PIN and no lock; the drawing palette is black, then five whites. */
    @Test
    public void startsWithoutPinAndWithBlackThenWhitePalette() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        assertEquals("", preferences.getEncodedPin());
        assertEquals(AppPreferences.LockMethod.None, preferences.getLockMethod());
        assertEquals(List.of(0xFF000000, -1, -1, -1, -1, -1), preferences.getColorsList());
    }

    /** The PIN and a saved palette are read back by a new instance, as after a restart. */
    @Test
    public void keepsPinAndPaletteAcrossInstances() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.setEncodedPin("MTIzNA==");
        preferences.setColorsList(List.of(0xFFFF0000, 0xFF00FF00));

        AppPreferences restarted = new AppPreferences(RuntimeEnvironment.getApplication());
        assertEquals("MTIzNA==", restarted.getEncodedPin());
        assertEquals(List.of(0xFFFF0000, 0xFF00FF00), restarted.getColorsList());
    }
}
