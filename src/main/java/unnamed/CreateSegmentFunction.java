/*
 * Function object for createSegment that takes a segment id and the previous segment, and builds a
 * new ChannelSegment linked after that segment and bound to its channel.
 */
package unnamed;

public final class CreateSegmentFunction
extends FunctionReferenceBase implements Function2 {
    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction();

    public CreateSegmentFunction() {
        super(2, ChannelSegmentFactory.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);
    }

    @Override
    public Object invoke(Object id, Object prev) {
        // The id is unboxed from any Number, so a boxed Integer works too; prev must be a
        // ChannelSegment or the cast throws.
        return invoke(((Number)id).longValue(), (ChannelSegment)prev);
    }

    public final ChannelSegment invoke(long id, ChannelSegment forHead) {
        ChannelSegment channelSegment = ChannelSegmentFactory.defaultSegment;
        SegmentChannel channel = forHead.channel;
        // Throws NullPointerException when the previous segment has no channel.
        java.util.Objects.requireNonNull(channel);
        return new ChannelSegment(id, forHead, channel, 0);
    }
}
