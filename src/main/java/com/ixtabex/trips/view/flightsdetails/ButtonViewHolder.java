/*
 * Row holder for a button entry in the flight details list: bindItem shows the item's icon, text
 * and optional subtext, and reports clicks by item id to the ButtonActionListener.
 * ButterKnife.bind in the constructor fills the @Bind fields, so it has to run before any bindItem
 * call.
 */
package com.ixtabex.trips.view.flightsdetails;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

class ButtonViewHolder extends DetailsViewHolder {

    final private ButtonItem.ButtonActionListener listener;

    @Bind(R.id.flight_details_element_button_label)
    TextView button;
    @Bind(R.id.flight_details_element_button_subtext)
    TextView subtextView;
    @Bind(R.id.flight_details_element_divider)
    View divider;


    ButtonViewHolder(View convertView, ButtonItem.ButtonActionListener listener) {
        super(convertView);
        this.listener = listener;
        ButterKnife.bind(this, convertView);
    }

    @Override
    void bindItem(DetailsItem item) {
        final ButtonItem buttonItem = (ButtonItem) item;
        itemView.setId(buttonItem.id);
        itemView.setOnClickListener(v -> listener.onButtonClick(buttonItem.id));
        // getCompoundDrawables returns left, top, right, bottom; only slot 0 is replaced, and the
        // set is then applied as start, top, end, bottom.
        final Drawable[] drawables = button.getCompoundDrawables();
        drawables[0] = ContextCompat.getDrawable(button.getContext(), buttonItem.iconRes);
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        button.setText(buttonItem.text);
        CharSequence subText = buttonItem.subtext;
        // Both views are hidden here and shown again in the else branch because a recycled holder
        // may still carry the state of an earlier item.
        if (subText == null) {
            subtextView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            if (subText instanceof SpannableString || subText instanceof SpannableStringBuilder) {
                // LinkMovementMethod sends taps on links to their spans, so the listener below
                // handles taps elsewhere on the subtext.
                subtextView.setMovementMethod(LinkMovementMethod.getInstance());
                subtextView.setOnClickListener(v -> {
                    TextView textView = (TextView) v;
                    // only treat it as a button click when no link inside the text was hit
                    if (textView.getSelectionStart() == -1 && textView.getSelectionEnd() == -1) {
                        listener.onButtonClick(buttonItem.id);
                    }
                });
            }
            subtextView.setText(subText);
            subtextView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }
}
