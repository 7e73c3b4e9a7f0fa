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
import com.torraro.shopping.feature.store.productDetail.ProductDetailFragment;
import com.torraro.shopping.feature.store.products.RestaurantsFragment;
import com.torraro.shopping.feature.store.searchByZipCode.ZipCodeViewModel;
import com.torraro.shopping.feature.store.searchByZipCode.ZipCodeViewModel_Factory;
import com.wdullaer.materialdatetimepicker.R$string;

import dagger.android.AndroidInjector;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

/**
 * Application component holding the repository and preference providers. The fragment
 * subcomponents below are inner classes and read these providers when they are constructed.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;
  /**
   * Two preference providers exist side by side. Some view model factories below take
   * sharedPreferenceStorageProvider and others take this one, so keep each factory call on the
   * provider it already uses.
   */
  public Provider<PreferenceStorage> providesPreferenceStorageProvider;
  public Provider<DataRepository> bindRepositoryProvider;

  /**
   * Builds the view model factory for one ProductDetailFragment. It binds the same 22 view models
   * with the same inputs as RestaurantsFragmentSubcomponentImpl. A binding added to only one of
   * the two is available only in that fragment.
   */
  public final class ProductDetailFragmentSubcomponentImpl implements AndroidInjector<ProductDetailFragment> {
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
     * Each factory takes the outer provider references as they stand at this moment. All three
     * outer provider fields must be set before any subcomponent is created, because a field
     * assigned later would not reach the factories built here.
     */
    public ProductDetailFragmentSubcomponentImpl(ProductDetailFragment productDetailFragmentParam) {
    // Every subcomponent builds its own set of factory objects. Fragments share nothing here
    // except the outer providers passed in.
    this.homeViewModelProvider =
          new HomeViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.sharedPreferenceStorageProvider);

    this.storeViewModelProvider =
          new StoreViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.providesPreferenceStorageProvider);

    this.categoryViewModelProvider =
          new CategoryViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.productsViewModelProvider =
          new ProductsViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.productDetailViewModelProvider =
          new ProductDetailViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.historyViewModelProvider =
          new HistoryViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.providesPreferenceStorageProvider);

    this.historyDetailViewModelProvider =
          new HistoryDetailViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.notificationViewModelProvider =
          new NotificationViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.informationViewModelProvider =
          new InformationViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.sharedPreferenceStorageProvider);

    this.supportViewModelProvider =
          new SupportViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.registrationViewModelProvider =
          new RegistrationViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.sharedPreferenceStorageProvider);

    this.loginViewModelProvider =
          new LoginViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.sharedPreferenceStorageProvider);

    this.forgotPasswordViewModelProvider =
          new ForgotPasswordViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.sharedPreferenceStorageProvider);

    this.checkOutViewModelProvider =
          new CheckOutViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.providesPreferenceStorageProvider);

    this.chatViewModelProvider =
          new ChatViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.sharedPreferenceStorageProvider);

    this.restaurantViewModelProvider =
          new RestaurantViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.searchViewModelProvider =
          new SearchViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.accountViewModelProvider =
          new AccountViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.langViewModelProvider =
          new LangViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.locationViewModelProvider =
          new LocationViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.cardViewModelProvider =
          new CardViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.zipCodeViewModelProvider =
          new ZipCodeViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);
  }

    /**
     * The provider map uses raw Map types, which is why unchecked warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void inject(ProductDetailFragment instance) {
      // Gives the fragment the component's dispatching injector. This assignment does not depend
      // on the view model map built below.
      instance.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // This is sized for exactly the 22 entries put below, so the count should change with the
      // bindings. Keys are view model classes, so putting the same class twice keeps only the
      // later provider.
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
      // With the 22 puts above, the map is never empty, so the unmodifiable wrapper is always
      // used. The empty-map branch matters only if every binding is removed. The wrapper stops the
      // view model factory from changing its bindings, and the underlying map is new on each
      // inject call.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // A new AppViewModelFactory is made on each inject call, so injecting the same fragment
      // again replaces its factory instead of reusing the old one.
      instance.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates one subcomponent per fragment instance. As an inner class, it needs an existing
   * DaggerApplicationComponent to reach the providers.
   */
  public final class ProductDetailFragmentSubcomponentFactory implements AndroidInjector.Factory<ProductDetailFragment> {
    public ProductDetailFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<ProductDetailFragment> create(ProductDetailFragment fragment) {
      // A null fragment fails here with NullPointerException before any subcomponent or factory is
      // built.
      Objects.requireNonNull(fragment);
      return new ProductDetailFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Builds the view model factory for one RestaurantsFragment. Its bindings mirror
   * ProductDetailFragmentSubcomponentImpl one for one, and the two should be edited together.
   */
  public final class RestaurantsFragmentSubcomponentImpl implements AndroidInjector<RestaurantsFragment> {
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
     * The outer providers are read at construction, so they must already be assigned when create
     * is called.
     */
    public RestaurantsFragmentSubcomponentImpl(RestaurantsFragment restaurantsFragmentParam) {
    // Each subcomponent gets its own factory objects. Only the outer providers are common to both
    // fragments.
    this.homeViewModelProvider =
          new HomeViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.sharedPreferenceStorageProvider);

    this.storeViewModelProvider =
          new StoreViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.providesPreferenceStorageProvider);

    this.categoryViewModelProvider =
          new CategoryViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.productsViewModelProvider =
          new ProductsViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.productDetailViewModelProvider =
          new ProductDetailViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.historyViewModelProvider =
          new HistoryViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.providesPreferenceStorageProvider);

    this.historyDetailViewModelProvider =
          new HistoryDetailViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.notificationViewModelProvider =
          new NotificationViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.informationViewModelProvider =
          new InformationViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.sharedPreferenceStorageProvider);

    this.supportViewModelProvider =
          new SupportViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.registrationViewModelProvider =
          new RegistrationViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.sharedPreferenceStorageProvider);

    this.loginViewModelProvider =
          new LoginViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.sharedPreferenceStorageProvider);

    this.forgotPasswordViewModelProvider =
          new ForgotPasswordViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.sharedPreferenceStorageProvider);

    this.checkOutViewModelProvider =
          new CheckOutViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.providesPreferenceStorageProvider);

    this.chatViewModelProvider =
          new ChatViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.sharedPreferenceStorageProvider);

    this.restaurantViewModelProvider =
          new RestaurantViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.searchViewModelProvider =
          new SearchViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.accountViewModelProvider =
          new AccountViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.langViewModelProvider =
          new LangViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.locationViewModelProvider =
          new LocationViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.cardViewModelProvider =
          new CardViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);

    this.zipCodeViewModelProvider =
          new ZipCodeViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider);
  }

    /**
     * The provider map uses raw Map types, which is why unchecked warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void inject(RestaurantsFragment instance) {
      instance.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // This is sized for the 22 entries below. Keys are view model classes, so a repeated class
      // would keep only the later provider.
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
      // The map always holds 22 entries here, so the unmodifiable wrapper is always used. A fresh
      // map is built on each call.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // Each inject call gives the fragment a new AppViewModelFactory, replacing any earlier one.
      instance.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates one subcomponent per fragment instance, reading the providers of the enclosing
   * DaggerApplicationComponent.
   */
  public final class RestaurantsFragmentSubcomponentFactory implements AndroidInjector.Factory<RestaurantsFragment> {
    public RestaurantsFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<RestaurantsFragment> create(RestaurantsFragment fragment) {
      // A null fragment fails here with NullPointerException before any subcomponent is built.
      Objects.requireNonNull(fragment);
      return new RestaurantsFragmentSubcomponentImpl(fragment);
    }
  }
}
