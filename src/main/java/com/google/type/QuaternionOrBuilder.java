package com.google.type;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access to the components of a {@link Quaternion} message or its builder.
 */
public interface QuaternionOrBuilder extends
        MessageLiteOrBuilder {

  double getX();

  double getY();

  double getZ();

  double getW();
}
