package ldata.co.il.phonetracker.LDB;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A store of LDictionary by label. One thread may add while others read.
 */
public class LDBLoc
{
    ConcurrentHashMap<String,LDictionary> Labels=new ConcurrentHashMap<String,LDictionary>();

    public void AddLabel(LDictionary Data)
    {
        Labels.put(Data.Label,Data);
    }
    /**
     * The LDictionary added under Label, or null when there is none.
     */
    public LDictionary GetLabelData(String Label)
    {
        return Labels.get(Label);
    }
}
