/*
 * Declares read-only getters for a protocol buffer lite message, returning strings, raw bytes,
 * flags, numbers and nested message types, so callers can read either a built message or its
 * builder.
 */
package com.google.firebase.inappmessaging;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface b_2 extends MessageLiteOrBuilder {

  boolean Eg();

  ByteString F();

  boolean F6();

  java.lang.String G1();

  ByteString Ge();

  a_2.c_2 Pe();

  boolean Q7();

  boolean Rc();

  x_2 Sb();

  boolean Xd();

  i_2 ae();

  g_2 ba();

  int c3();

  boolean ce();

  f_2 d4();

  c_2 e8();

  ByteString f2();

  java.lang.String getCampaignId();

  boolean gh();

  java.lang.String n3();

  long nf();

  boolean th();

  boolean v5();

  boolean zf();
}
