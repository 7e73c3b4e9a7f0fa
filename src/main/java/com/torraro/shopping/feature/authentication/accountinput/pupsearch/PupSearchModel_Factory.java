package com.torraro.shopping.feature.authentication.accountinput.pupsearch;

import com.torraro.shopping.core.data.DataRepository;

import javax.inject.Provider;

/**
 * Each get() returns a new PupSearchModel built from the current repository.
 */
public final class PupSearchModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public PupSearchModel_Factory(Provider<DataRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    return new PupSearchModel(repoProvider.get());
  }
}
