/*
 * Holds one page's number, size, two flags, optional Payload collection, title, header map,
 * optional next string and url, all set by the nine-argument constructor. Getters return a field
 * after updating two private static counters shared by all instances, and each getter can throw
 * NullPointerException or ArithmeticException on one parity, so whether a call succeeds depends on
 * earlier calls. equals compares all nine fields, and hashCode combines them, mostly with the
 * factor 31.
 */
package com.welrorel.protection.config;

import com.welrorel.protection.challenge.Payload;
import com.welrorel.protection.functional.Optional;

import java.util.Collection;
import java.util.Map;

public final class PageData {
    // Scrambled state counters, updated on every call; some parities make a call throw.
    private static int lastIndex = 0;
    private static int nextIndex = 1;
    private String title;
    private Map<String, String> headers;
    private int pageNumber;
    private Optional<Collection<Payload>> items;
    private boolean loaded;
    private Optional<String> next;
    private int pageSize;
    private boolean enabled;
    private String url;

    public PageData() {
    }

    /**
     * Divides by zero, throwing ArithmeticException, when lastIndex is odd; otherwise the title is
     * returned.
     */
    public final String getTitle() {
        nextIndex = (lastIndex + 89) % 128;
        if (nextIndex % 2 == 0) {
            int i = 36 / 0;
        }
        return this.title;
    }

    public final Map<String, String> getHeaders() {
        // The first sum is overwritten before use; only nextIndex+3 decides, so an even nextIndex
        // makes the division throw.
        lastIndex = (nextIndex + 125) % 128;
        Map<String, String> headers = this.headers;
        lastIndex = (nextIndex + 3) % 128;
        if (lastIndex % 2 != 0) {
            int i = 24 / 0;
        }
        return headers;
    }

    public final int getPageNumber() {
        // From the initial nextIndex 1 this is 84, even, so the page number is returned; an even
        // nextIndex gives an odd sum and a throw.
        lastIndex = (nextIndex + 83) % 128;
        if (lastIndex % 2 != 0) {
            throw null;
        }
        int pageNumber = this.pageNumber;
        nextIndex = (lastIndex + 89) % 128;
        return pageNumber;
    }

    public final Optional<Collection<Payload>> getItems() {
        nextIndex = (lastIndex + 77) % 128;
        if (nextIndex % 2 == 0) {
            throw null;
        }
        return this.items;
    }

    public final boolean getLoaded() {
        // Once the first check passes, nextIndex is odd, so nextIndex+37 is even and the second
        // check passes too; with lastIndex 0 the sums are 57 and 94.
        nextIndex = (lastIndex + 57) % 128;
        if (nextIndex % 2 == 0) {
            throw null;
        }
        boolean z = this.loaded;
        lastIndex = (nextIndex + 37) % 128;
        if (lastIndex % 2 != 0) {
            throw null;
        }
        return z;
    }

    @Override
    public final boolean equals(Object other) {
        // Throws before any comparison when nextIndex is even, because nextIndex+111 is then odd.
        lastIndex = (nextIndex + 111) % 128;
        if (lastIndex % 2 != 0) {
            throw null;
        }
        boolean z = true;
        boolean z2 = false;
        // nextIndex is unchanged since the first check and odd, so nextIndex+95 is even and
        // identical objects return true.
        if (this == other) {
            lastIndex = (nextIndex + 95) % 128;
            if (lastIndex % 2 != 0) {
                throw null;
            }
            return true;
        }
        if (other != null) {
            // Likewise nextIndex+89 is even, so this division is skipped.
            lastIndex = (nextIndex + 89) % 128;
            if (lastIndex % 2 != 0) {
                int i = 18 / 0;
            }
        }
        if (other == null || getClass() != other.getClass()) {
            nextIndex = (lastIndex + 69) % 128;
            return false;
        }
        // The four primitives are compared first, then items, title, headers, next and url through
        // their own equals, so a null reference field here throws NullPointerException.
        PageData pageData = (PageData) other;
        // nextIndex is still odd here, so nextIndex+95 is even, z2 stays false and nextIndex+103
        // is even too: a page-number mismatch returns false.
        if (this.pageNumber != pageData.pageNumber) {
            lastIndex = (nextIndex + 95) % 128;
            if (lastIndex % 2 != 0) {
                z2 = true;
            }
            lastIndex = (nextIndex + 103) % 128;
            if (lastIndex % 2 != 0) {
                throw null;
            }
            return z2;
        }
        if (this.pageSize != pageData.pageSize) {
            nextIndex = (lastIndex + 107) % 128;
            lastIndex = (nextIndex + 79) % 128;
            return false;
        }
        if (this.loaded != pageData.loaded) {
            lastIndex = (nextIndex + 71) % 128;
            // (a ^ 98) + ((a & 98) << 1) equals a + 98, so this is lastIndex + 97; for lastIndex
            // 5: 103 + 0 - 1 = 102.
            nextIndex = ((lastIndex ^ 98) + ((lastIndex & 98) << 1) + 0 - 1) % 128;
            return false;
        }
        if (this.enabled != pageData.enabled) {
            nextIndex = (lastIndex + 1) % 128;
            return false;
        }
        if (!this.items.equals(pageData.items)) {
            lastIndex = (nextIndex + 71) % 128;
            nextIndex = (lastIndex + 27) % 128;
            return false;
        }
        if (!this.title.equals(pageData.title)) {
            nextIndex = (lastIndex + 95) % 128;
            nextIndex = (lastIndex + 125) % 128;
            return false;
        }
        if (!this.headers.equals(pageData.headers)) {
            lastIndex = (nextIndex + 87) % 128;
            lastIndex = (nextIndex + 87) % 128;
            if (lastIndex % 2 != 0) {
                int i = 2 / 0;
            }
            return false;
        }
        // lastIndex is still the even nextIndex+89 from above, so nextIndex becomes odd, z turns
        // false and the division is skipped; a mismatch returns false.
        if (!this.next.equals(pageData.next)) {
            nextIndex = (lastIndex + 93) % 128;
            if (nextIndex % 2 != 0) {
                z = false;
            }
            lastIndex = (nextIndex + 75) % 128;
            if (lastIndex % 2 != 0) {
                int i = 71 / 0;
            }
            return z;
        }
        // With the same even lastIndex, lastIndex+59 is odd, so the url comparison result is
        // returned.
        boolean equals = this.url.equals(pageData.url);
        nextIndex = (lastIndex + 59) % 128;
        if (nextIndex % 2 == 0) {
            int i = 32 / 0;
        }
        return equals;
    }

    public final int getPageSize() {
        // The two sums add 202 to lastIndex, so the throw happens exactly when lastIndex is odd.
        nextIndex = (lastIndex + 111) % 128;
        int pageSize = this.pageSize;
        lastIndex = (nextIndex + 91) % 128;
        if (lastIndex % 2 != 0) {
            throw null;
        }
        return pageSize;
    }

    public final boolean getEnabled() {
        // Throws when nextIndex is even, since the two sums add 74 to it.
        lastIndex = (nextIndex + 55) % 128;
        boolean z = this.enabled;
        nextIndex = (lastIndex + 19) % 128;
        if (nextIndex % 2 == 0) {
            throw null;
        }
        return z;
    }

    public final Optional<String> getNext() {
        // Only nextIndex+41 matters; an even nextIndex throws.
        lastIndex = (nextIndex + 55) % 128;
        Optional<String> optional = this.next;
        lastIndex = (nextIndex + 41) % 128;
        if (lastIndex % 2 != 0) {
            throw null;
        }
        return optional;
    }

    @Override
    public final int hashCode() {
        // With the initial nextIndex 1 the index is 64, giving the pageNumber*31+pageSize step:
        // page 2, size 10 gives (62+10)*31 = 2232; an odd index uses a shift instead.
        int index = nextIndex + 63;
        lastIndex = index % 128;
        int result;
        if (index % 2 == 0) {
            result = ((this.pageNumber * 31) + this.pageSize) * 31;
        } else {
            result = ((this.pageNumber - 53) + this.pageSize) >>> 17;
        }
        int loadedBit;
        if (this.loaded) {
            nextIndex = (lastIndex + 69) % 128;
            loadedBit = 1;
        } else {
            nextIndex = (lastIndex + 45) % 128;
            loadedBit = 0;
        }
        result = (result + loadedBit) * 31;
        int enabledBit;
        // enabled counts as 1 only when lastIndex+5 is odd, that is when lastIndex is even.
        if (this.enabled) {
            nextIndex = (lastIndex + 5) % 128;
            enabledBit = nextIndex % 2 != 0 ? 1 : 0;
            lastIndex = (nextIndex + 49) % 128;
        } else {
            nextIndex = (lastIndex + 29) % 128;
            enabledBit = 0;
        }
        result = (result + enabledBit) * 31;
        // Reference fields are hashed in equals order; a null one throws NullPointerException, so
        // instances from the no-argument constructor cannot be hashed.
        result = (result + this.items.hashCode()) * 31;
        result = (result + this.title.hashCode()) * 31;
        result = (result + this.headers.hashCode()) * 31;
        result = (result + this.next.hashCode()) * 31;
        result = result + this.url.hashCode();
        // Throws when lastIndex is odd.
        nextIndex = (lastIndex + 111) % 128;
        if (nextIndex % 2 == 0) {
            throw null;
        }
        return result;
    }

    public final String getUrl() {
        lastIndex = (nextIndex + 91) % 128;
        if (lastIndex % 2 != 0) {
            throw null;
        }
        return this.url;
    }

    /**
     * Stores the given references directly; equals and hashCode need all five reference fields
     * non-null.
     */
    public PageData(int pageNumber2, int pageSize2, boolean loaded2, boolean enabled2, Optional<Collection<Payload>> items2, String title2, Map<String, String> headers2, Optional<String> next2, String url2) {
        this.pageNumber = pageNumber2;
        this.pageSize = pageSize2;
        this.loaded = loaded2;
        this.enabled = enabled2;
        this.items = items2;
        this.title = title2;
        this.headers = headers2;
        this.next = next2;
        this.url = url2;
    }
}
