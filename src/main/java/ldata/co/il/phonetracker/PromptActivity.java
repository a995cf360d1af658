/*
 * Asks a yes-or-no question and ends with RESULT_OK for Yes or RESULT_CANCELED for No, with no
 * data. The question arrives ready-made in the Prompt extra and is shown as is. Only the title and
 * the button labels come from the three-language table, which InitTextsStrings registers and
 * SetTextsStrings then applies.
 */
package ldata.co.il.phonetracker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import ldata.co.il.phonetracker.LDB.Text;

/**
 * Asks the question in the extra "Prompt": Yes ends with RESULT_OK, No with RESULT_CANCELED.
 */
public class PromptActivity extends AppCompatActivity implements TextCarrier
{
    Text text=new Text();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prompt_layout);
        // A missing Lang gives 2, English; Lang 1 also turns the layout right to left through
        // SetDIR.
        text.Lang=getIntent().getIntExtra("Lang",2);
        Global.SetDIR(this, text.Lang);
        ((TextView)findViewById(R.id.PromptLabel)).setText(getIntent().getStringExtra("Prompt"));
        findViewById(R.id.YesButton).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.NoButton).setOnClickListener(new View.OnClickListener()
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
        text.AddWd(this,"אישור","Confirm","Подтверждение");
        // The keys are the button ids' names, so SetAll puts each label on its button.
        text.AddString("YesButton","כן","Yes","Да");
        text.AddString("NoButton","לא","No","Нет");
    }
    @Override
    public void SetTextsStrings()
    {
        text.SetAll(this);
    }
}
