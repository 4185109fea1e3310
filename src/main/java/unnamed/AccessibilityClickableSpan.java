/*
 * Makes a span of text trigger an accessibility action: on click it packs spanId into a Bundle
 * under ACCESSIBILITY_CLICKABLE_SPAN_ID and passes the stored action and that Bundle to
 * performAction on provider's a field.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * ClickableSpan that performs an accessibility action when clicked.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {

    public final int action;
    public final I0 provider;
    public final int spanId;

    public AccessibilityClickableSpan(int spanId, I0 provider, int action) {
        this.spanId = spanId;
        this.provider = provider;
        this.action = action;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.provider.a.performAction(this.action, bundle);
    }
}
