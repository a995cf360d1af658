package ldata.co.il.phonetracker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import ldata.co.il.phonetracker.LDB.LCallback;

/**
 * What the app's screens share.
 */
public class Global
{
    /**
     * The app's colours, which each screen clones: grey-blue buttons, a light panel, a mid panel
     * and dark text.
     */
    public static Colors Cols=new Colors(0xFFB0BEC5,0xFFECEFF1,0xFFCFD8DC,0xFF212121);
    /**
     * How long a button or row shows its pressed state, in milliseconds.
     */
    public static final int PRESS_TIME=150;

    /**
     * Shows Second as the button's pressed state, then First again, and runs Callback on the UI
     * thread.
     */
    public static void OnOffButton(Activity Act,final Button Ctl,final int First,int Second,LCallback Callback)
    {
        Ctl.setBackgroundResource(Second);
        Release(Act,new Runnable()
        {
            @Override
            public void run()
            {
                Ctl.setBackgroundResource(First);
            }
        },Callback);
    }
    /**
     * Like OnOffButton for a list row, with the colour resources First and Second as background.
     */
    public static void OnOffList(final Activity Act,final View Row,final int First,int Second,LCallback Callback)
    {
        Row.setBackgroundColor(Act.getResources().getColor(Second));
        Release(Act,new Runnable()
        {
            @Override
            public void run()
            {
                Row.setBackgroundColor(Act.getResources().getColor(First));
            }
        },Callback);
    }
    static void Release(Activity Act,final Runnable Restore,final LCallback Callback)
    {
        new Handler(Act.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                Restore.run();
                Callback.call();
            }
        },PRESS_TIME);
    }
    /**
     * The name after the last "/".
     */
    public static String GetFilenameNoPath(String Path)
    {
        return Path.substring(Path.lastIndexOf("/")+1);
    }
    /**
     * Right to left for Hebrew (Lang 1), left to right otherwise.
     */
    public static void SetDIR(Activity Act,int Lang)
    {
        Act.getWindow().getDecorView().setLayoutDirection(Lang==1?View.LAYOUT_DIRECTION_RTL:View.LAYOUT_DIRECTION_LTR);
    }
    /**
     * The one scale factor that fits Bmp into W by H keeping its aspect ratio.
     */
    public static double GetMul(Bitmap Bmp,float W,float H)
    {
        return Math.min(W/Bmp.getWidth(),H/Bmp.getHeight());
    }
    public static double RoundDoubleToDecimals(double Value,int Places)
    {
        double mul=Math.pow(10,Places);
        return Math.round(Value*mul)/mul;
    }
}
