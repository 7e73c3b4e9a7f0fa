/*
 * Menu screen that shows the app version as one styled line. onViewCreated builds a
 * SpannableStringBuilder in two steps: a label string in black, then the version in bold blue. It
 * then sets the result on tv_app_version, and no other state is kept.
 */
package com.torraro.shopping.feature.menu

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.fragment.app.Fragment
import com.torraro.delivery.R

class AppVerFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing null as the parent means the root layout params from the XML are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_app_version, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() returns the same view that came in as the parameter here.
        val tvVersion: TextView = requireView().findViewById(R.id.tv_app_version)

        val spanString = SpannableStringBuilder()
        // inSpans applies the given spans only to the text appended inside its block, so the label
        // and the version keep separate styling.
        spanString.inSpans(
            ForegroundColorSpan(
                ContextCompat.getColor(view.context, R.color.black)

            )
        ) {
            append(getString(R.string.key_current_version))
        }
        spanString.inSpans(
            StyleSpan(Typeface.BOLD),
            ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.blue_text))
        ) {
            // The version shown is this fixed literal, so it has to be edited by hand to change.
            append("1.1.0")
        }
        tvVersion.text = spanString

    }
}
