package com.ixtabex.core.utils;

import androidx.annotation.NonNull;

/**
 * An event that moves the sign-in flow on: the sign-in options, and going to the next step, back,
 * or home.
 */
public interface SignInDestination extends Event2 {

    SignInDestination NEXT = () -> "next";
    SignInDestination BACK = () -> "back";
    SignInDestination HOME = () -> "home";

    @NonNull
    @Override
    String name();
}
