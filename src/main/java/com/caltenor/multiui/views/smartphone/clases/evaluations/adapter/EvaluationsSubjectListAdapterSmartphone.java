/*
 * Shows one row per subject, with its name and a checkbox whose state comes from the subject's
 * selected flag. Each toggle writes the new flag back into the list given to the constructor,
 * which is kept by reference, so the caller's subjects change in place. After each toggle the
 * adapter reports the position and the whole list to the onInteractionCheckFilterSubject callback.
 */
package com.caltenor.multiui.views.smartphone.clases.evaluations.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.caltenor.common.extension.ContextExtensionsKt;
import com.caltenor.crono.entities.educational.CronoSubject;
import com.caltenor.multiui.R;

import java.util.ArrayList;

public class EvaluationsSubjectListAdapterSmartphone extends BaseAdapter {

    private Activity activity;
    private ArrayList<CronoSubject> cronoSubjects;

    public EvaluationsSubjectListAdapterSmartphone(Activity activity, ArrayList<CronoSubject> cronoSubjects, EvaluationsSubjectListAdapterSmartphone.onInteractionCheckFilterSubject onInteractionCheckFilterSubject) {
        this.activity = activity;
        this.cronoSubjects = cronoSubjects;
        this.onInteractionCheckFilterSubject = onInteractionCheckFilterSubject;

    }

    @Override
    public int getCount() {
        return this.cronoSubjects.size();
    }

    @Override
    public CronoSubject getItem(int position) {
        return this.cronoSubjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position.
        return position;
    }
    /**
     * Must be non-null, because every checkbox change calls it.
     */
    private EvaluationsSubjectListAdapterSmartphone.onInteractionCheckFilterSubject onInteractionCheckFilterSubject;

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final CronoSubject cronoSubject = getItem(position);
        final LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, so no listener from an earlier row carries over.
        convertView = inflater.inflate(R.layout.cronosubject_actividades_item_smartphone, null);
        final TextView txt = convertView.findViewById(R.id.tvTitleSubjectSmartPhone);
        final CheckBox checkBox = convertView.findViewById(R.id.ivSelectedSubjectSmartPhone);

        // A null subject is drawn unchecked in the default grey, and its name is left unset.
        if(cronoSubject != null && cronoSubject.isSelected()) {
            txt.setTextColor(ContextExtensionsKt.getSafeColor(parent.getContext(), R.color.text_filter_smartphone));
            checkBox.setChecked(true);
        } else {
            txt.setTextColor(Color.parseColor("#4a4a4a"));
            checkBox.setChecked(false);
        }
        // The listener is attached after the initial setChecked, so drawing a row never triggers
        // the callback.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(buttonView.isChecked()){
                    txt.setTextColor(ContextExtensionsKt.getSafeColor(parent.getContext(), R.color.text_filter_smartphone));
                    checkBox.setChecked(true);
                    EvaluationsSubjectListAdapterSmartphone.this.cronoSubjects.get(position).setSelected(true);
                } else {
                    txt.setTextColor(Color.parseColor("#4a4a4a"));
                    checkBox.setChecked(false);
                    // Unchecking any row other than the first also clears item 0's flag. For
                    // example, unchecking position 2 clears positions 2 and 0, while unchecking
                    // position 0 clears only 0. Checking a row never changes other items.
                    if(position != 0) EvaluationsSubjectListAdapterSmartphone.this.cronoSubjects.get(0).setSelected(false);
                    EvaluationsSubjectListAdapterSmartphone.this.cronoSubjects.get(position).setSelected(false);
                }
                // Runs for both check and uncheck, after the flags are updated, so the receiver
                // sees the new selection.
                EvaluationsSubjectListAdapterSmartphone.this.onInteractionCheckFilterSubject.onCheckedFilterSubject(position, EvaluationsSubjectListAdapterSmartphone.this.cronoSubjects);
            }
        });
        if(cronoSubject!=null) txt.setText(cronoSubject.getName());

        return convertView;
    }

    /**
     * Receives the toggled position and the full subject list after each change.
     */
    public interface onInteractionCheckFilterSubject {
        void onCheckedFilterSubject(int posicion, ArrayList<CronoSubject> cronoSubjects);
    }
}
