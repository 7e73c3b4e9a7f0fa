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
import com.torraro.shopping.feature.authentication.forgotpassword.AuthenForgotCodeInputFragment;
import com.torraro.shopping.feature.authentication.forgotpassword.ForgotPasswordViewModel;
import com.torraro.shopping.feature.authentication.forgotpassword.ForgotPasswordViewModel_Factory;
import com.torraro.shopping.feature.authentication.forgotpassword.MBCForgotInputFragment;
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

/*
 * Subcomponents for the MBC forgot-input and authentication forgot-code fragments, which
 * create their view model providers and inject the fragments.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These three providers are shared by every subcomponent below and are read when a subcomponent
   * is constructed. They must be assigned before the first fragment subcomponent is created, or
   * each view model factory is built around whatever value the field held at that moment.
   */
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  /**
   * The interface-typed storage provider. Some view model factories below take this one and others
   * take the concrete shared-preference provider, so each argument type must match its factory's
   * constructor.
   */
  public Provider<PreferenceStorage> providesPreferenceStorageProvider;

  public Provider<DataRepository> bindRepositoryProvider;

  /**
   * Injector for the code-input fragment. Each view model the fragment may request gets a provider
   * field here and an entry in the map built by inject.
   */
  public final class AuthenForgotCodeInputFragmentSubcomponentImpl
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
     * All 22 view model providers are built once here and reused by every inject call on this
     * instance. Only the map and the fragment's factory are rebuilt per call.
     */
    public AuthenForgotCodeInputFragmentSubcomponentImpl(AuthenForgotCodeInputFragment authenForgotCodeInputFragment,
        DaggerApplicationComponent$1 unused) {
      this.homeViewModelProvider =
          new HomeViewModel_Factory(
              DaggerApplicationComponent.this.bindRepositoryProvider,
              DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      // The store view model takes the interface-typed preference provider while the home view
      // model takes the concrete one. Swapping them only works if the factory constructor's
      // parameter type changes to match.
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
      // History detail takes only the repository, unlike the history list, which also takes the
      // interface-typed preference storage.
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
      // Checkout takes the interface-typed storage; chat, below, takes the concrete one.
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
     * The cast throws ClassCastException for anything but an AuthenForgotCodeInputFragment, so
     * this injector must only be reached through its own factory.
     */
    @Override
    public void inject(Object instance) {
      AuthenForgotCodeInputFragment fragment = (AuthenForgotCodeInputFragment) instance;
      // The fragment's injector is the component's dispatching injector, so any injection it
      // performs in turn is resolved against this same component.
      fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // View model class -> provider map handed to the fragment's view model factory
      Map map = R$string.newLinkedHashMapWithExpectedSize(22);
      // The expected size passed above is 22, matching the 22 puts here. Adding a view model takes
      // a field, a provider in the constructor and a put here. A class key put twice silently
      // replaces the earlier provider.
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
      // The fragment's factory gets a read-only map, so it cannot change which view model classes
      // it can obtain.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // Each inject call makes a new factory, so injecting the same fragment again replaces its
      // factory rather than reusing the old one.
      fragment.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates the code-input fragment's injector. It is given the fragment instance and returns a
   * subcomponent whose inject fills in the fragment's injector and view model factory.
   */
  public final class AuthenForgotCodeInputFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public AuthenForgotCodeInputFragmentSubcomponentFactory(DaggerApplicationComponent$1 unused) {}

    @Override
    public AndroidInjector create(Object instance) {
      AuthenForgotCodeInputFragment authenForgotCodeInputFragment = (AuthenForgotCodeInputFragment) instance;
      // A null instance passes the cast, so null is rejected here with NullPointerException before
      // any provider is built.
      Objects.requireNonNull(authenForgotCodeInputFragment);
      // Each create call returns a new subcomponent with its own set of view model providers;
      // nothing is shared between two created injectors apart from the component-level providers.
      return new AuthenForgotCodeInputFragmentSubcomponentImpl(authenForgotCodeInputFragment, null);
    }
  }
  /**
   * Mirrors the code-input subcomponent exactly: same 22 view models with the same dependencies. A
   * view model added to or removed from one list should change in both, so both fragments can
   * obtain the same view model classes.
   */
  public final class MBCForgotInputFragmentSubcomponentImpl implements AndroidInjector {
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
     * Builds the same 22 providers as the code-input subcomponent, once per instance, from the
     * component's shared repository and preference providers.
     */
    public MBCForgotInputFragmentSubcomponentImpl(MBCForgotInputFragment mBCForgotInputFragment,
        DaggerApplicationComponent$1 unused) {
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
      // Checkout takes the interface-typed storage, chat the concrete one; keep these in line with
      // each factory's constructor.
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
     * The cast throws ClassCastException for anything but an MBCForgotInputFragment. Only its own
     * factory should hand instances here.
     */
    @Override
    public void inject(Object instance) {
      MBCForgotInputFragment fragment = (MBCForgotInputFragment) instance;
      // The fragment's injector is the component's dispatching injector, so injection it performs
      // resolves against this component.
      fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // View model class -> provider map handed to the fragment's view model factory
      Map map = R$string.newLinkedHashMapWithExpectedSize(22);
      // Same 22 entries as the code-input subcomponent, in the same order. Keep the expected size,
      // the fields and these puts in step.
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
      // The fragment's factory gets a read-only map here too.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // A new factory per inject call; re-injecting replaces the fragment's previous factory.
      fragment.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates the MBC input fragment's injector, in the same way as the code-input factory.
   */
  public final class MBCForgotInputFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public MBCForgotInputFragmentSubcomponentFactory(DaggerApplicationComponent$1 unused) {}

    @Override
    public AndroidInjector create(Object instance) {
      MBCForgotInputFragment mBCForgotInputFragment = (MBCForgotInputFragment) instance;
      // Null passes the cast and is rejected here with NullPointerException, before the
      // subcomponent builds its providers.
      Objects.requireNonNull(mBCForgotInputFragment);
      // A new subcomponent, and so a new set of view model providers, for every create call.
      return new MBCForgotInputFragmentSubcomponentImpl(mBCForgotInputFragment, null);
    }
  }
}
