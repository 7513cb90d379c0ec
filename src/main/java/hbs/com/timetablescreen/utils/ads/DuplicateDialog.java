/*
 * A title-less dialog that puts the given message in its title text and shows a question line and
 * an OK button that only dismisses it. The mode from the three-argument constructor decides
 * whether the question line shows. The two-argument constructor leaves mode at -1, which keeps the
 * question visible.
 */
package hbs.com.timetablescreen.utils.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import hbs.com.timetablescreen.R;

public class DuplicateDialog extends Dialog {

    private TextView titleView;
    private TextView askView;

    private TextView okButton;

    private String message;
    private int mode = -1;

    public DuplicateDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    public DuplicateDialog(Context context, String message, int mode) {
        super(context);
        this.message = message;
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, because Android throws if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_duplicate);

        titleView = (TextView) findViewById(R.id.informationTitleTV);
        askView = findViewById(R.id.askText);

        okButton = (Button) findViewById(R.id.okBtn);

        titleView.setText(message);

        okButton.setOnClickListener(this::onOkClicked);

        // Only 9701 hides the question line. Every other value, including the default -1, shows
        // it.
        if(mode == 9701){
            //9701 모드에서는 질문 문구를 숨김
            askView.setVisibility(View.GONE);
        } else {
            askView.setVisibility(View.VISIBLE);
        }
    }

    private void onOkClicked(View view){
        dismiss();
    }
}
