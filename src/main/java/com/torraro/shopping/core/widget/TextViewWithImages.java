/*
 * Renders every literal |BLUE| marker in assigned text as a cart drawable in place of those six
 * characters. setText is the one entry point. It copies the text into a SpannableString and scans
 * it with a quoted regex. It places an ImageSpan over each match, then hands the result to the
 * parent as a spannable buffer, whatever buffer type the caller asked for.
 */
package com.torraro.shopping.core.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torraro.delivery.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewWithImages extends AppCompatTextView {

    static {
        Spannable.Factory.getInstance();
    }

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        Context context = getContext();
        // The copy is built from a plain String, so spans already on the incoming text are not
        // carried over.
        String scontext = text.toString();
        SpannableString spannableString = new SpannableString(scontext);

        // Starts with finding a |TAG|
        String patternStr = Pattern.quote("|BLUE|");
        // Quoting is needed because | is regex alternation; unquoted, the pattern would also match
        // the empty string. For "Pay |BLUE| now" the match covers indices 4 to 10.
        Matcher matcher = Pattern.compile(patternStr).matcher(scontext);

        while (matcher.find()) {
            // Removes old spans, makes our job easier
            ImageSpan spans[]
                    = spannableString.getSpans(matcher.start(), matcher.end(), ImageSpan.class);
            for (ImageSpan arrangedImage : spans) {
                // Only ImageSpans lying wholly inside the match are removed; the first one
                // reaching outside it ends the loop, leaving it and any later ones in place.
                if (spannableString.getSpanStart(arrangedImage) < matcher.start()
                        || spannableString.getSpanEnd(arrangedImage) > matcher.end())
                    break;
                spannableString.removeSpan(arrangedImage);
            }

            // Image shown in place of the tag
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_blue_cart_confirm);
            // Bounds are one pixel larger than the intrinsic size in each direction, and each
            // match gets its own newly loaded drawable.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth()+1, drawable.getIntrinsicHeight()+1);
            // Add an ImageSpan with the correct indices from the matcher
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                    matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Then display the new spannable
        super.setText(spannableString, BufferType.SPANNABLE);
    }
}
