package pl.weldevo.notepad.feature.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.bumptech.glide.Glide;

import g.c0.i_2;
import g.y.d.h_2;
import g.y.d.n;
import g.y.d.q;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.util.DrawableUtils;
import pl.weldevo.winterprincessnotepad.R;

/**
 * The icon can be loaded only after binding. Observe getViewHolderBound() and call the load or
 * tint methods once it turns true.
 */
public final class PickerPreference extends Preference {
  static final i_2[] delegatedProperties;
  /**
   * Null until the view is bound, and still null if the bound view has no subIcon. The load and
   * tint methods then do nothing.
   */
  private ImageView iconView;
  private final g.e_2 viewHolderBoundDelegate$delegate;

  public final MutableLiveData<Boolean> getViewHolderBound() {
    return (MutableLiveData<Boolean>)this.viewHolderBoundDelegate$delegate.getValue();
  }

  @Override
  public void a(PreferenceViewHolder holder) {
    h_2.b(holder, "holder");
    super.a(holder);
    View itemView = holder.e_4;
    h_2.a(itemView, "holder.itemView");
    this.iconView = (ImageView)itemView.findViewById(Id.subIcon);
    // Set only after iconView is looked up, so observers reacting to true find the view in place.
    this.getViewHolderBound().a(Boolean.valueOf(true));
  }

  public final void loadImageFromResource(int resourceID) {
    ImageView view = this.iconView;
    if (view != null) {
      Glide.d(view.getContext()).a(Integer.valueOf(resourceID)).a(view);
    }

  }

  public final void tintIcon(int color) {
    ImageView view = this.iconView;
    if (view != null) {
      // Uses the oval_color_drawable resource, colored through DrawableUtils, before showing it in
      // the icon view.
      Drawable drawable = ContextCompat.c(view.getContext(), R.drawable.oval_color_drawable);
      DrawableUtils.setDrawableColor(color, drawable, view.getContext());
      Glide.d(view.getContext()).d(drawable).a(view);
    }

  }

  public final void loadImageFromPath(String path) {
    h_2.b(path, "path");
    ImageView view = this.iconView;
    if (view != null) {
      Glide.d(view.getContext()).a(path).a(view);
    }

  }

  // Missing arguments default to the preference style attribute, which also serves as the style resource.
  public PickerPreference(Context context) {
    this(context, null, R.attr.preferenceStyle, R.attr.preferenceStyle);
  }

  public PickerPreference(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.preferenceStyle, R.attr.preferenceStyle);
  }

  public PickerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, defStyleAttr);
  }

  public PickerPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    h_2.b(context, "context");
    this.d(R.layout.preference_picker);
    this.viewHolderBoundDelegate$delegate = g.f_2.a(BoundStateInitializer.INSTANCE);
  }

  static {
    i_2[] properties = new i_2[1];
    // Records the property name and getter signature as strings. Renaming getViewHolderBound does
    // not update them.
    n property = new n(q.a(PickerPreference.class), "viewHolderBound", "getViewHolderBound()Landroidx/lifecycle/MutableLiveData;");
    q.a(property);
    properties[0] = property;
    delegatedProperties = properties;
  }
}
