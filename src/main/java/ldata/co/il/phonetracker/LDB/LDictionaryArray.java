package ldata.co.il.phonetracker.LDB;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A list of LDictionary that goes into an Intent extra as one value.
 */
public class LDictionaryArray implements Serializable
{
    public ArrayList Items;

    public LDictionaryArray(ArrayList Items)
    {
        this.Items=Items;
    }
}
