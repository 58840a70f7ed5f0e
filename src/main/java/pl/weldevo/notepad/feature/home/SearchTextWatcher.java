package pl.weldevo.notepad.feature.home;

import android.text.Editable;
import android.text.TextWatcher;

import g.s;
import g.y.d.h_2;

/**
 * Reports the whole current text on every change. The before and after hooks do nothing.
 */
public final class SearchTextWatcher implements TextWatcher {
  private final g.y.c.b<String, s> onSearch;

  public SearchTextWatcher(g.y.c.b<? super String, s> onSearch) {
    h_2.b(onSearch, "onSearch");
    this.onSearch = (g.y.c.b<String, s>) onSearch;
  }

  @Override
  public void afterTextChanged(Editable s) { }

  @Override
  public void beforeTextChanged(CharSequence s, int i, int i1, int i2) { }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // A null sequence reaches onSearch as the string "null".
    this.onSearch.a(String.valueOf(s));
  }
}
