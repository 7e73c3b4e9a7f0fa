/*
 * Creates a fresh CardViewModel on every get(), asking the DataRepository provider for its value
 * at that call rather than once at construction.
 */
package com.torraro.shopping.feature.card;

import com.torraro.shopping.core.data.DataRepository;

import javax.inject.Provider;

public final class CardViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public CardViewModel_Factory(Provider<DataRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    return new CardViewModel(repoProvider.get());
  }
}
