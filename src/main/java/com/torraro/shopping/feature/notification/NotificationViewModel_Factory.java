package com.torraro.shopping.feature.notification;

import com.torraro.shopping.core.data.DataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new NotificationViewModel, reading the repository from its provider at that moment.
 */
public final class NotificationViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public NotificationViewModel_Factory(Provider<DataRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    return new NotificationViewModel(repoProvider.get());
  }
}
