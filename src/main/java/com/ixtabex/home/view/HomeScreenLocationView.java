/*
 * Shows a vertical promo card whose inflated layout holds a welcome message, a banner image, a
 * join link and two action views. The constructor binds the fields against the inflated layout,
 * pads the sides and adds the layout. It then posts the image work, which copies the banner
 * bitmap, crops it to the image view's size when known, rounds it and displays it. Clicks on the
 * action views are handled through the bound listeners, which read promoActionListener.
 */
package com.ixtabex.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.core.utils.CenterCropTransformation;
import com.ixtabex.core.utils.RoundedCornersTransformation;
import com.ixtabex.mobile.R;

public class HomeScreenLocationView extends LinearLayout{

    @Bind(R.id.first_destination_airport_text_view)
    protected TextView welcomeMessage;

    @Bind(R.id.home_background_image_view)
    protected ImageView homeBackgroundImageView;

    @Bind(R.id.aerclub_upsell_join_link_text_view)
    protected TextView joinHereLink;

    protected PromoActionListener promoActionListener;

    public HomeScreenLocationView(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);

        // The layout is inflated unattached and then given explicit params: full width and content
        // height.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.aerclub_upsell_layout, this, false);
        layoutView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Binding runs against the inflated root before it is added, so the fields are ready for
        // the posted image work.
        ButterKnife.bind(this, layoutView);

        int m = context.getResources().getDimensionPixelSize(R.dimen.profile_margin);
        setPadding(m, 0, m, 0);

        addView(layoutView);

        // Runs after layout so the view size is known for cropping; only the top corners are rounded
        post(() -> {
            Bitmap b = ((BitmapDrawable) context.getResources()
                    .getDrawable(R.drawable.android_banner_image))
                    .getBitmap().copy(Bitmap.Config.ARGB_8888, true);

            Bitmap cropped = b;
            // A zero height or width means the view has not been measured, so the uncropped banner
            // is used.
            if (homeBackgroundImageView.getHeight() !=0 && homeBackgroundImageView.getWidth()!= 0) {
                CenterCropTransformation centerCrop = new CenterCropTransformation(homeBackgroundImageView.getHeight(), homeBackgroundImageView.getWidth());
                cropped = centerCrop.transform(b);
            }

            RoundedCornersTransformation roundedCornersTransform = new RoundedCornersTransformation(context.getResources().getDimensionPixelSize(R.dimen.home_screen_card_corner_radius),
                    context.getResources().getDimensionPixelSize(R.dimen.home_screen_card_corner_radius), 0,0);
            cropped = roundedCornersTransform.transform(cropped);

            homeBackgroundImageView.setImageBitmap(cropped);
        });


    }

    /**
     * The listener can be set or replaced at any time, because click handlers read this field when
     * clicked. Passing null turns both actions into no-ops.
     */
    public void setOnPromoActionListener(PromoActionListener promoActionListener) {
        this.promoActionListener = promoActionListener;
    }

    /**
     * One callback per promo action view.
     */
    public interface PromoActionListener{
        void onAboutAerClubClick();
        void onJoinAerClubClick();
    }
}
