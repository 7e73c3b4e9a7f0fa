/*
 * Builds a DataRepositoryImpl from four injected providers: the constructor only stores them, and
 * each get call asks every provider for its value once and passes them on.
 */
package com.torraro.shopping.core.data;

import com.torraro.shopping.core.data.source.local.LocalDataRepository;
import com.torraro.shopping.core.data.source.pref.PreferenceStorage;
import com.torraro.shopping.core.data.source.remote.RemoteDataRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DataRepositoryImpl_Factory implements Provider<DataRepositoryImpl> {
  public final Provider<RemoteDataRepository> remoteRepProvider;

  public final Provider<LocalDataRepository> localRepProvider;

  public final Provider<PreferenceStorage> prefProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without resolving them, so no dependency is created until get is called.
   */
  public DataRepositoryImpl_Factory(Provider<RemoteDataRepository> remoteRepProvider,
      Provider<LocalDataRepository> localRepProvider, Provider<PreferenceStorage> prefProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.remoteRepProvider = remoteRepProvider;
    this.localRepProvider = localRepProvider;
    this.prefProvider = prefProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DataRepositoryImpl get() {
    // Each call constructs a new repository. The argument order must match the DataRepositoryImpl
    // constructor's parameter order.
    return new DataRepositoryImpl(remoteRepProvider.get(), localRepProvider.get(), prefProvider.get(), ioDispatcherProvider.get());
  }
}
