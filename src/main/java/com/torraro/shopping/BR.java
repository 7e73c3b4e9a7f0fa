/*
 * Each constant is the number that data binding uses for one layout variable or observable
 * property. _all (0) is the id that data binding reads as "every property changed". Bindings match
 * ids by value and not by name. Renumbering a constant here, without also changing the binding
 * classes that pass it, would send a value to a different variable.
 */
package com.torraro.shopping;

/**
 * Variable ids of the data-binding layouts, as the data-binding compiler numbers them; the
 * committed binding classes use these numbers.
 */
public class BR {
  public static final int _all = 0;
  public static final int amount = 1;
  public static final int changeCardTypeClick = 2;
  public static final int currentAdress = 3;
  public static final int image = 5;
  public static final int isLoading = 6;
  public static final int isProcessingTab = 7;
  public static final int isShowName = 8;
  public static final int item = 9;
  public static final int itemClick = 10;
  public static final int loading = 11;
  public static final int logo = 12;
  public static final int name = 13;
  public static final int onItemLogisticChanged = 16;
  public static final int option = 17;
  public static final int order = 18;
  public static final int orderDetail = 19;
  public static final int price = 20;
  public static final int product = 21;
  public static final int pupAddress = 22;
  public static final int reOrder = 23;
  public static final int scheduleTimeClick = 24;
  public static final int selected = 25;
  public static final int user = 27;
  public static final int viewModel = 28;
  public static final int viewOnly = 29;
}
