package ldata.co.il.phonetracker.LDB;

/**
 * What an LCallback hands back from call().
 */
public class LDBResult
{
}
