package ldata.co.il.phonetracker;

/**
 * A screen coloured by Colors: InitColors registers its views, SetColors colours them.
 */
public interface ColorCarrier
{
    void InitColors();
    void SetColors();
}
