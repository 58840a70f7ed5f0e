/*
 * Lets model types share one getter for a numeric id; Sticker implements it.
 */
package pl.weldevo.notepad.data.model;

public interface Identifiable {

    long getId();
}
