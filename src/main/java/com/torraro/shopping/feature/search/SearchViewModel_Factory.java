package com.torraro.shopping.feature.search;

import com.torraro.shopping.core.data.DataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new SearchViewModel, reading the repository from its provider at that moment.
 */
public final class SearchViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public SearchViewModel_Factory(Provider<DataRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    return new SearchViewModel(repoProvider.get());
  }
}
