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
import com.torraro.shopping.feature.checkout.AddressFragment;
import com.torraro.shopping.feature.checkout.CheckOutViewModel;
import com.torraro.shopping.feature.checkout.CheckOutViewModel_Factory;
import com.torraro.shopping.feature.checkout.OTPConfirmFragment;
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
 * Application component holding the three shared providers. Every fragment subcomponent reads
 * these fields, so they are shared across all injected fragments.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;
    public Provider<PreferenceStorage> providesPreferenceStorageProvider;
    public Provider<DataRepository> bindRepositoryProvider;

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
        public AddressFragmentSubcomponentImpl(AddressFragment addressFragment, DaggerApplicationComponent$1 unused) {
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
            addressFragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
            // The expected size 22 matches the number of put calls below. Adding a view model
            // needs a field, a factory in the constructor and a put here, and this count should be
            // raised to match. Each class key appears once; a repeated key would silently replace
            // the earlier provider.
            Map map = R$string.newLinkedHashMapWithExpectedSize(22);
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
        public AddressFragmentSubcomponentFactory(DaggerApplicationComponent$1 unused) {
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
            return new AddressFragmentSubcomponentImpl(addressFragment, null);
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
        public OTPConfirmFragmentSubcomponentImpl(OTPConfirmFragment otpConfirmFragment, DaggerApplicationComponent$1 unused) {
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
            otpConfirmFragment.androidInjector = DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject();
            // The expected size 22 equals the number of put calls that follow and should track
            // them.
            Map map = R$string.newLinkedHashMapWithExpectedSize(22);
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
        public OTPConfirmFragmentSubcomponentFactory(DaggerApplicationComponent$1 unused) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            OTPConfirmFragment otpConfirmFragment = (OTPConfirmFragment) instance;
            // Null passes the cast, so this is the check that rejects it before construction.
            Objects.requireNonNull(otpConfirmFragment);
            // The trailing null fills the unused marker parameter.
            return new OTPConfirmFragmentSubcomponentImpl(otpConfirmFragment, null);
        }
    }
}
