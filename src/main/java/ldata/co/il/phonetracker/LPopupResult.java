package ldata.co.il.phonetracker;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows a message in a dialog with an OK button, through Act's UI thread, so any thread may call
 * it.
 */
public class LPopupResult
{
    public LPopupResult(final Activity Act,final String Message)
    {
        Act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                new AlertDialog.Builder(Act).setMessage(Message).setPositiveButton(android.R.string.ok,null).show();
            }
        });
    }
}
