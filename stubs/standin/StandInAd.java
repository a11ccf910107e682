/*
 * Stand-in, not the ad networks' code: the Pangolin and Tencent ad SDKs are not served, so the
 * files in stubs/ hold only the members that the app calls. This class is what their ads share:
 * the placeholder ad, a load's answer on the main looper, and the dialog that shows an ad.
 */
package standin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class StandInAd {

    private StandInAd() {
    }

    /** Answers a load later on the main looper, as a reply from the network would arrive. */
    public static void answer(Runnable reply) {
        new Handler(Looper.getMainLooper()).post(reply);
    }

    /** The placeholder ad: a solid-colour view with the word 广告. */
    public static View view(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextSize(24);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFCA28);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /** Puts the ad up in a plain dialog over the activity; closing the dialog runs onClosed. */
    public static void show(Context activity, View ad, Runnable onClosed) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
    }
}
