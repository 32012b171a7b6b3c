/*
 * Builds the card shown when there is no home content: it inflates its layout into itself, greets
 * the user by first name or with a logged-out title, and shows a fixed background image with
 * rounded corners. The constructor must bind the fields before it touches welcomeMessage or
 * backgroundView. The image work is posted to run after layout. It crops to the view's size when
 * that size is known and then rounds all four corners.
 */
package com.ixtabex.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.core.utils.CenterCropTransformation;
import com.ixtabex.core.utils.RoundedCornersTransformation;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.mobile.R;

public class HomeScreenAerClubEmptyView extends LinearLayout {

    @Bind(R.id.home_screen_empty_view_background)
    public ImageView backgroundView;

    @Bind(R.id.first_destination_airport_text_view)
    protected TextView welcomeMessage;

    public HomeScreenAerClubEmptyView(Context context, String firstName) {
        super(context);
        // Inflating with this as the parent attaches the layout's views directly to this view, so
        // binding this against itself finds them.
        LayoutInflater.from(context).inflate(R.layout.home_screen_empty_view, this);

        ButterKnife.bind(this, this);

        // A first name that StringUtils reports as empty falls back to the logged-out title, which
        // takes no name argument.
        if (!StringUtils.isEmpty(firstName)) {
            welcomeMessage.setText(context.getString(R.string.profile_logged_in_welcome_title, firstName));
        } else {
            welcomeMessage.setText(context.getString(R.string.profile_logged_out_welcome_title));
        }

        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Only left and right get the margin, and top and bottom padding stay zero.
        int m = context.getResources().getDimensionPixelSize(R.dimen.profile_margin);
        setPadding(m, 0, m, 0);

        // Runs after layout so the view size is known for cropping
        post(() -> {
            // copy returns a new mutable ARGB_8888 bitmap, so the transformations work on that
            // copy and leave the drawable's own bitmap as it is.
            Bitmap source = ((BitmapDrawable) context.getResources()
                    .getDrawable(R.drawable.ireland))
                    .getBitmap()
                    .copy(Bitmap.Config.ARGB_8888, true);

            Bitmap cropped = source;
            // A zero height or width means the view has not been measured yet. In that case
            // cropping is skipped and the full-size image is only rounded.
            if (backgroundView.getHeight() !=0 && backgroundView.getWidth() != 0) {
                CenterCropTransformation centerCrop = new CenterCropTransformation(backgroundView.getHeight(), backgroundView.getWidth());
                cropped = centerCrop.transform(source);
            }


            // The same card radius is given for all four corners.
            RoundedCornersTransformation roundedCornersTransform = new RoundedCornersTransformation(context.getResources().getDimensionPixelSize(R.dimen.home_screen_card_corner_radius),
                    context.getResources().getDimensionPixelSize(R.dimen.home_screen_card_corner_radius),
                    context.getResources().getDimensionPixelSize(R.dimen.home_screen_card_corner_radius),
                    context.getResources().getDimensionPixelSize(R.dimen.home_screen_card_corner_radius));
            cropped = roundedCornersTransform.transform(cropped);

            backgroundView.setImageBitmap(cropped);
        });
    }
}
