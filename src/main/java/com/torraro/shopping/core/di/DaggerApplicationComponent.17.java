package com.torraro.shopping.core.di;
import com.torraro.shopping.core.data.DataRepository;
import com.torraro.shopping.core.data.source.pref.PreferenceStorage;
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage;
import com.torraro.shopping.feature.account.AccountViewModel;
import com.torraro.shopping.feature.account.AccountViewModel_Factory;
import com.torraro.shopping.feature.authentication.LoginFragment;
import com.torraro.shopping.feature.authentication.LoginViewModel;
import com.torraro.shopping.feature.authentication.LoginViewModel_Factory;
import com.torraro.shopping.feature.authentication.RegistrationViewModel;
import com.torraro.shopping.feature.authentication.RegistrationViewModel_Factory;
import com.torraro.shopping.feature.authentication.accountinput.AccountInputFragment;
import com.torraro.shopping.feature.authentication.forgotpassword.ForgotPasswordViewModel;
import com.torraro.shopping.feature.authentication.forgotpassword.ForgotPasswordViewModel_Factory;
import com.torraro.shopping.feature.card.CardViewModel;
import com.torraro.shopping.feature.card.CardViewModel_Factory;
import com.torraro.shopping.feature.chat.ChatViewModel;
import com.torraro.shopping.feature.chat.ChatViewModel_Factory;
import com.torraro.shopping.feature.checkout.CheckOutViewModel;
import com.torraro.shopping.feature.checkout.CheckOutViewModel_Factory;
import com.torraro.shopping.feature.history.HistoryDetailViewModel;
import com.torraro.shopping.feature.history.HistoryDetailViewModel_Factory;
import com.torraro.shopping.feature.history.HistoryViewModel;
import com.torraro.shopping.feature.history.HistoryViewModel_Factory;
import com.torraro.shopping.feature.home.HomeViewModel;
import com.torraro.shopping.feature.home.HomeViewModel_Factory;
import com.torraro.shopping.feature.information.InformationViewModel;
import com.torraro.shopping.feature.information.InformationViewModel_Factory;
import com.torraro.shopping.feature.location.LocationViewModel;
import com.torraro.shopping.feature.location.LocationViewModel_Factory;
import com.torraro.shopping.feature.menu.SupportViewModel;
import com.torraro.shopping.feature.menu.SupportViewModel_Factory;
import com.torraro.shopping.feature.menu.lang.LangViewModel;
import com.torraro.shopping.feature.menu.lang.LangViewModel_Factory;
import com.torraro.shopping.feature.notification.NotificationViewModel;
import com.torraro.shopping.feature.notification.NotificationViewModel_Factory;
import com.torraro.shopping.feature.restaurant.RestaurantViewModel;
import com.torraro.shopping.feature.restaurant.RestaurantViewModel_Factory;
import com.torraro.shopping.feature.search.SearchViewModel;
import com.torraro.shopping.feature.search.SearchViewModel_Factory;
import com.torraro.shopping.feature.store.ProductDetailViewModel;
import com.torraro.shopping.feature.store.ProductDetailViewModel_Factory;
import com.torraro.shopping.feature.store.ProductsViewModel;
import com.torraro.shopping.feature.store.ProductsViewModel_Factory;
import com.torraro.shopping.feature.store.StoreViewModel;
import com.torraro.shopping.feature.store.StoreViewModel_Factory;
import com.torraro.shopping.feature.store.category.CategoryViewModel;
import com.torraro.shopping.feature.store.category.CategoryViewModel_Factory;
import com.torraro.shopping.feature.store.searchByZipCode.ZipCodeViewModel;
import com.torraro.shopping.feature.store.searchByZipCode.ZipCodeViewModel_Factory;
import com.wdullaer.materialdatetimepicker.R$string;

import dagger.android.AndroidInjector;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds the three component-wide providers that every fragment subcomponent reads through the
 * outer instance. Subcomponent constructors copy them into their factories, so they must be
 * assigned before the first subcomponent is built.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  public Provider<PreferenceStorage> providesPreferenceStorageProvider;

  public Provider<DataRepository> bindRepositoryProvider;

  /**
   * Built fresh by AccountInputFragmentSubcomponentFactory.create, so each injected
   * AccountInputFragment gets its own set of 22 view model factories. Only the outer providers are
   * shared between instances.
   */
  public final class AccountInputFragmentSubcomponentImpl implements AndroidInjector {
    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<StoreViewModel> storeViewModelProvider;

    public Provider<CategoryViewModel> categoryViewModelProvider;

    public Provider<ProductsViewModel> productsViewModelProvider;

    public Provider<ProductDetailViewModel> productDetailViewModelProvider;

    public Provider<HistoryViewModel> historyViewModelProvider;

    public Provider<HistoryDetailViewModel> historyDetailViewModelProvider;

    public Provider<NotificationViewModel> notificationViewModelProvider;

    public Provider<InformationViewModel> informationViewModelProvider;

    public Provider<SupportViewModel> supportViewModelProvider;

    public Provider<RegistrationViewModel> registrationViewModelProvider;

    public Provider<LoginViewModel> loginViewModelProvider;

    public Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    public Provider<CheckOutViewModel> checkOutViewModelProvider;

    public Provider<ChatViewModel> chatViewModelProvider;

    public Provider<RestaurantViewModel> restaurantViewModelProvider;

    public Provider<SearchViewModel> searchViewModelProvider;

    public Provider<AccountViewModel> accountViewModelProvider;

    public Provider<LangViewModel> langViewModelProvider;

    public Provider<LocationViewModel> locationViewModelProvider;

    public Provider<CardViewModel> cardViewModelProvider;

    public Provider<ZipCodeViewModel> zipCodeViewModelProvider;

    // accessMarker is only a synthetic-access marker and is always null
    public AccountInputFragmentSubcomponentImpl(AccountInputFragment accountInputFragmentParam, DaggerApplicationComponent$1 accessMarker) {
      // The outer fields are passed as providers, not as resolved values, so nothing is fetched
      // from the repository or preference storage while this subcomponent is built.
      this.homeViewModelProvider = new HomeViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      // Store, History and CheckOut take providesPreferenceStorageProvider, while Home,
      // Information, Registration, Login, ForgotPassword and Chat take
      // sharedPreferenceStorageProvider. These are distinct providers, so keep each factory on the
      // one it is given here.
      this.storeViewModelProvider = new StoreViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.productDetailViewModelProvider = new ProductDetailViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.historyViewModelProvider = new HistoryViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.notificationViewModelProvider = new NotificationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.informationViewModelProvider = new InformationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.registrationViewModelProvider = new RegistrationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.loginViewModelProvider = new LoginViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider = new CheckOutViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.chatViewModelProvider = new ChatViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider = new RestaurantViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.searchViewModelProvider = new SearchViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.accountViewModelProvider = new AccountViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.langViewModelProvider = new LangViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.locationViewModelProvider = new LocationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.cardViewModelProvider = new CardViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      // Any object other than an AccountInputFragment fails here with a ClassCastException before
      // any field is written.
      AccountInputFragment fragment = (AccountInputFragment) instance;
      // The fragment gets the component-wide dispatching injector, not this subcomponent.
      fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // The expected size 22 matches the 22 puts below. Adding a view model means adding a field,
      // its factory in the constructor, a put, and a larger count; a stale count only costs a
      // resize.
      Map map = R$string.newLinkedHashMapWithExpectedSize(22);
      // Keys are the view model classes. A repeated key would silently replace the earlier
      // provider, so each class must appear once. The map keeps the insertion order of these puts.
      map.put(HomeViewModel.class, homeViewModelProvider);
      map.put(StoreViewModel.class, storeViewModelProvider);
      map.put(CategoryViewModel.class, categoryViewModelProvider);
      map.put(ProductsViewModel.class, productsViewModelProvider);
      map.put(ProductDetailViewModel.class, productDetailViewModelProvider);
      map.put(HistoryViewModel.class, historyViewModelProvider);
      map.put(HistoryDetailViewModel.class, historyDetailViewModelProvider);
      map.put(NotificationViewModel.class, notificationViewModelProvider);
      map.put(InformationViewModel.class, informationViewModelProvider);
      map.put(SupportViewModel.class, supportViewModelProvider);
      map.put(RegistrationViewModel.class, registrationViewModelProvider);
      map.put(LoginViewModel.class, loginViewModelProvider);
      map.put(ForgotPasswordViewModel.class, forgotPasswordViewModelProvider);
      map.put(CheckOutViewModel.class, checkOutViewModelProvider);
      map.put(ChatViewModel.class, chatViewModelProvider);
      map.put(RestaurantViewModel.class, restaurantViewModelProvider);
      map.put(SearchViewModel.class, searchViewModelProvider);
      map.put(AccountViewModel.class, accountViewModelProvider);
      map.put(LangViewModel.class, langViewModelProvider);
      map.put(LocationViewModel.class, locationViewModelProvider);
      map.put(CardViewModel.class, cardViewModelProvider);
      map.put(ZipCodeViewModel.class, zipCodeViewModelProvider);
      // With 22 entries the empty-map branch is never taken here. The unmodifiable view still
      // reads the local map, which nothing touches after this point, so the factory sees a fixed
      // set.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // A new AppViewModelFactory per inject call; two injections of the same fragment replace the
      // first factory.
      fragment.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates the subcomponent that injects one AccountInputFragment. The access marker is unused.
   */
  public final class AccountInputFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public AccountInputFragmentSubcomponentFactory(DaggerApplicationComponent$1 accessMarker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      // The cast comes first: a wrong type throws ClassCastException, while null passes the cast
      // and is then rejected by requireNonNull with a NullPointerException.
      AccountInputFragment fragment = (AccountInputFragment) instance;
      Objects.requireNonNull(fragment);
      // The second argument is always null; see the constructor's marker comment.
      return new AccountInputFragmentSubcomponentImpl(fragment, null);
    }
  }

  /**
   * Same wiring as AccountInputFragmentSubcomponentImpl but for LoginFragment. The two lists are
   * separate, so a view model added to one is not available to the other.
   */
  public final class LoginFragmentSubcomponentImpl implements AndroidInjector {
    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<StoreViewModel> storeViewModelProvider;

    public Provider<CategoryViewModel> categoryViewModelProvider;

    public Provider<ProductsViewModel> productsViewModelProvider;

    public Provider<ProductDetailViewModel> productDetailViewModelProvider;

    public Provider<HistoryViewModel> historyViewModelProvider;

    public Provider<HistoryDetailViewModel> historyDetailViewModelProvider;

    public Provider<NotificationViewModel> notificationViewModelProvider;

    public Provider<InformationViewModel> informationViewModelProvider;

    public Provider<SupportViewModel> supportViewModelProvider;

    public Provider<RegistrationViewModel> registrationViewModelProvider;

    public Provider<LoginViewModel> loginViewModelProvider;

    public Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    public Provider<CheckOutViewModel> checkOutViewModelProvider;

    public Provider<ChatViewModel> chatViewModelProvider;

    public Provider<RestaurantViewModel> restaurantViewModelProvider;

    public Provider<SearchViewModel> searchViewModelProvider;

    public Provider<AccountViewModel> accountViewModelProvider;

    public Provider<LangViewModel> langViewModelProvider;

    public Provider<LocationViewModel> locationViewModelProvider;

    public Provider<CardViewModel> cardViewModelProvider;

    public Provider<ZipCodeViewModel> zipCodeViewModelProvider;

    // accessMarker is only a synthetic-access marker and is always null
    public LoginFragmentSubcomponentImpl(LoginFragment loginFragmentParam, DaggerApplicationComponent$1 accessMarker) {
      // As in the other subcomponent, only providers are passed, and the choice between
      // sharedPreferenceStorageProvider and providesPreferenceStorageProvider for each factory
      // matches it line for line.
      this.homeViewModelProvider = new HomeViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.storeViewModelProvider = new StoreViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.productDetailViewModelProvider = new ProductDetailViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.historyViewModelProvider = new HistoryViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.notificationViewModelProvider = new NotificationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.informationViewModelProvider = new InformationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.registrationViewModelProvider = new RegistrationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.loginViewModelProvider = new LoginViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider = new CheckOutViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.chatViewModelProvider = new ChatViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider = new RestaurantViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.searchViewModelProvider = new SearchViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.accountViewModelProvider = new AccountViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.langViewModelProvider = new LangViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.locationViewModelProvider = new LocationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.cardViewModelProvider = new CardViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      // A non-LoginFragment argument throws ClassCastException here before any field is set.
      LoginFragment fragment = (LoginFragment) instance;
      // Gets the component-wide dispatching injector, not this subcomponent.
      fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // The expected size must track the number of puts below, currently 22.
      Map map = R$string.newLinkedHashMapWithExpectedSize(22);
      map.put(HomeViewModel.class, homeViewModelProvider);
      map.put(StoreViewModel.class, storeViewModelProvider);
      map.put(CategoryViewModel.class, categoryViewModelProvider);
      map.put(ProductsViewModel.class, productsViewModelProvider);
      map.put(ProductDetailViewModel.class, productDetailViewModelProvider);
      map.put(HistoryViewModel.class, historyViewModelProvider);
      map.put(HistoryDetailViewModel.class, historyDetailViewModelProvider);
      map.put(NotificationViewModel.class, notificationViewModelProvider);
      map.put(InformationViewModel.class, informationViewModelProvider);
      map.put(SupportViewModel.class, supportViewModelProvider);
      map.put(RegistrationViewModel.class, registrationViewModelProvider);
      map.put(LoginViewModel.class, loginViewModelProvider);
      map.put(ForgotPasswordViewModel.class, forgotPasswordViewModelProvider);
      map.put(CheckOutViewModel.class, checkOutViewModelProvider);
      map.put(ChatViewModel.class, chatViewModelProvider);
      map.put(RestaurantViewModel.class, restaurantViewModelProvider);
      map.put(SearchViewModel.class, searchViewModelProvider);
      map.put(AccountViewModel.class, accountViewModelProvider);
      map.put(LangViewModel.class, langViewModelProvider);
      map.put(LocationViewModel.class, locationViewModelProvider);
      map.put(CardViewModel.class, cardViewModelProvider);
      map.put(ZipCodeViewModel.class, zipCodeViewModelProvider);
      // Never empty here; the read-only view wraps a map that is no longer referenced elsewhere.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      fragment.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates the subcomponent that injects one LoginFragment. The access marker is unused.
   */
  public final class LoginFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public LoginFragmentSubcomponentFactory(DaggerApplicationComponent$1 accessMarker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      // A wrong type fails on the cast with ClassCastException; null passes the cast and fails on
      // requireNonNull.
      LoginFragment fragment = (LoginFragment) instance;
      Objects.requireNonNull(fragment);
      // Passes null for the access marker; the fragment itself is only null-checked, not retained.
      return new LoginFragmentSubcomponentImpl(fragment, null);
    }
  }

}
