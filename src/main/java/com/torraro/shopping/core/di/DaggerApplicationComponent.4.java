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
import com.torraro.shopping.feature.card.CardInformationFragment;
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
import com.torraro.shopping.feature.location.MapsFragment;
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
 * Root of the object graph. The three public providers below are read by the fragment
 * subcomponents when each one is created, so they must be assigned before either factory's
 * create() is called.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Supplies SharedPreferenceStorage itself. Home, information, registration, login,
   * forgot-password and chat view models are wired to this key.
   */
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  /**
   * Supplies PreferenceStorage, a key separate from SharedPreferenceStorage. Store, history and
   * check-out view models are wired to this one.
   */
  public Provider<PreferenceStorage> providesPreferenceStorageProvider;

  /**
   * The single DataRepository provider that every view model factory in both subcomponents
   * receives.
   */
  public Provider<DataRepository> bindRepositoryProvider;

  /**
   * Injector for one CardInformationFragment. It is an inner class, so it can only exist inside a
   * DaggerApplicationComponent and reaches the parent providers through it. Its ViewModel set
   * matches MapsFragmentSubcomponentImpl entry for entry: a new ViewModel needs a field, a
   * constructor line and a map entry in both classes.
   */
  public final class CardInformationFragmentSubcomponentImpl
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
     * Builds all 22 ViewModel factories once per subcomponent. The fragment argument is not
     * stored.
     */
    public CardInformationFragmentSubcomponentImpl(CardInformationFragment fragment) {
      // The parent's provider references are copied here. A null or later-reassigned parent field
      // is not seen again once the factories are built.
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider = DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      Provider<PreferenceStorage> providesPreferenceStorageProvider = DaggerApplicationComponent.this.providesPreferenceStorageProvider;
      // The factories are handed the parent's providers themselves. Nothing is taken from any
      // provider here, so no repository or storage object is created during construction.
      this.homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.storeViewModelProvider = new StoreViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(bindRepositoryProvider);
      this.productDetailViewModelProvider = new ProductDetailViewModel_Factory(bindRepositoryProvider);
      this.historyViewModelProvider = new HistoryViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(bindRepositoryProvider);
      this.notificationViewModelProvider = new NotificationViewModel_Factory(bindRepositoryProvider);
      this.informationViewModelProvider = new InformationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(bindRepositoryProvider);
      this.registrationViewModelProvider = new RegistrationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.loginViewModelProvider = new LoginViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider = new CheckOutViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.chatViewModelProvider = new ChatViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider = new RestaurantViewModel_Factory(bindRepositoryProvider);
      this.searchViewModelProvider = new SearchViewModel_Factory(bindRepositoryProvider);
      this.accountViewModelProvider = new AccountViewModel_Factory(bindRepositoryProvider);
      this.langViewModelProvider = new LangViewModel_Factory(bindRepositoryProvider);
      this.locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider);
      this.cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider);
    }

    /**
     * Fills the fragment's androidInjector and viewModelFactory fields. The argument must be a
     * CardInformationFragment, or the cast throws ClassCastException.
     */
    @Override
    public void inject(Object theInstance) {
      CardInformationFragment instance = (CardInformationFragment) theInstance;
      // The fragment receives the application component's dispatching injector, not this
      // subcomponent.
      instance.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // Sized for the 22 entries put below. Keep this number in step when a ViewModel is added or
      // removed.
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
      // With 22 distinct class keys the map is never empty here, so the fragment gets a read-only
      // view of it.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // A new map and AppViewModelFactory are built on every inject call. The providers inside
      // them are the ones created once in the constructor.
      instance.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates a CardInformationFragmentSubcomponentImpl for each fragment instance passed to
   * create().
   */
  public final class CardInformationFragmentSubcomponentFactory
      implements AndroidInjector.Factory {
    public CardInformationFragmentSubcomponentFactory() {}

    /**
     * The argument must be a CardInformationFragment; any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public AndroidInjector create(Object instance) {
      CardInformationFragment fragment = (CardInformationFragment) instance;
      // A null instance passes the cast, so this check is what stops a subcomponent from being
      // built for null, by throwing NullPointerException.
      Objects.requireNonNull(fragment);
      return new CardInformationFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injector for one MapsFragment, with the same 22 ViewModel bindings as
   * CardInformationFragmentSubcomponentImpl. Changes to the binding list must be made in both
   * classes.
   */
  public final class MapsFragmentSubcomponentImpl implements AndroidInjector {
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
     * Same wiring as the card subcomponent. The parent provider fields must already be assigned,
     * because the references read here are kept by the factories. The fragment argument is not
     * stored.
     */
    public MapsFragmentSubcomponentImpl(MapsFragment fragment) {
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider = DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      Provider<PreferenceStorage> providesPreferenceStorageProvider = DaggerApplicationComponent.this.providesPreferenceStorageProvider;
      this.homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.storeViewModelProvider = new StoreViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(bindRepositoryProvider);
      this.productDetailViewModelProvider = new ProductDetailViewModel_Factory(bindRepositoryProvider);
      this.historyViewModelProvider = new HistoryViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(bindRepositoryProvider);
      this.notificationViewModelProvider = new NotificationViewModel_Factory(bindRepositoryProvider);
      this.informationViewModelProvider = new InformationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(bindRepositoryProvider);
      this.registrationViewModelProvider = new RegistrationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.loginViewModelProvider = new LoginViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider = new CheckOutViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.chatViewModelProvider = new ChatViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider = new RestaurantViewModel_Factory(bindRepositoryProvider);
      this.searchViewModelProvider = new SearchViewModel_Factory(bindRepositoryProvider);
      this.accountViewModelProvider = new AccountViewModel_Factory(bindRepositoryProvider);
      this.langViewModelProvider = new LangViewModel_Factory(bindRepositoryProvider);
      this.locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider);
      this.cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider);
    }

    /**
     * The argument must be a MapsFragment, or the cast throws ClassCastException. Each call sets
     * androidInjector and a freshly built viewModelFactory.
     */
    @Override
    public void inject(Object theInstance) {
      MapsFragment instance = (MapsFragment) theInstance;
      instance.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // Expected size 22 matches the puts below. A repeated class key would replace the earlier
      // provider rather than add an entry.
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
      // Always 22 entries here, so the read-only view is the branch taken.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      instance.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates a MapsFragmentSubcomponentImpl for each fragment instance passed to create().
   */
  public final class MapsFragmentSubcomponentFactory
      implements AndroidInjector.Factory {
    public MapsFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object instance) {
      MapsFragment fragment = (MapsFragment) instance;
      // A null instance survives the cast, so NullPointerException is thrown here before any
      // subcomponent is built.
      Objects.requireNonNull(fragment);
      return new MapsFragmentSubcomponentImpl(fragment);
    }
  }
}
