package com.torraro.shopping.feature.history;

import com.torraro.shopping.core.data.DataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new HistoryDetailViewModel, reading the repository from its provider at that moment.
 */
public final class HistoryDetailViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public HistoryDetailViewModel_Factory(Provider<DataRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    return new HistoryDetailViewModel(repoProvider.get());
  }
}
