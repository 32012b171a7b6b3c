/*
 * Holds one integer id constant inside a nested class, and neither class can be instantiated.
 */
package app.view;

public final class ViewIds {

    private ViewIds() {
    }

    public static final class Ids {

        public static final int view_tree_view_model_store_owner = 2131364702;

        private Ids() {
        }
    }

}
