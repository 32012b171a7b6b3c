/*
 * Holds a fixed integer resource id for the view tree lifecycle owner, assigned once at class
 * load.
 */
package app.resources;

public final class LibraryIds {
    private LibraryIds() {
    }

    public final static class ViewTreeIds {
        public static final int view_tree_lifecycle_owner;

        static {
            view_tree_lifecycle_owner = 2131364699;
        }

        private ViewTreeIds() {
        }
    }
}
