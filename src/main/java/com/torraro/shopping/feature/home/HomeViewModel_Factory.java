/*
 * Hands out main window view models through the raw Provider type; the constructor only stores
 * both providers and calls neither.
 */
package com.torraro.shopping.feature.home;

import com.torraro.shopping.core.data.DataRepository;
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage;

import javax.inject.Provider;

/**
 * Each get() builds a new HomeViewModel from the current repository and preference storage.
 */
public final class HomeViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  /**
   * This provider is typed to SharedPreferenceStorage rather than PreferenceStorage, because
   * HomeViewModel's constructor asks for that class.
   */
  public final Provider<SharedPreferenceStorage> prefProvider;

  public HomeViewModel_Factory(Provider<DataRepository> repoProvider, Provider<SharedPreferenceStorage> prefProvider) {
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public Object get() {
    // The result is typed Object, so callers must cast it to HomeViewModel.
    return new HomeViewModel(repoProvider.get(), prefProvider.get());
  }
}
