// Stand-in for com.worklight.wlclient.HttpMethod of IBM MobileFirst, which the served
// MobileFirst 8.0 library (com.ibm.mobile.foundation:ibmmobilefirstplatformfoundation) lacks.
// WLResourceRequest takes the method name as a string: POST.toString() is "POST".
package com.worklight.wlclient;

public enum HttpMethod {
    POST
}
