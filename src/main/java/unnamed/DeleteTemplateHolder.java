package unnamed;

/**
 * The "delete this design?" confirmation of My Animations (MultiTypeHandler 20): the list page
 * whose selected design is deleted when the user agrees.
 */
public final class DeleteTemplateHolder {
    public final SampleImageListFragment2 fragment;

    public DeleteTemplateHolder(SampleImageListFragment2 fragment) {
        this.fragment = fragment;
    }
}
