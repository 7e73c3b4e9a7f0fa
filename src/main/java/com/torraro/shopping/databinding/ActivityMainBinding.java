/*
 * Declares the main activity layout's binding: the view handles it keeps and a logo variable held
 * as LiveData. A subclass fills the fields from the inflated views and implements setLogo, while
 * getLogo reads the stored LiveData back.
 */
package com.torraro.shopping.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

/**
 * The drawer, the toolbar logo and the included header's binding are kept as fields. The other
 * views passed in are dropped after the super call.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavHeaderBinding headerView;

    @NonNull
    public final AppCompatImageView toolbarLogo;

    @Nullable
    protected MutableLiveData<String> mLogo;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, DrawerLayout drawerLayout,
            ExpandableListView expandableMenu, NavHeaderBinding headerView,
            AppCompatImageView ivAdd, ImageView ivBottomBanner, NavigationView navView,
            Toolbar toolbar, AppCompatImageView toolbarLogo, TextView tvDeleteAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.headerView = headerView;
        this.toolbarLogo = toolbarLogo;
    }

    @Nullable
    public MutableLiveData<String> getLogo() {
        // Returns the LiveData object itself, not its current value.
        return mLogo;
    }

    public abstract void setLogo(@Nullable MutableLiveData<String> Logo);
}
