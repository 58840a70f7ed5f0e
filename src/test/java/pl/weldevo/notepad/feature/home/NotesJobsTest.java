/*
 * Exercises the notes home screen and the note editor under Robolectric. Helpers build Items with
 * a Note, write them to the default Realm, start HomeActivity through AppDriver and reach grid
 * cells, checklist rows and picker entries by adapter position. Each flow then reads both the
 * views and the stored Items, so a change that updates only one of them fails. AppDriver.idle
 * follows most taps and text changes so queued work runs before the checks, and image checks wait
 * separately for Glide. Position helpers need the target laid out; otherwise the view holder is
 * null and they throw.
 */
package pl.weldevo.notepad.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.weldevo.notepad.AppDriver;
import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.data.model.Checklist;
import pl.weldevo.notepad.data.model.ChecklistItem;
import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.model.Note;
import pl.weldevo.notepad.data.model.Photo;
import pl.weldevo.notepad.dialog.alert.AlertDialogFragment;
import pl.weldevo.notepad.dialog.picker.PickerDialogFragment;
import pl.weldevo.notepad.dialog.pin.EnterPinDialogFragment;
import pl.weldevo.notepad.feature.draw.DrawFragment;
import pl.weldevo.notepad.feature.editor.CreateNoteFragment;
import pl.weldevo.notepad.util.ColorPalette;
import pl.weldevo.winterprincessnotepad.R;

@RunWith(RobolectricTestRunner.class)
public class NotesJobsTest {

    // ---- helpers ----

    static Item note(long id, String text) {
        // Gives the Note and its Item the same id and sets the position equal to the id, so grid
        // order follows the ids. It also gives the Item an empty photo list rather than none. The
        // int cast truncates ids outside the int range.
        Note note = new Note();
        note.realmSet$id(id);
        note.setText(text);
        Item item = new Item();
        item.realmSet$id(id);
        item.setType(1001);
        item.setNote(note);
        item.setPosition((int) id);
        item.setPhotosList(new RealmList<>());
        return item;
    }

    static void store(Item... items) {
        // Initialising Realm on each call lets the helper run before the activity starts.
        // insertOrUpdate replaces an Item with the same id, which the search test uses to edit a
        // stored note.
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            for (Item item : items) {
                r.insertOrUpdate(item);
            }
        });
    }

    static RecyclerView grid(HomeActivity activity) {
        return activity.findViewById(R.id.recyclerViewGridNotes);
    }

    static View cell(HomeActivity activity, int position) {
        // Only works for positions the grid has laid out; for any other position the view holder
        // is null and this throws.
        return grid(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    static String cellText(HomeActivity activity, int position) {
        return ((TextView) cell(activity, position).findViewById(Id.noteText)).getText().toString();
    }

    static Item stored(long id) {
        // Returns null once no Item has that id, which is what the delete tests check.
        return Realm.getDefaultInstance().where(Item.class).equalTo("id", id).findFirst();
    }

    /** Lets Glide's loader threads finish until the view has its image. */
    static void waitForImage(View cell, int imageId) {
        ImageView image = cell.findViewById(imageId);
        // The ImageView is looked up once; the wait then polls that same view until a drawable is
        // set.
        AppDriver.waitFor(() -> image.getDrawable() != null);
    }

    /** Opens the note in the grid cell, as a tap does. */
    static void openCell(HomeActivity activity, int position) {
        cell(activity, position).performClick();
        AppDriver.idle();
    }

    /** Opens the editor on a new checklist and hands back its rows. */
    static RecyclerView newChecklist(HomeActivity activity) {
        AppDriver.click(activity, R.id.fab);
        AppDriver.click(activity, R.id.checklist);
        return activity.findViewById(R.id.noteRecyclerView);
    }

    // ---- user flows ----

    @Test
    public void gridCellShowsTheNoteAndItsMarks() {
        // Ids 1 to 3 become positions 1 to 3, so the plain, marked and locked notes fill cells 0,
        // 1 and 2. The marked note carries every mark at once, the plain one none.
        Item plain = note(1, "Plain");
        Item marked = note(2, "Marked");
        marked.setBackgroundColor(0xFFAABBCC);
        marked.setStickerPath("file:///android_asset/stickers/free/sticker_free_1.png");
        marked.setEmoticonPath("file:///android_asset/emoticons/free/emoticon_free_1.png");
        marked.setWhenToRemind(123L);
        // A single photo is enough for the photo mark to show.
        marked.getPhotosList().add(new Photo(1, "/x.jpg", 2));
        Item locked = note(3, "Secret");
        locked.setLockedByUser(true);
        store(plain, marked, locked);
        HomeActivity activity = AppDriver.start();

        assertEquals(View.GONE, activity.findViewById(R.id.containerNoNotesWarningCL).getVisibility());
        View plainCell = cell(activity, 0);
        assertEquals("Plain", cellText(activity, 0));
        assertEquals(View.GONE, plainCell.findViewById(Id.imageViewItemSticker).getVisibility());
        assertEquals(View.GONE, plainCell.findViewById(Id.imageViewItemReminder).getVisibility());
        assertEquals(View.GONE, plainCell.findViewById(Id.imageViewItemPhoto).getVisibility());
        assertEquals(View.GONE, plainCell.findViewById(Id.padlockImageView).getVisibility());
        View markedCell = cell(activity, 1);
        // The cell is expected to use the stored opaque colour unchanged, as a ColorDrawable on
        // the note layout.
        assertEquals(0xFFAABBCC, ((ColorDrawable) markedCell.findViewById(Id.noteConstraintLayout).getBackground()).getColor());
        assertEquals(View.VISIBLE, markedCell.findViewById(Id.imageViewItemSticker).getVisibility());
        waitForImage(markedCell, Id.imageViewItemSticker);
        assertEquals(View.VISIBLE, markedCell.findViewById(Id.imageViewItemEmoticon).getVisibility());
        waitForImage(markedCell, Id.imageViewItemEmoticon);
        assertEquals(View.VISIBLE, markedCell.findViewById(Id.imageViewItemReminder).getVisibility());
        assertEquals(View.VISIBLE, markedCell.findViewById(Id.imageViewItemPhoto).getVisibility());
        View lockedCell = cell(activity, 2);
        // A locked note shows the padlock and hides its text, so its content never reaches the
        // grid.
        assertEquals(View.VISIBLE, lockedCell.findViewById(Id.padlockImageView).getVisibility());
        assertEquals(View.GONE, lockedCell.findViewById(Id.noteText).getVisibility());
    }

    /**
     * The sheet opened by the fab leads to the plain note editor. Saving returns to a grid that
     * holds just the new note and hides the empty-list warning.
     */
    @Test
    public void newTextNoteShowsInTheGrid() {
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.fab);
        AppDriver.click(activity, R.id.note);
        assertTrue(AppDriver.screen(activity) instanceof CreateNoteFragment);
        ((EditText) activity.findViewById(R.id.noteEditText)).setText("Buy milk");
        AppDriver.click(activity, R.id.buttonSave);

        assertEquals(1, grid(activity).getAdapter().getItemCount());
        assertEquals("Buy milk", cellText(activity, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.containerNoNotesWarningCL).getVisibility());
    }

    /**
     * Trace: each text ending in a newline becomes a row with a new empty row below it, giving
     * eggs, milk and an empty third row (3). A delete key on that empty row removes it (2). Row 0
     * is ticked once and row 1 twice, so only eggs ends up checked.
     */
    @Test
    public void newChecklistRowsTicksAndDeleteShowInTheGrid() {
        HomeActivity activity = AppDriver.start();
        RecyclerView rows = newChecklist(activity);
        row(rows, 0).setText("eggs\n");
        AppDriver.idle();
        row(rows, 1).setText("milk\n");
        AppDriver.idle();
        assertEquals(3, rows.getAdapter().getItemCount());
        // Only the key-up event is sent, and it alone is expected to remove the empty row.
        row(rows, 2).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        AppDriver.idle();
        assertEquals(2, rows.getAdapter().getItemCount());
        tick(rows, 0);
        tick(rows, 1);
        tick(rows, 1);
        AppDriver.click(activity, R.id.buttonSave);

        View cell = cell(activity, 0);
        RecyclerView preview = cell.findViewById(Id.recyclerViewItemChecklist);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(2, preview.getAdapter().getItemCount());
        // The preview's check image loads through Glide, so the test waits for it before reading
        // the store.
        waitForImage(preview.getChildAt(0), Id.imageViewChecklistItemCheck);
        Item saved = Realm.getDefaultInstance().where(Item.class).findFirst();
        assertEquals("eggs", saved.getChecklist().getChecklistItems().get(0).text);
        assertTrue(saved.getChecklist().getChecklistItems().get(0).checkStatement);
        assertEquals("milk", saved.getChecklist().getChecklistItems().get(1).text);
        assertFalse(saved.getChecklist().getChecklistItems().get(1).checkStatement);
    }

    static EditText row(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textViewChecklistItem);
    }

    static void tick(RecyclerView rows, int position) {
        // The tap toggles the row's check; idle runs the queued work before the next tap looks the
        // row up again.
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageViewChecklistItem).performClick();
        AppDriver.idle();
    }

    /**
     * Trace: backspace at the end of "milk" leaves "mil", which is already stored before any save.
     * A newline inserted at the start of that row then opens an empty row above it, so row 0 is
     * empty and mil moves to row 1. Text with two newlines set into row 0 becomes three rows,
     * eggs, rye and tea, still above mil.
     */
    @Test
    public void aBackspaceEnterAtARowsStartAndPastedLinesKeepEveryLetter() {
        HomeActivity activity = AppDriver.start();
        RecyclerView rows = newChecklist(activity);
        EditText first = row(rows, 0);
        first.setText("milk");
        first.setSelection(4);
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        AppDriver.idle();
        assertEquals("mil|", savedRows());
        row(rows, 0).getText().insert(0, "\n");
        AppDriver.idle();
        row(rows, 0).setText("eggs\nrye\ntea");
        AppDriver.idle();
        AppDriver.click(activity, R.id.buttonSave);
        assertEquals("eggs|rye|tea|mil|", savedRows());
    }

    static String savedRows() {
        // Joins the rows of the first stored Item, each followed by '|', so an empty row shows as
        // a bare '|' and any change in order shows up in one string.
        StringBuilder saved = new StringBuilder();
        for (ChecklistItem item : Realm.getDefaultInstance().where(Item.class).findFirst().getChecklist().getChecklistItems()) {
            saved.append(item.text).append('|');
        }
        return saved.toString();
    }

    /**
     * A soft keyboard deletes through the input connection rather than by key presses. Three
     * one-character deletions empty "rye", and the emptied row is then expected to be removed,
     * leaving only milk.
     */
    @Test
    public void softKeyboardBackspacesEmptyARowAndThenRemoveIt() {
        HomeActivity activity = AppDriver.start();
        RecyclerView rows = newChecklist(activity);
        row(rows, 0).setText("milk\n");
        AppDriver.idle();
        EditText rye = row(rows, 1);
        rye.setText("rye");
        // rye takes focus so that rows.findFocus in the target below returns this row.
        rye.requestFocus();
        rye.setSelection(3);
        // The keyboard's connection, its key events handed to the focused row as the system does.
        InputConnectionWrapper keyboard = (InputConnectionWrapper) rye.onCreateInputConnection(new EditorInfo());
        // The replacement target implements only sendKeyEvent. The loop therefore relies on the
        // row's connection turning each deletion into key events; any other call would reach a
        // wrapper built on a null target.
        keyboard.setTarget(new InputConnectionWrapper(null, false) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                return rows.findFocus().dispatchKeyEvent(event);
            }
        });
        for (int i = 0; i < 3; i++) {
            // (1, 0) deletes one character before the cursor, which starts at the end of "rye".
            keyboard.deleteSurroundingText(1, 0);
            AppDriver.idle();
        }

        // rye is the same EditText held from before; its text must be empty even though the
        // adapter now has a single row.
        assertEquals("", rye.getText().toString());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("milk", row(rows, 0).getText().toString());
    }

    /**
     * An edit typed after leaving and returning to the app must still be saved by back alone.
     * Deleting then goes through the confirm dialog and removes both the stored Item and the cell,
     * bringing the empty-list warning back.
     */
    @Test
    public void editedNoteIsKeptAndDeletedThroughTheConfirmDialog() {
        store(note(1, "Old"));
        HomeActivity activity = AppDriver.start();
        openCell(activity, 0);
        // typed after switching to another app and back
        AppDriver.leaveAndReturn();
        ((EditText) activity.findViewById(R.id.noteEditText)).setText("New");
        activity.onBackPressed();
        AppDriver.idle();
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
        assertEquals("New", cellText(activity, 0));

        openCell(activity, 0);
        AppDriver.click(activity, R.id.buttonDelete);
        AppDriver.click(AppDriver.dialog(activity, AlertDialogFragment.class), Id.alertPositiveBtn);
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
        assertNull(stored(1));
        assertEquals(0, grid(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerNoNotesWarningCL).getVisibility());
    }

    /**
     * Each picker choice is stored at once: the emoticon path is read from the store while the
     * editor is still open. Position 0 of the emoticon picker clears the emoticon, so the final
     * Item keeps its colour and sticker but no emoticon, and the cell matches.
     */
    @Test
    public void backgroundStickerAndEmoticonComeFromThePickers() {
        store(note(1, "Note"));
        HomeActivity activity = AppDriver.start();
        openCell(activity, 0);
        AppDriver.click(activity, R.id.createNoteFab);
        AppDriver.click(activity, R.id.noteColorImageView);
        pick(activity, 2);
        assertEquals((int) ColorPalette.colors[2], ((ColorDrawable) activity.findViewById(R.id.noteEditorLayout).getBackground()).getColor());
        AppDriver.click(activity, R.id.stickerImageView);
        RecyclerView stickers = pickerList(activity);
        // The sticker picker holds four entries, and the fourth must end within the list's width,
        // so all four fit without being cut off on the right.
        assertEquals(4, stickers.getAdapter().getItemCount());
        assertTrue(stickers.findViewHolderForAdapterPosition(3).itemView.getRight() <= stickers.getWidth());
        pick(activity, 1);
        AppDriver.click(activity, R.id.emoticonImageView);
        pick(activity, 2);
        String emoticon = stored(1).getEmoticonPath();
        AppDriver.click(activity, R.id.emoticonImageView);
        pick(activity, 0);
        // Back saves and returns home before the stored Item and its cell are checked.
        activity.onBackPressed();
        AppDriver.idle();

        Item item = stored(1);
        assertEquals((int) ColorPalette.colors[2], item.getBackgroundColor());
        assertTrue(item.getStickerPath().endsWith("sticker_free_1.png"));
        assertNotNull(emoticon);
        assertNull(item.getEmoticonPath());
        View cell = cell(activity, 0);
        assertEquals((int) ColorPalette.colors[2], ((ColorDrawable) cell.findViewById(Id.noteConstraintLayout).getBackground()).getColor());
        assertEquals(View.VISIBLE, cell.findViewById(Id.imageViewItemSticker).getVisibility());
        assertEquals(View.GONE, cell.findViewById(Id.imageViewItemEmoticon).getVisibility());
    }

    static RecyclerView pickerList(HomeActivity activity) {
        return AppDriver.dialog(activity, PickerDialogFragment.class).requireView().findViewById(Id.recyclerViewPickerItems);
    }

    static void pick(HomeActivity activity, int position) {
        // Taps the entry at the given picker position; idle lets the choice settle before the next
        // step looks anything up.
        pickerList(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.idle();
    }

    /**
     * Each newline in the tag field turns the text before it into a chip and empties the field.
     * The newest tag comes first, so home is chip 0, and chip text is trimmed before comparing.
     * Removing home by its close icon leaves one tag both on screen and in the store, with work at
     * the start of the stored tag text.
     */
    @Test
    public void tagsAreAddedWithEnterAndRemovedWithTheChipCloseIcon() {
        store(note(1, "Note"));
        HomeActivity activity = AppDriver.start();
        openCell(activity, 0);
        EditText input = activity.findViewById(R.id.tagsInputField);
        input.setText("work\n");
        input.setText("home\n");
        AppDriver.idle();
        ChipGroup chips = activity.findViewById(R.id.tagsChipGroup);
        assertEquals(2, chips.getChildCount());
        assertEquals("", input.getText().toString());
        assertEquals("home", ((Chip) chips.getChildAt(0)).getText().toString().trim());
        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        AppDriver.idle();
        assertEquals(1, chips.getChildCount());
        assertEquals(1, stored(1).getTags().size());
        assertTrue(stored(1).getTextTags().startsWith("work"));
    }

    @Test
    public void searchFiltersByTextChecklistAndTagsLeavingOutLockedNotes() {
        // Four notes: a text match, a checklist Item with no Note whose only row is Milk, a tagged
        // note, and a locked note whose text would also match "shop".
        Item shopping = note(1, "Shopping");
        Item list = note(2, "");
        ChecklistItem milk = new ChecklistItem();
        milk.realmSet$id(1);
        milk.realmSet$text("Milk");
        list.setType(1002);
        list.setNote(null);
        RealmList<ChecklistItem> rows = new RealmList<>();
        rows.add(milk);
        list.setChecklist(new Checklist(1, rows, "Milk\n"));
        Item tagged = note(3, "Meeting");
        tagged.getTags().add("Work");
        tagged.setTextTags("Work\n");
        Item locked = note(4, "shop secret");
        locked.setLockedByUser(true);
        store(shopping, list, tagged, locked);
        HomeActivity activity = AppDriver.start();

        AppDriver.click(activity, R.id.searchBtnIV);
        EditText bar = activity.findViewById(R.id.searchBarET);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Matching ignores case: "SHOP" finds Shopping but not the locked "shop secret".
        bar.setText("SHOP");
        AppDriver.idle();
        assertEquals(1, grid(activity).getAdapter().getItemCount());
        assertEquals("Shopping", cellText(activity, 0));
        // a change to a match refills the results, still without the locked note
        store(note(1, "Shopping list"));
        // The update arrives as a Realm change while the search is open. The results are refilled
        // and still hold one note.
        AppDriver.idle();
        assertEquals(1, grid(activity).getAdapter().getItemCount());
        bar.setText("milk");
        AppDriver.idle();
        // The adapter's item id is compared with the stored Item id, so a checklist row's text
        // finds note 2 and a tag finds note 3.
        assertEquals(2, grid(activity).getAdapter().getItemId(0));
        bar.setText("work");
        AppDriver.idle();
        assertEquals(3, grid(activity).getAdapter().getItemId(0));
        assertEquals(1, grid(activity).getAdapter().getItemCount());

        // Tapping the search button again closes the bar, empties it and brings back all four
        // notes, including the locked one.
        AppDriver.click(activity, R.id.searchBtnIV);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("", bar.getText().toString());
        assertEquals(4, grid(activity).getAdapter().getItemCount());
    }

    /**
     * The first tap on the delete icon enters delete mode, the ticks pick both cells, and the
     * second tap asks for confirmation. The positive button removes both stored Items.
     */
    @Test
    public void deleteModeDeletesTheTickedNotesAfterConfirming() {
        store(note(1, "A"), note(2, "B"));
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.imageViewDelete);
        cell(activity, 0).findViewById(Id.tickContainerGridMenu).performClick();
        AppDriver.idle();
        cell(activity, 1).findViewById(Id.tickContainerGridMenu).performClick();
        AppDriver.idle();
        AppDriver.click(activity, R.id.imageViewDelete);
        AppDriver.click(AppDriver.dialog(activity, AlertDialogFragment.class), Id.alertPositiveBtn);

        assertNull(stored(1));
        assertNull(stored(2));
        assertEquals(0, grid(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerNoNotesWarningCL).getVisibility());
    }

    /**
     * Ticking a locked note makes delete ask for the PIN first. The Item is still stored while the
     * PIN dialog is open.
     */
    @Test
    public void deletingALockedNoteAsksForThePin() {
        Item locked = note(2, "B");
        locked.setLockedByUser(true);
        store(note(1, "A"), locked);
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.imageViewDelete);
        cell(activity, 1).findViewById(Id.tickContainerGridMenu).performClick();
        AppDriver.idle();
        AppDriver.click(activity, R.id.imageViewDelete);

        assertNotNull(AppDriver.dialog(activity, EnterPinDialogFragment.class));
        assertNotNull(stored(2));
    }

    /**
     * Back closes one layer at a time, in this order: the add sheet (left invisible), delete mode,
     * the search bar, the editor's selection mode opened by createNoteFab, then the drawing
     * screen. The drawing screen asks before leaving and stays put on the negative button. Only on
     * the bare home screen does back finish the activity.
     */
    @Test
    public void backClosesSheetDeleteModeSearchEditorSheetAndDrawBeforeLeaving() {
        store(note(1, "A"));
        HomeActivity activity = AppDriver.start();
        HomeFragment home = (HomeFragment) AppDriver.screen(activity);
        AppDriver.click(activity, R.id.fab);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sheet).getVisibility());
        activity.onBackPressed();
        AppDriver.idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.sheet).getVisibility());

        AppDriver.click(activity, R.id.imageViewDelete);
        activity.onBackPressed();
        AppDriver.idle();
        assertFalse(home.isDeleteMode());

        AppDriver.click(activity, R.id.searchBtnIV);
        activity.onBackPressed();
        AppDriver.idle();
        assertEquals(View.GONE, activity.findViewById(R.id.searchBarET).getVisibility());
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);

        openCell(activity, 0);
        AppDriver.click(activity, R.id.createNoteFab);
        activity.onBackPressed();
        AppDriver.idle();
        assertTrue(AppDriver.screen(activity) instanceof CreateNoteFragment);
        assertFalse(((CreateNoteFragment) AppDriver.screen(activity)).isSelectionMode());

        AppDriver.click(activity, R.id.createNoteFab);
        AppDriver.click(activity, R.id.buttonDrawNote);
        activity.onBackPressed();
        AppDriver.idle();
        assertTrue(AppDriver.screen(activity) instanceof DrawFragment);
        AppDriver.click(AppDriver.dialog(activity, AlertDialogFragment.class), Id.alertNegativeBtn);
        assertTrue(AppDriver.screen(activity) instanceof CreateNoteFragment);

        activity.onBackPressed();
        AppDriver.idle();
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Trace: A, B and C sit at positions 0, 1 and 2. Dragging A onto the last cell gives B, C, A
     * on screen, and the stored positions are rewritten to match: B 0, C 1, A 2.
     */
    @Test
    public void dragStoresTheNewOrder() {
        store(note(0, "A"), note(1, "B"), note(2, "C"));
        HomeActivity activity = AppDriver.start();
        drag(activity, 0, 2);
        assertEquals("B", cellText(activity, 0));
        assertEquals("C", cellText(activity, 1));
        assertEquals("A", cellText(activity, 2));
        assertEquals(0, stored(1).getPosition());
        assertEquals(1, stored(2).getPosition());
        assertEquals(2, stored(0).getPosition());
    }

    /**
     * Drags from the centre of the source cell to a point beyond the target's centre. Example:
     * source x 0, target x 200, width 100 gives x2 = 250 + 60 = 310. On an axis where both cells
     * line up, signum is 0, so the end point stays on the target's centre there.
     */
    static void drag(HomeActivity activity, int from, int to) {
        RecyclerView grid = grid(activity);
        View start = cell(activity, from);
        View end = cell(activity, to);
        float x = start.getX() + start.getWidth() / 2f;
        float y = start.getY() + start.getHeight() / 2f;
        // past the target's middle, so the dragged cell's far edge crosses the target's
        float x2 = end.getX() + end.getWidth() / 2f + Math.signum(end.getX() - start.getX()) * end.getWidth() * 0.6f;
        float y2 = end.getY() + end.getHeight() / 2f + Math.signum(end.getY() - start.getY()) * end.getHeight() * 0.6f;
        AppDriver.drag(grid, x, y, x2, y2);
    }

    // ---- rules the flows rest on ----

    @Test
    public void emptyChecklistRowsStayAtLeastOneAndAnEmptyChecklistIsNotKept() {
        HomeActivity activity = AppDriver.start();
        RecyclerView rows = newChecklist(activity);
        // Enter on an empty row opens no new row.
        row(rows, 0).setText("\n");
        AppDriver.idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        // Delete on the lone row keeps it.
        row(rows, 0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        AppDriver.idle();
        assertEquals(1, rows.getAdapter().getItemCount());

        // A new checklist with no text is dropped on leaving.
        activity.onBackPressed();
        AppDriver.idle();
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
        assertEquals(0, grid(activity).getAdapter().getItemCount());
        // Neither the grid nor the store keeps the empty checklist.
        assertEquals(0, Realm.getDefaultInstance().where(Item.class).findAll().size());
    }

    /**
     * After the drag gives B, C, A, a new note goes on top. The stored positions shift by one, B
     * from 0 to 1 and A from 2 to 3, so the dragged order is kept rather than rebuilt from the
     * ids.
     */
    @Test
    public void theMovedOrderSurvivesANewScreenWithANewNoteOnTop() {
        store(note(0, "A"), note(1, "B"), note(2, "C"));
        HomeActivity activity = AppDriver.start();
        drag(activity, 0, 2);
        AppDriver.click(activity, R.id.fab);
        AppDriver.click(activity, R.id.note);
        ((EditText) activity.findViewById(R.id.noteEditText)).setText("N");
        AppDriver.click(activity, R.id.buttonSave);

        assertEquals("N", cellText(activity, 0));
        assertEquals("B", cellText(activity, 1));
        assertEquals("C", cellText(activity, 2));
        assertEquals("A", cellText(activity, 3));
        assertEquals(1, stored(1).getPosition());
        assertEquals(3, stored(0).getPosition());
    }

    @Test
    public void cancelKeepsTheNotesAndLeavingDeleteModeDropsTheTicks() {
        store(note(1, "A"));
        HomeActivity activity = AppDriver.start();
        HomeFragment home = (HomeFragment) AppDriver.screen(activity);
        AppDriver.click(activity, R.id.imageViewDelete);
        cell(activity, 0).findViewById(Id.tickContainerGridMenu).performClick();
        AppDriver.idle();
        AppDriver.click(activity, R.id.imageViewDelete);
        AppDriver.click(AppDriver.dialog(activity, AlertDialogFragment.class), Id.alertNegativeBtn);
        // The negative button closes the dialog without deleting, and delete mode stays on with
        // the tick.
        assertNotNull(stored(1));
        assertTrue(home.isDeleteMode());

        // With no tick left, tapping delete again just ends delete mode.
        activity.onBackPressed();
        AppDriver.idle();
        // Back left delete mode and dropped the tick, so this tap enters delete mode again with
        // nothing ticked.
        AppDriver.click(activity, R.id.imageViewDelete);
        AppDriver.click(activity, R.id.imageViewDelete);
        assertFalse(home.isDeleteMode());
        assertNull(AppDriver.dialog(activity, AlertDialogFragment.class));
    }

    /**
     * The added row is typed without a newline, and the editor is left by back, not save. Search
     * must still find it, so leaving the editor has to store the new row's text where search reads
     * it.
     */
    @Test
    public void searchFindsChecklistRowsAddedBeforeLeavingTheEditor() {
        HomeActivity activity = AppDriver.start();
        RecyclerView rows = newChecklist(activity);
        row(rows, 0).setText("eggs\n");
        AppDriver.idle();
        AppDriver.click(activity, R.id.buttonSave);
        openCell(activity, 0);
        // Reopening the saved checklist shows eggs plus a row at position 1 that takes the new
        // text.
        rows = activity.findViewById(R.id.noteRecyclerView);
        row(rows, 1).setText("bread");
        activity.onBackPressed();
        AppDriver.idle();

        AppDriver.click(activity, R.id.searchBtnIV);
        ((EditText) activity.findViewById(R.id.searchBarET)).setText("bread");
        AppDriver.idle();
        assertEquals(1, grid(activity).getAdapter().getItemCount());
    }
}
