/*
 * Runs a file-picker screen over device storage: it lists one folder at a time, filtered by the
 * Mode passed in the intent, and lets the user check entries, copy or delete the checked ones,
 * make a folder, and return chosen paths to the caller under the "Files" extra. FillFolderList is
 * the hub: storage switches, folder taps, the back button, copy, delete and new folder all relist
 * through it, and it refreshes files, CurrDir, Imgs and a fresh FilesAdapter. A background thread
 * started for each listing decodes picture thumbnails into Imgs by list position, while
 * FilesAdapter rows poll for them. Chosen holds checked File objects across folders and feeds the
 * copy, delete and choose-folder buttons; PDir is a stack of earlier folders for the back button.
 */
package ldata.co.il.phonetracker;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import ldata.co.il.phonetracker.LDB.LCallback;
import ldata.co.il.phonetracker.LDB.LDBLoc;
import ldata.co.il.phonetracker.LDB.LDBResult;
import ldata.co.il.phonetracker.LDB.LDTime;
import ldata.co.il.phonetracker.LDB.LDictionary;
import ldata.co.il.phonetracker.LDB.LDictionaryArray;
import ldata.co.il.phonetracker.LDB.Text;

/**
 * Implements TextCarrier and ColorCarrier through InitTextsStrings, SetTextsStrings, InitColors
 * and SetColors, which onCreate calls in that order once Mode and Lang are read from the intent.
 */
public class ChooseImageActivity extends AppCompatActivity implements TextCarrier, ColorCarrier
{
    /**
     * TYPE_FROM_LD is what GetMajorFileType returns for a name ending in .ld; its value 10 is also
     * TYPE_FILE's, so a test for one matches the other.
     */
    public static final int TYPE_FROM_LD=10;
    /**
     * TYPE_TO_LD is read only as an incoming Mode: onCreate turns it into TYPE_FOLDER and sets
     * Filename. Its value 8 equals CODE_ADD_FOLDER, but the two are compared in different places.
     */
    public static final int TYPE_TO_LD=8;

    /**
     * Colors got from Global.Cols.Clone(); InitColors registers this screen's views on it,
     * SetColors applies them, and FilesAdapter reads Color2 and TextColor from it for each row.
     */
    Colors Cols= Global.Cols.Clone();
    /**
     * Request codes for startActivityForResult, matched in onActivityResult: CODE_ADD_FOLDER
     * expects a "Dir" extra, CODE_DELETE only a RESULT_OK confirmation.
     */
    public static final int CODE_ADD_FOLDER = 8;
    public static final int CODE_DELETE = 9;
    /**
     * Set to true in onCreate when the intent Mode is TYPE_TO_LD.
     */
    public boolean Filename=false;
    int NumOf=0;
    int MaxNum=0;
    Button BackButton,CSelButton,SelButton,CopyButton,ChooseDirButton,AddFolderButton,DeleteFileButton;
    Spinner StorageSpinner;
    /**
     * Copy is true between the two presses of CopyButton: the first press arms it, the second
     * press in another folder starts the copy, and any checkbox change disarms it.
     */
    boolean Copy=false;
    FilesAdapter FAdapter;
    ProgressBar Progress;
    TextView DirLabel;
    ListView List;
    EditText FilenameText;
    /**
     * files is the current listing; FilesAdapter positions, the select-all button, the thumbnail
     * thread and Imgs keys all index into it. FillFolderList replaces it together with Imgs and a
     * new FilesAdapter so positions stay aligned.
     */
    File[] files,dirs;
    Text text=new Text();
    /**
     * Language index, default 2, replaced by the intent's "Lang" extra and passed on to
     * PromptActivity and FolderNameActivity.
     */
    int Lang=2;
    /**
     * Set when leaving the screen or picking a file, and ends the thumbnail loop. Cleared when the
     * screen starts again, so later listings make thumbnails.
     */
    public boolean Stop=false;
    /**
     * Spinner positions: entry 0 is built-in storage and entry 1 is the SD card, so onItemSelected
     * stores the position directly in StMode.
     */
    public static final int STORAGE_BUILT_IN =0;
    public static final int STORAGE_SD =1;
    int StMode=STORAGE_BUILT_IN;

    /**
     * CurrDir is the folder being shown and the target of copy, new folder and relisting; CDir is
     * the folder captured when a copy was armed, compared with CurrDir to refuse a copy into the
     * same folder.
     */
    String CurrDir="";
    String CDir="";
    /**
     * CFiles is the snapshot of Chosen taken when a copy is armed, so select-all or
     * clear-selection after arming don't alter what gets copied; PDir is a stack of earlier
     * folders, pushed when a folder row is tapped and popped by BackButton.
     */
    ArrayList CFiles=new ArrayList();
    ArrayList PDir=new ArrayList();
    /**
     * Modes beyond the TYPE_ values: MODE_ALL shows folders plus every known extension,
     * MODE_ALL_FILES turns the filter in FillFolderList off entirely.
     */
    public static final int MODE_ALL=-1;
    public static final int MODE_ALL_FILES=-2;
    /**
     * TYPE_MEDIA lets movies and music through FillFolderList's filter and keeps ChooseDirButton
     * visible.
     */
    public static final int TYPE_MEDIA=14;

    /**
     * Type codes shared by GetMajorFileType results and incoming Mode values; GetMajorFileType
     * returns -1 for an extension it doesn't know.
     */
    public static final int TYPE_OTHER=4;
    public static final int TYPE_MUSIC=3;
    public static final int TYPE_MOVIES=2;
    public static final int TYPE_PICTURES=1;
    public static final int TYPE_FOLDER=5;
    public static final int TYPE_RESTORE=6;
    public static final int TYPE_BACKUP=7;
    public static final int TYPE_DIR=11;
    public static final int TYPE_FILE=10;
    public static final int TYPE_BACK=12;

    /**
     * Thumbnails of the current listing, each stored under the label "Pic.<position>" with the
     * Bitmap at "Pic"; FillFolderList replaces it before each listing.
     */
    LDBLoc Imgs = new LDBLoc();
    /**
     * Checked entries as File objects. It survives folder changes, so a selection can span
     * folders, and it is cleared after copy, delete and clear-selection.
     */
    ArrayList Chosen=new ArrayList();

    /**
     * Filter and behaviour mode from the intent's "Mode" extra; TYPE_BACKUP and TYPE_TO_LD are
     * rewritten to TYPE_FOLDER in onCreate.
     */
    int Mode=MODE_ALL;
    /**
     * Set by FillDir to the folder kind it lists.
     */
    int Type=TYPE_PICTURES;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_choose_image);

        CSelButton=(Button)findViewById(R.id.CSelButton);
        SelButton=(Button)findViewById(R.id.SelButton);
        CopyButton=(Button)findViewById(R.id.CopyButton);
        FilenameText=(EditText)findViewById(R.id.FilenameText);
        DirLabel=(TextView)findViewById(R.id.DirLabel);
        Progress=(ProgressBar)findViewById(R.id.Progress);

        CSelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The callback empties Chosen and asks the list to redraw; rows rebuild their
                // checkbox from Chosen, so every box turns off. The redraw is posted with
                // runOnUiThread so notifyDataSetChanged runs on the UI thread.
                Global.OnOffButton(ChooseImageActivity.this, CSelButton, R.drawable.clearsel, R.drawable.clearsel2, new LCallback()
                {
                    @Override
                    public LDBResult call()
                    {
                        Chosen.clear();
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                FAdapter.notifyDataSetChanged();
                            }
                        });
                        return null;
                    }
                });
            }
        });

        SelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Global.OnOffButton(ChooseImageActivity.this, SelButton, R.drawable.sel, R.drawable.sel2, new LCallback()
                {
                    @Override
                    public LDBResult call()
                    {
                        // Adds each entry of the current listing that isn't already chosen;
                        // contains uses File.equals, which compares paths, so pressing twice adds
                        // nothing new. Entries chosen in other folders stay.
                        for (int i=1;i<files.length+1;i++)
                        {
                            if (!Chosen.contains(files[i-1]))
                            {
                                Chosen.add(files[i-1]);
                            }
                        }
                        runOnUiThread(new Runnable()
                        {
                           @Override
                           public void run()
                           {
                               FAdapter.notifyDataSetChanged();
                           }
                       });
                       return null;
                   }
               });
           }
       });

        CopyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // First press: copy the current Chosen into CFiles and remember the folder in
                // CDir. Second press: refuse if still in the same folder, otherwise disarm and
                // copy CFiles into CurrDir on a worker thread.
                if (!Copy)
                {
                    Copy=true;
                    CopyButton.setBackgroundResource(R.drawable.copy2);
                    CFiles=new ArrayList();
                    for (int i=1;i<Chosen.size()+1;i++)
                    {
                        CFiles.add(Chosen.get(i-1));
                    }
                    CDir=CurrDir;
                }
                else
                {
                    if (CDir.equals(CurrDir))
                    {
                        // Copy stays armed here, so the user can move to another folder and press
                        // again.
                        new LPopupResult(ChooseImageActivity.this, text.GetString("CannotCopyToSameDir"));
                    }
                    else
                    {
                        CopyButton.setBackgroundResource(R.drawable.copy);
                        Copy=false;
                        Thread t=new Thread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // First pass opens a stream on each source and sums the sizes for
                                // the progress bar's maximum. A file that can't be opened throws,
                                // is skipped and is left out of the copy. size is an int, so +=
                                // narrows each long and totals past Integer.MAX_VALUE wrap.
                                int size=0;
                                ArrayList f=new ArrayList();
                                int i;
                                for (i=1;i<CFiles.size()+1;i++)
                                {
                                    try
                                    {
                                        LDictionary ldata=new LDictionary();
                                        FileInputStream f1 = new FileInputStream((File)CFiles.get(i-1));
                                        ldata.Add("S",f1);
                                        // Each entry keeps the open stream under "S" and the
                                        // source File under "F", read back in the second pass.
                                        ldata.Add("F",CFiles.get(i-1));
                                        f.add(ldata);
                                        size+=f1.getChannel().size();
                                    }
                                    catch (Exception ex)
                                    {
                                    }
                                }
                                final int size1=size;
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // setMax and setProgress are posted because this code runs
                                        // on the worker thread, not the UI thread.
                                        Progress.setMax(size1);
                                        Progress.setProgress(0);
                                    }
                                });
                                // Second pass copies each opened file into CurrDir under the same
                                // name. For example /sdcard/A/x.jpg copied while in /sdcard/B goes
                                // to /sdcard/B/x.jpg; if that name exists the source stream is
                                // closed and the file is skipped with a popup, so nothing is
                                // overwritten.
                                for (i=1;i<f.size()+1;i++)
                                {
                                    try
                                    {
                                        LDictionary ldata=(LDictionary)f.get(i-1);
                                        String fname=Global.GetFilenameNoPath(((File)ldata.GetValue("F")).getAbsolutePath());
                                        String n=CurrDir+"/"+fname;
                                        File file = new File(n);
                                        if (file.exists())
                                        {
                                            ((FileInputStream)ldata.GetValue("S")).close();
                                            new LPopupResult(ChooseImageActivity.this, text.GetString("Skip"));
                                        }
                                        else
                                        {
                                            FileOutputStream s = new FileOutputStream(file);
                                            FileInputStream s1=(FileInputStream)ldata.GetValue("S");
                                            FileChannel inChannel = s1.getChannel();
                                            FileChannel outChannel = s.getChannel();
                                            // Asks transferTo for the whole source channel, from
                                            // offset 0 to its size, in one call.
                                            inChannel.transferTo(0, inChannel.size(), outChannel);
                                            s.close();
                                            s1.close();
                                        }
                                    }
                                    catch (Exception ex)
                                    {
                                    }
                                }
                                // After the copy the selection is emptied and the list redrawn,
                                // then the folder is listed again so the copied files appear.
                                Chosen.clear();
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        FAdapter.notifyDataSetChanged();
                                    }
                                });

                                // Runs on the UI thread, so files never changes under the list's
                                // adapter.
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        FillFolderList(CurrDir);
                                    }
                                });
                            }
                        });
                        t.start();
                    }
                }
           }
       });

        AddFolderButton=(Button)findViewById(R.id.AddFolderButton);
        DeleteFileButton=(Button)findViewById(R.id.DeleteFileButton);
        DeleteFileButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Global.OnOffButton(ChooseImageActivity.this, DeleteFileButton, R.drawable.x, R.drawable.x2, new LCallback()
                {
                    @Override
                    public LDBResult call()
                    {
                        // Opens PromptActivity with the count of chosen entries; the deletion
                        // itself happens in onActivityResult only when it answers RESULT_OK for
                        // CODE_DELETE.
                        Intent intent = new Intent(ChooseImageActivity.this, PromptActivity.class);
                        intent.putExtra("Lang", Lang);
                        intent.putExtra("Prompt", text.GetString("AreYouSureYouWantToDelete")+" "+Chosen.size()+" "+text.GetString("FilesAndDirectories"));
                        startActivityForResult(intent,CODE_DELETE);
                        return null;
                    }
                });
            }
        });


        AddFolderButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Global.OnOffButton(ChooseImageActivity.this, AddFolderButton, R.drawable.addcategory, R.drawable.addcategory2, new LCallback()
                {
                    @Override
                    public LDBResult call()
                    {
                        // Asks FolderNameActivity for a name; onActivityResult creates that folder
                        // inside CurrDir.
                        Intent intent = new Intent(ChooseImageActivity.this, FolderNameActivity.class);
                        intent.putExtra("Lang", Lang);
                        startActivityForResult(intent, CODE_ADD_FOLDER);
                        return null;
                    }
                });
          }
        });

        Intent intent=getIntent();
        // Defaults are MODE_ALL and language 2 when the caller passes no extras.
        Mode=intent.getIntExtra("Mode",MODE_ALL);
        Lang=intent.getIntExtra("Lang",2);

        StorageSpinner=(Spinner)findViewById(R.id.StorageSpinner);
        // The spinner is locked for TYPE_BACKUP, which keeps the user on built-in storage. This
        // test must come before the remapping below, which erases TYPE_BACKUP from Mode.
        if (Mode==TYPE_BACKUP)
        {
            StorageSpinner.setEnabled(false);
        }
        // Both backup and TYPE_TO_LD continue as TYPE_FOLDER, which lists only folders and names
        // without a dot; TYPE_TO_LD also sets Filename.
        if (Mode==TYPE_BACKUP)
        {
            Mode=TYPE_FOLDER;
        }
        else if (Mode==TYPE_TO_LD)
        {
            Mode=TYPE_FOLDER;
            Filename=true;
        }

        List=(ListView)findViewById(R.id.FileListList);
        BackButton=(Button)findViewById(R.id.BackButton);
        ChooseDirButton=(Button)findViewById(R.id.ChooseDirButton);

        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // ChooseDirButton, which returns the whole Chosen list, is shown only in folder,
                // restore and media modes; in other modes the answer is a single file picked by
                // tapping its row.
                if (Mode!=TYPE_FOLDER && Mode!=TYPE_RESTORE && Mode!=TYPE_MEDIA)
                {
                    ChooseDirButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        ChooseDirButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Global.OnOffButton(ChooseImageActivity.this, ChooseDirButton, R.drawable.greenok, R.drawable.greenok2, new LCallback()
                {
                    @Override
                    public LDBResult call()
                    {
                        // Each chosen entry's absolute path becomes one LDictionary in the "Files"
                        // array; with nothing chosen the caller gets an empty array and RESULT_OK.
                        ArrayList files = new ArrayList();
                        for (int i=1;i<Chosen.size()+1;i++)
                        {
                            LDictionary pair1 = new LDictionary(((File)Chosen.get(i-1)).getAbsolutePath());
                            files.add(pair1);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("Files", new LDictionaryArray(files));
                        setResult(RESULT_OK, intent);
                        finish();
                        return null;
                    }
                });
            }
        });

        BackButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Pops the last folder pushed by a folder tap and lists it; with an empty stack
                // the press does nothing. Storage switches don't clear PDir, so back can lead to a
                // folder on the other storage.
                if (PDir.size()>0)
                {
                    String folder = (String) PDir.get(PDir.size() - 1);
                    PDir.remove(PDir.size() - 1);
                    FillFolderList(folder);
                }
            }
        });
        // text.Lang must be set before InitTextsStrings and SetTextsStrings. Mode is already
        // remapped here, so a TYPE_BACKUP caller gets the choose-folder title.
        Global.SetDIR(this, Lang);
        text.Lang = Lang;
        InitTextsStrings();
        SetTextsStrings();

        InitColors();
        SetColors();

        FillStorageSpinner();
    }
    /**
     * Puts the two fixed English labels into the spinner; the local list named text hides the Text
     * field here, so these labels don't go through translation.
     */
    void FillStorageSpinner()
    {
        ArrayList text = new ArrayList();
        text.add("Built in storage");
        text.add("SD Card");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StorageAdapter adapter = new StorageAdapter(ChooseImageActivity.this, text);

                StorageSpinner.setAdapter(adapter);

                StorageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // StMode takes the position directly; position 0 lists the root returned
                        // by Environment.getExternalStorageDirectory().
                        StMode = position;
                        if (StMode == STORAGE_BUILT_IN) {
                            File f = Environment.getExternalStorageDirectory();
                            CurrDir = f.getAbsolutePath();
                            FillFolderList(CurrDir);
                        } else {
                            // The SD card path comes from the SECONDARY_STORAGE environment
                            // variable. Without it the shown folder stays.
                            String secStore = System.getenv("SECONDARY_STORAGE");
                            if (secStore != null) {
                                File f = new File(secStore);
                                CurrDir = f.getAbsolutePath();
                                FillFolderList(CurrDir);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // The first listing of built-in storage comes through onItemSelected for position
                // 0.
                StorageSpinner.setSelection(0);

            }
        });
    }

    /**
     * Adapter over a list of strings, used by the storage spinner and by FillDir; each row shows
     * one string in the TextColor of Global.Cols.
     */
    public class StorageAdapter extends BaseAdapter
    {
        private Activity act;
        ArrayList Storage;
        public StorageAdapter(Activity act,ArrayList Storage)
        {
            super();
            this.act = act;
            this.Storage=Storage;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            View view;
            try
            {
                // A new row is inflated for each call and convertView is not reused; on any
                // failure the row is null.
                view = act.getLayoutInflater().inflate(R.layout.categories_list_layout, null);

                TextView Label = (TextView) view.findViewById(R.id.CategoryLabel);
                Label.setText((String) Storage.get(position));
                Label.setTextColor(Global.Cols.TextColor);
            }
            catch (Exception ex)
            {
                view=null;
            }
            return view;
        }
        @Override
        public boolean hasStableIds()
        {
            return true;
        }
        @Override
        public int getCount()
        {
            return Storage.size();
        }
        @Override
        public Object getItem(int position)
        {
            return Storage.get(position);
        }
        @Override
        public long getItemId(int position)
        {
            return position;
        }

    }


    /**
     * Deletes f and everything under it depth first, calling Callback once f's own deletion has
     * been tried. Every call here is synchronous, so a call returns only after its Callback has
     * run. A folder keeps a counter starting at 1 plus its child count; each child's callback
     * decrements it and tries to delete f, which succeeds only once f is empty, and at 1 all
     * children are done.
     */
    void DeleteChildFiles(final File f,final LCallback Callback)
    {
        if (f.isDirectory())
        {
            // listFiles returns null for a folder that can't be read, which throws at
            // files.length; the exception reaches the catch in onActivityResult and ends the
            // remaining deletions.
            File[] files=f.listFiles();
            final LDictionary Num=new LDictionary();
            // For a folder with two files Num starts at 3: after the first file it is 2 and
            // f.delete() fails as f isn't empty yet; after the second f.delete() succeeds, Num
            // reaches 1 and Callback runs.
            Num.Add("Num",1+files.length);

            for (int i=1;i<files.length+1;i++)
            {
                DeleteChildFiles(files[i-1],new LCallback() {
                    @Override
                    public LDBResult call()
                    {
                        f.delete();
                        Num.SetValue("Num",(int)Num.GetValue("Num")-1);
                        if ((int)Num.GetValue("Num")==1)
                        {
                            f.delete();
                            Callback.call();
                        }
                        return null;
                    }
                });
            }
            // An empty folder gets no child callbacks, so it is deleted and reported here.
            if (files.length==0)
            {
                f.delete();
                Callback.call();
            }
        }
        else
        {
            // A file is reported whether or not delete() succeeded, so the counters above still
            // reach their end.
            f.delete();
            Callback.call();
        }

    }

    /**
     * Handles the two results this screen asks for; any other request code, or a result other than
     * RESULT_OK, changes nothing. Exceptions, such as a null data Intent or an unreadable folder,
     * are swallowed by the catch.
     */
    @Override
    public void onActivityResult(int RequestCode, int ResultCode, final Intent data)
    {
        super.onActivityResult(RequestCode,ResultCode,data);
        try
        {
            if (ResultCode == RESULT_OK)
            {
                if (RequestCode == CODE_DELETE)
                {
                    // onActivityResult runs on the UI thread, so this Runnable runs at once and
                    // every deletion below also runs on the UI thread.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Progress.setMax(Chosen.size());
                            Progress.setProgress(0);
                        }
                    });

                    // Num counts top-level entries still to finish; each DeleteChildFiles callback
                    // advances the bar and decrements it, and the callback that brings it to 0
                    // relists CurrDir. For three chosen entries Num goes 3, 2, 1, 0 and the third
                    // callback relists.
                    final LDictionary Num=new LDictionary();
                    Num.Add("Num", Chosen.size());

                    for (int i=1;i<Chosen.size()+1;i++)
                    {
                        File file=(File)Chosen.get(i-1);
                        DeleteChildFiles(file, new LCallback() {
                            @Override
                            public LDBResult call()
                            {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Progress.setProgress(Progress.getProgress() + 1);
                                        } catch (Exception ex) {
                                        }
                                    }
                                });
                                Num.SetValue("Num", (int)Num.GetValue("Num")-1);
                                if ((int)Num.GetValue("Num")==0)
                                {
                                    FillFolderList(CurrDir);
                                }
                                return null;
                            }
                        });
                    }
                    // The deleted entries are no longer chosen.
                    Chosen.clear();
                    // With nothing chosen no callback runs, so this relists; otherwise Num is
                    // already 0 from the last callback and the folder is listed a second time.
                    if ((int)Num.GetValue("Num")==0)
                    {
                        FillFolderList(CurrDir);
                    }
                }
                else
                {
                    if (RequestCode == CODE_ADD_FOLDER)
                    {
                        // The name from FolderNameActivity is joined to CurrDir with "/"; a
                        // failing mkdir, for example on a name that already exists, returns false
                        // and is ignored, and the folder is relisted either way.
                        String s = data.getStringExtra("Dir");
                        String ndir = CurrDir + "/" + s;
                        File f = new File(ndir);
                        f.mkdir();
                        FillFolderList(CurrDir);
                    }
                }
            }
        }
        catch (Exception ex)
        {
        }
    }



    /**
     * Classifies an entry: any directory is TYPE_FOLDER, otherwise the text after the last dot of
     * the whole path, in lower case, picks the type. For example /sdcard/DCIM/IMG.JPG gives
     * TYPE_PICTURES, song.3gpp TYPE_MUSIC, backup.ld TYPE_FROM_LD and notes.rtf -1. Unlike
     * FillFolderList's filter, dat and map count as TYPE_OTHER here.
     */
    public static int GetMajorFileType(File f)
    {
        int Type;
        if (f.isDirectory())
        {
            Type = TYPE_FOLDER;
        }
        else
        {
            // The split is over the whole path, so a dotless file name inside a folder such as
            // /sdcard/a.b ends in "b/name", which matches nothing and gives -1.
            String[] spl=f.getPath().split("\\.");

            if (spl[spl.length - 1].toLowerCase().equals("jpg") || spl[spl.length - 1].toLowerCase().equals("png") || spl[spl.length - 1].toLowerCase().equals("gif") || spl[spl.length - 1].toLowerCase().equals("bmp"))
            {
                Type = TYPE_PICTURES;
            }
            else
            {
                if (spl[spl.length - 1].toLowerCase().equals("avi") || spl[spl.length - 1].toLowerCase().equals("mp4"))
                {
                    Type = TYPE_MOVIES;
                }
                else
                {
                    if (spl[spl.length - 1].toLowerCase().equals("mp3") || spl[spl.length - 1].toLowerCase().equals("3gp") || spl[spl.length - 1].toLowerCase().equals("3gpp"))
                    {
                        Type = TYPE_MUSIC;
                    }
                    else
                    {

                        if (spl[spl.length - 1].toLowerCase().equals("pdf") || spl[spl.length - 1].toLowerCase().equals("txt") || spl[spl.length - 1].toLowerCase().equals("xls") || spl[spl.length - 1].toLowerCase().equals("xlsx") || spl[spl.length - 1].toLowerCase().equals("doc") || spl[spl.length - 1].toLowerCase().equals("apk") || spl[spl.length - 1].toLowerCase().equals("dat") || spl[spl.length - 1].toLowerCase().equals("map")|| spl[spl.length - 1].toLowerCase().equals("docx"))
                        {
                            Type = TYPE_OTHER;
                        }
                        else
                        {
                            if (spl[spl.length - 1].toLowerCase().equals("ld"))
                            {
                                Type = TYPE_FROM_LD;
                            }
                            else
                            {
                                Type = -1;
                            }
                        }
                    }
                }
            }
        }


        return Type;
    }

    /**
     * Lists Dir through a filter driven by Mode and stores the result in files, replaces Imgs and
     * starts a thumbnail thread, installs a new FilesAdapter, then updates CurrDir and DirLabel.
     */
    void FillFolderList(String Dir)
    {
        File storageDir = new File(Dir);

        files=storageDir.listFiles(new FileFilter()
        {
            @Override
            public boolean accept(File pathname)
            {
                boolean RT;
                try
                {
                    // MODE_ALL_FILES shows every entry, including names with an extension no mode
                    // knows.
                    if (Mode==MODE_ALL_FILES)
                    {
                        RT = true;
                    }
                    else
                    {
                        // The split is on the name only. split drops a trailing empty part, so
                        // "notes." counts as having no extension and is shown, while ".nomedia"
                        // splits into "" and "nomedia" and is hidden unless Mode is
                        // MODE_ALL_FILES.
                        String[] spl = pathname.getName().split("\\.");

                        // Folders and entries without an extension are always shown
                        if (spl.length > 1 && !pathname.isDirectory())
                        {
                            // Compares the text after the last dot, case-insensitive, and keeps
                            // the entry only if that extension belongs to the current Mode. For
                            // example "IMG.JPG" passes in MODE_ALL and TYPE_PICTURES but not in
                            // TYPE_MUSIC.
                            if (!(spl[spl.length - 1].toLowerCase().equals("jpg") && (Mode == MODE_ALL || Mode == TYPE_PICTURES)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("png") && (Mode == MODE_ALL || Mode == TYPE_PICTURES)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("gif") && (Mode == MODE_ALL || Mode == TYPE_PICTURES)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("bmp") && (Mode == MODE_ALL || Mode == TYPE_PICTURES)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("avi") && (Mode == MODE_ALL || Mode == TYPE_MOVIES || Mode == TYPE_MEDIA)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("mp4") && (Mode == MODE_ALL || Mode == TYPE_MOVIES || Mode == TYPE_MEDIA)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("mp3") && (Mode == MODE_ALL || Mode == TYPE_MUSIC || Mode == TYPE_MEDIA)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("3gp") && (Mode == MODE_ALL || Mode == TYPE_MUSIC || Mode == TYPE_MEDIA)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("3gpp") && (Mode == MODE_ALL || Mode == TYPE_MUSIC || Mode == TYPE_MEDIA)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("pdf") && (Mode == MODE_ALL || Mode == TYPE_OTHER)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("txt") && (Mode == MODE_ALL || Mode == TYPE_OTHER)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("xls") && (Mode == MODE_ALL || Mode == TYPE_OTHER)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("xlsx") && (Mode == MODE_ALL || Mode == TYPE_OTHER)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("doc") && (Mode == MODE_ALL || Mode == TYPE_OTHER)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("apk") && (Mode == MODE_ALL || Mode == TYPE_OTHER)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("docx") && (Mode == MODE_ALL || Mode == TYPE_OTHER)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("map") && (Mode == MODE_ALL || Mode == TYPE_RESTORE)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("dat") && (Mode == MODE_ALL || Mode == TYPE_RESTORE)) &&
                                    !(spl[spl.length - 1].toLowerCase().equals("ld") && (Mode == MODE_ALL || Mode == TYPE_FROM_LD)))
                            {
                                // No extension is allowed for TYPE_FOLDER, so that mode lists only
                                // folders and names without a dot.
                                RT = false;
                            }
                            else
                            {
                                RT = true;
                            }
                        }
                        else
                        {
                            RT = true;
                        }
                    }
                }
                catch (Exception ex)
                {
                    // An entry whose check throws is hidden.
                    RT=false;
                }
                return(RT);
            }
        });
        // A folder that can't be listed, such as a missing SD card, shows as empty.
        if (files==null)
        {
            files=new File[0];
        }

        // Imgs is replaced before the thread starts, dropping thumbnails keyed by positions of the
        // earlier listing.
        Imgs=new LDBLoc();
        Thread t=new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Walks files in order and stops early once Stop is set. Only entries
                // GetMajorFileType calls TYPE_PICTURES are decoded; each thumbnail is stored under
                // its list position i-1, the key FilesAdapter polls for.
                for (int i=1;i<files.length+1 && !Stop;i++
                )
                {
                    if (GetMajorFileType(files[i-1])==TYPE_PICTURES)
                    {
                        try
                        {
                            FileInputStream fis = new FileInputStream(files[i - 1]);
                            // decodeStream returns null for data it can't decode; the null then
                            // throws by createBitmap at the latest, and the catch skips that
                            // entry, so that position gets no thumbnail.
                            Bitmap img = BitmapFactory.decodeStream(fis);
                            fis.close();
                            Matrix matrix = new Matrix();
                            float w1=250;
                            float h1=250;
                            // The scale factor for a 250 by 250 target comes from Global.GetMul
                            // and is applied to both axes, so the aspect ratio is kept.
                            double mul=Global.GetMul(img,w1,h1);
                            matrix.postScale((float)mul, (float)mul);
                            Bitmap bmp1 = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, false);
                            LDictionary ldata=new LDictionary("Pic."+(i-1));
                            ldata.Add("Pic",bmp1);
                            ldata.Add("Position",i-1);
                            Imgs.AddLabel(ldata);
                        }
                        catch (Exception ex)
                        {

                        }

                    }

                }
            }
        });
        t.start();


        // The adapter is rebuilt on the UI thread; FilesAdapter reads files when drawing, so the
        // new listing shows from here.
        runOnUiThread(new Runnable()
        {
                @Override
                public void run()
                {
                    FAdapter=new FilesAdapter(ChooseImageActivity.this);
                    List.setAdapter(FAdapter);
                }
        });
        CurrDir=Dir;
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                // Shows the path relative to the external storage root, so a folder DCIM directly
                // under that root shows as /DCIM.
                String s=CurrDir.replace(Environment.getExternalStorageDirectory().getAbsolutePath(),"");
                DirLabel.setText(s);

            }
        });
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Stop=true;
    }
    @Override
    public void onStop()
    {
        super.onStop();
        Stop=true;
    }
    @Override
    public void onStart()
    {
        super.onStart();
        Stop=false;
    }


    /**
     * Lists one of the public Pictures, Movies or Music folders, by file name only, into a
     * StorageAdapter on List, replacing files; any DIR other than TYPE_PICTURES or TYPE_MOVIES
     * reads the Music folder. Only names with a matching extension pass, music accepts just mp3
     * here, and the item click does nothing.
     */
    void FillDir(final int DIR)
    {
        this.Type=DIR;
        File storageDir;
        if (DIR==TYPE_PICTURES)
        {
            storageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES);
        }
        else
        {
            if (DIR==TYPE_MOVIES)
            {
                storageDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_MOVIES);
            }
            else
            {
                storageDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_MUSIC);
            }
        }

        files=storageDir.listFiles(new FileFilter()
        {
            @Override
            public boolean accept(File pathname)
            {
                // Splits the whole path, as GetMajorFileType does; a path with no dot gives length
                // 1 and is rejected.
                String[] spl=pathname.getPath().split("\\.");

                boolean RT;
                if (spl.length>1)
                {
                    if (DIR==TYPE_PICTURES)
                    {
                        if (spl[spl.length - 1].toLowerCase().equals("jpg") || spl[spl.length - 1].toLowerCase().equals("png") || spl[spl.length - 1].toLowerCase().equals("gif") || spl[spl.length - 1].toLowerCase().equals("bmp"))
                        {
                            RT=true;
                        }
                        else
                        {
                            RT=false;
                        }
                    }
                    else
                    {
                        if (DIR==TYPE_MOVIES)
                        {
                            if (spl[spl.length - 1].toLowerCase().equals("avi") || spl[spl.length - 1].toLowerCase().equals("mp4"))
                            {
                                RT=true;
                            }
                            else
                            {
                                RT=false;
                            }
                        }
                        else
                        {
                            if (DIR==TYPE_MUSIC)
                            {
                                if (spl[spl.length - 1].toLowerCase().equals("mp3"))
                                {
                                    RT=true;
                                }
                                else
                                {
                                    RT=false;
                                }
                            }
                            else
                            {
                                RT=false;
                            }
                        }
                    }

                }
                else
                {
                    RT=false;
                }
                return(RT);
            }
        });

        final ArrayList L = new ArrayList();
        // If the public folder can't be listed, files is null and this loop throws to the caller.
        for (int i=1;i<files.length+1;i++
        )
        {
            L.add(GetFilename(files[i-1].getPath()));
        }

        List.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id)
            {
            }
        });

        List.setAdapter(new StorageAdapter(this,L));
    }


    /**
     * Returns the text after the last "/", e.g. /sdcard/Pictures/a.jpg gives a.jpg; split drops
     * trailing empty parts, so /sdcard/Pictures/ gives Pictures.
     */
    String GetFilename(String str)
    {
        String[] sp=str.split("/");
        return(sp[sp.length-1]);
    }

    /**
     * Adapter over the current files array: each row shows name, size, date, an icon or thumbnail
     * and a checkbox bound to Chosen. Tapping a row enters a folder or returns a file; RunButton
     * returns a folder's media or opens a file in another app. The Timer t runs the thumbnail
     * polls for this adapter's rows.
     */
    public class FilesAdapter extends BaseAdapter
    {
        Timer t=new Timer();
        LDBLoc pics=new LDBLoc();

        private Activity act;
        public FilesAdapter(Activity act)
        {
            super();
            this.act = act;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent)
        {
            View view;
            try
            {
                LayoutInflater inflater = act.getLayoutInflater();
                // A new row is inflated on every call and convertView is not reused, so listeners
                // and checked state always start fresh.
                view = inflater.inflate(R.layout.folder_layout, null);
                view.setBackgroundColor(Cols.Color2);

                TextView  Name = (TextView) view.findViewById(R.id.NameText);
                Name.setTextColor(Cols.TextColor);

                final File f = files[position];
                final int type=GetMajorFileType(f);

                view.setTag(position);
                final Button RunButton=(Button)view.findViewById(R.id.RunButton);
                TextView SizeLabel = (TextView) view.findViewById(R.id.SizeLabel);
                SizeLabel.setTextColor(Cols.TextColor);
                TextView DateLabel = (TextView) view.findViewById(R.id.DateLabel);
                DateLabel.setTextColor(Cols.TextColor);

                // Size shows only for files, as bytes divided by 1000 and rounded to 3 places, so
                // 1536 bytes shows as 1.536 followed by the KB string.
                if (files[position].isFile())
                {
                    SizeLabel
                            .setText("" +
                                    Global.RoundDoubleToDecimals((double) files[position].length() / 1000, 3) +
                                    text.GetString("KB") + " ");
                }

                LDTime time=new LDTime();
                // lastModified gives milliseconds since the epoch; the value goes through
                // LDTime.ToSecondUnits before formatting.
                long Date=time.ToSecondUnits(files[position].lastModified());
                DateLabel.setText(""+time.GetDateTimeString(Date));
                RunButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Global.OnOffButton(ChooseImageActivity.this, RunButton, R.drawable.greenok, R.drawable.greenok2, new LCallback()
                        {
                            @Override
                            public LDBResult call()
                            {
                                LDBResult RT;
                                // RunButton on a folder collects the movie and music files
                                // directly inside it, not in subfolders, and returns their paths
                                // under "Files" with RESULT_OK; any other entry is opened with
                                // ACTION_VIEW.
                                int Type=GetMajorFileType(files[position]);
                                if (Type==TYPE_FOLDER || files[position].isDirectory())
                                {
                                    if (Type==TYPE_FOLDER)
                                    {
                                        File file = files[position];
                                        // listFiles returns null for an unreadable folder, and
                                        // files1.length then throws inside the callback.
                                        File[] files1 = file.listFiles();
                                        ArrayList files = new ArrayList();

                                        for (int i = 1; i < files1.length + 1; i++
                                        )
                                        {
                                            int ii = GetMajorFileType(files1[i - 1]);
                                            if (ii == TYPE_MOVIES || ii == TYPE_MUSIC)
                                            {
                                                LDictionary pair1 = new LDictionary(files1[i - 1].getAbsolutePath());
                                                files.add(pair1);
                                            }
                                        }
                                        Intent intent = new Intent();
                                        intent.putExtra("Files", new LDictionaryArray(files));
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                    RT=LRT;
                                }
                                else
                                {
                                    Uri myResourceToPlay = Uri.fromFile(f);
                                    // The MIME type is looked up from the extension of the
                                    // absolute path, e.g. .mp4 gives video/mp4; an unknown
                                    // extension gives null and the Intent carries no type.
                                    String newMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(files[position].getAbsolutePath()));
                                    Intent playIntent = new Intent(Intent.ACTION_VIEW);
                                    playIntent.setDataAndType(myResourceToPlay, newMimeType);
                                    startActivity(playIntent);
                                    RT=null;
                                }

                                return RT;
                            }
                        });
                    }
                });

                Name.setText(f.getName());
                final ImageView image=(ImageView) view.findViewById(R.id.Img);
                if (type==TYPE_PICTURES)
                {
                    // The thumbnail is looked up by position in Imgs; if the background thread
                    // hasn't stored it yet, a TimerTask checks again every second.
                    final LDictionary pic=Imgs.GetLabelData("Pic."+position);
                    if (pic!=null)
                    {
                        image.setImageBitmap((Bitmap)pic.GetValue("Pic"));
                    }
                    else
                    {
                        // Poll until the background thread has produced the thumbnail
                        class TT extends TimerTask
                        {
                            /**
                             * Each miss schedules a fresh TT on the adapter's Timer, because a
                             * TimerTask instance can't be scheduled twice; a hit posts
                             * setImageBitmap to the UI thread, since Timer tasks run on the
                             * Timer's own thread.
                             */
                            public void run()
                            {
                                final LDictionary pic=Imgs.GetLabelData("Pic."+position);
                                if (pic!=null)
                                {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            image.setImageBitmap((Bitmap) pic.GetValue("Pic"));
                                        }
                                    });
                                }
                                else
                                {
                                    t.schedule(new TT(),1000);
                                }
                            }
                        }
                        t.schedule(new TT(),1000);
                    }


                }
                else
                {
                    if (type==TYPE_MOVIES)
                    {
                        // Other entry kinds get a fixed drawable: movies, music, folders, and a
                        // generic file icon for everything else, including -1 and TYPE_FROM_LD.
                        Resources res = getResources();
                        image.setImageDrawable(res.getDrawable(R.drawable.movie));
                    }
                    else
                    {
                        if (type==TYPE_MUSIC)
                        {
                            Resources res = getResources();
                            image.setImageDrawable(res.getDrawable(R.drawable.playmusic));
                        }
                        else
                        {
                            if (type==TYPE_FOLDER)
                            {
                                Resources res = getResources();
                                image.setImageDrawable(res.getDrawable(R.drawable.folder));
                            }
                            else
                            {
                                Resources res = getResources();
                                image.setImageDrawable(res.getDrawable(R.drawable.file));
                            }

                        }
                    }
                }

                final CheckBox check=(CheckBox)view.findViewById(R.id.Check);
                boolean found=false;
                // The checked state comes from Chosen by path, since each listing makes new File
                // objects.
                for (int i=1;i<Chosen.size()+1;i++)
                {
                    if (files[position].equals(Chosen.get(i-1)))
                    {
                        found=true;
                        check.setChecked(true);
                        break;
                    }
                }
                if (!found)
                {
                    check.setChecked(false);
                }

                // The listener is attached after the stored state is applied, so setting the box
                // above doesn't touch Chosen. Any change disarms a pending copy and resets its
                // icon, so the copy must be armed again with the new selection.
                check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        if (!isChecked)
                        {
                            // remove uses File.equals, so it drops the chosen entry with the same
                            // path even when it is a File object from an earlier listing.
                            Chosen.remove(files[position]);
                            CopyButton.setBackgroundResource(R.drawable.copy);
                            Copy=false;
                        }
                        else
                        {
                            Chosen.add(files[position]);
                            CopyButton.setBackgroundResource(R.drawable.copy);
                            Copy=false;
                        }
                    }
                });

                final View View1=view;
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Tapping a folder pushes CurrDir onto PDir first so BackButton can
                        // return, then lists it; tapping a file returns its path alone as a
                        // one-entry "Files" array, except in TYPE_RESTORE where only
                        // ChooseDirButton answers.
                        Global.OnOffList(ChooseImageActivity.this, View1, R.color.LightGray, R.color.Gray, new LCallback()
                        {
                            @Override
                            public LDBResult call()
                            {
                                File f = files[position];
                                if (f.isDirectory())
                                {
                                    PDir.add(CurrDir);
                                    FillFolderList(f.getAbsolutePath());
                                }
                                else
                                {
                                    if (Mode==TYPE_RESTORE)
                                    {
                                        new LPopupResult(ChooseImageActivity.this,text.GetString("ChooseDir"));
                                        return LRT;
                                    }
                                    else
                                    {
                                        Intent result = new Intent();
                                        ArrayList files1 = new ArrayList();
                                        files1.add(new LDictionary(files[position].getPath()));
                                        result.putExtra("Files", new LDictionaryArray(files1));
                                        setResult(RESULT_OK, result);
                                        // Stop ends the thumbnail thread before the screen closes.
                                        Stop = true;
                                        finish();
                                    }
                                }
                                return null;
                            }
                        });
                    }
                });


            }
            catch (Exception ex)
            {
                view = null;
            }
            return view;
        }
        @Override
        public boolean hasStableIds()
        {
            return true;
        }

        @Override
        public int getCount()
        {
            // getCount follows files, so the row count changes only when files is replaced.
            return files.length;
        }
        @Override
        public Object getItem(int position)
        {
            return files[position];
        }
        @Override
        public long getItemId(int position)
        {
            return position;
        }
    }

    @Override
    public void InitColors()
    {
        // Registers the activity and these view ids with Cols, each with a number passed to
        // AddCtl; SetColors then applies Cols.
        Cols.AddCtl(this,2);
        Cols.AddCtl(this,R.id.linearLayout7,3);
        Cols.AddCtl(this,R.id.Layout1,2);
        Cols.AddCtl(this,R.id.BackButton,1);
        Cols.AddCtl(this,R.id.StorageSpinner,1);
        Cols.AddCtl(this,R.id.FilenameText,3);
        Cols.AddCtl(this,R.id.FileListList,3);
        Cols.AddCtl(this,R.id.FilenameLabel,2);
        Cols.AddCtl(this,R.id.DirLabel,2);
    }
    @Override
    public void SetColors()
    {
        Cols.SetColors();
    }
    @Override
    public void InitTextsStrings() {
        // Picks the screen title from Mode after onCreate's remapping, each in three languages;
        // TYPE_MEDIA, TYPE_OTHER, TYPE_FROM_LD and MODE_ALL_FILES fall through to the generic
        // choose-file title.
        if (Mode==MODE_ALL)
        {
            text.AddWd(this,"בחר קובץ","\u0421hoose file","Выбрать файл");
        }
        else
        {
            if (Mode==TYPE_PICTURES)
            {
                text.AddWd(this,"בחר תמונה","\u0421hoose image","Выбрать картинку");
            }
            else
            {
                if (Mode==TYPE_MOVIES)
                {
                    text.AddWd(this,"בחר סרטון","\u0421hoose movie","Выбрать фильм");
                }
                else
                {
                    if (Mode==TYPE_FOLDER)
                    {
                        text.AddWd(this,"בחר תיקייה","\u0421hoose folder","Выбрать директорию");
                    }
                    else
                    {
                        if (Mode==TYPE_MUSIC)
                        {
                            text.AddWd(this,"בחר קובץ מוזיקה","\u0421hoose music file","Выбрать музыку");
                        }
                        else
                        {
                            if (Mode==TYPE_RESTORE)
                            {
                                text.AddWd(this,"מצא את קבצי הגיבוי","Find the backup files","Выбрать директорию резерв файлов");
                            }
                            else
                            {
                                text.AddWd(this,"בחר קובץ","\u0421hoose file","Выбрать файл");
                            }
                        }
                    }
                }
            }
        }

        // Strings looked up by key through text.GetString for the popups, the delete prompt and
        // the size label, each given in three languages.
        text.AddString("ChooseDir","בחר את התיקייה, בעזרת הכפתור הירוק למעלה","Choose the folder using the green button","Выберете директорию с помощью зеленой кнопки");
        text.AddString("AreYouSureYouWantToDelete","האם אתה בטוח שהינך רוצה למחוק","Are you sure you want to delete","Вы уверенны что вы хотите стереть");
        text.AddString("FilesAndDirectories","קבצים ו/או תיקיות","Files and/or directories","Файлов и/или директорий");
        text.AddString("CannotCopyToSameDir","לא יכול להעתיק לאותה התיקייה","Cannot copy to the same folder","Не могу копировать в ту-же директорию");
        text.AddString("Skip","קובץ עם שם זהה קיים, לכן לא הועתק","There is already a file with the same name in the destination, copy skipped","Файл не переписан поскольку уже есть такой файл");
        text.AddString("FilenameLabel", "שם קובץ", "File name", "Файл");
        text.AddString("KB","קב","kb","кб");

    }
    @Override
    public void SetTextsStrings()
    {
        // Hands this activity to text.SetAll once InitTextsStrings has filled text and text.Lang
        // has been set in onCreate.
        text.SetAll(this);
    }


}
