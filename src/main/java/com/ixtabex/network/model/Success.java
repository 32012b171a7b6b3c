package com.ixtabex.network.model;

import java.io.Serializable;

/**
 * The empty "success" element a service puts in a reply that went through.
 */
public class Success implements Serializable {
}
