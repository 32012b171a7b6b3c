/*
 * Read-only view of a postal address that both the message and its builder can offer. It has an
 * int revision, single text fields such as region, language and postal codes, each paired with a
 * ByteString getter, and two repeated string fields, address lines and recipients. The repeated
 * fields can be read whole as a list, or by count and index as String or ByteString.
 */
package com.google.type;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PostalAddressOrBuilder extends
        MessageLiteOrBuilder {

  int getRevision();

  String getRegionCode();

  com.google.protobuf.ByteString
      getRegionCodeBytes();

  String getLanguageCode();

  com.google.protobuf.ByteString
      getLanguageCodeBytes();

  String getPostalCode();

  com.google.protobuf.ByteString
      getPostalCodeBytes();

  String getSortingCode();

  com.google.protobuf.ByteString
      getSortingCodeBytes();

  String getAdministrativeArea();

  com.google.protobuf.ByteString
      getAdministrativeAreaBytes();

  String getLocality();

  com.google.protobuf.ByteString
      getLocalityBytes();

  String getSublocality();

  com.google.protobuf.ByteString
      getSublocalityBytes();

  List<String>
      getAddressLinesList();

  int getAddressLinesCount();

  String getAddressLines(int index);

  com.google.protobuf.ByteString
      getAddressLinesBytes(int index);

  List<String>
      getRecipientsList();

  int getRecipientsCount();

  String getRecipients(int index);

  com.google.protobuf.ByteString
      getRecipientsBytes(int index);

  String getOrganization();

  com.google.protobuf.ByteString
      getOrganizationBytes();
}
