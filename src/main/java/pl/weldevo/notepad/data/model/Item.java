/*
 * Models one stored notepad entry as a Realm object. The entry links to a Note or a Checklist and
 * carries its display settings: sticker and background positions, a background color, emoticon and
 * sticker paths, photos, a reminder time, a lock flag and tags. All public accessors forward to
 * realmGet$/realmSet$ methods so a Realm proxy can override storage access. getText and
 * getNotificationContent derive plain text from whichever of the note or checklist is present.
 * setProperTagsText copies the tags list into the newline-joined textTags, so it must be run again
 * after the tags change.
 */
package pl.weldevo.notepad.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_weldevo_notepad_data_model_ItemRealmProxyInterface;

public class Item extends RealmObject implements Identifiable, pl_weldevo_notepad_data_model_ItemRealmProxyInterface {

    /**
     * Public, and read through realmGet$id by getId. The no-argument constructor sets it to 0.
     */
    public long id;
    private int backgroundPosition;
    private int stickerPosition;
    private long whenToRemind;
    /**
     * Stored separately from stickerPosition and backgroundPosition; the code here only stores and
     * returns it.
     */
    private int position;
    private Checklist checklist;
    private Note note;
    /**
     * type and typeString are set independently, and nothing here keeps them consistent with each
     * other.
     */
    private int type;
    private String typeString;
    private int backgroundColor;
    private String emoticonPath;
    private String stickerPath;
    private RealmList<Photo> photosList;
    private boolean isLockedByUser;
    /**
     * tags holds the individual tag strings, and textTags holds a newline-joined copy built by
     * setProperTagsText. The two only agree right after that call.
     */
    private RealmList<String> tags;
    private String textTags;

    @Override
    public long getId() {
        return realmGet$id();
    }

    public final int getStickerPosition() {
        return realmGet$stickerPosition();
    }

    public final void setStickerPosition(int stickerPosition) {
        realmSet$stickerPosition(stickerPosition);
    }

    public final void setBackgroundColor(int backgroundColor) {
        realmSet$backgroundColor(backgroundColor);
    }

    public final int getBackgroundPosition() {
        return realmGet$backgroundPosition();
    }

    public final void setBackgroundPosition(int backgroundPosition) {
        realmSet$backgroundPosition(backgroundPosition);
    }

    public final RealmList<String> getTags() {
        return realmGet$tags();
    }

    public final void setTags(RealmList<String> tags) {
        realmSet$tags(tags);
    }

    public final RealmList<Photo> getPhotosList() {
        return realmGet$photosList();
    }

    public final void setPhotosList(RealmList<Photo> photosList) {
        realmSet$photosList(photosList);
    }

    public final String getStickerPath() {
        return realmGet$stickerPath();
    }

    public final void setStickerPath(String stickerPath) {
        realmSet$stickerPath(stickerPath);
    }

    public final String getEmoticonPath() {
        return realmGet$emoticonPath();
    }

    public final int getBackgroundColor() {
        return realmGet$backgroundColor();
    }

    public final long getWhenToRemind() {
        return realmGet$whenToRemind();
    }

    public final boolean isLockedByUser() {
        return realmGet$isLockedByUser();
    }

    public final void setLockedByUser(boolean lockedByUser) {
        realmSet$isLockedByUser(lockedByUser);
    }

    public final void setEmoticonPath(String emoticonPath) {
        realmSet$emoticonPath(emoticonPath);
    }

    public final void setWhenToRemind(long whenToRemind) {
        realmSet$whenToRemind(whenToRemind);
    }

    public final int getPosition() {
        return realmGet$position();
    }

    public final void setPosition(int position) {
        realmSet$position(position);
    }

    public final Checklist getChecklist() {
        return realmGet$checklist();
    }

    public final void setChecklist(Checklist checklist) {
        realmSet$checklist(checklist);
    }

    public final Note getNote() {
        return realmGet$note();
    }

    public final void setNote(Note note) {
        realmSet$note(note);
    }

    public final int getType() {
        return realmGet$type();
    }

    public final void setType(int type) {
        realmSet$type(type);
    }

    public final String getTypeString() {
        return realmGet$typeString();
    }

    public final void setTypeString(String typeString) {
        realmSet$typeString(typeString);
    }

    /**
     * Builds a name from the sticker position, e.g. position 3 gives "sticker_3" and the default 0
     * gives "sticker_0".
     */
    public final String getStickerNameFromId() {
        return "sticker_" + realmGet$stickerPosition();
    }

    public final String getTextTags() {
        return realmGet$textTags();
    }

    public final void setTextTags(String textTags) {
        realmSet$textTags(textTags);
    }

    /**
     * Appends each tag followed by a newline, e.g. ["work", "home"] becomes "work\nhome\n". An
     * empty list stores "".
     */
    public final void setProperTagsText() {
        String tagsText = "";
        for (int i = 0; i < realmGet$tags().size(); i++) {
            tagsText += realmGet$tags().get(i) + "\n";
        }
        realmSet$textTags(tagsText);
    }

    /**
     * Prefers the note's text. Only when there is no note, or its text is null or empty, does it
     * fall back to the checklist and join each item's text with a trailing newline. Example: note
     * text "" with items "a" and "b" returns "a\nb\n". No note and no checklist returns "".
     */
    public final String getText() {

        // The checks short-circuit from left to right, so getText is called only on a non-null
        // note and isEmpty only on non-null text.
        if (realmGet$note() == null || realmGet$note().getText() == null || realmGet$note().getText().isEmpty()) {
            if (realmGet$checklist() != null) {
                StringBuilder builder = new StringBuilder();
                for (ChecklistItem item : realmGet$checklist().getChecklistItems()) {
                    builder.append(item.realmGet$text());
                    builder.append("\n");
                }
                return builder.toString();


            } else {
                return "";
            }
        } else {
            return realmGet$note().getText();
        }


    }

    /**
     * Unlike getText, this falls back to the checklist only when the note itself is null. A note
     * with empty text therefore yields "" even if a checklist is attached. A note with null text
     * also yields "" rather than null, because text starts as "" and is only replaced by non-null
     * note text.
     */
    public final String getNotificationContent() {
        String text = "";
        if (realmGet$note() == null) {
            // The items list is checked as well as the checklist, so size() is never called on a
            // null list.
            if (realmGet$checklist() != null && realmGet$checklist().getChecklistItems() != null) {
                for (int i = 0; i < realmGet$checklist().getChecklistItems().size(); i++) {
                    text = text + realmGet$checklist().getChecklistItems().get(i).realmGet$text() + "\n";
                }
            }
        } else {
            if (realmGet$note().getText() != null) {
                text = realmGet$note().getText();
            }
        }
        return text;
    }

    /**
     * Delegates to the full constructor with zeros, null references, false, an empty tags list and
     * empty textTags. This gives getTags and setProperTagsText a list to work on.
     */
    public Item() {
        this(0, 0, 0, 0, null, null, 0, null, 0, null, null, null, 0, false,new RealmList<String>(),"");
    }

    /**
     * Takes stickerPosition before backgroundPosition, the reverse of the field declarations, so
     * positional callers must follow this parameter order.
     */
    public Item(long id, int stickerPosition, int backgroundPosition, int position, Checklist checklist, Note note, int type, String typeString, int backgroundColor, String emoticonPath, String stickerPath, RealmList<Photo> photosList, long whenToRemind, boolean isLockedByUser,RealmList<String> tags,String textTags) {
        // A Realm proxy's realmSet$ methods need its object context, so it is injected before any
        // field is assigned. A plain instance skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$stickerPosition(stickerPosition);
        realmSet$backgroundPosition(backgroundPosition);
        realmSet$position(position);
        realmSet$checklist(checklist);
        realmSet$note(note);
        realmSet$type(type);
        realmSet$typeString(typeString);
        realmSet$backgroundColor(backgroundColor);
        realmSet$emoticonPath(emoticonPath);
        realmSet$stickerPath(stickerPath);
        realmSet$photosList(photosList);
        realmSet$whenToRemind(whenToRemind);
        realmSet$isLockedByUser(isLockedByUser);
        realmSet$tags(tags);
        realmSet$textTags(textTags);
    }


    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public int realmGet$stickerPosition() {
        return stickerPosition;
    }

    @Override
    public void realmSet$stickerPosition(int stickerPosition) {
        this.stickerPosition = stickerPosition;
    }

    @Override
    public int realmGet$backgroundPosition() {
        return backgroundPosition;
    }

    @Override
    public void realmSet$backgroundPosition(int backgroundPosition) {
        this.backgroundPosition = backgroundPosition;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public Checklist realmGet$checklist() {
        return checklist;
    }

    @Override
    public void realmSet$checklist(Checklist checklist) {
        this.checklist = checklist;
    }

    @Override
    public Note realmGet$note() {
        return note;
    }

    @Override
    public void realmSet$note(Note note) {
        this.note = note;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public String realmGet$typeString() {
        return typeString;
    }

    @Override
    public void realmSet$typeString(String typeString) {
        this.typeString = typeString;
    }

    @Override
    public int realmGet$backgroundColor() {
        return backgroundColor;
    }

    @Override
    public void realmSet$backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public String realmGet$emoticonPath() {
        return emoticonPath;
    }

    @Override
    public void realmSet$emoticonPath(String emoticonPath) {
        this.emoticonPath = emoticonPath;
    }

    @Override
    public String realmGet$stickerPath() {
        return stickerPath;
    }

    @Override
    public void realmSet$stickerPath(String stickerPath) {
        this.stickerPath = stickerPath;
    }

    /**
     * The raw RealmList type here matches the proxy interface. getPhotosList and getTags hand the
     * same list back with its element type restored.
     */
    @Override
    public RealmList realmGet$photosList() {
        return photosList;
    }

    @Override
    public void realmSet$photosList(RealmList photosList) {
        this.photosList = photosList;
    }

    @Override
    public long realmGet$whenToRemind() {
        return whenToRemind;
    }

    @Override
    public void realmSet$whenToRemind(long whenToRemind) {
        this.whenToRemind = whenToRemind;
    }

    @Override
    public boolean realmGet$isLockedByUser() {
        return isLockedByUser;
    }

    @Override
    public void realmSet$isLockedByUser(boolean lockedByUser) {
        isLockedByUser = lockedByUser;
    }

    @Override
    public RealmList realmGet$tags() {
        return tags;
    }

    @Override
    public void realmSet$tags(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public String realmGet$textTags() {
        return textTags;
    }

    @Override
    public void realmSet$textTags(String textTags) {
        this.textTags = textTags;
    }
}
