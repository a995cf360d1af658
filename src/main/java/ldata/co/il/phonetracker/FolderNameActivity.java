/*
 * Asks for a new folder's name in the chosen language and hands it back to the caller. onCreate
 * reads the Lang extra, sets the layout direction from it and wires OK and Cancel. Only then does
 * it fill in the texts, because InitTextsStrings must register them before SetTextsStrings can
 * show them.
 */
package ldata.co.il.phonetracker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import ldata.co.il.phonetracker.LDB.Text;

/**
 * Asks for a folder name: OK ends with RESULT_OK and the name in the extra "Dir", Cancel with
 * RESULT_CANCELED.
 */
public class FolderNameActivity extends AppCompatActivity implements TextCarrier
{
    Text text=new Text();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_name_layout);
        // A missing Lang gives 2, English; Text picks entry Lang-1 of each triple, so only 1, 2 or
        // 3 work.
        text.Lang=getIntent().getIntExtra("Lang",2);
        Global.SetDIR(this, text.Lang);
        final EditText DirText=(EditText)findViewById(R.id.DirText);
        findViewById(R.id.OKButton).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent result=new Intent();
                // An empty box still ends with RESULT_OK, carrying an empty name.
                result.putExtra("Dir", DirText.getText().toString());
                setResult(RESULT_OK, result);
                finish();
            }
        });
        findViewById(R.id.CancelButton).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        InitTextsStrings();
        SetTextsStrings();
    }
    @Override
    public void InitTextsStrings()
    {
        text.AddWd(this,"תיקייה חדשה","New folder","Новая директория");
        // Each key matches a view id's name, which is how SetAll finds the view that shows it.
        text.AddString("DirNameLabel","שם התיקייה","Folder name","Имя директории");
        text.AddString("OKButton","אישור","OK","OK");
        text.AddString("CancelButton","ביטול","Cancel","Отмена");
    }
    @Override
    public void SetTextsStrings()
    {
        text.SetAll(this);
    }
}
