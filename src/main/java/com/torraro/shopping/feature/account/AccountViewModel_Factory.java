/*
 * Creates a fresh AccountViewModel on every get(), asking the DataRepository provider for its
 * value at that call rather than once at construction.
 */
package com.torraro.shopping.feature.account;

import com.torraro.shopping.core.data.DataRepository;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public AccountViewModel_Factory(Provider<DataRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    return new AccountViewModel(repoProvider.get());
  }
}
