package com.torraro.shopping.feature.store.category;

import com.torraro.shopping.core.data.DataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new CategoryViewModel, reading the repository from its provider at that moment.
 */
public final class CategoryViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public CategoryViewModel_Factory(Provider<DataRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    return new CategoryViewModel(repoProvider.get());
  }
}
