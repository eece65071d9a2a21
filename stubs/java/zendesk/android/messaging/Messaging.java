/*
 * Stand-in for the Zendesk messaging SDK (zendesk.android, not served here): the support
 * conversation. No support desk is reachable, so the conversation is kept on the device for the
 * life of the process and shown in a dialog with a text field and a "Send" button.
 */
package zendesk.android.messaging;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * showMessaging opens the conversation; each message sent is added to it.
 */
public final class Messaging {
    private final List<String> messages = new ArrayList<>();

    /** context must be an Activity: the conversation shows as a dialog over it. */
    public void showMessaging(Context context) {
        TextView transcript = new TextView(context);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(transcript);
        EditText input = new EditText(context);
        input.setHint("Type a message");
        Button send = new Button(context);
        send.setText("Send");

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(input);
        layout.addView(send);

        render(transcript);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            messages.add(text);
            input.setText("");
            render(transcript);
        });
        new AlertDialog.Builder(context)
                .setTitle("Support")
                .setView(layout)
                .setNegativeButton("Close", null)
                .show();
    }

    private void render(TextView transcript) {
        transcript.setText(TextUtils.join("\n", messages));
    }
}
