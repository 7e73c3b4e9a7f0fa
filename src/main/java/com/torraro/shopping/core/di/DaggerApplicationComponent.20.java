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
import com.torraro.shopping.feature.history.HistoryFragment;
import com.torraro.shopping.feature.history.HistoryOrderDetailFragment;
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
import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

/**
 * Application-level graph. The three provider fields below are read when each fragment
 * subcomponent is constructed, so they must be set before any subcomponent factory's create runs.
 * A subcomponent keeps the provider references it was given, so reassigning a field later does not
 * affect subcomponents that already exist.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Two preference sources are in use. Home, Information, Registration, Login, ForgotPassword
     * and Chat view models take this SharedPreferenceStorage provider. Store, History and CheckOut
     * take the PreferenceStorage provider below. Which one a view model factory receives must
     * match the parameter type that factory's constructor declares.
     */
    public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;
    public Provider<DataRepository> bindRepositoryProvider;
    public Provider<PreferenceStorage> providesPreferenceStorageProvider;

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
            historyFragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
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
            historyOrderDetailFragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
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

}
