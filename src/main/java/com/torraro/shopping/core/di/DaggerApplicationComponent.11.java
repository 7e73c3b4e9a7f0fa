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
import com.torraro.shopping.feature.checkout.CartConfirmFragment;
import com.torraro.shopping.feature.checkout.CheckOutResultFragment;
import com.torraro.shopping.feature.checkout.CheckOutResultFragmentSuccess;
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
 * Holds the component-wide providers that every subcomponent below reads. They must be assigned
 * before any subcomponent is built, because the constructors copy these references once. A
 * provider set later would never reach the view model factories.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;
  public Provider<PreferenceStorage> providesPreferenceStorageProvider;
  public Provider<DataRepository> bindRepositoryProvider;

  public final class CheckOutResultFragmentSuccessSubcomponentImpl implements AndroidInjector {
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
     * Wires one provider per view model for this fragment. The fragment and marker arguments are
     * not read here, and the factory passes null for the marker. This wiring is repeated in
     * CartConfirmFragmentSubcomponentImpl, so any change must be made in both.
     */
    public CheckOutResultFragmentSuccessSubcomponentImpl(CheckOutResultFragmentSuccess success,
        DaggerApplicationComponent$1 marker) {
      // Factories receive providers rather than instances. The repository and preference storage
      // are therefore resolved only when a view model is actually requested.
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider =
          DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      // Some view models take SharedPreferenceStorage and others PreferenceStorage. Each factory
      // must get the type its constructor declares, so these two providers cannot be swapped.
      Provider<PreferenceStorage> providesPreferenceStorageProvider =
          DaggerApplicationComponent.this.providesPreferenceStorageProvider;
      storeViewModelProvider = new StoreViewModel_Factory(bindRepositoryProvider,
          providesPreferenceStorageProvider);
      categoryViewModelProvider = new CategoryViewModel_Factory(bindRepositoryProvider);
      productsViewModelProvider = new ProductsViewModel_Factory(bindRepositoryProvider);
      productDetailViewModelProvider = new ProductDetailViewModel_Factory(bindRepositoryProvider);
      historyViewModelProvider = new HistoryViewModel_Factory(bindRepositoryProvider,
          providesPreferenceStorageProvider);
      historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(bindRepositoryProvider);
      notificationViewModelProvider = new NotificationViewModel_Factory(bindRepositoryProvider);
      informationViewModelProvider = new InformationViewModel_Factory(bindRepositoryProvider,
          sharedPreferenceStorageProvider);
      supportViewModelProvider = new SupportViewModel_Factory(bindRepositoryProvider);
      registrationViewModelProvider = new RegistrationViewModel_Factory(bindRepositoryProvider,
          sharedPreferenceStorageProvider);
      loginViewModelProvider = new LoginViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(bindRepositoryProvider,
          sharedPreferenceStorageProvider);
      checkOutViewModelProvider = new CheckOutViewModel_Factory(bindRepositoryProvider,
          providesPreferenceStorageProvider);
      chatViewModelProvider = new ChatViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      restaurantViewModelProvider = new RestaurantViewModel_Factory(bindRepositoryProvider);
      searchViewModelProvider = new SearchViewModel_Factory(bindRepositoryProvider);
      accountViewModelProvider = new AccountViewModel_Factory(bindRepositoryProvider);
      langViewModelProvider = new LangViewModel_Factory(bindRepositoryProvider);
      // This rereads the same outer field as bindRepositoryProvider above. It yields the same
      // provider unless that field is reassigned in between.
      Provider<DataRepository> bindRepositoryProvider1 = DaggerApplicationComponent.this.bindRepositoryProvider;
      locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider1);
      cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider1);
      zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider1);
    }

    /**
     * Casts to CheckOutResultFragmentSuccess, so any other type fails with ClassCastException.
     * Each call builds a new map and a new AppViewModelFactory, while the providers are shared
     * across calls on this subcomponent.
     */
    @Override
    public void inject(Object instance) {
      CheckOutResultFragmentSuccess success = (CheckOutResultFragmentSuccess) instance;
      success.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // View model class -> provider map handed to the view model factory
      Map map = R$string.newLinkedHashMapWithExpectedSize(22);
      // There are 22 entries, matching the expected size passed above. Adding a view model needs a
      // field, a factory in the constructor, a put here and a new count. Keys are Class objects,
      // so putting the same class twice silently replaces the earlier provider.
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
      // The map always has 22 entries here, so the unmodifiable wrapper is always taken.
      // AppViewModelFactory cannot add or remove entries through it.
      Map map1 = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      success.viewModelFactory = new AppViewModelFactory(map1);
    }
  }

  /**
   * Builds one new subcomponent per fragment instance.
   */
  public final class CheckOutResultFragmentSuccessSubcomponentFactory implements AndroidInjector.Factory {
    public CheckOutResultFragmentSuccessSubcomponentFactory(DaggerApplicationComponent$1 marker) {}

    /**
     * A null argument passes the cast, so requireNonNull is what rejects it, with a
     * NullPointerException. A fragment of the wrong type fails earlier, at the cast.
     */
    @Override
    public AndroidInjector create(Object instance) {
      CheckOutResultFragmentSuccess success = (CheckOutResultFragmentSuccess) instance;
      Objects.requireNonNull(success);
      return new CheckOutResultFragmentSuccessSubcomponentImpl(success, null);
    }
  }

  /**
   * This fragment gets only the android injector and no view model factory. Any view model it
   * looks up must come from elsewhere.
   */
  public final class CheckOutResultFragmentSubcomponentImpl implements AndroidInjector {
    /**
     * The fragment argument is accepted but not stored.
     */
    public CheckOutResultFragmentSubcomponentImpl(CheckOutResultFragment fragment) {}

    /**
     * Throws ClassCastException for anything that is not a CheckOutResultFragment.
     */
    @Override
    public void inject(Object instance) {
      ((CheckOutResultFragment) instance).androidInjector =
          DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
    }
  }

  public final class CheckOutResultFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public CheckOutResultFragmentSubcomponentFactory(DaggerApplicationComponent$1 marker) {}

    /**
     * As with the success factory, the cast lets null through and requireNonNull then throws.
     */
    @Override
    public AndroidInjector create(Object instance) {
      CheckOutResultFragment fragment = (CheckOutResultFragment) instance;
      Objects.requireNonNull(fragment);
      return new CheckOutResultFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Has the same wiring as CheckOutResultFragmentSuccessSubcomponentImpl, with the same 22 view
   * model providers. Keep the two in step.
   */
  public final class CartConfirmFragmentSubcomponentImpl implements AndroidInjector {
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
     * Copies the outer providers at construction, so the outer component must already be fully set
     * up. The fragment and marker arguments are not read.
     */
    public CartConfirmFragmentSubcomponentImpl(CartConfirmFragment fragment, DaggerApplicationComponent$1 marker) {
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider =
          DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      Provider<PreferenceStorage> providesPreferenceStorageProvider =
          DaggerApplicationComponent.this.providesPreferenceStorageProvider;
      storeViewModelProvider = new StoreViewModel_Factory(bindRepositoryProvider,
          providesPreferenceStorageProvider);
      categoryViewModelProvider = new CategoryViewModel_Factory(bindRepositoryProvider);
      productsViewModelProvider = new ProductsViewModel_Factory(bindRepositoryProvider);
      productDetailViewModelProvider = new ProductDetailViewModel_Factory(bindRepositoryProvider);
      historyViewModelProvider = new HistoryViewModel_Factory(bindRepositoryProvider,
          providesPreferenceStorageProvider);
      historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(bindRepositoryProvider);
      notificationViewModelProvider = new NotificationViewModel_Factory(bindRepositoryProvider);
      informationViewModelProvider = new InformationViewModel_Factory(bindRepositoryProvider,
          sharedPreferenceStorageProvider);
      supportViewModelProvider = new SupportViewModel_Factory(bindRepositoryProvider);
      registrationViewModelProvider = new RegistrationViewModel_Factory(bindRepositoryProvider,
          sharedPreferenceStorageProvider);
      loginViewModelProvider = new LoginViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(bindRepositoryProvider,
          sharedPreferenceStorageProvider);
      checkOutViewModelProvider = new CheckOutViewModel_Factory(bindRepositoryProvider,
          providesPreferenceStorageProvider);
      chatViewModelProvider = new ChatViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      restaurantViewModelProvider = new RestaurantViewModel_Factory(bindRepositoryProvider);
      searchViewModelProvider = new SearchViewModel_Factory(bindRepositoryProvider);
      accountViewModelProvider = new AccountViewModel_Factory(bindRepositoryProvider);
      langViewModelProvider = new LangViewModel_Factory(bindRepositoryProvider);
      // This is the same outer field read a second time. The location, card and zip code factories
      // end up with the same repository provider as the others.
      Provider<DataRepository> bindRepositoryProvider1 = DaggerApplicationComponent.this.bindRepositoryProvider;
      locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider1);
      cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider1);
      zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider1);
    }

    /**
     * Casts to CartConfirmFragment, so any other type fails with ClassCastException. Both the
     * androidInjector and viewModelFactory fields are overwritten on every call.
     */
    @Override
    public void inject(Object instance) {
      CartConfirmFragment fragment = (CartConfirmFragment) instance;
      fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // View model class -> provider map handed to the view model factory
      Map map = R$string.newLinkedHashMapWithExpectedSize(22);
      // The keys and count must match the success subcomponent's map. Otherwise the same view
      // model class resolves in one fragment and not the other.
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
      // This branch is always non-empty with 22 puts, so the unmodifiable view is what
      // AppViewModelFactory receives.
      Map map1 = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      fragment.viewModelFactory = new AppViewModelFactory(map1);
    }
  }
}
