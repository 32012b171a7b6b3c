/*
 * Declares an abstract pager adapter that must also implement TabIdProvider, with no members of
 * its own.
 */
package com.ixtabex.core.view.custom.view;

import androidx.viewpager.widget.PagerAdapter;

public abstract class AbstractPagerAdapter extends PagerAdapter implements TabIdProvider {
}
