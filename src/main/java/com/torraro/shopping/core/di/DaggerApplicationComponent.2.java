package com.torraro.shopping.core.di;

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
import com.wdullaer.materialdatetimepicker.R$string;
import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level component that gives App its androidInjector. Each fragment class has one
 * provider field below, and all of them are gathered into one class-keyed map in
 * getDispatchingAndroidInjectorOfObject.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every provider here returns a new factory on each get() and keeps no cached instance, so two
   * lookups for the same fragment never share a factory. The providers are typed as
   * Provider<Object>, so nothing checks at compile time that a factory matches the fragment class
   * it is filed under.
   */
  public Provider<Object> homeFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new HomeFragmentSubcomponentFactory();
        }
      };

  /**
   * Same pattern as the home provider: a new factory on every get().
   */
  public Provider<Object> changePasswordFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new ChangePasswordFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> storeFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new StoreFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> categoryFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new CategoryFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> restaurantsFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new RestaurantsFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> productDetailFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new ProductDetailFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> historyFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new HistoryFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> historyOrderDetailFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new HistoryOrderDetailFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> notificationFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new NotificationFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> notificationPromotionFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new NotificationPromotionFragmentSubcomponentFactory();
        }
      };

  /**
   * Same pattern: a new factory on every get().
   */
  public Provider<Object> pupSearchFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new PupSearchFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> supportFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new SupportFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> loginFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new LoginFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> accountInputFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new AccountInputFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> authenCodeInputFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new AuthenCodeInputFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> mBCInputFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new MBCInputFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> registerResultFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new RegisterResultFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> termConditionFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new TermConditionFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> privatePolicyFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new PrivatePolicyFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> signUpFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new SignUpFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> connectFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new ConnectFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> inputNewPasswordFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new InputNewPasswordFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> authenForgotCodeInputFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new AuthenForgotCodeInputFragmentSubcomponentFactory();
        }
      };

  /**
   * Same pattern: a new factory on every get().
   */
  public Provider<Object> mBCForgotInputFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new MBCForgotInputFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> newPasswordResultFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new NewPasswordResultFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> cartDetailFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new CartDetailFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> cartConfirmFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new CartConfirmFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> checkOutResultFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new CheckOutResultFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> checkOutResultFragmentSuccessSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new CheckOutResultFragmentSuccessSubcomponentFactory();
        }
      };

  /**
   * Same pattern: a new factory on every get().
   */
  public Provider<Object> oTPConfirmFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new OTPConfirmFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> addressFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new AddressFragmentSubcomponentFactory();
        }
      };

  /**
   * Same pattern: a new factory on every get().
   */
  public Provider<Object> chatHostFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new ChatHostFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> conversationFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new ConversationFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> contactFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new ContactFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> chatFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new ChatFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> restaurantFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new RestaurantFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> restaurantLocationFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new RestaurantLocationFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> searchFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new SearchFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> accountFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new AccountFragmentSubcomponentFactory();
        }
      };

  public Provider<Object> languageFragmentSubcomponentFactoryProvider =
      new Provider<Object>() {
        @Override
        public Object get() {
          return new LanguageFragmentSubcomponentFactory();
        }
      };

  // Maps each fragment class to the provider of its subcomponent factory.
  @SuppressWarnings("unchecked")
  public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The 45 equals the number of put calls below. Keep the two in step when a fragment is added
    // or removed. The map is raw, so keys and values are not type-checked here.
    Map injectorFactories = R$string.newLinkedHashMapWithExpectedSize(45);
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
    return new DispatchingAndroidInjector<>(classKeyedFactories, stringKeyedFactories);
  }

  /**
   * The instance must be the App; any other type fails with ClassCastException before anything is
   * assigned. Calling this again replaces App's androidInjector with a freshly built one, and the
   * new injector does not share factories with the earlier one.
   */
  @Override
  public void inject(Object instance) {
    ((App) instance).androidInjector = getDispatchingAndroidInjectorOfObject();
  }
}
