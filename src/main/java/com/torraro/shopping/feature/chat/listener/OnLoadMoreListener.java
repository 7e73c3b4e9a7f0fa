package com.torraro.shopping.feature.chat.listener;

/**
 * Called by a list screen when the user scrolls near the end of the loaded rows.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
