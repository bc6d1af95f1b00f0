/*
 * Drives a single-choice subject filter list: each row shows a subject name with a checkbox, and
 * the row whose identification equals selectedSubject's is checked and highlighted. Checking a box
 * makes that subject the selected one, redraws every row and reports the position and the current
 * selected subject to the listener.
 */
package com.caltenor.multiui.views.smartphone.clases.projects;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.caltenor.common.extension.ContextExtensionsKt;
import com.caltenor.crono.entities.educational.CronoSubject;
import com.caltenor.multiui.R;

import java.util.ArrayList;

public class ProjectsFilterListAdapterSmartphone extends BaseAdapter {
    private final Activity activity;
    private ArrayList<CronoSubject> cronoSubjects;
    /**
     * Must be non-null before rows are drawn, since getView reads its identification for every
     * row.
     */
    private CronoSubject selectedSubject;
    private onInteractionCheckFilterSubject onInteractionCheckFilterSubject;

    public ProjectsFilterListAdapterSmartphone(Activity activity, ArrayList<CronoSubject> cronoSubjects, CronoSubject selectedSubject, onInteractionCheckFilterSubject listener) {
        this.activity = activity;
        this.cronoSubjects = cronoSubjects;
        this.selectedSubject = selectedSubject;
        this.onInteractionCheckFilterSubject = listener;
    }

    @Override
    public int getCount() {
        return cronoSubjects.size();
    }

    @Override
    public CronoSubject getItem(int i) {
        return cronoSubjects.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CronoSubject cronoSubject = getItem(position);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is ignored, so each row gets a fresh
        // checkbox and listener.
        View item = inflater.inflate(R.layout.cronosubject_actividades_item_smartphone, null);

        TextView tvTitle = item.findViewById(R.id.tvTitleSubjectSmartPhone);

        final CheckBox checkBox = item.findViewById(R.id.ivSelectedSubjectSmartPhone);

        // Subjects are matched by identification rather than by reference.
        if (cronoSubject.identification == selectedSubject.identification) {
            tvTitle.setTextColor(ContextExtensionsKt.getSafeColor(parent.getContext(), R.color.text_filter_smartphone));
            checkBox.setChecked(true);
        } else {
            tvTitle.setTextColor(Color.parseColor("#4a4a4a"));
            checkBox.setChecked(false);
        }

        // The initial setChecked calls above come before this listener is attached, so drawing a
        // row does not trigger a callback.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvTitle.setTextColor(ContextExtensionsKt.getSafeColor(parent.getContext(), R.color.text_filter_smartphone));
                checkBox.setChecked(true);
                // Example: checking row 2 sets selectedSubject to item 2, and the redraw leaves
                // only row 2 checked.
                selectedSubject = cronoSubjects.get(position);
            } else {
                tvTitle.setTextColor(ContextExtensionsKt.getSafeColor(parent.getContext(), R.color.colorTextPrincipal));
                checkBox.setChecked(false);
            }
            notifyDataSetChanged();
            onInteractionCheckFilterSubject.onCheckedFilterSubject(position, selectedSubject);
        });

        if (cronoSubject != null) {
            tvTitle.setText(cronoSubject.getName());
        }

        return item;
    }

    /**
     * Implemented by the screen owning the list to react to a new subject selection.
     */
    public interface onInteractionCheckFilterSubject {
        void onCheckedFilterSubject(int position, CronoSubject cronoSubjecTodas);
    }
}
