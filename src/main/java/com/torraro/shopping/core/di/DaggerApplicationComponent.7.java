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
import com.torraro.shopping.feature.restaurant.RestaurantFragment;
import com.torraro.shopping.feature.restaurant.RestaurantLocationFragment;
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
 * Root object graph. Its three provider fields are read live by the inner subcomponent classes
 * through DaggerApplicationComponent.this, so they must be assigned before any subcomponent is
 * constructed.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Passed to view models that take the concrete storage type (home, information, registration,
   * login, forgot password, chat). Keep it apart from the interface provider below when rewiring.
   */
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  /**
   * Passed to view models that take the PreferenceStorage interface (store, history, check-out).
   * Which of the two providers a factory gets has to match that view model's constructor parameter
   * type.
   */
  public Provider<PreferenceStorage> providesPreferenceStorageProvider;

  /**
   * Shared by every view model factory in both subcomponents. A subcomponent built while this is
   * still null keeps that null inside its factories, because the reference is copied when the
   * subcomponent is constructed.
   */
  public Provider<DataRepository> bindRepositoryProvider;

  /**
   * Injector for one RestaurantFragment. It is non-static so it can reach the outer component's
   * providers and its dispatching injector.
   */
  public final class RestaurantFragmentSubcomponentImpl
      implements AndroidInjector<RestaurantFragment> {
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
     * Builds a fresh set of view model factories for each subcomponent instance. The providers are
     * captured from the outer fields at this moment; later reassignment of those fields does not
     * reach an existing subcomponent.
     */
    public RestaurantFragmentSubcomponentImpl(RestaurantFragment restaurantFragmentArg) {
      this.homeViewModelProvider =
          new HomeViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.storeViewModelProvider =
          new StoreViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(bindRepositoryProvider);
      this.productDetailViewModelProvider =
          new ProductDetailViewModel_Factory(bindRepositoryProvider);
      this.historyViewModelProvider =
          new HistoryViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider =
          new HistoryDetailViewModel_Factory(bindRepositoryProvider);
      this.notificationViewModelProvider =
          new NotificationViewModel_Factory(bindRepositoryProvider);
      this.informationViewModelProvider =
          new InformationViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(bindRepositoryProvider);
      this.registrationViewModelProvider =
          new RegistrationViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.loginViewModelProvider =
          new LoginViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider =
          new ForgotPasswordViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider =
          new CheckOutViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.chatViewModelProvider =
          new ChatViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider =
          new RestaurantViewModel_Factory(bindRepositoryProvider);
      this.searchViewModelProvider = new SearchViewModel_Factory(bindRepositoryProvider);
      this.accountViewModelProvider = new AccountViewModel_Factory(bindRepositoryProvider);
      this.langViewModelProvider = new LangViewModel_Factory(bindRepositoryProvider);
      this.locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider);
      this.cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider);
    }

    /**
     * Raw Map types are used below, hence the unchecked suppression.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void inject(RestaurantFragment instance) {
      // Gives the fragment the outer component's dispatching injector, so objects it hosts resolve
      // through the same application graph.
      instance.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // View model class -> provider, handed to the fragment's view model factory
      Map map = R$string.newLinkedHashMapWithExpectedSize(22);
      // The 22 entries here must stay in step with the expected size passed above and with the 22
      // provider fields. Adding a view model means a new field, a constructor assignment and a put
      // here. Keys are classes, so a second put for the same class would silently replace the
      // first provider.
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
      // The map always holds 22 entries at this point, so the unmodifiable wrapper is the branch
      // taken. The wrapper keeps the view model factory from altering the class-to-provider table.
      Map viewModelProviders =
          map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // A new AppViewModelFactory is built on every inject call, but all of them share this
      // subcomponent's provider instances.
      instance.viewModelFactory = new AppViewModelFactory(viewModelProviders);
    }
  }

  /**
   * Entry point that turns a RestaurantFragment into its injector. The fragment instance is
   * required, not optional.
   */
  public final class RestaurantFragmentSubcomponentFactory
      implements AndroidInjector.Factory<RestaurantFragment> {
    public RestaurantFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<RestaurantFragment> create(RestaurantFragment arg0) {
      // A null fragment fails here with NullPointerException before any providers are built.
      Objects.requireNonNull(arg0);
      return new RestaurantFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Same wiring as RestaurantFragmentSubcomponentImpl, entry for entry. A view model added to or
   * removed from one of the two must be mirrored here, or this fragment's view model factory will
   * not find it.
   */
  public final class RestaurantLocationFragmentSubcomponentImpl
      implements AndroidInjector<RestaurantLocationFragment> {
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
     * Same capture rule as the other subcomponent: the outer providers are read once, here, when
     * the subcomponent is built.
     */
    public RestaurantLocationFragmentSubcomponentImpl(
        RestaurantLocationFragment restaurantLocationFragmentArg) {
      this.homeViewModelProvider =
          new HomeViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.storeViewModelProvider =
          new StoreViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(bindRepositoryProvider);
      this.productDetailViewModelProvider =
          new ProductDetailViewModel_Factory(bindRepositoryProvider);
      this.historyViewModelProvider =
          new HistoryViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider =
          new HistoryDetailViewModel_Factory(bindRepositoryProvider);
      this.notificationViewModelProvider =
          new NotificationViewModel_Factory(bindRepositoryProvider);
      this.informationViewModelProvider =
          new InformationViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(bindRepositoryProvider);
      this.registrationViewModelProvider =
          new RegistrationViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.loginViewModelProvider =
          new LoginViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider =
          new ForgotPasswordViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider =
          new CheckOutViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.chatViewModelProvider =
          new ChatViewModel_Factory(
              bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider =
          new RestaurantViewModel_Factory(bindRepositoryProvider);
      this.searchViewModelProvider = new SearchViewModel_Factory(bindRepositoryProvider);
      this.accountViewModelProvider = new AccountViewModel_Factory(bindRepositoryProvider);
      this.langViewModelProvider = new LangViewModel_Factory(bindRepositoryProvider);
      this.locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider);
      this.cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider);
    }

    /**
     * Raw Map types are used below, hence the unchecked suppression.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void inject(RestaurantLocationFragment instance) {
      // Same dispatching injector as the other fragment, so both resolve through the single
      // application graph.
      instance.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // View model class -> provider, handed to the fragment's view model factory
      Map map = R$string.newLinkedHashMapWithExpectedSize(22);
      // Must list the same 22 classes as the other subcomponent and match the expected size passed
      // above. A duplicate class key would replace the earlier provider without any error.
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
      // Never empty here, so the result is always the unmodifiable view over the 22-entry map.
      Map viewModelProviders =
          map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      instance.viewModelFactory = new AppViewModelFactory(viewModelProviders);
    }
  }

  /**
   * Creates the injector for one RestaurantLocationFragment. A null argument is rejected.
   */
  public final class RestaurantLocationFragmentSubcomponentFactory
      implements AndroidInjector.Factory<RestaurantLocationFragment> {
    public RestaurantLocationFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<RestaurantLocationFragment> create(
        RestaurantLocationFragment arg0) {
      // A null fragment throws NullPointerException here, before the subcomponent and its
      // factories are created.
      Objects.requireNonNull(arg0);
      return new RestaurantLocationFragmentSubcomponentImpl(arg0);
    }
  }
}
