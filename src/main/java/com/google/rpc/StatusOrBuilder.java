/*
 * Read-only view of a status's code, message and details that both Status and its Builder
 * implement, so code can read either one.
 */
package com.google.rpc;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface StatusOrBuilder extends
        MessageLiteOrBuilder {

    int getCode();

    String getMessage();

    com.google.protobuf.ByteString
    getMessageBytes();

    List<com.google.protobuf.Any>
    getDetailsList();

    com.google.protobuf.Any getDetails(int index);

    int getDetailsCount();
}
