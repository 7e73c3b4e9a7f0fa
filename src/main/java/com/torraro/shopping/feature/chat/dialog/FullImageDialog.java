/*
 * Shows a list of image URLs as full-screen pages, starting at a given index, and lets the user
 * download the image on the visible page. Call showDialog once to build the views. It registers a
 * download-complete receiver, which the dismiss listener unregisters, so the receiver lives
 * exactly as long as the dialog. The pager's page-change listener keeps curImageUrl pointing at
 * the visible page, and the download button reads it. The onComplete receiver shows a "saved"
 * banner for one second and then hides it.
 */
package com.torraro.shopping.feature.chat.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.torraro.delivery.R;
import com.torraro.shopping.core.data.singleton.AppSingleton;
import com.torraro.shopping.feature.chat.ChatUtils;
import com.torraro.shopping.feature.chat.adapter.ImageViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FullImageDialog {
    public Context mContext;
    public List<String> arrURL;
    public Dialog dialog;
    public int position;
    public ViewPager vp_full_image;
    public FrameLayout fl_download;
    public String curImageUrl;
    public LinearLayout ll_saved;

    /**
     * A null list becomes an empty list. The position is only stored here; showDialog uses it to
     * pick the first page and the first curImageUrl.
     */
    public FullImageDialog(Context context, List<String> arrURL, int position) {
        this.mContext = context;
        this.position = position;
        if (arrURL == null) {
            this.arrURL = new ArrayList<>();
        } else {
            this.arrURL = arrURL;
        }
    }

    @SuppressLint("InflateParams")
    public void showDialog() {
        // Registered before the dialog is built, so completions of downloads started from this
        // dialog reach onComplete.
        mContext.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        View fullImageDialog = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_full_image, null);

        RelativeLayout rlFullImage = (RelativeLayout) fullImageDialog.findViewById(R.id.rlFullImage);
        vp_full_image = (ViewPager) fullImageDialog.findViewById(R.id.vp_full_image);
        FrameLayout fl_close = (FrameLayout) fullImageDialog.findViewById(R.id.fl_close);
        fl_download = (FrameLayout) fullImageDialog.findViewById(R.id.fl_download);
        // The download tap checks connectivity first, then the URL, then permission. Only when all
        // three pass does it hand the URL to ChatUtils.downloadImage.
        fl_download.setOnClickListener((View v) -> {
            if (AppSingleton.INSTANCE.isOnline) {
                if (!curImageUrl.equals("")) {
                    boolean downloadPermission = true;
                    // From API 23 on, write access is a runtime permission. If it is missing, the
                    // permission is requested with request code 1 and this tap does nothing, so
                    // the user has to tap again after granting it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        downloadPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                        if (!downloadPermission) {
                            ActivityCompat.requestPermissions((Activity) mContext,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    }
                    if (downloadPermission) {
                        ChatUtils.downloadImage(mContext, curImageUrl);
                    }
                }
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.key_network_not_available), Toast.LENGTH_SHORT).show();
            }
        });
        fl_close.setOnClickListener((View v) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        ll_saved = (LinearLayout) fullImageDialog.findViewById(R.id.ll_saved);
        // A black, title-less, full-screen theme makes the pager cover the whole display.
        dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(fullImageDialog);
        dialog.setCancelable(true);
        dialog.show();
        // Undoes the registration at the top of showDialog, so each register call has exactly one
        // matching unregister when the dialog closes.
        dialog.setOnDismissListener((DialogInterface dialog) -> {
            mContext.unregisterReceiver(onComplete);
        });
        ImageViewPagerAdapter imageViewPagerAdapter = new ImageViewPagerAdapter(mContext, arrURL);
        imageViewPagerAdapter.isEnableClickOnImage = false;
        vp_full_image.setAdapter(imageViewPagerAdapter);
        // curImageUrl is set directly on the next line because the page-change listener is added
        // afterwards and does not fire for this first selection.
        vp_full_image.setCurrentItem(position);
        curImageUrl = arrURL.get(position);
        vp_full_image.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps curImageUrl in step with the visible page, so a download always uses the
                // image the user is looking at.
                curImageUrl = arrURL.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Reacts to every download-complete broadcast it receives and never reads the intent's extras.
     */
    public BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ll_saved.setVisibility(View.VISIBLE);
            // After 1000 ms the banner is hidden and the download button is made clickable again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ll_saved.setVisibility(View.GONE);
                    fl_download.setClickable(true);
                }
            }, 1000);
        }
    };
}
