/*
 * Picker dialog built from dialog_select_classstyle, with three WheelView columns and OK and
 * cancel views. It neither fills the wheels nor attaches listeners, so callers do both through the
 * getters. BaseActivity creates it with the SMyDialog style at full screen width, closing on an
 * outside touch. show and cancel do nothing when the dialog is already shown or hidden.
 */
package com.zalvivik.blackboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.widget.WheelView;

public class SelectClassstyleDialog extends Dialog {

    private Context c;
    public View view;
    private TextView pickerCancel,pickerOk;
    private WheelView idProvince, idCity, idDistrict;
    public SelectClassstyleDialog(Context context, int theme) {
        super(context, theme);
        view = View.inflate(context, R.layout.dialog_select_classstyle, null);
        setContentView(view);
        c = context;
        // All five lookups depend on setContentView above. If the layout lacks one of these ids,
        // that field stays null and its getter returns null.
        pickerCancel=(TextView)findViewById(R.id.picker_cancel);
        pickerOk=(TextView)findViewById(R.id.picker_ok);
        idProvince=(WheelView)findViewById(R.id.id_province);
        idCity=(WheelView)findViewById(R.id.id_city);
        idDistrict=(WheelView)findViewById(R.id.id_district);

    }


    @Override
    public void cancel() {
        if (isShowing()) super.cancel();
    }

    @Override
    public void show() {
        if (!isShowing()) super.show();
    }

    /**
     * Swapping the content leaves the wheels and buttons tied to the original layout.
     */
    public void setView(View view) {
        this.view = view;
        setContentView(view);
    }

    public View getView() {
        return this.view;
    }
    public TextView getPickerCancel() {
        return pickerCancel;
    }

    public void setPickerCancel(TextView pickerCancel) {
        this.pickerCancel = pickerCancel;
    }

    public TextView getPickerOk() {
        return pickerOk;
    }

    public void setPickerOk(TextView pickerOk) {
        this.pickerOk = pickerOk;
    }

    public WheelView getIdProvince() {
        return idProvince;
    }

    public void setIdProvince(WheelView idProvince) {
        this.idProvince = idProvince;
    }

    public WheelView getIdCity() {
        return idCity;
    }

    public void setIdCity(WheelView idCity) {
        this.idCity = idCity;
    }

    public WheelView getIdDistrict() {
        return idDistrict;
    }

    public void setIdDistrict(WheelView idDistrict) {
        this.idDistrict = idDistrict;
    }
}
