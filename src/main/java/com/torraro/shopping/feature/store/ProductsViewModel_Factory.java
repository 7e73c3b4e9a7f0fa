package com.torraro.shopping.feature.store;

import com.torraro.shopping.core.data.DataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ProductsViewModel, reading the repository from its provider at that moment.
 */
public final class ProductsViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public ProductsViewModel_Factory(Provider<DataRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    return new ProductsViewModel(repoProvider.get());
  }
}
