/*
 * Adds no members; implementing it means implementing all of BagInteractor.
 */
package com.ixtabex.core.viewmodel;

public interface BagInteractor2 extends BagInteractor{
}
