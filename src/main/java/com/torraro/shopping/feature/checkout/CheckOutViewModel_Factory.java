/*
 * Hands out checkout view models through the raw Provider type; the constructor only stores both
 * providers and calls neither.
 */
package com.torraro.shopping.feature.checkout;

import com.torraro.shopping.core.data.DataRepository;
import com.torraro.shopping.core.data.source.pref.PreferenceStorage;

import javax.inject.Provider;

/**
 * Each get() builds a new CheckOutViewModel from the current repository and preference storage.
 */
public final class CheckOutViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public final Provider<PreferenceStorage> prefProvider;

  public CheckOutViewModel_Factory(Provider<DataRepository> repoProvider, Provider<PreferenceStorage> prefProvider) {
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public Object get() {
    // The repository is read first, then the preference storage, in constructor order; callers
    // must cast the Object result to CheckOutViewModel.
    return new CheckOutViewModel(repoProvider.get(), prefProvider.get());
  }
}
