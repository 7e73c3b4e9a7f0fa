/*
 * Declares the navigation header views, an avatar and two text fields, plus one bindable variable,
 * a MutableLiveData of User. getUser returns the field as it stands. setUser is abstract and takes
 * the LiveData holder itself rather than a User value.
 */
package com.torraro.shopping.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.torraro.shopping.core.data.source.local.entity.User;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NavHeaderBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView ivUserAvatar;
    @NonNull
    public final TextView tvNavUserId;
    @NonNull
    public final TextView tvNavUserName;

    /**
     * Holds the LiveData container, not the User, so its value may still be null while the field
     * is set.
     */
    @Bindable
    public MutableLiveData<User> mUser;

    @Nullable
    public MutableLiveData<User> getUser() {
        return mUser;
    }

    /**
     * All three views are stored in the order received: avatar, user id text and user name text.
     */
    public NavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView ivUserAvatar, TextView tvNavUserId, TextView tvNavUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserAvatar = ivUserAvatar;
        this.tvNavUserId = tvNavUserId;
        this.tvNavUserName = tvNavUserName;
    }

    public abstract void setUser(@Nullable MutableLiveData<User> User);

}
