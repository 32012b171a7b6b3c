// Stand-in for a type of Firebase In-App Messaging's analytics protos
// (com.google.firebase:firebase-inappmessaging), which no registry serves. The project holds only
// b_2 (a MessageLiteOrBuilder whose accessors return this type); nothing in the app makes or
// reads one, so the type has no members.
package com.google.firebase.inappmessaging;

public final class f_2 {

    private f_2() {
    }
}
