/*
 * Drives the file-chooser screen under Robolectric, on real files made in the external storage
 * folder, and checks what it lists, returns and changes. Helpers start the screen with a Mode and
 * Lang, tap views, and advance the main looper so that delayed press callbacks run. Rows are
 * rebuilt from the list's adapter to read names, checkboxes and labels. Results are read from the
 * finished screen's shadow. Screens started for a result, the prompt and the folder-name screen,
 * are run and answered through answer().
 */
package ldata.co.il.phonetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import ldata.co.il.phonetracker.LDB.LDictionary;
import ldata.co.il.phonetracker.LDB.LDictionaryArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the screen does, through the real screen, on files made in the storage folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseImageActivityTest
{
    /**
     * Every file a test makes goes under this folder, which the screen lists first unless the
     * storage spinner is changed.
     */
    File root=Environment.getExternalStorageDirectory();

    static Intent with(int Mode,int Lang)
    {
        // Mode picks which entries are listed and which buttons show; Lang picks the texts, 1
        // Hebrew, 2 English, 3 Russian.
        return new Intent(RuntimeEnvironment.getApplication(),ChooseImageActivity.class).putExtra("Mode",Mode).putExtra("Lang",Lang);
    }
    static ChooseImageActivity start(Intent intent)
    {
        // setup() takes the screen through create, start and resume, so its first listing is
        // already made.
        ChooseImageActivity a=Robolectric.buildActivity(ChooseImageActivity.class,intent).setup().get();
        idle();
        return a;
    }
    /** Runs what the main looper has due, a pressed button's or row's callback included. */
    static void idle()
    {
        // Advances the paused main looper by PRESS_TIME, so a runnable that Global.Release posted
        // with that delay runs: the pressed look is restored and the click's callback is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Global.PRESS_TIME));
    }
    static void tap(View v)
    {
        // Taps only act once idle() has let the delayed callback run.
        v.performClick();
        idle();
    }
    static void waitFor(Callable<Boolean> done) throws Exception
    {
        // Polls up to 200 times, 50 ms apart, for about ten seconds in all, running the looper
        // each time so background work can post its results; the final assert fails if the
        // condition never held.
        for (int i=0;i<200 && !done.call();i++)
        {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.call());
    }
    static File make(File dir,String name,String content) throws Exception
    {
        dir.mkdirs();
        File f=new File(dir,name);
        // The content is written as bytes, so the file's size equals the string's length.
        Files.write(f.toPath(),content.getBytes());
        return f;
    }
    /** The rows as the list's adapter makes them. */
    static ArrayList<View> rows(Activity a)
    {
        ListView list=a.findViewById(R.id.FileListList);
        ListAdapter adapter=list.getAdapter();
        ArrayList<View> rows=new ArrayList<View>();
        for (int i=0;i<adapter.getCount();i++)
        {
            // Passing null as the old view makes the adapter build a fresh row, so the row shows
            // the adapter's state at the time of the call; a checkbox ticked on such a row reaches
            // the screen's selection, as the tests rely on.
            rows.add(adapter.getView(i,null,list));
        }
        return rows;
    }
    static String name(View row)
    {
        return ((TextView)row.findViewById(R.id.NameText)).getText().toString();
    }
    static Set<String> names(Activity a)
    {
        Set<String> names=new HashSet<String>();
        for (View row:rows(a))
        {
            names.add(name(row));
        }
        return names;
    }
    static View row(Activity a,String name)
    {
        for (View row:rows(a))
        {
            if (name(row).equals(name))
            {
                return row;
            }
        }
        // Lists what is shown, so a failing test reports the real listing.
        throw new AssertionError(name+" is not listed in "+names(a));
    }
    static Set<String> set(String... items)
    {
        return new HashSet<String>(Arrays.asList(items));
    }
    static String text(Activity a,int id)
    {
        return ((TextView)a.findViewById(id)).getText().toString();
    }
    /** The paths in "Files" of a screen that ended with RESULT_OK. */
    static Set<String> files(Activity a)
    {
        ShadowActivity s=shadowOf(a);
        // Fails unless the screen has finished with RESULT_OK; each returned entry is an
        // LDictionary labelled with its path.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK,s.getResultCode());
        Set<String> paths=new HashSet<String>();
        for (Object d:((LDictionaryArray)s.getResultIntent().getSerializableExtra("Files")).Items)
        {
            paths.add(((LDictionary)d).Label);
        }
        return paths;
    }
    static String popup()
    {
        AlertDialog dialog=ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog has been shown, which lets waitFor poll until a message
        // appears.
        return dialog==null?null:shadowOf(dialog).getMessage().toString();
    }
    interface Press
    {
        void on(Activity screen) throws Exception;
    }
    /** Runs the screen that a button of a started, presses on it and hands its result back to a. */
    static void answer(ChooseImageActivity a,Class<? extends Activity> screen,int requestCode,Press press) throws Exception
    {
        // Takes the next activity started for a result, then checks both its class and its request
        // code.
        ShadowActivity.IntentForResult started=shadowOf(a).getNextStartedActivityForResult();
        assertEquals(screen.getName(),started.intent.getComponent().getClassName());
        assertEquals(requestCode,started.requestCode);
        // Builds the started screen from the same intent, so it gets the extras the chooser sent,
        // Lang included.
        Activity s=Robolectric.buildActivity(screen,started.intent).setup().get();
        press.on(s);
        assertTrue(s.isFinishing());
        // Hands the code and data back to the chooser as its result; idle() then runs anything
        // that result posted.
        shadowOf(a).receiveResult(started.intent,shadowOf(s).getResultCode(),shadowOf(s).getResultIntent());
        idle();
    }

    @Test
    public void startsFromTheLauncherAndListsTheStorageFolder() throws Exception
    {
        new File(root,"Sub").mkdirs();
        make(root,"pic.jpg","j");
        make(root,"notes.txt","t");
        make(root,"data.xyz","x");
        Intent launch=RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ldata.co.il.phonetracker");
        // Checks that the launcher starts the chooser, which then opens in its default mode.
        assertEquals(ChooseImageActivity.class.getName(),launch.getComponent().getClassName());
        ChooseImageActivity a=start(launch);
        assertEquals("\u0421hoose file",a.getTitle().toString());
        // In the default mode data.xyz, whose extension has no known type, is left out, while
        // folders, pictures and text are listed.
        assertEquals(set("Sub","pic.jpg","notes.txt"),names(a));
        assertTrue(((ImageView)row(a,"Sub").findViewById(R.id.Img)).getDrawable()!=null);
        // At the storage root the path label is empty; below it, it shows the path relative to the
        // root.
        assertEquals("",text(a,R.id.DirLabel));
    }

    @Test
    public void modeFiltersTheListAndSetsTitleGreenButtonAndSpinner() throws Exception
    {
        new File(root,"Sub").mkdirs();
        make(root,"song.mp3","m");
        make(root,"pic.jpg","j");
        make(root,"data.xyz","x");
        ChooseImageActivity music=start(with(ChooseImageActivity.TYPE_MUSIC,2));
        assertEquals(set("Sub","song.mp3"),names(music));
        assertEquals("\u0421hoose music file",music.getTitle().toString());
        // In music mode, only folders and music files are listed and the green button is hidden.
        assertEquals(View.INVISIBLE,music.findViewById(R.id.ChooseDirButton).getVisibility());

        ChooseImageActivity folder=start(with(ChooseImageActivity.TYPE_FOLDER,2));
        assertEquals(set("Sub"),names(folder));
        assertEquals(View.VISIBLE,folder.findViewById(R.id.ChooseDirButton).getVisibility());

        ChooseImageActivity backup=start(with(ChooseImageActivity.TYPE_BACKUP,2));
        assertEquals("\u0421hoose folder",backup.getTitle().toString());
        assertEquals(View.VISIBLE,backup.findViewById(R.id.ChooseDirButton).getVisibility());
        // Backup mode keeps the green button but locks the storage choice.
        assertFalse(backup.findViewById(R.id.StorageSpinner).isEnabled());

        // MODE_ALL_FILES lists every entry, unknown extensions included.
        assertEquals(set("Sub","song.mp3","pic.jpg","data.xyz"),names(start(with(ChooseImageActivity.MODE_ALL_FILES,2))));
    }

    @Test
    public void languageSetsTitleLabelAndDirection()
    {
        ChooseImageActivity hebrew=start(with(ChooseImageActivity.MODE_ALL,1));
        assertEquals("בחר קובץ",hebrew.getTitle().toString());
        assertEquals("שם קובץ",text(hebrew,R.id.FilenameLabel));
        // Lang 1 lays the screen out right to left, and any other value left to right, through
        // Global.SetDIR.
        assertEquals(View.LAYOUT_DIRECTION_RTL,hebrew.getWindow().getDecorView().getLayoutDirection());

        ChooseImageActivity russian=start(with(ChooseImageActivity.MODE_ALL,3));
        assertEquals("Выбрать файл",russian.getTitle().toString());
        assertEquals(View.LAYOUT_DIRECTION_LTR,russian.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void tappingAFolderBrowsesAndBackReturns() throws Exception
    {
        make(new File(root,"Sub"),"inner.txt","i");
        make(root,"top.txt","t");
        new File(root,"v1.2/Day").mkdirs();
        ChooseImageActivity a=start(with(ChooseImageActivity.MODE_ALL,2));
        tap(row(a,"Sub"));
        assertEquals(set("inner.txt"),names(a));
        assertEquals("/Sub",text(a,R.id.DirLabel));
        tap(a.findViewById(R.id.BackButton));
        assertEquals(set("Sub","top.txt","v1.2"),names(a));
        // Back at the root stays at the root and lists the same entries.
        tap(a.findViewById(R.id.BackButton));
        assertEquals(set("Sub","top.txt","v1.2"),names(a));
        // A dot in a folder's name or path hides neither it nor what it holds.
        tap(row(a,"v1.2"));
        assertEquals(set("Day"),names(a));
    }

    @Test
    public void sdCardListsTheSecondaryStorage() throws Exception
    {
        // The card folder comes from the SECONDARY_STORAGE environment variable, and the test
        // deletes it first so that it starts missing.
        File card=new File(System.getenv("SECONDARY_STORAGE"));
        new File(card,"card.txt").delete();
        card.delete();
        make(root,"built.txt","b");
        ChooseImageActivity a=start(with(ChooseImageActivity.MODE_ALL,2));
        Spinner storage=a.findViewById(R.id.StorageSpinner);
        // No card in: its folder is missing, and the list is empty.
        storage.setSelection(1);
        idle();
        assertEquals(set(),names(a));
        make(card,"card.txt","c");
        // Item 0 is chosen first because choosing the item already selected does not notify the
        // listener, so the card would not be listed again.
        storage.setSelection(0);
        idle();
        storage.setSelection(1);
        idle();
        assertEquals(set("card.txt"),names(a));
    }

    @Test
    public void tappingAFileReturnsItExceptInRestoreMode() throws Exception
    {
        File f=make(root,"notes.txt","t");
        ChooseImageActivity a=start(with(ChooseImageActivity.MODE_ALL,2));
        tap(row(a,"notes.txt"));
        assertEquals(set(f.getPath()),files(a));

        make(root,"backup.dat","d");
        ChooseImageActivity restore=start(with(ChooseImageActivity.TYPE_RESTORE,2));
        tap(row(restore,"backup.dat"));
        // In restore mode a single file is not returned: the screen stays open and points to the
        // green button.
        assertEquals("Choose the folder using the green button",popup());
        assertFalse(restore.isFinishing());
    }

    @Test
    public void greenButtonReturnsTheChosenEntries() throws Exception
    {
        File p=new File(root,"P");
        File q=new File(root,"Q");
        p.mkdirs();
        q.mkdirs();
        ChooseImageActivity a=start(with(ChooseImageActivity.TYPE_FOLDER,2));
        ((CheckBox)row(a,"P").findViewById(R.id.Check)).setChecked(true);
        ((CheckBox)row(a,"Q").findViewById(R.id.Check)).setChecked(true);
        tap(a.findViewById(R.id.ChooseDirButton));
        // The green button returns the absolute path of each ticked row, folders included.
        assertEquals(set(p.getAbsolutePath(),q.getAbsolutePath()),files(a));
    }

    @Test
    public void runButtonReturnsAFoldersMediaOrViewsAFile() throws Exception
    {
        File m=new File(root,"M");
        File song=make(m,"a.mp3","m");
        File movie=make(m,"b.mp4","v");
        make(m,"c.txt","t");
        File t=make(root,"t.txt","t");
        ChooseImageActivity a=start(with(ChooseImageActivity.MODE_ALL,2));
        // Run on a folder returns only the music and video files inside it; c.txt is left out.
        tap(row(a,"M").findViewById(R.id.RunButton));
        assertEquals(set(song.getAbsolutePath(),movie.getAbsolutePath()),files(a));

        ChooseImageActivity b=start(with(ChooseImageActivity.MODE_ALL,2));
        tap(row(b,"t.txt").findViewById(R.id.RunButton));
        Intent view=shadowOf(b).getNextStartedActivity();
        // Run on a file opens it in another app: ACTION_VIEW with the file's Uri and a MIME type
        // found from its extension.
        assertEquals(Intent.ACTION_VIEW,view.getAction());
        assertEquals(Uri.fromFile(t),view.getData());
        assertEquals("text/plain",view.getType());
    }

    @Test
    public void rowsShowThumbnailSizeAndDate() throws Exception
    {
        try (FileOutputStream out=new FileOutputStream(new File(root,"pic.png")))
        {
            // The picture is 500 by 250, so the thumbnail checked below, 250 by 125, is half size
            // with the same 2:1 shape.
            Bitmap.createBitmap(500,250,Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG,100,out);
        }
        // The file is 2048 characters of 'n', so 2048 bytes.
        File n=make(root,"n.txt",new String(new char[2048]).replace('\0','n'));
        n.setLastModified(1718452800000L); // 15/06/2024 12:00 UTC
        ChooseImageActivity a=start(with(ChooseImageActivity.MODE_ALL,2));
        final ImageView img=row(a,"pic.png").findViewById(R.id.Img);
        // Thumbnails load in the background, so the test waits until the row's image holds a
        // bitmap.
        waitFor(() -> img.getDrawable() instanceof BitmapDrawable);
        Bitmap thumb=((BitmapDrawable)img.getDrawable()).getBitmap();
        assertEquals(250,thumb.getWidth());
        assertEquals(125,thumb.getHeight());

        // Back from another screen, a later listing still makes thumbnails.
        File sub=new File(root,"Sub");
        sub.mkdirs();
        Files.copy(new File(root,"pic.png").toPath(),new File(sub,"pic.png").toPath());
        // Takes the screen through pause, stop, restart, start and resume, as when the user comes
        // back from another screen, to check that thumbnails still load after that.
        final ChooseImageActivity back=Robolectric.buildActivity(ChooseImageActivity.class,with(ChooseImageActivity.MODE_ALL,2)).setup().pause().stop().restart().start().resume().get();
        idle();
        tap(row(back,"Sub"));
        final ImageView img2=row(back,"pic.png").findViewById(R.id.Img);
        waitFor(() -> img2.getDrawable() instanceof BitmapDrawable);

        View row=row(a,"n.txt");
        // The 2048 bytes show as "2.048kb ": the size is divided by 1000, and a space follows.
        assertEquals("2.048kb ",((TextView)row.findViewById(R.id.SizeLabel)).getText().toString());
        // Only the date is compared, because the time of day depends on the local time zone that
        // LDTime formats in.
        assertTrue(((TextView)row.findViewById(R.id.DateLabel)).getText().toString().startsWith("15/06/2024"));
    }

    @Test
    public void selectAllClearAndSelectionAcrossFolders() throws Exception
    {
        make(root,"a.txt","a");
        make(root,"b.txt","b");
        make(new File(root,"Sub"),"c.txt","c");
        ChooseImageActivity a=start(with(ChooseImageActivity.MODE_ALL,2));
        tap(a.findViewById(R.id.SelButton));
        // A second tap on select-all leaves everything ticked, so the button is not a toggle.
        tap(a.findViewById(R.id.SelButton));
        for (View row:rows(a))
        {
            assertTrue(((CheckBox)row.findViewById(R.id.Check)).isChecked());
        }
        // Three entries are chosen: a.txt, b.txt and the folder Sub.
        assertEquals(3,a.Chosen.size());
        tap(a.findViewById(R.id.CSelButton));
        for (View row:rows(a))
        {
            assertFalse(((CheckBox)row.findViewById(R.id.Check)).isChecked());
        }
        assertTrue(a.Chosen.isEmpty());

        ((CheckBox)row(a,"a.txt").findViewById(R.id.Check)).setChecked(true);
        tap(row(a,"Sub"));
        tap(a.findViewById(R.id.BackButton));
        // The selection lives in Chosen, not in the rows, so it survives browsing into Sub and
        // back, and the rebuilt row is ticked again.
        assertEquals(Arrays.asList(new File(root,"a.txt")),a.Chosen);
        assertTrue(((CheckBox)row(a,"a.txt").findViewById(R.id.Check)).isChecked());
    }

    @Test
    public void copyPastesTheSelectionIntoAnotherFolder() throws Exception
    {
        make(root,"f1.txt","one");
        make(root,"f2.txt","two");
        final File b=new File(root,"B");
        b.mkdirs();
        final ChooseImageActivity a=start(with(ChooseImageActivity.MODE_ALL,2));
        tap(a.findViewById(R.id.SelButton));
        ((CheckBox)row(a,"B").findViewById(R.id.Check)).setChecked(false);
        // The first Copy tap only marks the selection to copy; the second, still in the same
        // folder, is refused with a popup.
        tap(a.findViewById(R.id.CopyButton));
        tap(a.findViewById(R.id.CopyButton));
        assertEquals("Cannot copy to the same folder",popup());
        tap(row(a,"B"));
        // Copy tapped inside B pastes there; copying runs in the background, so the test waits for
        // both files to be listed.
        tap(a.findViewById(R.id.CopyButton));
        waitFor(() -> names(a).size()==2);
        assertEquals(set("f1.txt","f2.txt"),names(a));
        assertEquals("one",new String(Files.readAllBytes(new File(b,"f1.txt").toPath())));
        assertEquals("two",new String(Files.readAllBytes(new File(b,"f2.txt").toPath())));
        // After pasting, the selection is cleared.
        assertTrue(a.Chosen.isEmpty());
    }

    @Test
    public void copySkipsAFileOfTheSameName() throws Exception
    {
        make(root,"f1.txt","one");
        final File b=new File(root,"B");
        make(b,"f1.txt","old");
        final ChooseImageActivity a=start(with(ChooseImageActivity.MODE_ALL,2));
        ((CheckBox)row(a,"f1.txt").findViewById(R.id.Check)).setChecked(true);
        tap(a.findViewById(R.id.CopyButton));
        tap(row(a,"B"));
        tap(a.findViewById(R.id.CopyButton));
        // The test waits for both the cleared selection and the popup, since the copy ends in the
        // background.
        waitFor(() -> a.Chosen.isEmpty() && popup()!=null);
        assertEquals("There is already a file with the same name in the destination, copy skipped",popup());
        // The file already in B keeps its old content.
        assertEquals("old",new String(Files.readAllBytes(new File(b,"f1.txt").toPath())));
    }

    ChooseImageActivity chooseAndDelete(File... chosen) throws Exception
    {
        ChooseImageActivity a=start(with(ChooseImageActivity.MODE_ALL,2));
        for (File f:chosen)
        {
            ((CheckBox)row(a,f.getName()).findViewById(R.id.Check)).setChecked(true);
        }
        // Delete does not remove anything yet; it starts PromptActivity for a result, which
        // answer() then handles.
        tap(a.findViewById(R.id.DeleteFileButton));
        return a;
    }

    @Test
    public void deleteOnYesRemovesTheChosenFoldersAndFiles() throws Exception
    {
        File d=new File(root,"D");
        make(d,"d1.txt","1");
        make(d,"d2.txt","2");
        File x=make(root,"x.txt","x");
        make(root,"keep.txt","k");
        ChooseImageActivity a=chooseAndDelete(d,x);
        answer(a,PromptActivity.class,ChooseImageActivity.CODE_DELETE,prompt ->
        {
            // The question counts the chosen entries: D and x.txt make 2, however many files D
            // holds.
            assertEquals("Are you sure you want to delete 2 Files and/or directories",text(prompt,R.id.PromptLabel));
            tap(prompt.findViewById(R.id.YesButton));
            assertEquals(Activity.RESULT_OK,shadowOf(prompt).getResultCode());
        });
        assertFalse(d.exists());
        assertFalse(x.exists());
        assertEquals(set("keep.txt"),names(a));
        ProgressBar progress=a.findViewById(R.id.Progress);
        assertEquals(2,progress.getMax());
        // The progress bar steps once per chosen entry, so it ends at 2 of 2.
        assertEquals(2,progress.getProgress());
        assertTrue(a.Chosen.isEmpty());
    }

    @Test
    public void deleteOnNoKeepsEverything() throws Exception
    {
        File d=new File(root,"D");
        File inner=make(d,"d1.txt","1");
        File x=make(root,"x.txt","x");
        ChooseImageActivity a=chooseAndDelete(x,d);
        // No ends the prompt with RESULT_CANCELED, and nothing is deleted.
        answer(a,PromptActivity.class,ChooseImageActivity.CODE_DELETE,prompt -> tap(prompt.findViewById(R.id.NoButton)));
        assertTrue(inner.exists());
        assertTrue(x.exists());
        assertEquals(set("D","x.txt"),names(a));
    }

    @Test
    public void addFolderMakesTheNamedFolder() throws Exception
    {
        ChooseImageActivity a=start(with(ChooseImageActivity.MODE_ALL,2));
        tap(a.findViewById(R.id.AddFolderButton));
        // Add folder starts FolderNameActivity with CODE_ADD_FOLDER, and the returned Dir extra
        // names the new folder.
        answer(a,FolderNameActivity.class,ChooseImageActivity.CODE_ADD_FOLDER,screen ->
        {
            ((EditText)screen.findViewById(R.id.DirText)).setText("Trips");
            tap(screen.findViewById(R.id.OKButton));
            assertEquals("Trips",shadowOf(screen).getResultIntent().getStringExtra("Dir"));
        });
        assertTrue(new File(root,"Trips").isDirectory());
        // After the folder is made, the list is shown again and includes it.
        assertEquals(set("Trips"),names(a));
    }

    @Test
    public void rowsAndPanelsTakeTheScreensColours() throws Exception
    {
        make(root,"a.txt","a");
        ChooseImageActivity a=start(with(ChooseImageActivity.MODE_ALL,2));
        View row=row(a,"a.txt");
        // Rows take background slot 2 and the text colour, the way Colors.SetColors gives them to
        // registered views.
        assertEquals(a.Cols.Color2,((ColorDrawable)row.getBackground()).getColor());
        assertEquals(a.Cols.TextColor,((TextView)row.findViewById(R.id.NameText)).getCurrentTextColor());
        assertEquals(a.Cols.TextColor,((TextView)row.findViewById(R.id.DateLabel)).getCurrentTextColor());
        assertEquals(a.Cols.Color3,((ColorDrawable)a.findViewById(R.id.linearLayout7).getBackground()).getColor());
        assertEquals(a.Cols.Color2,((ColorDrawable)a.findViewById(R.id.Layout1).getBackground()).getColor());
        assertEquals(a.Cols.TextColor,((TextView)a.findViewById(R.id.DirLabel)).getCurrentTextColor());
    }

    @Test
    public void majorFileTypeByExtension()
    {
        // The extension is matched without regard to case, so .JPG counts as a picture.
        assertEquals(ChooseImageActivity.TYPE_PICTURES,ChooseImageActivity.GetMajorFileType(new File("clip.JPG")));
        assertEquals(ChooseImageActivity.TYPE_MOVIES,ChooseImageActivity.GetMajorFileType(new File("a.mp4")));
        // An existing directory is a folder whatever its name.
        assertEquals(ChooseImageActivity.TYPE_FOLDER,ChooseImageActivity.GetMajorFileType(root));
        assertEquals(ChooseImageActivity.TYPE_FROM_LD,ChooseImageActivity.GetMajorFileType(new File("x.ld")));
        // An unknown extension gives -1, which is why the default listing leaves data.xyz out.
        assertEquals(-1,ChooseImageActivity.GetMajorFileType(new File("notes.xyz")));
    }
}
