package com.torraro.shopping.feature.menu.lang;

import com.torraro.shopping.core.data.DataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new LangViewModel, reading the repository from its provider at that moment.
 */
public final class LangViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public LangViewModel_Factory(Provider<DataRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    return new LangViewModel(repoProvider.get());
  }
}
