package com.torraro.shopping.core.di;

import android.content.Context;
import com.torraro.shopping.core.data.DataRepository;
import com.torraro.shopping.core.data.source.pref.PreferenceStorage;
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage;
import com.torraro.shopping.core.di.net.NetworkModule;
import com.torraro.shopping.feature.account.AccountViewModel;
import com.torraro.shopping.feature.account.AccountViewModel_Factory;
import com.torraro.shopping.feature.account.ChangePasswordFragment;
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
import com.torraro.shopping.feature.home.HomeFragment;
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
 * Root component holding the repository and preference providers that every fragment subcomponent
 * reads when it is constructed.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  public Provider<PreferenceStorage> providesPreferenceStorageProvider;

  public Provider<DataRepository> bindRepositoryProvider;

  /**
   * Injects ChangePasswordFragment. Its providers and map are the same as in
   * HomeFragmentSubcomponentImpl, so a change to one must be made to both.
   */
  public final class ChangePasswordFragmentSubcomponentImpl implements AndroidInjector {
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
     * Neither argument is read. Each instance builds its own set of 22 view model factories from
     * the outer component's shared providers.
     */
    public ChangePasswordFragmentSubcomponentImpl(ChangePasswordFragment instance, DaggerApplicationComponent$1 unused) {
      // Providers are read from the outer component once, when this subcomponent is built. The
      // outer fields must already be set by then. A later reassignment of those public fields does
      // not reach a subcomponent that already exists.
      Provider<DataRepository> repositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedStorageProvider = DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      homeViewModelProvider = new HomeViewModel_Factory(repositoryProvider, sharedStorageProvider);
      // Only Store, History and CheckOut take the PreferenceStorage binding. Home, Information,
      // Registration, Login, ForgotPassword and Chat take SharedPreferenceStorage directly. The
      // argument type must match each factory's constructor.
      Provider<PreferenceStorage> storageProvider = DaggerApplicationComponent.this.providesPreferenceStorageProvider;
      storeViewModelProvider = new StoreViewModel_Factory(repositoryProvider, storageProvider);
      categoryViewModelProvider = new CategoryViewModel_Factory(repositoryProvider);
      productsViewModelProvider = new ProductsViewModel_Factory(repositoryProvider);
      productDetailViewModelProvider = new ProductDetailViewModel_Factory(repositoryProvider);
      historyViewModelProvider = new HistoryViewModel_Factory(repositoryProvider, storageProvider);
      historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(repositoryProvider);
      notificationViewModelProvider = new NotificationViewModel_Factory(repositoryProvider);
      informationViewModelProvider = new InformationViewModel_Factory(repositoryProvider, sharedStorageProvider);
      supportViewModelProvider = new SupportViewModel_Factory(repositoryProvider);
      registrationViewModelProvider = new RegistrationViewModel_Factory(repositoryProvider, sharedStorageProvider);
      loginViewModelProvider = new LoginViewModel_Factory(repositoryProvider, sharedStorageProvider);
      forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(repositoryProvider, sharedStorageProvider);
      checkOutViewModelProvider = new CheckOutViewModel_Factory(repositoryProvider, storageProvider);
      chatViewModelProvider = new ChatViewModel_Factory(repositoryProvider, sharedStorageProvider);
      restaurantViewModelProvider = new RestaurantViewModel_Factory(repositoryProvider);
      searchViewModelProvider = new SearchViewModel_Factory(repositoryProvider);
      accountViewModelProvider = new AccountViewModel_Factory(repositoryProvider);
      langViewModelProvider = new LangViewModel_Factory(repositoryProvider);
      // This reads the same outer field as repositoryProvider again. It gives the same provider
      // unless the field is reassigned during this constructor.
      Provider<DataRepository> repositoryProvider1 = DaggerApplicationComponent.this.bindRepositoryProvider;
      locationViewModelProvider = new LocationViewModel_Factory(repositoryProvider1);
      cardViewModelProvider = new CardViewModel_Factory(repositoryProvider1);
      zipCodeViewModelProvider = new ZipCodeViewModel_Factory(repositoryProvider1);
    }

    /**
     * Each call builds a new map and a new AppViewModelFactory, so a fragment injected twice gets
     * a new factory the second time.
     */
    @Override
    public void inject(Object instance) {
      // Any object other than a ChangePasswordFragment fails here with a ClassCastException.
      ChangePasswordFragment fragment = (ChangePasswordFragment) instance;
      // The injector is replaced on every inject call with the outer component's dispatching
      // injector, so child fragments of this fragment resolve through the same component.
      fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // View model class -> provider map handed to the view model factory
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
      // The map always has the 22 entries put above, so the empty-map branch is not taken here.
      // The unmodifiable wrapper keeps AppViewModelFactory from adding or removing entries. Keys
      // are distinct classes, so a duplicate put would silently replace the earlier provider.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      fragment.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates a new subcomponent for every fragment passed in, and nothing is cached between calls.
   */
  public final class ChangePasswordFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public ChangePasswordFragmentSubcomponentFactory(DaggerApplicationComponent$1 unused) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      ChangePasswordFragment fragment = (ChangePasswordFragment) instance;
      // Casting null succeeds, so this check is what rejects a null instance, with a
      // NullPointerException. A non-null object of another type has already failed the cast with a
      // ClassCastException.
      Objects.requireNonNull(fragment);
      return new ChangePasswordFragmentSubcomponentImpl(fragment, null);
    }
  }

  /**
   * Injects HomeFragment with the same view model map as ChangePasswordFragmentSubcomponentImpl.
   * The two must stay in step.
   */
  public final class HomeFragmentSubcomponentImpl implements AndroidInjector {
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
     * The fragment argument and the second argument are not read. All factories share the outer
     * component's repository and storage providers.
     */
    public HomeFragmentSubcomponentImpl(HomeFragment instance, DaggerApplicationComponent$1 unused) {
      Provider<DataRepository> repositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedStorageProvider = DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      homeViewModelProvider = new HomeViewModel_Factory(repositoryProvider, sharedStorageProvider);
      Provider<PreferenceStorage> storageProvider = DaggerApplicationComponent.this.providesPreferenceStorageProvider;
      storeViewModelProvider = new StoreViewModel_Factory(repositoryProvider, storageProvider);
      categoryViewModelProvider = new CategoryViewModel_Factory(repositoryProvider);
      productsViewModelProvider = new ProductsViewModel_Factory(repositoryProvider);
      productDetailViewModelProvider = new ProductDetailViewModel_Factory(repositoryProvider);
      historyViewModelProvider = new HistoryViewModel_Factory(repositoryProvider, storageProvider);
      historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(repositoryProvider);
      notificationViewModelProvider = new NotificationViewModel_Factory(repositoryProvider);
      informationViewModelProvider = new InformationViewModel_Factory(repositoryProvider, sharedStorageProvider);
      supportViewModelProvider = new SupportViewModel_Factory(repositoryProvider);
      registrationViewModelProvider = new RegistrationViewModel_Factory(repositoryProvider, sharedStorageProvider);
      loginViewModelProvider = new LoginViewModel_Factory(repositoryProvider, sharedStorageProvider);
      forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(repositoryProvider, sharedStorageProvider);
      checkOutViewModelProvider = new CheckOutViewModel_Factory(repositoryProvider, storageProvider);
      chatViewModelProvider = new ChatViewModel_Factory(repositoryProvider, sharedStorageProvider);
      restaurantViewModelProvider = new RestaurantViewModel_Factory(repositoryProvider);
      searchViewModelProvider = new SearchViewModel_Factory(repositoryProvider);
      accountViewModelProvider = new AccountViewModel_Factory(repositoryProvider);
      langViewModelProvider = new LangViewModel_Factory(repositoryProvider);
      Provider<DataRepository> repositoryProvider1 = DaggerApplicationComponent.this.bindRepositoryProvider;
      locationViewModelProvider = new LocationViewModel_Factory(repositoryProvider1);
      cardViewModelProvider = new CardViewModel_Factory(repositoryProvider1);
      zipCodeViewModelProvider = new ZipCodeViewModel_Factory(repositoryProvider1);
    }

    @Override
    public void inject(Object instance) {
      // Any object other than a HomeFragment fails here with a ClassCastException.
      HomeFragment fragment = (HomeFragment) instance;
      fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // View model class -> provider map handed to the view model factory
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
      // The map is never empty here because of the 22 puts above. The unmodifiable view stops
      // AppViewModelFactory from changing the set of view models.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      fragment.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates a new HomeFragmentSubcomponentImpl per call, and its constructor argument is not read.
   */
  public final class HomeFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public HomeFragmentSubcomponentFactory(DaggerApplicationComponent$1 unused) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      HomeFragment fragment = (HomeFragment) instance;
      // A null fragment is rejected here, since the cast above lets null through. A wrong type has
      // already thrown a ClassCastException.
      Objects.requireNonNull(fragment);
      return new HomeFragmentSubcomponentImpl(fragment, null);
    }
  }

  /**
   * Both constructors do nothing. The component itself is built only in create.
   */
  public static final class Factory implements ApplicationComponent.Factory {
    public Factory() {
    }

    @Override
    public ApplicationComponent create(Context context) {
      // Every call builds new modules and a separate component, so providers are not shared
      // between two created components.
      return new DaggerApplicationComponent(new ApplicationModule(), new NetworkModule(), context, null);
    }

    public Factory(DaggerApplicationComponent$1 unused) {
    }
  }

}
