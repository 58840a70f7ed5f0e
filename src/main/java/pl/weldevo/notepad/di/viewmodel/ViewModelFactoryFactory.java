/*
 * Supplies ViewModelFactory instances for dependency injection. Each get reads the provider once
 * for a map from ViewModel classes to providers of those view models. It then passes that map to
 * newInstance, which hands it to the ViewModelFactory constructor. create and the constructor only
 * store the outer provider.
 */
package pl.weldevo.notepad.di.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  public ViewModelFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    this.viewModelProviders = viewModelProviders;
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
    return new ViewModelFactory(viewModelProviders);
  }

  public static ViewModelFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    return new ViewModelFactoryFactory(viewModelProviders);
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(viewModelProviders.get());
  }
}
