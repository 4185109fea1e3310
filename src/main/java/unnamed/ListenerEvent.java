/*
 * A ListenerSet event that carries an event time, a window index and two positions. invoke casts
 * the listener to AnalyticsListener and forwards all of these to one of two
 * DefaultAnalyticsCollector static methods, chosen by kind.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ListenerEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long positionUs;
    public final long bufferedPositionUs;

    public ListenerEvent(AnalyticsListener.EventTime eventTime, int i, long j, long j2, int i2) {
        this.kind = i2;
        this.eventTime = eventTime;
        this.windowIndex = i;
        this.positionUs = j;
        this.bufferedPositionUs = j2;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 goes to p0 and every other kind goes to t. Both receive the same arguments in the
        // same order, with the listener last.
        switch (this.kind) {
            case 0:
                long j = this.bufferedPositionUs;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.p0(this.eventTime, this.windowIndex, this.positionUs, j, analyticsListener);
                return;
            default:
                long j2 = this.bufferedPositionUs;
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.t(this.eventTime, this.windowIndex, this.positionUs, j2, analyticsListener2);
                return;
        }
    }
}
