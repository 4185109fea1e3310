package unnamed;

import java.util.List;

public final class ListItemFactory extends AnimationFactory {
    public final int type;

    public ListItemFactory(List list, int type) {
        super(list, 0);
        this.type = type;
    }

    @Override
    public final AnimationBase create() {
        // type chooses the class and its variant. 0 and 2 give ListAnimation 0 and 1. 1, 3 and 4
        // give GroupAnimation 0, 1 and 2. 5 gives CompositeAnimation. Any other value gives
        // ListAnimation 2.
        switch (type) {
            case 0:
                return new ListAnimation((List) data, 0);
            case 1:
                return new GroupAnimation((List) data, 0);
            case 2:
                return new ListAnimation((List) data, 1);
            case 3:
                return new GroupAnimation((List) data, 1);
            case 4:
                return new GroupAnimation((List) data, 2);
            case 5:
                return new CompositeAnimation((List) data);
            default:
                return new ListAnimation((List) data, 2);
        }
    }
}
