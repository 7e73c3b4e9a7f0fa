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

/**
 * Application-wide object graph rooted at one Context. Every binding wrapped in DoubleCheck is
 * built lazily on its first get() and then reused for the life of this component. Each component
 * instance keeps its own set of these single instances.
 */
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
    this.providesOkHttpCacheProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpCacheFactory.create(networkModuleParam, applicationContextProvider));
    // Not wrapped in DoubleCheck, so every get() makes a new SharedPreferenceStorage. The retail
    // and file clients may each receive their own instance.
    this.sharedPreferenceStorageProvider = SharedPreferenceStorage_Factory.create(applicationContextProvider);
    // The retail chain (client, then Retrofit builder, then endpoint) builds each step from the
    // single instance of the step before it.
    this.provideRetailOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideRetailOkHttpClientFactory.create(networkModuleParam, providesOkHttpCacheProvider, sharedPreferenceStorageProvider));
    this.provideRetailRetrofitBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideRetailRetrofitBuilderFactory.create(networkModuleParam, provideRetailOkHttpClientProvider));
    this.provideRetailEndpointProvider = DoubleCheck.provider(NetworkModule_ProvideRetailEndpointFactory.create(networkModuleParam, provideRetailRetrofitBuilderProvider));
    // The file chain mirrors the retail chain but has its own OkHttpClient, so the two endpoints
    // never share a client instance. The Cache is the only piece they share.
    this.provideFileOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideFileOkHttpClientFactory.create(networkModuleParam, providesOkHttpCacheProvider, sharedPreferenceStorageProvider));
    this.provideFileRetrofitBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideFileRetrofitBuilderFactory.create(networkModuleParam, provideFileOkHttpClientProvider));
    this.provideFileEndpointProvider = DoubleCheck.provider(NetworkModule_ProvideFileEndpointFactory.create(networkModuleParam, provideFileRetrofitBuilderProvider));
    // One NetworkHandler per component, reused by every remote repository request.
    this.networkHandlerProvider = DoubleCheck.provider(NetworkHandler_Factory.create(applicationContextProvider));
    // Needs both endpoint providers and the NetworkHandler, so it has to stay below the lines that
    // assign them.
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideRemoteRepositoryFactory.create(applicationModuleParam, provideRetailEndpointProvider, provideFileEndpointProvider, networkHandlerProvider, applicationContextProvider));
    this.provideDataBaseProvider = DoubleCheck.provider(ApplicationModule_ProvideDataBaseFactory.create(applicationModuleParam, applicationContextProvider));
    // A single dispatcher instance, passed to both the local repository and DataRepositoryImpl.
    this.provideIoDispatcherProvider = DoubleCheck.provider(ApplicationModule_ProvideIoDispatcherFactory.create(applicationModuleParam));
    this.provideLocalDataRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideLocalDataRepositoryFactory.create(applicationModuleParam, provideDataBaseProvider, provideIoDispatcherProvider));
    // This PreferenceStorage binding is separate from sharedPreferenceStorageProvider above.
    // DataRepositoryImpl receives this one, while the OkHttp clients receive the other.
    this.providesPreferenceStorageProvider = DoubleCheck.provider(ApplicationModule_ProvidesPreferenceStorageFactory.create(applicationModuleParam, applicationContextProvider));
    // Unscoped: each get() here builds a new DataRepositoryImpl. Single-instance behaviour comes
    // only from bindRepositoryProvider, which wraps it on the next line.
    this.dataRepositoryImplProvider = DataRepositoryImpl_Factory.create(provideRemoteRepositoryProvider, provideLocalDataRepositoryProvider, providesPreferenceStorageProvider, provideIoDispatcherProvider);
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
}
