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
import com.torraro.shopping.feature.authentication.accountinput.ConnectFragment;
import com.torraro.shopping.feature.authentication.accountinput.SignUpFragment;
import com.torraro.shopping.feature.authentication.forgotpassword.ForgotPasswordViewModel;
import com.torraro.shopping.feature.authentication.forgotpassword.ForgotPasswordViewModel_Factory;
import com.torraro.shopping.feature.authentication.forgotpassword.InputNewPasswordFragment;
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
 * Holds the repository and the two preference-storage providers. Every fragment subcomponent below
 * reads these fields, so they have to be assigned before any subcomponent is created.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  public Provider<PreferenceStorage> providesPreferenceStorageProvider;

  public Provider<DataRepository> bindRepositoryProvider;

  /**
   * Injector for one InputNewPasswordFragment. The 22 view-model factories are built once per
   * subcomponent. Each inject call builds a new provider map and a new AppViewModelFactory from
   * them, so fragments injected by different subcomponents never share factory objects.
   */
  public final class InputNewPasswordFragmentSubcomponentImpl implements AndroidInjector {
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

    public InputNewPasswordFragmentSubcomponentImpl(InputNewPasswordFragment fragment, DaggerApplicationComponent$1 tag) {
      // These locals copy the outer provider fields when the subcomponent is constructed.
      // Reassigning an outer field later does not reach factories already built here, and a field
      // still null at this point stays null inside those factories.
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider = DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      this.homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      // Store, History and CheckOut take the PreferenceStorage provider, while Home, Information,
      // Registration, Login, ForgotPassword and Chat take the SharedPreferenceStorage provider.
      // These are two separate outer fields, so a factory moved from one to the other gets a
      // different provider.
      Provider<PreferenceStorage> providesPreferenceStorageProvider = DaggerApplicationComponent.this.providesPreferenceStorageProvider;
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
      // This reads the same outer field as bindRepositoryProvider above. Location, Card and
      // ZipCode therefore share the repository provider with the other factories.
      Provider<DataRepository> repositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      this.locationViewModelProvider = new LocationViewModel_Factory(repositoryProvider);
      this.cardViewModelProvider = new CardViewModel_Factory(repositoryProvider);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(repositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      // Passing anything other than an InputNewPasswordFragment throws ClassCastException before
      // any field is set.
      InputNewPasswordFragment fragment = (InputNewPasswordFragment) instance;
      // The fragment receives the component-wide dispatching injector, not one of its own.
      fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // The expected size matches the 22 puts below. A new view model needs a field, a factory in
      // the constructor, a put here and a higher count, kept in step with the SignUp copy.
      Map providerMap = R$string.newLinkedHashMapWithExpectedSize(22);
      providerMap.put(HomeViewModel.class, homeViewModelProvider);
      providerMap.put(StoreViewModel.class, storeViewModelProvider);
      providerMap.put(CategoryViewModel.class, categoryViewModelProvider);
      providerMap.put(ProductsViewModel.class, productsViewModelProvider);
      providerMap.put(ProductDetailViewModel.class, productDetailViewModelProvider);
      providerMap.put(HistoryViewModel.class, historyViewModelProvider);
      providerMap.put(HistoryDetailViewModel.class, historyDetailViewModelProvider);
      providerMap.put(NotificationViewModel.class, notificationViewModelProvider);
      providerMap.put(InformationViewModel.class, informationViewModelProvider);
      providerMap.put(SupportViewModel.class, supportViewModelProvider);
      providerMap.put(RegistrationViewModel.class, registrationViewModelProvider);
      providerMap.put(LoginViewModel.class, loginViewModelProvider);
      providerMap.put(ForgotPasswordViewModel.class, forgotPasswordViewModelProvider);
      providerMap.put(CheckOutViewModel.class, checkOutViewModelProvider);
      providerMap.put(ChatViewModel.class, chatViewModelProvider);
      providerMap.put(RestaurantViewModel.class, restaurantViewModelProvider);
      providerMap.put(SearchViewModel.class, searchViewModelProvider);
      providerMap.put(AccountViewModel.class, accountViewModelProvider);
      providerMap.put(LangViewModel.class, langViewModelProvider);
      providerMap.put(LocationViewModel.class, locationViewModelProvider);
      providerMap.put(CardViewModel.class, cardViewModelProvider);
      providerMap.put(ZipCodeViewModel.class, zipCodeViewModelProvider);
      // All 22 entries are put on every call, so the map is never empty here and the unmodifiable
      // branch is always the one taken. The factory receives a read-only view and cannot add
      // view-model types.
      Map providers = providerMap.size() != 0 ? Collections.unmodifiableMap(providerMap) : Collections.emptyMap();
      // viewModelFactory is set last, after androidInjector. A failure while building the map
      // leaves androidInjector set and viewModelFactory untouched.
      fragment.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  public final class InputNewPasswordFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public InputNewPasswordFragmentSubcomponentFactory(DaggerApplicationComponent$1 tag) {}

    @Override
    public AndroidInjector create(Object instance) {
      InputNewPasswordFragment fragment = (InputNewPasswordFragment) instance;
      // Casting null succeeds, so this check is what rejects a null instance with
      // NullPointerException before a subcomponent is built.
      Objects.requireNonNull(fragment);
      // The constructor ignores both its fragment and its tag arguments, so passing null for the
      // tag has no effect.
      return new InputNewPasswordFragmentSubcomponentImpl(fragment, null);
    }
  }

  /**
   * ConnectFragment gets only the dispatching injector. No viewModelFactory is set, so it has no
   * access to the view-model map built for the other two fragments.
   */
  public final class ConnectFragmentSubcomponentImpl implements AndroidInjector {
    /**
     * The fragment argument is not kept. Injection works only on the instance passed to inject.
     */
    public ConnectFragmentSubcomponentImpl(ConnectFragment fragment) {}

    @Override
    public void inject(Object instance) {
      ((ConnectFragment) instance).androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
    }
  }

  public final class ConnectFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public ConnectFragmentSubcomponentFactory(DaggerApplicationComponent$1 tag) {}

    @Override
    public AndroidInjector create(Object instance) {
      ConnectFragment fragment = (ConnectFragment) instance;
      // Rejects null with NullPointerException, which the cast alone would let through.
      Objects.requireNonNull(fragment);
      return new ConnectFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same wiring as InputNewPasswordFragmentSubcomponentImpl: the same 22 factories, built from the
   * same outer providers. A change to one view-model list has to be copied to the other, or the
   * two fragments resolve different sets of view models.
   */
  public final class SignUpFragmentSubcomponentImpl implements AndroidInjector {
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
     * Captures the outer providers at construction, so they must already be assigned. The fragment
     * and tag arguments are unused.
     */
    public SignUpFragmentSubcomponentImpl(SignUpFragment fragment, DaggerApplicationComponent$1 tag) {
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider = DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      this.homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      Provider<PreferenceStorage> providesPreferenceStorageProvider = DaggerApplicationComponent.this.providesPreferenceStorageProvider;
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
      Provider<DataRepository> repositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      this.locationViewModelProvider = new LocationViewModel_Factory(repositoryProvider);
      this.cardViewModelProvider = new CardViewModel_Factory(repositoryProvider);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(repositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      SignUpFragment fragment = (SignUpFragment) instance;
      fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // Sized for the 22 puts that follow. Keep this count and the entries matched with the
      // InputNewPassword copy.
      Map providerMap = R$string.newLinkedHashMapWithExpectedSize(22);
      providerMap.put(HomeViewModel.class, homeViewModelProvider);
      providerMap.put(StoreViewModel.class, storeViewModelProvider);
      providerMap.put(CategoryViewModel.class, categoryViewModelProvider);
      providerMap.put(ProductsViewModel.class, productsViewModelProvider);
      providerMap.put(ProductDetailViewModel.class, productDetailViewModelProvider);
      providerMap.put(HistoryViewModel.class, historyViewModelProvider);
      providerMap.put(HistoryDetailViewModel.class, historyDetailViewModelProvider);
      providerMap.put(NotificationViewModel.class, notificationViewModelProvider);
      providerMap.put(InformationViewModel.class, informationViewModelProvider);
      providerMap.put(SupportViewModel.class, supportViewModelProvider);
      providerMap.put(RegistrationViewModel.class, registrationViewModelProvider);
      providerMap.put(LoginViewModel.class, loginViewModelProvider);
      providerMap.put(ForgotPasswordViewModel.class, forgotPasswordViewModelProvider);
      providerMap.put(CheckOutViewModel.class, checkOutViewModelProvider);
      providerMap.put(ChatViewModel.class, chatViewModelProvider);
      providerMap.put(RestaurantViewModel.class, restaurantViewModelProvider);
      providerMap.put(SearchViewModel.class, searchViewModelProvider);
      providerMap.put(AccountViewModel.class, accountViewModelProvider);
      providerMap.put(LangViewModel.class, langViewModelProvider);
      providerMap.put(LocationViewModel.class, locationViewModelProvider);
      providerMap.put(CardViewModel.class, cardViewModelProvider);
      providerMap.put(ZipCodeViewModel.class, zipCodeViewModelProvider);
      // Never empty here, because all 22 keys are always present. The unmodifiable view stops
      // AppViewModelFactory from changing the map.
      Map providers = providerMap.size() != 0 ? Collections.unmodifiableMap(providerMap) : Collections.emptyMap();
      // Each inject call creates a new factory around a new map, while the provider objects inside
      // stay the ones built in the constructor.
      fragment.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  public final class SignUpFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public SignUpFragmentSubcomponentFactory(DaggerApplicationComponent$1 tag) {}

    @Override
    public AndroidInjector create(Object instance) {
      SignUpFragment fragment = (SignUpFragment) instance;
      // A null instance would pass the cast, so the null check happens here before construction.
      Objects.requireNonNull(fragment);
      // A new subcomponent, with new view-model factories, is created for every fragment passed
      // in.
      return new SignUpFragmentSubcomponentImpl(fragment, null);
    }
  }
}
