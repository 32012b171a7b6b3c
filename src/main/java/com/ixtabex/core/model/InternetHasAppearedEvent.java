/*
 * Empty class with no fields or methods, usable only as a marker type.
 */
package com.ixtabex.core.model;

public class InternetHasAppearedEvent {
}
