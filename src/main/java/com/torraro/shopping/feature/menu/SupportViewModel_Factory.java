package com.torraro.shopping.feature.menu;

import com.torraro.shopping.core.data.DataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new SupportViewModel, reading the repository from its provider at that moment.
 */
public final class SupportViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public SupportViewModel_Factory(Provider<DataRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    return new SupportViewModel(repoProvider.get());
  }
}
