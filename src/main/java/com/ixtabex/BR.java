package com.ixtabex;

/**
 * Ids of the data binding variables of the app's layouts, the ids DataBinderMapperImpl names.
 */
public class BR {
  public static final int _all = 0;
  public static final int analyticsFocusChangedCallback = 1;
  public static final int bag = 2;
  public static final int bagContent = 3;
  public static final int carHire = 4;
  public static final int cardInputFocusChangedCallback = 5;
  public static final int currency = 6;
  public static final int data = 7;
  public static final int focusChangedCallback = 8;
  public static final int isVisible = 9;
  public static final int mTile = 10;
  public static final int mView = 11;
  public static final int onAddRemoveButtonClick = 12;
  public static final int onCheckedChange = 13;
  public static final int onPassengerSelection = 14;
  public static final int passenger = 15;
  public static final int phoneItem = 16;
  public static final int price = 17;
  public static final int recentSearchesItem = 18;
  public static final int state = 19;
  public static final int tab = 20;
  public static final int termsButton = 21;
  public static final int termsSpannableString = 22;
  public static final int termsTexts = 23;
  public static final int viewModel = 24;
  public static final int visible = 25;
}
