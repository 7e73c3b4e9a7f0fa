/*
 * Provider that returns the kotlinx.coroutines IO dispatcher after null-checking both the module
 * and the dispatcher.
 */
package com.torraro.shopping.core.di;

import java.util.Objects;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ApplicationModule_ProvideIoDispatcherFactory implements Provider {
  public final ApplicationModule module;

  public ApplicationModule_ProvideIoDispatcherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Fails fast with NullPointerException when built with a null module, before any dispatcher is
    // fetched.
    Objects.requireNonNull(module);
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    // Enforces the non-null contract of the provider and gives a clear message if the dispatcher
    // were ever null.
    Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
    return dispatcher;
  }
}
