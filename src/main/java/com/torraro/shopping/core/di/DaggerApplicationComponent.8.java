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
import com.torraro.shopping.feature.chat.ChatFragment;
import com.torraro.shopping.feature.chat.ChatViewModel;
import com.torraro.shopping.feature.chat.ChatViewModel_Factory;
import com.torraro.shopping.feature.chat.ContactFragment;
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
 * Root injection component. It holds the three app-wide providers that the fragment subcomponents
 * read. The subcomponents are inner classes so they can read these fields through
 * DaggerApplicationComponent.this.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The subcomponents copy this field when they are constructed. It must be assigned before any
   * subcomponent factory's create is called. Reassigning it later does not reach a subcomponent
   * that already exists.
   */
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  public Provider<PreferenceStorage> providesPreferenceStorageProvider;

  public Provider<DataRepository> bindRepositoryProvider;

  /**
   * Injector for ChatFragment. One instance is built per create call. Its 22 view model providers
   * are built once in the constructor and are reused by every inject call on that instance.
   */
  public final class ChatFragmentSubcomponentImpl implements AndroidInjector {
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

    public ChatFragmentSubcomponentImpl(ChatFragment fragment) {
      // The outer providers are captured into locals here and passed to each factory. Home,
      // Information, Registration, Login, ForgotPassword and Chat get the SharedPreferenceStorage
      // provider. Store, History and CheckOut get the PreferenceStorage provider instead. Keep
      // that split when adding a view model.
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider = DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      Provider<PreferenceStorage> providesPreferenceStorageProvider = DaggerApplicationComponent.this.providesPreferenceStorageProvider;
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
      // This reads the same outer field as the first local, so the last three factories get the
      // same repository provider as the rest, unless the field is reassigned while this
      // constructor runs.
      Provider<DataRepository> bindRepositoryProvider1 = DaggerApplicationComponent.this.bindRepositoryProvider;
      locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider1);
      cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider1);
      zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider1);
    }

    /**
     * Sets both of the fragment's injected fields. A new map and a new AppViewModelFactory are
     * made on every call, but the providers inside them are the ones this subcomponent built once.
     */
    @Override
    public void inject(Object instance) {
      // An instance that is not a ChatFragment fails here with ClassCastException, before any
      // field is set.
      ChatFragment fragment = (ChatFragment) instance;
      fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // Map of view model class to its provider, handed to the view model factory
      Map map = R$string.newLinkedHashMapWithExpectedSize(22);
      // Each class key appears once. Putting the same class twice would silently replace the
      // earlier provider, so the last put would win.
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
      // The map always holds 22 entries here, so the unmodifiable wrapper is always the result.
      // Code that receives it cannot add or remove entries; put throws
      // UnsupportedOperationException.
      Map map1 = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      fragment.viewModelFactory = new AppViewModelFactory(map1);
    }
  }

  /**
   * Builds a fresh ChatFragmentSubcomponentImpl for each fragment instance passed to create.
   */
  public final class ChatFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public ChatFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      // A null instance passes the cast, so the requireNonNull below is what rejects it with
      // NullPointerException. A non-ChatFragment fails on the cast with ClassCastException.
      ChatFragment fragment = (ChatFragment) instance;
      Objects.requireNonNull(fragment);
      // The subcomponent reads the outer provider fields now, so they must already be set.
      return new ChatFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injector for ContactFragment. It builds the same 22 view model providers, wired the same way
   * as ChatFragmentSubcomponentImpl. A view model added to one should be added to both, or the two
   * fragments will resolve different sets of view models.
   */
  public final class ContactFragmentSubcomponentImpl implements AndroidInjector {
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
     * Same wiring as the chat constructor. The SharedPreferenceStorage and PreferenceStorage
     * providers go to the same view models there and here.
     */
    public ContactFragmentSubcomponentImpl(ContactFragment fragment) {
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider = DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      Provider<PreferenceStorage> providesPreferenceStorageProvider = DaggerApplicationComponent.this.providesPreferenceStorageProvider;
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
      Provider<DataRepository> bindRepositoryProvider1 = DaggerApplicationComponent.this.bindRepositoryProvider;
      locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider1);
      cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider1);
      zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider1);
    }

    /**
     * Sets androidInjector and viewModelFactory on the fragment. The map and factory are rebuilt
     * on every call, and the provider objects are shared across calls.
     */
    @Override
    public void inject(Object instance) {
      // Fails with ClassCastException when handed anything other than a ContactFragment.
      ContactFragment fragment = (ContactFragment) instance;
      fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // Map of view model class to its provider, handed to the view model factory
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
      // This map is never empty, so the unmodifiable view is always what AppViewModelFactory
      // receives.
      Map map1 = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      fragment.viewModelFactory = new AppViewModelFactory(map1);
    }
  }

  /**
   * Creates one ContactFragmentSubcomponentImpl per fragment instance passed to create.
   */
  public final class ContactFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public ContactFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      // A null argument passes the cast and is rejected by requireNonNull on the next line. A
      // wrong type fails here with ClassCastException.
      ContactFragment fragment = (ContactFragment) instance;
      Objects.requireNonNull(fragment);
      return new ContactFragmentSubcomponentImpl(fragment);
    }
  }
}
