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
import com.torraro.shopping.feature.authentication.accountinput.pupsearch.PupSearchFragment;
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
import com.torraro.shopping.feature.menu.SupportFragment;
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
 * Application-level Dagger component. The three provider fields below are shared by every fragment
 * subcomponent in this class, which reads them when the subcomponent is created.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * The concrete storage and the PreferenceStorage interface are held by separate providers. Each
   * view model factory receives the one whose type matches its parameter, so they cannot simply be
   * swapped.
   */
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;
  public Provider<PreferenceStorage> providesPreferenceStorageProvider;
  public Provider<DataRepository> bindRepositoryProvider;

  /**
   * Creates one PupSearchFragmentSubcomponentImpl per create call. The second constructor argument
   * is never read.
   */
  public final class PupSearchFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public PupSearchFragmentSubcomponentFactory(DaggerApplicationComponent$1 ignored) {}

    @Override
    public AndroidInjector create(Object instance) {
      // The cast throws ClassCastException if the injector is asked to handle any other type.
      PupSearchFragment fragment = (PupSearchFragment) instance;
      // A null fragment fails here with NullPointerException, before any subcomponent state is
      // built.
      Objects.requireNonNull(fragment);
      return new PupSearchFragmentSubcomponentImpl(fragment, null);
    }
  }

  /**
   * Builds the injector for PupSearchFragment. Its provider list and map keys must stay in step
   * with SupportFragmentSubcomponentImpl, or a view model resolvable in one fragment will be
   * missing in the other.
   */
  public final class PupSearchFragmentSubcomponentImpl implements AndroidInjector {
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
     * The outer provider references are copied into each factory at construction. The outer fields
     * must therefore be assigned before create() runs. Reassigning them later does not reach a
     * subcomponent that already exists.
     */
    public PupSearchFragmentSubcomponentImpl(PupSearchFragment fragment, DaggerApplicationComponent$1 ignored) {
      // Home, Information, Registration, Login, ForgotPassword and Chat take the concrete
      // SharedPreferenceStorage provider. Store, History and CheckOut take the PreferenceStorage
      // one.
      this.homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.storeViewModelProvider = new StoreViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      // The remaining factories need only the repository.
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
     * Sets both injected members of the fragment. A fresh map and AppViewModelFactory are built on
     * every call, while the providers are reused for the life of this subcomponent.
     */
    @Override
    public void inject(Object instance) {
      PupSearchFragment fragment = (PupSearchFragment) instance;
      // This is assigned independently of the view model factory below, so a failure while
      // building the map still leaves this member set.
      fragment.androidInjector = getDispatchingAndroidInjectorOfObject();
      // The 22 is a size hint equal to the number of put calls below. Update it when a view model
      // is added or removed.
      Map providers = R$string.newLinkedHashMapWithExpectedSize(22);
      // Keys are the exact view model classes. Putting the same class twice replaces the earlier
      // provider, so each class must appear once.
      providers.put(HomeViewModel.class, homeViewModelProvider);
      providers.put(StoreViewModel.class, storeViewModelProvider);
      providers.put(CategoryViewModel.class, categoryViewModelProvider);
      providers.put(ProductsViewModel.class, productsViewModelProvider);
      providers.put(ProductDetailViewModel.class, productDetailViewModelProvider);
      providers.put(HistoryViewModel.class, historyViewModelProvider);
      providers.put(HistoryDetailViewModel.class, historyDetailViewModelProvider);
      providers.put(NotificationViewModel.class, notificationViewModelProvider);
      providers.put(InformationViewModel.class, informationViewModelProvider);
      providers.put(SupportViewModel.class, supportViewModelProvider);
      providers.put(RegistrationViewModel.class, registrationViewModelProvider);
      providers.put(LoginViewModel.class, loginViewModelProvider);
      providers.put(ForgotPasswordViewModel.class, forgotPasswordViewModelProvider);
      providers.put(CheckOutViewModel.class, checkOutViewModelProvider);
      providers.put(ChatViewModel.class, chatViewModelProvider);
      providers.put(RestaurantViewModel.class, restaurantViewModelProvider);
      providers.put(SearchViewModel.class, searchViewModelProvider);
      providers.put(AccountViewModel.class, accountViewModelProvider);
      providers.put(LangViewModel.class, langViewModelProvider);
      providers.put(LocationViewModel.class, locationViewModelProvider);
      providers.put(CardViewModel.class, cardViewModelProvider);
      providers.put(ZipCodeViewModel.class, zipCodeViewModelProvider);
      // With 22 entries the size is never zero here, so the read-only view of the map is always
      // the branch taken. The empty branch applies only if every put is removed. In both cases the
      // factory cannot add or replace entries.
      Map viewModelProviders = providers.size() != 0 ? Collections.unmodifiableMap(providers) : Collections.emptyMap();
      // A class that is not among the keys above cannot be resolved through this factory.
      fragment.viewModelFactory = new AppViewModelFactory(viewModelProviders);
    }
  }

  /**
   * Same contract as the PupSearchFragment factory: the second argument is unused, and a wrong
   * type or null fails before construction.
   */
  public final class SupportFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public SupportFragmentSubcomponentFactory(DaggerApplicationComponent$1 ignored) {}

    @Override
    public AndroidInjector create(Object instance) {
      SupportFragment fragment = (SupportFragment) instance;
      // Null is rejected here, so the subcomponent is never built for a missing fragment.
      Objects.requireNonNull(fragment);
      return new SupportFragmentSubcomponentImpl(fragment, null);
    }
  }

  /**
   * Builds the injector for SupportFragment. It mirrors PupSearchFragmentSubcomponentImpl entry
   * for entry, so additions must be made in both places.
   */
  public final class SupportFragmentSubcomponentImpl implements AndroidInjector {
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
     * Reads the outer providers at this point, so they must already be set when the factory's
     * create() is called.
     */
    public SupportFragmentSubcomponentImpl(SupportFragment fragment, DaggerApplicationComponent$1 ignored) {
      // The storage provider passed to each factory matches the one used in the PupSearchFragment
      // subcomponent. Keep the two aligned.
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
     * Assigns the dispatching injector and a view model factory built from the map below. Each
     * call produces a new map and factory.
     */
    @Override
    public void inject(Object instance) {
      SupportFragment fragment = (SupportFragment) instance;
      fragment.androidInjector = getDispatchingAndroidInjectorOfObject();
      // The size hint of 22 matches the put calls that follow. Change both together.
      Map providers = R$string.newLinkedHashMapWithExpectedSize(22);
      providers.put(HomeViewModel.class, homeViewModelProvider);
      providers.put(StoreViewModel.class, storeViewModelProvider);
      providers.put(CategoryViewModel.class, categoryViewModelProvider);
      providers.put(ProductsViewModel.class, productsViewModelProvider);
      providers.put(ProductDetailViewModel.class, productDetailViewModelProvider);
      providers.put(HistoryViewModel.class, historyViewModelProvider);
      providers.put(HistoryDetailViewModel.class, historyDetailViewModelProvider);
      providers.put(NotificationViewModel.class, notificationViewModelProvider);
      providers.put(InformationViewModel.class, informationViewModelProvider);
      providers.put(SupportViewModel.class, supportViewModelProvider);
      providers.put(RegistrationViewModel.class, registrationViewModelProvider);
      providers.put(LoginViewModel.class, loginViewModelProvider);
      providers.put(ForgotPasswordViewModel.class, forgotPasswordViewModelProvider);
      providers.put(CheckOutViewModel.class, checkOutViewModelProvider);
      providers.put(ChatViewModel.class, chatViewModelProvider);
      providers.put(RestaurantViewModel.class, restaurantViewModelProvider);
      providers.put(SearchViewModel.class, searchViewModelProvider);
      providers.put(AccountViewModel.class, accountViewModelProvider);
      providers.put(LangViewModel.class, langViewModelProvider);
      providers.put(LocationViewModel.class, locationViewModelProvider);
      providers.put(CardViewModel.class, cardViewModelProvider);
      providers.put(ZipCodeViewModel.class, zipCodeViewModelProvider);
      // Never empty with the entries above, so the map handed on is always the read-only view of
      // these 22 providers.
      Map viewModelProviders = providers.size() != 0 ? Collections.unmodifiableMap(providers) : Collections.emptyMap();
      fragment.viewModelFactory = new AppViewModelFactory(viewModelProviders);
    }
  }

}
