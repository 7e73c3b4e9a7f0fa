/*
 * Lists chat members as contact rows that all share one view type, the item_contact layout and
 * AdminSubmitHolder. Each bind shows the member's name and initials from ChatUtils.getChars and
 * hides the unread badge and the status dot. It also wires a tap that reports the row position
 * through IOnItemClick. Callers fill the public list themselves and look the entry up again from
 * the reported position.
 */
package com.torraro.shopping.feature.chat.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torraro.delivery.R;
import com.torraro.shopping.feature.chat.ChatUtils;
import com.torraro.shopping.feature.chat.listener.OnLoadMoreListener;
import com.torraro.shopping.feature.chat.model.ChatMemberModel;
import com.torraro.shopping.feature.home.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class RVAdapterFriendList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public MainActivity mActivity;
    public OnLoadMoreListener onLoadMoreListener;
    public List<ChatMemberModel> friendListModels;
    public IOnItemClick onItemClick;
    public RVAdapterFriendList(MainActivity activity, IOnItemClick itemClick) {
        mActivity = activity;
        friendListModels = new ArrayList<>();
        onItemClick = itemClick;
    }

    /**
     * Receives an adapter position rather than the model, so the caller must index its own list.
     */
    public interface IOnItemClick {
        void onItemClick(int pos);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (friendListModels == null) return 0;
        return friendListModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Copied to a final local for the click lambda, which fixes the position as of this
            // bind.
            final int rowPosition = position;
            final AdminSubmitHolder adminHolder = (AdminSubmitHolder) holder;
            // Returns early on a position past the list or on a null entry; the recycled row then
            // keeps whatever it last showed.
            if (position >= friendListModels.size()) return;
            final ChatMemberModel friendModel = friendListModels.get(position);
            if (friendModel == null) return;

            // INVISIBLE, unlike GONE, still reserves the badge's space in the layout.
            adminHolder.tv_num_of_new_message.setVisibility(View.INVISIBLE);
            adminHolder.tvFullName.setText(friendModel.name);

            String avatar = null;
            if (!TextUtils.isEmpty(avatar)) {
                adminHolder.imgAvatar.setVisibility(View.VISIBLE);
                adminHolder.imgAvatar_color.setVisibility(View.GONE);

            } else {
                adminHolder.imgAvatar.setVisibility(View.INVISIBLE);
                adminHolder.imgAvatar_color.setVisibility(View.VISIBLE);
                adminHolder.imgAvatar_color.setText(ChatUtils.getChars(friendModel.name));
            }

            adminHolder.vStatus.setVisibility(View.GONE);

            adminHolder.itemView.setOnClickListener(view -> {
                if (onItemClick != null) {
                    onItemClick.onItemClick(rowPosition);
                }
            });
        } catch (Exception ex) {
            // Any failure, including a holder that is not an AdminSubmitHolder, is only logged,
            // leaving the row partly bound.
            ex.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact, parent, false);
        return new AdminSubmitHolder(view);
    }
}
