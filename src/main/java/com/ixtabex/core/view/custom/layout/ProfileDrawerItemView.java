/*
 * Shows the user row at the top of the side menu. The constructors inflate drawer_item_profile and
 * keep the name, membership-line and login views. setName switches between a signed-in state,
 * which shows the name and membership line, and a signed-out state, which shows only the login
 * prompt. setIsAerClub picks the membership line's text.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtabex.mobile.R;

/**
 * Класс для отображения ячейки профиля пользователя в выдвижном меню. Содержи имя пользователя или
 * уведомление о том что он не залогинился.
 */
public class ProfileDrawerItemView extends RelativeLayout {

    private TextView nameView;
    private TextView aerClubNameView;
    private TextView loginView;

    public ProfileDrawerItemView(final Context context) {
        this(context, null);
    }

    public ProfileDrawerItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileDrawerItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews();
    }

    private void inflateViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.drawer_item_profile, this);
        nameView = findViewById(R.id.drawer_item_profile_name);
        aerClubNameView = findViewById(R.id.drawer_item_profile_name_aerclub);
        loginView = findViewById(R.id.drawer_item_profile_log_in);
    }

    /**
     * Редактируем строку Member по принадлежности к AerClub участника
     *
     * @param isAerClub - true - принадлежит к AerClub.
     */
    public void setIsAerClub(final boolean isAerClub) {
        // Only the text changes; setName decides whether the line is shown.
        if(isAerClub) {
            aerClubNameView.setText(R.string.home_my_aerclub);
        } else {
            aerClubNameView.setText(R.string.my_account);
        }
    }

    public void setName(final String name) {
        // A null or empty name counts as signed out: the name is cleared and set to GONE, the
        // membership line is set to GONE, and the login prompt is shown.
        if (TextUtils.isEmpty(name)) {
            nameView.setText("");
            nameView.setVisibility(GONE);
            aerClubNameView.setVisibility(GONE);
            loginView.setVisibility(VISIBLE);
        } else {
            nameView.setText(name);
            nameView.setVisibility(VISIBLE);
            aerClubNameView.setVisibility(VISIBLE);
            loginView.setVisibility(GONE);
        }
    }

}
