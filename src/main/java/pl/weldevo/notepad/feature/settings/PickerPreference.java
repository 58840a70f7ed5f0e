/*
 * Preference row that shows a chosen image resource, colour or file path in an extra widget slot.
 * onBindViewHolder finds the icon view in the bound row, keeps it and posts true to
 * viewHolderBound. Callers wait for that LiveData before calling showImageResource, showColor or
 * showImagePath, which load into the kept view with Glide. Before any bind the view is null and
 * these calls do nothing. A rebind replaces the kept view and posts true again.
 */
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

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.util.DrawableUtils;
import pl.weldevo.winterprincessnotepad.R;

public final class PickerPreference extends Preference {
  static final KProperty[] delegatedProperties;
  /**
   * Set on each bind; it stays null until the first bind, or if the row has no Id.subIcon view.
   */
  private ImageView iconView;
  private final Lazy viewHolderBoundDelegate$delegate;

  public final MutableLiveData<Boolean> getViewHolderBound() {
    return (MutableLiveData<Boolean>)this.viewHolderBoundDelegate$delegate.getValue();
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    super.onBindViewHolder(holder);
    View itemView = holder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
    this.iconView = itemView.findViewById(Id.subIcon);
    // postValue delivers on the main thread later, so observers see true only after this bind has
    // returned.
    this.getViewHolderBound().postValue(true);
  }

  public final void showImageResource(int resourceID) {
    ImageView view = this.iconView;
    if (view != null) {
      Glide.with(view.getContext()).load(resourceID).into(view);
    }

  }

  public final void showColor(int color) {
    ImageView view = this.iconView;
    if (view != null) {
      // The oval drawable is passed with the colour to DrawableUtils.setDrawableColor before Glide
      // loads it.
      Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.oval_color_drawable);
      DrawableUtils.setDrawableColor(color, drawable, view.getContext());
      Glide.with(view.getContext()).load(drawable).into(view);
    }

  }

  public final void showImagePath(String path) {
    Intrinsics.checkParameterIsNotNull(path, "path");
    ImageView view = this.iconView;
    if (view != null) {
      Glide.with(view.getContext()).load(path).into(view);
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
    Intrinsics.checkParameterIsNotNull(context, "context");
    // Every constructor ends here, since the shorter ones delegate, so each instance gets this
    // widget layout.
    this.setWidgetLayoutResource(R.layout.preference_picker);
    this.viewHolderBoundDelegate$delegate = LazyKt.lazy(BoundStateInitializer.INSTANCE);
  }

  static {
    // Property reference for viewHolderBound at index 0, matching the lazily held LiveData.
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PickerPreference.class), "viewHolderBound", "getViewHolderBound()Landroidx/lifecycle/MutableLiveData;");
    Reflection.property1(property);
    properties[0] = property;
    delegatedProperties = properties;
  }
}
