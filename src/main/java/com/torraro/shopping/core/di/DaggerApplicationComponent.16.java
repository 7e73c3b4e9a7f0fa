package com.torraro.shopping.core.di;

import com.torraro.shopping.core.data.DataRepository;
import com.torraro.shopping.core.data.source.pref.PreferenceStorage;
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage;
import com.torraro.shopping.feature.account.AccountViewModel;
import com.torraro.shopping.feature.account.AccountViewModel_Factory;
import com.torraro.shopping.feature.authentication.AuthenCodeInputFragment;
import com.torraro.shopping.feature.authentication.LoginViewModel;
import com.torraro.shopping.feature.authentication.LoginViewModel_Factory;
import com.torraro.shopping.feature.authentication.MBCInputFragment;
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
import com.torraro.shopping.feature.store.searchByZipCode.ZipCodeViewModel;
import com.torraro.shopping.feature.store.searchByZipCode.ZipCodeViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds the three shared providers that every fragment subcomponent reads. The two nested
 * subcomponent pairs are identical in wiring, so any change to one view model binding has to be
 * repeated in both MBCInputFragment and AuthenCodeInputFragment.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Shared by all view model factories below. Subcomponents copy this reference when they are
   * constructed, so it must be assigned before any create() call. Reassigning it later does not
   * reach subcomponents that already exist.
   */
  public Provider<DataRepository> bindRepositoryProvider;

  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  /**
   * Kept apart from sharedPreferenceStorageProvider: this one is typed as the PreferenceStorage
   * interface, the other as the concrete SharedPreferenceStorage. Each view model factory takes
   * one or the other, and they are not interchangeable at the type level.
   */
  public Provider<PreferenceStorage> providesPreferenceStorageProvider;

  /**
   * Builds one injector per fragment instance. It is an inner class, so it needs an enclosing
   * DaggerApplicationComponent to reach the shared providers.
   */
  public final class MBCInputFragmentSubcomponentFactory implements AndroidInjector.Factory<MBCInputFragment> {
    public MBCInputFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<MBCInputFragment> create(MBCInputFragment instance) {
      // A null fragment fails here with NullPointerException, before any providers are built.
      Objects.requireNonNull(instance);
      return new MBCInputFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Owns one set of view model providers per fragment injection. The providers live as long as
   * this object, so repeated inject() calls on the same subcomponent reuse them.
   */
  public final class MBCInputFragmentSubcomponentImpl implements AndroidInjector<MBCInputFragment> {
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
     * Reads the outer provider fields at this moment. If they are still null here, null is what
     * each factory receives.
     */
    public MBCInputFragmentSubcomponentImpl(MBCInputFragment instance) {
      // Home, Information, Registration, Login, ForgotPassword and Chat take the
      // SharedPreferenceStorage provider. Store, History and CheckOut take the PreferenceStorage
      // provider. Keep each argument matching its factory's constructor.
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
     * Assigns androidInjector and viewModelFactory on the fragment. A new map and a new
     * AppViewModelFactory are built on every call, while the providers inside come from this
     * subcomponent.
     */
    @Override
    public void inject(MBCInputFragment instance) {
      instance.androidInjector = getDispatchingAndroidInjectorOfObject();
      // View model class -> provider map backing the fragment's view model factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
      // Keyed by view model class, and insertion order is kept by the linked map. A second put
      // with the same class would silently replace the earlier provider. Adding a view model means
      // adding a field, a constructor line and a put here, and raising the expected size of 22.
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
      // With 22 entries the emptyMap branch is never taken here. The unmodifiable view stops
      // AppViewModelFactory from changing the bindings through this reference.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // Each inject() call leaves the fragment with a fresh factory over the same provider set.
      instance.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Same role as MBCInputFragmentSubcomponentFactory, for AuthenCodeInputFragment.
   */
  public final class AuthenCodeInputFragmentSubcomponentFactory implements AndroidInjector.Factory<AuthenCodeInputFragment> {
    public AuthenCodeInputFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<AuthenCodeInputFragment> create(AuthenCodeInputFragment instance) {
      // A null fragment fails here with NullPointerException, before any providers are built.
      Objects.requireNonNull(instance);
      return new AuthenCodeInputFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Mirrors MBCInputFragmentSubcomponentImpl binding for binding. A view model added to one but
   * not the other is resolvable only from the fragment whose map holds it.
   */
  public final class AuthenCodeInputFragmentSubcomponentImpl implements AndroidInjector<AuthenCodeInputFragment> {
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
     * Like the other subcomponent, this captures the outer provider fields at construction time,
     * so they must already be set.
     */
    public AuthenCodeInputFragmentSubcomponentImpl(AuthenCodeInputFragment instance) {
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
     * Rebuilds the class-to-provider map on each call. The providers themselves are the ones
     * created in the constructor.
     */
    @Override
    public void inject(AuthenCodeInputFragment instance) {
      instance.androidInjector = getDispatchingAndroidInjectorOfObject();
      // View model class -> provider map backing the fragment's view model factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
      // Duplicate class keys would overwrite earlier entries. The expected size of 22 has to
      // follow the number of puts.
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
      // Never empty with the 22 entries above. The map is passed on as a read-only view.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      instance.viewModelFactory = new AppViewModelFactory(providers);
    }
  }
}
