/*
 * Creates a pz from owner and its view-model store; owner must also be a ta0, or the cast throws.
 */
package unnamed;

public abstract class nz {
    public static pz a(zy owner) {
        return new pz(owner, ((ta0) owner).getViewModelStore());
    }
}
