/*
 * Binds a User held in a LiveData to the navigation header's avatar image and two text views.
 * Three dirty bits track the work: 0x1 when a LiveData is set or emits, 0x2 when the current User
 * object reports a change, and 0x4 for a full invalidation. Setters and change callbacks only set
 * bits and request a rebind. executeBindings later takes and clears the bits under the lock, then
 * pushes avatar, email and name into the views.
 */
package com.torraro.shopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torraro.delivery.R;

public class NavHeaderBindingImpl extends NavHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NavHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped from the layout: index 0 is the root ConstraintLayout, 1 the
        // avatar image, and 2 and 3 the two text views handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the user LiveData and slot 1 the
        // User value it currently holds.
        super(bindingComponent, root, 2
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the view tags left by the layout now that the views are held in fields.
        this.ivUserAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNavUserId.setTag(null);
        this.tvNavUserName.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up again from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-invalidation bit so the first executeBindings fills all three views even
        // before a user is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the field's initial -1L, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUser(@Nullable androidx.lifecycle.MutableLiveData<com.torraro.shopping.core.data.source.local.entity.User> User) {
        // Moves the slot 0 observer from any previous LiveData to this one, so later emissions
        // reach onFieldChange.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<com.torraro.shopping.core.data.source.local.entity.User>) User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false so the caller can tell the value was not taken.
        if (com.torraro.shopping.BR.user == variableId) {
            setUser((androidx.lifecycle.MutableLiveData<com.torraro.shopping.core.data.source.local.entity.User>) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 fires when the LiveData emits; slot 1 fires when the User object itself
                // reports a change.
                return onChangeUser((androidx.lifecycle.MutableLiveData<com.torraro.shopping.core.data.source.local.entity.User>) object, fieldId);
            case 1 :
                return onChangeUserValue((com.torraro.shopping.core.data.source.local.entity.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(androidx.lifecycle.MutableLiveData<com.torraro.shopping.core.data.source.local.entity.User> User, int fieldId) {
        // fieldId 0 stands for a change of the whole object; a change reported under any other id
        // sets no bit and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserValue(com.torraro.shopping.core.data.source.local.entity.User UserValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change that arrives while the views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.torraro.shopping.core.data.source.local.entity.User> user = mUser;
        java.lang.String userAvatar = null;
        java.lang.String userEmail = null;
        java.lang.String userName = null;
        com.torraro.shopping.core.data.source.local.entity.User userValue = null;

        // 0x7 covers all three bits, so any change, for example only the User value (0x2), rereads
        // the value and refreshes all three views.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read user.getValue()
                    userValue = (user != null) ? user.getValue() : null;
                    // Re-registering on each pass points slot 1 at the current User, so property
                    // changes on a newly emitted User are observed too.
                    updateRegistration(1, userValue);


                    if (userValue != null) {
                        // read user.avatar
                        userAvatar = userValue.getAvatar();
                        // Only a present User with a null avatar becomes an empty string; when the
                        // LiveData or its value is null, avatar, email and name all stay null.
                        if (userAvatar == null) {
                            userAvatar = "";
                        }
                        // read user.email
                        userEmail = userValue.getEmail();
                        // read user.name
                        userName = userValue.getName();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the icon_avatar_default drawable alongside the avatar URL.
            com.torraro.shopping.core.data.ExtensionsKt.setImageUrl(this.ivUserAvatar, userAvatar, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivUserAvatar.getContext(), R.drawable.icon_avatar_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNavUserId, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNavUserName, userName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): user.value
        flag 2 (0x4L): null
    flag mapping end*/
}
