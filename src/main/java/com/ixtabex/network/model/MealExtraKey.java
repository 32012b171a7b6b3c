/*
 * Key whose equality and hash cover both its name and its segmentRph string, nulls included.
 */
package com.ixtabex.network.model;

public class MealExtraKey {

    public String name;
    public String segmentRph;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final MealExtraKey that = (MealExtraKey) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (segmentRph != null ? !segmentRph.equals(that.segmentRph) : that.segmentRph != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null field counts as 0, so with name null the hash is 31*0 plus segmentRph's hash.
        // Changing a public field after an instance is used as a map key breaks lookup.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (segmentRph != null ? segmentRph.hashCode() : 0);
        return result;
    }
}
