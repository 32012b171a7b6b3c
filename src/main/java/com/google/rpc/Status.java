/*
 * Holds an error status made of an int code, a text message and a list of protobuf Any payloads,
 * on the protobuf lite runtime. Readers are public and every mutator is private, so changes go
 * through Builder, which calls copyOnWrite and then the instance's private setter. The static
 * parse methods and newBuilder all start from DEFAULT_INSTANCE. dynamicMethod answers the
 * runtime's requests for instances, builders, schema and a lazily made shared parser. The details
 * list starts as a shared empty list and is swapped for a mutable copy on its first write.
 */
package com.google.rpc;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Error status message: a numeric code, a text message and a list of detail payloads.
 */
public final class Status extends
        GeneratedMessageLite<
        Status, Status.Builder> implements
        StatusOrBuilder {

    /**
     * details_ is set here rather than at its declaration. It starts as the shared empty list from
     * emptyProtobufList, so readers never see null and the first write must copy it through
     * ensureDetailsIsMutable.
     */
    private Status() {
        details_ = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * Tag numbers 1, 2 and 3 identify code, message and details on the wire and must stay fixed
     * for data already written.
     */
    public static final int CODE_FIELD_NUMBER = 1;
    /**
     * Starts at 0, and clearCode puts it back to 0, so a cleared code reads the same as one never
     * set.
     */
    private int code_;

    @Override
    public int getCode() {
        return code_;
    }

    /**
     * Builder reaches this private setter only through setCodeFromBuilder, after copyOnWrite.
     */
    private void setCode(int value) {

        code_ = value;
    }

    private void clearCode() {

        code_ = 0;
    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    /**
     * Never null: it has an initial value, setMessage rejects null, and setMessageBytes always
     * stores a decoded String.
     */
    private String message_ = "";

    @Override
    public String getMessage() {
        return message_;
    }

    @Override
    public com.google.protobuf.ByteString
            getMessageBytes() {
        // Encodes message_ as UTF-8 on every call, giving a new ByteString each time; a message of
        // three ASCII letters yields three bytes.
        return com.google.protobuf.ByteString.copyFromUtf8(message_);
    }

    private void setMessage(
            String value) {
        // getClass() on a null value throws NullPointerException, so a null is refused before
        // message_ changes.
        value.getClass();

        message_ = value;
    }

    private void clearMessage() {

        // Copies the default instance's message, so after clearing, getMessage equals
        // getDefaultInstance().getMessage().
        message_ = getDefaultInstance().getMessage();
    }

    private void setMessageBytes(
            com.google.protobuf.ByteString value) {
        // Throws if the bytes are not valid UTF-8. The check runs before message_ is touched, so a
        // failed call keeps the old message.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        message_ = value.toStringUtf8();
    }

    public static final int DETAILS_FIELD_NUMBER = 3;
    /**
     * May point at an unmodifiable list, such as the shared empty one, which is why every mutator
     * below calls ensureDetailsIsMutable first.
     */
    private Internal.ProtobufList<
            com.google.protobuf.Any> details_;

    @Override
    public List<com.google.protobuf.Any> getDetailsList() {
        // Returns the field's own list object, not a copy; Builder wraps it in
        // Collections.unmodifiableList before handing it out.
        return details_;
    }

    public List<? extends com.google.protobuf.AnyOrBuilder>
            getDetailsOrBuilderList() {
        return details_;
    }

    @Override
    public int getDetailsCount() {
        return details_.size();
    }

    @Override
    public com.google.protobuf.Any getDetails(int index) {
        // The index must be from 0 to getDetailsCount() - 1; otherwise the list's get throws
        // IndexOutOfBoundsException.
        return details_.get(index);
    }

    public com.google.protobuf.AnyOrBuilder getDetailsOrBuilder(
            int index) {
        return details_.get(index);
    }

    /**
     * Copies only when the current list refuses changes, so the original, possibly shared, list
     * stays untouched. Example: on a fresh instance details_ is the empty list from
     * emptyProtobufList, so the first addDetails copies it, and later writes reuse that copy.
     */
    private void ensureDetailsIsMutable() {
        Internal.ProtobufList<
                com.google.protobuf.Any> tmp = details_;
        if (!tmp.isModifiable()) {
            details_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setDetails(
            int index, com.google.protobuf.Any value) {
        // The null check runs before ensureDetailsIsMutable, so a null value fails without copying
        // the list.
        value.getClass();
        ensureDetailsIsMutable();
        // Replaces an existing element; the list size does not change.
        details_.set(index, value);
    }

    private void addDetails(com.google.protobuf.Any value) {
        value.getClass();
        ensureDetailsIsMutable();
        details_.add(value);
    }

    private void addDetails(
            int index, com.google.protobuf.Any value) {
        value.getClass();
        ensureDetailsIsMutable();
        // Inserts before the element now at index and shifts later ones up by one; an index equal
        // to the count appends.
        details_.add(index, value);
    }

    private void addAllDetails(
            Iterable<? extends com.google.protobuf.Any> values) {
        ensureDetailsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, details_);
    }

    private void clearDetails() {
        // Swaps in the shared empty list instead of clearing in place, so no copy is made now; the
        // next write copies again.
        details_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeDetails(int index) {
        ensureDetailsIsMutable();
        // Later elements shift down, so any index a caller holds past this point moves by one.
        details_.remove(index);
    }

    /**
     * Each parse method passes DEFAULT_INSTANCE as the prototype to GeneratedMessageLite, which
     * returns a new Status or throws InvalidProtocolBufferException on malformed bytes.
     */
    public static Status parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Status parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Status parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Status parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Status parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Status parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream. Returns null when the stream is already at its end.
     */
    public static Status parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Status parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Status parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Status parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Status parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Status parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return
                (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Status prototype) {
        // Merges the prototype's fields into a builder that starts from the default instance.
        return
                (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@link Status}; writes go to a copied instance.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
            Status, Builder> implements
            StatusOrBuilder {
        // Construct using Status.newBuilder()
        private Builder() {
            // The builder starts out pointing at DEFAULT_INSTANCE; copyOnWrite gives it a private
            // mutable copy before the first change.
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getCode() {
            return instance.getCode();
        }

        public Builder setCode(int value) {
            // This must run before each write, so a message already returned by build(), or the
            // shared default, is not changed. For example, after s = b.build(), calling
            // b.setCode(5) leaves s.getCode() at 0.
            copyOnWrite();
            setCodeFromBuilder(instance, value);
            return this;
        }

        public Builder clearCode() {
            copyOnWrite();
            clearCodeFromBuilder(instance);
            return this;
        }

        @Override
        public String getMessage() {
            return instance.getMessage();
        }

        @Override
        public com.google.protobuf.ByteString
                getMessageBytes() {
            return instance.getMessageBytes();
        }

        public Builder setMessage(
                String value) {
            // Same copy-then-write order as setCode; a null value throws from Status.setMessage
            // after the copy is made.
            copyOnWrite();
            ((Status) instance).setMessage(value);
            return this;
        }

        public Builder clearMessage() {
            copyOnWrite();
            ((Status) instance).clearMessage();
            return this;
        }

        public Builder setMessageBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Status) instance).setMessageBytes(value);
            return this;
        }

        @Override
        public List<com.google.protobuf.Any> getDetailsList() {
            // Wraps the instance's list so callers can change details only through the builder's
            // methods, each of which calls copyOnWrite first.
            return Collections.unmodifiableList(
                    instance.getDetailsList());
        }

        @Override
        public int getDetailsCount() {
            return instance.getDetailsCount();
        }

        @Override
        public com.google.protobuf.Any getDetails(int index) {
            return instance.getDetails(index);
        }

        public Builder setDetails(
                int index, com.google.protobuf.Any value) {
            copyOnWrite();
            ((Status) instance).setDetails(index, value);
            return this;
        }

        public Builder setDetails(
                int index, com.google.protobuf.Any.Builder builderForValue) {
            // Builds the Any at call time, so later edits to builderForValue don't reach the
            // stored detail.
            copyOnWrite();
            ((Status) instance).setDetails(index,
                    builderForValue.build());
            return this;
        }

        public Builder addDetails(com.google.protobuf.Any value) {
            copyOnWrite();
            ((Status) instance).addDetails(value);
            return this;
        }

        public Builder addDetails(
                int index, com.google.protobuf.Any value) {
            copyOnWrite();
            ((Status) instance).addDetails(index, value);
            return this;
        }

        public Builder addDetails(
                com.google.protobuf.Any.Builder builderForValue) {
            copyOnWrite();
            ((Status) instance).addDetails(builderForValue.build());
            return this;
        }

        public Builder addDetails(
                int index, com.google.protobuf.Any.Builder builderForValue) {
            copyOnWrite();
            ((Status) instance).addDetails(index, builderForValue.build());
            return this;
        }

        public Builder addAllDetails(
                Iterable<? extends com.google.protobuf.Any> values) {
            copyOnWrite();
            ((Status) instance).addAllDetails(values);
            return this;
        }

        public Builder clearDetails() {
            copyOnWrite();
            ((Status) instance).clearDetails();
            return this;
        }

        public Builder removeDetails(int index) {
            copyOnWrite();
            ((Status) instance).removeDetails(index);
            return this;
        }
    }


    // Answers the runtime's requests for new instances, builders, schema info and the parser.
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatches on the kind of request from the runtime; any kind not listed falls through to
        // the exception at the end.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh all-default Status, which the runtime fills when parsing or copying for
                // a builder.
                return new Status();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // These names must match the private fields above exactly; Any.class gives the
                // element type of details_.
                Object[] objects = new Object[]{
                        "code_",
                        "message_",
                        "details_",
                        com.google.protobuf.Any.class,
                };
                String info =
                        "";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read once without a lock and
                // checked again under the class lock only if null. At most one parser is stored,
                // and every thread sees it fully built.
                Parser<Status> parser = PARSER;
                if (parser == null) {
                    synchronized (Status.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<Status>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports every instance as initialized without running any check.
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
     * Shared all-default instance that parsers and builders use as their prototype; it must not be
     * changed.
     */
    private static final Status DEFAULT_INSTANCE;

    static {
        // Registering maps Status.class to this instance inside GeneratedMessageLite, so the
        // runtime can look up the default by class.
        DEFAULT_INSTANCE = new Status();
        GeneratedMessageLite.registerDefaultInstance(
                Status.class, DEFAULT_INSTANCE);
    }

    public static Status getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Status> PARSER;

    public static Parser<Status> parser() {
        // getParserForType sends GET_PARSER to dynamicMethod, so this returns the same shared
        // parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Accessors used by the builder to change the code field.
    static void setCodeFromBuilder(Status m, int value) {
        // Writes to whatever instance it is given, so callers must pass the builder's copy made by
        // copyOnWrite, never DEFAULT_INSTANCE.
        m.setCode(value);
    }

    static void clearCodeFromBuilder(Status m) {
        m.clearCode();
    }
}
