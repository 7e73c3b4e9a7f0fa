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
import com.torraro.shopping.feature.notification.NotificationFragment;
import com.torraro.shopping.feature.notification.NotificationPromotionFragment;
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
 * Application-level component. Each notification fragment gets its own subcomponent, and every one
 * of them builds view-model factories from the three providers declared here.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * This concrete storage is passed to the view models that take a SharedPreferenceStorage: home,
   * information, registration, login, forgot password and chat.
   */
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  /**
   * The PreferenceStorage interface goes only to the store, history and checkout view models.
   * Changing which of the two a factory receives must match that factory's constructor.
   */
  public Provider<PreferenceStorage> providesPreferenceStorageProvider;

  /**
   * Every view-model factory in both subcomponents takes this provider as its first argument. It
   * has to be non-null before any subcomponent is constructed.
   */
  public Provider<DataRepository> bindRepositoryProvider;


  /**
   * Builds a NotificationFragmentSubcomponentImpl for one NotificationFragment. Every call creates
   * a new subcomponent with new factories, so nothing is shared between two fragments except the
   * outer providers.
   */
  public final class NotificationFragmentSubcomponentFactory
      implements AndroidInjector.Factory {
    public NotificationFragmentSubcomponentFactory(DaggerApplicationComponent$1 o) {}

    @Override
    public AndroidInjector create(Object instance) {
      // A null instance passes the cast, so requireNonNull is what rejects it, with a
      // NullPointerException. An instance of any other type fails the cast with a
      // ClassCastException.
      NotificationFragment fragment = (NotificationFragment) instance;
      Objects.requireNonNull(fragment);
      return new NotificationFragmentSubcomponentImpl(fragment, null);
    }
  }

  /**
   * Injector for a single NotificationFragment. It holds one provider per view model and hands
   * them to the fragment as an AppViewModelFactory keyed by class. This class and
   * NotificationPromotionFragmentSubcomponentImpl hold the same 22 providers, so a view model
   * added to one must be added to the other.
   */
  public final class NotificationFragmentSubcomponentImpl
      implements AndroidInjector {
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
     * Each factory receives the outer providers as they are at this moment. They must already be
     * assigned before create() runs, because a later reassignment of an outer field is not seen by
     * factories built here.
     */
    public NotificationFragmentSubcomponentImpl(NotificationFragment fragment, DaggerApplicationComponent$1 o) {
      homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);

      storeViewModelProvider = new StoreViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      categoryViewModelProvider = new CategoryViewModel_Factory(bindRepositoryProvider);
      productsViewModelProvider = new ProductsViewModel_Factory(bindRepositoryProvider);
      productDetailViewModelProvider = new ProductDetailViewModel_Factory(bindRepositoryProvider);
      historyViewModelProvider = new HistoryViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(bindRepositoryProvider);
      notificationViewModelProvider = new NotificationViewModel_Factory(bindRepositoryProvider);
      informationViewModelProvider = new InformationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      supportViewModelProvider = new SupportViewModel_Factory(bindRepositoryProvider);
      registrationViewModelProvider = new RegistrationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      loginViewModelProvider = new LoginViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      checkOutViewModelProvider = new CheckOutViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      chatViewModelProvider = new ChatViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      restaurantViewModelProvider = new RestaurantViewModel_Factory(bindRepositoryProvider);
      searchViewModelProvider = new SearchViewModel_Factory(bindRepositoryProvider);
      accountViewModelProvider = new AccountViewModel_Factory(bindRepositoryProvider);
      langViewModelProvider = new LangViewModel_Factory(bindRepositoryProvider);
      // This is the same outer field the factories above read implicitly, so all 22 view models
      // share one repository provider.
      Provider<DataRepository> bindRepositoryProvider2 = DaggerApplicationComponent.this.bindRepositoryProvider;
      locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider2);
      cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider2);
      zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider2);
    }

    @Override
    public void inject(Object instance) {
      // This cast has no null check. A null instance fails at the next line with a
      // NullPointerException, and an instance of another type fails here.
      NotificationFragment fragment = (NotificationFragment) instance;
      // The fragment gets the component-wide injector, not this subcomponent, so anything it
      // injects later resolves through the application component.
      fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // The 22 passed here matches the 22 put calls below. Keep the two in step when a view model
      // is added or removed.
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
      // AppViewModelFactory gets a read-only view, so a put on providers throws
      // UnsupportedOperationException. The backing map is local and is dropped after this call.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // The fragment can resolve only the 22 classes put above. A view model missing from the map
      // cannot be supplied through this factory.
      fragment.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Same contract as NotificationFragmentSubcomponentFactory, but for
   * NotificationPromotionFragment. A fresh subcomponent is built on every call.
   */
  public final class NotificationPromotionFragmentSubcomponentFactory
      implements AndroidInjector.Factory {
    public NotificationPromotionFragmentSubcomponentFactory(DaggerApplicationComponent$1 o) {}

    @Override
    public AndroidInjector create(Object instance) {
      // A null instance passes the cast, and requireNonNull rejects it.
      NotificationPromotionFragment fragment = (NotificationPromotionFragment) instance;
      Objects.requireNonNull(fragment);
      return new NotificationPromotionFragmentSubcomponentImpl(fragment, null);
    }
  }

  /**
   * Injector for one NotificationPromotionFragment. It mirrors
   * NotificationFragmentSubcomponentImpl entry for entry, so the two map-building blocks must list
   * the same classes.
   */
  public final class NotificationPromotionFragmentSubcomponentImpl
      implements AndroidInjector {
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
     * As in the other subcomponent, the outer providers are captured here when the object is
     * built. Those fields must be set before create() is reached.
     */
    public NotificationPromotionFragmentSubcomponentImpl(NotificationPromotionFragment fragment,
        DaggerApplicationComponent$1 o) {
      homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);

      storeViewModelProvider = new StoreViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      categoryViewModelProvider = new CategoryViewModel_Factory(bindRepositoryProvider);
      productsViewModelProvider = new ProductsViewModel_Factory(bindRepositoryProvider);
      productDetailViewModelProvider = new ProductDetailViewModel_Factory(bindRepositoryProvider);
      historyViewModelProvider = new HistoryViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(bindRepositoryProvider);
      notificationViewModelProvider = new NotificationViewModel_Factory(bindRepositoryProvider);
      informationViewModelProvider = new InformationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      supportViewModelProvider = new SupportViewModel_Factory(bindRepositoryProvider);
      registrationViewModelProvider = new RegistrationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      loginViewModelProvider = new LoginViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      checkOutViewModelProvider = new CheckOutViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      chatViewModelProvider = new ChatViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      restaurantViewModelProvider = new RestaurantViewModel_Factory(bindRepositoryProvider);
      searchViewModelProvider = new SearchViewModel_Factory(bindRepositoryProvider);
      accountViewModelProvider = new AccountViewModel_Factory(bindRepositoryProvider);
      langViewModelProvider = new LangViewModel_Factory(bindRepositoryProvider);
      // This reads the same outer field as the factories above, so location, card and zip-code
      // view models share their repository provider.
      Provider<DataRepository> bindRepositoryProvider2 = DaggerApplicationComponent.this.bindRepositoryProvider;
      locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider2);
      cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider2);
      zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider2);
    }

    @Override
    public void inject(Object instance) {
      NotificationPromotionFragment fragment = (NotificationPromotionFragment) instance;
      // The component-wide injector is assigned before the view-model factory. Both fields are set
      // on every inject call, replacing any earlier values.
      fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // This capacity of 22 must match the number of put calls that follow.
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
      // The view is read-only, and with 22 puts above it is never empty.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      fragment.viewModelFactory = new AppViewModelFactory(providers);
    }
  }
}
