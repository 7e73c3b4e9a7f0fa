package com.torraro.shopping.feature.store;

import com.torraro.shopping.core.data.DataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ProductDetailViewModel, reading the repository from its provider at that moment.
 */
public final class ProductDetailViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public ProductDetailViewModel_Factory(Provider<DataRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    return new ProductDetailViewModel(repoProvider.get());
  }
}
