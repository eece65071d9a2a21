package app.codec;

import android.support.v4.media.d_2;

public class EventForwarder extends EventSink {
    public EventListener listener;

    // Forwards the event code and source to the listener, if one is set
    @Override
    public void dispatch(int code, String source, String detail) {
        EventListener l = listener;
        if (l != null) {
            l.dispatch(code,
                    d_2.a(new StringBuilder(),
                    app.codec.StringDecoder.decode("",
                    0, 11, 64), source),
                    app.codec.StringDecoder.decode("",
                    11, 8, 42));
        }
    }
}
