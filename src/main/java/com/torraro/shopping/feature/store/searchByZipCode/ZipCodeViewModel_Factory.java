package com.torraro.shopping.feature.store.searchByZipCode;

import com.torraro.shopping.core.data.DataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ZipCodeViewModel, reading the repository from its provider at that moment.
 */
public final class ZipCodeViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public ZipCodeViewModel_Factory(Provider<DataRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    return new ZipCodeViewModel(repoProvider.get());
  }
}
