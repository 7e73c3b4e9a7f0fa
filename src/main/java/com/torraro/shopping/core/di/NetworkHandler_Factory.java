/*
 * Each get() builds a new NetworkHandler from the Context the injected provider returns at that
 * moment, so the factory keeps no instance itself.
 */
package com.torraro.shopping.core.di;

import android.content.Context;

import javax.inject.Provider;

public final class NetworkHandler_Factory implements Provider<NetworkHandler> {
  public final Provider<Context> contextProvider;

  public NetworkHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkHandler get() {
    return new NetworkHandler(contextProvider.get());
  }
}
