package pl.weldevo.notepad.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import pl.weldevo.notepad.data.model.Item;

public class ContrastColorUtilsTest {

    private static int textColorOn(int backgroundColor) {
        Item item = new Item();
        item.setBackgroundColor(backgroundColor);
        return ContrastColorUtils.pickItemContrastColor(item);
    }

    /** Text is black on light notes and white on dark ones; alpha is left out. */
    @Test
    public void textIsBlackOnLightAndWhiteOnDarkNotes() {
        assertEquals(0xFF000000, textColorOn(0xFFFFF59D));
        assertEquals(0xFFFFFFFF, textColorOn(0xFF3F51B6));
        assertEquals(0xFF000000, textColorOn(0x00FFFFFF));
    }
}
