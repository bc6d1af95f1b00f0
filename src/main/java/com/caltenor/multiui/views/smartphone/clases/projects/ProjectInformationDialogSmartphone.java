/*
 * Builds the project detail dialog: onCreateView inflates the layout, restores the project if
 * needed, styles the window and picks between the text body and a "no info" panel. onViewCreated
 * then fills the headings and texts and attaches the close button, and onResume stretches the
 * window to fill the screen.
 */
package com.caltenor.multiui.views.smartphone.clases.projects;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.caltenor.crono.content.CronoContent;
import com.caltenor.crono.entities.educational.CronoProject;
import com.caltenor.multiui.R;
import com.caltenor.multiui.databinding.DialogProjectsDetailSmartphoneBinding;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.views.common.clases.ClassHelperInterface;

/**
 * Shows a project's description, objectives and expected learning. setCronoProject must be called
 * before the dialog is shown. A dialog that the fragment manager rebuilds looks the project up
 * again by the identification kept in its arguments.
 */
public class ProjectInformationDialogSmartphone extends DialogFragment {
    private static final String ARG_PROJECT_ID = "projectId";
    private DialogProjectsDetailSmartphoneBinding binding = null;
    CronoProject cronoProject;
    /**
     * Stored by setClassHelperInterface; nothing in this class reads it.
     */
    ClassHelperInterface classHelperInterface;

    public static ProjectInformationDialogSmartphone newInstance() {
        return new ProjectInformationDialogSmartphone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogProjectsDetailSmartphoneBinding.inflate(inflater, container, false);
        // A rebuilt dialog has lost the field, so it is fetched again by the saved identification;
        // requireArguments throws if setCronoProject never ran.
        if (cronoProject == null) {
            cronoProject = CronoContent.sharedInstance().getProject(requireArguments().getLong(ARG_PROJECT_ID));
        }

        if (getDialog() != null) {
            // Done in onCreateView, before the dialog gets its content view, since window features
            // must be requested before content is set.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // The transparent background lets the layout's own shape show once the window is
            // stretched to full size in onResume.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The empty panel shows only when all three texts have zero length; any one non-empty text
        // shows the body.
        if (cronoProject.getDescriptionProject().length() == 0 && cronoProject.getObjectives().length() == 0 && cronoProject.getExpectedLearning().length() == 0) {
            binding.svBody.setVisibility(View.GONE);
            binding.rlProyectoSinInfo.setVisibility(View.VISIBLE);
        } else {
            binding.svBody.setVisibility(View.VISIBLE);
            binding.rlProyectoSinInfo.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initValues();
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            // Applied each time the dialog resumes, so the window is sized to match the parent in
            // both directions.
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(params);
        }
    }

    private void initValues() {
        // Headings come from LanguageManager rather than the layout, so they follow the app's
        // chosen language.
        binding.tvDescripcion.setText(LanguageManager.sharedInstance().localize(R.string.DESCRIPTION));
        binding.tvObjetivos.setText(LanguageManager.sharedInstance().localize(R.string.OBJECTIVES));
        binding.tvEspectativas.setText(LanguageManager.sharedInstance().localize(R.string.EXPECTATIVES));

        binding.tvProyecto.setText(cronoProject.getTitle());
        binding.tvDescripcionValue.setText(cronoProject.getDescriptionProject());
        binding.tvObjetivosValue.setText(cronoProject.getObjectives());
        binding.tvEspectativasValue.setText(cronoProject.getExpectedLearning());
    }


    private void initListeners() {
        binding.ivClose.setOnClickListener(view -> dismiss());
    }

    @Override
    public void onDestroy() {
        // Releases the binding so the destroyed view hierarchy is not kept alive through this
        // field.
        binding = null;
        super.onDestroy();
    }

    public void setCronoProject(CronoProject cronoProject) {
        this.cronoProject = cronoProject;
        // The project itself cannot be saved (its resources are not serializable), so only its
        // identification goes into the arguments, which the fragment manager keeps.
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_PROJECT_ID, cronoProject.getIdentification());
        setArguments(arguments);
    }

    public void setClassHelperInterface(ClassHelperInterface classHelperInterface) {
        this.classHelperInterface = classHelperInterface;
    }
}
