/*
 * Shows one image URL per page in a ViewPager. Each page inflates item_pager and has Glide load
 * the trimmed URL into a TouchImageView, using a fallback drawable on error. If clicks are
 * enabled, tapping the image opens a full-screen dialog on that image. Pages are plain views, so
 * each view is its own page key in isViewFromObject and destroyItem.
 */
package com.torraro.shopping.feature.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.torraro.delivery.R;
import com.torraro.shopping.feature.chat.ChatUtils;
import com.torraro.shopping.feature.chat.dialog.FullImageDialog;
import com.torraro.shopping.feature.chat.dialog.TouchImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    /**
     * Read only inside instantiateItem, so a change affects only pages created afterwards.
     */
    public boolean isEnableClickOnImage;
    public List<String> images;

    public ImageViewPagerAdapter(Context mContext, List<String> images) {
        this.mContext = mContext;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null list becomes empty so getCount returns 0; a non-null list is kept by reference.
        this.images = images == null ? new ArrayList<>() : images;
        isEnableClickOnImage = true;//default enable click
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.item_pager, container, false);
        final TouchImageView imageView = (TouchImageView) itemView.findViewById(R.id.iv_item);
        final ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.pb_loading);
        // A null entry leaves the inflated page as it is, with its progress bar showing and no tap
        // handler.
        if (images.get(position) != null) {
            String imageUrl = images.get(position).trim();
            String downloadManagerLocalPath = ChatUtils.downloadManagerLocalPath;
            progressBar.setVisibility(View.GONE);
            Glide.with(mContext).load(imageUrl).error(R.drawable.no_photo).into(imageView);
            if (isEnableClickOnImage) {
                imageView.setOnClickListener(v -> {
                    // The dialog gets the whole list plus this page's index, so it opens on the
                    // tapped image.
                    FullImageDialog fullImageDialog = new FullImageDialog(mContext, images, position);
                    fullImageDialog.showDialog();
                });
            }
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
