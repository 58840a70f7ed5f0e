/*
 * Backs an editor screen for one Item, which holds either a note or a checklist plus photos, tags,
 * sticker, emoticon, reminder and colors. loadItem either builds a new unmanaged Item from Bundle
 * settings or loads a stored one by id, and most other methods assume it has already run because
 * they dereference item directly. Edits go through updateItem, which applies a change inside a
 * Realm transaction when the item is managed and directly otherwise, then stores the item with
 * dao.insert. Shared flags such as updating, isNewItem and hasChecklist let hasUnsavedChanges and
 * clearCache decide whether a blank new item is thrown away on leaving. Photo and selection-mode
 * state reach observers through LiveData fields.
 */
package pl.weldevo.notepad.feature.editor;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import pl.weldevo.notepad.base.BaseDaoViewModel;
import pl.weldevo.notepad.data.model.Checklist;
import pl.weldevo.notepad.data.model.ChecklistItem;
import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.model.Note;
import pl.weldevo.notepad.data.model.Photo;
import pl.weldevo.notepad.data.repository.EmoticonRepository;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;
import pl.weldevo.notepad.data.repository.ItemRepository;
import pl.weldevo.notepad.data.repository.StickerRepository;
import pl.weldevo.notepad.util.AppPreferences;
import pl.weldevo.notepad.util.ContextUtilsKt;
import pl.weldevo.notepad.util.ContrastColorUtils;
import pl.weldevo.notepad.util.RealmExtensionsKt;

/**
 * The inherited dao field is the ItemRepository passed to the constructor; every path that stores
 * the Item itself goes through it.
 */
public class NoteEditorViewModel extends BaseDaoViewModel<ItemRepository, Item> {

    private final StickerRepository stickerDao;
    private final EmoticonRepository emoticonDao;
    private final ChecklistRepository checklistDao;
    private final GenericRealmRepository<Photo> photoDao;
    private final GenericRealmRepository<ChecklistItem> checklistItemDao;
    private final GenericRealmRepository<Note> noteDao;
    private final AppPreferences preferencesHelper;

    /**
     * Refreshed from item's photo list by getPhotosLiveData, addPhoto and deletePhoto, so
     * observers see the list after each photo change.
     */
    private MutableLiveData<List<Photo>> photosLiveData;
    /**
     * Set by loadItem when a stored item has a checklist and by createChecklist; cleared by
     * createNote. It makes save and clearCache store the checklist as well.
     */
    private boolean hasChecklist;
    private boolean isNewItem;
    /**
     * Set when the item is released or when hasUnsavedChanges finds no item.
     */
    private boolean itemRemoved;
    private boolean selectionMode;
    private boolean skipNextTextChange;
    /**
     * Raised by most editing methods and read by hasChanges as a change in its own right. loadItem
     * clears it at the end, so its own background backfill does not count as a user edit.
     */
    private boolean updating;
    private int textColor;

    private Item item;
    private final MutableLiveData<Boolean> selectionModeLiveData;

    @Inject
    public NoteEditorViewModel(@NotNull Application application,
                               @NotNull ItemRepository dao,
                               @NotNull StickerRepository stickerDAO,
                               @NotNull EmoticonRepository emoticonDAO,
                               @NotNull ChecklistRepository checklistDAO,
                               @NotNull GenericRealmRepository<Photo> photoDAO,
                               @NotNull GenericRealmRepository<ChecklistItem> checkListItemDAO,
                               @NotNull GenericRealmRepository<Note> noteDAO,
                               @NotNull AppPreferences preferencesHelper) {

        super(application, dao);
        this.stickerDao = stickerDAO;
        this.emoticonDao = emoticonDAO;
        this.checklistDao = checklistDAO;
        this.photoDao = photoDAO;
        this.checklistItemDao = checkListItemDAO;
        this.noteDao = noteDAO;
        this.preferencesHelper = preferencesHelper;
        photosLiveData = new MutableLiveData<>();
        // Starts true so the first setNoteText call after construction is ignored: it neither
        // raises updating nor writes the note.
        skipNextTextChange = true;
        selectionModeLiveData = new MutableLiveData<>();

    }


    public MutableLiveData<Boolean> getSelectionModeLiveData() {
        return selectionModeLiveData;
    }

    public Item getItem() {
        return item;
    }

    /**
     * A stored color of 0 means none is set; the preference is then read as a position and
     * resolved into a color. Requires a loaded item.
     */
    public int getBackgroundColor() {
        if (item.getBackgroundColor() != 0) {
            return item.getBackgroundColor();
        } else
            return ContextUtilsKt.getColorFromPosition(getApplication(), preferencesHelper.getDefaultBackground());
    }

    public boolean isItemRemoved() {
        return itemRemoved;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Each call republishes the item's current photo list (or null without an item) before
     * returning the LiveData. setValue must run on the main thread.
     */
    public MutableLiveData<List<Photo>> getPhotosLiveData() {
        photosLiveData.setValue(item != null ? item.getPhotosList() : null);

        return photosLiveData;
    }

    public boolean isNewItem() {
        return isNewItem;
    }

    public StickerRepository getStickerDao(){
        return stickerDao;
    }

    /**
     * Without an item this returns a fresh, empty, unmanaged list, so callers never receive null.
     */
    public RealmList<String> getTags() {
        if (item != null) {
            return item.getTags();
        }
        return new RealmList<>();
    }

    public String getText() {
        return item != null ? item.getText() : null;
    }

    /**
     * The checklist is inserted before the item, and only when hasChecklist is set. The isNewItem
     * flag is passed on to insertOrUpdateItem.
     */
    public void save() {
        if (hasChecklist) {
            if (item != null) {
                Checklist checklist = item.getChecklist();
                if (checklist != null) {
                    checklistDao.insert(checklist);
                }
            }
        }
        RealmExtensionsKt.insertOrUpdateItem(dao, item, isNewItem);
    }

    public boolean hasChecklist() {
        return hasChecklist;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void disableSelectionMode() {
        // postValue hands the value to observers later on the main thread, so both selection-mode
        // methods may be called from any thread.
        selectionMode = false;
        selectionModeLiveData.postValue(selectionMode);
    }

    public void toggleSelectionMode() {
        selectionMode = !selectionMode;
        selectionModeLiveData.postValue(selectionMode);
    }

    public Bundle getNotificationBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("content", item != null ? item.getNotificationContent() : null);
        bundle.putString("title", item != null ? item.getNotificationContent() : null);
        // The id is read from item without a null check, so an item must be loaded.
        bundle.putLong("itemID", item.realmGet$id());
        return bundle;
    }

    /**
     * A missing item means it was released, so it is marked removed and reported as unchanged.
     * Otherwise the photo, checklist and note checks feed hasChanges.
     */
    public boolean hasUnsavedChanges() {

        if (item == null) {
            itemRemoved = true;
            return false;
        } else {
            boolean hasNoteText = hasNoteText();
            boolean hasChecklistText = hasChecklistText();
            return hasChanges(
                    hasPhotos(),
                    hasChecklistText,
                    hasNoteText);
        }

    }

    /**
     * Called on leaving when there are no photos: a new item with nothing to save (see
     * hasUnsavedChanges) is taken out of storage again. The item stays loaded, so a later change
     * stores it anew.
     */
    public void clearCache() {
        if (isNewItem && item != null && !hasUnsavedChanges()) {
            dao.delete(item);
        }
        // Rows typed since the last save reach the checklist text that search reads.
        if (hasChecklist && item != null && item.getChecklist() != null) {
            checklistDao.insert(item.getChecklist());
        }
    }

    /**
     * Only the first row's text is checked. For example, rows "" and "milk" give false, while
     * "milk" and "" give true.
     */
    private boolean hasChecklistText() {
        return (item != null && item.getChecklist() != null) &&
                item != null && item.getChecklist() != null &&
                item.getChecklist().getChecklistItems() != null &&
                item.getChecklist().getChecklistItems().size() > 0 &&
                item.getChecklist().getChecklistItems().get(0).realmGet$text().length() > 0;
    }

    private boolean hasNoteText() {
        return (item != null && item.getNote() != null) &&
                (item.getNote().getText() != null &&
                        item.getNote().getText().length() > 0);
    }

    /**
     * Public, unlike the other checks, so callers can test for photos on their own.
     */
    public boolean hasPhotos() {
        return (item != null && item.getPhotosList() != null) &&
                (item.getPhotosList().size() > 0);
    }

    /**
     * createChecklistItem stores the row in its own repository first. The row is then linked at
     * position, inside a transaction when the item is managed. position must lie between 0 and the
     * row count, or RealmList.add throws.
     */
    public ChecklistItem addChecklistItem(String text, int position) {

        ChecklistItem newItem = createChecklistItem(text);

        if (item.isManaged()) {
            updateItem(() -> {
                Item current = getItem();
                if (current != null) {
                    Checklist checklist = current.getChecklist();
                    if (checklist != null) {
                        RealmList<ChecklistItem> items = checklist.getChecklistItems();
                        if (items != null) {
                            items.add(position, newItem);
                        }
                    }
                }

                return Unit.INSTANCE;
            });
        } else {

            Checklist checklist = item.getChecklist();
            if (checklist != null) {
                RealmList<ChecklistItem> items = checklist.getChecklistItems();
                if (items != null) {
                    items.add(position, newItem);
                }
            }

        }

        return newItem;
    }

    /**
     * The lambda reads the item again through getItem, so the removal is skipped if the item has
     * been released. position must be an existing index.
     */
    public void removeChecklistItem(int position) {
        updating = true;
        updateItem(() -> {
            Item current = getItem();
            if (current != null) {
                Checklist checklist = current.getChecklist();
                if (checklist != null) {
                    RealmList<ChecklistItem> items = checklist.getChecklistItems();
                    if (items != null) {
                        items.remove(position);
                    }
                }

            }
            return Unit.INSTANCE;
        });

    }

    /**
     * Does not raise updating; hasChanges treats any nonzero reminder as a change anyway.
     */
    public void setReminder(long reminder) {
        updateItem(() -> {
            Item current = getItem();
            if (current != null) {
                current.setWhenToRemind(reminder);
            }

            return Unit.INSTANCE;
        });

    }

    /**
     * The photo row is stored with a fresh id and the owning item's id before it is linked into
     * the item. The item's position is reset to 0. Requires a loaded item, since item.getId() is
     * read unchecked.
     */
    public void addPhoto(@NotNull Uri path) {
        updating = true;
        final long newId = photoDao.nextId();
        String pathString = path.getPath();
        long itemId = item.getId();

        final Photo photo = new Photo(newId, pathString, itemId);

        photoDao.insert(photo);
        updateItem(() -> {
            if (getItem() != null) {
                RealmList<Photo> photos = getItem().getPhotosList();
                if (photos != null) photos.add(photo);
            }
            if (getItem() != null) getItem().setPosition(0);
            return Unit.INSTANCE;
        });


        // updateItem has already stored the item; this call stores it once more after the photo is
        // linked.
        if (item != null) dao.insert(item);

        photosLiveData.setValue(item != null ? item.getPhotosList() : null);
    }

    /**
     * New items get an unmanaged Item at position 0 that initItem fills from the Bundle. Existing
     * items are looked up by the "id" long and may come back null, which leaves item null.
     */
    public void loadItem(@NotNull Bundle bundle) {
        isNewItem = bundle.getBoolean("isNewItem");

        if (isNewItem) {
            item = new Item();
            item.setPosition(0);
            initItem(bundle);

        } else {
            long id = bundle.getLong("id");
            item = dao.findById(id);
            if (item != null) {
                if (item.getChecklist() != null) hasChecklist = true;

                // When a stored item has background color 0, the color is derived from its stored
                // background position. For example, with position 3 the color for position 3 is
                // written back through updateItem.
                if (item.getBackgroundColor() == 0) {
                    updateItem(() -> {
                        if (getItem() != null)
                            getItem().setBackgroundColor(
                                    ContextUtilsKt.getColorFromPosition(getApplication(), getItem().getBackgroundPosition()));
                        return Unit.INSTANCE;
                    });
                }
            }

        }
        // Runs on both paths, including when findById returned null.
        textColor = ContrastColorUtils.pickItemContrastColor(item);
        // Clears any updating state set while loading, so a freshly opened item starts as
        // unchanged.
        updating = false;
    }

    /**
     * Only the note's id is assigned here; the note is stored later together with the item.
     */
    private void createNote() {
        item.setNote(new Note());
        item.getNote().realmSet$id(noteDao.nextId());
        hasChecklist = false;
    }

    private void initItem(@NotNull Bundle bundle) {
        // Type values other than the two handled below leave the item with neither a note nor a
        // checklist.
        item.setType(bundle.getInt("type"));
        Integer type = item.getType();
        if (type != null) {
            // 1001: note, 1002: checklist
            if (type == 1001) {
                createNote();
            } else if (type == 1002) {
                createChecklist();
            }
        }
        item.setPhotosList(new RealmList<>());

        // The item's own id is drawn only after its note or checklist, and that checklist's first
        // row, have been created.
        item.realmSet$id(dao.nextId());
        updateStickerPath();
        updateEmoticonPath();
        updateBackgroundColor();
    }

    private void updateBackgroundColor() {
        // The preference value is stored directly as the color here, although getBackgroundColor
        // treats it as a position. hasChanges compares against the same raw value, so an untouched
        // new item does not count as changed.
        if (item != null) item.setBackgroundColor(preferencesHelper.getDefaultBackground());
    }

    private void updateStickerPath() {
        // An empty default path leaves the sticker path unset. A managed item is changed inside a
        // transaction, an unmanaged one directly.
        if (preferencesHelper.getDefaultStickerPath().length() > 0) {
            if (item.isManaged()) {
                updateItem(() -> {
                    if (getItem() != null)
                        getItem().setStickerPath(preferencesHelper.getDefaultStickerPath());

                    return Unit.INSTANCE;
                });
            } else item.setStickerPath(preferencesHelper.getDefaultStickerPath());
        }
    }

    private void updateEmoticonPath() {
        if (preferencesHelper.getDefaultEmoticonPath().length() > 0) {
            if (item.isManaged()) {
                updateItem(() -> {
                    if (getItem() != null)
                        getItem().setEmoticonPath(preferencesHelper.getDefaultEmoticonPath());

                    return Unit.INSTANCE;
                });
            } else item.setEmoticonPath(preferencesHelper.getDefaultEmoticonPath());
        }
    }

    /**
     * The checklist needs its id before addEmptyChecklistItem runs, because createChecklistItem
     * copies that id into the new row. The checklist is inserted, flagged, and then given one
     * empty row.
     */
    private void createChecklist() {
        item.setChecklist(new Checklist());
        if (item.getChecklist() != null) {
            item.getChecklist().realmSet$id(checklistDao.nextId());
        }
        if (item.getChecklist() != null) {
            item.getChecklist().setChecklistItems(new RealmList<>());
        }
        if (item.getChecklist() != null) {
            checklistDao.insert(item.getChecklist());
        }
        hasChecklist = true;
        addEmptyChecklistItem();
    }

    /**
     * Any single condition is enough to count as a change, and a missing item does too. For
     * example, a new note with the default sticker, emoticon and background, no reminder, no
     * photos, empty text and updating false returns false, so clearCache deletes it.
     */
    private boolean hasChanges(boolean hasPhotos,
                               boolean hasChecklistText,
                               boolean hasNoteText) {
        return (updating || hasPhotos ||
                (item != null && item.getStickerPath() != null
                        && !item.getStickerPath().equals(preferencesHelper.getDefaultStickerPath())) ||
                (item != null && item.getEmoticonPath() != null
                        && !item.getEmoticonPath().equals(preferencesHelper.getDefaultEmoticonPath())) ||
                (item == null || item.getWhenToRemind() != 0) ||
                (item != null && item.getBackgroundColor() != preferencesHelper.getDefaultBackground()) ||
                hasChecklistText ||
                hasNoteText);

    }


    /**
     * item must be non-null here, since isManaged is called on it. Whether the change ran inside a
     * transaction or directly, the item is stored afterwards.
     */
    public void updateItem(@NotNull Function0<Unit> modify) {

        if(item.isManaged()) {
            dao.getRealm().executeTransaction(new RealmTransaction(modify) );
        } else {
            modify.invoke();
        }
        if (item != null) dao.insert(item);
    }

    /**
     * After the base release, item is null. Getters then return null or defaults, and lambdas that
     * read getItem skip their work.
     */
    @Override
    public void releaseItem(Item data) {
        super.releaseItem(data);
        itemRemoved = true;
        item = null;
    }


    /**
     * The file on disk is removed first. Managed photos are then unlinked and deleted from Realm
     * inside a transaction, while unmanaged ones are deleted through photoDao and removed from the
     * list. position must be an existing index.
     */
    public void deletePhoto(final int position) {
        deleteFile(new File(item != null && item.getPhotosList() != null ?
                item != null ? item.getPhotosList().get(position).getPath() : null
                : null));

        Boolean managed = item != null && item.getPhotosList() != null ?
                (item.getPhotosList().get(position)).isManaged() : null;

        assert managed != null;
        if (managed) {
            updateItem(() -> {
                Photo photo = item != null && item.getPhotosList() != null ? item.getPhotosList().get(position) : null;
                if (item == null) throw new NullPointerException();
                if (item.getPhotosList() != null) {
                    item.getPhotosList().remove(item != null && item.getPhotosList() != null ? item.getPhotosList().get(position) : null);
                }
                if (photo != null) {
                    photo.deleteFromRealm();
                }
                return Unit.INSTANCE;
            });
        } else {
            if (item != null && item.getPhotosList() != null) {
                Photo photo = item != null && item.getPhotosList() != null ? item.getPhotosList().get(position) : null;
                if (photo != null) photoDao.delete(photo);
            }
            if (item != null && item.getPhotosList() != null)
                item.getPhotosList().remove(item != null && item.getPhotosList() != null ?
                        item.getPhotosList().get(position) : null);
        }

        photosLiveData.setValue(item != null ? item.getPhotosList() : null);
    }


    /**
     * Returns whatever File.delete returns. Any exception is printed and reported as false.
     */
    private boolean deleteFile(File file) {
        try {

            return file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The tag change runs as a repository transaction and marks the editor as updating. Without an
     * item, nothing happens.
     */
    public void addTag(@NotNull String userInput) {
        Item item = this.item;

        if (item != null) {
            updating = true;
            dao.executeTransaction(new AddTagAction(item, this, userInput));
        }
    }

    /**
     * For a new item whose checklist has exactly one row, editing row 0 does not count as
     * updating. Whether the item has content is then decided by hasChecklistText, so emptying that
     * row again leaves a blank item that clearCache can delete.
     */
    public void updateChecklistItem(@NotNull String newText, int position) {
        updating = true;
        if (isNewItem) {
            if (item != null && item.getChecklist() != null &&
                    item.getChecklist().getChecklistItems() != null &&
                    item.getChecklist().getChecklistItems().size() == 1 &&
                    position == 0) {
                updating = false;
            }
        }

        updateItem(() -> {
            Item current = getItem();
            if (current != null) {
                Checklist checklist = current.getChecklist();
                if (checklist != null) {
                    RealmList<ChecklistItem> items = checklist.getChecklistItems();
                    if (items != null) {
                        ChecklistItem item = items.get(position);
                        if (item != null) item.realmSet$text(newText);
                    }
                }
            }

            return Unit.INSTANCE;
        });

    }

    /**
     * The text color is recomputed from the updated item so it follows the new background.
     */
    public void setBackgroundColor(int color) {
        updating = true;
        updateItem(() -> {
            Item current = getItem();
            assert current != null;
            current.setBackgroundColor(color);

            return Unit.INSTANCE;
        });

        assert item != null;

        textColor = ContrastColorUtils.pickItemContrastColor(item);
    }

    public void removeTag(@NotNull String chipText) {
        Item item = this.item;

        if (item != null) {
            updating = true;
            dao.executeTransaction(new RemoveTagAction(item, this, chipText));
        }
    }

    public void setItemRemoved(boolean itemRemoved) {
        this.itemRemoved = itemRemoved;
    }

    public boolean isUpdating() {
        return updating;
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

    public void setEmoticonPath(String path) {
        updateItem(() -> {
            Item current = getItem();
            if (current != null) {
                current.setEmoticonPath(path);
            }

            return Unit.INSTANCE;
        });

    }

    public EmoticonRepository getEmoticonDao(){
        return emoticonDao;
    }


    /**
     * The first call after construction is swallowed by skipNextTextChange; every later call
     * raises updating and writes the text.
     */
    public void setNoteText(@NotNull String text) {
        if (skipNextTextChange) {
            skipNextTextChange = false;
        } else {
            updating = true;
            updateItem(() -> {
                Item current = getItem();
                Note note = current != null ? current.getNote() : null;
                assert note != null;
                // A note whose id is still -1 receives the next id from noteDao before the text is
                // written.
                if (note.realmGet$id() == -1L) {
                    current = getItem();
                    note = current != null ? current.getNote() : null;
                    assert note != null;
                    note.realmSet$id(getNoteDao().nextId());
                }
                current = getItem();
                if (current != null) {
                    note = current.getNote();
                    if (note != null) {
                        note.setText(text);
                    }
                }
                return Unit.INSTANCE;
            });

        }
    }

    private GenericRealmRepository<Note> getNoteDao() {
        return noteDao;
    }

    public void setStickerPath(String path) {
        updateItem(() -> {
            Item current = getItem();
            if (current != null) {
                current.setStickerPath(path);
            }

            return Unit.INSTANCE;
        });

    }

    /**
     * Adds a row only when a checklist exists and has zero rows, so it is a no-op for notes and
     * for non-empty checklists.
     */
    public void ensureChecklistHasRow() {
        if (item != null && item.getChecklist() != null &&
                item.getChecklist().getChecklistItems() != null &&
                item.getChecklist().getChecklistItems().size() == 0)
            addEmptyChecklistItem();
    }

    /**
     * Marks the item removed, then releases it, which also nulls item.
     */
    public void deleteItem() {
        if (item != null) {
            itemRemoved = true;
            releaseItem(item);
        }
    }

    /**
     * Same flow as addChecklistItem, but the blank row is appended at the end instead of at an
     * index. Requires a loaded item.
     */
    @NotNull
    public ChecklistItem addEmptyChecklistItem() {
        ChecklistItem newItem = createChecklistItem(null);

        if (item.isManaged()) {
            updateItem(() -> {
                Item current = getItem();
                if (current != null) {
                    Checklist checklist = current.getChecklist();
                    if (checklist != null) {
                        RealmList<ChecklistItem> items = checklist.getChecklistItems();
                        if (items != null) {
                            items.add(newItem);
                        }
                    }
                }

                return Unit.INSTANCE;
            });
        } else {

            Checklist checklist = item.getChecklist();
            if (checklist != null) {
                RealmList<ChecklistItem> items = checklist.getChecklistItems();
                if (items != null) {
                    items.add(newItem);
                }
            }

        }

        return newItem;
    }

    /**
     * Text defaults to "" when null is passed. The row's checklistId is null when the item has no
     * checklist. The row is inserted into checklistItemDao before any list links it.
     */
    @NotNull
    private ChecklistItem createChecklistItem(String text) {
        ChecklistItem newItem = new ChecklistItem();
        newItem.realmSet$text("");
        if (text != null) {
            newItem.realmSet$text(text);
        }
        newItem.realmSet$checkStatement(false);
        newItem.realmSet$id(checklistItemDao.nextId());
        Long checkListId = item != null && item.getChecklist() != null ? item.getChecklist().realmGet$id() : null;
        newItem.realmSet$checklistId(checkListId);
        checklistItemDao.insert(newItem);

        return newItem;
    }

    /**
     * Removes a tag from both the tag list and the newline-joined text form. For example, removing
     * "home" from "work\nhome\n" leaves "work\n". The view model argument is not kept.
     */
    private static final class RemoveTagAction extends Lambda<Unit> implements Function0<Unit> {
        final Item item;
        final String text;

        RemoveTagAction(Item item, NoteEditorViewModel viewModel, String text) {
            super(0);
            this.item = item;
            this.text = text;
        }

        public void perform() {
            this.item.getTags().remove(text);

// Drop the tag together with its trailing "\n" from the text form of the tags
            this.item.setTextTags(StringsKt.replace(this.item.getTextTags(), text + '\n', "", false));
        }

        @Override
        public Unit invoke() {
            this.perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Appends a tag to the list and adds it plus "\n" to the text form. For example, "work\n" with
     * "home" becomes "work\nhome\n". Adding the same tag twice appends it twice.
     */
    private static final class AddTagAction extends Lambda<Unit> implements Function0<Unit> {
        final Item item;
        final String text;

        AddTagAction(Item item, NoteEditorViewModel viewModel, String text) {
            super(0);
            this.item = item;
            this.text = text;
        }

        public void perform() {
            this.item.getTags().add(text);

        /* Add "\n" at the end of new tag,
         it will be cut when removing some tag */
            this.item.setTextTags(this.item.getTextTags() + text + '\n');
        }

        @Override
        public Unit invoke() {
            this.perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts a Kotlin Function0 to Realm.Transaction so that updateItem's lambdas can run inside
     * executeTransaction. The realm argument is ignored; the lambda reaches the objects through
     * the view model instead.
     */
    private static final class RealmTransaction implements Realm.Transaction {
        final Function0<Unit> modify;

        RealmTransaction(Function0<Unit> modify) {
            this.modify = modify;
        }

        @Override
        public final void execute(Realm realm) {
            this.modify.invoke();
        }
    }


    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

}
