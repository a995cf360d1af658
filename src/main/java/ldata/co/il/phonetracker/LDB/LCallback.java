package ldata.co.il.phonetracker.LDB;

/**
 * Work handed to another piece of code, which runs it by call().
 */
public interface LCallback
{
    /**
     * A ready result that a callback can hand back.
     */
    LDBResult LRT=new LDBResult();

    LDBResult call();
}
