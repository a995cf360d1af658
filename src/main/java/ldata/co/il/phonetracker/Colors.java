package ldata.co.il.phonetracker;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The colours of a screen: three background slots, 1 to 3, and the text colour. Views are
 * registered with a slot by AddCtl and coloured by SetColors.
 */
public class Colors
{
    public int Color1,Color2,Color3,TextColor;
    LinkedHashMap<View,Integer> Ctls=new LinkedHashMap<View,Integer>();

    public Colors(int Color1,int Color2,int Color3,int TextColor)
    {
        this.Color1=Color1;
        this.Color2=Color2;
        this.Color3=Color3;
        this.TextColor=TextColor;
    }
    /**
     * The same colours, with no views registered.
     */
    public Colors Clone()
    {
        return new Colors(Color1,Color2,Color3,TextColor);
    }
    /**
     * The screen's own background.
     */
    public void AddCtl(Activity Act,int Slot)
    {
        Ctls.put(Act.getWindow().getDecorView(),Slot);
    }
    public void AddCtl(Activity Act,int Id,int Slot)
    {
        Ctls.put(Act.findViewById(Id),Slot);
    }
    /**
     * Gives each registered view the colour of its slot as background, and a text view the text
     * colour.
     */
    public void SetColors()
    {
        for (Map.Entry<View,Integer> e:Ctls.entrySet())
        {
            int Slot=e.getValue();
            e.getKey().setBackgroundColor(Slot==1?Color1:Slot==2?Color2:Color3);
            if (e.getKey() instanceof TextView)
            {
                ((TextView)e.getKey()).setTextColor(TextColor);
            }
        }
    }
}
