/*
 * Shows a welcome card with a greeting, a "fly from here" button and a background that is loaded
 * later. The constructor inflates the layout, binds the fields against it and adds it to this
 * view. showWelcome then attaches a BackgroundLoader to the button view and starts a city or
 * default background load. Button clicks go to an optional FlyFromHereListener, and
 * setDirectionText fills the airport line. showWelcome and setDirectionText use bound fields, so
 * they work only after construction.
 */
package com.ixtabex.home.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtabex.core.utils.RoundedCornersTransformation;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.home.background.BackgroundLoader;
import com.ixtabex.mobile.R;

public class HomeScreenAerClubView extends LinearLayout {

    @Bind(R.id.home_screen_top_view_button)
    public View backgroundView;

    @Bind(R.id.home_screen_top_view_text)
    public TextView nearestAirportTextView;

    @Bind(R.id.first_destination_airport_text_view)
    protected TextView welcomeMessage;

    private FlyFromHereListener flyFromHereListener;

    private BackgroundLoader welcomeController;

    public HomeScreenAerClubView(Context context, String firstName) {
        super(context);
        // The layout is inflated without attaching it, so the bind step targets its root. It is
        // added to this view only at the end of the constructor.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.home_screen_top_view_aerclub, this, false);

        ButterKnife.bind(this, layoutView);

        int m = context.getResources().getDimensionPixelSize(R.dimen.profile_margin);
        setPadding(m, 0, m, 0);

        if (!StringUtils.isEmpty(firstName)) {
            welcomeMessage.setText(context.getString(R.string.profile_logged_in_welcome_title, firstName));
        } else {
            welcomeMessage.setText(context.getString(R.string.profile_logged_out_welcome_title));
        }

        addView(layoutView);
    }

    public void showWelcome(Activity activity, String cityName) {
        // Each call replaces any earlier loader with a new one, tagged with this class's simple
        // name.
        welcomeController = new BackgroundLoader(activity, backgroundView, HomeScreenAerClubView.class.getSimpleName());

        RoundedCornersTransformation roundedCornersTransform = new RoundedCornersTransformation(getContext().getResources().getDimensionPixelSize(R.dimen.home_screen_card_corner_radius),
                getContext().getResources().getDimensionPixelSize(R.dimen.home_screen_card_corner_radius),
                getContext().getResources().getDimensionPixelSize(R.dimen.home_screen_card_corner_radius),
                getContext().getResources().getDimensionPixelSize(R.dimen.home_screen_card_corner_radius));

        welcomeController.setTransformation(roundedCornersTransform);

        // The load is deferred through the view's message queue rather than started inside
        // showWelcome. An empty cityName selects the default background.
        post(() -> {
            if (!StringUtils.isEmpty(cityName)) {
                welcomeController.loadBackground(cityName);
            } else {
                welcomeController.loadDefaultBackground();
            }
        });
    }

    @OnClick(R.id.home_screen_top_view_button)
    public void onButtonClick(){
        // Without a listener set, clicks are ignored.
        if (flyFromHereListener != null) {
            flyFromHereListener.onFlyFromHereClick();
        }
    }

    /**
     * The airport label is inserted into the fly-from-here string pattern.
     */
    public void setDirectionText(String airportLabel) {
        nearestAirportTextView.setText(getContext().getString(R.string.home_fly_from_here_pattern, airportLabel));
    }

    public void setOnFlyClickListener(FlyFromHereListener flyFromHereListener) {
        this.flyFromHereListener = flyFromHereListener;
    }

    /**
     * Callback for the fly-from-here button.
     */
    public interface FlyFromHereListener {
        void onFlyFromHereClick();
    }
}
