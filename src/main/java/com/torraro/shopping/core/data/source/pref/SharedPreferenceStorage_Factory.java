/*
 * Provider that builds a new SharedPreferenceStorage on each get, taking the Context from the
 * injected provider at that moment.
 */
package com.torraro.shopping.core.data.source.pref;

import android.content.Context;

import javax.inject.Provider;

public final class SharedPreferenceStorage_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public SharedPreferenceStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached, so two calls give two separate storage objects.
    return new SharedPreferenceStorage(contextProvider.get());
  }
}
