/*
 * Read-only view of an attribute context made of seven nested message parts: peers, request,
 * response, resource and api. For each part, a has method tells whether it is set and a get method
 * returns it.
 */
package com.google.rpc.context;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AttributeContextOrBuilder extends
        MessageLiteOrBuilder {

    boolean hasOrigin();

    AttributeContext.Peer getOrigin();

    boolean hasSource();

    AttributeContext.Peer getSource();

    boolean hasDestination();

    AttributeContext.Peer getDestination();

    boolean hasRequest();

    AttributeContext.Request getRequest();

    boolean hasResponse();

    AttributeContext.Response getResponse();

    boolean hasResource();

    AttributeContext.Resource getResource();

    boolean hasApi();

    AttributeContext.Api getApi();
}
