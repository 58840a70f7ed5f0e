/*
 * Contract for building a checklist item from its text and list position.
 */
package pl.weldevo.notepad.feature.editor;

import pl.weldevo.notepad.data.model.ChecklistItem;

public interface ChecklistItemCreator {

    public ChecklistItem createItem(String text, int position);
}
