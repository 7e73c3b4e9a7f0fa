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
import com.torraro.shopping.feature.restaurant.RestaurantViewModel;
import com.torraro.shopping.feature.restaurant.RestaurantViewModel_Factory;
import com.torraro.shopping.feature.search.SearchViewModel;
import com.torraro.shopping.feature.search.SearchViewModel_Factory;
import com.torraro.shopping.feature.store.ProductDetailViewModel;
import com.torraro.shopping.feature.store.ProductDetailViewModel_Factory;
import com.torraro.shopping.feature.store.ProductsViewModel;
import com.torraro.shopping.feature.store.ProductsViewModel_Factory;
import com.torraro.shopping.feature.store.StoreFragment;
import com.torraro.shopping.feature.store.StoreViewModel;
import com.torraro.shopping.feature.store.StoreViewModel_Factory;
import com.torraro.shopping.feature.store.category.CategoryFragment;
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
 * Application-wide graph. It holds the three shared providers that every fragment subcomponent
 * below reads, so both subcomponents hand out view models over the same repository and preference
 * providers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Read by subcomponent constructors through DaggerApplicationComponent.this. Each subcomponent
     * copies the reference when it is built, so assigning a new provider later does not reach
     * subcomponents that already exist.
     */
    public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;
    /**
     * Kept apart from sharedPreferenceStorageProvider: Store, History and CheckOut take this one,
     * while Home, Information, Registration, Login, ForgotPassword and Chat take the other.
     * Changing one binding leaves the other group untouched.
     */
    public Provider<PreferenceStorage> providesPreferenceStorageProvider;
    public Provider<DataRepository> bindRepositoryProvider;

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
        public CategoryFragmentSubcomponentImpl(CategoryFragment fragment, DaggerApplicationComponent$1 unused) {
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
            fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
            // View model class -> provider map backing the fragment's view model factory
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
        public CategoryFragmentSubcomponentFactory(DaggerApplicationComponent$1 unused) {}

        @Override
        public AndroidInjector create(Object instance) {
            // A null argument passes the cast and is rejected by the null check below with
            // NullPointerException. A fragment of another type fails here with ClassCastException.
            CategoryFragment fragment = (CategoryFragment) instance;
            Objects.requireNonNull(fragment);
            // Null goes to the unused second parameter, which the subcomponent constructor never
            // reads.
            return new CategoryFragmentSubcomponentImpl(fragment, null);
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
        public StoreFragmentSubcomponentImpl(StoreFragment fragment, DaggerApplicationComponent$1 unused) {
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
            fragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
            // View model class -> provider map backing the fragment's view model factory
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
            // Never empty with 22 puts, so the result is always the unmodifiable view of this map.
            Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
            fragment.viewModelFactory = new AppViewModelFactory(providers);
        }
    }

    /**
     * Creates a new StoreFragmentSubcomponentImpl per call and keeps no reference to it.
     */
    public final class StoreFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public StoreFragmentSubcomponentFactory(DaggerApplicationComponent$1 unused) {}

        @Override
        public AndroidInjector create(Object instance) {
            // A null argument passes the cast and then fails the null check with
            // NullPointerException. Other types fail the cast.
            StoreFragment fragment = (StoreFragment) instance;
            Objects.requireNonNull(fragment);
            // The second argument is ignored by the constructor, so null is enough.
            return new StoreFragmentSubcomponentImpl(fragment, null);
        }
    }
}
