package com.torraro.shopping.core.di;

import android.content.Context;
import com.torraro.shopping.core.data.DataRepository;
import com.torraro.shopping.core.data.DataRepositoryImpl;
import com.torraro.shopping.core.data.DataRepositoryImpl_Factory;
import com.torraro.shopping.core.data.source.local.AppDatabase;
import com.torraro.shopping.core.data.source.local.LocalDataRepository;
import com.torraro.shopping.core.data.source.pref.PreferenceStorage;
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage;
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage_Factory;
import com.torraro.shopping.core.data.source.remote.RemoteDataRepository;
import com.torraro.shopping.core.data.source.remote.endpoints.FileEndpoint;
import com.torraro.shopping.core.data.source.remote.endpoints.RetailEndpoint;
import com.torraro.shopping.core.di.net.NetworkModule;
import com.torraro.shopping.core.di.net.NetworkModule_ProvideFileEndpointFactory;
import com.torraro.shopping.core.di.net.NetworkModule_ProvideFileOkHttpClientFactory;
import com.torraro.shopping.core.di.net.NetworkModule_ProvideFileRetrofitBuilderFactory;
import com.torraro.shopping.core.di.net.NetworkModule_ProvideRetailEndpointFactory;
import com.torraro.shopping.core.di.net.NetworkModule_ProvideRetailOkHttpClientFactory;
import com.torraro.shopping.core.di.net.NetworkModule_ProvideRetailRetrofitBuilderFactory;
import com.torraro.shopping.core.di.net.NetworkModule_ProvidesOkHttpCacheFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import com.torraro.shopping.App;
import com.torraro.shopping.feature.account.AccountFragment;
import com.torraro.shopping.feature.account.ChangePasswordFragment;
import com.torraro.shopping.feature.authentication.AuthenCodeInputFragment;
import com.torraro.shopping.feature.authentication.LoginFragment;
import com.torraro.shopping.feature.authentication.MBCInputFragment;
import com.torraro.shopping.feature.authentication.RegisterResultFragment;
import com.torraro.shopping.feature.authentication.accountinput.AccountInputFragment;
import com.torraro.shopping.feature.authentication.accountinput.ConnectFragment;
import com.torraro.shopping.feature.authentication.accountinput.SignUpFragment;
import com.torraro.shopping.feature.authentication.accountinput.pupsearch.PupSearchFragment;
import com.torraro.shopping.feature.authentication.accountinput.pupsearch.PupSearchModel_Factory;
import com.torraro.shopping.feature.authentication.accountinput.pupsearch.PupSearchModel;
import com.torraro.shopping.feature.menu.setting.StoreAddressViewModel_Factory;
import com.torraro.shopping.feature.menu.setting.StoreAddressViewModel;
import com.torraro.shopping.feature.menu.setting.StoreAddressFragment;
import com.torraro.shopping.feature.authentication.forgotpassword.AuthenForgotCodeInputFragment;
import com.torraro.shopping.feature.authentication.forgotpassword.InputNewPasswordFragment;
import com.torraro.shopping.feature.authentication.forgotpassword.MBCForgotInputFragment;
import com.torraro.shopping.feature.authentication.forgotpassword.NewPasswordResultFragment;
import com.torraro.shopping.feature.card.AddCreditCardFragment;
import com.torraro.shopping.feature.card.CardInformationFragment;
import com.torraro.shopping.feature.chat.ChatFragment;
import com.torraro.shopping.feature.chat.ChatHostFragment;
import com.torraro.shopping.feature.chat.ContactFragment;
import com.torraro.shopping.feature.chat.ConversationFragment;
import com.torraro.shopping.feature.checkout.AddressFragment;
import com.torraro.shopping.feature.checkout.CartConfirmFragment;
import com.torraro.shopping.feature.checkout.CartDetailFragment;
import com.torraro.shopping.feature.checkout.CheckOutResultFragment;
import com.torraro.shopping.feature.checkout.CheckOutResultFragmentSuccess;
import com.torraro.shopping.feature.checkout.OTPConfirmFragment;
import com.torraro.shopping.feature.history.HistoryFragment;
import com.torraro.shopping.feature.history.HistoryOrderDetailFragment;
import com.torraro.shopping.feature.home.HomeFragment;
import com.torraro.shopping.feature.location.AddAddressFragment;
import com.torraro.shopping.feature.location.MapsFragment;
import com.torraro.shopping.feature.menu.PrivatePolicyFragment;
import com.torraro.shopping.feature.menu.SupportFragment;
import com.torraro.shopping.feature.menu.TermConditionFragment;
import com.torraro.shopping.feature.menu.lang.LanguageFragment;
import com.torraro.shopping.feature.notification.NotificationFragment;
import com.torraro.shopping.feature.notification.NotificationPromotionFragment;
import com.torraro.shopping.feature.restaurant.RestaurantFragment;
import com.torraro.shopping.feature.restaurant.RestaurantLocationFragment;
import com.torraro.shopping.feature.search.SearchFragment;
import com.torraro.shopping.feature.store.StoreFragment;
import com.torraro.shopping.feature.store.category.CategoryFragment;
import com.torraro.shopping.feature.store.productDetail.ProductDetailFragment;
import com.torraro.shopping.feature.store.products.RestaurantsFragment;
import com.torraro.shopping.feature.store.searchByZipCode.SearchByZipCodeFragment;
import dagger.android.DispatchingAndroidInjector;
import java.util.Collections;
import java.util.Map;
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
import java.util.Objects;
import dagger.internal.DaggerCollections;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;


/**
 * Application-wide object graph rooted at one Context. Every binding wrapped in DoubleCheck is
 * built lazily on its first get() and then reused for the life of this component. Each component
 * instance keeps its own set of these single instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Assignment order matters: each provider is handed to the factories after it, so each field
   * must be set before a later line reads it. Moving a line above the one that assigns its input
   * passes a null provider into that factory.
   */
  public DaggerApplicationComponent(
      ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam,
      Context applicationContextParam) {

    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // One Cache per component. Both the retail and the file OkHttpClient read this same provider,
    // so they share one cache.
    this.providesOkHttpCacheProvider = DoubleCheck.provider(new NetworkModule_ProvidesOkHttpCacheFactory(networkModuleParam, applicationContextProvider));
    // Not wrapped in DoubleCheck, so every get() makes a new SharedPreferenceStorage. The retail
    // and file clients may each receive their own instance.
    this.sharedPreferenceStorageProvider = new SharedPreferenceStorage_Factory(applicationContextProvider);
    // The retail chain (client, then Retrofit builder, then endpoint) builds each step from the
    // single instance of the step before it.
    this.provideRetailOkHttpClientProvider = DoubleCheck.provider(new NetworkModule_ProvideRetailOkHttpClientFactory(networkModuleParam, providesOkHttpCacheProvider, sharedPreferenceStorageProvider));
    this.provideRetailRetrofitBuilderProvider = DoubleCheck.provider(new NetworkModule_ProvideRetailRetrofitBuilderFactory(networkModuleParam, provideRetailOkHttpClientProvider));
    this.provideRetailEndpointProvider = DoubleCheck.provider(new NetworkModule_ProvideRetailEndpointFactory(networkModuleParam, provideRetailRetrofitBuilderProvider));
    // The file chain mirrors the retail chain but has its own OkHttpClient, so the two endpoints
    // never share a client instance. The Cache is the only piece they share.
    this.provideFileOkHttpClientProvider = DoubleCheck.provider(new NetworkModule_ProvideFileOkHttpClientFactory(networkModuleParam, providesOkHttpCacheProvider, sharedPreferenceStorageProvider));
    this.provideFileRetrofitBuilderProvider = DoubleCheck.provider(new NetworkModule_ProvideFileRetrofitBuilderFactory(networkModuleParam, provideFileOkHttpClientProvider));
    this.provideFileEndpointProvider = DoubleCheck.provider(new NetworkModule_ProvideFileEndpointFactory(networkModuleParam, provideFileRetrofitBuilderProvider));
    // One NetworkHandler per component, reused by every remote repository request.
    this.networkHandlerProvider = DoubleCheck.provider(new NetworkHandler_Factory(applicationContextProvider));
    // Needs both endpoint providers and the NetworkHandler, so it has to stay below the lines that
    // assign them.
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(new ApplicationModule_ProvideRemoteRepositoryFactory(applicationModuleParam, provideRetailEndpointProvider, provideFileEndpointProvider, networkHandlerProvider, applicationContextProvider));
    this.provideDataBaseProvider = DoubleCheck.provider(new ApplicationModule_ProvideDataBaseFactory(applicationModuleParam, applicationContextProvider));
    // A single dispatcher instance, passed to both the local repository and DataRepositoryImpl.
    this.provideIoDispatcherProvider = DoubleCheck.provider(new ApplicationModule_ProvideIoDispatcherFactory(applicationModuleParam));
    this.provideLocalDataRepositoryProvider = DoubleCheck.provider(new ApplicationModule_ProvideLocalDataRepositoryFactory(applicationModuleParam, provideDataBaseProvider, provideIoDispatcherProvider));
    // This PreferenceStorage binding is separate from sharedPreferenceStorageProvider above.
    // DataRepositoryImpl receives this one, while the OkHttp clients receive the other.
    this.providesPreferenceStorageProvider = DoubleCheck.provider(new ApplicationModule_ProvidesPreferenceStorageFactory(applicationModuleParam, applicationContextProvider));
    // Unscoped: each get() here builds a new DataRepositoryImpl. Single-instance behaviour comes
    // only from bindRepositoryProvider, which wraps it on the next line.
    this.dataRepositoryImplProvider = new DataRepositoryImpl_Factory(provideRemoteRepositoryProvider, provideLocalDataRepositoryProvider, providesPreferenceStorageProvider, provideIoDispatcherProvider);
    // DataRepositoryImpl is bound as DataRepository, hence the raw cast.
    this.bindRepositoryProvider = DoubleCheck.provider((Provider) dataRepositoryImplProvider);
  }

  /**
   * Returns a new stateless Factory on every call. Callers hold no shared state through it.
   */
  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Field initializers run before the constructor body, so these providers are ready even though
   * the constructor never touches them. Each get() builds a new subcomponent factory, and nothing
   * is cached.
   */
  public Provider<Object> homeFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new HomeFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> changePasswordFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new ChangePasswordFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> storeFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new StoreFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> categoryFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new CategoryFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> restaurantsFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new RestaurantsFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> productDetailFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new ProductDetailFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> historyFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new HistoryFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> historyOrderDetailFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new HistoryOrderDetailFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> notificationFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new NotificationFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> notificationPromotionFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new NotificationPromotionFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> pupSearchFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new PupSearchFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> supportFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new SupportFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> loginFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new LoginFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> accountInputFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new AccountInputFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> authenCodeInputFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new AuthenCodeInputFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> mBCInputFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new MBCInputFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> registerResultFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new RegisterResultFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> termConditionFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new TermConditionFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> privatePolicyFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new PrivatePolicyFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> signUpFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new SignUpFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> connectFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new ConnectFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> inputNewPasswordFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new InputNewPasswordFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> authenForgotCodeInputFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new AuthenForgotCodeInputFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> mBCForgotInputFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new MBCForgotInputFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> newPasswordResultFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new NewPasswordResultFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> cartDetailFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new CartDetailFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> cartConfirmFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new CartConfirmFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> checkOutResultFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new CheckOutResultFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> checkOutResultFragmentSuccessSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new CheckOutResultFragmentSuccessSubcomponentFactory();
    }
  };

  public Provider<Object> oTPConfirmFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new OTPConfirmFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> addressFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new AddressFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> chatHostFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new ChatHostFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> conversationFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new ConversationFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> contactFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new ContactFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> chatFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new ChatFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> restaurantFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new RestaurantFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> restaurantLocationFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new RestaurantLocationFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> searchFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new SearchFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> accountFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new AccountFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> languageFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new LanguageFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> addAddressFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new AddAddressFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> mapsFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new MapsFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> cardInformationFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new CardInformationFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> addCreditCardFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new AddCreditCardFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> storeAddressFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new StoreAddressFragmentSubcomponentFactory();
    }
  };

  public Provider<Object> searchByZipCodeFragmentSubcomponentFactoryProvider =
  new Provider<Object>() {
    @Override public Object get() {
      return new SearchByZipCodeFragmentSubcomponentFactory();
    }
  };

  /**
   * Set exactly once, in the constructor, in dependency order.
   */
  public Provider<Context> applicationContextProvider;

  /**
   * Shared by both HTTP clients through the DoubleCheck wrapper, so both use the same cache.
   */
  public Provider<Cache> providesOkHttpCacheProvider;

  /**
   * Unscoped, unlike providesPreferenceStorageProvider: each request yields a fresh instance.
   */
  public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  public Provider<OkHttpClient> provideRetailOkHttpClientProvider;

  public Provider<Retrofit.Builder> provideRetailRetrofitBuilderProvider;

  public Provider<RetailEndpoint> provideRetailEndpointProvider;

  /**
   * Distinct from provideRetailOkHttpClientProvider even though both are built from the same cache
   * and preference storage.
   */
  public Provider<OkHttpClient> provideFileOkHttpClientProvider;

  public Provider<Retrofit.Builder> provideFileRetrofitBuilderProvider;

  public Provider<FileEndpoint> provideFileEndpointProvider;

  public Provider<NetworkHandler> networkHandlerProvider;

  public Provider<RemoteDataRepository> provideRemoteRepositoryProvider;

  public Provider<AppDatabase> provideDataBaseProvider;

  public Provider<CoroutineDispatcher> provideIoDispatcherProvider;

  public Provider<LocalDataRepository> provideLocalDataRepositoryProvider;

  public Provider<PreferenceStorage> providesPreferenceStorageProvider;

  /**
   * Each get() yields a new instance. Reuse the component's single repository through
   * bindRepositoryProvider instead.
   */
  public Provider<DataRepositoryImpl> dataRepositoryImplProvider;

  /**
   * The cached DataRepository view. Every get() returns the same DataRepositoryImpl for this
   * component.
   */
  public Provider<DataRepository> bindRepositoryProvider;

  /**
   * Holds no state, so any number of these may be created.
   */
  public static final class Factory implements ApplicationComponent.Factory {
    public Factory() {}

    /**
     * Every call builds fresh ApplicationModule and NetworkModule instances and a new component.
     * Two calls therefore give two independent graphs, each with its own cache, database and
     * repository instances.
     */
    public ApplicationComponent create(Context context) {
      return new DaggerApplicationComponent(new ApplicationModule(), new NetworkModule(), context);
    }
  }

  // Maps each fragment class to the provider of its subcomponent factory.
  @SuppressWarnings("unchecked")
  public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The 45 equals the number of put calls below. Keep the two in step when a fragment is added
    // or removed. The map is raw, so keys and values are not type-checked here.
    Map injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(46);
    // The key must be the exact fragment class. A second put with the same class replaces the
    // earlier provider, so each class appears once. These fields are public and not final, so the
    // map holds whichever provider a field refers to when this method runs.
    injectorFactories.put(HomeFragment.class, homeFragmentSubcomponentFactoryProvider);
    injectorFactories.put(ChangePasswordFragment.class, changePasswordFragmentSubcomponentFactoryProvider);
    injectorFactories.put(StoreFragment.class, storeFragmentSubcomponentFactoryProvider);
    injectorFactories.put(CategoryFragment.class, categoryFragmentSubcomponentFactoryProvider);
    injectorFactories.put(RestaurantsFragment.class, restaurantsFragmentSubcomponentFactoryProvider);
    injectorFactories.put(ProductDetailFragment.class, productDetailFragmentSubcomponentFactoryProvider);
    injectorFactories.put(HistoryFragment.class, historyFragmentSubcomponentFactoryProvider);
    injectorFactories.put(HistoryOrderDetailFragment.class, historyOrderDetailFragmentSubcomponentFactoryProvider);
    injectorFactories.put(NotificationFragment.class, notificationFragmentSubcomponentFactoryProvider);
    injectorFactories.put(NotificationPromotionFragment.class, notificationPromotionFragmentSubcomponentFactoryProvider);
    injectorFactories.put(PupSearchFragment.class, pupSearchFragmentSubcomponentFactoryProvider);
    injectorFactories.put(SupportFragment.class, supportFragmentSubcomponentFactoryProvider);
    injectorFactories.put(LoginFragment.class, loginFragmentSubcomponentFactoryProvider);
    injectorFactories.put(AccountInputFragment.class, accountInputFragmentSubcomponentFactoryProvider);
    injectorFactories.put(AuthenCodeInputFragment.class, authenCodeInputFragmentSubcomponentFactoryProvider);
    injectorFactories.put(MBCInputFragment.class, mBCInputFragmentSubcomponentFactoryProvider);
    injectorFactories.put(RegisterResultFragment.class, registerResultFragmentSubcomponentFactoryProvider);
    injectorFactories.put(TermConditionFragment.class, termConditionFragmentSubcomponentFactoryProvider);
    injectorFactories.put(PrivatePolicyFragment.class, privatePolicyFragmentSubcomponentFactoryProvider);
    injectorFactories.put(SignUpFragment.class, signUpFragmentSubcomponentFactoryProvider);
    injectorFactories.put(ConnectFragment.class, connectFragmentSubcomponentFactoryProvider);
    injectorFactories.put(InputNewPasswordFragment.class, inputNewPasswordFragmentSubcomponentFactoryProvider);
    injectorFactories.put(AuthenForgotCodeInputFragment.class, authenForgotCodeInputFragmentSubcomponentFactoryProvider);
    injectorFactories.put(MBCForgotInputFragment.class, mBCForgotInputFragmentSubcomponentFactoryProvider);
    injectorFactories.put(NewPasswordResultFragment.class, newPasswordResultFragmentSubcomponentFactoryProvider);
    injectorFactories.put(CartDetailFragment.class, cartDetailFragmentSubcomponentFactoryProvider);
    injectorFactories.put(CartConfirmFragment.class, cartConfirmFragmentSubcomponentFactoryProvider);
    injectorFactories.put(CheckOutResultFragment.class, checkOutResultFragmentSubcomponentFactoryProvider);
    injectorFactories.put(CheckOutResultFragmentSuccess.class, checkOutResultFragmentSuccessSubcomponentFactoryProvider);
    injectorFactories.put(OTPConfirmFragment.class, oTPConfirmFragmentSubcomponentFactoryProvider);
    injectorFactories.put(AddressFragment.class, addressFragmentSubcomponentFactoryProvider);
    injectorFactories.put(ChatHostFragment.class, chatHostFragmentSubcomponentFactoryProvider);
    injectorFactories.put(ConversationFragment.class, conversationFragmentSubcomponentFactoryProvider);
    injectorFactories.put(ContactFragment.class, contactFragmentSubcomponentFactoryProvider);
    injectorFactories.put(ChatFragment.class, chatFragmentSubcomponentFactoryProvider);
    injectorFactories.put(RestaurantFragment.class, restaurantFragmentSubcomponentFactoryProvider);
    injectorFactories.put(RestaurantLocationFragment.class, restaurantLocationFragmentSubcomponentFactoryProvider);
    injectorFactories.put(SearchFragment.class, searchFragmentSubcomponentFactoryProvider);
    injectorFactories.put(AccountFragment.class, accountFragmentSubcomponentFactoryProvider);
    injectorFactories.put(LanguageFragment.class, languageFragmentSubcomponentFactoryProvider);
    // The last five entries use provider fields declared outside the block above. They must
    // already be set when this method runs, or a null provider goes into the map.
    injectorFactories.put(AddAddressFragment.class, addAddressFragmentSubcomponentFactoryProvider);
    injectorFactories.put(MapsFragment.class, mapsFragmentSubcomponentFactoryProvider);
    injectorFactories.put(CardInformationFragment.class, cardInformationFragmentSubcomponentFactoryProvider);
    injectorFactories.put(AddCreditCardFragment.class, addCreditCardFragmentSubcomponentFactoryProvider);
    injectorFactories.put(SearchByZipCodeFragment.class, searchByZipCodeFragmentSubcomponentFactoryProvider);
    injectorFactories.put(StoreAddressFragment.class, storeAddressFragmentSubcomponentFactoryProvider);
    // With 45 puts the size is never 0 here, so the unmodifiable wrapper is always chosen. The
    // empty branch only matters if every entry is removed. The wrapper keeps the injector from
    // changing the map, but changes made through injectorFactories would still show through it.
    // injectorFactories stays local, so that cannot happen once this method returns.
    Map classKeyedFactories = injectorFactories.size() != 0
        ? Collections.unmodifiableMap(injectorFactories)
        : Collections.emptyMap();
    // No fragment is registered by class-name string, so every lookup goes through the class-keyed
    // map alone.
    Map stringKeyedFactories = Collections.emptyMap();
    // A new map and a new injector are built on every call, with no caching. Callers that want a
    // single injector must keep the returned one.
    return DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
  }

  /**
   * The instance must be the App; any other type fails with ClassCastException before anything is
   * assigned. Calling this again replaces App's androidInjector with a freshly built one, and the
   * new injector does not share factories with the earlier one.
   */
  @Override
  public void inject(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(((App) instance), getDispatchingAndroidInjectorOfObject());
  }

  // Builds the injector for SearchByZipCodeFragment. The marker argument is ignored.
  public final class SearchByZipCodeFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public SearchByZipCodeFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      // A non-SearchByZipCodeFragment argument fails here with ClassCastException. A null passes
      // the cast and is rejected by the next line with NullPointerException.
      SearchByZipCodeFragment fragment = (SearchByZipCodeFragment) instance;
      Objects.requireNonNull(fragment);
      // The marker is passed as null because the constructor never reads it.
      return new SearchByZipCodeFragmentSubcomponentImpl(fragment);
    }
  }

  // Holds one ViewModel provider per ViewModel class. The providers are created once per
  // subcomponent and reused by every inject call on it. Adding a ViewModel needs a field, a
  // constructor line and a map entry here, plus the same three in
  // AddCreditCardFragmentSubcomponentImpl.
  public final class SearchByZipCodeFragmentSubcomponentImpl implements AndroidInjector {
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
     * The fragment argument is not stored. Only the outer providers are read, so they must already
     * be assigned when this runs.
     */
    public SearchByZipCodeFragmentSubcomponentImpl(SearchByZipCodeFragment searchByZipCodeFragmentArg) {
      // HomeViewModel takes the concrete SharedPreferenceStorage provider. StoreViewModel,
      // HistoryViewModel and CheckOutViewModel take the PreferenceStorage provider instead.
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

    @Override
    public void inject(Object target) {
      // The cast throws ClassCastException if target is not a SearchByZipCodeFragment.
      SearchByZipCodeFragment instance = (SearchByZipCodeFragment) target;
      // Gives the fragment its own injector, so objects it hosts can be injected in turn.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // ViewModel providers keyed by their class, handed to the factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
      // Each class appears once. A repeated put with the same class would silently replace the
      // earlier provider.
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
      // With the 22 entries above, the size is never 0 here, so the unmodifiable branch is always
      // taken. The empty map is only reached if every put is removed.
      Map viewModelProviders = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // A new map and factory are built on every inject call, but they share this subcomponent's
      // providers. The factory only sees the 22 classes keyed above.
      instance.viewModelFactory = new AppViewModelFactory(viewModelProviders);
    }
  }

  // Builds the injector for AddCreditCardFragment. It follows the same rules as
  // SearchByZipCodeFragmentSubcomponentFactory: the marker is ignored and null is passed on.
  public final class AddCreditCardFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public AddCreditCardFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      // A wrong type throws ClassCastException here. A null instance then fails the requireNonNull
      // check.
      AddCreditCardFragment fragment = (AddCreditCardFragment) instance;
      Objects.requireNonNull(fragment);
      return new AddCreditCardFragmentSubcomponentImpl(fragment);
    }
  }

  // Same provider set as SearchByZipCodeFragmentSubcomponentImpl, so AddCreditCardFragment can
  // obtain any of the 22 ViewModels, not only CardViewModel. The two lists must change together.
  public final class AddCreditCardFragmentSubcomponentImpl implements AndroidInjector {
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
     * The fragment and marker arguments are unused. Construction depends only on the outer
     * providers being set.
     */
    public AddCreditCardFragmentSubcomponentImpl(AddCreditCardFragment addCreditCardFragmentArg) {
      // The choice between sharedPreferenceStorageProvider and providesPreferenceStorageProvider
      // matches the other subcomponent line for line and must stay aligned with each factory's
      // constructor.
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

    @Override
    public void inject(Object target) {
      // Throws ClassCastException for any other fragment type.
      AddCreditCardFragment instance = (AddCreditCardFragment) target;
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // ViewModel providers keyed by their class, handed to the factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      // The expected size of 22 passed above matches this count of puts. Keep the two equal when
      // entries are added or removed.
      map.put(ZipCodeViewModel.class, zipCodeViewModelProvider);
      // Always unmodifiable here, since 22 entries are present. Writes through viewModelProviders
      // are rejected.
      Map viewModelProviders = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // Replaces any factory set by an earlier inject call on the same fragment.
      instance.viewModelFactory = new AppViewModelFactory(viewModelProviders);
    }
  }

  /**
   * Injector for one CardInformationFragment. It is an inner class, so it can only exist inside a
   * DaggerApplicationComponent and reaches the parent providers through it. Its ViewModel set
   * matches MapsFragmentSubcomponentImpl entry for entry: a new ViewModel needs a field, a
   * constructor line and a map entry in both classes.
   */
  public final class CardInformationFragmentSubcomponentImpl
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
     * Builds all 22 ViewModel factories once per subcomponent. The fragment argument is not
     * stored.
     */
    public CardInformationFragmentSubcomponentImpl(CardInformationFragment fragment) {
      // The parent's provider references are copied here. A null or later-reassigned parent field
      // is not seen again once the factories are built.
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider = DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      Provider<PreferenceStorage> providesPreferenceStorageProvider = DaggerApplicationComponent.this.providesPreferenceStorageProvider;
      // The factories are handed the parent's providers themselves. Nothing is taken from any
      // provider here, so no repository or storage object is created during construction.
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
     * Fills the fragment's androidInjector and viewModelFactory fields. The argument must be a
     * CardInformationFragment, or the cast throws ClassCastException.
     */
    @Override
    public void inject(Object theInstance) {
      CardInformationFragment instance = (CardInformationFragment) theInstance;
      // The fragment receives the application component's dispatching injector, not this
      // subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // Sized for the 22 entries put below. Keep this number in step when a ViewModel is added or
      // removed.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      // With 22 distinct class keys the map is never empty here, so the fragment gets a read-only
      // view of it.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // A new map and AppViewModelFactory are built on every inject call. The providers inside
      // them are the ones created once in the constructor.
      instance.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates a CardInformationFragmentSubcomponentImpl for each fragment instance passed to
   * create().
   */
  public final class CardInformationFragmentSubcomponentFactory
      implements AndroidInjector.Factory {
    public CardInformationFragmentSubcomponentFactory() {}

    /**
     * The argument must be a CardInformationFragment; any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public AndroidInjector create(Object instance) {
      CardInformationFragment fragment = (CardInformationFragment) instance;
      // A null instance passes the cast, so this check is what stops a subcomponent from being
      // built for null, by throwing NullPointerException.
      Objects.requireNonNull(fragment);
      return new CardInformationFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injector for one MapsFragment, with the same 22 ViewModel bindings as
   * CardInformationFragmentSubcomponentImpl. Changes to the binding list must be made in both
   * classes.
   */
  public final class MapsFragmentSubcomponentImpl implements AndroidInjector {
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
     * Same wiring as the card subcomponent. The parent provider fields must already be assigned,
     * because the references read here are kept by the factories. The fragment argument is not
     * stored.
     */
    public MapsFragmentSubcomponentImpl(MapsFragment fragment) {
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider = DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      Provider<PreferenceStorage> providesPreferenceStorageProvider = DaggerApplicationComponent.this.providesPreferenceStorageProvider;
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
     * The argument must be a MapsFragment, or the cast throws ClassCastException. Each call sets
     * androidInjector and a freshly built viewModelFactory.
     */
    @Override
    public void inject(Object theInstance) {
      MapsFragment instance = (MapsFragment) theInstance;
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // Expected size 22 matches the puts below. A repeated class key would replace the earlier
      // provider rather than add an entry.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      // Always 22 entries here, so the read-only view is the branch taken.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      instance.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates a MapsFragmentSubcomponentImpl for each fragment instance passed to create().
   */
  public final class MapsFragmentSubcomponentFactory
      implements AndroidInjector.Factory {
    public MapsFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object instance) {
      MapsFragment fragment = (MapsFragment) instance;
      // A null instance survives the cast, so NullPointerException is thrown here before any
      // subcomponent is built.
      Objects.requireNonNull(fragment);
      return new MapsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * This factory creates one subcomponent per AddAddressFragment it is given.
   */
  public final class AddAddressFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public AddAddressFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object o) {
      // A null argument passes the cast, so requireNonNull is what rejects it with a
      // NullPointerException. An object of any other type fails the cast with a
      // ClassCastException.
      AddAddressFragment fragment = (AddAddressFragment) o;
      Objects.requireNonNull(fragment);
      return new AddAddressFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * This holds one provider per view model. Providers are built once in the constructor and reused
   * on every inject call to this instance.
   */
  public final class AddAddressFragmentSubcomponentImpl implements AndroidInjector {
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
     * The fragment parameter is not read here. Wiring depends only on the enclosing component's
     * providers.
     */
    public AddAddressFragmentSubcomponentImpl(AddAddressFragment fragment) {
      // The enclosing component's provider fields are read once, at construction. They must
      // already be assigned before this subcomponent is created. A null read here would be
      // captured by every factory below and fail only when a view model is requested.
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider =
          DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      // Home, Information, Registration, Login, ForgotPassword and Chat take the
      // SharedPreferenceStorage provider. Store, History and CheckOut take the PreferenceStorage
      // provider. These are two separate bindings, so check which one a factory's constructor
      // expects before swapping them.
      this.homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      Provider<PreferenceStorage> providesPreferenceStorageProvider =
          DaggerApplicationComponent.this.providesPreferenceStorageProvider;
      this.storeViewModelProvider =
          new StoreViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(bindRepositoryProvider);
      this.productDetailViewModelProvider = new ProductDetailViewModel_Factory(bindRepositoryProvider);
      this.historyViewModelProvider =
          new HistoryViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(bindRepositoryProvider);
      this.notificationViewModelProvider = new NotificationViewModel_Factory(bindRepositoryProvider);
      this.informationViewModelProvider =
          new InformationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(bindRepositoryProvider);
      this.registrationViewModelProvider =
          new RegistrationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.loginViewModelProvider = new LoginViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider =
          new ForgotPasswordViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider =
          new CheckOutViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.chatViewModelProvider = new ChatViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider = new RestaurantViewModel_Factory(bindRepositoryProvider);
      this.searchViewModelProvider = new SearchViewModel_Factory(bindRepositoryProvider);
      this.accountViewModelProvider = new AccountViewModel_Factory(bindRepositoryProvider);
      this.langViewModelProvider = new LangViewModel_Factory(bindRepositoryProvider);
      // This reads the same enclosing field as bindRepositoryProvider above. The three factories
      // below therefore share the one repository provider unless the field was reassigned in
      // between.
      Provider<DataRepository> bindRepositoryProvider1 = DaggerApplicationComponent.this.bindRepositoryProvider;
      this.locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider1);
      this.cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider1);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider1);
    }

    /**
     * This sets both injected fields on the fragment and builds a fresh map and
     * AppViewModelFactory on every call.
     */
    @Override
    public void inject(Object o) {
      // The cast throws a ClassCastException if this injector is handed anything other than an
      // AddAddressFragment.
      AddAddressFragment fragment = (AddAddressFragment) o;
      // The fragment receives the component-wide dispatching injector, not this subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // View model class -> provider map handed to the fragment's view model factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      // The map always holds the 22 entries put above, so the unmodifiable branch is the one
      // taken. The view model factory can read providers but cannot add or remove them.
      Map map1 = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      fragment.viewModelFactory = new AppViewModelFactory(map1);
    }
  }

  /**
   * This factory creates one subcomponent per LanguageFragment. It mirrors
   * AddAddressFragmentSubcomponentFactory.
   */
  public final class LanguageFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public LanguageFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object o) {
      // A null argument passes the cast, so requireNonNull is what rejects it with a
      // NullPointerException. An object of any other type fails the cast with a
      // ClassCastException.
      LanguageFragment fragment = (LanguageFragment) o;
      Objects.requireNonNull(fragment);
      return new LanguageFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * This subcomponent has the same 22 view model providers, wired the same way as
   * AddAddressFragmentSubcomponentImpl. A change to one view model's dependencies must be made in
   * both classes.
   */
  public final class LanguageFragmentSubcomponentImpl implements AndroidInjector {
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
     * The fragment parameter is not read here. The enclosing provider fields must already be set,
     * as in the AddAddressFragment subcomponent.
     */
    public LanguageFragmentSubcomponentImpl(LanguageFragment fragment) {
      Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider =
          DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
      this.homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      Provider<PreferenceStorage> providesPreferenceStorageProvider =
          DaggerApplicationComponent.this.providesPreferenceStorageProvider;
      this.storeViewModelProvider =
          new StoreViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(bindRepositoryProvider);
      this.productDetailViewModelProvider = new ProductDetailViewModel_Factory(bindRepositoryProvider);
      this.historyViewModelProvider =
          new HistoryViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(bindRepositoryProvider);
      this.notificationViewModelProvider = new NotificationViewModel_Factory(bindRepositoryProvider);
      this.informationViewModelProvider =
          new InformationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(bindRepositoryProvider);
      this.registrationViewModelProvider =
          new RegistrationViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.loginViewModelProvider = new LoginViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider =
          new ForgotPasswordViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider =
          new CheckOutViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
      this.chatViewModelProvider = new ChatViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider = new RestaurantViewModel_Factory(bindRepositoryProvider);
      this.searchViewModelProvider = new SearchViewModel_Factory(bindRepositoryProvider);
      this.accountViewModelProvider = new AccountViewModel_Factory(bindRepositoryProvider);
      this.langViewModelProvider = new LangViewModel_Factory(bindRepositoryProvider);
      // This re-reads the same enclosing repository field as bindRepositoryProvider above.
      Provider<DataRepository> bindRepositoryProvider1 = DaggerApplicationComponent.this.bindRepositoryProvider;
      this.locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider1);
      this.cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider1);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider1);
    }

    /**
     * This sets both injected fields on the fragment and builds a fresh map and
     * AppViewModelFactory on every call.
     */
    @Override
    public void inject(Object o) {
      // The cast throws a ClassCastException if this injector is handed anything other than a
      // LanguageFragment.
      LanguageFragment fragment = (LanguageFragment) o;
      // The fragment receives the component-wide dispatching injector, not this subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // View model class -> provider map handed to the fragment's view model factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      // The map always holds the 22 entries put above, so the unmodifiable branch is the one
      // taken. The view model factory can read providers but cannot add or remove them.
      Map map1 = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      fragment.viewModelFactory = new AppViewModelFactory(map1);
    }
  }

  /**
   * Injector for one AccountFragment. It is an inner class, so it reads the outer component's
   * providers through DaggerApplicationComponent.this and cannot exist without an outer instance.
   */
  public final class AccountFragmentSubcomponentImpl implements AndroidInjector {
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
     * The 22 factories are built once per subcomponent and reused by every inject call on it. They
     * capture the outer provider objects at this moment, so reassigning an outer field later does
     * not reach an existing subcomponent.
     */
    public AccountFragmentSubcomponentImpl(AccountFragment accountFragmentParam) {
      // Argument order follows the view model constructor: the repository first, then the
      // preference storage where one is taken.
      this.homeViewModelProvider = new HomeViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.storeViewModelProvider = new StoreViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.productDetailViewModelProvider = new ProductDetailViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.historyViewModelProvider = new HistoryViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.notificationViewModelProvider = new NotificationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.informationViewModelProvider = new InformationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.registrationViewModelProvider = new RegistrationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.loginViewModelProvider = new LoginViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider = new CheckOutViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.chatViewModelProvider = new ChatViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider = new RestaurantViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.searchViewModelProvider = new SearchViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.accountViewModelProvider = new AccountViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.langViewModelProvider = new LangViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.locationViewModelProvider = new LocationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.cardViewModelProvider = new CardViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      // Any instance that is not an AccountFragment fails here with ClassCastException before any
      // field is written.
      AccountFragment accountFragment = (AccountFragment) instance;
      // The fragment receives the component-wide injector in addition to its own view model
      // factory.
      DaggerFragment_MembersInjector.injectAndroidInjector(accountFragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // Asked for room for 22 entries, one per put below. Add or remove puts and this count
      // together so the map is not resized.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
      // Keys are the view model classes, so each class may appear only once. A second put with the
      // same key would silently replace the earlier provider.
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
      // After 22 puts the size is never 0 here, so the fragment always gets a read-only view of
      // this map and cannot add or swap providers.
      Map viewModelProviders = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // A new AppViewModelFactory, over a new map, is built on every inject call, while the
      // providers inside it are shared across calls on this subcomponent.
      accountFragment.viewModelFactory = new AppViewModelFactory(viewModelProviders);
    }
  }

  /**
   * Creates one AccountFragmentSubcomponentImpl per fragment instance handed to it.
   */
  public final class AccountFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public AccountFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object instance) {
      // A wrong type fails here with ClassCastException. A null passes the cast and is rejected on
      // the next line.
      AccountFragment accountFragment = (AccountFragment) instance;
      // Throws NullPointerException for a null fragment, so no subcomponent is ever built for
      // null.
      Objects.requireNonNull(accountFragment);
      return new AccountFragmentSubcomponentImpl(
          accountFragment);
    }
  }

  /**
   * Injector for one SearchFragment. Apart from the fragment type it mirrors
   * AccountFragmentSubcomponentImpl, so any view model added or removed must be changed in both
   * classes, or the two fragments will resolve different sets of view models.
   */
  public final class SearchFragmentSubcomponentImpl implements AndroidInjector {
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
     * Same wiring as the AccountFragment subcomponent. Each view model factory is paired with the
     * same outer provider here as there.
     */
    public SearchFragmentSubcomponentImpl(SearchFragment searchFragmentParam) {
      this.homeViewModelProvider = new HomeViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.storeViewModelProvider = new StoreViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.productDetailViewModelProvider = new ProductDetailViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.historyViewModelProvider = new HistoryViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.notificationViewModelProvider = new NotificationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.informationViewModelProvider = new InformationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.registrationViewModelProvider = new RegistrationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.loginViewModelProvider = new LoginViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider = new CheckOutViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.chatViewModelProvider = new ChatViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider = new RestaurantViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.searchViewModelProvider = new SearchViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.accountViewModelProvider = new AccountViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.langViewModelProvider = new LangViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.locationViewModelProvider = new LocationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.cardViewModelProvider = new CardViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      // Any instance that is not a SearchFragment fails here with ClassCastException.
      SearchFragment searchFragment = (SearchFragment) instance;
      DaggerFragment_MembersInjector.injectAndroidInjector(searchFragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // The expected size of 22 must track the number of puts below, as in the AccountFragment
      // injector.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      // Never empty after the puts above, so this always wraps the map as read-only.
      Map viewModelProviders = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      searchFragment.viewModelFactory = new AppViewModelFactory(viewModelProviders);
    }
  }

  /**
   * Creates one SearchFragmentSubcomponentImpl per fragment instance.
   */
  public final class SearchFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public SearchFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object instance) {
      SearchFragment searchFragment = (SearchFragment) instance;
      // A null fragment passes the cast above and is rejected here with NullPointerException.
      Objects.requireNonNull(searchFragment);
      return new SearchFragmentSubcomponentImpl(
          searchFragment);
    }
  }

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
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // View model class -> provider, handed to the fragment's view model factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // View model class -> provider, handed to the fragment's view model factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // Map of view model class to its provider, handed to the view model factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // Map of view model class to its provider, handed to the view model factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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

    /**
     * Supplies a ConversationFragment with its android injector and a view model factory covering
     * 22 view models. As an inner class, it reads the provider fields of the enclosing component.
     */
    public final class ConversationFragmentSubcomponentImpl implements AndroidInjector {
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
         * The factories capture the outer component's provider fields as they are at this moment.
         * All three must already be assigned before any subcomponent is created. The fragment
         * instance is not kept.
         */
        public ConversationFragmentSubcomponentImpl(ConversationFragment instance) {
            // Some factories take sharedPreferenceStorageProvider and others
            // providesPreferenceStorageProvider. These are separate fields, so swapping one for
            // the other changes which provider a view model receives.
            homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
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
            locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider);
            cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider);
            zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider);
        }

        /**
         * Each call builds a new map and a new AppViewModelFactory. The providers inside are the
         * ones created once in the constructor, so every injection through this subcomponent
         * shares them.
         */
        @Override
        public void inject(Object arg0) {
            // The cast throws ClassCastException if this injector is handed anything other than a
            // ConversationFragment.
            ConversationFragment instance = (ConversationFragment) arg0;
            // This is assigned before the view model factory, and both fields are overwritten on
            // every call.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            // The expected size of 22 matches the 22 entries put below. Adding or removing a view
            // model means changing this count, and the same count in the other subcomponent.
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
            // With 22 entries the unmodifiable branch is always taken here. The wrapper stops
            // AppViewModelFactory from adding or removing providers.
            Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
            instance.viewModelFactory = new AppViewModelFactory(providers);
        }
    }

    /**
     * Creates a new ConversationFragmentSubcomponentImpl for each fragment passed to create. It
     * holds no state of its own.
     */
    public final class ConversationFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public ConversationFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector create(Object arg0) {
            ConversationFragment instance = (ConversationFragment) arg0;
            // A null argument gets through the cast above without error, so this check is what
            // rejects it, with a NullPointerException. An argument of another type fails earlier
            // with a ClassCastException.
            Objects.requireNonNull(instance);
            // The second argument is always null here.
            return new ConversationFragmentSubcomponentImpl(instance);
        }
    }

    /**
     * This has the same wiring as ConversationFragmentSubcomponentImpl and differs only in the
     * fragment type. The two lists of view models must be kept in step.
     */
    public final class ChatHostFragmentSubcomponentImpl implements AndroidInjector {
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
         * Mirrors the ConversationFragment constructor, so the outer provider fields must likewise
         * be assigned before this runs.
         */
        public ChatHostFragmentSubcomponentImpl(ChatHostFragment instance) {
            homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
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
            locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider);
            cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider);
            zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider);
        }

        @Override
        public void inject(Object arg0) {
            // The cast throws ClassCastException for anything but a ChatHostFragment.
            ChatHostFragment instance = (ChatHostFragment) arg0;
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            // Keys are view model classes, kept in insertion order. Putting the same class twice
            // would replace the earlier provider without error and leave fewer than 22 entries.
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
            // As in ConversationFragmentSubcomponentImpl, the unmodifiable branch is always taken,
            // with 22 entries.
            Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
            instance.viewModelFactory = new AppViewModelFactory(providers);
        }
    }

    /**
     * Counterpart of ConversationFragmentSubcomponentFactory for ChatHostFragment, with the same
     * null and type checks.
     */
    public final class ChatHostFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public ChatHostFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector create(Object arg0) {
            ChatHostFragment instance = (ChatHostFragment) arg0;
            Objects.requireNonNull(instance);
            return new ChatHostFragmentSubcomponentImpl(instance);
        }
    }

    /**
     * Injector for AddressFragment. It creates one factory per view model once, at construction.
     * Every later inject call reuses these factories but builds a new provider map and a new
     * AppViewModelFactory.
     */
    public final class AddressFragmentSubcomponentImpl implements AndroidInjector {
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
         * Each factory wraps the shared providers, so view models created through it all draw on
         * the same repository and preference bindings.
         */
        public AddressFragmentSubcomponentImpl(AddressFragment addressFragment) {
            // Provider fields are read from the enclosing component when this subcomponent is
            // built, not when inject runs. The outer component must therefore have assigned them
            // before any subcomponent is created, or the factories capture null.
            Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
            Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider = DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
            this.homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
            // This view model set gets two different preference providers. Store, History and
            // CheckOut take the PreferenceStorage binding. Home, Information, Registration, Login,
            // ForgotPassword and Chat take SharedPreferenceStorage directly. Swapping them changes
            // which binding a view model receives.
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
            // This reads the same field as bindRepositoryProvider above, so these three factories
            // share the repository provider with all the others.
            Provider<DataRepository> repositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
            this.locationViewModelProvider = new LocationViewModel_Factory(repositoryProvider);
            this.cardViewModelProvider = new CardViewModel_Factory(repositoryProvider);
            this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(repositoryProvider);
        }

        /**
         * Sets the dispatching injector and a view model factory keyed by view model class on the
         * given AddressFragment. Calling it again replaces both fields with fresh objects.
         */
        @Override
        public void inject(Object target) {
            // A target of any other type fails here with ClassCastException before any field is
            // set.
            AddressFragment addressFragment = (AddressFragment) target;
            // The fragment gets the application-wide dispatching injector rather than one scoped
            // to this subcomponent.
            DaggerFragment_MembersInjector.injectAndroidInjector(addressFragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
            // The expected size 22 matches the number of put calls below. Adding a view model
            // needs a field, a factory in the constructor and a put here, and this count should be
            // raised to match. Each class key appears once; a repeated key would silently replace
            // the earlier provider.
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
            map.put(HomeViewModel.class, this.homeViewModelProvider);
            map.put(StoreViewModel.class, this.storeViewModelProvider);
            map.put(CategoryViewModel.class, this.categoryViewModelProvider);
            map.put(ProductsViewModel.class, this.productsViewModelProvider);
            map.put(ProductDetailViewModel.class, this.productDetailViewModelProvider);
            map.put(HistoryViewModel.class, this.historyViewModelProvider);
            map.put(HistoryDetailViewModel.class, this.historyDetailViewModelProvider);
            map.put(NotificationViewModel.class, this.notificationViewModelProvider);
            map.put(InformationViewModel.class, this.informationViewModelProvider);
            map.put(SupportViewModel.class, this.supportViewModelProvider);
            map.put(RegistrationViewModel.class, this.registrationViewModelProvider);
            map.put(LoginViewModel.class, this.loginViewModelProvider);
            map.put(ForgotPasswordViewModel.class, this.forgotPasswordViewModelProvider);
            map.put(CheckOutViewModel.class, this.checkOutViewModelProvider);
            map.put(ChatViewModel.class, this.chatViewModelProvider);
            map.put(RestaurantViewModel.class, this.restaurantViewModelProvider);
            map.put(SearchViewModel.class, this.searchViewModelProvider);
            map.put(AccountViewModel.class, this.accountViewModelProvider);
            map.put(LangViewModel.class, this.langViewModelProvider);
            map.put(LocationViewModel.class, this.locationViewModelProvider);
            map.put(CardViewModel.class, this.cardViewModelProvider);
            map.put(ZipCodeViewModel.class, this.zipCodeViewModelProvider);
            // All 22 entries above are always present, so the size check never picks the empty map
            // here. The unmodifiable wrapper means AppViewModelFactory cannot add or remove
            // entries, and the local map is not kept anywhere else.
            Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
            addressFragment.viewModelFactory = new AppViewModelFactory(providers);
        }
    }

    /**
     * Holds no state, so each create call returns an independent subcomponent with its own factory
     * instances.
     */
    public final class AddressFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public AddressFragmentSubcomponentFactory() {
        }

        /**
         * Expects an AddressFragment; any other type fails at the cast.
         */
        @Override
        public AndroidInjector create(Object instance) {
            AddressFragment addressFragment = (AddressFragment) instance;
            // A null instance passes the cast above, so this check is what rejects null, with a
            // NullPointerException, before a subcomponent is built. The fragment is not used by
            // the constructor beyond this.
            Objects.requireNonNull(addressFragment);
            // The second argument is an unused marker parameter and is always passed null.
            return new AddressFragmentSubcomponentImpl(addressFragment);
        }
    }

    /**
     * Injector for OTPConfirmFragment, built the same way as the AddressFragment one. The two
     * subcomponents register the same 22 view models. A view model is resolvable only in a
     * fragment whose subcomponent also lists it, so changes to the set have to be made in each.
     */
    public final class OTPConfirmFragmentSubcomponentImpl implements AndroidInjector {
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
         * As with the AddressFragment subcomponent, the enclosing component's providers must
         * already be assigned, because they are copied into the factories here.
         */
        public OTPConfirmFragmentSubcomponentImpl(OTPConfirmFragment otpConfirmFragment) {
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
            // Same field as bindRepositoryProvider above; the last three factories use the same
            // repository provider.
            Provider<DataRepository> repositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
            this.locationViewModelProvider = new LocationViewModel_Factory(repositoryProvider);
            this.cardViewModelProvider = new CardViewModel_Factory(repositoryProvider);
            this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(repositoryProvider);
        }

        /**
         * Sets the dispatching injector and a class-keyed view model factory on the given
         * OTPConfirmFragment. Each call builds a new map and factory from the providers created at
         * construction.
         */
        @Override
        public void inject(Object target) {
            OTPConfirmFragment otpConfirmFragment = (OTPConfirmFragment) target;
            DaggerFragment_MembersInjector.injectAndroidInjector(otpConfirmFragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
            // The expected size 22 equals the number of put calls that follow and should track
            // them.
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
            map.put(HomeViewModel.class, this.homeViewModelProvider);
            map.put(StoreViewModel.class, this.storeViewModelProvider);
            map.put(CategoryViewModel.class, this.categoryViewModelProvider);
            map.put(ProductsViewModel.class, this.productsViewModelProvider);
            map.put(ProductDetailViewModel.class, this.productDetailViewModelProvider);
            map.put(HistoryViewModel.class, this.historyViewModelProvider);
            map.put(HistoryDetailViewModel.class, this.historyDetailViewModelProvider);
            map.put(NotificationViewModel.class, this.notificationViewModelProvider);
            map.put(InformationViewModel.class, this.informationViewModelProvider);
            map.put(SupportViewModel.class, this.supportViewModelProvider);
            map.put(RegistrationViewModel.class, this.registrationViewModelProvider);
            map.put(LoginViewModel.class, this.loginViewModelProvider);
            map.put(ForgotPasswordViewModel.class, this.forgotPasswordViewModelProvider);
            map.put(CheckOutViewModel.class, this.checkOutViewModelProvider);
            map.put(ChatViewModel.class, this.chatViewModelProvider);
            map.put(RestaurantViewModel.class, this.restaurantViewModelProvider);
            map.put(SearchViewModel.class, this.searchViewModelProvider);
            map.put(AccountViewModel.class, this.accountViewModelProvider);
            map.put(LangViewModel.class, this.langViewModelProvider);
            map.put(LocationViewModel.class, this.locationViewModelProvider);
            map.put(CardViewModel.class, this.cardViewModelProvider);
            map.put(ZipCodeViewModel.class, this.zipCodeViewModelProvider);
            // Never empty here, so the unmodifiable wrapper is always used and AppViewModelFactory
            // cannot change the mapping.
            Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
            otpConfirmFragment.viewModelFactory = new AppViewModelFactory(providers);
        }
    }

    /**
     * Stateless factory; every create call yields a separate subcomponent.
     */
    public final class OTPConfirmFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public OTPConfirmFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector create(Object instance) {
            OTPConfirmFragment otpConfirmFragment = (OTPConfirmFragment) instance;
            // Null passes the cast, so this is the check that rejects it before construction.
            Objects.requireNonNull(otpConfirmFragment);
            // The trailing null fills the unused marker parameter.
            return new OTPConfirmFragmentSubcomponentImpl(otpConfirmFragment);
        }
    }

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
    public CheckOutResultFragmentSuccessSubcomponentImpl(CheckOutResultFragmentSuccess success) {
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
      DaggerFragment_MembersInjector.injectAndroidInjector(success, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // View model class -> provider map handed to the view model factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
    public CheckOutResultFragmentSuccessSubcomponentFactory() {}

    /**
     * A null argument passes the cast, so requireNonNull is what rejects it, with a
     * NullPointerException. A fragment of the wrong type fails earlier, at the cast.
     */
    @Override
    public AndroidInjector create(Object instance) {
      CheckOutResultFragmentSuccess success = (CheckOutResultFragmentSuccess) instance;
      Objects.requireNonNull(success);
      return new CheckOutResultFragmentSuccessSubcomponentImpl(success);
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
      DaggerFragment_MembersInjector.injectAndroidInjector((CheckOutResultFragment) instance,
          DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
    }
  }

  public final class CheckOutResultFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public CheckOutResultFragmentSubcomponentFactory() {}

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
    public CartConfirmFragmentSubcomponentImpl(CartConfirmFragment fragment) {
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
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // View model class -> provider map handed to the view model factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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

  /**
   * Builds the injector for CartConfirmFragment. The AndroidInjector contract calls create with
   * the fragment and then calls inject on the result.
   */
  public final class CartConfirmFragmentSubcomponentFactory implements AndroidInjector.Factory {
    /**
     * The argument is ignored, and the constructors shown here are always given null.
     */
    public CartConfirmFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object arg) {
      // A wrong type fails here with ClassCastException, and a null fragment then fails with
      // NullPointerException before any subcomponent is built.
      CartConfirmFragment fragment = (CartConfirmFragment) arg;
      Objects.requireNonNull(fragment);
      return new CartConfirmFragmentSubcomponentImpl(fragment);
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
    public CartDetailFragmentSubcomponentImpl(CartDetailFragment arg) {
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
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // View model providers keyed by view model class
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
    public CartDetailFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object arg) {
      CartDetailFragment fragment = (CartDetailFragment) arg;
      Objects.requireNonNull(fragment);
      return new CartDetailFragmentSubcomponentImpl(fragment);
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
    public NewPasswordResultFragmentSubcomponentImpl(NewPasswordResultFragment arg) {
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
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // View model providers keyed by view model class
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
    public NewPasswordResultFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object arg) {
      NewPasswordResultFragment fragment = (NewPasswordResultFragment) arg;
      // A null fragment stops here with NullPointerException, so a subcomponent is never created
      // without a target.
      Objects.requireNonNull(fragment);
      return new NewPasswordResultFragmentSubcomponentImpl(fragment);
    }
  }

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
    public AuthenForgotCodeInputFragmentSubcomponentImpl(AuthenForgotCodeInputFragment authenForgotCodeInputFragment) {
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
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // View model class -> provider map handed to the fragment's view model factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
    public AuthenForgotCodeInputFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object instance) {
      AuthenForgotCodeInputFragment authenForgotCodeInputFragment = (AuthenForgotCodeInputFragment) instance;
      // A null instance passes the cast, so null is rejected here with NullPointerException before
      // any provider is built.
      Objects.requireNonNull(authenForgotCodeInputFragment);
      // Each create call returns a new subcomponent with its own set of view model providers;
      // nothing is shared between two created injectors apart from the component-level providers.
      return new AuthenForgotCodeInputFragmentSubcomponentImpl(authenForgotCodeInputFragment);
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
    public MBCForgotInputFragmentSubcomponentImpl(MBCForgotInputFragment mBCForgotInputFragment) {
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
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // View model class -> provider map handed to the fragment's view model factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
    public MBCForgotInputFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object instance) {
      MBCForgotInputFragment mBCForgotInputFragment = (MBCForgotInputFragment) instance;
      // Null passes the cast and is rejected here with NullPointerException, before the
      // subcomponent builds its providers.
      Objects.requireNonNull(mBCForgotInputFragment);
      // A new subcomponent, and so a new set of view model providers, for every create call.
      return new MBCForgotInputFragmentSubcomponentImpl(mBCForgotInputFragment);
    }
  }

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

    public InputNewPasswordFragmentSubcomponentImpl(InputNewPasswordFragment fragment) {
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
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // The expected size matches the 22 puts below. A new view model needs a field, a factory in
      // the constructor, a put here and a higher count, kept in step with the SignUp copy.
      Map providerMap = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
    public InputNewPasswordFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object instance) {
      InputNewPasswordFragment fragment = (InputNewPasswordFragment) instance;
      // Casting null succeeds, so this check is what rejects a null instance with
      // NullPointerException before a subcomponent is built.
      Objects.requireNonNull(fragment);
      // The constructor ignores both its fragment and its tag arguments, so passing null for the
      // tag has no effect.
      return new InputNewPasswordFragmentSubcomponentImpl(fragment);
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
      DaggerFragment_MembersInjector.injectAndroidInjector((ConnectFragment) instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
    }
  }

  public final class ConnectFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public ConnectFragmentSubcomponentFactory() {}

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
    public SignUpFragmentSubcomponentImpl(SignUpFragment fragment) {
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
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // Sized for the 22 puts that follow. Keep this count and the entries matched with the
      // InputNewPassword copy.
      Map providerMap = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
    public SignUpFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object instance) {
      SignUpFragment fragment = (SignUpFragment) instance;
      // A null instance would pass the cast, so the null check happens here before construction.
      Objects.requireNonNull(fragment);
      // A new subcomponent, with new view-model factories, is created for every fragment passed
      // in.
      return new SignUpFragmentSubcomponentImpl(fragment);
    }
  }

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
      DaggerFragment_MembersInjector.injectAndroidInjector(privatePolicyFragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // View model providers keyed by view model class
      Map providers = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      DaggerFragment_MembersInjector.injectAndroidInjector(registerResultFragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // View model providers keyed by view model class
      Map providers = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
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
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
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

  /**
   * Built fresh by AccountInputFragmentSubcomponentFactory.create, so each injected
   * AccountInputFragment gets its own set of 22 view model factories. Only the outer providers are
   * shared between instances.
   */
  public final class AccountInputFragmentSubcomponentImpl implements AndroidInjector {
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

    // accessMarker is only a synthetic-access marker and is always null
    public AccountInputFragmentSubcomponentImpl(AccountInputFragment accountInputFragmentParam) {
      // The outer fields are passed as providers, not as resolved values, so nothing is fetched
      // from the repository or preference storage while this subcomponent is built.
      this.homeViewModelProvider = new HomeViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      // Store, History and CheckOut take providesPreferenceStorageProvider, while Home,
      // Information, Registration, Login, ForgotPassword and Chat take
      // sharedPreferenceStorageProvider. These are distinct providers, so keep each factory on the
      // one it is given here.
      this.storeViewModelProvider = new StoreViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.productDetailViewModelProvider = new ProductDetailViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.historyViewModelProvider = new HistoryViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.notificationViewModelProvider = new NotificationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.informationViewModelProvider = new InformationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.registrationViewModelProvider = new RegistrationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.loginViewModelProvider = new LoginViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider = new CheckOutViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.chatViewModelProvider = new ChatViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider = new RestaurantViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.searchViewModelProvider = new SearchViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.accountViewModelProvider = new AccountViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.langViewModelProvider = new LangViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.locationViewModelProvider = new LocationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.cardViewModelProvider = new CardViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      // Any object other than an AccountInputFragment fails here with a ClassCastException before
      // any field is written.
      AccountInputFragment fragment = (AccountInputFragment) instance;
      // The fragment gets the component-wide dispatching injector, not this subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // The expected size 22 matches the 22 puts below. Adding a view model means adding a field,
      // its factory in the constructor, a put, and a larger count; a stale count only costs a
      // resize.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
      // Keys are the view model classes. A repeated key would silently replace the earlier
      // provider, so each class must appear once. The map keeps the insertion order of these puts.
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
      // With 22 entries the empty-map branch is never taken here. The unmodifiable view still
      // reads the local map, which nothing touches after this point, so the factory sees a fixed
      // set.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // A new AppViewModelFactory per inject call; two injections of the same fragment replace the
      // first factory.
      fragment.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates the subcomponent that injects one AccountInputFragment. The access marker is unused.
   */
  public final class AccountInputFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public AccountInputFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      // The cast comes first: a wrong type throws ClassCastException, while null passes the cast
      // and is then rejected by requireNonNull with a NullPointerException.
      AccountInputFragment fragment = (AccountInputFragment) instance;
      Objects.requireNonNull(fragment);
      // The second argument is always null; see the constructor's marker comment.
      return new AccountInputFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same wiring as AccountInputFragmentSubcomponentImpl but for LoginFragment. The two lists are
   * separate, so a view model added to one is not available to the other.
   */
  public final class LoginFragmentSubcomponentImpl implements AndroidInjector {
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

    // accessMarker is only a synthetic-access marker and is always null
    public LoginFragmentSubcomponentImpl(LoginFragment loginFragmentParam) {
      // As in the other subcomponent, only providers are passed, and the choice between
      // sharedPreferenceStorageProvider and providesPreferenceStorageProvider for each factory
      // matches it line for line.
      this.homeViewModelProvider = new HomeViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.storeViewModelProvider = new StoreViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.categoryViewModelProvider = new CategoryViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.productsViewModelProvider = new ProductsViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.productDetailViewModelProvider = new ProductDetailViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.historyViewModelProvider = new HistoryViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.notificationViewModelProvider = new NotificationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.informationViewModelProvider = new InformationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.supportViewModelProvider = new SupportViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.registrationViewModelProvider = new RegistrationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.loginViewModelProvider = new LoginViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.checkOutViewModelProvider = new CheckOutViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
      this.chatViewModelProvider = new ChatViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
      this.restaurantViewModelProvider = new RestaurantViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.searchViewModelProvider = new SearchViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.accountViewModelProvider = new AccountViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.langViewModelProvider = new LangViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.locationViewModelProvider = new LocationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.cardViewModelProvider = new CardViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
      this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      // A non-LoginFragment argument throws ClassCastException here before any field is set.
      LoginFragment fragment = (LoginFragment) instance;
      // Gets the component-wide dispatching injector, not this subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // The expected size must track the number of puts below, currently 22.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      // Never empty here; the read-only view wraps a map that is no longer referenced elsewhere.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      fragment.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates the subcomponent that injects one LoginFragment. The access marker is unused.
   */
  public final class LoginFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public LoginFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      // A wrong type fails on the cast with ClassCastException; null passes the cast and fails on
      // requireNonNull.
      LoginFragment fragment = (LoginFragment) instance;
      Objects.requireNonNull(fragment);
      // Passes null for the access marker; the fragment itself is only null-checked, not retained.
      return new LoginFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Creates one PupSearchFragmentSubcomponentImpl per create call. The second constructor argument
   * is never read.
   */
  public final class PupSearchFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public PupSearchFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object instance) {
      // The cast throws ClassCastException if the injector is asked to handle any other type.
      PupSearchFragment fragment = (PupSearchFragment) instance;
      // A null fragment fails here with NullPointerException, before any subcomponent state is
      // built.
      Objects.requireNonNull(fragment);
      return new PupSearchFragmentSubcomponentImpl(fragment);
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
    public PupSearchFragmentSubcomponentImpl(PupSearchFragment fragment) {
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
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getDispatchingAndroidInjectorOfObject());
      // The 22 is a size hint equal to the number of put calls below. Update it when a view model
      // is added or removed.
      Map providers = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      providers.put(PupSearchModel.class, new PupSearchModel_Factory(bindRepositoryProvider));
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
    public SupportFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object instance) {
      SupportFragment fragment = (SupportFragment) instance;
      // Null is rejected here, so the subcomponent is never built for a missing fragment.
      Objects.requireNonNull(fragment);
      return new SupportFragmentSubcomponentImpl(fragment);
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
    public SupportFragmentSubcomponentImpl(SupportFragment fragment) {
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
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getDispatchingAndroidInjectorOfObject());
      // The size hint of 22 matches the put calls that follow. Change both together.
      Map providers = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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


  /**
   * Builds a NotificationFragmentSubcomponentImpl for one NotificationFragment. Every call creates
   * a new subcomponent with new factories, so nothing is shared between two fragments except the
   * outer providers.
   */
  public final class NotificationFragmentSubcomponentFactory
      implements AndroidInjector.Factory {
    public NotificationFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object instance) {
      // A null instance passes the cast, so requireNonNull is what rejects it, with a
      // NullPointerException. An instance of any other type fails the cast with a
      // ClassCastException.
      NotificationFragment fragment = (NotificationFragment) instance;
      Objects.requireNonNull(fragment);
      return new NotificationFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injector for a single NotificationFragment. It holds one provider per view model and hands
   * them to the fragment as an AppViewModelFactory keyed by class. This class and
   * NotificationPromotionFragmentSubcomponentImpl hold the same 22 providers, so a view model
   * added to one must be added to the other.
   */
  public final class NotificationFragmentSubcomponentImpl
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
     * Each factory receives the outer providers as they are at this moment. They must already be
     * assigned before create() runs, because a later reassignment of an outer field is not seen by
     * factories built here.
     */
    public NotificationFragmentSubcomponentImpl(NotificationFragment fragment) {
      homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);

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
      // This is the same outer field the factories above read implicitly, so all 22 view models
      // share one repository provider.
      Provider<DataRepository> bindRepositoryProvider2 = DaggerApplicationComponent.this.bindRepositoryProvider;
      locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider2);
      cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider2);
      zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider2);
    }

    @Override
    public void inject(Object instance) {
      // This cast has no null check. A null instance fails at the next line with a
      // NullPointerException, and an instance of another type fails here.
      NotificationFragment fragment = (NotificationFragment) instance;
      // The fragment gets the component-wide injector, not this subcomponent, so anything it
      // injects later resolves through the application component.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // The 22 passed here matches the 22 put calls below. Keep the two in step when a view model
      // is added or removed.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      // AppViewModelFactory gets a read-only view, so a put on providers throws
      // UnsupportedOperationException. The backing map is local and is dropped after this call.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // The fragment can resolve only the 22 classes put above. A view model missing from the map
      // cannot be supplied through this factory.
      fragment.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Same contract as NotificationFragmentSubcomponentFactory, but for
   * NotificationPromotionFragment. A fresh subcomponent is built on every call.
   */
  public final class NotificationPromotionFragmentSubcomponentFactory
      implements AndroidInjector.Factory {
    public NotificationPromotionFragmentSubcomponentFactory() {}

    @Override
    public AndroidInjector create(Object instance) {
      // A null instance passes the cast, and requireNonNull rejects it.
      NotificationPromotionFragment fragment = (NotificationPromotionFragment) instance;
      Objects.requireNonNull(fragment);
      return new NotificationPromotionFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injector for one NotificationPromotionFragment. It mirrors
   * NotificationFragmentSubcomponentImpl entry for entry, so the two map-building blocks must list
   * the same classes.
   */
  public final class NotificationPromotionFragmentSubcomponentImpl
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
     * As in the other subcomponent, the outer providers are captured here when the object is
     * built. Those fields must be set before create() is reached.
     */
    public NotificationPromotionFragmentSubcomponentImpl(NotificationPromotionFragment fragment) {
      homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);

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
      // This reads the same outer field as the factories above, so location, card and zip-code
      // view models share their repository provider.
      Provider<DataRepository> bindRepositoryProvider2 = DaggerApplicationComponent.this.bindRepositoryProvider;
      locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider2);
      cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider2);
      zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider2);
    }

    @Override
    public void inject(Object instance) {
      NotificationPromotionFragment fragment = (NotificationPromotionFragment) instance;
      // The component-wide injector is assigned before the view-model factory. Both fields are set
      // on every inject call, replacing any earlier values.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // This capacity of 22 must match the number of put calls that follow.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      // The view is read-only, and with 22 puts above it is never empty.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      fragment.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

    /**
     * Builds the injector for a HistoryFragment. The argument must be a non-null HistoryFragment.
     */
    public final class HistoryFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public HistoryFragmentSubcomponentFactory() {
        }


        @Override
        public AndroidInjector create(Object o) {
            // A null argument passes the cast, so the next line is what rejects it. A non-null
            // argument that is not a HistoryFragment throws ClassCastException.
            HistoryFragment dIFragment = (HistoryFragment) o;
            Objects.requireNonNull(dIFragment);
            return new HistoryFragmentSubcomponentImpl(dIFragment);
        }
    }

    /**
     * Builds the injector for a HistoryOrderDetailFragment. The argument must be a non-null
     * HistoryOrderDetailFragment.
     */
    public final class HistoryOrderDetailFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public HistoryOrderDetailFragmentSubcomponentFactory() {
        }


        @Override
        public AndroidInjector create(Object o) {
            // A null argument passes the cast, so requireNonNull is what rejects null here. Any
            // other non-null type fails the cast with ClassCastException before a subcomponent is
            // built.
            HistoryOrderDetailFragment dIFragment = (HistoryOrderDetailFragment) o;
            Objects.requireNonNull(dIFragment);
            return new HistoryOrderDetailFragmentSubcomponentImpl(dIFragment);
        }
    }


    /**
     * Holds one provider per injectable view model for a single HistoryFragment injection. Each
     * create call builds a new subcomponent with its own set of 22 view model factories, so no
     * providers are shared between fragment instances.
     */
    public final class HistoryFragmentSubcomponentImpl implements AndroidInjector {
        public Provider<AccountViewModel> accountViewModelProvider;

        public Provider<CardViewModel> cardViewModelProvider;

        public Provider<CategoryViewModel> categoryViewModelProvider;

        public Provider<ChatViewModel> chatViewModelProvider;

        public Provider<CheckOutViewModel> checkOutViewModelProvider;

        public Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

        public Provider<HistoryDetailViewModel> historyDetailViewModelProvider;

        public Provider<HistoryViewModel> historyViewModelProvider;

        public Provider<HomeViewModel> homeViewModelProvider;

        public Provider<InformationViewModel> informationViewModelProvider;

        public Provider<LangViewModel> langViewModelProvider;

        public Provider<LocationViewModel> locationViewModelProvider;

        public Provider<LoginViewModel> loginViewModelProvider;

        public Provider<NotificationViewModel> notificationViewModelProvider;

        public Provider<ProductDetailViewModel> productDetailViewModelProvider;

        public Provider<ProductsViewModel> productsViewModelProvider;

        public Provider<RegistrationViewModel> registrationViewModelProvider;

        public Provider<RestaurantViewModel> restaurantViewModelProvider;

        public Provider<SearchViewModel> searchViewModelProvider;

        public Provider<StoreViewModel> storeViewModelProvider;

        public Provider<SupportViewModel> supportViewModelProvider;

        public Provider<ZipCodeViewModel> zipCodeViewModelProvider;

        /**
         * The fragment argument is not stored or read. Each assignment depends only on the
         * enclosing component's fields, so the order of these lines does not matter.
         */
        public HistoryFragmentSubcomponentImpl(HistoryFragment dIFragment) {
            this.homeViewModelProvider = new HomeViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
            // Takes the PreferenceStorage provider, unlike Home, which takes the
            // SharedPreferenceStorage one.
            this.storeViewModelProvider = new StoreViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider, DaggerApplicationComponent.this.providesPreferenceStorageProvider);
            this.categoryViewModelProvider = new CategoryViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
            this.productsViewModelProvider = new ProductsViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
            this.productDetailViewModelProvider = new ProductDetailViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
            // Takes the PreferenceStorage provider.
            this.historyViewModelProvider = new HistoryViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider,DaggerApplicationComponent.this.providesPreferenceStorageProvider);
            this.historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
            this.notificationViewModelProvider = new NotificationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
            // Takes the SharedPreferenceStorage provider.
            this.informationViewModelProvider = new InformationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider,DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
            this.supportViewModelProvider = new SupportViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
            this.registrationViewModelProvider = new RegistrationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider,DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
            this.loginViewModelProvider = new LoginViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider,DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
            this.forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider,DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
            // Takes the PreferenceStorage provider.
            this.checkOutViewModelProvider = new CheckOutViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider,DaggerApplicationComponent.this.providesPreferenceStorageProvider);
            this.chatViewModelProvider = new ChatViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider,DaggerApplicationComponent.this.sharedPreferenceStorageProvider);
            this.restaurantViewModelProvider = new RestaurantViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
            this.searchViewModelProvider = new SearchViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
            this.accountViewModelProvider = new AccountViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
            this.langViewModelProvider = new LangViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
            this.locationViewModelProvider = new LocationViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
            this.cardViewModelProvider = new CardViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);
            this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(DaggerApplicationComponent.this.bindRepositoryProvider);

        }


        /**
         * The argument must be the HistoryFragment this subcomponent was created for, and it
         * receives both the dispatching injector and the view model factory.
         */
        @Override
        public void inject(Object o) {
            // There is no null check here, so a null argument fails with NullPointerException on
            // the next assignment. An argument of any other type fails the cast.
            HistoryFragment historyFragment = (HistoryFragment) o;
            // Assigns the component-wide dispatching injector, so anything this fragment later
            // injects is routed through the same graph.
            DaggerFragment_MembersInjector.injectAndroidInjector(historyFragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
            // View model classes mapped to their providers, in registration order
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
            map.put(HomeViewModel.class, this.homeViewModelProvider);
            map.put(StoreViewModel.class, this.storeViewModelProvider);
            map.put(CategoryViewModel.class, this.categoryViewModelProvider);
            map.put(ProductsViewModel.class, this.productsViewModelProvider);
            map.put(ProductDetailViewModel.class, this.productDetailViewModelProvider);
            map.put(HistoryViewModel.class, this.historyViewModelProvider);
            map.put(HistoryDetailViewModel.class, this.historyDetailViewModelProvider);
            map.put(NotificationViewModel.class, this.notificationViewModelProvider);
            map.put(InformationViewModel.class, this.informationViewModelProvider);
            map.put(SupportViewModel.class, this.supportViewModelProvider);
            map.put(RegistrationViewModel.class, this.registrationViewModelProvider);
            map.put(LoginViewModel.class, this.loginViewModelProvider);
            map.put(ForgotPasswordViewModel.class, this.forgotPasswordViewModelProvider);
            map.put(CheckOutViewModel.class, this.checkOutViewModelProvider);
            map.put(ChatViewModel.class, this.chatViewModelProvider);
            map.put(RestaurantViewModel.class, this.restaurantViewModelProvider);
            map.put(SearchViewModel.class, this.searchViewModelProvider);
            map.put(AccountViewModel.class, this.accountViewModelProvider);
            map.put(LangViewModel.class, this.langViewModelProvider);
            map.put(LocationViewModel.class, this.locationViewModelProvider);
            map.put(CardViewModel.class, this.cardViewModelProvider);
            map.put(ZipCodeViewModel.class, this.zipCodeViewModelProvider);
            // Handing over a read-only view means AppViewModelFactory cannot add or remove view
            // model mappings.
            Map viewModels = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
            // A new AppViewModelFactory is created on every inject call and replaces any factory
            // set by an earlier call.
            historyFragment.viewModelFactory = new AppViewModelFactory(viewModels);
        }
    }

    /**
     * Same provider set as the HistoryFragment subcomponent. When a view model is added or
     * removed, both constructors and both inject maps must change together, or one screen will be
     * unable to obtain it.
     */
    public final class HistoryOrderDetailFragmentSubcomponentImpl implements AndroidInjector {
        public Provider<AccountViewModel> accountViewModelProvider;

        public Provider<CardViewModel> cardViewModelProvider;

        public Provider<CategoryViewModel> categoryViewModelProvider;

        public Provider<ChatViewModel> chatViewModelProvider;

        public Provider<CheckOutViewModel> checkOutViewModelProvider;

        public Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

        public Provider<HistoryDetailViewModel> historyDetailViewModelProvider;

        public Provider<HistoryViewModel> historyViewModelProvider;

        public Provider<HomeViewModel> homeViewModelProvider;

        public Provider<InformationViewModel> informationViewModelProvider;

        public Provider<LangViewModel> langViewModelProvider;

        public Provider<LocationViewModel> locationViewModelProvider;

        public Provider<LoginViewModel> loginViewModelProvider;

        public Provider<NotificationViewModel> notificationViewModelProvider;

        public Provider<ProductDetailViewModel> productDetailViewModelProvider;

        public Provider<ProductsViewModel> productsViewModelProvider;

        public Provider<RegistrationViewModel> registrationViewModelProvider;

        public Provider<RestaurantViewModel> restaurantViewModelProvider;

        public Provider<SearchViewModel> searchViewModelProvider;

        public Provider<StoreViewModel> storeViewModelProvider;

        public Provider<SupportViewModel> supportViewModelProvider;

        public Provider<ZipCodeViewModel> zipCodeViewModelProvider;

        /**
         * The fragment argument is not read. The assignment order is free for the same reason as
         * in the HistoryFragment subcomponent.
         */
        public HistoryOrderDetailFragmentSubcomponentImpl(HistoryOrderDetailFragment dIFragment) {
            // The unqualified provider names resolve to the enclosing component's fields, the same
            // ones the other subcomponent reaches through DaggerApplicationComponent.this. If a
            // field of the same name is added to this inner class, these lines will silently
            // switch to it.
            this.homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
            this.storeViewModelProvider = new StoreViewModel_Factory(bindRepositoryProvider, providesPreferenceStorageProvider);
            this.categoryViewModelProvider = new CategoryViewModel_Factory(bindRepositoryProvider);
            this.productsViewModelProvider = new ProductsViewModel_Factory(bindRepositoryProvider);
            this.productDetailViewModelProvider = new ProductDetailViewModel_Factory(bindRepositoryProvider);
            this.historyViewModelProvider = new HistoryViewModel_Factory(bindRepositoryProvider,providesPreferenceStorageProvider);
            this.historyDetailViewModelProvider = new HistoryDetailViewModel_Factory(bindRepositoryProvider);
            this.notificationViewModelProvider = new NotificationViewModel_Factory(bindRepositoryProvider);
            this.informationViewModelProvider = new InformationViewModel_Factory(bindRepositoryProvider,sharedPreferenceStorageProvider);
            this.supportViewModelProvider = new SupportViewModel_Factory(bindRepositoryProvider);
            this.registrationViewModelProvider = new RegistrationViewModel_Factory(bindRepositoryProvider,sharedPreferenceStorageProvider);
            this.loginViewModelProvider = new LoginViewModel_Factory(bindRepositoryProvider,sharedPreferenceStorageProvider);
            this.forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(bindRepositoryProvider,sharedPreferenceStorageProvider);
            this.checkOutViewModelProvider = new CheckOutViewModel_Factory(bindRepositoryProvider,providesPreferenceStorageProvider);
            this.chatViewModelProvider = new ChatViewModel_Factory(bindRepositoryProvider,sharedPreferenceStorageProvider);
            this.restaurantViewModelProvider = new RestaurantViewModel_Factory(bindRepositoryProvider);
            this.searchViewModelProvider = new SearchViewModel_Factory(bindRepositoryProvider);
            this.accountViewModelProvider = new AccountViewModel_Factory(bindRepositoryProvider);
            this.langViewModelProvider = new LangViewModel_Factory(bindRepositoryProvider);
            this.locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider);
            this.cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider);
            this.zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider);

        }


        /**
         * The argument must be a HistoryOrderDetailFragment, and it receives the same injector and
         * view model factory wiring as HistoryFragment.
         */
        @Override
        public void inject(Object o) {
            // A null argument fails with NullPointerException on the next assignment, and an
            // argument of the wrong type fails the cast.
            HistoryOrderDetailFragment historyOrderDetailFragment = (HistoryOrderDetailFragment) o;
            DaggerFragment_MembersInjector.injectAndroidInjector(historyOrderDetailFragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
            // View model classes mapped to their providers, in registration order
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
            map.put(HomeViewModel.class, this.homeViewModelProvider);
            map.put(StoreViewModel.class, this.storeViewModelProvider);
            map.put(CategoryViewModel.class, this.categoryViewModelProvider);
            map.put(ProductsViewModel.class, this.productsViewModelProvider);
            map.put(ProductDetailViewModel.class, this.productDetailViewModelProvider);
            map.put(HistoryViewModel.class, this.historyViewModelProvider);
            map.put(HistoryDetailViewModel.class, this.historyDetailViewModelProvider);
            map.put(NotificationViewModel.class, this.notificationViewModelProvider);
            map.put(InformationViewModel.class, this.informationViewModelProvider);
            map.put(SupportViewModel.class, this.supportViewModelProvider);
            map.put(RegistrationViewModel.class, this.registrationViewModelProvider);
            map.put(LoginViewModel.class, this.loginViewModelProvider);
            map.put(ForgotPasswordViewModel.class, this.forgotPasswordViewModelProvider);
            map.put(CheckOutViewModel.class, this.checkOutViewModelProvider);
            map.put(ChatViewModel.class, this.chatViewModelProvider);
            map.put(RestaurantViewModel.class, this.restaurantViewModelProvider);
            map.put(SearchViewModel.class, this.searchViewModelProvider);
            map.put(AccountViewModel.class, this.accountViewModelProvider);
            map.put(LangViewModel.class, this.langViewModelProvider);
            map.put(LocationViewModel.class, this.locationViewModelProvider);
            map.put(CardViewModel.class, this.cardViewModelProvider);
            map.put(ZipCodeViewModel.class, this.zipCodeViewModelProvider);
            // The map is passed on as a read-only view, so its entries cannot change after
            // injection.
            Map viewModels = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
            // Each inject call replaces the fragment's factory with a fresh one over this map.
            historyOrderDetailFragment.viewModelFactory = new AppViewModelFactory(viewModels);
        }

    }

  /**
   * Builds the view model factory for one ProductDetailFragment. It binds the same 22 view models
   * with the same inputs as RestaurantsFragmentSubcomponentImpl. A binding added to only one of
   * the two is available only in that fragment.
   */
  public final class ProductDetailFragmentSubcomponentImpl implements AndroidInjector<ProductDetailFragment> {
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
     * Each factory takes the outer provider references as they stand at this moment. All three
     * outer provider fields must be set before any subcomponent is created, because a field
     * assigned later would not reach the factories built here.
     */
    public ProductDetailFragmentSubcomponentImpl(ProductDetailFragment productDetailFragmentParam) {
    // Every subcomponent builds its own set of factory objects. Fragments share nothing here
    // except the outer providers passed in.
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
     * The provider map uses raw Map types, which is why unchecked warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void inject(ProductDetailFragment instance) {
      // Gives the fragment the component's dispatching injector. This assignment does not depend
      // on the view model map built below.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // This is sized for exactly the 22 entries put below, so the count should change with the
      // bindings. Keys are view model classes, so putting the same class twice keeps only the
      // later provider.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      // With the 22 puts above, the map is never empty, so the unmodifiable wrapper is always
      // used. The empty-map branch matters only if every binding is removed. The wrapper stops the
      // view model factory from changing its bindings, and the underlying map is new on each
      // inject call.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // A new AppViewModelFactory is made on each inject call, so injecting the same fragment
      // again replaces its factory instead of reusing the old one.
      instance.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates one subcomponent per fragment instance. As an inner class, it needs an existing
   * DaggerApplicationComponent to reach the providers.
   */
  public final class ProductDetailFragmentSubcomponentFactory implements AndroidInjector.Factory<ProductDetailFragment> {
    public ProductDetailFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<ProductDetailFragment> create(ProductDetailFragment fragment) {
      // A null fragment fails here with NullPointerException before any subcomponent or factory is
      // built.
      Objects.requireNonNull(fragment);
      return new ProductDetailFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Builds the view model factory for one RestaurantsFragment. Its bindings mirror
   * ProductDetailFragmentSubcomponentImpl one for one, and the two should be edited together.
   */
  public final class RestaurantsFragmentSubcomponentImpl implements AndroidInjector<RestaurantsFragment> {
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
     * The outer providers are read at construction, so they must already be assigned when create
     * is called.
     */
    public RestaurantsFragmentSubcomponentImpl(RestaurantsFragment restaurantsFragmentParam) {
    // Each subcomponent gets its own factory objects. Only the outer providers are common to both
    // fragments.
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
     * The provider map uses raw Map types, which is why unchecked warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void inject(RestaurantsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // This is sized for the 22 entries below. Keys are view model classes, so a repeated class
      // would keep only the later provider.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
      // The map always holds 22 entries here, so the unmodifiable wrapper is always used. A fresh
      // map is built on each call.
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // Each inject call gives the fragment a new AppViewModelFactory, replacing any earlier one.
      instance.viewModelFactory = new AppViewModelFactory(providers);
    }
  }

  /**
   * Creates one subcomponent per fragment instance, reading the providers of the enclosing
   * DaggerApplicationComponent.
   */
  public final class RestaurantsFragmentSubcomponentFactory implements AndroidInjector.Factory<RestaurantsFragment> {
    public RestaurantsFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<RestaurantsFragment> create(RestaurantsFragment fragment) {
      // A null fragment fails here with NullPointerException before any subcomponent is built.
      Objects.requireNonNull(fragment);
      return new RestaurantsFragmentSubcomponentImpl(fragment);
    }
  }

    /**
     * Injector for one CategoryFragment. It keeps one provider per view model type. Adding a view
     * model here means adding a field, wiring it in the constructor and putting it in the map in
     * inject. StoreFragmentSubcomponentImpl repeats the same list and has to be kept in step.
     */
    public final class CategoryFragmentSubcomponentImpl implements AndroidInjector {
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
         * Only wires factories from the outer providers. The fragment argument is not stored or
         * read.
         */
        public CategoryFragmentSubcomponentImpl(CategoryFragment fragment) {
            Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
            Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider = DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
            homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
            Provider<PreferenceStorage> providesPreferenceStorageProvider = DaggerApplicationComponent.this.providesPreferenceStorageProvider;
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
            // Re-reads the same outer field. Nothing in this constructor assigns it, so this local
            // holds the same provider as bindRepositoryProvider above.
            Provider<DataRepository> bindRepositoryProvider1 = DaggerApplicationComponent.this.bindRepositoryProvider;
            locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider1);
            cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider1);
            zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider1);
        }

        @Override
        public void inject(Object instance) {
            // Fails with ClassCastException if this injector is handed anything other than a
            // CategoryFragment.
            CategoryFragment fragment = (CategoryFragment) instance;
            // Gives the fragment the outer component's dispatching injector, so anything the
            // fragment injects in turn resolves against the application graph, not this
            // subcomponent.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
            // View model class -> provider map backing the fragment's view model factory
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
            // With 22 entries the size is never 0 here, so the unmodifiable branch is always
            // taken. The wrapper stops the factory from changing which view models it can build.
            Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
            // The fragment obtains all 22 view model types through this factory, including ones
            // unrelated to categories.
            fragment.viewModelFactory = new AppViewModelFactory(providers);
        }
    }

    /**
     * Builds a fresh CategoryFragmentSubcomponentImpl for every fragment it is given. Nothing is
     * cached between calls.
     */
    public final class CategoryFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public CategoryFragmentSubcomponentFactory() {}

        @Override
        public AndroidInjector create(Object instance) {
            // A null argument passes the cast and is rejected by the null check below with
            // NullPointerException. A fragment of another type fails here with ClassCastException.
            CategoryFragment fragment = (CategoryFragment) instance;
            Objects.requireNonNull(fragment);
            // Null goes to the unused second parameter, which the subcomponent constructor never
            // reads.
            return new CategoryFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Injector for one StoreFragment. Its provider list, wiring and map mirror
     * CategoryFragmentSubcomponentImpl one for one. A view model added to one and not the other
     * will be missing from that fragment's factory.
     */
    public final class StoreFragmentSubcomponentImpl implements AndroidInjector {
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
         * Only wires factories from the outer providers. The fragment argument is not stored or
         * read.
         */
        public StoreFragmentSubcomponentImpl(StoreFragment fragment) {
            Provider<DataRepository> bindRepositoryProvider = DaggerApplicationComponent.this.bindRepositoryProvider;
            Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider = DaggerApplicationComponent.this.sharedPreferenceStorageProvider;
            homeViewModelProvider = new HomeViewModel_Factory(bindRepositoryProvider, sharedPreferenceStorageProvider);
            Provider<PreferenceStorage> providesPreferenceStorageProvider = DaggerApplicationComponent.this.providesPreferenceStorageProvider;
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
            // Same outer field as bindRepositoryProvider above, read again. Both locals refer to
            // one provider.
            Provider<DataRepository> bindRepositoryProvider1 = DaggerApplicationComponent.this.bindRepositoryProvider;
            locationViewModelProvider = new LocationViewModel_Factory(bindRepositoryProvider1);
            cardViewModelProvider = new CardViewModel_Factory(bindRepositoryProvider1);
            zipCodeViewModelProvider = new ZipCodeViewModel_Factory(bindRepositoryProvider1);
        }

        @Override
        public void inject(Object instance) {
            // Fails with ClassCastException for anything that is not a StoreFragment.
            StoreFragment fragment = (StoreFragment) instance;
            // Uses the outer component's dispatching injector, so nested injection goes through
            // the application graph.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
            // View model class -> provider map backing the fragment's view model factory
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
            // Never empty with 22 puts, so the result is always the unmodifiable view of this map.
            Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
            fragment.viewModelFactory = new AppViewModelFactory(providers);
        }
    }

    /**
     * Creates a new StoreFragmentSubcomponentImpl per call and keeps no reference to it.
     */
    public final class StoreFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public StoreFragmentSubcomponentFactory() {}

        @Override
        public AndroidInjector create(Object instance) {
            // A null argument passes the cast and then fails the null check with
            // NullPointerException. Other types fail the cast.
            StoreFragment fragment = (StoreFragment) instance;
            Objects.requireNonNull(fragment);
            // The second argument is ignored by the constructor, so null is enough.
            return new StoreFragmentSubcomponentImpl(fragment);
        }
    }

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
    public ChangePasswordFragmentSubcomponentImpl(ChangePasswordFragment instance) {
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
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // View model class -> provider map handed to the view model factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
    public ChangePasswordFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      ChangePasswordFragment fragment = (ChangePasswordFragment) instance;
      // Casting null succeeds, so this check is what rejects a null instance, with a
      // NullPointerException. A non-null object of another type has already failed the cast with a
      // ClassCastException.
      Objects.requireNonNull(fragment);
      return new ChangePasswordFragmentSubcomponentImpl(fragment);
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
    public HomeFragmentSubcomponentImpl(HomeFragment instance) {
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
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      // View model class -> provider map handed to the view model factory
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(22);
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
    public HomeFragmentSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      HomeFragment fragment = (HomeFragment) instance;
      // A null fragment is rejected here, since the cast above lets null through. A wrong type has
      // already thrown a ClassCastException.
      Objects.requireNonNull(fragment);
      return new HomeFragmentSubcomponentImpl(fragment);
    }
  }

  public final class StoreAddressFragmentSubcomponentFactory implements AndroidInjector.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      StoreAddressFragment fragment = (StoreAddressFragment) instance;
      Objects.requireNonNull(fragment);
      return new StoreAddressFragmentSubcomponentImpl();
    }
  }

  public final class StoreAddressFragmentSubcomponentImpl implements AndroidInjector {
    @Override
    public void inject(Object instance) {
      StoreAddressFragment fragment = (StoreAddressFragment) instance;
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getDispatchingAndroidInjectorOfObject());
      Map providers = DaggerCollections.newLinkedHashMapWithExpectedSize(1);
      providers.put(StoreAddressViewModel.class, new StoreAddressViewModel_Factory());
      fragment.viewModelFactory = new AppViewModelFactory(providers);
    }
  }
}
