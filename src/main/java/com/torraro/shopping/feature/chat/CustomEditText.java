/*
 * An EditText that catches NullPointerExceptions thrown by the platform's long-click handling and
 * hides the soft keyboard when Back is released. The Back event is then left to carry on through
 * normal dispatch. The other overrides delegate unchanged to the parent.
 */
package com.torraro.shopping.feature.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean performLongClick() {
        try {
            // If the parent throws, the exception is logged and the long click is reported as
            // handled by returning true.
            return super.performLongClick();
        } catch (NullPointerException exx) {
            Log.e("CustomEditText","performLongClick NullPointerException: "+exx);
        }
        return true;
    }

    @Override
    public boolean performLongClick(float x, float y) {
        try {
            return super.performLongClick(x,y);
        } catch (NullPointerException exx) {
            Log.e("CustomEditText","performLongClick NullPointerException: "+exx);
        }
        return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of Back triggers hiding; the press passes straight to the parent.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // User has pressed Back key. So hide the keyboard
            InputMethodManager mgr = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(mgr!=null){
                mgr.hideSoftInputFromWindow(this.getWindowToken(), 0);
                // Returning false leaves the Back event unconsumed so it continues to normal
                // dispatch; without an input manager the call falls through to the parent.
                return false;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void setOnEditorActionListener(@Nullable TextView.OnEditorActionListener l) {
        super.setOnEditorActionListener(l);
    }
}
