/*
 * Adapts a TextWatcher to a single string callback: onSearch receives the full current text after
 * every change, and the before and after hooks do nothing.
 */
package pl.weldevo.notepad.feature.home;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
  private final Function1<String, Unit> onSearch;

  public SearchTextWatcher(Function1<? super String, Unit> onSearch) {
    Intrinsics.checkParameterIsNotNull(onSearch, "onSearch");
    // The cast narrows the wildcard; onSearch only ever receives Strings here.
    this.onSearch = (Function1<String, Unit>) onSearch;
  }

  @Override
  public void afterTextChanged(Editable s) { }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    this.onSearch.invoke(String.valueOf(s));
  }
}
