/*
 * Builds a one-button dialog whose button sends a plain-text share intent to a single app package.
 * A missing app is logged rather than thrown.
 */
package app.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.shop360.R;
import com.shop360.utility.Logger;

/**
 * Asks to share the app; its button sends the share text through WhatsApp, and the dialog closes.
 */
public class WhatsAppDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.whatsapp_message)
                .setPositiveButton(R.string.share, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // setPackage limits the send to activities of that one package, which
                        // receive R.string.share_text as the text extra.
                        Intent intent = new Intent(Intent.ACTION_SEND)
                                .setType("text/plain")
                                .setPackage("com.whatsapp")
                                .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // When no installed activity matches, startActivity throws
                            // ActivityNotFoundException. Catching it keeps the click from crashing
                            // the app, and the dialog still closes as the button's default.
                            Logger.logException("WhatsAppDialog", "share", e);
                        }
                    }
                })
                .create();
    }
}
