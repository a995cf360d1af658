package ldata.co.il.phonetracker.LDB;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A set of named values with an optional label. LDBLoc files it by its label, and the "Files"
 * result carries one per path, labelled with the path.
 */
public class LDictionary implements Serializable
{
    public String Label;
    HashMap<String,Object> Values=new HashMap<String,Object>();

    public LDictionary()
    {
    }
    public LDictionary(String Label)
    {
        this.Label=Label;
    }
    public void Add(String Name,Object Value)
    {
        Values.put(Name,Value);
    }
    public Object GetValue(String Name)
    {
        return Values.get(Name);
    }
    public void SetValue(String Name,Object Value)
    {
        Values.put(Name,Value);
    }
}
