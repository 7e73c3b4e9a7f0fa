package com.torraro.shopping.core.di;

import com.torraro.shopping.core.data.DataRepository;
import com.torraro.shopping.core.data.source.pref.PreferenceStorage;
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage;
import com.torraro.shopping.feature.account.AccountViewModel;
import com.torraro.shopping.feature.account.AccountViewModel_Factory;
import com.torraro.shopping.feature.authentication.LoginViewModel;
import com.torraro.shopping.feature.authentication.LoginViewModel_Factory;
import com.torraro.shopping.feature.authentication.RegisterResultFragment;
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
import com.torraro.shopping.feature.menu.PrivatePolicyFragment;
import com.torraro.shopping.feature.menu.SupportViewModel;
import com.torraro.shopping.feature.menu.SupportViewModel_Factory;
import com.torraro.shopping.feature.menu.TermConditionFragment;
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
 * Holds the three application-wide providers. Every subcomponent reads them through the outer
 * instance, so all view models built here share the same repository and preference sources.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;
  public Provider<PreferenceStorage> providesPreferenceStorageProvider;
  public Provider<DataRepository> bindRepositoryProvider;

  /**
   * Injector for PrivatePolicyFragment. It builds one provider per view model at construction and
   * reuses them on every inject call.
   */
  public final class PrivatePolicyFragmentSubcomponentImpl implements AndroidInjector {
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
     * The fragment argument is not stored. Only the outer providers decide what the view models
     * receive.
     */
    public PrivatePolicyFragmentSubcomponentImpl(PrivatePolicyFragment privatePolicyFragmentParam) {
      // These locals copy the outer providers once, at construction. The outer fields must already
      // be assigned by then, or every factory below keeps a null provider. Reassigning an outer
      // field later does not reach subcomponents built earlier.
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider = DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      // Home, information, registration, login, forgot-password and chat take the
      // SharedPreferenceStorage provider. Store, history and checkout take the PreferenceStorage
      // provider instead. Passing the wrong one changes which storage they see.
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
      // This rereads the same outer field as bindRepositoryProvider above, so location, card and
      // zip-code view models use the same repository provider as the rest.
      Provider<DataRepository> repositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      this.locationViewModelProvider = new LocationViewModel_Factory(repositoryProvider);
      this.cardViewModelProvider = new CardViewModel_Factory(repositoryProvider);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(repositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      // Passing any other type throws ClassCastException before any field is set.
      PrivatePolicyFragment privatePolicyFragment = (PrivatePolicyFragment) instance;
      // The fragment gets the application-wide dispatching injector, the same one every injected
      // fragment receives from this component.
      privatePolicyFragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // View model providers keyed by view model class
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
      // This map always holds 22 entries, so the unmodifiable branch is the one taken.
      // AppViewModelFactory receives a read-only view and cannot add or remove keys. A view model
      // class without a put has no provider in it.
      Map viewModelProviders = providers.size() != 0 ? Collections.unmodifiableMap(providers) : Collections.emptyMap();
      // A new AppViewModelFactory is assigned on each inject call, replacing any factory set
      // earlier on the same fragment.
      privatePolicyFragment.viewModelFactory = new AppViewModelFactory(viewModelProviders);
    }
  }

  /**
   * Creates one PrivatePolicyFragmentSubcomponentImpl per fragment instance, so each call builds a
   * fresh set of view model providers.
   */
  public final class PrivatePolicyFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public PrivatePolicyFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      PrivatePolicyFragment privatePolicyFragment = (PrivatePolicyFragment) instance;
      // The cast above lets null through, so this check is what rejects a null fragment, with a
      // NullPointerException before any subcomponent is built.
      Objects.requireNonNull(privatePolicyFragment);
      return new PrivatePolicyFragmentSubcomponentImpl(privatePolicyFragment);
    }
  }

  /**
   * Injector for TermConditionFragment. It holds no providers.
   */
  public final class TermConditionFragmentSubcomponentImpl implements AndroidInjector {
    /**
     * The fragment argument is not stored.
     */
    public TermConditionFragmentSubcomponentImpl(TermConditionFragment termConditionFragmentParam) {
    }

    @Override
    public void inject(Object instance) {
      // The cast is the only effect of this method. A wrong type throws ClassCastException, and no
      // field of the fragment is assigned.
      TermConditionFragment termConditionFragment = (TermConditionFragment) instance;
    }
  }

  /**
   * Creates one TermConditionFragmentSubcomponentImpl per fragment instance.
   */
  public final class TermConditionFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public TermConditionFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      TermConditionFragment termConditionFragment = (TermConditionFragment) instance;
      // The cast above lets null through, so this check is what rejects a null fragment.
      Objects.requireNonNull(termConditionFragment);
      return new TermConditionFragmentSubcomponentImpl(termConditionFragment);
    }
  }

  /**
   * Injector for RegisterResultFragment, wired the same way as
   * PrivatePolicyFragmentSubcomponentImpl. The two view model lists must be kept in step when a
   * view model is added or removed.
   */
  public final class RegisterResultFragmentSubcomponentImpl implements AndroidInjector {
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

    public RegisterResultFragmentSubcomponentImpl(RegisterResultFragment registerResultFragmentParam) {
      // These locals copy the outer providers once, at construction, so the outer fields must
      // already be assigned before this subcomponent is created.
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
      // This rereads the same outer field as bindRepositoryProvider above, so these three view
      // models share the same repository provider.
      Provider<DataRepository> repositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      this.locationViewModelProvider = new LocationViewModel_Factory(repositoryProvider);
      this.cardViewModelProvider = new CardViewModel_Factory(repositoryProvider);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(repositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      // Passing any other type throws ClassCastException before any field is set.
      RegisterResultFragment registerResultFragment = (RegisterResultFragment) instance;
      // The fragment gets the same application-wide dispatching injector as every other injected
      // fragment.
      registerResultFragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // View model providers keyed by view model class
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
      // The map always holds 22 entries here, so AppViewModelFactory receives a read-only view of
      // it.
      Map viewModelProviders = providers.size() != 0 ? Collections.unmodifiableMap(providers) : Collections.emptyMap();
      registerResultFragment.viewModelFactory = new AppViewModelFactory(viewModelProviders);
    }
  }

  /**
   * Creates one RegisterResultFragmentSubcomponentImpl per fragment instance, each with its own
   * view model providers.
   */
  public final class RegisterResultFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public RegisterResultFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      RegisterResultFragment registerResultFragment = (RegisterResultFragment) instance;
      // The cast above lets null through, so this check is what rejects a null fragment.
      Objects.requireNonNull(registerResultFragment);
      return new RegisterResultFragmentSubcomponentImpl(registerResultFragment);
    }
  }
}
