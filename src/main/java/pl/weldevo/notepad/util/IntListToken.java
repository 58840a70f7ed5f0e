/*
 * Subclasses TypeToken so that Gson can recover the List<Integer> type at runtime.
 */
package pl.weldevo.notepad.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntListToken extends TypeToken<List<Integer>> {
}
