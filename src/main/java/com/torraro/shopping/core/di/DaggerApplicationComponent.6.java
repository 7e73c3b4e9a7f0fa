package com.torraro.shopping.core.di;
import com.torraro.shopping.core.data.DataRepository;
import com.torraro.shopping.core.data.source.pref.PreferenceStorage;
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage;
import com.torraro.shopping.feature.account.AccountFragment;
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
import com.torraro.shopping.feature.search.SearchFragment;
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
 * Root Dagger component for the app. It holds the three shared providers that every per-fragment
 * injector below reads, so both fragment types build their view models from the same repository
 * and preference storage.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Read by the view model factories that take the concrete SharedPreferenceStorage rather than
   * the PreferenceStorage interface. Must be assigned before any subcomponent is constructed,
   * because the constructors read it once and keep what they read.
   */
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  /**
   * Read by the view model factories that take the PreferenceStorage interface: StoreViewModel,
   * HistoryViewModel and CheckOutViewModel. If one of those constructors switches to the concrete
   * type, its factory must be handed sharedPreferenceStorageProvider instead, and the reverse.
   */
  public Provider<PreferenceStorage> providesPreferenceStorageProvider;

  /**
   * Every view model factory takes this repository provider as its first argument. It must be set
   * before any subcomponent is created.
   */
  public Provider<DataRepository> bindRepositoryProvider;

  /**
   * Injector for one AccountFragment. It is an inner class, so it reads the outer component's
   * providers through DaggerApplicationComponent.this and cannot exist without an outer instance.
   */
  public final class AccountFragmentSubcomponentImpl implements AndroidInjector {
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
     * The 22 factories are built once per subcomponent and reused by every inject call on it. They
     * capture the outer provider objects at this moment, so reassigning an outer field later does
     * not reach an existing subcomponent.
     */
    public AccountFragmentSubcomponentImpl(AccountFragment accountFragmentParam) {
      // Argument order follows the view model constructor: the repository first, then the
      // preference storage where one is taken.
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
      // Any instance that is not an AccountFragment fails here with ClassCastException before any
      // field is written.
      AccountFragment accountFragment = (AccountFragment) instance;
      // The fragment receives the component-wide injector in addition to its own view model
      // factory.
      accountFragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // Asked for room for 22 entries, one per put below. Add or remove puts and this count
      // together so the map is not resized.
      Map map = R$string.newLinkedHashMapWithExpectedSize(22);
      // Keys are the view model classes, so each class may appear only once. A second put with the
      // same key would silently replace the earlier provider.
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
      // After 22 puts the size is never 0 here, so the fragment always gets a read-only view of
      // this map and cannot add or swap providers.
      Map viewModelProviders = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // A new AppViewModelFactory, over a new map, is built on every inject call, while the
      // providers inside it are shared across calls on this subcomponent.
      accountFragment.viewModelFactory = new AppViewModelFactory(viewModelProviders);
    }
  }

  /**
   * Creates one AccountFragmentSubcomponentImpl per fragment instance handed to it.
   */
  public final class AccountFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public AccountFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object instance) {
      // A wrong type fails here with ClassCastException. A null passes the cast and is rejected on
      // the next line.
      AccountFragment accountFragment = (AccountFragment) instance;
      // Throws NullPointerException for a null fragment, so no subcomponent is ever built for
      // null.
      Objects.requireNonNull(accountFragment);
      return new AccountFragmentSubcomponentImpl(
          accountFragment);
    }
  }

  /**
   * Injector for one SearchFragment. Apart from the fragment type it mirrors
   * AccountFragmentSubcomponentImpl, so any view model added or removed must be changed in both
   * classes, or the two fragments will resolve different sets of view models.
   */
  public final class SearchFragmentSubcomponentImpl implements AndroidInjector {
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
     * Same wiring as the AccountFragment subcomponent. Each view model factory is paired with the
     * same outer provider here as there.
     */
    public SearchFragmentSubcomponentImpl(SearchFragment searchFragmentParam) {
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
      // Any instance that is not a SearchFragment fails here with ClassCastException.
      SearchFragment searchFragment = (SearchFragment) instance;
      searchFragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // The expected size of 22 must track the number of puts below, as in the AccountFragment
      // injector.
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
      // Never empty after the puts above, so this always wraps the map as read-only.
      Map viewModelProviders = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      searchFragment.viewModelFactory = new AppViewModelFactory(viewModelProviders);
    }
  }

  /**
   * Creates one SearchFragmentSubcomponentImpl per fragment instance.
   */
  public final class SearchFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public SearchFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object instance) {
      SearchFragment searchFragment = (SearchFragment) instance;
      // A null fragment passes the cast above and is rejected here with NullPointerException.
      Objects.requireNonNull(searchFragment);
      return new SearchFragmentSubcomponentImpl(
          searchFragment);
    }
  }
}
