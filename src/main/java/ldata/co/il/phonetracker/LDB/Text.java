package ldata.co.il.phonetracker.LDB;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The texts of a screen in three languages, each given as (Hebrew, English, Russian) and chosen by
 * Lang: 1 Hebrew, 2 English, 3 Russian.
 */
public class Text
{
    public int Lang=2;
    String[] Title;
    LinkedHashMap<String,String[]> Strings=new LinkedHashMap<String,String[]>();

    /**
     * The title of Act's screen, which SetAll shows.
     */
    public void AddWd(Activity Act,String Heb,String Eng,String Rus)
    {
        Title=new String[]{Heb,Eng,Rus};
    }
    /**
     * A text under Key. Where Key is also the name of a view's id, SetAll shows it in that view.
     */
    public void AddString(String Key,String Heb,String Eng,String Rus)
    {
        Strings.put(Key,new String[]{Heb,Eng,Rus});
    }
    public String GetString(String Key)
    {
        return Strings.get(Key)[Lang-1];
    }
    /**
     * Sets Act's title and the text of each of its views whose id has a key's name.
     */
    public void SetAll(Activity Act)
    {
        if (Title!=null)
        {
            Act.setTitle(Title[Lang-1]);
        }
        for (Map.Entry<String,String[]> e:Strings.entrySet())
        {
            int id=Act.getResources().getIdentifier(e.getKey(),"id",Act.getPackageName());
            View view=id==0?null:Act.findViewById(id);
            if (view instanceof TextView)
            {
                ((TextView)view).setText(e.getValue()[Lang-1]);
            }
        }
    }
}
