package pl.weldevo.notepad.feature.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import g.y.d.h_2;

import java.util.HashMap;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.base.BaseDialogFragment;
import pl.weldevo.winterprincessnotepad.R;

public final class NoInternetDialogFragment extends BaseDialogFragment {
  public static final NoInternetDialogFragment.Companion Companion = new NoInternetDialogFragment.Companion((g.y.d.e_2)null);
  private HashMap viewCache;

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    h_2.b(inflater, "inflater");
    View view = inflater.inflate(R.layout.dialog_fragment_no_internet, container, false);
    return view;
  }

  /**
   * Only wires the cancel button to a1(). The view with that id must be a MaterialButton, or the
   * cast throws.
   */
  private final void setDialogWidth() {
    ((MaterialButton)this.findViewByIdCached(Id.noInternetCancelTVBtn)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        NoInternetDialogFragment.this.a1();
      }
    });
  }

  @Override
  public void a(View view, Bundle savedInstanceState) {
    h_2.b(view, "view");
    super.a(view, savedInstanceState);
    this.setDialogWidth();
  }

  @Override
  public void F0() {
    super.F0();
    // Empties the view cache after the superclass call, so later lookups search the root view
    // again.
    this.onResumeHook();
  }

  @Override
  public void onResumeHook() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  /**
   * Caches lookups by id. When q0() is null it returns null and caches nothing. A missing id is
   * stored as null and searched again on the next call.
   */
  public View findViewByIdCached(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      View root = this.q0();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  public static final class Companion {
    public final NoInternetDialogFragment newInstance() {
      return new NoInternetDialogFragment();
    }

    private Companion() {
    }

    public Companion(g.y.d.e_2 constructorMarker) {
      this();
    }
  }
}
