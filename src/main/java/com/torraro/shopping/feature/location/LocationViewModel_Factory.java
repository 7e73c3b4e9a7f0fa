package com.torraro.shopping.feature.location;

import com.torraro.shopping.core.data.DataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new LocationViewModel, reading the repository from its provider at that moment.
 */
public final class LocationViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public LocationViewModel_Factory(Provider<DataRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    return new LocationViewModel(repoProvider.get());
  }
}
