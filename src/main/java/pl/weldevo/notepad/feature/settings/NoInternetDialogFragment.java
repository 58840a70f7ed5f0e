package pl.weldevo.notepad.feature.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.base.BaseDialogFragment;
import pl.weldevo.winterprincessnotepad.R;

public final class NoInternetDialogFragment extends BaseDialogFragment {
  public static final NoInternetDialogFragment.Companion Companion = new NoInternetDialogFragment.Companion((DefaultConstructorMarker)null);
  private HashMap viewCache;

  /** Kotlin callers cannot reach the Companion field past the nested class of the same name. */
  public static NoInternetDialogFragment newInstance() {
    return Companion.newInstance();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    View view = inflater.inflate(R.layout.dialog_fragment_no_internet, container, false);
    return view;
  }

  /**
   * Only wires the cancel button to dismiss(). That view must be a MaterialButton, or the
   * cast throws.
   */
  private final void setupCancelButton() {
    ((MaterialButton)this.findViewByIdCached(Id.noInternetCancelTVBtn)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        NoInternetDialogFragment.this.dismiss();
      }
    });
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    this.setupCancelButton();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Empties the view cache after the superclass call, so later lookups search the root view
    // again.
    this.clearFindViewByIdCache();
  }

  @Override
  public void clearFindViewByIdCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  /**
   * Caches lookups by id. With no getView() it returns null and caches nothing. A missing id is
   * stored as null and searched again on the next call.
   */
  public View findViewByIdCached(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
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

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
