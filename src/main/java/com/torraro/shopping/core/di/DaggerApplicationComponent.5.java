package com.torraro.shopping.core.di;

import com.torraro.shopping.core.data.DataRepository;
import com.torraro.shopping.core.data.source.pref.PreferenceStorage;
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage;
import com.torraro.shopping.feature.account.AccountViewModel;
import com.torraro.shopping.feature.account.AccountViewModel_Factory;
import com.torraro.shopping.feature.authentication.LoginViewModel;
import com.torraro.shopping.feature.authentication.LoginViewModel_Factory;
import com.torraro.shopping.feature.authentication.RegistrationViewModel;
import com.torraro.shopping.feature.authentication.RegistrationViewModel_Factory;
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
import com.torraro.shopping.feature.location.AddAddressFragment;
import com.torraro.shopping.feature.location.LocationViewModel;
import com.torraro.shopping.feature.location.LocationViewModel_Factory;
import com.torraro.shopping.feature.menu.SupportViewModel;
import com.torraro.shopping.feature.menu.SupportViewModel_Factory;
import com.torraro.shopping.feature.menu.lang.LangViewModel;
import com.torraro.shopping.feature.menu.lang.LangViewModel_Factory;
import com.torraro.shopping.feature.menu.lang.LanguageFragment;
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
 * This is the application-level component. It owns the repository and preference providers that
 * both fragment subcomponents read when they are constructed.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * This field must be assigned before any subcomponent is created, because subcomponents copy its
   * value at construction.
   */
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  /**
   * This field must be assigned before any subcomponent is created. It is a separate binding from
   * sharedPreferenceStorageProvider.
   */
  public Provider<PreferenceStorage> providesPreferenceStorageProvider;

  /**
   * Every view model factory in both subcomponents is built on this provider.
   */
  public Provider<DataRepository> bindRepositoryProvider;

  /**
   * This factory creates one subcomponent per AddAddressFragment it is given.
   */
  public final class AddAddressFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public AddAddressFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object o) {
      // A null argument passes the cast, so requireNonNull is what rejects it with a
      // NullPointerException. An object of any other type fails the cast with a
      // ClassCastException.
      AddAddressFragment fragment = (AddAddressFragment) o;
      Objects.requireNonNull(fragment);
      return new AddAddressFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * This holds one provider per view model. Providers are built once in the constructor and reused
   * on every inject call to this instance.
   */
  public final class AddAddressFragmentSubcomponentImpl implements AndroidInjector {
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

    /**
     * The fragment parameter is not read here. Wiring depends only on the enclosing component's
     * providers.
     */
    public AddAddressFragmentSubcomponentImpl(AddAddressFragment fragment) {
      // The enclosing component's provider fields are read once, at construction. They must
      // already be assigned before this subcomponent is created. A null read here would be
      // captured by every factory below and fail only when a view model is requested.
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider =
          DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      // Home, Information, Registration, Login, ForgotPassword and Chat take the
      // SharedPreferenceStorage provider. Store, History and CheckOut take the PreferenceStorage
      // provider. These are two separate bindings, so check which one a factory's constructor
      // expects before swapping them.
      this.homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      Provider<PreferenceStorage> providesPreferenceStorageProvider =
          DaggerApplicationComponent.this.providesPreferenceStorageProvider;
      this.storeViewModelProvider =
          new StoreViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(bindRepositoryProvider);
      this.productDetailViewModelProvider = new ProductDetailViewModel_Factory(bindRepositoryProvider);
      this.historyViewModelProvider =
          new HistoryViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(bindRepositoryProvider);
      this.notificationViewModelProvider = new NotificationViewModel_Factory(bindRepositoryProvider);
      this.informationViewModelProvider =
          new InformationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(bindRepositoryProvider);
      this.registrationViewModelProvider =
          new RegistrationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.loginViewModelProvider = new LoginViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider =
          new ForgotPasswordViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider =
          new CheckOutViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.chatViewModelProvider = new ChatViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider = new RestaurantViewModel_Factory(bindRepositoryProvider);
      this.searchViewModelProvider = new SearchViewModel_Factory(bindRepositoryProvider);
      this.accountViewModelProvider = new AccountViewModel_Factory(bindRepositoryProvider);
      this.langViewModelProvider = new LangViewModel_Factory(bindRepositoryProvider);
      // This reads the same enclosing field as bindRepositoryProvider above. The three factories
      // below therefore share the one repository provider unless the field was reassigned in
      // between.
      Provider<DataRepository> bindRepositoryProvider1 = DaggerApplicationComponent.this.bindRepositoryProvider;
      this.locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider1);
      this.cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider1);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider1);
    }

    /**
     * This sets both injected fields on the fragment and builds a fresh map and
     * AppViewModelFactory on every call.
     */
    @Override
    public void inject(Object o) {
      // The cast throws a ClassCastException if this injector is handed anything other than an
      // AddAddressFragment.
      AddAddressFragment fragment = (AddAddressFragment) o;
      // The fragment receives the component-wide dispatching injector, not this subcomponent.
      fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // View model class -> provider map handed to the fragment's view model factory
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
      // The map always holds the 22 entries put above, so the unmodifiable branch is the one
      // taken. The view model factory can read providers but cannot add or remove them.
      Map map1 = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      fragment.viewModelFactory = new AppViewModelFactory(map1);
    }
  }

  /**
   * This factory creates one subcomponent per LanguageFragment. It mirrors
   * AddAddressFragmentSubcomponentFactory.
   */
  public final class LanguageFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public LanguageFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object o) {
      // A null argument passes the cast, so requireNonNull is what rejects it with a
      // NullPointerException. An object of any other type fails the cast with a
      // ClassCastException.
      LanguageFragment fragment = (LanguageFragment) o;
      Objects.requireNonNull(fragment);
      return new LanguageFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * This subcomponent has the same 22 view model providers, wired the same way as
   * AddAddressFragmentSubcomponentImpl. A change to one view model's dependencies must be made in
   * both classes.
   */
  public final class LanguageFragmentSubcomponentImpl implements AndroidInjector {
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

    /**
     * The fragment parameter is not read here. The enclosing provider fields must already be set,
     * as in the AddAddressFragment subcomponent.
     */
    public LanguageFragmentSubcomponentImpl(LanguageFragment fragment) {
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider =
          DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      this.homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      Provider<PreferenceStorage> providesPreferenceStorageProvider =
          DaggerApplicationComponent.this.providesPreferenceStorageProvider;
      this.storeViewModelProvider =
          new StoreViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(bindRepositoryProvider);
      this.productDetailViewModelProvider = new ProductDetailViewModel_Factory(bindRepositoryProvider);
      this.historyViewModelProvider =
          new HistoryViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(bindRepositoryProvider);
      this.notificationViewModelProvider = new NotificationViewModel_Factory(bindRepositoryProvider);
      this.informationViewModelProvider =
          new InformationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(bindRepositoryProvider);
      this.registrationViewModelProvider =
          new RegistrationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.loginViewModelProvider = new LoginViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider =
          new ForgotPasswordViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider =
          new CheckOutViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.chatViewModelProvider = new ChatViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider = new RestaurantViewModel_Factory(bindRepositoryProvider);
      this.searchViewModelProvider = new SearchViewModel_Factory(bindRepositoryProvider);
      this.accountViewModelProvider = new AccountViewModel_Factory(bindRepositoryProvider);
      this.langViewModelProvider = new LangViewModel_Factory(bindRepositoryProvider);
      // This re-reads the same enclosing repository field as bindRepositoryProvider above.
      Provider<DataRepository> bindRepositoryProvider1 = DaggerApplicationComponent.this.bindRepositoryProvider;
      this.locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider1);
      this.cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider1);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider1);
    }

    /**
     * This sets both injected fields on the fragment and builds a fresh map and
     * AppViewModelFactory on every call.
     */
    @Override
    public void inject(Object o) {
      // The cast throws a ClassCastException if this injector is handed anything other than a
      // LanguageFragment.
      LanguageFragment fragment = (LanguageFragment) o;
      // The fragment receives the component-wide dispatching injector, not this subcomponent.
      fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // View model class -> provider map handed to the fragment's view model factory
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
      // The map always holds the 22 entries put above, so the unmodifiable branch is the one
      // taken. The view model factory can read providers but cannot add or remove them.
      Map map1 = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      fragment.viewModelFactory = new AppViewModelFactory(map1);
    }
  }
}
