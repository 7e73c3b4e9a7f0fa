/*
 * Exposes the views of a notification row: a clickable container, a main image with an empty-state
 * image, and title, content and date texts. A subclass constructor passes the located views in,
 * and they are kept in final fields. The class declares no data variables.
 */
package com.torraro.shopping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNotificationBinding extends ViewDataBinding {

    /**
     * Root container of the row content, which the binding subclass gives a click listener during
     * a full refresh.
     */
    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final ImageView imgNotify;

    @NonNull
    public final ImageView imgNotifyEmpty;

    @NonNull
    public final TextView tvContentFull;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvTitle;

    public ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, ImageView imgNotify, ImageView imgNotifyEmpty,
      RelativeLayout rlDateTime, TextView tvContentFull, TextView tvDateTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraint = constraint;
        this.imgNotify = imgNotify;
        this.imgNotifyEmpty = imgNotifyEmpty;
        this.tvContentFull = tvContentFull;
        this.tvDateTime = tvDateTime;
        this.tvTitle = tvTitle;
    }

}
