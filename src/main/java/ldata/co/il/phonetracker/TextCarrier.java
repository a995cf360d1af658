package ldata.co.il.phonetracker;

/**
 * A screen whose texts come in three languages: InitTextsStrings gives them, SetTextsStrings shows
 * them.
 */
public interface TextCarrier
{
    void InitTextsStrings();
    void SetTextsStrings();
}
