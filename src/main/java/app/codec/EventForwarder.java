package app.codec;

import android.support.v4.media.TextPairAppender;

public class EventForwarder extends EventSink {
    public EventListener listener;

    // Forwards the event code and source to the listener, if one is set
    @Override
    public void dispatch(int code, String source, String detail) {
        EventListener l = listener;
        if (l != null) {
            l.dispatch(code,
                    TextPairAppender.append(new StringBuilder(),
                    app.codec.StringDecoder.decode("",
                    0, 11, 64), source),
                    app.codec.StringDecoder.decode("",
                    11, 8, 42));
        }
    }
}
