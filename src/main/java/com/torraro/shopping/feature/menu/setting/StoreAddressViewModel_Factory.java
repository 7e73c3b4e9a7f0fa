package com.torraro.shopping.feature.menu.setting;

import javax.inject.Provider;

/**
 * Each get() returns a new StoreAddressViewModel.
 */
public final class StoreAddressViewModel_Factory implements Provider {

  @Override
  public Object get() {
    return new StoreAddressViewModel();
  }
}
