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
import com.torraro.shopping.feature.authentication.forgotpassword.NewPasswordResultFragment;
import com.torraro.shopping.feature.card.CardViewModel;
import com.torraro.shopping.feature.card.CardViewModel_Factory;
import com.torraro.shopping.feature.chat.ChatViewModel;
import com.torraro.shopping.feature.chat.ChatViewModel_Factory;
import com.torraro.shopping.feature.checkout.CartConfirmFragment;
import com.torraro.shopping.feature.checkout.CartDetailFragment;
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
 * Application-wide graph. It holds the repository and preference providers that every fragment
 * subcomponent below reads when it is created.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;
  public Provider<PreferenceStorage> providesPreferenceStorageProvider;
  public Provider<DataRepository> bindRepositoryProvider;

  /**
   * Builds the injector for CartConfirmFragment. The AndroidInjector contract calls create with
   * the fragment and then calls inject on the result.
   */
  public final class CartConfirmFragmentSubcomponentFactory implements AndroidInjector.Factory {
    /**
     * The argument is ignored, and the constructors shown here are always given null.
     */
    public CartConfirmFragmentSubcomponentFactory(DaggerApplicationComponent$1 unused) {}

    @Override
    public AndroidInjector create(Object arg) {
      // A wrong type fails here with ClassCastException, and a null fragment then fails with
      // NullPointerException before any subcomponent is built.
      CartConfirmFragment fragment = (CartConfirmFragment) arg;
      Objects.requireNonNull(fragment);
      return new CartConfirmFragmentSubcomponentImpl(fragment, null);
    }
  }

  /**
   * Per-fragment graph for CartDetailFragment. It builds the 22 view model providers once and
   * hands them to the fragment on each inject.
   */
  public final class CartDetailFragmentSubcomponentImpl implements AndroidInjector {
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
     * The fragment argument is not kept. Only the providers are stored, so this instance can be
     * reused across inject calls.
     */
    public CartDetailFragmentSubcomponentImpl(CartDetailFragment arg, DaggerApplicationComponent$1 unused) {
      // The outer component's providers are read once, when this subcomponent is built. Those
      // fields must already be set at that point, or every view model factory below is built with
      // null.
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider =
          DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      this.homeViewModelProvider =
          new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      // Two preference providers are in play. Home, Information, Registration, Login,
      // ForgotPassword and Chat get the concrete SharedPreferenceStorage; Store, History and
      // CheckOut get the PreferenceStorage interface. Swapping one for the other changes the
      // constructor argument type each factory expects.
      Provider<PreferenceStorage> providesPreferenceStorageProvider =
          DaggerApplicationComponent.this.providesPreferenceStorageProvider;
      this.storeViewModelProvider =
          new StoreViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(bindRepositoryProvider);
      this.productDetailViewModelProvider =
          new ProductDetailViewModel_Factory(bindRepositoryProvider);
      this.historyViewModelProvider =
          new HistoryViewModel_Factory(
              bindRepositoryProvider, providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider =
          new HistoryDetailViewModel_Factory(bindRepositoryProvider);
      this.notificationViewModelProvider =
          new NotificationViewModel_Factory(bindRepositoryProvider);
      this.informationViewModelProvider =
          new InformationViewModel_Factory(
              bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(bindRepositoryProvider);
      this.registrationViewModelProvider =
          new RegistrationViewModel_Factory(
              bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.loginViewModelProvider =
          new LoginViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider =
          new ForgotPasswordViewModel_Factory(
              bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider =
          new CheckOutViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.chatViewModelProvider =
          new ChatViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider =
          new RestaurantViewModel_Factory(bindRepositoryProvider);
      this.searchViewModelProvider =
          new SearchViewModel_Factory(bindRepositoryProvider);
      this.accountViewModelProvider =
          new AccountViewModel_Factory(bindRepositoryProvider);
      this.langViewModelProvider =
          new LangViewModel_Factory(bindRepositoryProvider);
      // This reads the same outer field as bindRepositoryProvider above, so Location, Card and
      // ZipCode use the same repository provider as every other view model.
      Provider<DataRepository> repositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      this.locationViewModelProvider =
          new LocationViewModel_Factory(repositoryProvider);
      this.cardViewModelProvider =
          new CardViewModel_Factory(repositoryProvider);
      this.zipCodeViewModelProvider =
          new ZipCodeViewModel_Factory(repositoryProvider);
    }

    /**
     * Sets both injected fields on the fragment. Each call builds a new provider map and a new
     * AppViewModelFactory, but they all reuse the provider instances created in the constructor.
     */
    @Override
    public void inject(Object arg) {
      CartDetailFragment instance = (CartDetailFragment) arg;
      // Handing the fragment the outer component's dispatcher lets its own children be injected
      // through the same component.
      instance.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // View model providers keyed by view model class
      Map map = R$string.newLinkedHashMapWithExpectedSize(22);
      // Keys are view model classes, so adding a class twice silently replaces the earlier
      // provider. Adding a view model means a new field, a new factory in the constructor, a new
      // put here and a higher size passed above; the same steps are needed in every subcomponent
      // that builds this map.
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
      // With 22 entries added just above, the size check always picks the unmodifiable view, so
      // the empty-map branch is never taken here. The map is wrapped rather than copied, but it is
      // a fresh local, so nothing else can change it.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // This overwrites any factory set by an earlier inject on the same fragment.
      instance.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Same create flow as the CartConfirmFragment factory, but typed to CartDetailFragment. The cast
   * fails for any other object, and null fails at requireNonNull.
   */
  public final class CartDetailFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public CartDetailFragmentSubcomponentFactory(DaggerApplicationComponent$1 unused) {}

    @Override
    public AndroidInjector create(Object arg) {
      CartDetailFragment fragment = (CartDetailFragment) arg;
      Objects.requireNonNull(fragment);
      return new CartDetailFragmentSubcomponentImpl(fragment, null);
    }
  }

  /**
   * Same graph as the CartDetailFragment subcomponent, built for NewPasswordResultFragment. The
   * two must stay in step, because each builds its own copy of the view model map.
   */
  public final class NewPasswordResultFragmentSubcomponentImpl implements AndroidInjector {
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
     * The fragment argument is ignored here too. The providers are wired from the outer fields
     * exactly as in the CartDetailFragment constructor.
     */
    public NewPasswordResultFragmentSubcomponentImpl(NewPasswordResultFragment arg,
        DaggerApplicationComponent$1 unused) {
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider =
          DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      this.homeViewModelProvider =
          new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      Provider<PreferenceStorage> providesPreferenceStorageProvider =
          DaggerApplicationComponent.this.providesPreferenceStorageProvider;
      this.storeViewModelProvider =
          new StoreViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(bindRepositoryProvider);
      this.productDetailViewModelProvider =
          new ProductDetailViewModel_Factory(bindRepositoryProvider);
      this.historyViewModelProvider =
          new HistoryViewModel_Factory(
              bindRepositoryProvider, providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider =
          new HistoryDetailViewModel_Factory(bindRepositoryProvider);
      this.notificationViewModelProvider =
          new NotificationViewModel_Factory(bindRepositoryProvider);
      this.informationViewModelProvider =
          new InformationViewModel_Factory(
              bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(bindRepositoryProvider);
      this.registrationViewModelProvider =
          new RegistrationViewModel_Factory(
              bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.loginViewModelProvider =
          new LoginViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider =
          new ForgotPasswordViewModel_Factory(
              bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider =
          new CheckOutViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.chatViewModelProvider =
          new ChatViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider =
          new RestaurantViewModel_Factory(bindRepositoryProvider);
      this.searchViewModelProvider =
          new SearchViewModel_Factory(bindRepositoryProvider);
      this.accountViewModelProvider =
          new AccountViewModel_Factory(bindRepositoryProvider);
      this.langViewModelProvider =
          new LangViewModel_Factory(bindRepositoryProvider);
      Provider<DataRepository> repositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      this.locationViewModelProvider =
          new LocationViewModel_Factory(repositoryProvider);
      this.cardViewModelProvider =
          new CardViewModel_Factory(repositoryProvider);
      this.zipCodeViewModelProvider =
          new ZipCodeViewModel_Factory(repositoryProvider);
    }

    /**
     * Assigns the same two fields as the CartDetailFragment inject, so both fragments resolve the
     * same 22 view model classes to equally wired providers.
     */
    @Override
    public void inject(Object arg) {
      NewPasswordResultFragment instance = (NewPasswordResultFragment) arg;
      instance.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
      // View model providers keyed by view model class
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
      // The non-empty branch is always taken here as well, because all 22 entries are put above.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      instance.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Builds the injector for NewPasswordResultFragment. It has the same cast and null behaviour as
   * the other factories.
   */
  public final class NewPasswordResultFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public NewPasswordResultFragmentSubcomponentFactory(DaggerApplicationComponent$1 unused) {}

    @Override
    public AndroidInjector create(Object arg) {
      NewPasswordResultFragment fragment = (NewPasswordResultFragment) arg;
      // A null fragment stops here with NullPointerException, so a subcomponent is never created
      // without a target.
      Objects.requireNonNull(fragment);
      return new NewPasswordResultFragmentSubcomponentImpl(fragment, null);
    }
  }
}
