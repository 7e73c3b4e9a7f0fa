/*
 * Creates a fresh ChatViewModel on every get(), pulling the DataRepository and the
 * SharedPreferenceStorage from their providers at that call and passing them to the constructor in
 * that order.
 */
package com.torraro.shopping.feature.chat;

import com.torraro.shopping.core.data.DataRepository;
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Provider {
  public final Provider<DataRepository> repoProvider;

  public final Provider<SharedPreferenceStorage> prefProvider;

  public ChatViewModel_Factory(Provider<DataRepository> repoProvider,
      Provider<SharedPreferenceStorage> prefProvider) {
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public Object get() {
    return new ChatViewModel(repoProvider.get(), prefProvider.get());
  }
}
