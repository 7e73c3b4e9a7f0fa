/*
 * Concrete binding for the main activity layout. It resolves the layout's views into indexed
 * slots, tracks changes in a bit mask, and on each rebind loads the toolbar logo from the logo
 * LiveData, then rebinds the included navigation header. Setters and change callbacks only set
 * bits under the object lock and request a rebind. executeBindings later reads and clears the mask
 * and does the view work, so several changes before a frame collapse into one pass. The header is
 * a contained child binding, so invalidation, pending checks and the lifecycle owner reach it too.
 */
package com.torraro.shopping.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torraro.delivery.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots; the layout at slot 1 includes nav_header, whose binding is placed
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.layouts[1] = new String[] {"nav_header"};
        sIncludes.indexes[1] = new int[] {2};
        sIncludes.layoutIds[1] = new int[] {R.layout.nav_header};
        sViewsWithIds = new SparseIntArray();
        // Views with ids map to slots 3 to 10; slot 0 is the root drawer and slot 1 the linear
        // layout holding the include.
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_logo, 5);
        sViewsWithIds.put(R.id.iv_add, 6);
        sViewsWithIds.put(R.id.nav_view, 7);
        sViewsWithIds.put(R.id.expandable_menu, 8);
        sViewsWithIds.put(R.id.tv_delete_account, 9);
        sViewsWithIds.put(R.id.iv_bottom_banner, 10);
    }
    /**
     * Bits: 0x1 logo changed, 0x2 header changed, 0x4 full rebind. All bits start set until the
     * constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView1;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slot 0 for the logo LiveData and slot 1 for the
        // header binding, the ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ExpandableListView) bindings[8]
            , (com.torraro.shopping.databinding.NavHeaderBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.navigation.NavigationView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Layout tags on bound views are cleared once resolved; the root is then tagged with this
        // binding so it can be found from the view.
        this.drawerLayout.setTag(null);
        setContainedBinding(this.headerView);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, which shows the default logo even if setLogo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices because 0x4 alone already selects the logo step, and
                // the header step runs on every pass.
                mDirtyFlags = 0x4L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in the header counts too, so callers waiting for a settled tree also
            // wait for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLogo(@Nullable MutableLiveData<String> Logo) {
        // Registering at slot 0 moves the observer from any previous LiveData to this one, so
        // later value changes arrive as onFieldChange(0, ...).
        updateLiveDataRegistration(0, Logo);
        this.mLogo = Logo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torraro.shopping.BR.logo);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the logo variable is accepted; any other id returns false. A value of another type
        // fails at the cast.
        if (com.torraro.shopping.BR.logo == variableId) {
            setLogo((MutableLiveData<String>) variable);
            return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHeaderView((com.torraro.shopping.databinding.NavHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogo(MutableLiveData<String> Logo, int fieldId) {
        // Field id 0 is the whole-object change a LiveData reports; returning true asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderView(NavHeaderBinding HeaderView, int fieldId) {
        // Header changes only set 0x2, which executeBindings does not test; the header rebinds
        // itself through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header shares the owner so its LiveData observers follow the same lifecycle.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock: a change arriving during binding sets fresh bits
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> logo = mLogo;
        // A logo change or a full rebind loads the logo URL, or the default logo without one.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after setLogo the mask is 0x1 and 0x1 & 0x5 is nonzero, so the logo
            // reloads; after only a header change it is 0x2, 0x2 & 0x5 is 0 and the logo is left
            // alone.
            java.lang.String logoValue = (logo != null) ? logo.getValue() : null;
            com.torraro.shopping.core.data.ExtensionsKt.setImageUrl(this.toolbarLogo, logoValue, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbarLogo.getContext(), R.drawable.ic_logo_qdeli));
        }
        // Runs on every pass; the header decides from its own flags whether anything changed.
        executeBindingsOn(headerView);
    }
    /* flag mapping
        flag 0 (0x1L): logo
        flag 1 (0x2L): headerView
        flag 2 (0x4L): null
    flag mapping end*/
}
