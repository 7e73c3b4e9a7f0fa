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
import com.torraro.shopping.feature.chat.ChatHostFragment;
import com.torraro.shopping.feature.chat.ChatViewModel;
import com.torraro.shopping.feature.chat.ChatViewModel_Factory;
import com.torraro.shopping.feature.chat.ConversationFragment;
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
 * Holds the repository and preference storage providers that each fragment subcomponent below
 * wires into its view model factories.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    public Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

    public Provider<PreferenceStorage> providesPreferenceStorageProvider;

    public Provider<DataRepository> bindRepositoryProvider;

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
        public ConversationFragmentSubcomponentImpl(ConversationFragment instance, DaggerApplicationComponent$1 unused) {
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
            instance.androidInjector = getDispatchingAndroidInjectorOfObject();
            // The expected size of 22 matches the 22 entries put below. Adding or removing a view
            // model means changing this count, and the same count in the other subcomponent.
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
        public ConversationFragmentSubcomponentFactory(DaggerApplicationComponent$1 unused) {
        }

        @Override
        public AndroidInjector create(Object arg0) {
            ConversationFragment instance = (ConversationFragment) arg0;
            // A null argument gets through the cast above without error, so this check is what
            // rejects it, with a NullPointerException. An argument of another type fails earlier
            // with a ClassCastException.
            Objects.requireNonNull(instance);
            // The second argument is always null here.
            return new ConversationFragmentSubcomponentImpl(instance, null);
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
        public ChatHostFragmentSubcomponentImpl(ChatHostFragment instance, DaggerApplicationComponent$1 unused) {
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
            instance.androidInjector = getDispatchingAndroidInjectorOfObject();
            // Keys are view model classes, kept in insertion order. Putting the same class twice
            // would replace the earlier provider without error and leave fewer than 22 entries.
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
        public ChatHostFragmentSubcomponentFactory(DaggerApplicationComponent$1 unused) {
        }

        @Override
        public AndroidInjector create(Object arg0) {
            ChatHostFragment instance = (ChatHostFragment) arg0;
            Objects.requireNonNull(instance);
            return new ChatHostFragmentSubcomponentImpl(instance, null);
        }
    }
}
