// Stand-in for a type of Firebase In-App Messaging's analytics protos
// (com.google.firebase:firebase-inappmessaging), which no registry serves. The project holds only
// b_2 (a MessageLiteOrBuilder); one of its accessors returns the nested c_2. Nothing in the app
// makes or reads either, so they have no members.
package com.google.firebase.inappmessaging;

public final class a_2 {

    private a_2() {
    }

    public static final class c_2 {

        private c_2() {
        }
    }
}
