package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

/**
 * The parts of an alert dialog its button clicks and list rows need: the three buttons and the
 * message each sends when clicked, the handler that also closes the dialog (host) after any
 * click, and the layout of the list rows.
 */
public final class PopupMenuHolder {
    public final DialogInterface host;
    public final Handler handler;
    public Button button1, button2, button3;
    public Message button1Message, button2Message, button3Message;
    public int layoutId;

    public PopupMenuHolder(DialogInterface host, Handler handler) {
        this.host = host;
        this.handler = handler;
    }
}
