/*
 * Declares no members, so implementing it requires no methods.
 */
package pl.weldevo.notepad.feature.home.grid;

public interface HomeView {
}
