package com.torraro.shopping.feature.restaurant;

import com.torraro.shopping.core.data.DataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new RestaurantViewModel, reading the repository from its provider at that moment.
 */
public final class RestaurantViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public RestaurantViewModel_Factory(Provider<DataRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    return new RestaurantViewModel(repoProvider.get());
  }
}
