/*
 * Lists recent conversations as contact rows, built from the same item_contact layout and
 * AdminSubmitHolder as the friend list. Binding fills the name, the last message rendered from
 * HTML, an unread badge capped at 99+, a time for today's messages or a date otherwise, an online
 * or offline dot background and an initials avatar. A tap reports the bound position through the
 * friend list's IOnItemClick, so one click handler type can serve both lists.
 */
package com.torraro.shopping.feature.chat.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torraro.delivery.R;
import com.torraro.shopping.feature.chat.ChatUtils;
import com.torraro.shopping.feature.chat.listener.OnLoadMoreListener;
import com.torraro.shopping.feature.chat.model.ChatRecentModel;
import com.torraro.shopping.feature.home.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RVAdapterRecentList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public MainActivity mActivity;
    public OnLoadMoreListener onLoadMoreListener;
    public List<ChatRecentModel> friendListModels;
    public RVAdapterFriendList.IOnItemClick onItemClick;
    public RVAdapterRecentList(MainActivity activity, RVAdapterFriendList.IOnItemClick itemClick) {
        mActivity = activity;
        friendListModels = new ArrayList<>();
        onItemClick = itemClick;
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Unlike the friend list there is no null check here, so the list must stay non-null.
        return friendListModels.size();
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            // Fixed at bind time, so a tap reports the index this row had at its last bind.
            final int rowPosition = position;
            final AdminSubmitHolder adminHolder = (AdminSubmitHolder) holder;
            // Out-of-range positions and null entries return early and leave the recycled row
            // unchanged.
            if (position >= friendListModels.size()) return;
            ChatRecentModel friendModel = friendListModels.get(position);
            if(friendModel == null) return;

            adminHolder.tvFullName.setText(friendModel.name);


            // Empty or null content clears the text but leaves the view's visibility as the
            // recycled row had it.
            if(!TextUtils.isEmpty(friendModel.content)){
                adminHolder.tvContent.setText(Html.fromHtml(friendModel.content));
                adminHolder.tvContent.setVisibility(View.VISIBLE);
            }else
                adminHolder.tvContent.setText("");


            // A zero count hides the badge while keeping its space.
            if(friendModel.unread_count == 0){
                adminHolder.tv_num_of_new_message.setVisibility(View.INVISIBLE);
            }else {
                adminHolder.tv_num_of_new_message.setVisibility(View.VISIBLE);
                int mesNumber = friendModel.unread_count;
                // For example, a count of 42 shows as 42 and a count of 150 shows as 99+.
                if(mesNumber <= 99)
                    adminHolder.tv_num_of_new_message.setText(String.valueOf(mesNumber));
                else adminHolder.tv_num_of_new_message.setText("99+");
            }

            Calendar createDate = ChatUtils.convertStrToDate(friendModel.created_at);
            // Today's messages show 24-hour time with zero padding, so 9:05 becomes 09:05; older
            // ones show day/month/year.
            if(ChatUtils.isToday(createDate))
                adminHolder.tvTime.setText(String.format( "%02d:%02d", createDate.get(Calendar.HOUR_OF_DAY), createDate.get(Calendar.MINUTE)));
            else{
                // Locale.US keeps the date digits in ASCII whatever the device locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                adminHolder.tvTime.setText(String.format(  "%s", dateFormat.format(createDate.getTime())));
            }

            View vStatus = adminHolder.vStatus;
            // Only a status of exactly 1 counts as online; any other value gets the offline
            // background.
            if(friendModel.online_status == 1)
                vStatus.setBackgroundResource(R.drawable.bg_online_user);
            else vStatus.setBackgroundResource(R.drawable.bg_offline_user);

            String avatar = null;
            if (!TextUtils.isEmpty(avatar)) {
                adminHolder.imgAvatar.setVisibility(View.VISIBLE);
                adminHolder.imgAvatar_color.setVisibility(View.GONE);

            } else {
                adminHolder.imgAvatar.setVisibility(View.INVISIBLE);
                adminHolder.imgAvatar_color.setVisibility(View.VISIBLE);
                adminHolder.imgAvatar_color.setText(ChatUtils.getChars(friendModel.name));
            }

            adminHolder.itemView.setOnClickListener(view -> {
                if (onItemClick != null) {
                    onItemClick.onItemClick(rowPosition);
                }
            });

            boolean isSeen = friendModel.unread_count == 0;
            int textColour = ContextCompat.getColor(mActivity, R.color.black);
            if (isSeen) {
                textColour = ContextCompat.getColor(mActivity, R.color.gray);
            }

        }catch (Exception ex){
            // Any exception, for example from a holder of another type, is only logged and the row
            // stays partly bound.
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
