/*
 * Holds four double components, x, y, z and w, as a protobuf lite message. Readers are public and
 * setters and clearers are private, so values change only through Builder. Builder calls
 * copyOnWrite and then a package-level helper that invokes the private setter. Parsing and
 * newBuilder start from the shared DEFAULT_INSTANCE. dynamicMethod answers the runtime's requests
 * for new instances, builders, schema info and a single lazily created parser.
 */
package com.google.type;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Quaternion message with the components x, y, z and w.
 */
public final class Quaternion extends
    GeneratedMessageLite<
        Quaternion, Quaternion.Builder> implements
    QuaternionOrBuilder {
  /**
   * Nothing to set up: every double field starts at 0.0.
   */
  private Quaternion() {
  }
  /**
   * Tag numbers 1 to 4 identify x, y, z and w on the wire and must stay fixed for data already
   * stored.
   */
  public static final int X_FIELD_NUMBER = 1;
  /**
   * Stays 0.0 until set; clearX restores 0.0, so a cleared x reads the same as one never set.
   */
  private double x_;

  @Override
  public double getX() {
    return x_;
  }

  /**
   * Builder reaches this private setter through setXFromBuilder, after copyOnWrite.
   */
  private void setX(double value) {

    // Any double is stored as given, NaN and infinities included; no range check or normalization
    // is applied.
    x_ = value;
  }

  private void clearX() {

    // Example: after setX(1.5) then clearX(), getX() returns 0.0.
    x_ = 0D;
  }

  public static final int Y_FIELD_NUMBER = 2;
  private double y_;

  @Override
  public double getY() {
    return y_;
  }

  private void setY(double value) {

    y_ = value;
  }

  private void clearY() {

    y_ = 0D;
  }

  public static final int Z_FIELD_NUMBER = 3;
  private double z_;

  @Override
  public double getZ() {
    return z_;
  }

  private void setZ(double value) {

    z_ = value;
  }

  private void clearZ() {

    z_ = 0D;
  }

  public static final int W_FIELD_NUMBER = 4;
  private double w_;

  @Override
  public double getW() {
    return w_;
  }

  private void setW(double value) {

    w_ = value;
  }

  private void clearW() {

    w_ = 0D;
  }

  /**
   * Each parse method hands DEFAULT_INSTANCE and the input to GeneratedMessageLite, which returns
   * a new Quaternion or throws InvalidProtocolBufferException on malformed bytes.
   */
  public static Quaternion parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Quaternion parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Quaternion parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Quaternion parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * The stream forms report read failures, as well as malformed data, as IOException.
   */
  public static Quaternion parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Quaternion parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so messages can follow one
   * another on one stream. Returns null if the stream is already at its end.
   */
  public static Quaternion parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Quaternion parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Quaternion parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Quaternion parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Quaternion parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Quaternion parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts at the default instance, so components not set read 0.0.
    return
        (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Quaternion prototype) {
    // Merges the prototype's four components into a new builder; later builder changes don't alter
    // the prototype.
    return
        (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Builder for {@link Quaternion}; writes go to a copied instance.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          Quaternion, Builder> implements
      QuaternionOrBuilder {
    // Construct using com.google.type.Quaternion.newBuilder()
    private Builder() {
      // Points at DEFAULT_INSTANCE until the first write, when copyOnWrite replaces it with a
      // private mutable copy.
      super(DEFAULT_INSTANCE);
    }

    @Override
    public double getX() {
      return instance.getX();
    }

    public Builder setX(double value) {
      // This must come before the write, so a message already returned by build() is not altered.
      // For example, after q = b.setX(1).build(), calling b.setX(2) leaves q.getX() at 1.0.
      copyOnWrite();
      // The helper calls the private setX on the builder's own copy.
      setXFromBuilder(instance, value);
      return this;
    }

    public Builder clearX() {
      copyOnWrite();
      clearXFromBuilder(instance);
      return this;
    }

    @Override
    public double getY() {
      return instance.getY();
    }

    public Builder setY(double value) {
      copyOnWrite();
      setYFromBuilder(instance, value);
      return this;
    }

    public Builder clearY() {
      copyOnWrite();
      clearYFromBuilder(instance);
      return this;
    }

    @Override
    public double getZ() {
      return instance.getZ();
    }

    public Builder setZ(double value) {
      copyOnWrite();
      setZFromBuilder(instance, value);
      return this;
    }

    public Builder clearZ() {
      copyOnWrite();
      clearZFromBuilder(instance);
      return this;
    }

    @Override
    public double getW() {
      return instance.getW();
    }

    public Builder setW(double value) {
      copyOnWrite();
      setWFromBuilder(instance, value);
      return this;
    }

    public Builder clearW() {
      copyOnWrite();
      clearWFromBuilder(instance);
      return this;
    }
  }

  // Answers the runtime's requests for new instances, builders, schema info and the parser.
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // Dispatches on the runtime's request kind; kinds not listed reach the exception below.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh all-zero Quaternion, which the runtime fills when parsing or copying for a
        // builder.
        return new Quaternion();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
            "",
            "",
            "",
            "",
          };
          String info =
              "";
        // The runtime builds the message schema from info and objects.
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER: a lock-free read first, then a second
        // check under the class lock. At most one parser is stored, and all threads see it fully
        // made.
        Parser<Quaternion> parser = PARSER;
        if (parser == null) {
          synchronized (Quaternion.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<Quaternion>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Reports every instance as initialized without running a check.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Nothing is memoized, so a request to store the result is ignored.
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Shared all-zero instance that parsers and builders use as their prototype; it must not be
   * changed.
   */
  private static final Quaternion DEFAULT_INSTANCE;
  static {
    // Registration lets GeneratedMessageLite find this default by class.
    DEFAULT_INSTANCE = new Quaternion();
    GeneratedMessageLite.registerDefaultInstance(
        Quaternion.class, DEFAULT_INSTANCE);
  }

  public static Quaternion getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Set lazily by the GET_PARSER branch; it is volatile so the unlocked read there sees a fully
   * built parser.
   */
  private static volatile Parser<Quaternion> PARSER;

  public static Parser<Quaternion> parser() {
    // getParserForType sends GET_PARSER to dynamicMethod, so this returns the same shared parser.
    return DEFAULT_INSTANCE.getParserForType();
  }

  // Accessors used by the builder to change the components.
  static void setXFromBuilder(Quaternion m, double value) {
    // Each helper writes to whatever instance it is given, so callers must pass the builder's copy
    // made by copyOnWrite, never DEFAULT_INSTANCE.
    m.setX(value);
  }
  static void clearXFromBuilder(Quaternion m) {
    m.clearX();
  }

  static void setYFromBuilder(Quaternion m, double value) {
    m.setY(value);
  }
  static void clearYFromBuilder(Quaternion m) {
    m.clearY();
  }

  static void setZFromBuilder(Quaternion m, double value) {
    m.setZ(value);
  }
  static void clearZFromBuilder(Quaternion m) {
    m.clearZ();
  }

  static void setWFromBuilder(Quaternion m, double value) {
    m.setW(value);
  }
  static void clearWFromBuilder(Quaternion m) {
    m.clearW();
  }

}
