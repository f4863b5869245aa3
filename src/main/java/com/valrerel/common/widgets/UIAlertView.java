package com.valrerel.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valrerel.fiddypoem.R;

/**
 * A confirm dialog with a title, a message and two buttons; a tap on the left or right button
 * calls doLeft or doRight of the listener set with setClicklistener (which closes it as needed).
 */
public class UIAlertView extends Dialog {

    /** What the two buttons do. */
    public interface ClickListenerInterface {
        void doLeft();

        void doRight();
    }

    private ClickListenerInterface clickListenerInterface;

    public UIAlertView(Context context, String title, String message, String left, String right) {
        super(context);
        // Must come before setContentView, as the window takes no features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ui_alert);
        ((TextView) findViewById(R.id.alert_title)).setText(title);
        ((TextView) findViewById(R.id.alert_message)).setText(message);
        TextView leftView = (TextView) findViewById(R.id.alert_left);
        TextView rightView = (TextView) findViewById(R.id.alert_right);
        leftView.setText(left);
        rightView.setText(right);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doLeft();
            }
        });
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doRight();
            }
        });
    }

    /**
     * Set this before either button can be tapped. The buttons never dismiss the dialog
     * themselves, so doLeft and doRight must call dismiss when they should close it.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
