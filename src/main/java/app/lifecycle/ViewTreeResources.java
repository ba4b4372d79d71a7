/*
 * Exposes one static, non-final int field holding a fixed identifier.
 */
package app.lifecycle;

public abstract class ViewTreeResources {
    public static int view_tree_view_model_store_owner = 2131165297;
}
