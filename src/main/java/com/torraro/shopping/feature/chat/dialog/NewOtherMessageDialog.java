/*
 * Shows an incoming chat message as a small card at the top of the screen, with the sender's name,
 * the message rendered from HTML and a letter avatar. The constructor inflates the layout, makes
 * the window transparent, undimmed and top-anchored, and fills it through setContent. Taps on the
 * card go to the caller's listener. If the system inflater is unavailable, none of the views are
 * created and the dialog stays empty.
 */
package com.torraro.shopping.feature.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torraro.delivery.R;
import com.torraro.shopping.feature.chat.model.ChatContentModel;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewOtherMessageDialog extends Dialog {
    public View view;
    public TextView tvFullName;
    public CircleImageView imgAvatar;
    public TextView imgAvatar_color;
    public TextView tvContent;
    public CardView cv;

    public NewOtherMessageDialog(Context context, ChatContentModel model, View.OnClickListener onClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            view = inflater.inflate(R.layout.fragment_new_message_noti, null, false);
            tvFullName = (TextView) view.findViewById(R.id.tvFullName);
            imgAvatar = (CircleImageView) view.findViewById(R.id.imgAvatar);
            imgAvatar_color = (TextView) view.findViewById(R.id.imgAvatar_color);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            cv = (CardView) view.findViewById(R.id.cv);

            if (getWindow() != null) {
                // requestFeature has to come before setContentView further down, because Android
                // rejects feature requests once content has been set.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // A transparent background with zero dim keeps the screen behind visible, and a
                // touch outside the card cancels the dialog.
                getWindow().setDimAmount(0f);
                setCanceledOnTouchOutside(true);
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
                params.gravity = Gravity.TOP;
                getWindow().setAttributes(params);
                // The window fills the screen while the TOP gravity set above pins the card to the
                // top edge.
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            setContentView(view);
            setContent(context, model);
            cv.setOnClickListener(onClickListener);
        }
    }

    /**
     * Relies on the views found in the constructor. It can be called again with another model to
     * refresh the card.
     */
    public void setContent(Context context, ChatContentModel model) {
        tvFullName.setText(model.name);
        tvContent.setText(Html.fromHtml(model.content));
        String mAvatarUrl = null;
        if (TextUtils.isEmpty(mAvatarUrl)) {
            //show color with the initials of the first and last word of the name
            imgAvatar.setVisibility(View.INVISIBLE);
            imgAvatar_color.setVisibility(View.VISIBLE);
            String initials = "";
            if (model.name != null) {
                // Takes the first letters of the first and last words. For example, "red blue
                // green" gives "r" + "g", shown as "RG", and a single word "red" gives "R". A
                // leading space such as " x" splits into "" and "x", so the empty first word is
                // skipped and the result is "X". A null name leaves the text empty.
                String[] words = model.name.split(" ");
                if (words.length > 0) {
                    if (words[0].length() > 0) {
                        initials = "" + words[0].charAt(0);
                    }
                    String lastWord = words[words.length - 1];
                    if (words.length > 1 && lastWord.length() > 0) {
                        initials = initials + lastWord.charAt(0);
                    }
                }
            }
            imgAvatar_color.setText(initials.toUpperCase());
        } else {
            //show image
            Glide.with(context)
                    .load(mAvatarUrl)
                    .fitCenter()
                    .into(imgAvatar);
        }
    }
}
